/*
 * Stores strings in the app-private preferences file "app_sp". putString writes asynchronously
 * with apply, and getString returns "" for a key that was never set.
 */
package com.melvozo.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("app_sp", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }
}
