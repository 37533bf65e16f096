/*
 * Checks that the language stored in MyApplication sets the labels of the picker dialog. For each
 * language the test builds a fresh MainActivity, opens the dialog with the pick button, and reads
 * its three text views.
 */
package com.app;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.aaa.cop.R;
import com.app.core.imagepicker.ui.ImagePickerDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The stored language picks the picker dialog's labels. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void pickerLabelsFollowStoredLanguage() {
        assertLabels(0, "Kamera", "Galeri", "Batal");
        assertLabels(2, "拍照", "相册", "取消");
        assertLabels(1, "Camera", "Gallery", "Cancel");
        // Language 7 is expected to show the same labels as 1.
        assertLabels(7, "Camera", "Gallery", "Cancel");
    }

    private static void assertLabels(int language, String camera, String gallery, String cancel) {
        MyApplication.getInstance().setLanguage(language);
        // A new activity per language, so the dialog inflates with the language just stored.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getBinding().btnPick.performClick();
        // show() commits its fragment transaction later, so the looper must run before the lookup.
        ShadowLooper.idleMainLooper();
        ImagePickerDialogFragment picker = (ImagePickerDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("image_picker");
        assertEquals(camera, text(picker, R.id.tvCamera));
        assertEquals(gallery, text(picker, R.id.tvGallery));
        assertEquals(cancel, text(picker, R.id.tvCancel));
    }

    private static String text(ImagePickerDialogFragment picker, int id) {
        return ((TextView) picker.requireView().findViewById(id)).getText().toString();
    }
}
