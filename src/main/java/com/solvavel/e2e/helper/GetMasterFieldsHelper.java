/*
 * Loads text assets bundled with the app through the context's AssetManager, reading each whole
 * file into one byte buffer sized by available() and decoding it with the platform default
 * charset. The area reader also parses that text as a JSON array and collects the "AREA" string of
 * each entry. The other two readers return the raw text unchanged. No state is shared, so the
 * methods can be called in any order. On an I/O failure the area reader gives null and the text
 * readers give an empty string.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMasterFieldsHelper {

    /**
     * Returns the AREA values in array order, or null when the asset cannot be opened or read or
     * its text is not a JSON array; for example [{"AREA":"North"},{"X":1},{"AREA":"South"}] yields
     * only ["North"], because the second entry throws and ends the loop.
     */
    public static List<String> readAreaMaster(Context context) {
        AssetManager assetManager = context.getAssets();
        String fileName = "areamaster.txt";
        try {
            InputStream file = assetManager.open(fileName);
            int size = file.available();
            byte[] buffer = new byte[size];
            file.read(buffer);
            file.close();
            String convertedFileText = new String(buffer);
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(convertedFileText);
            } catch (JSONException e) {
                // Returning null here lets callers tell unparsable text apart from a valid but
                // empty array "[]", which yields an empty list.
                return null;
            }
            ArrayList<String> areaArray = new ArrayList<String>();
            JSONObject areaEntry;
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    areaEntry = jsonArray.getJSONObject(i);
                    areaArray.add(areaEntry.getString("AREA"));
                }
            } catch (JSONException e) {
                // Stop at the first malformed entry and keep what was read so far
            }
            return areaArray;
        } catch (IOException e) {
        }

        return null;
    }


    /**
     * Returns the full text of the "CL Template.txt" asset, or an empty string if it cannot be
     * opened or read.
     */
    public static String readFile(String path_str, String data_str, Context context) {
        AssetManager assetManager = context.getAssets();
        String fileName = "CL Template.txt";

        try {
            InputStream file = assetManager.open(fileName);
            int size = file.available();
            byte[] buffer = new byte[size];
            file.read(buffer);
            file.close();
            return new String(buffer);

        } catch (IOException e) {
        }

        return "";
    }


    /**
     * Same read as above for "products.txt"; callers cannot tell a missing asset from an empty
     * one, because both give "".
     */
    public static String readProducts(Context context) {
        AssetManager assetManager = context.getAssets();
        String fileName = "products.txt";

        try {
            InputStream file = assetManager.open(fileName);
            int size = file.available();
            byte[] buffer = new byte[size];
            file.read(buffer);
            file.close();
            return new String(buffer);

        } catch (IOException e) {
        }
        return "";
    }
}
