/*
 * Exercises BaseActivity behaviour through Robolectric, mostly on MainActivity: it hides the
 * keyboard when a touch lands outside the focused EditText, dismisses dialog fragments by tag,
 * reports keyboard visibility from decor-view height changes, closes from the title bar, switches
 * fragments by integer id and compares version strings. Each test builds its own activity, so no
 * state carries between tests. The nested Host and Page classes give switchFragment a minimal
 * activity and fragment to work on.
 */
package com.app.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.aaa.cop.R;
import com.app.MainActivity;
import com.cop.android.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** BaseActivity, fragment switching, compareVersion. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void touchOutsideFocusedEditTextHidesKeyboard() {
        // setup() drives the activity through create, start and resume, so the binding root is
        // attached before the EditText is added to it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText edit = new EditText(activity);
        ((LinearLayout) activity.getBinding().getRoot()).addView(edit);
        // Idling runs the pending layout, so the EditText has a real width, height and window
        // location for the touch coordinates below.
        ShadowLooper.idleMainLooper();
        edit.requestFocus();
        // The shadow's current focus is set directly, so getCurrentFocus returns the EditText
        // while the touch is handled.
        shadowOf(activity).setCurrentFocus(edit);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, 0);
        int[] at = new int[2];
        edit.getLocationInWindow(at);

        // The centre of the EditText is inside its bounds, so both focus and the soft input must
        // survive this touch.
        touch(activity, at[0] + edit.getWidth() / 2f, at[1] + edit.getHeight() / 2f);
        assertTrue(edit.hasFocus());
        assertTrue(shadowOf(imm).isSoftInputVisible());

        // The y value is 50 pixels below the EditText's bottom edge: with at[1] = 100 and a height
        // of 40 the touch lands at 190, outside the view, so focus must clear and the keyboard
        // must hide.
        touch(activity, at[0] + edit.getWidth() / 2f, at[1] + edit.getHeight() + 50);
        assertFalse(edit.hasFocus());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void titleBarDialogsAndKeyboardListener() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pick button shows the picker dialog under the tag "image_picker", which the second
        // dismissal below targets.
        activity.getBinding().btnPick.performClick();
        ShadowLooper.idleMainLooper();
        Fragment plain = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(plain, "plain").commitNow();
        // "plain" is an ordinary Fragment, and it must still be present after this call, as
        // asserted below; only the dialog is removed.
        activity.dismissDialogFragment("plain");
        activity.dismissDialogFragment("image_picker");
        // Idling lets the dismissal's fragment transaction run before the manager is queried.
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("image_picker"));
        assertSame(plain, activity.getSupportFragmentManager().findFragmentByTag("plain"));

        List<Boolean> shown = new ArrayList<>();
        activity.setKeyboardVisibilityListener(shown::add);
        View decor = activity.getWindow().getDecorView();
        int height = decor.getHeight();
        // A layout pass with no size change must not notify the listener.
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        // Doubling the height must give exactly one true, even though two layout passes follow,
        // and restoring it must give one false, so the list ends as [true, false].
        decor.layout(0, 0, decor.getWidth(), height * 2);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        decor.layout(0, 0, decor.getWidth(), height);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(Arrays.asList(true, false), shown);

        ((ViewGroup) activity.getBinding().title).getChildAt(0).performClick();
        // The title bar's first child must finish the activity when clicked.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchesFragmentsById() {
        // Host inflates the real main layout but puts its fragments into android.R.id.content.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Page first = new Page();
        Page second = new Page();
        Page late = new Page();
        // Switching to an id before anything is registered must do nothing and must not register
        // it.
        host.switchFragment(1);
        assertFalse(host.isFragmentContains(1));
        host.addFragment(1, first);
        host.addFragment(2, second);
        // A second registration under id 1 keeps the first fragment, so late is never added; a
        // null fragment under id 4 must be accepted without throwing.
        host.addFragment(1, late);
        host.addFragment(4, null);
        assertTrue(host.isFragmentContains(2));
        assertFalse(host.isFragmentContains(3));

        // Fragments are attached only when first switched to: first becomes visible while second
        // stays unadded.
        host.switchFragment(1);
        ShadowLooper.idleMainLooper();
        assertTrue(first.isVisible());
        assertFalse(second.isAdded());
        assertFalse(late.isAdded());

        // The previous fragment is hidden rather than removed.
        host.switchFragment(2);
        ShadowLooper.idleMainLooper();
        assertTrue(first.isHidden());
        assertTrue(second.isVisible());

        // Id 3 was never registered, so this switch leaves the current state unchanged.
        host.switchFragment(3);
        ShadowLooper.idleMainLooper();
        assertTrue(first.isHidden());
        assertTrue(second.isVisible());

        // Switching back shows the hidden first fragment again and hides second.
        host.switchFragment(1);
        ShadowLooper.idleMainLooper();
        assertTrue(first.isVisible());
        assertTrue(second.isHidden());
    }

    @Test
    public void comparesVersions() {
        // The activity is only created, not set up, before compareVersion is called.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        assertFalse(activity.compareVersion("v1.2", "V1.2"));
        assertTrue(activity.compareVersion("V1.2", "v1.3"));
        assertFalse(activity.compareVersion("1.2.0.0", "1.2"));
        assertFalse(activity.compareVersion("1.2", "1.2.0"));
        assertTrue(activity.compareVersion("1.2", "1.2.1"));
        assertTrue(activity.compareVersion("1.9", "1.10"));
    }

    private static void touch(MainActivity activity, float x, float y) {
        // Only ACTION_DOWN is sent, with window coordinates taken from getLocationInWindow.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /**
     * Minimal concrete BaseActivity that supplies just the layout and the fragment container.
     */
    public static class Host extends BaseActivity<ActivityMainBinding> {
        @Override
        protected int getLayoutId() {
            return R.layout.activity_main;
        }

        @Override
        protected int getContainerViewId() {
            return android.R.id.content;
        }
    }

    /**
     * A fragment whose view is a bare View, so it can be added, hidden and shown without a layout.
     */
    public static class Page extends BaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(getContext());
        }
    }
}
