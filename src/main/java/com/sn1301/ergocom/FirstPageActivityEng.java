/*
 * Collects a workstation ergonomics form and sends it to ResultPage as string extras. The form
 * holds a name, a workstation, a gender and a body height, and for each of monitor, keyboard and
 * seat either one actual height or an adjustable min and max. onCreate wires everything: two help
 * dialogs, a three-tab host whose second and third tabs run HistoryTab and KnowHow as embedded
 * activities through mlam, radio listeners that swap which height inputs are visible, and an
 * optional prefill from the launching intent's extras. The analyse listener checks the fields in a
 * fixed order and stops at the first problem with a toast and focus on that field. mlam must get
 * dispatchCreate before the tab host is set up, and afterwards it follows this page's resume,
 * pause and destroy.
 */
package com.sn1301.ergocom;

import android.app.Activity;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.sn1301.ergocom.historytab.HistoryTab;

import java.util.Locale;

/**
 * View references are found once in onCreate; click handlers read them later, so they must all be
 * assigned before any click can arrive.
 */
public class FirstPageActivityEng extends Activity {

	/**
	 * Inputs read by the analyse handler; actualMoni, minMoni and maxMoni are bound to the same
	 * view ids as eam, emim and emam, and keyboard and seat follow the same pattern, so both names
	 * reach one widget.
	 */
	private EditText Name, Workstation, BodyH, actualMoni, minMoni, maxMoni, minKey, maxKey, actualKey,
	actualSeat, minSeat, maxSeat;
	/**
	 * Labels shown or hidden together with their inputs; the cm labels only appear with an
	 * adjustable min/max pair.
	 */
	private TextView am, mim, mam, cmMaxMonitor, ak, mik, mak, cmMaxKeyboard, as, mas, mis, cmMaxSeath;

	private RadioButton rbtnMale, rbtnFemale, rbtnadmoni, rbtnnonadmoni, rbtnadkey, rbtnnonadkey, 
	rbtnadseat, rbtnnonadseat;
	private ImageView ergohelp;

	/**
	 * Names used by the visibility listeners and the prefill code; each is bound to the same view
	 * as one of the longer-named inputs above.
	 */
	private EditText eam, eak, eas, emis, emim, emas, emik, emam, emak;

	private Button btnAnalyse;
	/**
	 * Created with this activity as parent and single mode on, so only one embedded activity is
	 * resumed at a time; it hosts the activities behind the intent-based tabs.
	 */
	LocalActivityManager mlam = new LocalActivityManager(this, true);


	/**
	 * Set to this activity near the end of onCreate; it is read only inside click handlers, which
	 * run after onCreate has returned.
	 */
	private Context context;


