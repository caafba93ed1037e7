/*
 * Keeps the application Context in a static field and uses it to read and write strings in one
 * private preferences file; init must run before set or get, since sContext is null until then.
 */
package com.misavio.qiyun.vehicleowner.data;

import android.content.Context;

/**
 * String values kept in SharedPreferences. BaseApplication hands it the Context.
 */
public class DataManager {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static void set(String key, String value) {
        // apply writes to disk in the background, but a following get already sees the new value.
        sContext.getSharedPreferences("DataManager", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String get(String key, String def) {
        return sContext.getSharedPreferences("DataManager", Context.MODE_PRIVATE).getString(key, def);
    }
}
