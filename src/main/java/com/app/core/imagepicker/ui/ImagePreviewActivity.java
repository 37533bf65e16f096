/*
 * A full-screen pager shows a list of Image objects by their file paths, with an optional title
 * and an "n/total" counter. Callers start it through startActivity with the list, and it always
 * opens at index 0. On recreation the title, list and current page come back from the saved state
 * under the same keys as the extras. The adapter only receives path strings, and the zoom
 * callbacks do nothing.
 */
package com.app.core.imagepicker.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.aaa.cop.R;
import com.app.core.base.BaseActivity;
import com.app.core.imagepicker.model.Image;
import com.cop.android.databinding.IpkActivityImagepreviewBinding;
import com.image.fresco.zoomable.DoubleTapGestureListener;
import com.image.fresco.zoomable.ZonmablePagerAdapter;
import com.image.fresco.zoomable.ZoomableDraweeView;
import com.jaltato.bar.SystemBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览页面
 */
public class ImagePreviewActivity extends BaseActivity<IpkActivityImagepreviewBinding> implements DoubleTapGestureListener.Callback {
    /**
     * The same keys serve the intent extras and the saved state, so onCreate reads either one.
     */
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_IMAGE_LIST = "key_image_url_list";
    private static final String KEY_DEFAULT_INDEX = "key_default_index";


    private String mTitle;
    private ArrayList<Image> mImageList;
    private int mIndex;

    private ImagePagerAdapter mAdapter;

    /**
     * An empty title hides the title bar.
     */
    public static void startActivity(Activity activity, ArrayList<Image> images) {
        startActivity(activity, "", images);
    }

    public static void startActivity(Activity activity, String title, ArrayList<Image> images) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IMAGE_LIST, images);
        // Launches always open the first image; after recreation the saved index is used instead.
        intent.putExtra(KEY_DEFAULT_INDEX, 0);
        activity.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, mTitle);
        outState.putParcelableArrayList(KEY_IMAGE_LIST, mImageList);
        outState.putInt(KEY_DEFAULT_INDEX, mIndex);
    }

    @Override
    public void onSetStatusBarColor() {
        SystemBar.setColor(getWindow(), true, android.R.color.transparent, true, true, android.R.color.black, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        mTitle = bundle.getString(KEY_TITLE);
        mImageList = bundle.getParcelableArrayList(KEY_IMAGE_LIST);
        mIndex = bundle.getInt(KEY_DEFAULT_INDEX);

        // With no title the bar is hidden and the status bar's light setting is switched off.
        mBinding.title.setVisibility(!TextUtils.isEmpty(mTitle) ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(mTitle)) {
            SystemBar.setStatusLight(getWindow(), false);
        }

        mBinding.title.setTitle(mTitle);
        mBinding.title.setListener(this);

        // The adapter only receives each image's path.
        List<String> urlList = new ArrayList<>();
        for (Image image : mImageList) {
            urlList.add(image.getPath());
        }
        // The counter is hidden for an empty list, and the page is only set when there is at least
        // one.
        mBinding.tvIndex.setVisibility(mImageList.size() > 0 ? View.VISIBLE : View.GONE);
        mAdapter = new ImagePagerAdapter(this, urlList);

        mBinding.vp.setAdapter(mAdapter);
        // Keeps two pages on each side of the current one loaded.
        mBinding.vp.setOffscreenPageLimit(2);
        mBinding.vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tracking the page here lets onSaveInstanceState restore the page the user was
                // on.
                mIndex = position;
                // Shown 1-based: position 2 of 5 pages reads "3/5".
                mBinding.tvIndex.setText(position + 1 + "/" + mAdapter.getCount());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        if (mAdapter.getCount() > 0) {
            mBinding.vp.setCurrentItem(mIndex);
            mBinding.tvIndex.setText(mIndex + 1 + "/" + mAdapter.getCount());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ipk_activity_imagepreview;
    }
    /**
     * Tap, long-press and double-tap callbacks are left empty, so these gestures trigger nothing
     * in this activity.
     */
    @Override
    public void onClick(ZoomableDraweeView imageView) {
    }

    @Override
    public void onLongClick(ZoomableDraweeView imageView) {
    }

    @Override
    public void onDoubleTapScale(int scale) {
    }

    /**
     * Each page inflates ipk_item_picture and loads the path at its position into the zoomable
     * view with that id.
     */
    private static class ImagePagerAdapter extends ZonmablePagerAdapter {

        public ImagePagerAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        protected int getPageResId() {
            return R.layout.ipk_item_picture;
        }

        @Override
        protected int getZoomableDraweeViewResId() {
            return R.id.zoomableView;
        }

        @Override
        protected String convertUrl(int aPosition) {
            return getItem(aPosition);
        }
    }

}
