// Stand-in, in stubs/, for a library that no registry serves (see README.md).
package com.jaltato.l;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * Stand-in for the jaltato logging library (not served by any registry): a logger that formats its
 * message with String.format and writes it to android.util.Log while enabled, and nothing at all
 * while disabled.
 */
public class L {

    public static final L GL = new L("GL");

    private final String mTag;
    private boolean mEnabled = true;

    public L(String tag) {
        mTag = tag;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void v(String format, Object... args) {
        log(Log.VERBOSE, format, args);
    }

    public void d(String format, Object... args) {
        log(Log.DEBUG, format, args);
    }

    public void i(String format, Object... args) {
        log(Log.INFO, format, args);
    }

    public void w(String format, Object... args) {
        log(Log.WARN, format, args);
    }

    public void e(String format, Object... args) {
        log(Log.ERROR, format, args);
    }

    public void e(Throwable throwable) {
        if (mEnabled) {
            Log.e(mTag, String.valueOf(throwable), throwable);
        }
    }

    public void logW(String message) {
        log(Log.WARN, message);
    }

    public void logI(String message) {
        log(Log.INFO, message);
    }

    private void log(int priority, String format, Object... args) {
        if (!mEnabled) {
            return;
        }
        String message = format;
        if (args.length > 0) {
            try {
                message = String.format(format, args);
            } catch (IllegalFormatException e) {
                // A pattern that does not fit its arguments is logged as it is.
            }
        }
        Log.println(priority, mTag, message);
    }
}
