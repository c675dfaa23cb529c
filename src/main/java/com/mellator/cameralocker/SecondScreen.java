/*
 * Acts as a password entry gate. It loads the stored password from the app's private
 * SharedPreferences, and the OK button opens AndroidCameraTestsActivity only when the typed text
 * is at least four characters and matches it exactly. The forgot-password link hands over to
 * ForgetPass and finishes this screen, back goes to the home screen, and the field is cleared
 * whenever the activity pauses. A banner ad and an interstitial are both requested during
 * onCreate.
 */
package com.mellator.cameralocker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SecondScreen extends Activity {
	public Button ok;
	public TextView forgetpass;
	public EditText edittext1;
	static SharedPreferences prefs;
	AdView adView;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.enterpassword);

		prefs = getSharedPreferences("com.mellator.cameralocker",
				Context.MODE_PRIVATE);

		// Read once in onCreate, so a password changed while this instance lives is not seen until
		// the activity is recreated.
		final String s = prefs.getString("password", null);

		setBanner_Admob();
		// Starts loading the interstitial here, which show_interstitialads relies on. The ad shows
		// only once loading has finished.
		displayInterstitial();
		ok = (Button) findViewById(R.id.btnok);
		forgetpass = (TextView) findViewById(R.id.txtforgetpass);
		edittext1 = (EditText) findViewById(R.id.editText1);
		ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Entries of three characters or fewer are rejected before any comparison. On
				// success this screen stays in the back stack, because it is not finished.
				if (edittext1.length() > 3) {
					if (edittext1.length() != 0) {
						if (s.equals(edittext1.getText().toString())) {
							Intent i = new Intent(SecondScreen.this,
									AndroidCameraTestsActivity.class);
							startActivity(i);
						} else {
							edittext1.setError("Invalid Password");
						}

					} else {
						edittext1.setError("Please enter value");
					}

				} else {
					edittext1.setError("Enter 4 Character");

				}
			}
		});

		forgetpass.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent j = new Intent(SecondScreen.this, ForgetPass.class);
				startActivity(j);
				
				finish();

			}
		});

	}

	@Override
	protected void onPause() 
	{
		// Clears the typed password whenever the screen leaves the foreground, so it is not shown
		// again on return.
		edittext1.setText("");
		super.onPause();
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

	@Override
	public void onBackPressed() {
		// Back sends the user to the launcher and finishes this screen instead of returning to the
		// previous activity.
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);
		finish();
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

	public void show_interstitialads() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

}
