/*
 * Base for data-binding activities: it inflates the subclass layout, logs each lifecycle callback
 * under a "[life]" tag, and records whether state was saved since the last start. Fragments are
 * registered by id with addFragment, then switchFragment shows one inside the container from
 * getContainerViewId after hiding the visible ones. Touches outside the focused EditText hide the
 * soft keyboard, a layout listener reports keyboard visibility from window height, and
 * compareVersion orders dotted version strings.
 */
package com.app.core.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jaltato.customview.titlebar.TitleBar;
import com.jaltato.l.L;

import java.util.Map;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements TitleBar.Listener {

    private final String TAG = "[life]";
    /**
     * Created lazily by addFragment, so it is null until the first registration, and every reader
     * checks for that.
     */
    private Map<Long, BaseFragment> mFragmentMap;
    protected B mBinding;

    //判断saveInstanceState是否执行完毕
    private boolean mSavedInstanceStateDone;

    public B getBinding() {
        return mBinding;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        L.GL.v(getLogTag());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        L.GL.v(getLogTag());
    }

    private String getLogTag() {
        return TAG + getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the binding exists, so overrides must not touch
        // mBinding.
        onSetStatusBarColor();
        super.onCreate(savedInstanceState);
        L.GL.v(getLogTag());

        // The layout from getLayoutId becomes the content view; mBinding stays null until here.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        L.GL.v(getLogTag());
        // Stays true from this save until the next onStart, and isSavedInstanceStateDone reports
        // it.
        mSavedInstanceStateDone = true;
    }

    /**
     * 子类重写此方法，配置状态栏颜色等
     */
    public void onSetStatusBarColor() {
        L.GL.v(getLogTag());
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        L.GL.v(getLogTag());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.GL.v(getLogTag());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        L.GL.v(getLogTag());
    }

    @Override
    protected void onStart() {
        super.onStart();
        L.GL.v(getLogTag());
        mSavedInstanceStateDone = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        L.GL.v(getLogTag());
    }

    @Override
    protected void onPause() {
        super.onPause();
        L.GL.v(getLogTag());
    }

    @Override
    protected void onStop() {
        super.onStop();
        L.GL.v(getLogTag());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.GL.v(getLogTag());
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        L.GL.v(getLogTag());
    }

    /**
     * showFragment
     *
     * @param fid 要显示的子fragment的id
     */
    public void switchFragment(long fid) {

        // Nothing has been registered yet, so there is nothing to show.
        if (mFragmentMap == null || mFragmentMap.isEmpty()) {
            // 只有为null和isEmpty()时走这里
            return;
        }

        BaseFragment show = mFragmentMap.get(fid);
        if (show == null) {
            L.GL.e("no fragment for id %d", fid);
            return;
        }
        //做重叠显隐
        hideFragmentExcept(fid);
        // The hides were committed in their own transaction; this second one adds and shows the
        // target.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added to the container only on its first show; later calls just show it
        // again.
        if (!show.isAdded()) {
            L.GL.d("addCommonParams fragment %s", show.getClass().getSimpleName());
            transaction.add(getContainerViewId(), show);
        }
        L.GL.d("show fragment %s", show.getClass().getSimpleName());
        transaction.show(show);
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but the change may be
        // missing when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    public void addFragment(long id, BaseFragment f) {
        if (mFragmentMap == null) {
            mFragmentMap = new ArrayMap<>();
        }
        // A duplicate id keeps the first fragment and only logs a warning; a key that maps to null
        // can still be filled.
        if (mFragmentMap.containsKey(id) && mFragmentMap.get(id) != null) {
            L.GL.w("碎片%d已经存在", id);
            return;
        }
        mFragmentMap.put(id, f);
    }

    /**
     * 标识当前已存在的id
     *
     * @param id
     * @return true:存在
     */
    public boolean isFragmentContains(long id) {
        // A key that maps to null still counts as present.
        return mFragmentMap != null && !mFragmentMap.isEmpty() && mFragmentMap.containsKey(id);
    }

    /**
     * 隐藏除fid以外的所有fragment
     *
     * @param fid
     */
    private void hideFragmentExcept(long fid) {
        if (mFragmentMap == null || mFragmentMap.isEmpty()) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Map.Entry<Long, BaseFragment> next : mFragmentMap.entrySet()) {
            // The Long key is unboxed, so the ids are compared by value.
            if (next.getKey() == fid) {
                continue;
            }
            BaseFragment fragment = next.getValue();
            // Only visible fragments are hidden; null entries are skipped.
            if (fragment != null && fragment.isVisible()) {
                L.GL.d("hide fragment %s", fragment.getClass().getSimpleName());
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    private void removeAllFragments() {
        if (mFragmentMap == null || mFragmentMap.isEmpty()) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment f : mFragmentMap.values()) {
            if (f != null) {
                ft.remove(f);
            }
        }
        ft.commitAllowingStateLoss();
        // The map is cleared after the remove is queued, so switchFragment returns early until
        // fragments are added again.
        mFragmentMap.clear();
        L.GL.d("%s:remove all fragments finished.", getLogTag());
    }

    protected void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        // Uses the first child of the content frame, so this must be called after onCreate has set
        // the layout.
        final View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int defaultKeyboardHeightDP = 100;
            // The threshold is 100 dp, or 148 dp from Lollipop on.
            private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
            private final Rect rect = new Rect();

            private boolean alreadyOpen;

            @Override
            public void onGlobalLayout() {
                // Converted to pixels on every layout; at density 3, 148 dp gives 444 px.
                int keyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                parentView.getWindowVisibleDisplayFrame(rect);
                // Window height minus the visible frame: a root of 2000 px with 1200 px visible
                // gives 800, which is at least 444, so the keyboard counts as shown.
                int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff >= keyboardHeight;
                L.GL.d("heightDiff[%d], estimatedKeyboardHeight[%d]", heightDiff, keyboardHeight);

                // The listener is called only when the state changes; alreadyOpen starts false, so
                // the first call comes only when the keyboard opens.
                if (isShown == alreadyOpen) {
                    L.GL.i("Ignoring global layout change...");
                    return;
                }
                alreadyOpen = isShown;
                onKeyboardVisibilityListener.onVisibilityChanged(isShown);
            }
        });
    }

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    @Override
    public void onLeftAreaClick() {
        // A click on the left title-bar area closes the activity.
        finish();
    }

    @Override
    public void onCenterAreaClick() {

    }

    @Override
    public void onRightAreaClick() {

    }

    protected abstract int getLayoutId();

    /**
     * @param resId string ID
     * @return 返回string资源
     */
    protected String gs(int resId) {
        return getResources().getString(resId);
    }

    /**
     * 点击输入框以外区域时隐藏输入法
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so a gesture hides the keyboard once, at its start.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                view.clearFocus();
                hideKeyboard(view.getWindowToken());
                // Hook for subclasses; it runs after the focus has been cleared and the keyboard
                // hidden.
                hideKeyBoardEvent();
                //在输入框隐藏时的处理操作
            }
        }
        // An exception from normal dispatch is caught, and the event is reported as not handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断触摸点是否落在当前获得焦点的输入框之外
     *
     * @param v
     * @param event
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The edges are strict, so a touch exactly on the EditText border counts as outside
            // and hides the keyboard.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hideKeyBoardEvent() {

    }

    /**
     * 比较版本号大小
     *
     * @param version1
     * @param version2
     * @return false: version1 >= version2
     * true： version1 < version2
     */
    public boolean compareVersion(String version1, String version2) {
        //去除v,V
        if (version1.toLowerCase().contains("v")) {
            // Both cases are removed, so "V1.2" and "v1.2" both become "1.2".
            version1 = version1.replace("v", "").replace("V", "");
        }
        if (version2.toLowerCase().contains("v")) {
            version2 = version2.replace("v", "").replace("V", "");
        }
        if (version1.equals(version2)) {
            return false;
        }
        // Parts are split on dots; a part that is not a number makes Integer.parseInt throw
        // NumberFormatException.
        String[] arr1 = version1.split("\\.");
        String[] arr2 = version2.split("\\.");
        int idx = 0;
        int minLen = Math.min(arr1.length, arr2.length);// 取较小的长度
        int diff = 0;
        //逐段比较
        while (idx < minLen
                && (diff = Integer.parseInt(arr1[idx])
                - Integer.parseInt(arr2[idx])) == 0) {
            // The loop stops at the first part that differs, with diff holding version1 minus
            // version2 there: "1.2.10" against "1.2.9" stops at index 2 with diff 1 and returns
            // false.
            ++idx;
        }
        // 如果已经分出大小，则直接返回，如果未分出大小，则再比较位数，有子版本的为大；
        if (diff == 0) {
            for (int i = idx; i < arr1.length; i++) {
                if (Integer.parseInt(arr1[i]) > 0) {
                    return false;
                }
            }
            for (int i = idx; i < arr2.length; i++) {
                if (Integer.parseInt(arr2[i]) > 0) {
                    return true;
                }
            }
            return false;
        } else {
            // A negative diff means version1 is lower, so the result is true.
            return diff > 0 ? false : true;
        }
    }

    public boolean isSavedInstanceStateDone() {
        return mSavedInstanceStateDone;
    }

    public String getStringResource(int resId) {
        return getResources().getString(resId);
    }

    public float getDimenResource(int resId) {
        return getResources().getDimension(resId);
    }

    public int getColorResource(int resId) {
        return getResources().getColor(resId);
    }

    public Drawable getDrawableResource(int resId) {
        return getResources().getDrawable(resId);
    }

    protected void dismissDialogFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // A missing tag, or a fragment that is not a DialogFragment, is ignored.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    public void onShowSystemNotice() {
    }

    private void showUpdateDialog(String versionInfo, String fileSize, String link, boolean isForce) {

    }

    public void checkUpdate(boolean auto) {
    }

    protected int getContainerViewId() {
        // Used by switchFragment as the container for added fragments; subclasses that show
        // fragments return their real container id.
        return 0;
    }
}
