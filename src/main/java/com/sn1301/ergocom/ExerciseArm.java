/*
 * Shows the arm exercise screen with two diagrams, both set to their Thai or English versions by
 * the default locale's display language.
 */
package com.sn1301.ergocom;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.Locale;

public class ExerciseArm extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercise_arm);

		setTitle(R.string.title_activity_exercise_arm);

		// show diagram
		ImageView picArm = (ImageView) findViewById(R.id.imageViewArm);
		ImageView picArm2 = (ImageView) findViewById(R.id.imageViewArm2);
		// Both views change together, and a display language other than Thai or English sets
		// neither image here.
		if (Locale.getDefault().getDisplayLanguage().equals("ไทย"))
		{
			picArm.setImageResource(R.drawable.arm_th);
			picArm2.setImageResource(R.drawable.arm2_th);
		}
		else if (Locale.getDefault().getDisplayLanguage().equals("English"))
		{
			picArm.setImageResource(R.drawable.arm);
			picArm2.setImageResource(R.drawable.arm2);
		}
	}
}
