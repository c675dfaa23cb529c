package com.mellator.cameralocker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Records videos with the system camera app and lists the files in the video folder in a grid.
 */
public class VideocameraActivity extends Activity {

		/**
		 * Static reference to this activity so the static getOutputMediaFile can show a toast. It
		 * holds the last created instance.
		 */
		public static VideocameraActivity ActivityContext = null;

		/**
		 * The only type getOutputMediaFile accepts. Any other value returns null.
		 */
		public static final int MEDIA_TYPE_VIDEO = 2;
		public static TextView output;
		static String[] FilePathStrings;
		static String[] FileNameStrings;
		public static GridView grid;
		// Activity request codes
		private static final int CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE = 200;

		// file url to store image/video
		private Uri fileUri;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
			setContentView(R.layout.video_capture_layout);

			VideocameraActivity.ActivityContext = this;

			// Button to capture video.
			grid = (GridView) findViewById(R.id.gridview);
			Button buttonRecording = (Button) findViewById(R.id.recording);
			output = (TextView) findViewById(R.id.output);
			// Make sure the video folder exists
			String root_sd = Environment.getExternalStorageDirectory().toString();
			// The path uses the resource id's digits, the same as the other screens.
			file = new File(root_sd + "/" + R.string.foldername + "/videos");
			if (!file.exists()) {
				file.mkdirs();
			}
			Log.e("path---", root_sd + "/" + R.string.foldername + "/videos");
			// If the folder cannot be created or read, listFiles returns null: the grid is empty.
			File[] list = file.listFiles();
			if (list == null) {
				list = new File[0];
			}
			Log.e("list count=", String.valueOf(list.length));
			FilePathStrings = new String[list.length];
			FileNameStrings = new String[list.length];
			// Read file from sdcard folder (external storage)
			for (int i = 0; i < list.length; i++) {
				FilePathStrings[i] = list[i].getAbsolutePath();
				FileNameStrings[i] = list[i].getName();
			}
			// store data using adapter
			grid = (GridView) findViewById(R.id.gridview);
			GridViewPhotoAdapter adapter = new GridViewPhotoAdapter(this,
					FilePathStrings, FileNameStrings);
			grid.setAdapter(adapter);
			buttonRecording.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {

					Intent intent = new Intent(
							android.provider.MediaStore.ACTION_VIDEO_CAPTURE);

					// Null if the directory cannot be made; the failure is already shown and the
					// camera is not started.
					fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO);
					if (fileUri == null) {
						return;
					}

					// With EXTRA_OUTPUT set, the camera app writes the recording to this file.
					intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

					// set the video image quality to high
					intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

					// start the Video Capture Intent
					startActivityForResult(intent, CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE);

				}
			});
		}

		private File file;

		/**
		 * Creating file uri to store video
		 */
		private static Uri getOutputMediaFileUri(int type) {
			File mediaFile = getOutputMediaFile(type);
			return mediaFile == null ? null : Uri.fromFile(mediaFile);
		}

		/**
		 * returning video file, or null if it cannot be created
		 */
		private static File getOutputMediaFile(int type) {

			// External sdcard location
			File mediaStorageDir = new File(
					Environment
							.getExternalStorageDirectory(),  R.string.foldername + "/videos");
			// Create the storage directory if it does not exist
			if (!mediaStorageDir.exists()) {
				// Uses the static output view and ActivityContext, so onCreate must have run
				// first.
				if (!mediaStorageDir.mkdirs()) {

					output.setText("Failed to create directory MyCameraVideo.");
					Toast.makeText(ActivityContext,
							"Failed to create directory MyCameraVideo.",
							Toast.LENGTH_LONG).show();

					Log.d("MyCameraVideo", "Failed to create directory MyCameraVideo.");
					return null;
				}
			}

			// Create a media file name
			Date date = new Date();
			// Second resolution, so two recordings started within the same second get the same
			// name, for example VID_20240101_093005.mp4.
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
					.format(date.getTime());
			File mediaFile;
			if (type == MEDIA_TYPE_VIDEO) {
				mediaFile = new File(mediaStorageDir.getPath() + File.separator
						+ "VID_" + timeStamp + ".mp4");

			} else {
				return null;
			}

			return mediaFile;
		}

		/**
		 * Receiving activity result method will be called after closing the camera
		 * */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// if the result is capturing video
			if (requestCode == CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE) {
				if (resultCode == RESULT_OK) {
					// video successfully recorded; camera apps may return no extras or no "data"
					Object savedVideo = (data != null && data.getExtras() != null
							&& data.getExtras().get("data") != null)
							? data.getExtras().get("data") : fileUri;
					output.setText("Video File : " + savedVideo);

					Toast.makeText(this,
							"Video saved to:" + savedVideo,
							Toast.LENGTH_LONG).show();
				} else if (resultCode == RESULT_CANCELED) {
					// user cancelled recording
					output.setText("User cancelled the video capture.");
					Toast.makeText(this, "User cancelled the video capture.",
							Toast.LENGTH_LONG).show();
				} else {
					output.setText("Video capture failed.");
					Toast.makeText(this, "Video capture failed.", Toast.LENGTH_LONG)
							.show();
				}
			}
		}

	}
