/*
 * Stateless static setters, each taking one view and one value to apply: size, visibility, text,
 * images, progress, checked state, password masking or a constraint ratio.
 */
package com.app.core;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class DataBindingAdapter {

    public static void setViewWidth(View view, int viewWidth) {
        // The view must already have layout params, or this line throws.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = viewWidth;
        // Writing the params back with setLayoutParams makes the view lay out again; only changing
        // the fields would not.
        view.setLayoutParams(layoutParams);
    }

    public static void setViewHeight(View view, int viewHeight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = viewHeight;
        view.setLayoutParams(layoutParams);
    }

    public static void setViewSize(View view, int viewSize) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = viewSize;
        layoutParams.height = viewSize;
        view.setLayoutParams(layoutParams);
    }

    public static void setViewSize(View view, float viewSize) {
        // The cast drops the fraction, so 48.7 becomes 48.
        setViewSize(view, (int) viewSize);
    }

    public static void setHtmlText(TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
    }

    public static void setPbMax(ProgressBar progressBar, int max) {
        progressBar.setMax(max);
    }

    public static void setPbProgress(ProgressBar progressBar, int progress) {
        // Negative values are raised to 0; values above the maximum are passed on unchanged.
        if (progress < 0) {
            progress = 0;
        }
        progressBar.setProgress(progress);
    }

    public static void setVEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setImgSrcRes(ImageView imageView, int res) {
        imageView.setImageResource(res);
    }

    public static void setImgSrc(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public static void setTVTextRes(TextView textView, int res) {
        textView.setText(res);
    }

    public static void setEtShowPassword(EditText editText, boolean showPassword) {
        // Without a transformation the text shows as typed; PasswordTransformationMethod masks
        // each character.
        if (showPassword) {
            editText.setTransformationMethod(null);
        } else {
            editText.setTransformationMethod(new PasswordTransformationMethod());
        }
        // Puts the cursor back at the end of the text after the display mode changes.
        editText.setSelection(editText.length());
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setCbChecked(CheckBox checkBox, boolean b) {
        checkBox.setChecked(b);
    }

    public static void setTxtDrawableLeft(TextView textView, Drawable left) {
        // All four compound drawables are replaced, so setting a left drawable clears any right
        // one, and setTxtDrawableRight likewise clears the left.
        textView.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
    }

    public static void setTxtDrawableRight(TextView textView, Drawable right) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
    }

    public static void setViewConstraintDimensionRatio(View view, String dimensionRatio) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only views inside a ConstraintLayout take the ratio; for any other parent the call does
        // nothing.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layoutParams;
            lp.dimensionRatio = dimensionRatio;
            view.setLayoutParams(lp);
        }
    }

    public static void setViewShowGone(View view, boolean show) {
        // GONE also frees the view's space in the layout, while setViewShowInvisible keeps that
        // space.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void setViewShowInvisible(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setViewBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
