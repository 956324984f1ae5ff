/*
 * Acts as a menu screen: four buttons in its layout each open another screen on click, three of
 * them information pages and one the exercise page. Each listener builds an explicit intent from
 * this activity and starts it without finishing this one, so back returns here.
 */
package com.sn1301.ergocom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class KnowHow extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.knowhow);
		Button btnDisplayActivity = (Button) findViewById(R.id.info_one);
	 
		// Capturing button click event
		btnDisplayActivity.setOnClickListener(new View.OnClickListener() {	 
			@Override
			public void onClick(View v) {	 
				Intent i = new Intent(KnowHow.this, InfoOne.class);
				startActivity(i);
			}
		});
		
		Button btnDisplayActivity1 = (Button) findViewById(R.id.info_two);
		 
		/** Capturing button click event */
		btnDisplayActivity1.setOnClickListener(new View.OnClickListener() {	 
			@Override
			public void onClick(View v) {	 
				Intent j = new Intent(KnowHow.this, InfoTwo.class);
				startActivity(j);
			}
		});
		
		// Unlike the other buttons, this one opens the exercise page rather than an information
		// page.
		Button btnDisplayActivity2 = (Button) findViewById(R.id.video_ex);
		 
		/** Capturing button click event */
		btnDisplayActivity2.setOnClickListener(new View.OnClickListener() {	 
			@Override
			public void onClick(View v) {	 
				Intent j = new Intent(KnowHow.this, ExercisePage.class);
				startActivity(j);
			}
		});
		
		// The button with id info_four opens InfoThree.
		Button btnDisplayActivity3 = (Button) findViewById(R.id.info_four);
		 
		// Capturing button click event
		btnDisplayActivity3.setOnClickListener(new View.OnClickListener() {	 
			@Override
			public void onClick(View v) {	 
				Intent i = new Intent(KnowHow.this,InfoThree.class);
				startActivity(i);
			}
		});
	}
}
