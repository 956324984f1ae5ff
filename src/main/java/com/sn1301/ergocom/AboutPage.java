/*
 * Shows the about screen and picks its diagram by the default locale's display language, with Thai
 * and English versions.
 */
package com.sn1301.ergocom;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.Locale;

public class AboutPage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_page);

		setTitle(R.string.title_activity_about);

		// show diagram
		ImageView picAbout = (ImageView) findViewById(R.id.imageViewAbout);

		// For a Thai or English default locale getDisplayLanguage() returns these exact names; any
		// other language sets no image here.
		if (Locale.getDefault().getDisplayLanguage().equals("ไทย"))
		{
			picAbout.setImageResource(R.drawable.about_th);
		}
		else if (Locale.getDefault().getDisplayLanguage().equals("English"))
		{
			picAbout.setImageResource(R.drawable.about_eng);
		}	
	}

}
