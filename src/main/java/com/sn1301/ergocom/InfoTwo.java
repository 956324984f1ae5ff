/*
 * Shows the second information screen, whose two pictures both switch to their Thai or English
 * images by matching the default locale's display language name.
 */
package com.sn1301.ergocom;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.Locale;

public class InfoTwo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_two);
		setTitle(R.string.title_activity_info_two);
		ImageView picInfoTwoOne=(ImageView) findViewById(R.id.imageView122);
		ImageView picInfoTwoTwo=(ImageView) findViewById(R.id.imageView222);
		String lan=Locale.getDefault().getDisplayLanguage();
		// Each branch sets both images together; any other language leaves both as the layout
		// gives them.
		if (lan.equals("ไทย")){
			picInfoTwoOne.setImageResource(R.drawable.goodworkth);
			picInfoTwoTwo.setImageResource(R.drawable.goodwork2th);
		}else if(lan.equals("English")){
			picInfoTwoOne.setImageResource(R.drawable.goodwork);
			picInfoTwoTwo.setImageResource(R.drawable.goodwork2);
		}
	}

}
