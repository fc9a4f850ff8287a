package com.solvavel.e2e.utils;

import com.google.gson.Gson;

/**
 * One Gson instance for the whole app (Gson is thread safe).
 */
public class GsonUtil {

    public static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
