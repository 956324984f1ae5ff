/*
 * Shows the third information screen and sets its picture to the Thai or English image by matching
 * the default locale's display language name.
 */
package com.sn1301.ergocom;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.Locale;

public class InfoThree extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_three);
		setTitle(R.string.title_activity_info_three);
		ImageView picInfoThree=(ImageView) findViewById(R.id.imageView1223);
		String lan=Locale.getDefault().getDisplayLanguage();
		// Any other language leaves the layout's image in place.
		if (lan.equals("ไทย")){
			picInfoThree.setImageResource(R.drawable.whtth);
		}else if(lan.equals("English")){
			picInfoThree.setImageResource(R.drawable.whteng);
		}
	}

}
