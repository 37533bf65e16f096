/*
 * Tests the pager adapter of the image preview screen as the app builds it. MainActivity starts
 * ImagePreviewActivity with a list of images, and the adapter is taken from that activity's
 * ViewPager. One test checks that each page loads a URL as given or a path as a file URI, and that
 * destroying a page drops it and its controller. The other checks that a zoomed page keeps touches
 * from the pager only after swiping while zoomed has been turned off.
 */
package com.image.fresco.zoomable;

import static com.image.fresco.FrescoUtilTest.assertRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.aaa.cop.R;
import com.app.MainActivity;
import com.app.core.imagepicker.ui.ImagePreviewActivity;
import com.app.core.imagepicker.ui.ImagePreviewActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Pages per URL or path, destroyItem releasing the controller, the swipe-while-zoomed flag. */
@RunWith(RobolectricTestRunner.class)
public class ZonmablePagerAdapterTest {

    /**
     * The started intent is replayed into a new ImagePreviewActivity, so the adapter comes with
     * the extras the app really sends, not from a hand-made constructor call.
     */
    private static ZonmablePagerAdapter previewAdapter(String... paths) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImagePreviewActivity.startActivity(main, ImagePreviewActivityTest.images(paths));
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        return (ZonmablePagerAdapter) preview.getBinding().vp.getAdapter();
    }

    @Test
    public void pagesLoadUrlOrFileAndDestroyReleasesController() {
        ZonmablePagerAdapter adapter = previewAdapter("https://x.org/a.png", "/sdcard/b.png");
        FrameLayout container = new FrameLayout(getApplication());
        // instantiateItem adds the page to the container and returns it, which is why the
        // container counts two children before the destroy.
        View first = (View) adapter.instantiateItem(container, 0);
        View second = (View) adapter.instantiateItem(container, 1);
        ZoomableDraweeView firstImage = first.findViewById(R.id.zoomableView);
        assertRequest(firstImage, "https://x.org/a.png", "null");
        assertRequest(second.findViewById(R.id.zoomableView), "file:///sdcard/b.png", "null");

        // destroyItem removes the page and clears its controller, leaving 1 of the 2 children.
        adapter.destroyItem(container, 0, first);
        assertNull(firstImage.getController());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void zoomedPageHoldsTouchesOnlyWhenSwipingDisallowed() {
        List<Boolean> disallowed = new ArrayList<>();
        // Records each disallow request instead of passing it on, so the test sees exactly what
        // the zoomable views asked for.
        FrameLayout container = new FrameLayout(getApplication()) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                disallowed.add(disallow);
            }
        };
        ZonmablePagerAdapter adapter = previewAdapter("/sdcard/a.png");
        ZoomableDraweeView free = ((View) adapter.instantiateItem(container, 0)).findViewById(R.id.zoomableView);
        // The flag is read when a page is instantiated, so the page made before this call keeps
        // swiping allowed.
        adapter.setAllowSwipingWhileZoomed(false);
        ZoomableDraweeView held = ((View) adapter.instantiateItem(container, 0)).findViewById(R.id.zoomableView);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);

        // While unzoomed, even the held page asks nothing of its parent.
        held.dispatchTouchEvent(down);
        free.zoomTo(2, 0, 0);
        free.dispatchTouchEvent(down);
        assertTrue(disallowed.isEmpty());
        // Only a zoomed page built with swiping disallowed asks its parent not to intercept, which
        // it does once, with true.
        held.zoomTo(2, 0, 0);
        held.dispatchTouchEvent(down);
        assertEquals(Collections.singletonList(true), disallowed);
    }
}
