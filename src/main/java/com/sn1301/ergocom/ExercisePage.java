/*
 * Shows the exercise menu and, for each id in BUTTONS, installs a click listener that starts the
 * activity at the same index of SCREENS. The two arrays are parallel, so a new screen must be
 * added to both at the same position.
 */
package com.sn1301.ergocom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Menu screen where each button starts one exercise screen.
 */
public class ExercisePage extends Activity {

	// Button ids in the same order as the screens they open.
	private static final int[] BUTTONS = {R.id.neck_button, R.id.shoulder_button,
			R.id.wrist_button, R.id.back_button, R.id.leg_button};
	private static final Class<?>[] SCREENS = {ExerciseNeck.class, ExerciseArm.class,
			ExerciseHand.class, ExerciseBack.class, ExerciseLeg.class};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercise_page);
		setTitle(R.string.title_activity_exercise_page);

		for (int k = 0; k < BUTTONS.length; k++) {
			// Copied into a final local so each listener keeps its own target, because the
			// changing loop counter k cannot be captured by the anonymous class.
			final Class<?> screen = SCREENS[k];
			Button btnDisplayActivity = (Button) findViewById(BUTTONS[k]);
			btnDisplayActivity.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(ExercisePage.this, screen);
					startActivity(i);
				}
			});
		}
	}
}
