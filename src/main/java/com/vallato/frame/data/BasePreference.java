/*
 * The constructor calls the abstract getPreferences once and keeps the result, and every protected
 * getter and editor works on that one instance. Each edit is written with apply(). getEdit hands
 * out a fresh Editor for batching several changes, which the caller must then apply or commit.
 */
package com.vallato.frame.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 基类; the subclass names the file in getPreferences.
 */
public abstract class BasePreference {

    private final SharedPreferences preferences;

    public BasePreference(Context context) {
        // This runs inside the superclass constructor, before the subclass's own fields are
        // initialised, so getPreferences must not rely on them.
        preferences = getPreferences(context);
    }

    public abstract SharedPreferences getPreferences(Context context);

    protected void editString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * @return the stored text, or "" when there is none
     */
    protected String getString(String key) {
        return preferences.getString(key, "");
    }

    protected void editBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    protected boolean getBooleanFalse(String key) {
        return preferences.getBoolean(key, false);
    }

    protected void editInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    protected int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    protected void cleanTag(String key) {
        preferences.edit().remove(key).apply();
    }

    protected SharedPreferences.Editor getEdit() {
        return preferences.edit();
    }
}
