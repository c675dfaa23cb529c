/*
 * Shows two switches and a button that control the locker's media folders. Turning the image or
 * video switch on renames that folder under external storage to a dot-prefixed name and stores 1
 * under "ihide" or "vhide" in the shared preferences file; turning it off renames the folder back
 * and stores 0. The allimage and allvideo screens read the same keys to decide which folder name
 * to list, so the stored flag and the folder name must change together. The button opens
 * ChangePassword, and a banner ad is added to the layout during onCreate.
 */
package com.mellator.cameralocker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class SettingActivity extends Activity{
		private Switch simage,svideo;
		private Button changepass;
		/**
		 * Static, so each onCreate reassigns it and every instance shares it; the listeners read
		 * it when a switch changes.
		 */
		static SharedPreferences prefs;
		AdView adView;
		private InterstitialAd interstitial;

		@Override
		protected void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);

			// requestWindowFeature must run before setContentView, or Android throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.hideunhide);
			
			// Same file name and mode as the Splash, allimage and allvideo screens, so they all
			// see these keys.
			prefs = this.getSharedPreferences(
					"com.mellator.cameralocker", Context.MODE_PRIVATE);
			int imageHide=prefs.getInt("ihide", 0);
			int videoHide=prefs.getInt("vhide", 0);
			// Must follow setContentView, because setBanner_Admob looks up layout_admob_banner in
			// the inflated layout.
			setBanner_Admob();
			simage=(Switch)findViewById(R.id.switch01);
			svideo=(Switch)findViewById(R.id.Switch02);
			
			changepass=(Button)findViewById(R.id.changepassword);
			
			// Checked states are restored before the listeners are attached, so restoring them
			// does not trigger a rename; any nonzero stored value counts as on.
			if(imageHide==0){
				simage.setChecked(false);
			}
			else{
				simage.setChecked(true);
			}
			if(videoHide==0){
				svideo.setChecked(false);
			}
			else{
				svideo.setChecked(true);
			}
			simage.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					Editor editor=prefs.edit();
					if(isChecked){
						editor.putInt("ihide", 1);
						// The folder segment is String.valueOf of the integer resource id, meaning
						// its decimal digits rather than the string resource text; allimage and
						// allvideo build their paths the same way.
						File oldName = new File(Environment.getExternalStorageDirectory()+"/"+ 
									String.valueOf(R.string.foldername)+"/images");
						File newName = new File(Environment.getExternalStorageDirectory()+"/"+
									String.valueOf(R.string.foldername)+"/.images");
						
						Log.e("Hide Sucessfully",""+newName);
						oldName.renameTo(newName);
						
						Log.e("is check",""+simage);
					}
					else{
						editor.putInt("ihide", 0);
						File oldName = new File(Environment.getExternalStorageDirectory()+"/"+
									String.valueOf(R.string.foldername)+"/.images");
						File newName = new File(Environment.getExternalStorageDirectory()+"/"+
									String.valueOf(R.string.foldername)+"/images");
							Log.e("UnHide Folder",""+newName);
						oldName.renameTo(newName);
						Log.e("is not check",""+simage);
					}
					// Runs after either branch, so the saved flag always follows the switch
					// position, whatever renameTo returned.
					editor.commit();
					
				}
			});
			svideo.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					Editor editor=prefs.edit();
					if(isChecked){
						editor.putInt("vhide", 1);
						// Same rename scheme as the image switch, applied to the videos folder
						// with the vhide key.
						File oldName = new File(Environment.getExternalStorageDirectory()+"/"+ 
									String.valueOf(R.string.foldername)+"/videos");
						File newName = new File(Environment.getExternalStorageDirectory()+"/"+
									String.valueOf(R.string.foldername)+"/.videos");
						
						Log.e("Hide Sucessfully",""+newName);
						oldName.renameTo(newName);
						
						Log.e("is check",""+svideo);
					}
					else{
						editor.putInt("vhide", 0);
						File oldName = new File(Environment.getExternalStorageDirectory()+"/"+
									String.valueOf(R.string.foldername)+"/.videos");
						File newName = new File(Environment.getExternalStorageDirectory()+"/"+
									String.valueOf(R.string.foldername)+"/videos");
							Log.e("Hide Sucessfully",""+newName);
						oldName.renameTo(newName);
						Log.e("is not check",""+svideo);
					}
					editor.commit();
				}
			});
			
			changepass.setOnClickListener(new OnClickListener() {
				
				

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(SettingActivity.this,ChangePassword.class);
            		startActivity(intent);
					
				}
			});
			
		}

		/**
		 * Builds a standard banner with the unit id from resources, appends it to the
		 * layout_admob_banner container and requests an ad with the emulator registered as a test
		 * device.
		 */
		public void setBanner_Admob() {
			
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(getResources().getString(
					R.string.banner_admob_section_id));

			LinearLayout layout = (LinearLayout) findViewById(R.id.layout_admob_banner);
			layout.addView(adView);

			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

			adView.loadAd(adRequest);
		}

		public void displayInterstitial() {
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getResources().getString(R.string.interstitial_admob_section_id));

			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}

		/**
		 * Depends on displayInterstitial having run first, since that method creates interstitial;
		 * the ad is shown only once loading has finished.
		 */
		public void show_interstitialads() {
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
		}
	}
