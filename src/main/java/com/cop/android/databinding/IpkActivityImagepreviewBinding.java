/*
 * Holds the preview screen's title bar, its pager of images and the text view for the index. All
 * three are looked up by id in the root view once, when the binding is made.
 */
package com.cop.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.aaa.cop.R;
import com.jaltato.customview.titlebar.TitleBar;

public class IpkActivityImagepreviewBinding extends ViewsBinding {
    public final TitleBar title;
    public final ViewPager vp;
    public final TextView tvIndex;

    public IpkActivityImagepreviewBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        vp = root.findViewById(R.id.vp);
        tvIndex = root.findViewById(R.id.tvIndex);
    }
}
