package com.solvavel.ecollectCF.helper;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class GetHelper {

    /**
     * Returns the raw text of the "countrycodes.txt" asset, a JSON array of countries with their
     * code and international dialing prefix, without parsing it. Returns "" if the asset can't be
     * read.
     */
    public static String readCountryCodes(Context context) {
        AssetManager assetManager = context.getAssets();
        String fileName = "countrycodes.txt";

        try {
            InputStream file = assetManager.open(fileName);
            int size = file.available();
            byte[] buffer = new byte[size];
            file.read(buffer);
            file.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
        }
        return "";
    }
}
