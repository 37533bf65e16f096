/*
 * Abstract ViewPager adapter backed by a list of items, one page per item. isViewFromObject
 * compares by identity, so a subclass's instantiateItem must return the very view it adds to the
 * container for destroyItem to remove it.
 */
package com.image.fresco.zoomable;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class BaseZoomablePagerAdapter<T> extends PagerAdapter {

    private List<T> mTs;

    public BaseZoomablePagerAdapter(List<T> ts) {
        this.mTs = ts;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mTs == null ? 0 : mTs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return mTs.get(position);
    }

    /**
     * Only swaps the list; notifyDataSetChanged must follow for the pager to refresh.
     */
    public void setTs(List<T> ts) {
        this.mTs = ts;
    }
}
