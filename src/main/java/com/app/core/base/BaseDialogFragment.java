/*
 * Base for data-binding dialog fragments. The no-title style is set at creation, the layout comes
 * from onGetLayoutId, and a touch on the root view closes the dialog while the first child keeps
 * content touches from reaching the root. Each onStart applies the close-outside setting, then the
 * onSetStatus and onSetWindowFlag hooks. The resource getters return fixed fallbacks when there is
 * no live activity.
 */
package com.app.core.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.aaa.cop.R;
import com.jaltato.bar.SystemBar;

public abstract class BaseDialogFragment<B extends ViewDataBinding> extends DialogFragment {
    protected B mBinding;
    /**
     * Read in onStart and by the root touch listener, so set it through setCanCloseOutside before
     * the dialog starts.
     */
    protected boolean mCanCloseOutside = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, so it is called from onCreate.
        onSetStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the DialogFragment places the root view in its own
        // window.
        mBinding = DataBindingUtil.inflate(inflater, onGetLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both branches return false, so the touch keeps dispatching after dismiss.
                if (mCanCloseOutside) {
                    dismiss();
                    return false;
                }
                return false;
            }
        });
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            if (vg.getChildCount() > 0) {
                View child = vg.getChildAt(0);
                // The empty listener makes the child clickable, so touches on it are used up
                // there; other children get no such listener.
                child.setOnClickListener(v -> {
                    //消费内容区域的点击，避免触发外层的关闭
                });
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Runs on every start, so a later change to mCanCloseOutside takes effect at the next
        // onStart.
        dialog.setCancelable(mCanCloseOutside);
        dialog.setCanceledOnTouchOutside(mCanCloseOutside);
        onSetStatus();
        onSetWindowFlag();
    }

    protected boolean onNeedFullWidth() {
        return false;
    }

    protected void onSetWindowFlag() {
        Window window = getDialog().getWindow();
        if (null == window) {
            return;
        }

        /**
         * 设置Decor View有4个Side的padding为0，从而达到填满window的效果
         */
        window.getDecorView().setPadding(0, 0, 0, 0);

        int animations = getWindowAnimations();
        // A value of 0 or less keeps the window's current animations.
        if (animations > 0) {
            window.setWindowAnimations(animations);
        }
    }

    protected void onSetStatus() {
        Window window = getDialog().getWindow();
        if (null != window) {
            SystemBar.setColor(window, true,
                    android.R.color.transparent, false,
                    true, android.R.color.transparent, false);
        }
    }

    protected abstract int onGetLayoutId();

    protected int getWindowAnimations() {
        return R.style.DialogAnimation;
    }

    protected void onSetStyle() {
        setStyle(STYLE_NO_TITLE, onGetDialogStyle());
    }

    protected int onGetDialogStyle() {
        return R.style.DialogStyle;
    }

    public BaseDialogFragment setCanCloseOutside(boolean canCloseOutside) {
        mCanCloseOutside = canCloseOutside;
        // Returns this so calls can be chained when building the dialog.
        return this;
    }

    public String getStringResource(int resId) {
        Activity activity = getActivity();
        // With no activity or a finishing one, the getters return fallbacks: an empty string, 0f,
        // Color.WHITE or null.
        if (activity == null || activity.isFinishing()) {
            return "";
        }
        return activity.getResources().getString(resId);
    }

    public float getDimenResource(int resId) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return 0f;
        }
        return getResources().getDimension(resId);
    }

    public int getColorResource(int resId) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return Color.WHITE;
        }
        return getResources().getColor(resId);
    }

    public Drawable getDrawableResource(int resId) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return getResources().getDrawable(resId);
    }
}
