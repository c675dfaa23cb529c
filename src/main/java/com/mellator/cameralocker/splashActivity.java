/*
 * First-run setup screen where the user picks a password and a security question. onCreate shows a
 * full-screen form, opens the app's private preferences, adds a banner ad and fills the spinner
 * with the fixed questions. Pressing OK accepts the password only when both password fields are
 * longer than three characters and match. It then saves the password, the question and its answer
 * with the flag "pok" set to 1, opens SecondScreen and closes this screen. The interstitial field
 * stays null until displayInterstitial runs, so show_interstitialads depends on that call coming
 * first.
 */
package com.mellator.cameralocker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class splashActivity extends Activity{
	
	/**
	 * Static, so every instance shares one preferences handle, assigned in onCreate.
	 */
	static	SharedPreferences prefs;
	public EditText edittext1,edittext3,edittext5;
	public Button ok;
	public Spinner spiner;
	/**
	 * Spinner entries; the text of the chosen entry is saved under "question".
	 */
	private String[] questions={"What is you phone number ?","What is your nick name ?","What is your favorite color ?","What is your favorite sports men ?"};
	
	public void showToast(String msg) 
	{
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The no-title request has to come before setContentView, which comes next.
		requestWindowFeature(Window.FEATURE_NO_TITLE);							
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.firstscreenpassword);
		prefs = getSharedPreferences("com.mellator.cameralocker", MODE_PRIVATE);
		// Runs after setContentView because it looks up the banner container in that layout.
		setBanner_Admob();
		ok=(Button)findViewById(R.id.btnok);
		edittext1=(EditText)findViewById(R.id.editText1);
		edittext5=(EditText)findViewById(R.id.editText5);
		edittext3=(EditText)findViewById(R.id.editText3);
		spiner=(Spinner)findViewById(R.id.forgetpass);
		ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(this,
		android.R.layout.simple_spinner_item,questions);
		
		adapter_state
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spiner.setAdapter(adapter_state);
		ok.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				// Both fields need at least four characters, e.g. "abc" fails and "abcd" passes.
				if(edittext1.length()>3 && edittext5.length()>3)
				{
					if(edittext1.length()==0 || edittext5.length()==0)
					{
						if(edittext1.length()==0)
						{
							edittext1.setError("Please enter value");
						}else
						{
							edittext5.setError("Please enter value");
						}
				
					}else
					{
						Log.e("text", edittext1.length()+"");
						Log.e("is forget", edittext3.length()+"");
						Log.e("question", spiner.toString());
						if(edittext1.getText().toString().equals(edittext5.getText().toString()))
						{
							Editor editor = prefs.edit();
							editor.putString("password",edittext1.getText().toString());
							editor.putString("question", spiner.getSelectedItem().toString());
							editor.putString("forgetpassword", edittext3.getText().toString());
							// A value of 1 under "pok" records that the password setup has been
							// completed.
							editor.putInt("pok", 1);
							Log.e("is check", ok+"");
							// commit writes to disk before returning, so the values are stored
							// before the next screen starts.
							editor.commit();
							
         					Intent i = new Intent(splashActivity.this, SecondScreen.class);
							startActivity(i);
							// Finishing removes the setup screen, so Back from SecondScreen does
							// not return to it.
							finish();
						}else
						{
							// For passwords that differ, a length difference such as "abcd"
							// against "abcde" puts the error on the first field; equal lengths put
							// it on the confirmation field.
							if(edittext1.length()!=edittext5.length())
							{
								edittext1.setError("Password Mismatch");
								
							}else
							{
								
								edittext5.setError("Password Mismatch");
							}
							
							
						}
						
					}
				}else
				{
					// If the first field passes the length check, the too-short value must be the
					// confirmation field.
					if(edittext1.length()<=3)
					{
						edittext1.setError("Enter 4 Character");
					}else
					{
						edittext5.setError("Enter 4 Character");
						
					}
				}
				
			}
		});
	}
	
AdView adView;

	

	public void setBanner_Admob()
	{
		//--------------AdMob Integration Started-------------
		
		adView=new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		// The ad unit id comes from a string resource rather than being written in code.
		adView.setAdUnitId(getResources().getString(R.string.banner_admob_section_id));
		
		LinearLayout layout_admob_banner=(LinearLayout)findViewById(R.id.layout_admob_banner);
		layout_admob_banner.addView(adView);
		
		AdRequest adRequest=new AdRequest.Builder()
												.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
												.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
												.build();
		
		adView.loadAd(adRequest);
		
		//------------AdMob Integration Stopped---------------
	}
	
	
	
	private InterstitialAd interstitial;					// Interstitial Ad

	public  void displayInterstitial() 
	{
	    // Create the interstitial
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(getResources().getString(R.string.interstitial_admob_section_id));
	    
	    // Create Ad Request.
		AdRequest adRequest=new AdRequest.Builder()
												.build();
		
		
	    // Begin loading the interstitial.
	    interstitial.loadAd(adRequest);	
	   
	}
	
	public void show_interstitialads() 
	{
	   // Shows the ad only after loading has finished; otherwise nothing happens.
	   if(interstitial.isLoaded()) 
	   {
	      interstitial.show();
	   }
	}
	
	
	
}
