// Stand-in, in stubs/, for a library that no registry serves (see README.md).
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for SimpleCropView's crop view (the library is not served by any registry): shows the
 * loaded image and crops its centre at the asked ratio (square for the circle, whose outside is
 * left transparent; the whole image without a ratio), scaled to the output size when both sides
 * are set.
 */
public class CropImageView extends ImageView {

    public enum CropMode {FREE, CIRCLE}

    private Bitmap mBitmap;
    private CropMode mCropMode = CropMode.FREE;
    private int mRatioX, mRatioY;
    private int mOutputWidth, mOutputHeight;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        mRatioX = ratioX;
        mRatioY = ratioY;
    }

    public void setCropMode(CropMode mode) {
        mCropMode = mode;
    }

    public void setOutputWidth(int width) {
        mOutputWidth = width;
    }

    public void setOutputHeight(int height) {
        mOutputHeight = height;
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(uri);
    }

    /**
     * @return null when no image is loaded
     */
    public Bitmap getCroppedBitmap() {
        if (mBitmap == null) {
            return null;
        }
        int w = mBitmap.getWidth(), h = mBitmap.getHeight();
        float ratio = mCropMode == CropMode.CIRCLE ? 1f
                : mRatioX > 0 && mRatioY > 0 ? (float) mRatioX / mRatioY : (float) w / h;
        // This stub always crops a centred rectangle, unlike SimpleCropView, where the user drags
        // and resizes the crop frame.
        int cropW = Math.min(w, Math.round(h * ratio));
        int cropH = Math.min(h, Math.round(cropW / ratio));
        Bitmap cropped = Bitmap.createBitmap(mBitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        if (mOutputWidth > 0 && mOutputHeight > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, mOutputWidth, mOutputHeight, true);
        }
        if (mCropMode != CropMode.CIRCLE) {
            return cropped;
        }
        Bitmap circle = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(circle).drawOval(0, 0, circle.getWidth(), circle.getHeight(), paint);
        return circle;
    }

    public class LoadRequest {
        private final Uri mUri;

        LoadRequest(Uri uri) {
            mUri = uri;
        }

        /**
         * The whole image is decoded and shown at once, so there is no separate thumbnail pass.
         */
        public LoadRequest useThumbnail(boolean useThumbnail) {
            // The flag is ignored in this stub, unlike SimpleCropView, which first shows a smaller
            // thumbnail while the full image loads.
            return this;
        }

        public void execute(LoadCallback callback) {
            // Here decoding runs on the calling thread and the callback fires before execute
            // returns, unlike SimpleCropView, which loads in the background.
            try (InputStream in = getContext().getContentResolver().openInputStream(mUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("cannot decode " + mUri);
                }
                mBitmap = bitmap;
                setImageBitmap(bitmap);
                callback.onSuccess();
            } catch (IOException | RuntimeException e) {
                callback.onError(e);
            }
        }
    }
}
