/*
 * Shows the neck exercise screen with a Thai or English picture, chosen from the default locale's
 * display language, and adds the screen's menu to the action bar.
 */
package com.sn1301.ergocom;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;

import java.util.Locale;

public class ExerciseNeck extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercise_neck);
		
		setTitle(R.string.title_activity_exercise_neck);
		ImageView picNeck=(ImageView) findViewById(R.id.imageViewNeck);
		// The display name comes back in the default locale's own language, for example English
		// for an English default; any language other than the two tested keeps the picture set in
		// the layout.
		String lan=Locale.getDefault().getDisplayLanguage();
		if (lan.equals("ไทย")){
			picNeck.setImageResource(R.drawable.neck_th);
		}else if(lan.equals("English")){
			picNeck.setImageResource(R.drawable.neck);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.exercise_neck, menu);
		return true;
	}

}
