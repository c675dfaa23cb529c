/*
 * Builds the home screen from the main layout and wires five of its buttons so that each one
 * starts its own activity. Each tap pushes that screen on top, and the home screen stays below it
 * in the back stack.
 */
package com.mellator.cameralocker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Home screen behind the lock: one button for each screen of the app.
 */
public class AndroidCameraTestsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		open(R.id.btnphoto, WidgetPhotoCapture.class);
		open(R.id.btnvideo, VideocameraActivity.class);
		open(R.id.btnimages, allimage.class);
		open(R.id.btnvideos, allvideo.class);
		open(R.id.btnsettings, SettingActivity.class);
	}

	/**
	 * Binds one button to one target screen. The parameter screen is final so the anonymous
	 * listener can capture it. If the layout lacks buttonId, findViewById returns null and
	 * onCreate fails here.
	 */
	private void open(int buttonId, final Class<?> screen) {
		findViewById(buttonId).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(AndroidCameraTestsActivity.this, screen));
			}
		});
	}
}
