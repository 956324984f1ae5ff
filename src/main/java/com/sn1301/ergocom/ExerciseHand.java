/*
 * Shows the hand exercise screen, choosing its diagram by display language, and adds its own
 * options menu to the action bar.
 */
package com.sn1301.ergocom;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;

import java.util.Locale;

public class ExerciseHand extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercise_hand);

		setTitle(R.string.title_activity_exercise_hand);

		// show diagram
		ImageView picHand = (ImageView) findViewById(R.id.imageViewHand);

		// Thai and English locales report these exact names from getDisplayLanguage(); any other
		// language leaves the image unset here.
		if (Locale.getDefault().getDisplayLanguage().equals("ไทย"))
		{
			picHand.setImageResource(R.drawable.hand_th);
		}
		else if (Locale.getDefault().getDisplayLanguage().equals("English"))
		{
			picHand.setImageResource(R.drawable.hand);
		}	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.exercise_hand, menu);
		// Returning true tells Android to show the inflated menu.
		return true;
	}

}
