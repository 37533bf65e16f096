/*
 * Holds the main screen's title bar and pick button. Each view is looked up once by id in the root
 * view when the binding is built.
 */
package com.cop.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.aaa.cop.R;
import com.jaltato.customview.titlebar.TitleBar;

public class ActivityMainBinding extends ViewsBinding {
    public final TitleBar title;
    public final Button btnPick;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        btnPick = root.findViewById(R.id.btnPick);
    }
}
