/*
 * Shows the leg exercise screen, choosing its diagram by display language, and adds its own
 * options menu to the action bar.
 */
package com.sn1301.ergocom;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;

import java.util.Locale;

public class ExerciseLeg extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercise_leg);

		setTitle(R.string.title_activity_exercise_leg);

		// show diagram
		ImageView picLeg = (ImageView) findViewById(R.id.imageViewLeg);

		// Thai and English locales report these exact names from getDisplayLanguage(); any other
		// language leaves the image unset here.
		if (Locale.getDefault().getDisplayLanguage().equals("ไทย"))
		{
			picLeg.setImageResource(R.drawable.leg_th);
		}
		else if (Locale.getDefault().getDisplayLanguage().equals("English"))
		{
			picLeg.setImageResource(R.drawable.leg);
		}	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.exercise_leg, menu);
		// Returning true tells Android to show the inflated menu.
		return true;
	}

}
