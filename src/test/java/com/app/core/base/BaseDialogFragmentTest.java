/*
 * Checks the window setup and closing rules of the base dialog fragment, using
 * ImagePickerDialogFragment as the concrete dialog, either opened from MainActivity's pick button
 * or shown directly. By default a tap outside the content or a back press closes it, and
 * setCanCloseOutside(false) makes both be ignored. The picker is always looked up by one tag, so a
 * null lookup means it was dismissed.
 */
package com.app.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.aaa.cop.R;
import com.app.MainActivity;
import com.app.core.imagepicker.ui.ImagePickerDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The base dialogs, through the picker shown on the launcher. */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogFragmentTest {

    /**
     * The same tag MainActivity's pick button uses when it shows the picker, so lookups find that
     * instance.
     */
    private static final String TAG = "image_picker";

    @Test
    public void bottomDialogWindowAndDefaultClosing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getBinding().btnPick.performClick();
        ShadowLooper.idleMainLooper();
        ImagePickerDialogFragment picker = picker(activity);
        Dialog dialog = picker.getDialog();
        Window window = dialog.getWindow();
        assertEquals(R.style.DialogAnimationBottom, window.getAttributes().windowAnimations);
        assertEquals(ContextCompat.getColor(activity, R.color.navigationColor), window.getNavigationBarColor());
        assertTrue(new WindowInsetsControllerCompat(window, window.getDecorView()).isAppearanceLightNavigationBars());
        // The window is laid out full-size rather than as a floating dialog.
        assertFalse(window.isFloating());

        // The root's first child is the content panel; its children are made non-clickable so a
        // tap at its centre reaches the panel itself, and that tap must not count as outside.
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.requireView()).getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            content.getChildAt(i).setClickable(false);
        }
        touch(dialog, content.getWidth() / 2f, content.getTop() + content.getHeight() / 2f);
        assertTrue(dialog.isShowing());

        // Point (1, 1) is the top-left corner, outside the content panel, so by default it
        // dismisses the picker.
        touch(dialog, 1, 1);
        assertNull(picker(activity));

        activity.getBinding().btnPick.performClick();
        ShadowLooper.idleMainLooper();
        // A back press on a freshly shown picker must also dismiss it by default.
        picker(activity).getDialog().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(picker(activity));
    }

    @Test
    public void cannotCloseOutsideKeepsDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The picker is shown directly here, so the flag can be set before show.
        ImagePickerDialogFragment.createInstance().setCanCloseOutside(false)
                .show(activity.getSupportFragmentManager(), TAG);
        ShadowLooper.idleMainLooper();
        Dialog dialog = picker(activity).getDialog();
        // Neither the back press nor the outside tap may close it once closing outside is off.
        dialog.onBackPressed();
        touch(dialog, 1, 1);
        assertTrue(dialog.isShowing());
    }

    private static ImagePickerDialogFragment picker(MainActivity activity) {
        return (ImagePickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    private static void touch(Dialog dialog, float x, float y) {
        // A full down-and-up pair is sent, as a real tap would be; idling afterwards runs any
        // dismissal it caused.
        dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
