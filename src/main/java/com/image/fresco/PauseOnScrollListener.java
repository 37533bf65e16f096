/*
 * Pauses Fresco's image pipeline while a list flings, and resumes it once the user is touching the
 * list or scrolling stops. One instance can serve both an AbsListView and a RecyclerView. Both
 * onScrollStateChanged overloads use the same mapping. They act on the single global pipeline, so
 * a pause holds back image loads everywhere in the app, not only in this list.
 */
package com.image.fresco;

import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 滑动暂停或继续加载图片
 */
public class PauseOnScrollListener extends RecyclerView.OnScrollListener implements AbsListView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                imageResume();
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                imageResume();
                break;
            case SCROLL_STATE_FLING:
                imagePause();
                break;
            default: {
                break;
            }
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView view, int scrollState) {
        // RecyclerView's idle, dragging and settling states share the numeric values of these
        // AbsListView constants, so settling pauses loads.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                imageResume();
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                imageResume();
                break;
            case SCROLL_STATE_FLING:
                imagePause();
                break;
            default: {
                break;
            }
        }
    }

    /**
     * Scroll position changes need no action; only state changes matter.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void imagePause() {
        Fresco.getImagePipeline().pause();
    }

    private void imageResume() {
        Fresco.getImagePipeline().resume();
    }
}
