/*
 * Shows the first information screen and sets its picture to the Thai or English image by matching
 * the default locale's display language name.
 */
package com.sn1301.ergocom;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.Locale;

public class InfoOne extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_one);
		setTitle(R.string.title_activity_info_one);
		ImageView picInfoOne=(ImageView) findViewById(R.id.imageView1222);
		String lan=Locale.getDefault().getDisplayLanguage();
		// Any other language leaves the layout's image in place.
		if (lan.equals("ไทย")){
			picInfoOne.setImageResource(R.drawable.appropriateworkth);
		}else if(lan.equals("English")){
			picInfoOne.setImageResource(R.drawable.appropriatework);
		}
	}

}
