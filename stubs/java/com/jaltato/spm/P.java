// Stand-in, in stubs/, for a library that no registry serves (see README.md).
package com.jaltato.spm;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaltato.l.L;

/**
 * Stand-in for the jaltato preference library (not served by any registry): typed values kept in
 * the app's SharedPreferences. Missing ints read as 0.
 */
public class P {

    private static SharedPreferences sPreferences;
    private static boolean sLog;

    /**
     * @param log whether each write is logged
     */
    public static void init(Context context, boolean log) {
        sPreferences = context.getSharedPreferences(context.getPackageName() + "_p", Context.MODE_PRIVATE);
        sLog = log;
    }

    public static int getInt(String key) {
        return sPreferences.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        if (sLog) {
            L.GL.d("P.putInt %s=%d", key, value);
        }
        sPreferences.edit().putInt(key, value).apply();
    }
}
