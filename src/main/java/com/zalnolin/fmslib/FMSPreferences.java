/*
 * Reads and writes string and boolean values in a private SharedPreferences file chosen by name on
 * each call. It reaches the file through FMSApplication.appContext, so it works only after the
 * application's onCreate.
 */
package com.zalnolin.fmslib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values in the application's private SharedPreferences files, selected by name.
 */
public class FMSPreferences {
    public static final String DEFAULT_PREFERENCES_NAME = "FMSPreferences";

    /**
     * Each call looks the file up again by name through the application context; nothing is cached
     * here.
     */
    private static SharedPreferences preferences(String preferencesName) {
        return FMSApplication.appContext().getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    /**
     * Lets callers tell an unset key apart from one stored as "" or false, which the getters below
     * return for both cases.
     */
    public static boolean preferenceExists(String preferencesName, String key) {
        return preferences(preferencesName).contains(key);
    }

    /**
     * "" when the key is unset.
     */
    public static String preferenceString(String preferencesName, String key) {
        return preferences(preferencesName).getString(key, "");
    }

    public static void setPreferenceString(String preferencesName, String key, String value) {
        // apply writes to disk in the background, and later reads through SharedPreferences see
        // the new value at once.
        preferences(preferencesName).edit().putString(key, value).apply();
    }

    /**
     * false when the key is unset.
     */
    public static boolean preferenceBoolean(String preferencesName, String key) {
        return preferences(preferencesName).getBoolean(key, false);
    }

    public static void setPreferenceBoolean(String preferencesName, String key, boolean value) {
        preferences(preferencesName).edit().putBoolean(key, value).apply();
    }
}
