/*
 * Lists the files in the image folder on external storage with their sizes and opens FullImageView
 * on the chosen one. The "ihide" flag, which SettingActivity stores alongside its rename, picks
 * the folder: 0 lists "images", and any other value lists ".images". The path and name arrays are
 * static; each onCreate builds them once, and the listeners read them again at click time. The
 * viewer receives the whole path array plus the clicked position.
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

public class allimage extends Activity{
		
		public static ListView listimage;
		
		private File file;
		/**
		 * Parallel arrays indexed by list position, holding the path, the name and the length in
		 * bytes as text, all of the same size.
		 */
		static String[] FilePathStrings;
		static String[] FileNameStrings;
		static String[] filesize;
		private InterstitialAd interstitial;
		static String spath;
		AdView adView;
		static SharedPreferences prefs;
		

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// The flag is read only here, so a change made in SettingActivity takes effect once
			// this screen is recreated.
			prefs = this.getSharedPreferences(
					"com.mellator.cameralocker", Context.MODE_PRIVATE);
			int imageHide=prefs.getInt("ihide", 0);
			setContentView(R.layout.allimage);
			listimage = (ListView) findViewById(R.id.allimage);
			// Needs setContentView to have run first, because it looks up layout_admob_banner.
			setBanner_Admob();
			String root_sd = Environment.getExternalStorageDirectory().toString();
			// For example, ihide 1 gives root + "/" + the resource id digits + "/.images/".
			if(imageHide==0){
				file = new File(root_sd + "/" + R.string.foldername +"/images/");
			}else{
				file = new File(root_sd + "/" + R.string.foldername +"/.images/");
			}
			Log.e("path---", root_sd + "/" + R.string.foldername +"/images/");
			File[] list = file.listFiles();
			// listFiles returns null when the folder is missing or unreadable; in that case no
			// adapter or listeners are set and the list stays empty.
			if (list != null) {
				FilePathStrings = new String[list.length];
				FileNameStrings = new String[list.length];
				filesize = new String[list.length];
				for (int i = 0; i < list.length; i++) {
					FilePathStrings[i] = list[i].getAbsolutePath();
					FileNameStrings[i] = list[i].getName();
					filesize[i] = String.valueOf(list[i].length());
				}
				ListviewPhotoAdapter adapter = new ListviewPhotoAdapter(this,
						FilePathStrings, FileNameStrings,filesize);
				listimage.setAdapter(adapter);
				// Selecting an item with keys or a trackball opens the viewer the same way a tap
				// does.
				listimage.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						Intent i = new Intent(allimage.this,
								FullImageView.class);

						// Sends the full array, so FullImageView receives every path plus the
						// start index; for example, position 2 selects FilePathStrings[2].
						i.putExtra("AllImagePath", allimage.FilePathStrings);
						i.putExtra("POSITION_ID", position);
						Log.e("path",""+FilePathStrings[position]);
						startActivity(i);

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

				listimage.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						Intent i = new Intent(allimage.this,
								FullImageView.class);

						i.putExtra("AllImagePath", allimage.FilePathStrings);
						i.putExtra("POSITION_ID", position);
						Log.e("path",""+FilePathStrings[position]);
						startActivity(i);

					}

				});
			}
		}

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

		public void show_interstitialads() {

			if (interstitial.isLoaded())
				interstitial.show();
		}

	}
