/*
 * Holds the crop screen's title bar and crop view. Both are looked up by id in the root view once,
 * and the fields stay fixed afterwards.
 */
package com.cop.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.aaa.cop.R;
import com.isseiaoki.simplecropview.CropImageView;
import com.jaltato.customview.titlebar.TitleBar;

public class IpkActivityImagecropBinding extends ViewsBinding {
    public final TitleBar title;
    public final CropImageView cropImageView;

    public IpkActivityImagecropBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        cropImageView = root.findViewById(R.id.cropImageView);
    }
}
