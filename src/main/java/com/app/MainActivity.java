/*
 * Opens the app's flow. onCreate connects the title bar to this activity and makes the pick button
 * show the image picker dialog under the tag "image_picker", which is the tag the tests use to
 * find it. When the dialog reports the picked images, they go straight to the preview screen.
 */
package com.app;

import android.os.Bundle;

import com.aaa.cop.R;
import com.app.core.base.BaseActivity;
import com.app.core.imagepicker.model.Image;
import com.app.core.imagepicker.ui.ImagePickerDialogFragment;
import com.app.core.imagepicker.ui.ImagePreviewActivity;
import com.cop.android.databinding.ActivityMainBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: its button opens the image picker, and the picked images open in the preview.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements ImagePickerDialogFragment.Listener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.title.setListener(this);
        mBinding.btnPick.setOnClickListener(v ->
                ImagePickerDialogFragment.createInstance().show(getSupportFragmentManager(), "image_picker"));
    }

    @Override
    public void onPickImagesSuccess(List<Image> images) {
        // The images are copied into a new ArrayList, so the preview's list is separate from the
        // one the dialog passed in.
        ImagePreviewActivity.startActivity(this, new ArrayList<>(images));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
