/*
 * Routes the app at launch. It reads the "pok" int from the shared preferences file and opens
 * splashActivity when the value is 0, including when it was never stored, or SecondScreen for any
 * other value. It then finishes itself so that Back does not return here.
 */
package com.mellator.cameralocker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public class Splash extends Activity{
		static SharedPreferences prefs;
		
		public void showToast(String msg) {
			Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG)
					.show();
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			prefs = this.getSharedPreferences("com.mellator.cameralocker",
					Context.MODE_PRIVATE);
			int pok=prefs.getInt("pok", 0);
			if(pok==0)
			{
				Intent intent=new Intent(Splash.this,splashActivity.class);
				startActivity(intent);
			}
			else
			{
				Intent intent=new Intent(Splash.this,SecondScreen.class);
				startActivity(intent);
			}
			// No layout is ever set; this screen exists only to dispatch.
			finish();
		}
		
		
	}
