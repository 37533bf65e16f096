/*
 * Shows a message as a short toast on the application context, so it works without an activity.
 */
package com.app.module.common.util;

import android.widget.Toast;

import com.app.MyApplication;

public class UniversalToastUtil {

    /**
     * Shows a failure message in a short toast.
     */
    public static void showFailedIconToast(String message) {
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
