/*
 * Shows an ergonomic result on a three-tab screen: the first tab is filled from either a
 * serialized UserData record or string extras, and the other two host the HistoryTab and KnowHow
 * activities through a LocalActivityManager. Both input paths class the monitor, keyboard and seat
 * as fixed or adjustable by the first letter of the type text or by its Thai label, swap the
 * actual views for the min and max views, pass a UserData to Calculation and write its rounded
 * results into views. drawPic then picks pictures from those displayed texts, so it runs last. The
 * save button and onBackPressed read the same views back, either to store a UserData in UserDataDB
 * or to refill FirstPageActivityEng with the extras the string path reads.
 */
package com.sn1301.ergocom;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;
import android.widget.Toast;

import com.sn1301.ergocom.database.UserData;
import com.sn1301.ergocom.database.UserDataDB;
import com.sn1301.ergocom.historytab.HistoryTab;

import java.util.Locale;

public class ResultPage extends Activity{
	/**
	 * Views whose names end in rs hold the numbers that save and onBackPressed read back, and they
	 * are shown or hidden together with their plain-named partners; ss, ks, ms and fr hold the
	 * rounded values that drawPic tests against "0".
	 */
	private TextView ss, ks, ms, fr, am, amrs, asrs, akrs, mimrs, mis, mim, mam, 
	seattypex, monitypex, genderx, workstationx, namex, mamrs, maxMoniCm,
	resultRecSeat, resultRecKey, resultRecMoni, resultRecSeatFinal, resultRecKeyFinal, 
	resultRecMoniFinal, mik, mak, mikrs, makrs, ak, maxKeyCm,mas, misrs, masrs, as, maxSeatCm,
	numberOfMoni, numberOfSeat, numberOfKey, numberOfMoniSup, numberOfSeatSup, numberOfKeySup, numberOfFootrest, bodyhx;
	
	/**
	 * ActualKBPic, ActualMNPic and ActualSeat get their drawables only in drawPic.
	 */
	ImageView bgForPic, ActualKBPic, ActualMNPic, ActualSeat;		
	
	/**
	 * keytypex holds the keyboard type label that the save listener, drawPic and onBackPressed all
	 * read back.
	 */
	private TextView actualmonix, maxmonix, minmonix, keytypex;

	/**
	 * Builds the tabs, binds the views, hides every optional view, then fills them from a UserData
	 * extra or from string extras; with neither, the views keep their layout text.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_page);
        setTitle(R.string.title_activity_result_page);
        
        /* TabHost will have Tabs */
        final TabHost tabHost = (TabHost) findViewById(R.id.tabhost);
       
        // The manager must be created here before tabHost.setup receives it, because the second
        // and third tabs use Intent content, which needs a LocalActivityManager.
        mlam.dispatchCreate(savedInstanceState);
        
        // setup the tabhost
        tabHost.setup(mlam);
       
        /* TabSpec used to create a new tab. 
       	 * By using TabSpec only we can able to setContent to the tab.
         * By using TabSpec setIndicator() we can set name to tab.
       	 */
        
        TabSpec firstTabSpec = tabHost.newTabSpec("Tab1");
       
        /* TabSpec setIndicator() is used to set name for the tab. */
        /* TabSpec setContent() is used to set content for a particular tab. */
        firstTabSpec.setContent(R.id.tab1);
        firstTabSpec.setIndicator(getString(R.string.Analyze));
        tabHost.addTab(firstTabSpec);
      
        TabSpec secondTabSpec = tabHost.newTabSpec("tab2");
        
        // The history tab runs HistoryTab as an embedded activity inside this page rather than as
        // a separate screen.
        Intent i = new Intent().setClass(this, HistoryTab.class);
        
        secondTabSpec.setContent(i);
        secondTabSpec.setIndicator(getString(R.string.Historytab));
        tabHost.addTab(secondTabSpec);
       
        TabSpec thirdTabSpec = tabHost.newTabSpec("tab3");
       
        Intent i3 = new Intent().setClass(this, KnowHow.class);
       
