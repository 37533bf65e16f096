/*
 * Turns the gestures that ZoomableDraweeView's detector recognizes into zoom steps and callbacks.
 * A single tap reports a click and a long press reports a long click. A double tap toggles between
 * 1x and 2x around the tapped point, then reports the chosen scale.
 */
package com.image.fresco.zoomable;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The tap listener of a zoomable page: a double tap zooms in at the tapped point, or back out when
 * zoomed. Taps, long presses and double taps are reported to the context when it is a Callback.
 */
public class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

    private static final int DOUBLE_TAP_SCALE = 2;

    private final ZoomableDraweeView mView;
    private final Callback mCallback;

    public DoubleTapGestureListener(Context context, ZoomableDraweeView view) {
        mView = view;
        // The callback is only found through the context, so a host activity must implement
        // Callback. Otherwise all reports are skipped, though double-tap zoom still works.
        mCallback = context instanceof Callback ? (Callback) context : null;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (mCallback != null) {
            mCallback.onClick(mView);
        }
        // Returns true to mark the tap as handled, even when no callback is set.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (mCallback != null) {
            mCallback.onLongClick(mView);
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Toggles the zoom: when zoomed it goes back to 1, and otherwise it goes to 2.
        int scale = mView.isZoomed() ? 1 : DOUBLE_TAP_SCALE;
        mView.zoomTo(scale, e.getX(), e.getY());
        if (mCallback != null) {
            mCallback.onDoubleTapScale(scale);
        }
        return true;
    }

    public interface Callback {
        void onClick(ZoomableDraweeView imageView);

        void onLongClick(ZoomableDraweeView imageView);

        /**
         * @param scale the scale the double tap zoomed to, 1 when back out
         */
        void onDoubleTapScale(int scale);
    }
}
