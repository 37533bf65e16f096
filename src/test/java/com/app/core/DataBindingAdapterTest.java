/*
 * Checks each view setter of DataBindingAdapter by calling it directly on real views and reading
 * the resulting view state.
 */
package com.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The view setters of com.app.core.DataBindingAdapter. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void setsSizesAndConstraintRatio() {
        View view = new View(context);
        // Layout params are given first, because the results are read back through
        // getLayoutParams.
        view.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        DataBindingAdapter.setViewWidth(view, 10);
        DataBindingAdapter.setViewHeight(view, 20);
        assertEquals(10, view.getLayoutParams().width);
        assertEquals(20, view.getLayoutParams().height);
        // A float size is truncated, not rounded: 12.7 becomes 12 for both sides.
        DataBindingAdapter.setViewSize(view, 12.7f);
        assertEquals(12, view.getLayoutParams().width);
        assertEquals(12, view.getLayoutParams().height);

        ConstraintLayout parent = new ConstraintLayout(context);
        View child = new View(context);
        parent.addView(child);
        // As a child of a ConstraintLayout, the view holds ConstraintLayout.LayoutParams, so the
        // ratio can be set.
        DataBindingAdapter.setViewConstraintDimensionRatio(child, "16:9");
        assertEquals("16:9", ((ConstraintLayout.LayoutParams) child.getLayoutParams()).dimensionRatio);

        FrameLayout frame = new FrameLayout(context);
        View other = new View(context);
        frame.addView(other);
        ViewGroup.LayoutParams before = other.getLayoutParams();
        DataBindingAdapter.setViewConstraintDimensionRatio(other, "16:9");
        // Under a parent that is not a ConstraintLayout, the same params object remains in place.
        assertSame(before, other.getLayoutParams());
    }

    @Test
    public void passwordToggleKeepsCaretAtEnd() {
        EditText editText = new EditText(context);
        editText.setText("secret");
        editText.setSelection(0);
        // Hides the text, and the caret moves from 0 to the end of the 6 characters.
        DataBindingAdapter.setEtShowPassword(editText, false);
        assertTrue(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(6, editText.getSelectionStart());

        // The caret is moved off the end again, so the next check proves the setter moves it back.
        editText.setSelection(2);
        DataBindingAdapter.setEtShowPassword(editText, true);
        // A null transformation method shows the text as plain characters.
        assertNull(editText.getTransformationMethod());
        assertEquals(6, editText.getSelectionStart());
        assertEquals(6, editText.getSelectionEnd());
    }

    @Test
    public void setsProgressVisibilityAndState() {
        // Uses the horizontal style, because a determinate bar is needed for max and progress to
        // hold values.
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        DataBindingAdapter.setPbMax(bar, 50);
        DataBindingAdapter.setPbProgress(bar, 30);
        assertEquals(50, bar.getMax());
        assertEquals(30, bar.getProgress());
        // A negative progress is expected to end as 0.
        DataBindingAdapter.setPbProgress(bar, -5);
        assertEquals(0, bar.getProgress());

        View view = new View(context);
        // Hiding through setViewShowGone gives GONE, while setViewShowInvisible gives INVISIBLE;
        // both show as VISIBLE.
        DataBindingAdapter.setViewShowGone(view, false);
        assertEquals(View.GONE, view.getVisibility());
        DataBindingAdapter.setViewShowGone(view, true);
        assertEquals(View.VISIBLE, view.getVisibility());
        DataBindingAdapter.setViewShowInvisible(view, false);
        assertEquals(View.INVISIBLE, view.getVisibility());
        DataBindingAdapter.setViewShowInvisible(view, true);
        assertEquals(View.VISIBLE, view.getVisibility());

        DataBindingAdapter.setVEnabled(view, false);
        DataBindingAdapter.setSelected(view, true);
        assertFalse(view.isEnabled());
        assertTrue(view.isSelected());
        CheckBox checkBox = new CheckBox(context);
        DataBindingAdapter.setCbChecked(checkBox, true);
        assertTrue(checkBox.isChecked());
    }

    @Test
    public void setsTextAndCompoundDrawables() {
        TextView textView = new TextView(context);
        // The HTML is parsed into styled text, not shown as markup.
        DataBindingAdapter.setHtmlText(textView, "<b>Hi</b> there");
        CharSequence text = textView.getText();
        assertEquals("Hi there", text.toString());
        StyleSpan[] spans = ((Spanned) text).getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, ((Spanned) text).getSpanStart(spans[0]));
        // The bold span covers only "Hi", from 0 to 2.
        assertEquals(2, ((Spanned) text).getSpanEnd(spans[0]));

        Drawable left = new ColorDrawable();
        Drawable right = new ColorDrawable();
        DataBindingAdapter.setTxtDrawableLeft(textView, left);
        assertSame(left, textView.getCompoundDrawables()[0]);
        // Index 0 is left and 2 is right; setting one side clears the other.
        DataBindingAdapter.setTxtDrawableRight(textView, right);
        assertNull(textView.getCompoundDrawables()[0]);
        assertSame(right, textView.getCompoundDrawables()[2]);
        // Setting left again clears the right drawable, so at most one of the two ever stays set.
        DataBindingAdapter.setTxtDrawableLeft(textView, left);
        assertSame(left, textView.getCompoundDrawables()[0]);
        assertNull(textView.getCompoundDrawables()[2]);
    }
}
