/*
 * A bottom dialog lets the user take a photo or pick from the gallery, optionally crops a single
 * result, shrinks files over a size limit, and hands a list of Image objects to listeners. Each
 * button first passes an EasyPermissions check, then starts the camera or picker activity for a
 * result. onActivityResult either starts the crop activity, whose result comes back through the
 * same method, or calls notifyPickImagesSuccess, which delivers directly or through
 * CompressImageTask before the dialog is dismissed. The config is read in onCreate from the
 * arguments or the saved state. mCameraFile and mCameraFileUri must be set before the camera
 * starts and are saved in state. mPickImageSuccess must be set before the dismiss so that
 * onDismiss does not also report a cancel.
 */
package com.app.core.imagepicker.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.aaa.cop.R;
import com.app.MyApplication;
import com.app.core.base.BaseActivity;
import com.app.core.base.BaseBottomDialogFragment;
import com.app.core.imagepicker.model.Image;
import com.app.module.common.Constant;
import com.app.module.common.util.UniversalToastUtil;
import com.cop.android.databinding.CommonDialogfragmentImagePickerBinding;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lib.util.image.BitmapUtil;
import com.jaltato.l.L;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 选择照片弹出框
 */
public class ImagePickerDialogFragment extends BaseBottomDialogFragment<CommonDialogfragmentImagePickerBinding>
        implements EasyPermissions.PermissionCallbacks {
    /**
     * Explicit listener; when it is null, getListener falls back to the host activity if that
     * activity implements Listener.
     */
    private Listener mListener;
    private TagListener mTagListener;

    /**
     * Gallery selection limit; a value above 1 switches the picker activity to multi-select mode.
     */
    private int mMaxSelectSize;
    private boolean mCropEnable;
    /**
     * Crop output size and aspect ratio, passed unchanged to ImageCropActivity; factories that do
     * not set them pass -1.
     */
    private int mOutputX, mOutputY;
    private int mRatioX, mRatioY;
    private boolean mIsCircle;
    /**
     * Default request codes that the setRequestCode methods can replace; onActivityResult matches
     * whatever value is current.
     */
    private int mRequestCodeCamera = 10001;
    private int mRequestCodeGallery = 10002;
    private int mRequestCodeCrop = 10003;
    /**
     * onPermissionsGranted matches these to decide whether to launch the camera or the gallery
     * once the request is granted.
     */
    private final int REQUEST_PERMISSION_CAMERA = 300;
    private final int REQUEST_PERMISSION_SDCARD = 301;
    // 压缩功能
    private int mMaxFileSize;
    // 用于区分同一页面有多个 ImagePicker
    private String mTag;

    /**
     * Set before any result is delivered, so that the dismiss which follows does not also report a
     * cancel through notifyCancelPickImage.
     */
    private boolean mPickImageSuccess;

    /**
     * Single image with no crop, no compression and no tag.
     */
    public static ImagePickerDialogFragment createInstance() {
        return createInstance(1, false, -1, -1,
                -1, -1, false, -1, null);
    }

    /**
     * Single image, compressed when over maxFileSize, with results also passed to a TagListener
     * under the given tag.
     */
    public static ImagePickerDialogFragment createInstance(String tag, int maxFileSize) {
        return createInstance(1, false, -1, -1,
                -1, -1, false, maxFileSize, tag);
    }

    public static ImagePickerDialogFragment createInstance(int maxFileSize) {
        return createInstance(1, false, -1, -1, -1,
                -1, false, maxFileSize, null);
    }

    /**
     * Multi-select with no crop and no compression.
     */
    public static ImagePickerDialogFragment createInstanceForMultipleImage(int maxSelectSize) {
        return createInstance(maxSelectSize, false, -1, -1, -1,
                -1, false, -1, null);
    }

    /**
     * Single image cropped to the given output size, with no aspect ratio and no circle mask.
     */
    public static ImagePickerDialogFragment createInstanceForAvatar(int outputX, int outputY) {
        return createInstance(1, true, outputX, outputY,
                -1, -1, false, -1, null);
    }

    /**
     * Every factory ends here. The bundle keys must match the ones read in onCreate and written in
     * onSaveInstanceState. -1 marks an unset crop value, and any maxFileSize of 0 or below turns
     * compression off.
     */
    public static ImagePickerDialogFragment createInstance(int maxSelectSize, boolean cropEnable,
                                                           int outputX, int outputY,
                                                           int ratioX, int ratioY, boolean isCircle,
                                                           int maxFileSize, String tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("param_max_select_size", maxSelectSize);
        bundle.putBoolean("param_crop_enable", cropEnable);
        bundle.putInt("param_crop_output_x", outputX);
        bundle.putInt("param_crop_output_y", outputY);
        bundle.putInt("param_crop_ratio_x", ratioX);
        bundle.putInt("param_crop_ratio_y", ratioY);
        bundle.putBoolean("param_crop_circle", isCircle);
        bundle.putInt("param_max_file_size", maxFileSize);
        bundle.putString("param_tag", tag);
        ImagePickerDialogFragment fragment = new ImagePickerDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the current fields under the same keys as the arguments, plus the camera file and
        // Uri. onCreate can then restore from either bundle with one code path.
        outState.putInt("param_max_select_size", mMaxSelectSize);
        outState.putBoolean("param_crop_enable", mCropEnable);
        outState.putInt("param_crop_output_x", mOutputX);
        outState.putInt("param_crop_output_y", mOutputY);
        outState.putInt("param_crop_ratio_x", mRatioX);
        outState.putInt("param_crop_ratio_y", mRatioY);
        outState.putBoolean("param_crop_circle", mIsCircle);
        outState.putInt("param_max_file_size", mMaxFileSize);
        outState.putString("param_tag", mTag);
        outState.putSerializable("param_camera_file", mCameraFile);
        outState.putParcelable("param_camera_file_uri", mCameraFileUri);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments. The arguments never hold the camera keys, so
        // mCameraFile and mCameraFileUri start as null on first creation.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        mMaxSelectSize = bundle.getInt("param_max_select_size");
        mCropEnable = bundle.getBoolean("param_crop_enable");
        mOutputX = bundle.getInt("param_crop_output_x");
        mOutputY = bundle.getInt("param_crop_output_y");
        mRatioX = bundle.getInt("param_crop_ratio_x");
        mRatioY = bundle.getInt("param_crop_ratio_y");
        mIsCircle = bundle.getBoolean("param_crop_circle");
        mMaxFileSize = bundle.getInt("param_max_file_size");
        mTag = bundle.getString("param_tag");
        mCameraFile = (File) bundle.getSerializable("param_camera_file");
        mCameraFileUri = bundle.getParcelable("param_camera_file_uri");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Camera and gallery go through a permission check before anything is launched.
        mBinding.tvCamera.setOnClickListener(v -> openCamera());
        mBinding.tvGallery.setOnClickListener(v -> preSelectImage());
        mBinding.tvCancel.setOnClickListener(v -> dismiss());
        mBinding.tvCamera.setText(MyApplication.getInstance().getMatchString(getResources(), R.string.camera));
        mBinding.tvGallery.setText(MyApplication.getInstance().getMatchString(getResources(), R.string.gallery));
        mBinding.tvCancel.setText(MyApplication.getInstance().getMatchString(getResources(), R.string.cancel));
    }

    @Override
    public void onDismiss(DialogInterface di) {
        // Runs on every dismissal, including those after a success; notifyCancelPickImage checks
        // mPickImageSuccess itself.
        notifyCancelPickImage();
        super.onDismiss(di);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result from the camera, gallery or crop just closes the dialog, and the
        // cancel callback then fires from onDismiss.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == mRequestCodeCamera) {
                // mCameraFile is kept in the saved state, so it survives a recreation while the
                // camera is open.
                if (mCameraFile == null) {
                    L.GL.logW("mCameraFile is null!!!");
                    UniversalToastUtil.showFailedIconToast(getStringResource(R.string.camera_failed));
                    dismiss();
                } else {
                    // On Q the MediaStore row need not keep the DATA it was given; the camera wrote
                    // where the row's own DATA points.
                    if (isAndroidQ && mCameraFileUri != null) {
                        try (Cursor cursor = requireActivity().getContentResolver().query(mCameraFileUri,
                                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                            if (cursor != null && cursor.moveToFirst()) {
                                mCameraFile = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                            }
                        }
                    }
                    // The crop result comes back here under mRequestCodeCrop, so the dialog stays
                    // open until cropping ends.
                    if (mCropEnable) {
                        startActivityForResult(ImageCropActivity.getStartIntent(getActivity(), mCameraFile.getAbsolutePath(), mOutputX, mOutputY, mRatioX, mRatioY, mIsCircle), mRequestCodeCrop);
                    } else {
                        // fresco 使用同名的 key 做为 cache key（即使 file 的内容已改变，使用相同的 uri 加载时会拿到 cache)
                        Fresco.getImagePipeline().evictFromCache(Uri.fromFile(mCameraFile));
                        L.GL.w("remove %s cache from fresco!!!", mCameraFile.getAbsolutePath());

                        // The path is the plain file path; on Q the content Uri is also kept as a
                        // string in androidQPath.
                        Image image = new Image();
                        image.setPath(mCameraFile.getAbsolutePath());
                        image.setName(mCameraFile.getName());
                        image.setSize(mCameraFile.length());
                        if (isAndroidQ) {
                            if (mCameraFileUri != null) {
                                image.setAndroidQPath(mCameraFileUri.toString());
                            }
                        }

                        List<Image> result = new ArrayList<>(1);
                        result.add(image);
                        notifyPickImagesSuccess(result);
                        dismiss();
                    }
                }
            } else if (requestCode == mRequestCodeGallery) {
                // The picker activity returns its selection under this key. A missing list becomes
                // empty and is still delivered as a success.
                List<Image> result = data.getParcelableArrayListExtra("extra_image_list");
                if (result == null) {
                    result = new ArrayList<>();
                }

                // Cropping only happens when exactly one image came back; with, say, three images
                // the list is delivered uncropped.
                boolean canCrop = mCropEnable && result.size() == 1;
                if (mCropEnable && !canCrop) {
                    L.GL.logW("Crop only support multiple image pick!!!");
                }

                if (canCrop) {
                    startActivityForResult(ImageCropActivity.getStartIntent(getActivity(), result.get(0).getPath(), mOutputX, mOutputY, mRatioX, mRatioY, mIsCircle), mRequestCodeCrop);
                } else {
                    notifyPickImagesSuccess(result);
                    dismiss();
                }
            } else if (requestCode == mRequestCodeCrop) {
                // The crop activity returns the path of its output file, and the Image is built
                // from that file, so its size is that of the cropped file.
                String path = data.getStringExtra("key_picture_croped_path");
                Image image = new Image();
                File file = new File(path);
                image.setPath(file.getAbsolutePath());
                image.setName(file.getName());
                image.setSize(file.length());

                List<Image> result = new ArrayList<>(1);
                result.add(image);
                notifyPickImagesSuccess(result);
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    /**
     * Marks success first, then delivers the list. With compression on (mMaxFileSize > 0), a
     * single CompressImageTask delivers to both listeners later, off the main thread. Otherwise
     * each listener gets the list right away. With neither listener present, nothing is delivered,
     * but the success flag is still set.
     */
    private void notifyPickImagesSuccess(List<Image> images) {
        mPickImageSuccess = true;

        Listener listener = getListener();
        TagListener tagListener = getTagListener();
        if (listener != null) {
            if (mMaxFileSize > 0) {
                new CompressImageTask(this).execute(images);
            } else {
                showImageListInfo(images);
                listener.onPickImagesSuccess(images);
            }
        }

        if (tagListener != null) {
            if (mMaxFileSize > 0) {
                // The task started for the listener above delivers to the tag listener too.
                if (listener == null) new CompressImageTask(this).execute(images);
            } else {
                showImageListInfo(images);
                tagListener.onPickImagesSuccess(mTag, images);
            }
        }
    }

    /**
     * Only a Listener that implements WithCancelListener is told; TagListener has no cancel
     * callback.
     */
    private void notifyCancelPickImage() {
        if (mPickImageSuccess) {
            // 已选中图片，无需通知取消
            return;
        }

        // 未选中图片，也未取消
        Listener listener = getListener();
        if (listener instanceof WithCancelListener) {
            ((WithCancelListener) listener).onCancelPickImageForAnyReason();
        }
    }

    /**
     * Debug output of each result's path and its formatted size.
     */
    private static void showImageListInfo(List<Image> images) {
        if (images != null) {
            for (Image image : images) {
                L.GL.d("result image: %s %s", image.getPath(), BitmapUtil.stringBitmapSize(image.getSize()));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back into onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }



    /**
     * File the camera writes to, set in sendOpenCameraIntent and kept across recreation through
     * the saved state.
     */
    private File mCameraFile;

    /**
     * Chooses between inserting a MediaStore row (Q and above) and creating a file served by
     * FileProvider or a file Uri.
     */
    private final boolean isAndroidQ = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;

    /**
     * The camera needs both camera and storage access, while the gallery needs storage alone.
     */
    private final String[] PERMISSIONS_CAMERA = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private final String[] PERMISSIONS_GALLERY = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * When storage access is missing it is requested, and on grant onPermissionsGranted calls
     * selectImage.
     */
    private void preSelectImage() {
        if (EasyPermissions.hasPermissions(getActivity(), PERMISSIONS_GALLERY)) {
            selectImage();
        } else {
            // Request one permission
            EasyPermissions.requestPermissions(this, getStringResource(R.string.app_need_permission),
                    REQUEST_PERMISSION_SDCARD, PERMISSIONS_GALLERY);
        }
    }

    /**
     * For example, mMaxSelectSize 9 starts the picker with mode 1 and limit 9, while
     * mMaxSelectSize 1 gives mode 0 and limit 1.
     */
    private void selectImage() {
        // 选择多张时为 1，否则为 0
        startActivityForResult(ImagePickerActivity.getStartIntent(getActivity(), mMaxSelectSize > 1 ? 1 : 0, mMaxSelectSize), mRequestCodeGallery);
    }
    private void openCamera() {
        if (EasyPermissions.hasPermissions(getActivity(), PERMISSIONS_CAMERA)) {
            sendOpenCameraIntent();
        } else {
            EasyPermissions.requestPermissions(this, getStringResource(R.string.app_need_permission),
                    REQUEST_PERMISSION_CAMERA, PERMISSIONS_CAMERA);
        }
    }

    /**
     * Picks the output Uri by SDK level. Q and above get a MediaStore content Uri. N through P get
     * a FileProvider Uri whose authority is the package name. Below N a plain file Uri is used.
     * The Uri is stored before launch so the result can find the photo. If the insert returns
     * null, the camera is not started and the dialog stays open.
     */
    private void sendOpenCameraIntent() {
        Activity activity = requireActivity();

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri photoUri;
        if (isAndroidQ) {
            photoUri = createImageUri(activity);
        } else {
            mCameraFile = createPhotoFile();

            // Below N a file Uri can be handed straight to the camera app.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                photoUri = Uri.fromFile(mCameraFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            } else {
                photoUri = FileProvider.getUriForFile(activity, activity.getPackageName(), mCameraFile);
            }
        }

        mCameraFileUri = photoUri;

        if (photoUri != null) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Lets the camera app write to the content Uri it is given.
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(cameraIntent, mRequestCodeCamera);
        }
    }

    /**
     * Creates an empty file named from the current millis plus "_camera.jpg" in the picker folder.
     * A creation failure is only printed, and the File is returned anyway.
     */
    private File createPhotoFile() {
        File file = new File(Constant.DIR_IMAGE_PICKER);
        // The result is ignored; this is a no-op when the folder already exists.
        file.mkdirs();

        String filePath = Constant.DIR_IMAGE_PICKER + File.separator + System.currentTimeMillis() + "_camera" + ".jpg";
        file = new File(filePath);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * Uri handed to the camera. On Q it is also used to re-read the row's DATA and is stored in
     * Image.androidQPath.
     */
    private Uri mCameraFileUri;
    /**
     * This also sets mCameraFile, which the camera result replaces with the DATA that the MediaStore
     * row keeps.
     */
    private Uri createImageUri(Context context) {
        File imageFile = createPhotoFile();

        mCameraFile = imageFile;

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());

        // Returns the content Uri of the new row in the external images collection, or null if the
        // insert fails.
        return context.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Setters return this for chaining and only affect launches made after the call.
     */
    public ImagePickerDialogFragment setRequestCodeCamera(int requestCode) {
        this.mRequestCodeCamera = requestCode;
        return this;
    }

    public ImagePickerDialogFragment setRequestCodeGallery(int requestCode) {
        this.mRequestCodeGallery = requestCode;
        return this;
    }

    public ImagePickerDialogFragment setRequestCodeCrop(int requestCode) {
        this.mRequestCodeCrop = requestCode;
        return this;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Launches only when every permission in the group was granted. For example, with camera
        // granted but storage denied, 1 is not equal to 2 and nothing happens.
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (perms.size() == PERMISSIONS_CAMERA.length) {
                sendOpenCameraIntent();
            }
        } else if (requestCode == REQUEST_PERMISSION_SDCARD) {
            if (perms.size() == PERMISSIONS_GALLERY.length) {
                selectImage();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Some permissions have been denied
    }

    /**
     * A listener set through setListener takes precedence over the host activity.
     */
    private Listener getListener() {
        if (mListener != null) {
            return mListener;
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof Listener) {
            return (Listener) activity;
        }

        return null;
    }

    private TagListener getTagListener() {
        if (mTagListener != null) {
            return mTagListener;
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof TagListener) {
            return  (TagListener) activity;
        }

        return null;
    }

    public ImagePickerDialogFragment setListener(Listener listener) {
        mListener = listener;
        return this;
    }

    public ImagePickerDialogFragment setTagListener(TagListener tagListener) {
        mTagListener = tagListener;
        return this;
    }

    /**
     * Receives the final list, which is compressed copies when compression is on.
     */
    public interface Listener {
        void onPickImagesSuccess(List<Image> images);
    }

    /**
     * Also receives mTag, so one host can tell several pickers apart.
     */
    public interface TagListener {
        void onPickImagesSuccess(String tag, List<Image> images);
    }

    /**
     * Called from onDismiss when the dialog closes without having delivered a result.
     */
    public interface WithCancelListener extends Listener {
        void onCancelPickImageForAnyReason();
    }

    @Override
    protected int onGetLayoutId() {
        return R.layout.common_dialogfragment_image_picker;
    }

    /**
     * Static and holding the fragment only weakly. onPreExecute copies the size limit, tag and
     * both listeners on the main thread, so onPostExecute can deliver without the fragment, which
     * is dismissed right after execute.
     */
    private static class CompressImageTask extends AsyncTask<List<Image>, Integer, List<Image>> {
        private WeakReference<ImagePickerDialogFragment> mWrFragment;
        private WeakReference<BaseActivity> mWrHostActivity;

        private int mMaxFileSize;
        private String mTag;
        private Listener mFragmentListener;
        private TagListener mTagListener;

        public CompressImageTask(ImagePickerDialogFragment fragment) {
            mWrFragment = new WeakReference<>(fragment);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // execute is called before dismiss, so the fragment is normally still reachable here.
            ImagePickerDialogFragment fragment = mWrFragment.get();
            if (fragment != null) {
                BaseActivity activity = (BaseActivity) fragment.getActivity();

                mWrHostActivity = new WeakReference<>(activity);

                mMaxFileSize = fragment.mMaxFileSize;
                mTag = fragment.mTag;
                mFragmentListener = fragment.getListener();
                mTagListener = fragment.getTagListener();
            }
        }

        @Override
        protected List<Image> doInBackground(List<Image>... params) {
            // The output keeps the input order, and each image is either replaced by a compressed
            // copy or passed through unchanged.
            List<Image> images = params[0];
            File compressedPhotoDir = new File(Constant.DIR_IMAGE_COMPRESSED);
            if (!compressedPhotoDir.exists()) {
                compressedPhotoDir.mkdirs();
            }
            List<Image> result = new ArrayList<>(images.size());

            for (Image image : images) {
                // 大于最大尺寸，执行压缩
                if (image.getSize() > mMaxFileSize) {
                    try {
                        ExifInterface exifInterface = new ExifInterface(image.getPath());
                        // Orientation is read before compressing, since the decoded bitmap saved
                        // to a new file has no EXIF. It is written back so viewers rotate the copy
                        // the same way.
                        int angle = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                        // A null bitmap, a failed save or an exception all fall back to adding the
                        // original image.
                        Bitmap bitmap = BitmapUtil.compress(MyApplication.getInstance(), image.getPath(), mMaxFileSize);
                        if (bitmap != null) {
                            // The output name is the image's index in the list and its source name,
                            // so images of the same name from different folders stay apart; a later
                            // pick reuses the file, which is why its Fresco cache entry is evicted.
                            File resizeFile = new File(Constant.DIR_IMAGE_COMPRESSED + File.separator + result.size() + "_" + image.getName());
                            boolean success = BitmapUtil.saveBitmap(bitmap, resizeFile.getAbsolutePath());
                            if (success) {
                                exifInterface = new ExifInterface(resizeFile.getAbsolutePath());
                                exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(angle));
                                exifInterface.saveAttributes();

                                // fresco 使用同名的 key 做为 cache key（即使 file 的内容已改变，使用相同的 uri 加载时会拿到 cache)
                                Fresco.getImagePipeline().evictFromCache(Uri.fromFile(resizeFile));

                                Image compressedImage = new Image();
                                compressedImage.setPath(resizeFile.getAbsolutePath());
                                compressedImage.setName(resizeFile.getName());
                                compressedImage.setSize(resizeFile.length());

                                result.add(compressedImage);
                            } else {
                                result.add(image);
                            }

                            // Frees the pixel memory now, since the bitmap is not needed once it
                            // has been saved.
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        } else {
                            result.add(image);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        L.GL.e(e);
                        result.add(image);
                    }
                } else {
                    result.add(image);
                }

            }

            return result;
        }

        @Override
        protected void onPostExecute(List<Image> images) {
            super.onPostExecute(images);

            showImageListInfo(images);
            if (mFragmentListener != null) {
                mFragmentListener.onPickImagesSuccess(images);
            }
            if (mTagListener != null) {
                mTagListener.onPickImagesSuccess(mTag, images);
            }
        }
    }
}
