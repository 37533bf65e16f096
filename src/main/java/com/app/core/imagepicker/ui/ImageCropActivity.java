/*
 * Lets the user crop an image file and saves the result as a JPEG at a fixed path in a crop
 * directory, then returns that path to the caller. Callers launch it through the static starters.
 * onCreate reads the same extra keys back from either the saved state or the launch extras, so the
 * keys in getStartIntent, onSaveInstanceState and onCreate must stay identical. Tapping the
 * title's right area saves the crop, asking for storage write permission first if it is not held.
 * The caller then extracts the path with onActivityResultOk.
 */
package com.app.core.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.aaa.cop.R;
import com.app.core.base.BaseActivity;
import com.app.module.common.Constant;
import com.app.module.common.util.UniversalToastUtil;
import com.cop.android.databinding.IpkActivityImagecropBinding;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.lib.util.FileUtil;
import com.lib.util.Util;
import com.jaltato.l.L;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ImageCropActivity extends BaseActivity<IpkActivityImagecropBinding> implements EasyPermissions.PermissionCallbacks {

    /**
     * Result code set on every failed save, alongside the usual RESULT_OK; callers must check for
     * it explicitly.
     */
    public static final int CROP_RESULT_FAILED = 1000;
    private final int REQUEST_CODE_PERMISSION = 1;
    private final String[] PERMISSION_CROP = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private String mPicturePath;
    private int mOutputX;
    private int mOutputY;
    private int mRatioX;
    private int mRatioY;
    private boolean mIsCircle;
    private String mCropedPicturePath;

    public static void startForResult(Activity activity, int requestCode, String path) {
        // Passes -1 for output size and ratio and false for circle; onCreate applies size and
        // ratio only when both sides are positive, so the crop view keeps its own defaults.
        startForResult(activity, requestCode, path, -1, -1, -1, -1, false);
    }

    public static void startForResult(Activity activity, int requestCode,
                                      String path, int outX, int outY,
                                      int ratioX, int ratioY, boolean circle) {
        activity.startActivityForResult(getStartIntent(activity, path, outX, outY, ratioX, ratioY, circle), requestCode);
    }

    public static Intent getStartIntent(Activity activity, String path, int outX, int outY,
                                        int ratioX, int ratioY, boolean circle) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra("key_picture_path_to_crop", path);
        intent.putExtra("param_crop_output_x", outX);
        intent.putExtra("param_crop_output_y", outY);
        intent.putExtra("param_crop_ratio_x", ratioX);
        intent.putExtra("param_crop_ratio_y", ratioY);
        intent.putExtra("param_crop_circle", circle);
        return intent;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("key_picture_path_to_crop", mPicturePath);
        outState.putInt("param_crop_output_x", mOutputX);
        outState.putInt("param_crop_output_y", mOutputY);
        outState.putInt("param_crop_ratio_x", mRatioX);
        outState.putInt("param_crop_ratio_y", mRatioY);
        outState.putBoolean("param_crop_circle", mIsCircle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the launch extras, so a recreated activity keeps the
        // parameters written in onSaveInstanceState.
        Bundle bundle = savedInstanceState != null? savedInstanceState : getIntent().getExtras();

        mPicturePath = bundle.getString("key_picture_path_to_crop");
        mOutputX = bundle.getInt("param_crop_output_x");
        mOutputY = bundle.getInt("param_crop_output_y");
        mRatioX = bundle.getInt("param_crop_ratio_x");
        mRatioY = bundle.getInt("param_crop_ratio_y");
        mIsCircle = bundle.getBoolean("param_crop_circle");

        new File(Constant.DIR_CROP_IMAGE).mkdirs();
        // The file name is fixed, so each save overwrites the previous crop.
        mCropedPicturePath = Constant.DIR_CROP_IMAGE + File.separator + "crop.jpg";
        L.GL.d("will crop file[%s] and save to [%s]", mPicturePath, mCropedPicturePath);

        mBinding.title.setListener(this);

        File inFile = new File(mPicturePath);
        // A missing source file closes the activity without setting a result, so the caller sees
        // the default RESULT_CANCELED.
        if (!inFile.exists()) {
            UniversalToastUtil.showFailedIconToast(getString(R.string.invalid_file));
            finish();
            return;
        }

        // Both values must be positive; for example, outX 300 with outY -1 leaves the output size
        // unset.
        if (mOutputX > 0 && mOutputY > 0) {
            mBinding.cropImageView.setOutputWidth(mOutputX);
            mBinding.cropImageView.setOutputHeight(mOutputY);
        }

        if (mRatioX > 0 && mRatioY > 0) {
            mBinding.cropImageView.setCustomRatio(mRatioX, mRatioY);
        }

        if (mIsCircle) {
            mBinding.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
        }

        // load from Image Uri
        Uri sourceUri = Uri.fromFile(inFile);
        // Load errors are only logged; the activity stays open with nothing to crop.
        mBinding.cropImageView.load(sourceUri)
                .useThumbnail(true)
                .execute(new LoadCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.GL.e(e);
                    }
                });
    }

    @Override
    public void onRightAreaClick() {
        super.onRightAreaClick();
        // Saving needs write permission; otherwise the request result arrives via
        // onRequestPermissionsResult and onPermissionsGranted, which resumes the save.
        if (EasyPermissions.hasPermissions(this, PERMISSION_CROP))
            cropAndSaveImage();
        else
            EasyPermissions.requestPermissions(this, getString(R.string.app_need_permission), REQUEST_CODE_PERMISSION, PERMISSION_CROP);
    }

    /**
     * Takes the cropped bitmap, clears the crop directory, writes the bitmap at JPEG quality 85
     * and sets the result; every path, including failures, ends in finish().
     */
    private void cropAndSaveImage() {
        OutputStream outputStream = null;
        try {
            Bitmap cropBitmap = mBinding.cropImageView.getCroppedBitmap();
            if (cropBitmap != null) {
                // A failed clear is only logged; the write below still goes ahead.
                if (!FileUtil.deleteDirectory(Constant.DIR_CROP_IMAGE, false)) {
                    L.GL.w("delete dir [%s] files failed!!!", Constant.DIR_CROP_IMAGE);
                } else {
                    Util.notifyFolderUpdate(this, new File(Constant.DIR_CROP_IMAGE));
                }

                File cropDir = new File(Constant.DIR_CROP_IMAGE);
                // Recreates the directory in case clearing removed it.
                if (cropDir.exists() || cropDir.mkdirs()) {
                    outputStream = getContentResolver().openOutputStream(Uri.fromFile(new File(mCropedPicturePath)));
                    cropBitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
                    // The bitmap is recycled right after compressing, so it must not be used below
                    // this point.
                    cropBitmap.recycle();

                    Intent intent = new Intent();
                    intent.putExtra("key_picture_croped_path", mCropedPicturePath);

                    // Because every save reuses the same path, Fresco could otherwise serve the
                    // previous crop from its cache for this URI.
                    Fresco.getImagePipeline().evictFromCache(Uri.fromFile(new File(mCropedPicturePath)));
                    L.GL.w("remove %s cache from fresco!!!", mCropedPicturePath);

                    setResult(Activity.RESULT_OK, intent);
                } else {
                    L.GL.e("create dir [%s] failed!!!", Constant.DIR_CROP_IMAGE);
                    setResult(CROP_RESULT_FAILED);
                }
            } else {
                L.GL.e("croppedBitmap is null !!!");
                setResult(CROP_RESULT_FAILED);
            }
        } catch (Exception e) {
            L.GL.e(e);
            setResult(CROP_RESULT_FAILED);
        } finally {
            try {
                // The stream stays null when saving fails before opening it, hence the check.
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                L.GL.e(e);
            }
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Saves only when every requested permission was granted; with one permission here, the
        // list must hold exactly one entry.
        if (perms.size() == PERMISSION_CROP.length) {
            cropAndSaveImage();
        }
    }

    /**
     * A denial does nothing; the activity stays open and the user can tap again to re-request.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * Meant for a RESULT_OK return; reads the path under the same key set in cropAndSaveImage, and
     * a null listener skips the callback.
     */
    public static void onActivityResultOk(Intent data, Listener listener) {
        String croppedImagePath = data.getStringExtra("key_picture_croped_path");
        if (listener != null) listener.onCropImageSuccess(croppedImagePath);
    }

    /**
     * Receives the path of the saved JPEG, which is overwritten by the next crop.
     */
    public interface Listener {
        void onCropImageSuccess(String croppedImagePath);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ipk_activity_imagecrop;
    }
}
