/*
 * Lists the device's images in a three-column grid and returns the chosen ones to the caller.
 * onCreate reads the mode and limit from the start intent, loads every image into mImages in one
 * query, and then attaches the adapter. The adapter and onImageClick share mImages and mSelected:
 * a tap changes mSelected, and the tapped cell is redrawn from it. returnSelected is the only exit
 * that sets RESULT_OK.
 */
package com.app.core.imagepicker.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaa.cop.R;
import com.app.core.base.BaseActivity;
import com.app.core.imagepicker.model.Image;
import com.cop.android.databinding.IpkActivityImagepickerBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.image.fresco.FrescoUtil;
import com.lib.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery: the device's images from MediaStore, newest first. In mode 0 a tap returns that
 * image; in mode 1 taps tick up to maxSelectSize images and the title bar's right area returns
 * them. The result is a list of Image under "extra_image_list".
 */
public class ImagePickerActivity extends BaseActivity<IpkActivityImagepickerBinding> {

    private static final String KEY_MODE = "key_mode";
    private static final String KEY_MAX_SELECT_SIZE = "key_max_select_size";
    /**
     * Used for the grid's column count and for the thumbnail side, so the two always agree.
     */
    private static final int SPAN_COUNT = 3;

    private int mMode;
    private int mMaxSelectSize;
    /**
     * Filled once by queryImages before the adapter exists, and never changed afterwards.
     */
    private final List<Image> mImages = new ArrayList<>();
    /**
     * Holds the very instances found in mImages. Image does not override equals, so contains and
     * remove match by identity.
     */
    private final ArrayList<Image> mSelected = new ArrayList<>();

    /**
     * @param mode 0 picks one image with a tap, 1 ticks several
     */
    public static Intent getStartIntent(Activity activity, int mode, int maxSelectSize) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(KEY_MODE, mode);
        intent.putExtra(KEY_MAX_SELECT_SIZE, maxSelectSize);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMode = getIntent().getIntExtra(KEY_MODE, 0);
        // With no extra, one pick is allowed.
        mMaxSelectSize = getIntent().getIntExtra(KEY_MAX_SELECT_SIZE, 1);
        mBinding.title.setListener(this);
        if (mMode == 1) {
            // Only mode 1 needs a confirm button, because in mode 0 a tap returns right away.
            mBinding.title.setRightText(gs(R.string.done));
        }
        // Must run before the adapter is set, because getItemCount reads mImages.
        queryImages();
        mBinding.rv.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        // Each cell is a square of a third of the screen width, for example 1080 / 3 = 360 pixels.
        mBinding.rv.setAdapter(new ImageAdapter(ScreenUtil.getScreenWidth(this) / SPAN_COUNT));
    }

    private void queryImages() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};
        // try-with-resources closes the cursor; a null cursor is not closed, and the loop below
        // just skips it.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                Image image = new Image();
                // The column indexes follow the projection order: 0 _ID, 1 DATA, 2 DISPLAY_NAME, 3
                // SIZE.
                image.setPath(cursor.getString(1));
                image.setName(cursor.getString(2));
                image.setSize(cursor.getLong(3));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Builds the content Uri from the row's _ID. For an _ID of 42, the result is
                    // the external images Uri with "/42" appended.
                    image.setAndroidQPath(ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString());
                }
                mImages.add(image);
            }
        }
    }

    private void onImageClick(int position) {
        Image image = mImages.get(position);
        if (mMode == 0) {
            // Mode 0 returns the tapped image at once, without drawing a tick.
            mSelected.add(image);
            returnSelected();
            return;
        }
        if (mSelected.contains(image)) {
            mSelected.remove(image);
        } else if (mSelected.size() < mMaxSelectSize) {
            mSelected.add(image);
        }
        // Rebinds only the tapped cell, so its checkbox reflects mSelected again.
        mBinding.rv.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void onRightAreaClick() {
        // With nothing ticked, the tap does nothing and the screen stays open.
        if (!mSelected.isEmpty()) {
            returnSelected();
        }
    }

    private void returnSelected() {
        // The extra is read back as a list of Image through Image.CREATOR.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("extra_image_list", mSelected));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ipk_activity_imagepicker;
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {
        private final int mThumbnailSize;

        ImageAdapter(int thumbnailSize) {
            mThumbnailSize = thumbnailSize;
        }

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ipk_item_image, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            Image image = mImages.get(position);
            // Decodes the thumbnail at cell size instead of the full image.
            FrescoUtil.loadImage(holder.sdv, image.getPath(), mThumbnailSize, mThumbnailSize);
            holder.cb.setVisibility(mMode == 1 ? View.VISIBLE : View.GONE);
            // Taken from mSelected on every bind, because recycled holders would otherwise keep an
            // old tick.
            holder.cb.setChecked(mSelected.contains(image));
            // The position is read when the click happens, so the listener follows the holder if
            // items move.
            holder.itemView.setOnClickListener(v -> onImageClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }
    }

    private static class ImageHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView sdv;
        final CheckBox cb;

        ImageHolder(View itemView) {
            super(itemView);
            sdv = itemView.findViewById(R.id.sdv);
            cb = itemView.findViewById(R.id.cb);
        }
    }
}
