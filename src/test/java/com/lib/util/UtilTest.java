/*
 * Tests Util's helpers under Robolectric: click throttling, the keyboard, the clipboard, media
 * scanner broadcasts, input checks, list and array conversions, dialing, URL parameters, screen
 * density and size formatting. Checks on system services go through Robolectric shadows.
 */
package com.lib.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.aaa.cop.R;
import com.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The helpers of com.lib.util.Util. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void detectsFastClicks() {
        // A first click is not fast, and a repeat of the same id within the window is. The click
        // after a fast one starts fresh. A click on id 7002, with the default window, displaces
        // 7001, so the next 7001 is not fast, which shows a single last-click record. A window of
        // 0 never counts as fast.
        assertFalse(Util.isFastClick(7001, 60_000));
        assertTrue(Util.isFastClick(7001, 60_000));
        assertFalse(Util.isFastClick(7001, 60_000));
        assertFalse(Util.isFastClick(7002));
        assertFalse(Util.isFastClick(7001, 60_000));
        assertFalse(Util.isFastClick(7001, 0));
    }

    @Test
    public void closesKeyboardOfFocusedView() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View view = activity.findViewById(R.id.btnPick);
        // Robolectric has no focus by itself, so it is set here; closeKeybord hides the keyboard
        // of the focused view.
        shadowOf(activity).setCurrentFocus(view);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
        Util.closeKeybord(activity);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void copiesToClipboardAndBroadcastsFolderUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        Util.copyToClipboard(app, "hello");
        // Empty text leaves the earlier clip in place, so "hello" is still read back.
        Util.copyToClipboard(app, "");
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        File folder = new File(app.getCacheDir(), "pics");
        Util.notifyFolderUpdate(app, folder);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last broadcast is checked, because other broadcasts may be in the list ahead of
        // it.
        Intent intent = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, intent.getAction());
        assertEquals(Uri.fromFile(folder), intent.getData());
    }

    @Test
    public void checksEmailsNumbersAndPasswords() {
        // The check accepts plus signs, subdomains and a bracketed IP literal, and rejects a
        // domain without a dot and null.
        assertTrue(Util.isEmailNew("a.b+c@mail.example.com"));
        assertTrue(Util.isEmailNew("a@[1.2.3.4]"));
        assertFalse(Util.isEmailNew("a@b"));
        assertFalse(Util.isEmailNew(null));

        // Only digits count, and leading zeros are allowed.
        assertTrue(Util.isNumeric("0123"));
        assertFalse(Util.isNumeric("12a"));

        // The password may be neither all digits nor all letters; letters with digits, or any
        // symbol, pass. "12#" passes with three characters, so no minimum length of six is
        // enforced.
        assertFalse(Util.isBusinessPasswordValid("123456"));
        assertFalse(Util.isBusinessPasswordValid("abcdef"));
        assertTrue(Util.isBusinessPasswordValid("abc123"));
        assertTrue(Util.isBusinessPasswordValid("abc!"));
        assertTrue(Util.isBusinessPasswordValid("12#"));

        // The result is the MD5 digest of "abc" as 32 lowercase hex digits.
        assertEquals("9098b617171e5464c43a69093fed6963", Util.encryPassword("abc"));
    }

    @Test
    public void convertsLists() {
        // Null or empty input gives an empty list or a zero-length array, never null.
        assertEquals(Arrays.asList("1", "2"), Util.convertListIntToString(Arrays.asList(1, 2)));
        assertTrue(Util.convertListIntToString(null).isEmpty());
        assertEquals(Arrays.asList("3"), Util.convertListLongToString(Arrays.asList(3L)));
        assertTrue(Util.convertListLongToString(Arrays.<Long>asList()).isEmpty());
        assertEquals(Arrays.asList(4L, 5L), Util.boxedLongArray(new long[] {4, 5}));
        assertTrue(Util.boxedLongArray(null).isEmpty());
        assertArrayEquals(new long[] {6, 7}, Util.unBoxedLongArray(new Long[] {6L, 7L}));
        assertArrayEquals(new long[0], Util.unBoxedLongArray(null));
        assertArrayEquals(new long[] {8, 9}, Util.unBoxedLongList(Arrays.asList(8L, 9L)));
        assertArrayEquals(new long[0], Util.unBoxedLongList(null));
    }

    @Test
    public void callPhoneOpensDialer() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // An empty number starts no activity at all.
        Util.callPhone(activity, "");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A dial intent is used rather than a call, and the number stays raw, plus sign and space
        // included, as the tel URI's scheme-specific part.
        Util.callPhone(activity, "+62 812");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel", intent.getData().getScheme());
        assertEquals("+62 812", intent.getData().getSchemeSpecificPart());
    }

    @Test
    public void addsParameterToUrl() {
        // An empty URL or key returns the URL unchanged. A key already present keeps its old
        // value, so k=1 is not changed to 2. Otherwise "?" is added when there is none, nothing
        // extra follows a bare trailing "?", and "&" follows existing parameters.
        assertEquals("", Util.addParameterToUrl("", "k", "v"));
        assertEquals("http://a.com", Util.addParameterToUrl("http://a.com", "", "v"));
        assertEquals("http://a.com?k=1", Util.addParameterToUrl("http://a.com?k=1", "k", "2"));
        assertEquals("http://a.com?k=v", Util.addParameterToUrl("http://a.com", "k", "v"));
        assertEquals("http://a.com?k=v", Util.addParameterToUrl("http://a.com?", "k", "v"));
        assertEquals("http://a.com?a=1&k=v", Util.addParameterToUrl("http://a.com?a=1", "k", "v"));
    }

    @Test
    public void readsDpiAndFormatsSizes() {
        // The xxhdpi qualifier sets the density to 480 dpi, which getScreenDpi reads back.
        RuntimeEnvironment.setQualifiers("xxhdpi");
        assertEquals(480, Util.getScreenDpi(RuntimeEnvironment.getApplication()));

        // Zero gives "". Below 1024 the size shows in Byte with one decimal; each further step of
        // 1024 moves to KB, MB, GB, then TB with two decimals, so 1536 is 1.50KB and 1.005 GB
        // rounds to 1.01GB.
        assertEquals("", Util.getFormatSize(0));
        assertEquals("512.0Byte", Util.getFormatSize(512));
        assertEquals("1.50KB", Util.getFormatSize(1536));
        assertEquals("2.25MB", Util.getFormatSize(2.25 * 1024 * 1024));
        assertEquals("1.01GB", Util.getFormatSize(1.005 * 1024 * 1024 * 1024));
        assertEquals("3.00TB", Util.getFormatSize(3.0 * 1024 * 1024 * 1024 * 1024));
    }
}
