/*
 * Lists the files in the video folder on external storage with their byte sizes and opens
 * videoimageview for the chosen entry. The "vhide" flag, which SettingActivity writes when it
 * renames the folder, decides which name is read: 0 means "videos", where VideocameraActivity
 * records, and any other value means ".videos". Paths, names and sizes are held in static parallel
 * arrays that the click and selection listeners index by position.
 */
package com.mellator.cameralocker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class allvideo extends Activity {

		public static ListView listvideo;
		AdView adView;
		private File file;
		static String[] FilePathStrings;
		static String[] FileNameStrings;
		static String[] filesize;
		private InterstitialAd interstitial;
		static String spath;
		static SharedPreferences prefs;
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			
			// setContentView comes before setBanner_Admob and the ListView lookup, because both
			// search the inflated layout.
			setContentView(R.layout.allvideo);
			 // Same preferences file and key as SettingActivity; the value is read once, so a
			 // change made there shows only after this screen is recreated.
			 prefs = this.getSharedPreferences(
					"com.mellator.cameralocker", Context.MODE_PRIVATE);
			 int videoHide=prefs.getInt("vhide", 0);
			 setBanner_Admob();
			
			listvideo = (ListView) findViewById(R.id.allvideo);
			
			
			String root_sd = Environment.getExternalStorageDirectory().toString();
			// The folder is "videos", where VideocameraActivity saves recordings.
			if(videoHide==0){
				file = new File(root_sd + "/" + R.string.foldername + "/videos/");
			}else{
				file = new File(root_sd + "/" + R.string.foldername + "/.videos/");
			}
			Log.e("path---", root_sd + "/" + R.string.foldername + "/video/");
			// Null when the folder does not exist or cannot be read; in that case nothing is bound
			// and the list stays empty.
			File[] list = file.listFiles();
			if (list != null) {
				FilePathStrings = new String[list.length];
				FileNameStrings = new String[list.length];
				filesize = new String[list.length];
				for (int i = 0; i < list.length; i++) {
					FilePathStrings[i] = list[i].getAbsolutePath();
					FileNameStrings[i] = list[i].getName();
					// File.length gives the size in bytes as a long, stored as its decimal text,
					// for example 1048576 for a 1 MiB file.
					filesize[i] = String.valueOf(list[i].length());
				}

				ListviewVideoAdapter adapter = new ListviewVideoAdapter(this,
						FilePathStrings, FileNameStrings, filesize);
				listvideo.setAdapter(adapter);
				// Fires on key or trackball selection and opens the player just as a tap would.
				listvideo.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						Intent i = new Intent(allvideo.this, videoimageview.class);

						// Unlike allimage, this passes only the single selected path, under the
						// "path" extra; position indexes whichever static array is current at that
						// moment.
						i.putExtra("path", allvideo.FilePathStrings[position]);
						Log.e("path",""+FilePathStrings[position]);
						startActivity(i);

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

				listvideo.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						Intent i = new Intent(allvideo.this, videoimageview.class);

						i.putExtra("path", allvideo.FilePathStrings[position]);
						Log.e("path",""+FilePathStrings[position]);
						startActivity(i);

					}

				});
			}
		}

		

		/**
		 * Standard banner using the unit id from resources, added to layout_admob_banner, with the
		 * emulator registered as a test device.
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
			interstitial
					.setAdUnitId(getResources().getString(R.string.interstitial_admob_section_id));

			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}

		/**
		 * Works only after displayInterstitial has created interstitial, and shows the ad only
		 * once loading has completed.
		 */
		public void show_interstitialads() {

			if (interstitial.isLoaded())
				interstitial.show();
		}

	}
