/*
 * Bottom-dialog variant that recolours the navigation bar with the app navigation colour instead
 * of leaving it transparent, and swaps in the bottom window animation.
 */
package com.app.core.base;

import android.view.Window;

import androidx.databinding.ViewDataBinding;

import com.aaa.cop.R;
import com.jaltato.bar.SystemBar;

public abstract class BaseBottomDialogFragment<B extends ViewDataBinding> extends BaseDialogFragment<B> {

    @Override
    protected void onSetStatus() {
        Window window = getDialog().getWindow();
        if (null != window) {
            SystemBar.setColor(window, true,
                    android.R.color.transparent, false,
                    true, R.color.navigationColor, true);
        }
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.DialogAnimationBottom;
    }
}
