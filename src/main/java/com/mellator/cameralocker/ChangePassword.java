/*
 * Lets the user replace the stored password after proving they know the current one. onCreate
 * builds a fullscreen screen with a banner ad and reads the current password once from the app's
 * private SharedPreferences. The OK handler checks the three fields in order: each must be longer
 * than three characters, the first must equal the stored value, and the second must equal the
 * third. On success it saves the new password, sets the "ok" flag to 1, opens
 * AndroidCameraTestsActivity and closes itself; otherwise it marks the first failing field.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ChangePassword extends Activity {
	public Button ok;
	public EditText edittext1, edittext2,edittext3;
	/**
	 * Static, so it is shared by every instance and reassigned each time onCreate runs.
	 */
	static SharedPreferences prefs;
	AdView adView;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.changepassword);

		// Must follow setContentView, because the banner is added to a layout looked up in the
		// inflated view.
		setBanner_Admob();
		ok = (Button) findViewById(R.id.btnok);
		edittext1 = (EditText) findViewById(R.id.editText1);
		edittext2 = (EditText) findViewById(R.id.editText2);
		edittext3 = (EditText) findViewById(R.id.editText3);

		prefs = getSharedPreferences("com.mellator.cameralocker",
				Context.MODE_PRIVATE);

		// Read once when the screen is created, so the click handler compares against the password
		// stored at that moment, not one changed later.
		final String s = prefs.getString("password", null);
		ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each field needs at least four characters. For example, a three-character entry
				// in the second field falls to the else-if chain below, which flags the first
				// short field in the order first, second, third.
				if (edittext1.length() > 3 && edittext2.length() > 3
						&& edittext3.length() > 3) {
					if (s.equals(edittext1.getText().toString())) {
						if (edittext1.length() == 0 && edittext2.length() == 0
								&& edittext3.length() == 0) 
						{
							if (edittext1.length() == 0) 
							{
								edittext1.setError("Please enter value");
							} 
							else if (edittext2.length() == 0) 
							{
								edittext2.setError("Please enter value");
							} 
							else
							{
								edittext3.setError("Please enter value");
							}

						} 
						else if (edittext1.length() != 0
								&& edittext2.length() != 0
								&& edittext3.length() != 0) 
						{
							if (edittext2
									.getText()
									.toString()
									.equals(edittext3
											.getText().toString())) 
							{
								SharedPreferences.Editor editor = prefs.edit();
								editor.putString("password", "");
								editor.putString("password", edittext2
										.getText().toString());
								// Writes the "ok" flag as 1 alongside the new password. commit
								// writes both synchronously before the next screen opens.
								editor.putInt("ok", 1);
								Log.e("confirm\t", "" + ok);
								editor.commit();
								Intent i= new Intent(ChangePassword.this,AndroidCameraTestsActivity.class);
								startActivity(i);
								finish();
							}
							else
							{
								// On a confirmation mismatch, different lengths mark the second
								// field, while the same length with different text marks the
								// third.
								if(edittext2.length()!=edittext3.length())
								{
									edittext2.setError("PasswordMismatch");
								}
								else
								{
								edittext3.setError("Invalid Passeword");
								}
								
							}
						}

					} else {
						edittext1.setError("Invaid Password");
					}
				} else if (edittext1.length() < 4) {
					edittext1.setError("Please Enter 4 Chracter");
				} else if (edittext2.length() < 4) {
					edittext2.setError("Please Enter 4 Character");
				} else {
					edittext3.setError("Please Enter 4 Character");
				}

			}
		});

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

	/**
	 * Needs displayInterstitial to have run first, since it reads the interstitial field that
	 * method assigns. It shows the ad only once loading has finished.
	 */
	public void show_interstitialads() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

}
