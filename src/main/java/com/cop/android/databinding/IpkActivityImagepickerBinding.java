/*
 * Holds the picker screen's title bar and image grid. ImagePickerActivity reads them as
 * mBinding.title and mBinding.rv after the layout is built.
 */
package com.cop.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.aaa.cop.R;
import com.jaltato.customview.titlebar.TitleBar;

public class IpkActivityImagepickerBinding extends ViewsBinding {
    public final TitleBar title;
    public final RecyclerView rv;

    public IpkActivityImagepickerBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        rv = root.findViewById(R.id.rv);
    }
}
