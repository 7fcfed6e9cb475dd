/*
 * Reads and writes strings in the app's private SharedPreferences file named by
 * LocalStorageConstant.PREFERENCES. AppModule builds one instance from the application.
 */
package com.cytavex.android.obiletpartnerapp.data.local;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept on the device between launches. */
public class LocalStorage {
    private final SharedPreferences preferences;

    public LocalStorage(Context context) {
        preferences = context.getSharedPreferences(LocalStorageConstant.PREFERENCES, Context.MODE_PRIVATE);
    }

    public void storeString(String key, String value) {
        // apply saves in the background. Reads in this process see the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
