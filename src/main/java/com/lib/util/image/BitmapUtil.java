/*
 * Scales and compresses bitmaps as JPEG and formats byte counts for display.
 */
package com.lib.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.lib.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * JPEG quality of saveBitmap, which compress measures its result with.
     */
    private static final int JPEG_QUALITY = 90;

    /**
     * A size in bytes as a readable text, such as "1.50MB".
     */
    public static String stringBitmapSize(long size) {
        return Util.getFormatSize(size);
    }

    /**
     * Decodes the image no larger than needed for the screen, then shrinks it until saveBitmap
     * writes it within maxFileSize bytes.
     *
     * @return null when the file cannot be decoded
     */
    public static Bitmap compress(Context context, String path, int maxFileSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without loading any pixels.
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        options.inSampleSize = 1;
        // Doubles the sample size while half the current size still reaches the screen's long
        // side. For a 4000-pixel image on a 1920 screen, the result is 2, so about 2000 pixels are
        // decoded.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= screenSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int size;
        // Stops at 1x1 as well, so an image that cannot reach the limit still ends the loop.
        while ((size = jpegSize(bitmap)) > maxFileSize && (bitmap.getWidth() > 1 || bitmap.getHeight() > 1)) {
            // The file size follows the pixel count, so each side shrinks by the root of the excess.
            double scale = Math.sqrt((double) maxFileSize / size) * 0.9;
            Bitmap smaller = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            // The old bitmap was made inside this method, so its pixels are freed at once.
            bitmap.recycle();
            bitmap = smaller;
        }
        return bitmap;
    }

    private static int jpegSize(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return out.size();
    }

    /**
     * Writes the bitmap to path as JPEG.
     *
     * @return true on success
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Gives false when compress fails; a write or close IOException also gives false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            return false;
        }
    }
}
