/*
 * Reapplies a stored language code to the app's resources whenever the device configuration
 * changes. The code is kept in the default shared preferences under the force_local key, which
 * MainActivity writes using the same string.
 */
package com.sn1301.ergocom;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Locale;

public class Language extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static final String FORCE_LOCAL = "force_local";

    /**
     * Takes a language code or null. With no code and nothing stored, it stores the first two
     * letters of the default locale, so en_US gives en. Given a code, it makes that the default
     * locale and stores it. Otherwise it builds a locale from the stored value. The configuration
     * is then applied using the static locale field.
     */
    private void updateLanguage(String lang) {

        Configuration cfg = new Configuration();
        SharedPreferences force_pref = PreferenceManager.getDefaultSharedPreferences(getBaseContext().getApplicationContext());

        String language = force_pref.getString(FORCE_LOCAL, "");
        Resources res = getResources();

        if (TextUtils.isEmpty(language) && lang == null) {
            cfg.locale = Locale.getDefault();

            //Saving to default preferences that the default language was set
            SharedPreferences.Editor edit = force_pref.edit();

            edit.putString(FORCE_LOCAL, Locale.getDefault().toString().substring(0, 2));
            edit.commit();
        } else if (lang != null) {
            locale = new Locale(lang);
            Locale.setDefault(locale);
            SharedPreferences.Editor edit = force_pref.edit();

            edit.putString(FORCE_LOCAL, lang);
            edit.commit();
        } else if (!TextUtils.isEmpty(language)) {
            cfg.locale = new Locale(language);
        }

        cfg.locale = locale;
        res.updateConfiguration(cfg, res.getDisplayMetrics());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        String language;
        // A missing preference comes back as null, so updateLanguage stores the current language.
        language = PreferenceManager.getDefaultSharedPreferences(getBaseContext().getApplicationContext()).getString(FORCE_LOCAL, null);
        super.onConfigurationChanged(newConfig);
        updateLanguage(language);
    }

    /**
     * Shared across calls and set only in the branch that is given a code.
     */
    private static Locale locale;
}
