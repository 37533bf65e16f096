/*
 * Builds pager pages that each show one zoomable image from the list, loaded by Fresco from a
 * network URL or a local file path. instantiateItem inflates the layout the subclass supplies,
 * sets up the zoomable view with the current swipe-while-zoomed flag and a double-tap listener,
 * attaches a controller and adds the page. destroyItem detaches the controller before handing
 * removal to the base class. The flag is read only when a page is built, so changing it affects
 * pages created afterwards.
 */
package com.image.fresco.zoomable;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.lib.util.FileUtil;

import java.io.File;
import java.util.List;

public abstract class ZonmablePagerAdapter extends BaseZoomablePagerAdapter<String>{

    private Context mContext;
    private boolean mAllowSwipingWhileZoomed = true;
    /**
     * 图像视图Layout
     */
    private LayoutInflater mLayoutInflater;

    public ZonmablePagerAdapter(Context context, List<String> list){
        super(list);
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setAllowSwipingWhileZoomed(boolean allowSwipingWhileZoomed) {
        this.mAllowSwipingWhileZoomed = allowSwipingWhileZoomed;
    }
    public boolean allowsSwipingWhileZoomed() {
        return mAllowSwipingWhileZoomed;
    }

    public void toggleAllowSwipingWhileZoomed() {
        mAllowSwipingWhileZoomed = !mAllowSwipingWhileZoomed;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = mLayoutInflater.inflate(getPageResId(), null, false);
        ZoomableDraweeView imageView = view.findViewById(getZoomableDraweeViewResId());
        imageView.setAllowTouchInterceptionWhileZoomed(mAllowSwipingWhileZoomed);
        imageView.setIsLongpressEnabled(true);
        imageView.setTapListener(new DoubleTapGestureListener(mContext, imageView));

        // By default this is the list item itself; subclasses can override convertUrl to rewrite
        // it before loading.
        String url = convertUrl(position);
        // 网络地址直接解析，否则按本地文件处理
        Uri uri = FileUtil.isUrl(url) ? Uri.parse(url) : Uri.fromFile(new File(url));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true) //自动播放,加载GIF图片用
                .build();
        imageView.setController(controller);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root view of getPageResId()'s layout to be a FrameLayout.
        FrameLayout layout = (FrameLayout) object;
        ZoomableDraweeView imageView = layout.findViewById(getZoomableDraweeViewResId());
        imageView.setController(null);//高内存优化
        super.destroyItem(container, position, object);
    }

    /**
     * 转化URL
     */
    protected String convertUrl(int position){
        return getItem(position);
    }

    /**
     * 页面布局ResId
     */
    protected abstract int getPageResId();

    /**
     * 绑定ZoomableDraweeView ResId
     */
    protected abstract int getZoomableDraweeViewResId();

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
        // list or flag changes reach existing pages.
        return POSITION_NONE;
    }
}
