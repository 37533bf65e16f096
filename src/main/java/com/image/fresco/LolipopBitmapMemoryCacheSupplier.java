/*
 * Gives Fresco its bitmap memory cache limits whenever it asks for them. get computes the limits
 * fresh from the app's memory class on each call.
 */
package com.image.fresco;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Sizes Fresco's decoded bitmap cache from the app's memory class: since Lollipop bitmaps live on
 * the Java heap, so the cache takes a quarter of it.
 */
public class LolipopBitmapMemoryCacheSupplier implements Supplier<MemoryCacheParams> {

    private static final int MAX_CACHE_ENTRIES = 256;

    private final ActivityManager mActivityManager;

    public LolipopBitmapMemoryCacheSupplier(Context context) {
        mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public MemoryCacheParams get() {
        // The memory class is in megabytes. For 256, this gives 256 * 1024 * 1024 / 4 = 67,108,864
        // bytes, which is 64 MB.
        int maxCacheSize = mActivityManager.getMemoryClass() * 1024 * 1024 / 4;
        // Only total bytes and entry count are capped; the eviction queue's size and entries, and
        // the size of a single entry, are left unbounded.
        return new MemoryCacheParams(maxCacheSize, MAX_CACHE_ENTRIES,
                Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }
}
