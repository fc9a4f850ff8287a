/*
 * Shows a file browser built entirely in code: a path line, a list of entries and a Done button.
 * Tapping a folder or the way-up entry lists that folder through showDirectory. Tapping a file
 * toggles its absolute path in selectedPaths and redraws the same folder so its mark updates. Done
 * appends the ticked paths to UploadDoc_Helper.FILES in the order they were ticked, then calls
 * returnToCaller; Back calls returnToCaller without adding anything.
 */
package com.solvavel.e2e.filemanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavel.e2e.insurance.InsuranceLevelOne;
import com.solvavel.e2e.insurance.InsuranceLevelTwo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.FilePojo;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Browses the device storage, lets the user tick files and hands them over in
 * UploadDoc_Helper.FILES. Opened from the insurance form (which finished itself and passed its two
 * pojos along), it reopens InsuranceLevelTwo with those pojos; otherwise it reopens
 * CommonUploadDocActivity for the current document title, which turns FILES into documents.
 */
public class MainActivityFileChooser extends Activity {

	public static final String PARENT_ENTRY = "..";

	public File currentDir;
	/**
	 * Kept in the same order as the adapter's names, so a click position picks the File shown at
	 * that row.
	 */
	public List<File> entries = new ArrayList<File>();
	/**
	 * Keeps tick order and ignores a repeated path. It is not cleared when the folder changes, so
	 * files from several folders can be ticked.
	 */
	public Set<String> selectedPaths = new LinkedHashSet<String>();
	public TextView pathText;
	public ListView listView;
	public ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		pathText = new TextView(this);
		listView = new ListView(this);
		Button doneButton = new Button(this);
		doneButton.setText("Done");
		root.addView(pathText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// A height of 0 with weight 1 lets the list take whatever space the path line and the
		// button leave.
		root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		root.addView(doneButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);

		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				File entry = entries.get(position);
				if (entry.isDirectory()) {
					showDirectory(entry);
				} else if (!selectedPaths.remove(entry.getAbsolutePath())) {
					selectedPaths.add(entry.getAbsolutePath());
					showDirectory(currentDir);
				} else {
					showDirectory(currentDir);
				}
			}
		});
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (String path : selectedPaths) {
					// Paths are appended to whatever FILES already holds; nothing here clears it
					// first.
					UploadDoc_Helper.FILES.add(new FilePojo(path));
				}
				returnToCaller(!selectedPaths.isEmpty());
			}
		});

		// Browsing starts at the root of external storage.
		showDirectory(Environment.getExternalStorageDirectory());
	}

	/**
	 * Lists a folder: the way up first (unless at the top), then folders, then files, each group
	 * by name. Ticked files are marked with a leading "[x]".
	 */
	public void showDirectory(File dir) {
		currentDir = dir;
		entries.clear();
		List<String> names = new ArrayList<String>();
		File parent = dir.getParentFile();
		// The way-up entry is left out at the top of the tree or when the parent folder cannot be
		// read.
		if (parent != null && parent.canRead()) {
			entries.add(parent);
			names.add(PARENT_ENTRY);
		}
		// listFiles returns null for an unreadable folder or on an I/O error, which leaves only
		// the way-up entry.
		File[] children = dir.listFiles();
		if (children != null) {
			// Files sort by path name, which is case sensitive on Android, so "B" comes before
			// "a".
			Arrays.sort(children);
			for (File child : children) {
				if (child.isDirectory()) {
					entries.add(child);
					names.add(child.getName() + "/");
				}
			}
			for (File child : children) {
				if (child.isFile()) {
					entries.add(child);
					names.add((selectedPaths.contains(child.getAbsolutePath()) ? "[x] " : "") + child.getName());
				}
			}
		}
		pathText.setText(dir.getAbsolutePath());
		adapter.clear();
		adapter.addAll(names);
		adapter.notifyDataSetChanged();
	}

	public void returnToCaller(boolean filesChosen) {
		Bundle extras = getIntent().getExtras();
		// Launch from the insurance form is detected by its key. The extras are passed on whole so
		// InsuranceLevelTwo gets its pojos back, and FILE_CHOOSER is added only when files were
		// picked.
		if (extras != null && extras.containsKey(InsuranceLevelOne.PART_ONE_KEY)) {
			Intent intent = new Intent(this, InsuranceLevelTwo.class);
			intent.putExtras(extras);
			if (filesChosen) {
				intent.putExtra("FILE_CHOOSER", "files");
			}
			startActivity(intent);
		} else if (filesChosen) {
			Intent intent = new Intent(this, CommonUploadDocActivity.class);
			// If CommonUploadDocActivity is already on the back stack, the screens above it are
			// cleared rather than stacking another copy on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("targetActivity", UploadDoc_Helper.TARGET_LOCATION);
			intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, UploadDoc_Helper.DOCUMENT_TITLE);
			startActivity(intent);
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		// Ticked paths are not added to FILES here, so Back returns as if nothing had been picked.
		returnToCaller(false);
	}
}
