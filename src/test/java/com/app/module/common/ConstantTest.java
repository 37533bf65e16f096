/*
 * Checks under Robolectric that Constant's folder paths sit in the app's external files folder,
 * with the crop, image picker and compressed folders as direct children of DIR_ROOT.
 */
package com.app.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The DIR_ paths under the app's external files folder. */
@RunWith(RobolectricTestRunner.class)
public class ConstantTest {

    @Test
    public void dirsLieUnderExternalFilesDir() {
        Application app = RuntimeEnvironment.getApplication();
        File root = app.getExternalFilesDir(null);
        // Constant keeps the root of the first test in this sandbox that loads it: compare below
        // each test's temp folder.
        String tail = RuntimeEnvironment.getTempDirectory().getBasePath()
                .relativize(root.toPath()).toString();
        // The separator in front of the tail stops a folder whose name merely ends in the same
        // text from passing, and DIR_ROOT as the message shows the actual path on failure.
        assertTrue(Constant.DIR_ROOT, Constant.DIR_ROOT.endsWith(File.separator + tail));
        // Each child is built with File, so the separator and the joining match the way the
        // constants are formed.
        assertEquals(new File(Constant.DIR_ROOT, "crop").getPath(), Constant.DIR_CROP_IMAGE);
        assertEquals(new File(Constant.DIR_ROOT, "imagepicker").getPath(), Constant.DIR_IMAGE_PICKER);
        assertEquals(new File(Constant.DIR_ROOT, "compressed").getPath(), Constant.DIR_IMAGE_COMPRESSED);
    }
}