	/**
	 * Steps run in this order: layout and title, help buttons, tabs, initial hiding of min/max
	 * inputs, radio listeners, field binding, prefill from extras, then the analyse listener.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_page_activity_eng);
		setTitle(R.string.title_activity_first_page_activity_eng);


		TabHost tabHost = (TabHost) findViewById(R.id.tabhost);

		ImageButton btnDisplayHelp = (ImageButton) findViewById(R.id.helpbutton);
		// The first help dialog is built anew on each click from help_page, and its OK button
		// dismisses it.
		btnDisplayHelp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// custom dialog
				final Dialog dialog = new Dialog(context);
				dialog.setContentView(R.layout.help_page);
				dialog.setTitle(R.string.FAQ_workstation);

				ImageView picInHelp = (ImageView) dialog.findViewById(R.id.imageView10);
				// getDisplayLanguage names the language in the default display locale, so each
				// fixed name only matches when the device uses that language; any other language
				// keeps the layout's own image.
				if(Locale.getDefault().getDisplayLanguage().equals("ไทย")){
					picInHelp.setImageResource(R.drawable.picforfaqth);

				}else if (Locale.getDefault().getDisplayLanguage().equals("English")){
					picInHelp.setImageResource(R.drawable.picforfaq);

				}

				Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
				dialogButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				dialog.show();
			}
		});
		// Same pattern with help_pagetwo and its own OK button id, without a locale-dependent
		// picture.
		ImageButton btnDisplayHelptwo = (ImageButton) findViewById(R.id.helpbuttontwo);
		btnDisplayHelptwo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// custom dialog
				final Dialog dialog = new Dialog(context);
				dialog.setContentView(R.layout.help_pagetwo);
				dialog.setTitle(R.string.FAQ_user);

				Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOKtwo);
				dialogButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				dialog.show();
			}
		});


		// dispatchCreate must come before setup(mlam), because the tab host needs a created
		// activity manager to start the activities behind intent tabs.
		mlam.dispatchCreate(savedInstanceState);
		tabHost.setup(mlam);


		// The first tab shows a view already in this layout, so the form lives in tab1 while the
		// other two tabs load whole activities.
		TabHost.TabSpec tabSpec = tabHost.newTabSpec("Tab1");
		tabSpec.setContent(R.id.tab1);
		tabSpec.setIndicator(getString(R.string.Analyze));

		tabHost.addTab(tabSpec);
		tabSpec = tabHost.newTabSpec("tab2");
		// HistoryTab and KnowHow run as full activities inside their tabs, started through mlam.
		tabSpec.setContent(new Intent().setClass(this,HistoryTab.class));

		tabSpec.setIndicator(getString(R.string.Historytab));
		tabHost.addTab(tabSpec);
		tabSpec  = tabHost.newTabSpec("tab3");
		tabSpec.setContent(new Intent().setClass(this,KnowHow.class));
		tabSpec.setIndicator(getString(R.string.Knowhow));

		tabHost.addTab(tabSpec);

		// The listener is empty; switching tabs needs no extra work here.
		tabHost.setOnTabChangedListener(new OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {

			}
		});

		emim = (EditText) findViewById(R.id.editminmoni);
		mim = (TextView) findViewById(R.id.monimin);
		emam = (EditText) findViewById(R.id.editmaxmoni);
		mam = (TextView) findViewById(R.id.monimax);
		cmMaxMonitor = (TextView) findViewById(R.id.cmMaxMoni);
		// Adjustable inputs start hidden so the form opens with only the actual-height inputs;
		// INVISIBLE keeps their layout space, so the page doesn't shift when they are toggled.
		emim.setVisibility(View.INVISIBLE);
		mim.setVisibility(View.INVISIBLE);
		emam.setVisibility(View.INVISIBLE);
		mam.setVisibility(View.INVISIBLE);
		cmMaxMonitor.setVisibility(View.INVISIBLE);

		emik = (EditText) findViewById(R.id.editminkey);
		mik = (TextView) findViewById(R.id.keymin);
		emak = (EditText) findViewById(R.id.editmaxkey);
		mak = (TextView) findViewById(R.id.keymax);
		cmMaxKeyboard = (TextView) findViewById(R.id.cmMaxKey);
		emik.setVisibility(View.INVISIBLE);
		mik.setVisibility(View.INVISIBLE);
		emak.setVisibility(View.INVISIBLE);
		mak.setVisibility(View.INVISIBLE);
		cmMaxKeyboard.setVisibility(View.INVISIBLE);

		emis = (EditText) findViewById(R.id.editminseat);
		mis = (TextView) findViewById(R.id.seatmin);
		emas = (EditText) findViewById(R.id.editmaxseat);
		mas = (TextView) findViewById(R.id.seatmax);
		cmMaxSeath = (TextView) findViewById(R.id.cmMaxSeat);
		emis.setVisibility(View.INVISIBLE);
		mis.setVisibility(View.INVISIBLE);
		emas.setVisibility(View.INVISIBLE);
		mas.setVisibility(View.INVISIBLE);
		cmMaxSeath.setVisibility(View.INVISIBLE);


		// Each radio pair toggles one device: adjustable hides the actual field and label and
		// shows min, max and the cm label, and non-adjustable does the reverse. Only visibility
		// changes, so text typed into a hidden field stays there.
		RadioButton rbtam = (RadioButton) findViewById(R.id.admoni);
		RadioButton rbtnm = (RadioButton) findViewById(R.id.nonadmoni);

		eam = (EditText) findViewById(R.id.editactualmoni);
		am = (TextView) findViewById(R.id.moniactual);
		// These lookups repeat earlier ones and return the same views, so the references stay
		// unchanged.
		emim = (EditText) findViewById(R.id.editminmoni);
		mim = (TextView) findViewById(R.id.monimin);
		emam = (EditText) findViewById(R.id.editmaxmoni);
		mam = (TextView) findViewById(R.id.monimax);

		rbtam.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {

				eam.setVisibility(View.INVISIBLE);
				am.setVisibility(View.INVISIBLE);
				emim.setVisibility(View.VISIBLE);
				mim.setVisibility(View.VISIBLE);
				emam.setVisibility(View.VISIBLE);
				mam.setVisibility(View.VISIBLE);
				cmMaxMonitor.setVisibility(View.VISIBLE);



			}});

		rbtnm.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				eam.setVisibility(View.VISIBLE);
				am.setVisibility(View.VISIBLE);
				emim.setVisibility(View.INVISIBLE);
				mim.setVisibility(View.INVISIBLE);
				emam.setVisibility(View.INVISIBLE);
				mam.setVisibility(View.INVISIBLE);
				cmMaxMonitor.setVisibility(View.INVISIBLE);
			}});


		// The keyboard pair mirrors the monitor pair with its own views.
		RadioButton rbtak = (RadioButton) findViewById(R.id.adkey);
		RadioButton rbtnk = (RadioButton) findViewById(R.id.nonadkey);

		eak = (EditText) findViewById(R.id.editactualkey);
		ak = (TextView) findViewById(R.id.keyactual);
		emik = (EditText) findViewById(R.id.editminkey);
		mik = (TextView) findViewById(R.id.keymin);
		emak = (EditText) findViewById(R.id.editmaxkey);
		mak = (TextView) findViewById(R.id.keymax);

		rbtak.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				eak.setVisibility(View.INVISIBLE);
				ak.setVisibility(View.INVISIBLE);
				emik.setVisibility(View.VISIBLE);
				mik.setVisibility(View.VISIBLE);
				emak.setVisibility(View.VISIBLE);
				mak.setVisibility(View.VISIBLE);
				cmMaxKeyboard.setVisibility(View.VISIBLE);

			}});

		rbtnk.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				eak.setVisibility(View.VISIBLE);
				ak.setVisibility(View.VISIBLE);
				emik.setVisibility(View.INVISIBLE);
				mik.setVisibility(View.INVISIBLE);
				emak.setVisibility(View.INVISIBLE);
				mak.setVisibility(View.INVISIBLE);
				cmMaxKeyboard.setVisibility(View.INVISIBLE);
			}});


		// The seat pair mirrors the monitor pair with its own views.
		RadioButton rbtas = (RadioButton) findViewById(R.id.adseat);
		RadioButton rbtns = (RadioButton) findViewById(R.id.nonadseat);

		eas = (EditText) findViewById(R.id.editactualseat);
		as = (TextView) findViewById(R.id.seatactual);
		emis = (EditText) findViewById(R.id.editminseat);
		mis = (TextView) findViewById(R.id.seatmin);
		emas = (EditText) findViewById(R.id.editmaxseat);
		mas = (TextView) findViewById(R.id.seatmax);

		rbtas.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				eas.setVisibility(View.INVISIBLE);
				as.setVisibility(View.INVISIBLE);
				emis.setVisibility(View.VISIBLE);
				mis.setVisibility(View.VISIBLE);
				emas.setVisibility(View.VISIBLE);
				mas.setVisibility(View.VISIBLE);
				cmMaxSeath.setVisibility(View.VISIBLE);
			}});

		rbtns.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				eas.setVisibility(View.VISIBLE);
				as.setVisibility(View.VISIBLE);
				emis.setVisibility(View.INVISIBLE);
				mis.setVisibility(View.INVISIBLE);
				emas.setVisibility(View.INVISIBLE);
				mas.setVisibility(View.INVISIBLE);
				cmMaxSeath.setVisibility(View.INVISIBLE);
			}});

		// Binds the fields the analyse handler reads; the ids match those used by the visibility
		// listeners, so the shown fields and the validated fields are the same widgets.
		context = this;
		Name = (EditText) findViewById(R.id.editName);
		Workstation = (EditText) findViewById(R.id.editworkstation);
		btnAnalyse = (Button) findViewById(R.id.analysebutton);
		rbtnMale = (RadioButton) findViewById(R.id.male);
		rbtnFemale = (RadioButton) findViewById(R.id.female);
		rbtnnonadmoni = (RadioButton) findViewById(R.id.nonadmoni);
		rbtnadmoni = (RadioButton) findViewById(R.id.admoni);
		BodyH = (EditText) findViewById(R.id.editbodyheight);
		actualMoni = (EditText) findViewById(R.id.editactualmoni);
		minMoni = (EditText) findViewById(R.id.editminmoni);
		maxMoni = (EditText) findViewById(R.id.editmaxmoni);
		minKey = (EditText) findViewById(R.id.editminkey);
		maxKey = (EditText) findViewById(R.id.editmaxkey);
		actualKey = (EditText) findViewById(R.id.editactualkey);
		rbtnnonadkey = (RadioButton) findViewById(R.id.nonadkey); 
		rbtnadkey = (RadioButton) findViewById(R.id.adkey);

		rbtnnonadseat = (RadioButton) findViewById(R.id.nonadseat);
		rbtnadseat = (RadioButton) findViewById(R.id.adseat);
		actualSeat = (EditText) findViewById(R.id.editactualseat);
		minSeat = (EditText) findViewById(R.id.editminseat);
		maxSeat = (EditText) findViewById(R.id.editmaxseat);

		// Restore previously entered values passed in the intent extras
		Bundle bundle = getIntent().getExtras();
		// Extras mean the page was opened with earlier values; the keys read here match the keys
		// this page puts on the ResultPage intent below.
		if(bundle != null) { 
			Name.setText(bundle.getString("name"));

			Workstation.setText(bundle.getString("workstation"));

			// Female is checked first as the default, and male replaces it when gender starts with
			// "M" or the other fixed prefix.
			rbtnFemale.setChecked(true);
			if (bundle.getString("gender").startsWith("M") || bundle.getString("gender").startsWith("ช") ){
				rbtnMale.setChecked(true);
			}

			BodyH.setText(bundle.getString("bodyheight"));

			// Each device follows the same pattern: non-adjustable by default, then adjustable if
			// the type starts with "A" or the fixed adjustable prefix. The code also shows the
			// min/max inputs, exactly as the adjustable radio listener does, because setChecked
			// doesn't fire that click listener.
			rbtnnonadmoni.setChecked(true); 
			if(bundle.getString("monitype").startsWith("A")||bundle.getString("monitype").startsWith("ปรับระดับได้")){
				rbtnadmoni.setChecked(true);
				eam.setVisibility(View.INVISIBLE);
				am.setVisibility(View.INVISIBLE);
				emim.setVisibility(View.VISIBLE);
				mim.setVisibility(View.VISIBLE);
				emam.setVisibility(View.VISIBLE);
				mam.setVisibility(View.VISIBLE);
				cmMaxMonitor.setVisibility(View.VISIBLE);
				// Parsing then reformatting drops leading zeros, so "075" becomes "75"; text that
				// isn't an integer makes parseInt throw NumberFormatException.
				emim.setText(Integer.toString(Integer.parseInt(bundle.getString("minmoni"))));
				emam.setText(Integer.toString(Integer.parseInt(bundle.getString("maxmoni"))));
			}else{
				// Only the fields for the chosen type are filled; the values for the other type,
				// "0" when this page sent them, are ignored.
				actualMoni.setText(Integer.toString(Integer.parseInt(bundle.getString("actualmoni"))));
			}

			rbtnnonadkey.setChecked(true);
			if(bundle.getString("keytype").startsWith("A")||bundle.getString("keytype").startsWith("ปรับระดับได้")){
				rbtnadkey.setChecked(true);
				eak.setVisibility(View.INVISIBLE);
				ak.setVisibility(View.INVISIBLE);
				emik.setVisibility(View.VISIBLE);
				mik.setVisibility(View.VISIBLE);
				emak.setVisibility(View.VISIBLE);
				mak.setVisibility(View.VISIBLE);
				cmMaxKeyboard.setVisibility(View.VISIBLE);
				emik.setText(Integer.toString(Integer.parseInt(bundle.getString("minkey"))));
				emak.setText(Integer.toString(Integer.parseInt(bundle.getString("maxkey"))));
			}else{
				actualKey.setText(Integer.toString(Integer.parseInt(bundle.getString("actualkey"))));
			}

			rbtnnonadseat.setChecked(true);
			if(bundle.getString("seattype").startsWith("A")||bundle.getString("seattype").startsWith("ปรับระดับได้")){
				rbtnadseat.setChecked(true);
				eas.setVisibility(View.INVISIBLE);
				as.setVisibility(View.INVISIBLE);
				emis.setVisibility(View.VISIBLE);
				mis.setVisibility(View.VISIBLE);
				emas.setVisibility(View.VISIBLE);
				mas.setVisibility(View.VISIBLE);
				cmMaxSeath.setVisibility(View.VISIBLE);
				emis.setText(Integer.toString(Integer.parseInt(bundle.getString("minseat"))));
				emas.setText(Integer.toString(Integer.parseInt(bundle.getString("maxseat"))));
			}else{
				actualSeat.setText(Integer.toString(Integer.parseInt(bundle.getString("actualseat"))));
			}

		}

		// Checks run in a fixed order: name, workstation, body height, monitor, keyboard, seat.
		// Each failure shows a toast and focuses that field. The intent is started only inside the
		// seat branch, so any earlier failure means nothing is sent.
		btnAnalyse.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				//name text
				String namez = Name.getText().toString();
				String workstationz = Workstation.getText().toString();   

				// sent name to result page 
				if (namez.trim().length() == 0) {
					Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show(); 
					Name.requestFocus();
				}else {
					// Extras are added as each check passes, so the intent is built up during
					// validation and simply dropped if a later check fails.
					Intent i = new Intent(FirstPageActivityEng.this,ResultPage.class); 
					i.putExtra("name", namez);

					//gender
					if (rbtnMale.isChecked()) {
						i.putExtra("gender", "Male");
					} else if(rbtnFemale.isChecked()) {
						i.putExtra("gender", "Female");
					}

					//monitor
					if (rbtnnonadmoni.isChecked()) {
						i.putExtra("monitype", "Non-adjustable");
					} else if (rbtnadmoni.isChecked()) {
						i.putExtra("monitype", "Adjustable");
					}

					//keyboard
					if (rbtnnonadkey.isChecked()) {
						i.putExtra("keytype", "Non-adjustable");
					} else if (rbtnadkey.isChecked()) {
						i.putExtra("keytype", "Adjustable");
					}

					//Seat
					if (rbtnnonadseat.isChecked()) {
						i.putExtra("seattype", "Non-adjustable");
					} else if (rbtnadseat.isChecked()) {
						i.putExtra("seattype", "Adjustable");
					}


					// This check is nested in the name's else branch, so an empty workstation is
					// reported only once the name is filled.
					if (workstationz.trim().length() == 0) { // if the user press the button without inputting Workstation
						Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show();
						Workstation.requestFocus();
					} else {
						i.putExtra("workstation", workstationz);

						// Body height is only checked for being non-blank; its text goes to
						// ResultPage as typed.
						if (BodyH.getText().toString().trim().length() <= 0) { // if the user press the button without inputting body height
							Toast.makeText(context, R.string.error, 
									Toast.LENGTH_LONG).show();
							BodyH.requestFocus();
						} else {
							i.putExtra("bodyheight", BodyH.getText().toString());  

							// Per device, only the side matching the radio choice is validated,
							// and the other side is sent as "0". Example: non-adjustable with
							// actual "70" sends actualmoni "70", minmoni "0" and maxmoni "0".
							if (rbtnnonadmoni.isChecked()){
								if (actualMoni.getText().toString().trim().length() <= 0) { // if the user press the button without inputting actual monitor height
									Toast.makeText(context, R.string.error, 
											Toast.LENGTH_LONG).show();
									actualMoni.requestFocus();
									return;

								} else {

									i.putExtra("actualmoni", actualMoni.getText().toString());
									i.putExtra("minmoni", "0");
									i.putExtra("maxmoni", "0");

								}
							}else if (rbtnadmoni.isChecked()){

								if (minMoni.getText().toString().trim().length() <= 0) { // if the user press the button without inputting min monitor height
									Toast.makeText(context, R.string.error, 
											Toast.LENGTH_LONG).show();
									minMoni.requestFocus();
									return;

								} else {
									// Example: min "60" with max "75" sends minmoni "60",
									// actualmoni "0" and maxmoni "75". Min "80" with max "75" hits
									// error2, and equal values such as "70" and "70" hit error3,
									// both focusing the min field.
									i.putExtra("minmoni", minMoni.getText().toString());
									i.putExtra("actualmoni", "0");

									if (maxMoni.getText().toString().trim().length() <= 0) { // if the user press the button without inputting max monitor height
										Toast.makeText(context, R.string.error, 
												Toast.LENGTH_LONG).show();
										maxMoni.requestFocus();
										return;

									} else if( Integer.parseInt(minMoni.getText().toString()) > Integer.parseInt(maxMoni.getText().toString())){
										Toast.makeText(context, R.string.error2, 
												Toast.LENGTH_LONG).show();
										minMoni.requestFocus();
										return;

									}else if( Integer.parseInt(minMoni.getText().toString()) == Integer.parseInt(maxMoni.getText().toString())){
										Toast.makeText(context, R.string.error3, 
												Toast.LENGTH_LONG).show();
										minMoni.requestFocus();
										return;

									}

									else {
										i.putExtra("maxmoni", maxMoni.getText().toString());


									}
								}

							}

							// The keyboard repeats the monitor checks with its own keys; its
							// returns also stop the handler before any seat check runs.
							if (rbtnnonadkey.isChecked()){
								if (actualKey.getText().toString().trim().length() <= 0) { // if the user press the button without inputting actual keyboard height
									Toast.makeText(context, R.string.error, 
											Toast.LENGTH_LONG).show();
									actualKey.requestFocus();
									return;

								} else {
									i.putExtra("actualkey", actualKey.getText().toString());
									i.putExtra("minkey", "0");
									i.putExtra("maxkey", "0");
								}
							}else if (rbtnadkey.isChecked()){
								if (minKey.getText().toString().trim().length() <= 0) { // if the user press the button without inputting min keyboard height
									Toast.makeText(context, R.string.error, 
											Toast.LENGTH_LONG).show();
									minKey.requestFocus();
									return;

								} else {
									i.putExtra("minkey", minKey.getText().toString());
									i.putExtra("actualkey", "0");

									if (maxKey.getText().toString().trim().length() <= 0) { // if the user press the button without inputting max keyboard height
										Toast.makeText(context, R.string.error, 
												Toast.LENGTH_LONG).show();
										maxKey.requestFocus();
										return;

									} else if( Integer.parseInt(minKey.getText().toString()) > Integer.parseInt(maxKey.getText().toString())){
										Toast.makeText(context, R.string.error2, 
												Toast.LENGTH_LONG).show();
										minKey.requestFocus();
										return;

									}else if( Integer.parseInt(minKey.getText().toString()) == Integer.parseInt(maxKey.getText().toString())){
										Toast.makeText(context, R.string.error3, 
												Toast.LENGTH_LONG).show();
										minKey.requestFocus();
										return;

									}

									else {
										i.putExtra("maxkey", maxKey.getText().toString());
									}
								}
							}

							// Seat is the last check, so its branches end without return and start
							// ResultPage directly when they pass.
							if (rbtnnonadseat.isChecked()){
								if (actualSeat.getText().toString().trim().length() <= 0) { // if the user press the button without inputting actual seath height
									Toast.makeText(context, R.string.error, 
											Toast.LENGTH_LONG).show();
									actualSeat.requestFocus();

								} else {
									i.putExtra("actualseat", actualSeat.getText().toString());
									i.putExtra("minseat", "0");
									i.putExtra("maxseat", "0");
									// Non-adjustable seat: every earlier check has passed, so
									// ResultPage opens with all collected extras.
									startActivity(i);

								}

							}else if (rbtnadseat.isChecked()){
								if (minSeat.getText().toString().trim().length() <= 0) { // if the user press the button without inputting min seath height
									Toast.makeText(context, R.string.error, 
											Toast.LENGTH_LONG).show();
									minSeat.requestFocus();

								} else {
									i.putExtra("minseat", minSeat.getText().toString());
									i.putExtra("actualseat", "0");

									if (maxSeat.getText().toString().trim().length() <= 0) { // if the user press the button without inputting max seath height
										Toast.makeText(context, R.string.error, 
												Toast.LENGTH_LONG).show();
										maxSeat.requestFocus();

									} else if( Integer.parseInt(minSeat.getText().toString()) > Integer.parseInt(maxSeat.getText().toString())){
										Toast.makeText(context, R.string.error2, 
												Toast.LENGTH_LONG).show();
										minSeat.requestFocus();

									}else if( Integer.parseInt(minSeat.getText().toString()) == Integer.parseInt(maxSeat.getText().toString())){
										Toast.makeText(context, R.string.error3, 
												Toast.LENGTH_LONG).show();
										minSeat.requestFocus();

									}

									else {
										i.putExtra("maxseat", maxSeat.getText().toString());
										// Adjustable seat with min strictly below max is the other
										// place ResultPage is launched.
										startActivity(i); 
									}


								}

							}
						}
					} 
				}

			}  //onClick
		});

	} //onCreate

	// the tab activities in mlam follow this page's resume, pause and destroy

	@Override
	protected void onResume() {
		// super runs first, then the embedded tab activities are resumed.
		super.onResume();
		mlam.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// isFinishing tells the embedded activities whether this page is going away for good, so
		// they finish with it only in that case.
		mlam.dispatchPause(isFinishing());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The same finishing flag is passed on when the embedded activities are destroyed.
		mlam.dispatchDestroy(isFinishing());
	}


	// back button -> home page

	@Override
	public void onBackPressed() {
		// super.onBackPressed isn't called, so Back doesn't finish this page; it starts HomePage
		// on top and leaves this page in the back stack.
		Intent i = new Intent(this, HomePage.class);
		startActivity(i);

	}

}
