/*
 * Tests FrescoUtil against a real Fresco pipeline under Robolectric with native graphics. The
 * loadImage variants are checked through the controller's text form, which shows the URI the path
 * became and any resize options. getBitmapFromUrl, getCacheSize and clearCache run through the
 * asynchronous pipeline, so that test polls with waitFor before asserting. The later tests read
 * the bitmap memory cache and the paused flag on the pipeline that Fresco currently holds.
 */
package com.image.fresco;

import static android.widget.AbsListView.OnScrollListener.SCROLL_STATE_FLING;
import static android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
import static android.widget.AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** FrescoUtil's loadImage variants, getBitmapFromUrl, the caches and PauseOnScrollListener. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrescoUtilTest {

    private static final String URL = "https://x.org/a.png";

    /**
     * Relies on the controller's toString listing the request with uri and resizeOptions fields,
     * each followed by a comma; the trailing comma keeps 300x200 from matching 300x2000, and
     * "null" asserts that no resize was set. The zoomable and data binding tests import it
     * statically.
     */
    public static void assertRequest(DraweeView<?> view, String uri, String resize) {
        String request = String.valueOf(view.getController());
        assertTrue(request, request.contains("{uri=" + uri + ",") && request.contains("resizeOptions=" + resize + ","));
    }

    @Test
    public void loadImageBuildsRequestFromPathSizesRoundingAndListener() {
        SimpleDraweeView view = new SimpleDraweeView(getApplication());
        FrescoUtil.loadImage(view, URL);
        assertRequest(view, URL, "null");
        FrescoUtil.loadImage(view, "/sdcard/a.png", 300, 200);
        assertRequest(view, "file:///sdcard/a.png", "300x200");
        // With the flag set to true, the string is taken as base64 PNG data and wrapped in a
        // data:image/png;base64, URI.
        FrescoUtil.loadImage(view, "iVBORw0KGgo=", true);
        assertRequest(view, "data:image/png;base64,iVBORw0KGgo=", "null");
        // A zero height leaves the resize unset, so a resize needs both sides above zero.
        FrescoUtil.loadImage(view, URL, 300, 0);
        assertRequest(view, URL, "null");

        FrescoUtil.loadImage(view, "/sdcard/b.png", RoundingParams.asCircle());
        assertRequest(view, "file:///sdcard/b.png", "null");
        // The rounding goes onto the view's hierarchy, not into the request, so it is read from
        // there.
        assertTrue(view.getHierarchy().getRoundingParams().getRoundAsCircle());

        List<String> submitted = new ArrayList<>();
        FrescoUtil.loadImage(view, "/sdcard/c.png", new BaseControllerListener<ImageInfo>() {
            @Override
            public void onSubmit(String id, Object callerContext) {
                submitted.add(id);
            }
        });
        // onSubmit fires only once the controller is attached, so the count is read after
        // onAttach.
        view.getController().onAttach();
        assertEquals(1, submitted.size());
    }

    /**
     * Polls up to 500 times with a 20 ms sleep (about 10 s), idling the main looper each round so
     * callbacks posted to the main thread run. On timeout it returns quietly and leaves the
     * following asserts to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void getBitmapFromUrlDeliversCopyOrFailureAndCachesClear() throws Exception {
        Application app = getApplication();
        // Replaces the current pipeline with one whose memory chunks are buffer-backed before any
        // image is decoded.
        Fresco.shutDown();
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        // Writes a real 8x6 red PNG to the cache folder, so the decode below has an actual file
        // URI to read.
        File png = new File(app.getCacheDir(), "red.png");
        Bitmap source = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(png);
        String missing = "file:///missing.png";
        List<Bitmap> bitmaps = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        FrescoUtil.BitmapListener listener = new FrescoUtil.BitmapListener() {
            @Override
            public void onGetBitmapSuccess(String url, Bitmap bitmap) {
                bitmaps.add(bitmap);
            }

            @Override
            public void onGetBitmapFailed(String url) {
                failed.add(url);
            }
        };
        // Both requests complete off the calling thread, so the results only exist after waitFor
        // has seen one success and one failure.
        FrescoUtil.getBitmapFromUrl(uri.toString(), 0, 0, listener);
        FrescoUtil.getBitmapFromUrl(missing, 0, 0, listener);
        waitFor(() -> !bitmaps.isEmpty() && !failed.isEmpty());
        // The failure callback gets the URL exactly as it was passed in.
        assertEquals(Collections.singletonList(missing), failed);

        ImagePipeline pipeline = Fresco.getImagePipeline();
        // A successful decode leaves the image in the bitmap memory cache, keyed by its URI.
        assertTrue(pipeline.isInBitmapMemoryCache(uri));
        // A 64-byte entry in the main disk cache gives getCacheSize a known value of 64.
        Fresco.getImagePipelineFactory().getMainFileCache().insert(new SimpleCacheKey("k"), out -> out.write(new byte[64]));
        assertEquals(64, FrescoUtil.getCacheSize());
        // With false, only the disk cache is emptied, and asynchronously: hence the wait, and the
        // memory entry survives it.
        FrescoUtil.clearCache(false);
        waitFor(() -> FrescoUtil.getCacheSize() == 0);
        assertEquals(0, FrescoUtil.getCacheSize());
        assertTrue(pipeline.isInBitmapMemoryCache(uri));
        // With true, the memory cache is also emptied, and that is already visible on the very
        // next line.
        FrescoUtil.clearCache(true);
        assertFalse(pipeline.isInBitmapMemoryCache(uri));
        // The delivered bitmap is a copy: it stays unrecycled and red at (3,3) after its cache
        // entry is gone.
        assertFalse(bitmaps.get(0).isRecycled());
        assertEquals(Color.RED, bitmaps.get(0).getPixel(3, 3));
    }

    @Test
    public void lowMemoryClearsBitmapMemoryCache() {
        MemoryCache<CacheKey, CloseableImage> cache = Fresco.getImagePipelineFactory().getBitmapMemoryCache();
        CacheKey key = new SimpleCacheKey("trim");
        // The reference returned by cache is closed at once, so the entry stays cached with no
        // client holding it.
        cache.cache(key, CloseableReference.of(new CloseableStaticBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888),
                bitmap -> { }, ImmutableQualityInfo.FULL_QUALITY, 0))).close();
        assertTrue(cache.contains(key));
        // The application's low-memory hook must reach Fresco and evict that unheld entry.
        getApplication().onLowMemory();
        assertFalse(cache.contains(key));
    }

    @Test
    public void pauseOnScrollListenerPausesOnlyWhileFlinging() {
        PauseOnScrollListener listener = new PauseOnScrollListener();
        ImagePipeline pipeline = Fresco.getImagePipeline();
        // AbsListView and RecyclerView share values here: fling and settling are both 2, touch
        // scroll and dragging are both 1, idle is 0. The same array therefore drives both loops:
        // the pipeline pauses on 2 and resumes on 1 and 0.
        int[] states = {SCROLL_STATE_FLING, SCROLL_STATE_TOUCH_SCROLL, SCROLL_STATE_FLING, SCROLL_STATE_IDLE};
        ListView list = new ListView(getApplication());
        for (int state : states) {
            // Each later state must resume the pipeline after a fling, not just pause on one.
            listener.onScrollStateChanged(list, state);
            assertEquals(state == SCROLL_STATE_FLING, pipeline.isPaused());
        }
        RecyclerView recycler = new RecyclerView(getApplication());
        for (int state : states) {
            listener.onScrollStateChanged(recycler, state);
            assertEquals(state == RecyclerView.SCROLL_STATE_SETTLING, pipeline.isPaused());
        }
    }
}
