/*
 * Tests the DataBindingAdapter setters on a plain SimpleDraweeView. Source setters are checked
 * through assertRequest for the URI each string became and for any resize options. Placeholder and
 * ratio setters are checked on the view's hierarchy and aspect ratio.
 */
package com.image.fresco.databinding;

import static com.image.fresco.FrescoUtilTest.assertRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.graphics.drawable.ColorDrawable;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The image setters of com.image.fresco.databinding.DataBindingAdapter. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingAdapterTest {

    private static final String URL = "https://x.org/a.png";

    @Test
    public void sourceSettersBuildUriAndResize() {
        SimpleDraweeView view = new SimpleDraweeView(getApplication());
        // A width of 300 and a ratio of 0.5 give a height of 300 × 0.5 = 150, so the resize is
        // 300x150.
        DataBindingAdapter.setSrcWR(view, URL, 300, 0.5f);
        assertRequest(view, URL, "300x150");
        // With true, the string is taken as a resource id and becomes res:/2131230720; with false,
        // it passes on unchanged.
        DataBindingAdapter.setSrcIsResource(view, "2131230720", true);
        assertRequest(view, "res:/2131230720", "null");
        DataBindingAdapter.setSrcIsResource(view, URL, false);
        assertRequest(view, URL, "null");
        DataBindingAdapter.setSrcIsLocal(view, "/sdcard/a.png", true);
        assertRequest(view, "file:///sdcard/a.png", "null");
        DataBindingAdapter.setSrcIsLocal(view, URL, false);
        assertRequest(view, URL, "null");
        DataBindingAdapter.setLocalSrcUri(view, "content://media/external/images/1");
        assertRequest(view, "content://media/external/images/1", "null");
        DataBindingAdapter.setSrcReal(view, "/sdcard/b.png");
        assertRequest(view, "file:///sdcard/b.png", "null");
        // The expected size is built from the display width, so the check holds for any
        // Robolectric screen. For example, 320 px gives 320x114, since 320 / 2.8 = 114.28 and the
        // cast truncates it.
        int width = getApplication().getResources().getDisplayMetrics().widthPixels;
        DataBindingAdapter.setSrcW28H10(view, URL);
        assertRequest(view, URL, width + "x" + (int) (width / 2.8f));
    }

    @Test
    public void placeholdersAndRatioReachHierarchy() {
        SimpleDraweeView view = new SimpleDraweeView(getApplication());
        DataBindingAdapter.setPlaceholder(view, new ColorDrawable(0xffff0000));
        assertTrue(view.getHierarchy().hasPlaceholderImage());
        SimpleDraweeView other = new SimpleDraweeView(getApplication());
        // A second view is used so the first view's placeholder cannot satisfy this check.
        DataBindingAdapter.setPlaceholderRes(other, android.R.drawable.ic_delete);
        assertTrue(other.getHierarchy().hasPlaceholderImage());
        DataBindingAdapter.setSdvRatio(view, 1.5f);
        // A zero delta asserts that the ratio is stored exactly as given.
        assertEquals(1.5f, view.getAspectRatio(), 0f);
    }
}
