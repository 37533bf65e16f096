/*
 * Holds a single static application context for resource lookups.
 */
package com.lib.util;

import android.content.Context;

/**
 * Keeps the application context for resource lookups; MyApplication sets it at start.
 */
public class ResUtil {

    private static Context sContext;

    public static void init(Context context) {
        // Keeping the application context means a passed activity is never held.
        sContext = context.getApplicationContext();
    }
}
