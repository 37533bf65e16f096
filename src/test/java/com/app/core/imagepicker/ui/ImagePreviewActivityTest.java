/*
 * Checks ImagePreviewActivity as opened from MainActivity or through startActivity: one ViewPager
 * page holding a ZoomableDraweeView per image, a one-based "position/total" counter, a title bar
 * shown only when a title is given, and double-tap zoom toggling. SpyPreview overrides the gesture
 * callbacks to record the order in which they fire. The touch helpers send synthetic events with
 * explicit times, so taps land inside or outside the double-tap and long-press windows as each
 * step needs.
 */
package com.app.core.imagepicker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.aaa.cop.R;
import com.app.MainActivity;
import com.app.core.imagepicker.model.Image;
import com.cop.android.databinding.IpkActivityImagepreviewBinding;
import com.image.fresco.zoomable.ZoomableDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The preview opened from the launcher: its pages, counter, title bar and gestures. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    /**
     * Records each gesture callback's name instead of running the activity's own handling;
     * double-tap entries include the reported scale.
     */
    public static class SpyPreview extends ImagePreviewActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onClick(ZoomableDraweeView imageView) {
            calls.add("click");
        }

        @Override
        public void onLongClick(ZoomableDraweeView imageView) {
            calls.add("long");
        }

        @Override
        public void onDoubleTapScale(int scale) {
            calls.add("double" + scale);
        }
    }

    /**
     * Builds images that have only a path set, which is all the preview needs here.
     */
    public static ArrayList<Image> images(String... paths) {
        ArrayList<Image> images = new ArrayList<>();
        for (String path : paths) {
            Image image = new Image();
            image.setPath(path);
            images.add(image);
        }
        return images;
    }

    private static void touch(View view, int action, long time) {
        // Every event lands at (10, 10) in the view's coordinates, and its down time and event
        // time are both set to time.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10, 10, 0));
    }

    private static void tap(View view, long time) {
        touch(view, MotionEvent.ACTION_DOWN, time);
        // The up follows 10 ms after the down, short enough to count as a tap.
        touch(view, MotionEvent.ACTION_UP, time + 10);
    }

    @Test
    public void launcherOpensPreviewWithPagesCounterAndTitleBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A successful pick on MainActivity starts the preview with the picked images.
        main.onPickImagesSuccess(images("/sdcard/a.png", "/sdcard/b.png", "/sdcard/c.png"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        IpkActivityImagepreviewBinding binding = Robolectric.buildActivity(ImagePreviewActivity.class, intent)
                .setup().get().getBinding();
        ViewPager vp = binding.vp;
        assertEquals(3, vp.getAdapter().getCount());
        // All three pages exist as children at once, so the third page's zoomable view can be
        // found without scrolling.
        assertEquals(3, vp.getChildCount());
        assertTrue(vp.getChildAt(2).findViewById(R.id.zoomableView) instanceof ZoomableDraweeView);
        // The counter is one-based: item 0 shows 1/3 and item 1 shows 2/3.
        assertEquals("1/3", binding.tvIndex.getText().toString());
        vp.setCurrentItem(1);
        assertEquals("2/3", binding.tvIndex.getText().toString());
        // Opened from the launcher without a title, the title bar is hidden; opened with "Photos"
        // it is visible.
        assertEquals(View.GONE, binding.title.getVisibility());

        ImagePreviewActivity.startActivity(main, "Photos", images("/sdcard/b.png"));
        binding = Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get().getBinding();
        assertEquals(View.VISIBLE, binding.title.getVisibility());
    }

    @Test
    public void doubleTapZoomsAndGesturesReachActivity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImagePreviewActivity.startActivity(main, "Photos", images("/sdcard/a.png", "/sdcard/b.png"));
        SpyPreview preview = Robolectric.buildActivity(SpyPreview.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        ZoomableDraweeView view = preview.getBinding().vp.getChildAt(0).findViewById(R.id.zoomableView);

        long now = SystemClock.uptimeMillis();
        // Taps 100 ms apart form double taps: the first pair zooms to a scale of 2 and reports
        // "double2", and the second pair zooms back out and reports "double1".
        tap(view, now);
        tap(view, now + 100);
        assertTrue(view.isZoomed());
        assertEquals(2f, view.getScaleFactor(), 0f);
        tap(view, now + 200);
        tap(view, now + 300);
        assertFalse(view.isZoomed());

        // After a lone tap, a full second of idle time passes the double-tap window, so it is
        // reported as a click; then a down held for a second becomes a long press before the up
        // arrives.
        tap(view, SystemClock.uptimeMillis());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        touch(view, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        touch(view, MotionEvent.ACTION_UP, SystemClock.uptimeMillis());
        assertEquals(Arrays.asList("double2", "double1", "click", "long"), preview.calls);
    }
}
