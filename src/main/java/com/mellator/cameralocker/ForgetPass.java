/*
 * Recovers access by checking a security question and answer against the values stored under
 * "question" and "forgetpassword" in the app's private SharedPreferences. A spinner offers four
 * fixed questions. The button handler requires both the selected question text and the typed
 * answer to match exactly, then opens splashActivity. Each failed attempt marks the answer field,
 * bumps an in-memory counter and writes the "pok" flag as 1, and back returns to the password
 * entry screen.
 */
package com.mellator.cameralocker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ForgetPass extends Activity {
	/**
	 * Counts failed attempts for this activity instance only. It is never saved and resets when
	 * the activity is recreated.
	 */
	int wrongAnswers = 0;
	public Button fpass;
	public EditText fpassword;
	public Spinner spiner;
	static SharedPreferences prefs;
	AdView adView;
	private InterstitialAd interstitial;
	/**
	 * Matched by exact text against the stored "question" value, so editing one of these strings
	 * stops a previously stored question from matching.
	 */
	private String[] questions = { "What is you phone number ?",
			"What is your nick name ?", "What is your favorite color ?",
			"What is your favorite sports men ?" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.forgetpass);
		setBanner_Admob();
		prefs = getSharedPreferences("com.mellator.cameralocker",
				Context.MODE_PRIVATE);

		// Both values are read once in onCreate, before any click, and reused by every attempt.
		final String s = prefs.getString("forgetpassword", null);
		final String sp = prefs.getString("question", null);

		fpass = (Button) findViewById(R.id.btnfpass);
		fpassword = (EditText) findViewById(R.id.editText1);
		spiner = (Spinner) findViewById(R.id.forgetpass);

		ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, questions);
		adapter_state
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spiner.setAdapter(adapter_state);

		fpass.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("question ", "" + sp);
				// The comparison is case-sensitive and uses the spinner's displayed text, not its
				// position.
				if (s.equals(fpassword.getText().toString())
						&& sp.equals(spiner.getSelectedItem().toString())) {
					Intent i = new Intent(ForgetPass.this, splashActivity.class);
					startActivity(i);
				} else {
					fpassword.setError("Invalid Question or Answer");
					wrongAnswers = wrongAnswers + 1;
					SharedPreferences.Editor editor = prefs.edit();
					// Writes 1 on every failure rather than a count, so the stored value is the
					// same after one wrong answer as after ten.
					editor.putInt("pok", 1);
					Log.e("count time", "" + wrongAnswers);
					editor.commit();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Replaces this screen with SecondScreen and finishes, so back does not simply pop to
		// whatever was below.
		Intent j = new Intent(ForgetPass.this, SecondScreen.class);
		startActivity(j);
		finish();
	}

	public void setBanner_Admob() {
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(this.getResources().getString(
				R.string.banner_admob_section_id));

		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_admob_banner);
		layout.addView(adView);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		adView.loadAd(adRequest);
	}
	public void displayInterstitial() {
		// ---initialize the interstitial---
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(this.getResources().getString(
				R.string.interstitial_admob_section_id));

		// ---create ad request---
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}
	
	public void show_interstitialads() 
	{
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
