/*
 * Sets up Fresco once and wraps its image pipeline behind static helpers. init stores the context
 * and builds a memory-trim registry tied to the application's component callbacks. It passes that
 * registry, an OkHttp-backed config and disk cache limits to Fresco.initialize, so init must run
 * before images are loaded. Every String loadImage overload turns its path into a Uri and ends in
 * the Uri overload, which builds a request and swaps the view's controller. getBitmapFromUrl
 * fetches a decoded bitmap and hands a copy to a listener on the UI thread, while clearCache and
 * getCacheSize act on the pipeline's caches.
 */
package com.image.fresco;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jaltato.l.L;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

public class FrescoUtil {

    /**
     * Set by init and returned by getContext, so it stays null until init runs; getBitmapFromUrl
     * passes it as the caller context of fetchDecodedImage.
     */
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
        //注册自动清理内存缓存的监听
        MemoryTrimmableRegistry memoryTrimmableRegistry = new TrimmableRegistry(context);
        // This trimmable clears only the memory caches, and only for the two trim types checked
        // below; other types just log the suggested ratio.
        memoryTrimmableRegistry.registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {
                L.GL.i("onCreate suggestedTrimRatio : %f", trimType.getSuggestedTrimRatio());
                // onTrimMemory maps TRIM_MEMORY_COMPLETE and onLowMemory to
                // OnSystemLowMemoryWhileAppInBackground, so those are the system events from
                // TrimmableRegistry that clear memory here.
                if (MemoryTrimType.OnCloseToDalvikHeapLimit == trimType ||
                        MemoryTrimType.OnSystemLowMemoryWhileAppInBackground == trimType) {
                    L.GL.w("清理fresco内存缓存");
                    Fresco.getImagePipeline().clearMemoryCaches();
                }
            }
        });

        // Default OkHttp client, used as the network fetcher of the pipeline config.
        OkHttpClient.Builder client = new OkHttpClient.Builder();

        // The disk cache lives in a folder named fresco under the app cache dir. It is capped at
        // 256 MiB, then 128 MiB and 64 MiB as disk space gets low and very low; 256 * 1024 * 1024
        // is 268435456 bytes, well within int range. Downsampling and network resize are enabled
        // so that ResizeOptions set in loadImage can decode smaller bitmaps.
        Fresco.initialize(context, OkHttpImagePipelineConfigFactory.newBuilder(context, client.build())
                .setDownsampleEnabled(true)
                .setBitmapMemoryCacheParamsSupplier(new LolipopBitmapMemoryCacheSupplier(context))
                .setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context)
                        .setBaseDirectoryPath(context.getCacheDir())
                        .setBaseDirectoryName("fresco")
                        .setMaxCacheSize(256 * 1024 * 1024)//缓存容量256M
                        .setMaxCacheSizeOnLowDiskSpace(128 * 1024 * 1024)
                        .setMaxCacheSizeOnVeryLowDiskSpace(64 * 1024 * 1024)
                        .build())
                .setMemoryTrimmableRegistry(memoryTrimmableRegistry)
                .setResizeAndRotateEnabledForNetwork(true).build());
    }

    /**
     * Treats path as a URL or file path, never base64, and loads it at full size with no listener.
     */
    public static void loadImage(SimpleDraweeView sdv_image, String path) {
        loadImage(sdv_image, path, false);
    }

    public static void loadImage(SimpleDraweeView sdv_image, String path, boolean isBase64) {
        loadImage(sdv_image, path, 0, 0, isBase64, null);
    }

    /**
     * Applies the rounding params to the view's hierarchy, with no resize and no listener.
     */
    public static void loadImage(SimpleDraweeView sdv_image, String path, RoundingParams params) {
        loadImage(sdv_image, getUriFromPath(path, false), 0, 0, params, null);
    }

    public static void loadImage(SimpleDraweeView sdv_image, String path, int width, int height) {
        loadImage(sdv_image, path, width, height, null);
    }

    public static void loadImage(SimpleDraweeView sdv_image, String path, ControllerListener<ImageInfo> controllerListener) {
        loadImage(sdv_image, path, 0, 0, controllerListener);
    }

    public static void loadImage(SimpleDraweeView sv_image, String path, int width, int height, ControllerListener controllerListener) {
        loadImage(sv_image, getUriFromPath(path, false), width, height, null, controllerListener);
    }

    /**
     * With isBase64 true, path must be raw base64 image data, not a URL.
     */
    public static void loadImage(SimpleDraweeView sv_image, String path, int width, int height, boolean isBase64, ControllerListener controllerListener) {
        loadImage(sv_image, getUriFromPath(path, isBase64), width, height, null, controllerListener);
    }

    private static Uri getUriFromPath(String path, boolean isBase64) {
        if (path == null) {
            path = "";
        }
        // isBase64 is checked ahead of the http prefix, so base64 data that happens to start with
        // http still gets the data-URI prefix.
        if (path.startsWith("http") || isBase64) {
            if (isBase64) {
                path = "data:image/png;base64," + path;
            }
            return Uri.parse(path);
        } else {
            return Uri.fromFile(new File(path));
        }
    }

    /**
     * Rounding params are set only when non-null, so any rounding already on the view stays in
     * place otherwise. The request asks for automatic rotation from the image's own orientation
     * data.
     */
    public static void loadImage(SimpleDraweeView sv_image, Uri imageUri, int width, int height, RoundingParams params, ControllerListener controllerListener) {
        if (params != null) {
            sv_image.getHierarchy().setRoundingParams(params);
        }
        ImageRequestBuilder builder = ImageRequestBuilder
                .newBuilderWithSource(imageUri)
                .setRotationOptions(RotationOptions.autoRotate());
        // A width or height of zero or below means no resize, e.g. 300x0 loads the image at full
        // size.
        if (width <= 0 || height <= 0) {
            L.GL.v("load image not resize, path:%s", imageUri.toString());
        } else {
            if (width == 0) {
                width = sv_image.getMeasuredWidth();
            }
            if (height == 0) {
                height = sv_image.getMeasuredHeight();
            }
            L.GL.v("load image %dx%d, path:%s", width, height, imageUri.toString());
            if (width > 0 && height > 0) {
                // Lets the pipeline decode at about width x height instead of full size, which
                // relies on the downsampling enabled in init.
                builder.setResizeOptions(new ResizeOptions(width, height));
            }
        }

        // Passing the view's current controller lets Fresco reuse it when the same view is
        // rebound, e.g. in a recycled list row.
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(sv_image.getController()).setImageRequest(builder.build());

        // A null listener is allowed, and animated images start playing on their own once loaded.
        controllerBuilder.setControllerListener(controllerListener)
                .setAutoPlayAnimations(true);
        sv_image.setController(controllerBuilder.build());
    }

    /**
     * Returns null until init has run.
     */
    public static Context getContext() {
        return sContext;
    }

    /**
     * 获取图片的bitmap对象
     *
     * @param url      图片地址
     * @param width    希望获取到的图片宽度。
     * @param height   希望获取到的图片高度。
     * @param listener 返回bitmap的监听。
     */
    public static void getBitmapFromUrl(final String url, int width, int height, final BitmapListener listener) {
        try {
            // The url goes straight to Uri.parse, so unlike loadImage, a plain file path is not
            // turned into a file Uri and no base64 prefix is added.
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            // Resizes only when both sizes are positive; otherwise the full-size image is decoded.
            if (width > 0 && height > 0) {
                requestBuilder.setResizeOptions(new ResizeOptions(width, height));
            }
            ImageRequest request = requestBuilder.build();
            DataSource<CloseableReference<CloseableImage>>
                    dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, getContext());

            // The immediate UI-thread executor runs these callbacks on the main thread, so the
            // listener can update views directly.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    // The bitmap passed in is only valid during this callback, so an immutable
                    // ARGB_8888 copy is handed over instead. When the bitmap is null or recycled,
                    // the listener gets neither callback.
                    if (listener != null && bitmap != null && !bitmap.isRecycled()) {
                        listener.onGetBitmapSuccess(url, bitmap.copy(Bitmap.Config.ARGB_8888, false));
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    // The failure cause is logged only when there is a listener to notify.
                    if (listener != null) {
                        L.GL.e(dataSource.getFailureCause());
                        listener.onGetBitmapFailed(url);
                    }
                }
            }, UiThreadImmediateExecutorService.getInstance());
        } catch (Exception e) {
            // Errors thrown while building or submitting the request, e.g. a null url making
            // Uri.parse throw, go to the same failure callback as pipeline failures.
            e.printStackTrace();
            L.GL.e(e);
            if (listener != null) {
                listener.onGetBitmapFailed(url);
            }
        }
    }

    /**
     * Success receives the url together with a copied bitmap, and failure receives only the url.
     */
    public interface BitmapListener {
        void onGetBitmapSuccess(String url, Bitmap bitmap);

        void onGetBitmapFailed(String url);
    }

    // 添加清理缓存的接口
    public static void clearCache(boolean memory) {
        // Disk caches are always cleared; memory caches only when memory is true.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (memory) {
            imagePipeline.clearMemoryCaches();
        }
        imagePipeline.clearDiskCaches();
    }

    // 获取缓存
    public static long getCacheSize() {
        // Reports the size in bytes of the main disk cache only, read after trimming.
        FileCache mainFileCache = Fresco.getImagePipelineFactory().getMainFileCache();
        // 如果想要获取更加精准得到缓存大小，手动移除assert和删除过期的文件
        mainFileCache.trimToMinimum();
        return mainFileCache.getSize();
    }

    /**
     * Keeps what is registered, the app's trimmable and Fresco's caches and pools, and trims them
     * when the application reports a trim level or low memory.
     */
    private static class TrimmableRegistry implements MemoryTrimmableRegistry, ComponentCallbacks2 {
        /**
         * A copy-on-write list lets onTrimMemory iterate while trimmables are added or removed on
         * other threads, without a ConcurrentModificationException.
         */
        private final List<MemoryTrimmable> mTrimmables = new CopyOnWriteArrayList<>();

        TrimmableRegistry(Context context) {
            // Ties system memory callbacks to the registered trimmables; nothing here unregisters
            // them again.
            context.registerComponentCallbacks(this);
        }

        @Override
        public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
            mTrimmables.add(trimmable);
        }

        @Override
        public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
            mTrimmables.remove(trimmable);
        }

        @Override
        public void onTrimMemory(int level) {
            // Maps levels from most to least severe. COMPLETE and above become background low
            // memory, UI_HIDDEN up to COMPLETE becomes backgrounded, RUNNING_CRITICAL up to
            // UI_HIDDEN becomes foreground critical, and RUNNING_LOW up to RUNNING_CRITICAL
            // becomes foreground low. For example, TRIM_MEMORY_MODERATE falls between UI_HIDDEN
            // and COMPLETE and becomes OnAppBackgrounded.
            MemoryTrimType trimType = level >= TRIM_MEMORY_COMPLETE ? MemoryTrimType.OnSystemLowMemoryWhileAppInBackground
                    : level >= TRIM_MEMORY_UI_HIDDEN ? MemoryTrimType.OnAppBackgrounded
                    : level >= TRIM_MEMORY_RUNNING_CRITICAL ? MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground
                    : level >= TRIM_MEMORY_RUNNING_LOW ? MemoryTrimType.OnSystemLowMemoryWhileAppInForeground : null;
            // A null type means the level is below RUNNING_LOW, e.g. RUNNING_MODERATE, and nothing
            // is trimmed.
            if (trimType != null) {
                for (MemoryTrimmable trimmable : mTrimmables) {
                    trimmable.trim(trimType);
                }
            }
        }

        @Override
        public void onLowMemory() {
            // Low memory counts as the most severe level, so the trimmable from init clears the
            // memory caches.
            onTrimMemory(TRIM_MEMORY_COMPLETE);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }
    }
}
