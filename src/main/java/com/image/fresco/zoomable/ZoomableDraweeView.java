/*
 * Zooms and pans its image with one Matrix. zoomTo replaces the scale, a drag adds a translation,
 * and onDraw applies the matrix to the canvas. After every change, keepViewCovered shifts the
 * content so the view stays filled. onTouchEvent passes each event to the tap detector first, then
 * pans while zoomed. All state lives in mTransform and the last touch point.
 */
package com.image.fresco.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.view.GenericDraweeView;

/**
 * A drawee view that draws its image through a zoom matrix. Taps go to the tap listener; a drag
 * moves the zoomed image, and while zoomed the parent (a ViewPager) may not take the touches
 * unless interception is allowed.
 */
public class ZoomableDraweeView extends GenericDraweeView {

    /**
     * The only record of zoom and pan; isZoomed, drawing and dragging all read it.
     */
    private final Matrix mTransform = new Matrix();
    /**
     * A scratch array reused by getScaleFactor, so reading the scale allocates nothing.
     */
    private final float[] mValues = new float[9];
    private GestureDetector mTapDetector;
    private boolean mLongpressEnabled = true;
    private boolean mAllowTouchInterceptionWhileZoomed = true;
    /**
     * The previous event's position, from which each drag step is computed.
     */
    private float mLastX, mLastY;

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        mAllowTouchInterceptionWhileZoomed = allow;
    }

    public void setIsLongpressEnabled(boolean enabled) {
        mLongpressEnabled = enabled;
        // Before setTapListener runs there is no detector; the stored flag is applied once it is
        // created.
        if (mTapDetector != null) {
            mTapDetector.setIsLongpressEnabled(enabled);
        }
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener listener) {
        // Each call replaces the detector, and carries over the current long-press setting.
        mTapDetector = new GestureDetector(getContext(), listener);
        mTapDetector.setIsLongpressEnabled(mLongpressEnabled);
    }

    public float getScaleFactor() {
        mTransform.getValues(mValues);
        // Reads the x scale only; zoomTo always sets x and y alike, and translation does not
        // change scale.
        return mValues[Matrix.MSCALE_X];
    }

    public boolean isZoomed() {
        return getScaleFactor() > 1f;
    }

    /**
     * Zooms to scale around the view point (x, y); a scale of 1 shows the whole image again.
     */
    public void zoomTo(float scale, float x, float y) {
        // setScale replaces the whole matrix, so any earlier pan is discarded.
        mTransform.setScale(scale, scale, x, y);
        keepViewCovered();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring around the concat keeps the zoom from leaking into later drawing on
        // this canvas.
        int saveCount = canvas.save();
        canvas.concat(mTransform);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTapDetector != null) {
            // Every event goes to the tap detector, including drag moves, so it can tell taps
            // apart from drags.
            mTapDetector.onTouchEvent(event);
        }
        if (isZoomed()) {
            if (!mAllowTouchInterceptionWhileZoomed) {
                // Called on every event while zoomed, so the parent does not take over the drag in
                // the middle of the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Moves the content by the finger's step since the previous event. For example,
                // from x 100 to 130 it pans 30 pixels right.
                mTransform.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                keepViewCovered();
                invalidate();
            }
        }
        // Updated on every event, including ACTION_DOWN, so the first move is measured from where
        // the finger landed.
        mLastX = event.getX();
        mLastY = event.getY();
        // Returns true so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Moves the zoomed content back so that no empty edge shows inside the view.
     */
    private void keepViewCovered() {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        mTransform.mapRect(bounds);
        // Pulls a gap on the left back to 0, or else closes a gap on the right. For a 100-pixel
        // width at 2x, bounds 30..230 become 0..200, and -150..50 become -100..100.
        float dx = bounds.left > 0 ? -bounds.left : Math.max(0, getWidth() - bounds.right);
        float dy = bounds.top > 0 ? -bounds.top : Math.max(0, getHeight() - bounds.bottom);
        mTransform.postTranslate(dx, dy);
    }
}