        thirdTabSpec.setContent(i3);
        thirdTabSpec.setIndicator(getString(R.string.Knowhow));
        tabHost.addTab(thirdTabSpec);
		
       
        bgForPic = (ImageView) findViewById(R.id.bg_for_pic);
        ActualKBPic = (ImageView) findViewById(R.id.akb);
        ActualMNPic = (ImageView) findViewById(R.id.amn);
        ActualSeat = (ImageView) findViewById(R.id.seat);
        numberOfSeat = (TextView) findViewById(R.id.picSeat);
        numberOfKey = (TextView) findViewById(R.id.picKey);
        numberOfMoni = (TextView) findViewById(R.id.picMoni);
        numberOfSeatSup = (TextView) findViewById(R.id.picSeatSup);
        numberOfMoniSup = (TextView) findViewById(R.id.picMoniSup);
        numberOfKeySup = (TextView) findViewById(R.id.picKeySup);
        numberOfFootrest = (TextView) findViewById(R.id.picFootrest);
        // Support labels start hidden and become visible only when their computed value is
        // non-zero.
        numberOfSeatSup.setVisibility(View.INVISIBLE);
        numberOfMoniSup.setVisibility(View.INVISIBLE);
        numberOfFootrest.setVisibility(View.INVISIBLE);
        numberOfKeySup.setVisibility(View.INVISIBLE);
		
		am = (TextView) findViewById(R.id.actualmoni);
		amrs = (TextView) findViewById(R.id.actualmonirs);
		mim = (TextView) findViewById(R.id.minmoni);
		mam = (TextView) findViewById(R.id.maxmoni);
		
		mik = (TextView) findViewById(R.id.minkey);
		mak = (TextView) findViewById(R.id.maxkey);
		
		mis = (TextView) findViewById(R.id.minseat);
		mas = (TextView) findViewById(R.id.maxseat);
		
		ak = (TextView) findViewById(R.id.actualkey);
		akrs = (TextView) findViewById(R.id.actualkeyrs);
		
		mimrs = (TextView) findViewById(R.id.minmonirs);
		mamrs = (TextView) findViewById(R.id.maxmonirs);
		
		mikrs = (TextView) findViewById(R.id.minkeyrs);
		makrs = (TextView) findViewById(R.id.maxkeyrs);
		
		misrs = (TextView) findViewById(R.id.minseatrs);
		masrs = (TextView) findViewById(R.id.maxseatrs);
		
		as = (TextView) findViewById(R.id.actualseat);
		asrs = (TextView) findViewById(R.id.actualseatrs);
		
		maxMoniCm = (TextView) findViewById(R.id.cmMoniMaxh);
		maxKeyCm = (TextView) findViewById(R.id.cmKeyMaxh);
		maxSeatCm = (TextView) findViewById(R.id.cmSeatMaxh);

		// Min and max views start hidden; an adjustable device type makes them visible and hides
		// the matching actual views, so each device shows either one value or a range.
		mim.setVisibility(View.INVISIBLE);
		mam.setVisibility(View.INVISIBLE);
		mimrs.setVisibility(View.INVISIBLE);
		mamrs.setVisibility(View.INVISIBLE);
		maxMoniCm.setVisibility(View.INVISIBLE);
		mik.setVisibility(View.INVISIBLE);
		mak.setVisibility(View.INVISIBLE);
		mikrs.setVisibility(View.INVISIBLE);
		makrs.setVisibility(View.INVISIBLE);
		maxKeyCm.setVisibility(View.INVISIBLE);
		mis.setVisibility(View.INVISIBLE);
		mas.setVisibility(View.INVISIBLE);
		misrs.setVisibility(View.INVISIBLE);
		masrs.setVisibility(View.INVISIBLE);
		maxSeatCm.setVisibility(View.INVISIBLE);
		
		resultRecSeat = (TextView) findViewById(R.id.resultrecseat);
		resultRecKey = (TextView) findViewById(R.id.resultreckey);
		resultRecMoni = (TextView) findViewById(R.id.resultrecmoni);
		resultRecSeatFinal = (TextView) findViewById(R.id.resultfinseat);
		resultRecKeyFinal = (TextView) findViewById(R.id.resultfinkey);
		resultRecMoniFinal = (TextView) findViewById(R.id.resultfinmoni);
		
		ss = (TextView) findViewById(R.id.seatcush);
		ks = (TextView) findViewById(R.id.keysuph);
		ms = (TextView) findViewById(R.id.monisuph);
		fr = (TextView) findViewById(R.id.footresth);
		namex = (TextView) findViewById(R.id.resultname);
		workstationx = (TextView) findViewById(R.id.resultworkstation);
		genderx = (TextView) findViewById(R.id.resultgender);
		bodyhx = (TextView) findViewById(R.id.resultbodyh);
		monitypex = (TextView) findViewById(R.id.resultmonitor);
		keytypex = (TextView) findViewById(R.id.resultkeyboard);
		seattypex = (TextView) findViewById(R.id.resultseat);
		
