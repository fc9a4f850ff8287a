package com.solvavel.commons.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the app's language: the locale code saved under "language_key" in the default shared
 * preferences (login saves the tenant's primary language there) is applied to the contexts the app
 * hands to it.
 */
public class LocaleManager {

    public static final String LANGUAGE_KEY = "language_key";

    public final SharedPreferences prefs;

    public LocaleManager(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Applies the saved language (English when none is saved) and returns the context to use.
     */
    public Context setLocale(Context context) {
        return updateResources(context, getLanguage());
    }

    /**
     * Saves the language and applies it.
     */
    public Context setNewLocale(Context context, String language) {
        prefs.edit().putString(LANGUAGE_KEY, language).commit();
        return updateResources(context, language);
    }

    public String getLanguage() {
        return prefs.getString(LANGUAGE_KEY, Locale.ENGLISH.getLanguage());
    }

    /**
     * The given context's resources are switched too, for the callers that keep using it; the
     * returned context carries the locale for attachBaseContext.
     */
    private Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
        return context.createConfigurationContext(config);
    }
}
