/*
 * Lets the user pick English or Thai. Each button saves the code under force_local, makes it the
 * default locale, pushes it into the base context's resources and then opens HomePage, so later
 * screens load strings and pictures in that language. Back sends the task to the background
 * instead of closing this screen.
 */
package com.sn1301.ergocom;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;

import java.util.Locale;

public class MainActivity extends Activity {

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		ImageButton btnDisplayHomePage = (ImageButton) findViewById(R.id.EnglishButton);
        ImageButton btnDisplayHomePageTh = (ImageButton) findViewById(R.id.ThaiButton);

        btnDisplayHomePage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences force_pref = PreferenceManager.getDefaultSharedPreferences(getBaseContext().getApplicationContext());
                SharedPreferences.Editor edit = force_pref.edit();
                // commit writes synchronously, so the choice is stored before HomePage starts;
                // Language reads this key on configuration changes to restore it.
                edit.putString(FORCE_LOCAL, "en");
                edit.commit();
                Locale locale = new Locale("en");
                // The information screens pick pictures by
                // Locale.getDefault().getDisplayLanguage(), which for en in an English default is
                // English.
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config,
                       getBaseContext().getResources().getDisplayMetrics());
                Intent i = new Intent(MainActivity.this,HomePage.class);
                startActivity(i);

            }

        });

        btnDisplayHomePageTh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences force_pref = PreferenceManager.getDefaultSharedPreferences(getBaseContext().getApplicationContext());
                SharedPreferences.Editor edit = force_pref.edit();
                // The same steps as the English button, using th instead.
                edit.putString(FORCE_LOCAL, "th");
                edit.commit();
                Locale locale = new Locale("th");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
               getBaseContext().getResources().updateConfiguration(config,
                       getBaseContext().getResources().getDisplayMetrics());
                Intent i = new Intent(MainActivity.this,HomePage.class);
                startActivity(i);

            }
        });
	}

    @Override
    public void onBackPressed()
    {
        // Passing true lets this work even when this activity is not the task's root; the activity
        // is kept rather than finished.
        moveTaskToBack(true);
    }
    /**
     * This must equal Language.FORCE_LOCAL, because both classes read and write the same
     * preference, each through its own copy of the key.
     */
    public static final String FORCE_LOCAL = "force_local";

}
