/*
 * Holds the three text views of the picker dialog, for camera, gallery and cancel. They are found
 * by id in the dialog's root view once, at construction.
 */
package com.cop.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.aaa.cop.R;

public class CommonDialogfragmentImagePickerBinding extends ViewsBinding {
    public final TextView tvCamera;
    public final TextView tvGallery;
    public final TextView tvCancel;

    public CommonDialogfragmentImagePickerBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvCamera = root.findViewById(R.id.tvCamera);
        tvGallery = root.findViewById(R.id.tvGallery);
        tvCancel = root.findViewById(R.id.tvCancel);
    }
}