		Button save = (Button) findViewById(R.id.save);
		// Keeps a reference to the activity so the anonymous listener can pass it as the Context
		// for the database and the toasts.
		final ResultPage page = this;
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				// The database is opened on each click, and it is closed only after a record has
				// been created.
				UserDataDB udb = new UserDataDB(page);
				udb.open();

				// A record counts as a duplicate when it has the same name and workstation pair,
				// and a duplicate is only reported with a toast.
				if (udb.isUserCreated(namex.getText().toString(), workstationx.getText().toString())) {

					Toast.makeText(page, R.string.already,
							Toast.LENGTH_SHORT).show();

				} else {


					UserData user = new UserData();
					user.setName(namex.getText().toString());
					user.setWorkstationName(workstationx.getText().toString());
					// The gender stored is the displayed label text set from R.string.male or
					// R.string.female, not the raw extra.
					user.setGender(genderx.getText().toString());

					// Requires bodyhx to hold a whole number, because Integer.parseInt throws
					// NumberFormatException on any other text, including an empty view.
					user.setBodyHeight(Integer.parseInt(bodyhx.getText().toString()));
					user.setMonitorType(monitypex.getText().toString());
					user.setKeyboardType(keytypex.getText().toString());
					user.setSeatType(seattypex.getText().toString());

					// Only the heights for the branch that matches the type are set, for example
					// the actual height when the type is fixed; the other height fields of the new
					// UserData stay at their defaults.
					if(monitypex.getText().toString().startsWith("N") || monitypex.getText().toString().startsWith("ปรับระดับไม่ได้") ){
						user.setMonitorActualHeight(Integer.parseInt(amrs.getText().toString()));
					}else if(monitypex.getText().toString().startsWith("A") || monitypex.getText().toString().startsWith("ปรับระดับได้") ){
						user.setMonitorMaxHeight(Integer.parseInt(mamrs.getText().toString()));
						user.setMonitorMinHeight(Integer.parseInt(mimrs.getText().toString()));
					}
					if(keytypex.getText().toString().startsWith("N") || keytypex.getText().toString().startsWith("ปรับระดับไม่ได้") ){
						user.setKeyboardActualHeight(Integer.parseInt(akrs.getText().toString()));
					}else if(keytypex.getText().toString().startsWith("A") || keytypex.getText().toString().startsWith("ปรับระดับได้") ){
						user.setKeyboardMaxHeight(Integer.parseInt(makrs.getText().toString()));
						user.setKeyboardMinHeight(Integer.parseInt(mikrs.getText().toString()));
					}
					if(seattypex.getText().toString().startsWith("N") || seattypex.getText().toString().startsWith("ปรับระดับไม่ได้") ){
						user.setSeatActualHeight(Integer.parseInt(asrs.getText().toString()));
					}else if(seattypex.getText().toString().startsWith("A") || seattypex.getText().toString().startsWith("ปรับระดับได้") ){
						user.setSeatMaxHeight(Integer.parseInt(masrs.getText().toString()));
						user.setSeatMinHeight(Integer.parseInt(misrs.getText().toString()));
					}

					
					udb.createUserData(user);
					udb.close();

					Toast.makeText(page, R.string.savesave,
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Starts a fresh form with no extras, unlike onBackPressed, which passes the current
		// values back.
		Button btnDisplayActivity1 = (Button) findViewById(R.id.new_result);
    	btnDisplayActivity1.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View view) {
    				Intent j = new Intent(ResultPage.this, FirstPageActivityEng.class);
    				startActivity(j);
    		}
    	});
    	
    	// A UserData under "userdata" means an existing record is being displayed; otherwise the
    	// string extras below describe new input.
    	UserData user = (UserData) getIntent().getSerializableExtra("userdata");
    	
    	if(user != null){
    		namex.setText(user.getName());
    		workstationx.setText(user.getWorkstationName());
    		
    		// These two checks are separate ifs, so a gender starting with neither letter leaves
    		// genderx at its layout text.
    		if(user.getGender().startsWith("M") || user.getGender().startsWith("ช") ){
    			genderx.setText(R.string.male);
    		}
    		if(user.getGender().startsWith("F")|| user.getGender().startsWith("ห")){
    			genderx.setText(R.string.female);
    		}
    		bodyhx.setText(Integer.toString(user.getBodyHeight()));
    		// Each device accepts either the English prefix or the Thai label. The raw type is
    		// shown first, then replaced by a localized resource string when the default locale's
    		// display language name equals the Thai-script string.
    		if(user.getMonitorType().startsWith("N")|| user.getMonitorType().startsWith("ปรับระดับไม่ได้") ){
    			monitypex.setText(user.getMonitorType());
    			amrs.setText(Integer.toString(user.getMonitorActualHeight()));
    			if(Locale.getDefault().getDisplayLanguage().equals("ไทย")){
					monitypex.setText(R.string.monitorTypeTHn);
				}
    		}else if(user.getMonitorType().startsWith("A")|| user.getMonitorType().startsWith("ปรับระดับได้")){
    			monitypex.setText(user.getMonitorType());
    			mim.setVisibility(View.VISIBLE);
    			mam.setVisibility(View.VISIBLE);
    			mimrs.setVisibility(View.VISIBLE);
    			mamrs.setVisibility(View.VISIBLE);
    			maxMoniCm.setVisibility(View.VISIBLE);
    			am.setVisibility(View.INVISIBLE);
    			amrs.setVisibility(View.INVISIBLE);
    			mimrs.setText(Integer.toString(user.getMonitorMinHeight()));
    			mamrs.setText(Integer.toString(user.getMonitorMaxHeight()));
    			if(Locale.getDefault().getDisplayLanguage().equals("ไทย")){
					monitypex.setText(R.string.monitorTypeTHa);
				}
    		}
    		if(user.getKeyboardType().startsWith("N")|| user.getKeyboardType().startsWith("ปรับระดับไม่ได้")){
    			keytypex.setText(user.getKeyboardType());
    			akrs.setText(Integer.toString(user.getKeyboardActualHeight()));
    			if(Locale.getDefault().getDisplayLanguage().equals("ไทย")){
					keytypex.setText(R.string.keyboardTypeTHn);
				}
    		}else if(user.getKeyboardType().startsWith("A")|| user.getKeyboardType().startsWith("ปรับระดับได้")){
    			keytypex.setText(user.getKeyboardType());
    			mik.setVisibility(View.VISIBLE);
    			mak.setVisibility(View.VISIBLE);
    			mikrs.setVisibility(View.VISIBLE);
    			makrs.setVisibility(View.VISIBLE);
    			ak.setVisibility(View.INVISIBLE);
    			akrs.setVisibility(View.INVISIBLE);
    			maxKeyCm.setVisibility(View.VISIBLE);
    			mikrs.setText(Integer.toString(user.getKeyboardMinHeight()));
    			makrs.setText(Integer.toString(user.getKeyboardMaxHeight()));
    			if(Locale.getDefault().getDisplayLanguage().equals("ไทย")){
					keytypex.setText(R.string.keyboardTypeTHa);
				}
    		}
    		if(user.getSeatType().startsWith("N")|| user.getSeatType().startsWith("ปรับระดับไม่ได้")){
    			seattypex.setText(user.getSeatType());
    			asrs.setText(Integer.toString(user.getSeatActualHeight()));
    			if(Locale.getDefault().getDisplayLanguage().equals("ไทย")){
					seattypex.setText(R.string.seatTypeTHn);
				}
    		}else if(user.getSeatType().startsWith("A")|| user.getSeatType().startsWith("ปรับระดับได้")){
    			seattypex.setText(user.getSeatType());
    			mis.setVisibility(View.VISIBLE);
    			mas.setVisibility(View.VISIBLE);
    			misrs.setVisibility(View.VISIBLE);
    			masrs.setVisibility(View.VISIBLE);
    			as.setVisibility(View.INVISIBLE);
    			maxSeatCm.setVisibility(View.VISIBLE);
    			asrs.setVisibility(View.INVISIBLE);
    			misrs.setText(Integer.toString(user.getSeatMinHeight()));
    			masrs.setText(Integer.toString(user.getSeatMaxHeight()));
    			if(Locale.getDefault().getDisplayLanguage().equals("ไทย")){
					seattypex.setText(R.string.seatTypeTHa);
				}
    		}
    		
    		// calculateFixedSKM is given the user first; every getter below is read after that
    		// call, on the same Calculation instance.
    		Calculation calc = new Calculation();
			float poplitealHeight = calc.calculateFixedSKM(user);
			float elbowHeight = calc.getElbowHeight();
			float eyeHeight = calc.getEyeHeight();
			// Math.round on a float returns an int that rounds half up, so 42.5 shows as 43 and
			// 42.4 shows as 42.
			resultRecSeat.setText(Integer.toString(Math.round(poplitealHeight))); 
			resultRecKey.setText(Integer.toString(Math.round(elbowHeight)));
			resultRecMoni.setText(Integer.toString(Math.round(eyeHeight)));
			
			float seatHeight = calc.getASH();
			resultRecSeatFinal.setText(Integer.toString(Math.round(seatHeight))); 
			float keyboardHeight = calc.getAKH();
			resultRecKeyFinal.setText(Integer.toString(Math.round(keyboardHeight)));
			float monitorHeight = calc.getAMH();
			resultRecMoniFinal.setText(Integer.toString(Math.round(monitorHeight)));
			
			float seatShortfall = calc.getSS();
			ss.setText(Integer.toString(Math.round(seatShortfall)));
			float keyboardShortfall = calc.getKS();
			ks.setText(Integer.toString(Math.round(keyboardShortfall)));
			float monitorShortfall = calc.getMS();
			ms.setText(Integer.toString(Math.round(monitorShortfall)));
			float footrestHeight = calc.getFR();
			fr.setText(Integer.toString(Math.round(footrestHeight)));
			
			numberOfSeat.setText(Integer.toString(Math.round(seatHeight)));
			// The picture label adds the two rounded values rather than rounding their sum; for
			// example, 65.4 and 4.6 give 65 + 5 = 70.
			numberOfKey.setText(Integer.toString(Math.round(keyboardHeight) + Math.round(keyboardShortfall)));
			numberOfMoni.setText(Integer.toString(Math.round(monitorHeight) + Math.round(monitorShortfall)));
			// The getters return whole numbers, so a support label shows only when its rounded
			// value is non-zero; a shortfall of 0.3 stays hidden.
			if(seatShortfall != 0) {
				numberOfSeatSup.setVisibility(View.VISIBLE);
				numberOfSeatSup.setText(Integer.toString(Math.round(seatShortfall)));
			}
			if(keyboardShortfall != 0) {
				numberOfKeySup.setVisibility(View.VISIBLE);
				numberOfKeySup.setText(Integer.toString(Math.round(keyboardShortfall)));
			}
			if(monitorShortfall != 0) {
				numberOfMoniSup.setVisibility(View.VISIBLE);
				numberOfMoniSup.setText(Integer.toString(Math.round(monitorShortfall)));
			}
			if(footrestHeight != 0) {
				numberOfFootrest.setVisibility(View.VISIBLE);
				numberOfFootrest.setText(Integer.toString(Math.round(footrestHeight)));
			}
			// Save is hidden in this branch because the record came in as a UserData rather than
			// as new input.
			save.setVisibility(View.INVISIBLE);
			// Runs after ss, ks, ms, fr and the type labels are set, because drawPic reads only
			// those texts.
			drawPic();
    	}
    	else{
			// Requires the "gender", "monitype", "keytype" and "seattype" extras to be present,
			// since startsWith is called on each value returned by getString.
			Bundle extras = getIntent().getExtras();
			
			if (extras != null) {
				namex.setText(extras.getString("name"));
				workstationx.setText(extras.getString("workstation"));
				if (extras.getString("gender").startsWith("M") || extras.getString("gender").startsWith("ช")) {
					genderx.setText(R.string.male);
				}
				if (extras.getString("gender").startsWith("F")|| extras.getString("gender").startsWith("ห")) {
					genderx.setText(R.string.female);
				}
				
				bodyhx.setText(extras.getString("bodyheight"));
				
				// Unlike the UserData branch, only the English "N" and "A" prefixes are tested
				// here, so a type extra holding only a Thai label matches neither branch.
				if (extras.getString("monitype").startsWith("N")) {
					monitypex.setText(extras.getString("monitype"));
					if(Locale.getDefault().getDisplayLanguage().equals("ไทย")){
						monitypex.setText(R.string.monitorTypeTHn);
					}
					// Parsing and reprinting normalizes the text, so "075" is shown as "75", and
					// text that is not a whole number throws NumberFormatException.
					amrs.setText(Integer.toString(Integer.parseInt(extras.getString("actualmoni"))));
				} else if (extras.getString("monitype").startsWith("A")) {
					monitypex.setText(extras.getString("monitype"));
					mim.setVisibility(View.VISIBLE);
					mam.setVisibility(View.VISIBLE);
					mimrs.setVisibility(View.VISIBLE);
					mamrs.setVisibility(View.VISIBLE);
					am.setVisibility(View.INVISIBLE);
					amrs.setVisibility(View.INVISIBLE);
					maxMoniCm.setVisibility(View.VISIBLE);
					mimrs.setText(Integer.toString(Integer.parseInt(extras.getString("minmoni"))));
					mamrs.setText(Integer.toString(Integer.parseInt(extras.getString("maxmoni"))));
					if(Locale.getDefault().getDisplayLanguage().equals("ไทย")){
						monitypex.setText(R.string.monitorTypeTHa);
					}
				}
				if (extras.getString("keytype").startsWith("N")) {
					keytypex.setText(extras.getString("keytype"));
					if(Locale.getDefault().getDisplayLanguage().equals("ไทย")){
						keytypex.setText(R.string.keyboardTypeTHn);
					}
					akrs.setText(Integer.toString(Integer.parseInt(extras.getString("actualkey"))));
				} else if (extras.getString("keytype").startsWith("A")) {
					keytypex.setText(extras.getString("keytype"));
					mik.setVisibility(View.VISIBLE);
					mak.setVisibility(View.VISIBLE);
					mikrs.setVisibility(View.VISIBLE);
					makrs.setVisibility(View.VISIBLE);
					ak.setVisibility(View.INVISIBLE);
					akrs.setVisibility(View.INVISIBLE);
					maxKeyCm.setVisibility(View.VISIBLE);
					mikrs.setText(Integer.toString(Integer.parseInt(extras.getString("minkey"))));
					makrs.setText(Integer.toString(Integer.parseInt(extras.getString("maxkey"))));
					if(Locale.getDefault().getDisplayLanguage().equals("ไทย")){
						keytypex.setText(R.string.keyboardTypeTHa);
					}
				}
				if (extras.getString("seattype").startsWith("N")) {
					seattypex.setText(extras.getString("seattype"));
					if(Locale.getDefault().getDisplayLanguage().equals("ไทย")){
						seattypex.setText(R.string.seatTypeTHn);
					}
					asrs.setText(Integer.toString(Integer.parseInt(extras.getString("actualseat"))));
				} else if (extras.getString("seattype").startsWith("A")) {
					seattypex.setText(extras.getString("seattype"));
					mis.setVisibility(View.VISIBLE);
					mas.setVisibility(View.VISIBLE);
					misrs.setVisibility(View.VISIBLE);
					masrs.setVisibility(View.VISIBLE);
					as.setVisibility(View.INVISIBLE);
					asrs.setVisibility(View.INVISIBLE);
					maxSeatCm.setVisibility(View.VISIBLE);
					misrs.setText(Integer.toString(Integer.parseInt(extras.getString("minseat"))));
					masrs.setText(Integer.toString(Integer.parseInt(extras.getString("maxseat"))));
					if(Locale.getDefault().getDisplayLanguage().equals("ไทย")){
						seattypex.setText(R.string.seatTypeTHa);
					}
				}
				
				// All nine device height extras are parsed whatever the types are, so each one
				// must be a whole-number string even for views that stay hidden.
				UserData newUser = new UserData();
				newUser.setName(extras.getString("name"));
				newUser.setGender(extras.getString("gender"));
				newUser.setBodyHeight(Integer.parseInt(extras.getString("bodyheight")));
				newUser.setMonitorType(extras.getString("monitype"));
				newUser.setMonitorActualHeight(Integer.parseInt(extras.getString("actualmoni")));
				newUser.setMonitorMinHeight(Integer.parseInt(extras.getString("minmoni")));
				newUser.setMonitorMaxHeight(Integer.parseInt(extras.getString("maxmoni")));
				newUser.setKeyboardType(extras.getString("keytype"));
				newUser.setKeyboardActualHeight(Integer.parseInt(extras.getString("actualkey")));
				newUser.setKeyboardMinHeight(Integer.parseInt(extras.getString("minkey")));
				newUser.setKeyboardMaxHeight(Integer.parseInt(extras.getString("maxkey")));
				newUser.setSeatType(extras.getString("seattype"));
				newUser.setSeatActualHeight(Integer.parseInt(extras.getString("actualseat")));
				newUser.setSeatMinHeight(Integer.parseInt(extras.getString("minseat")));
				newUser.setSeatMaxHeight(Integer.parseInt(extras.getString("maxseat")));

				// This uses the same calculation and display steps as the UserData branch, but the
				// save button stays visible here.
				Calculation calc = new Calculation();
				float poplitealHeight = calc.calculateFixedSKM(newUser);
				float elbowHeight = calc.getElbowHeight();
				float eyeHeight = calc.getEyeHeight();
				resultRecSeat.setText(Integer.toString(Math.round(poplitealHeight))); 
				resultRecKey.setText(Integer.toString(Math.round(elbowHeight)));
				resultRecMoni.setText(Integer.toString(Math.round(eyeHeight)));
				
				
				float seatHeight = calc.getASH();
				float keyboardHeight = calc.getAKH();
				float monitorHeight = calc.getAMH();
				resultRecSeatFinal.setText(Integer.toString(Math.round(seatHeight))); 
				resultRecKeyFinal.setText(Integer.toString(Math.round(keyboardHeight)));
				resultRecMoniFinal.setText(Integer.toString(Math.round(monitorHeight)));
				
				float seatShortfall = calc.getSS();
				ss.setText(Integer.toString(Math.round(seatShortfall)));
				float keyboardShortfall = calc.getKS();
				ks.setText(Integer.toString(Math.round(keyboardShortfall)));
				float monitorShortfall = calc.getMS();
				ms.setText(Integer.toString(Math.round(monitorShortfall)));
				float footrestHeight = calc.getFR();
				fr.setText(Integer.toString(Math.round(footrestHeight)));
				
				numberOfSeat.setText(Integer.toString(Math.round(seatHeight)));
				// As in the other branch, the rounded height and the rounded shortfall are summed,
				// so 72.6 and 0 give 73.
				numberOfKey.setText(Integer.toString(Math.round(keyboardHeight) + Math.round(keyboardShortfall)));
				numberOfMoni.setText(Integer.toString(Math.round(monitorHeight) + Math.round(monitorShortfall)));
				if(seatShortfall != 0) {
					numberOfSeatSup.setVisibility(View.VISIBLE);
					numberOfSeatSup.setText(Integer.toString(Math.round(seatShortfall)));
				}
				if(keyboardShortfall != 0) {
					numberOfKeySup.setVisibility(View.VISIBLE);
					numberOfKeySup.setText(Integer.toString(Math.round(keyboardShortfall)));
				}
				if(monitorShortfall != 0) {
					numberOfMoniSup.setVisibility(View.VISIBLE);
					numberOfMoniSup.setText(Integer.toString(Math.round(monitorShortfall)));
				}
				if(footrestHeight != 0) {
					numberOfFootrest.setVisibility(View.VISIBLE);
					numberOfFootrest.setText(Integer.toString(Math.round(footrestHeight)));
				}
				drawPic();
			}
		}
	}
	
	/**
	 * Chooses the pictures from the texts already on screen, so it must run after the type labels
	 * and the ss, ks, ms and fr values are set. Those values hold rounded whole numbers, so a
	 * support of 0.4 shows as "0" and is drawn as absent. A type label that starts with neither
	 * "N" nor "A", nor their Thai labels, leaves that picture as it was.
	 */
	private void drawPic() {
		// The keyboard picture depends on the keyboard type and on whether ks reads "0"; a fixed
		// type with ks "3" gives nkb_and_ks.
		if(keytypex.getText().toString().startsWith("N") || keytypex.getText().toString().startsWith("ปรับระดับไม่ได้")){
			if(ks.getText().toString().equals("0")){
				ActualKBPic.setImageDrawable(getResources().getDrawable(R.drawable.nkb));
			}else{
				ActualKBPic.setImageDrawable(getResources().getDrawable(R.drawable.nkb_and_ks));
			}
		}else if(keytypex.getText().toString().startsWith("A") || keytypex.getText().toString().startsWith("ปรับระดับได้")){
			if(ks.getText().toString().equals("0")){
				ActualKBPic.setImageDrawable(getResources().getDrawable(R.drawable.akb));
			}else{
				ActualKBPic.setImageDrawable(getResources().getDrawable(R.drawable.akb_and_ks));
			}
		}
		// The monitor picture is chosen the same way from the monitor type and ms.
		if(monitypex.getText().toString().startsWith("N") || monitypex.getText().toString().startsWith("ปรับระดับไม่ได้")){
			if(ms.getText().toString().equals("0")){
				ActualMNPic.setImageDrawable(getResources().getDrawable(R.drawable.nmn));
			}else{
				ActualMNPic.setImageDrawable(getResources().getDrawable(R.drawable.nmn_and_ms));
			}
		}else if(monitypex.getText().toString().startsWith("A") || monitypex.getText().toString().startsWith("ปรับระดับได้")){
			if(ms.getText().toString().equals("0")){
				ActualMNPic.setImageDrawable(getResources().getDrawable(R.drawable.amn));
			}else{
				ActualMNPic.setImageDrawable(getResources().getDrawable(R.drawable.amn_and_ms));
			}
		}
		// The seat picture is one of eight drawables, chosen by whether fr, ks and ss each read
		// "0"; the seat type is not consulted. For example, fr "0", ks "3" and ss "0" give
		// seat_with_ks.
		if(fr.getText().toString().equals("0")){
			if(ks.getText().toString().equals("0")){
				if(ss.getText().toString().equals("0")){
					ActualSeat.setImageDrawable(getResources().getDrawable(R.drawable.seat));
				}else{
					ActualSeat.setImageDrawable(getResources().getDrawable(R.drawable.seat_with_support));
				}
			}else{
				if(ss.getText().toString().equals("0")){
					ActualSeat.setImageDrawable(getResources().getDrawable(R.drawable.seat_with_ks));
				}else{
					ActualSeat.setImageDrawable(getResources().getDrawable(R.drawable.seat_with_ss_ks));
				}
			}
		}else{
			if(ks.getText().toString().equals("0")){
				if(ss.getText().toString().equals("0")){
					ActualSeat.setImageDrawable(getResources().getDrawable(R.drawable.seat_with_fr));
				}else{
					ActualSeat.setImageDrawable(getResources().getDrawable(R.drawable.seat_with_fr_ss));
				}
			}else{
				if(ss.getText().toString().equals("0")){
					ActualSeat.setImageDrawable(getResources().getDrawable(R.drawable.seat_with_fr_ks));
				}else{
					ActualSeat.setImageDrawable(getResources().getDrawable(R.drawable.seat_with_ss_fr_ks));
				}
			}
		}
		
	}
	
	
    /**
     * Does not call super, so Back keeps this activity and opens the form again. It passes the
     * keys that the string-extras branch of onCreate reads, with each value taken from the view's
     * current text, including hidden views.
     */
    public void onBackPressed() {
			Intent j = new Intent(ResultPage.this, FirstPageActivityEng.class);
			j.putExtra("name", namex.getText().toString());
			j.putExtra("workstation", workstationx.getText().toString());
			j.putExtra("gender", genderx.getText().toString());
			j.putExtra("monitype",monitypex.getText().toString());
			j.putExtra("keytype",keytypex.getText().toString());
			j.putExtra("seattype", seattypex.getText().toString());
			j.putExtra("bodyheight", bodyhx.getText().toString());
			j.putExtra("actualmoni", amrs.getText().toString());
			j.putExtra("minmoni", mimrs.getText().toString());
			j.putExtra("maxmoni", mamrs.getText().toString());
			j.putExtra("actualkey", akrs.getText().toString());
			j.putExtra("minkey", mikrs.getText().toString());
			j.putExtra("maxkey", makrs.getText().toString());
			j.putExtra("actualseat", asrs.getText().toString());
			j.putExtra("minseat", misrs.getText().toString());
			j.putExtra("maxseat", masrs.getText().toString());
			startActivity(j);
    }
	
    // the tab activities in mlam follow this page's resume, pause and destroy
    @Override
    protected void onResume() {
        super.onResume();
        mlam.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing tells the manager whether the embedded tab activities are pausing for good
        // or only temporarily.
        mlam.dispatchPause(isFinishing());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing isFinishing lets the manager finish the embedded activities along with this
        // page.
        mlam.dispatchDestroy(isFinishing());
    }

    /**
     * As a field initializer this runs before onCreate, so mlam already exists when dispatchCreate
     * is called. The false argument lets it hold more than one embedded activity at once, one per
     * Intent tab.
     */
    LocalActivityManager mlam = new LocalActivityManager(this, false);
}
