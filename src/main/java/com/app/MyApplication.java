/*
 * Holds the running Application object in a static field and, at startup, runs each helper's init
 * call in a fixed order. getMatchString forces the Resources locale from the stored language code
 * before looking up a string.
 */
package com.app;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.image.fresco.FrescoUtil;
import com.lib.util.ResUtil;
import com.jaltato.l.L;
import com.jaltato.spm.P;

import java.util.Locale;

public class MyApplication extends Application {

    private static MyApplication sInstance;

    public static MyApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null until onCreate has run.
        sInstance = this;

        L.GL.setEnabled(false);
        FrescoUtil.init(this);
        ResUtil.init(this);
        P.init(this, false);
    }

    public String getMatchString(Resources resources, int id) {

        int language = getLanguage();
        Configuration configuration = resources.getConfiguration();
        // An unlisted code leaves the current locale as it is, but the configuration is still
        // written back below.
        if (language == 0) {
            //印尼
            configuration.locale = new Locale("in", "");
        } else if (language == 1) {
            //英文
            configuration.locale = Locale.ENGLISH;
        } else if (language == 2) {
            //中文
            configuration.locale = Locale.CHINESE;
        }
        // This changes the Resources passed in, so the chosen locale also applies to later lookups
        // through them.
        resources.updateConfiguration(configuration, null);
        return resources.getString(id);
    }

    public int getLanguage() {
        return P.getInt("language");
    }

    public void setLanguage(int language) {
        P.putInt("language", language);
    }
}
