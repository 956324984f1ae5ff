/*
 * Sets the home layout and title, then gives two buttons listeners that each build an explicit
 * intent from this activity and start it. The activity is not finished, so Back from either screen
 * returns here.
 */
package com.sn1301.ergocom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Menu shown after the language choice: Start opens the entry form and About the about screen.
 */
public class HomePage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_page);
		setTitle(R.string.title_activity_home_page);

		// Both ids must exist in activity_home_page, since a missing view would make the following
		// listener call fail.
		Button btnDisplayForm = (Button) findViewById(R.id.startbutton);
		btnDisplayForm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomePage.this, FirstPageActivityEng.class);
				startActivity(i);
			}
		});

		Button btnDisplayAbout = (Button) findViewById(R.id.aboutbut);
		btnDisplayAbout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomePage.this, AboutPage.class);
				startActivity(i);
			}
		});
	}
}
