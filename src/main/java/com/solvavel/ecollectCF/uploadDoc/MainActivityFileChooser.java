package com.solvavel.ecollectCF.uploadDoc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the folders and files on the device's storage, starting at its root. Tapping a folder
 * opens it and ".." goes up one level. Tapping a file adds it to UploadDoc_Helper.FILES and
 * returns to the upload screen, which takes the file over from there. Back returns to the upload
 * screen without a pick.
 */
public class MainActivityFileChooser extends Activity {

    public static final String PARENT_FOLDER = "..";

    public File currentDir;
    public List<File> entries = new ArrayList<File>();
    public ArrayAdapter<String> adapter;
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File picked = entries.get(position);
                if (picked.isDirectory()) {
                    fill(picked);
                } else {
                    UploadDoc_Helper.FILES.add(new FilePojo(picked.getAbsolutePath()));
                    backToUploadScreen();
                }
            }
        });
        setContentView(listView);
        fill(Environment.getExternalStorageDirectory());
    }

    /**
     * Shows the folders of dir first, then its files, each group sorted by name. Outside the
     * storage root the first row is ".." for the parent folder.
     */
    private void fill(File dir) {
        currentDir = dir;
        entries.clear();
        adapter.clear();
        File parentDir = dir.getParentFile();
        if (parentDir != null && !dir.equals(Environment.getExternalStorageDirectory())) {
            entries.add(parentDir);
            adapter.add(PARENT_FOLDER);
        }
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                if (child.isDirectory()) {
                    entries.add(child);
                    adapter.add(child.getName() + "/");
                }
            }
            for (File child : children) {
                if (child.isFile()) {
                    entries.add(child);
                    adapter.add(child.getName());
                }
            }
        }
        adapter.notifyDataSetChanged();
        setTitle(dir.getAbsolutePath());
    }

    private void backToUploadScreen() {
        startActivity(new Intent(this, CommonUploadDocActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        backToUploadScreen();
    }
}
