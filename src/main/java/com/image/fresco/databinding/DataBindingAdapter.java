/*
 * Static helpers that load images into a SimpleDraweeView from a file path, a URI string, a
 * network-style string or an Android resource id, and set its placeholder or aspect ratio. Most
 * setters hand off to FrescoUtil.loadImage, sometimes with a target width and height worked out
 * here. Resource ids skip FrescoUtil and get a Fresco controller built directly.
 */
package com.image.fresco.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.image.fresco.FrescoUtil;
import com.lib.util.ScreenUtil;
import com.lib.util.StringUtil;

import java.io.File;

public class DataBindingAdapter {

    /**
     * The argument is a filesystem path, which is wrapped as a file Uri.
     */
    public static void setLocalSrc(SimpleDraweeView view, String uri) {
        File file = new File(uri);
        FrescoUtil.loadImage(view, Uri.fromFile(file), 0, 0, null, null);
    }

    /**
     * Unlike setLocalSrc, the string is parsed as it stands, so it must already carry its scheme.
     */
    public static void setLocalSrcUri(SimpleDraweeView view, String uri) {
        FrescoUtil.loadImage(view, Uri.parse(uri), 0, 0, null, null);
    }

    public static void setSrc(SimpleDraweeView view, String uri) {
        FrescoUtil.loadImage(view, uri, 0, 0, null);
    }

    public static void setSrcIsLocal(SimpleDraweeView view, String uri, boolean isLocal) {
        if (isLocal) {
            setLocalSrc(view, uri);
        } else {
            FrescoUtil.loadImage(view, uri, 0, 0, null);
        }
    }

    public static void setSrcIsResource(SimpleDraweeView view, String uri, boolean isResource) {
        if (isResource) {
            // The string holds a numeric resource id, parsed into an int before loading.
            int res = StringUtil.numberInt(uri);
            setResourceSrc(view, res);
        } else {
            FrescoUtil.loadImage(view, uri, 0, 0, null);
        }
    }

    /**
     * The resource id becomes the path of a local-resource URI, for example id 17 gives path "17".
     * Auto-play is switched on so animated resources start playing once loaded.
     */
    public static void setResourceSrc(final SimpleDraweeView view, int res) {
        Uri uri = new Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(String.valueOf(res))
                .build();
        AbstractDraweeController draweeController =
                Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
        view.setController(draweeController);
    }

    public static void setSrcWR(SimpleDraweeView view, String uri, int width, float ratio) {
        // Height is width times ratio, truncated: width 300 and ratio 0.75 give 225.
        FrescoUtil.loadImage(view, uri, width, (int) (width * ratio));
    }

    public static void setSrcReal(SimpleDraweeView view, String uri) {
        FrescoUtil.loadImage(view, uri, -1, -1);
    }

    public static void setSrcW28H10(SimpleDraweeView view, String uri) {
        // The width is the full screen width, and the height keeps a 2.8:1 shape. For example,
        // 1080 gives 1080 / 2.8 = 385.7, truncated to 385.
        int w = ScreenUtil.getScreenWidth(FrescoUtil.getContext());
        FrescoUtil.loadImage(view, uri, w, (int) (w / 2.8f), null);
    }

    public static void setPlaceholder(SimpleDraweeView view, Drawable drawable) {
        view.getHierarchy().setPlaceholderImage(drawable);
    }

    public static void setPlaceholderRes(SimpleDraweeView view, int res) {
        view.getHierarchy().setPlaceholderImage(res);
    }

    public static void setSdvRatio(SimpleDraweeView view, float ratio) {
        view.setAspectRatio(ratio);
    }

}
