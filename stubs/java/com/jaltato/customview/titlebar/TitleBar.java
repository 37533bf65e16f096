// Stand-in, in stubs/, for a library that no registry serves (see README.md).
package com.jaltato.customview.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the jaltato title bar view (not served by any registry): a bar with a left (back)
 * area, a centre title and a right area, each reporting its clicks to the Listener. The layout
 * gives the title and the right area's text (app:tb_title, app:tb_right_text); the right area
 * shows only with a text.
 */
public class TitleBar extends LinearLayout {

    private final TextView mLeft;
    private final TextView mTitle;
    private final TextView mRight;
    private Listener mListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        mLeft = addArea("<", 0, v -> mListener.onLeftAreaClick());
        mTitle = addArea(null, 1, v -> mListener.onCenterAreaClick());
        mRight = addArea(null, 0, v -> mListener.onRightAreaClick());
        TypedArray a = context.obtainStyledAttributes(attrs, com.aaa.cop.R.styleable.TitleBar);
        setTitle(a.getString(com.aaa.cop.R.styleable.TitleBar_tb_title));
        setRightText(a.getString(com.aaa.cop.R.styleable.TitleBar_tb_right_text));
        a.recycle();
    }

    private TextView addArea(String text, float weight, OnClickListener click) {
        TextView view = new TextView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setText(text);
        view.setOnClickListener(v -> {
            if (mListener != null) {
                click.onClick(v);
            }
        });
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setRightText(String text) {
        mRight.setText(text);
        mRight.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void onLeftAreaClick();

        void onCenterAreaClick();

        void onRightAreaClick();
    }
}
