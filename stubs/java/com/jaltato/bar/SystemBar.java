// Stand-in, in stubs/, for a library that no registry serves (see README.md).
package com.jaltato.bar;

import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Stand-in for the jaltato system bar library (not served by any registry): sets the colours of
 * the status and navigation bars of a window and whether their icons are drawn for a light bar.
 */
public class SystemBar {

    /**
     * @param status         whether the status bar is changed
     * @param statusColorRes colour resource of the status bar
     * @param statusLight    dark icons for a light status bar
     * @param nav            whether the navigation bar is changed
     * @param navColorRes    colour resource of the navigation bar
     * @param navLight       dark icons for a light navigation bar
     */
    public static void setColor(Window window, boolean status, int statusColorRes, boolean statusLight,
                                boolean nav, int navColorRes, boolean navLight) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (status) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(window.getContext(), statusColorRes));
            setStatusLight(window, statusLight);
        }
        if (nav) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setNavigationBarColor(ContextCompat.getColor(window.getContext(), navColorRes));
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightNavigationBars(navLight);
        }
    }

    public static void setStatusLight(Window window, boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
