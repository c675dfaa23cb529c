/*
 * Builds a timestamped JPEG path in an images folder on external storage and hands it to the
 * system camera through ACTION_IMAGE_CAPTURE. It then waits in onActivityResult for its own
 * request code, shows a toast with the path or a cancel notice, and finishes. It sets no layout of
 * its own.
 */
package com.mellator.cameralocker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Takes one photo with the system camera app into the images folder, then finishes.
 */
public class WidgetPhotoCapture extends Activity {

	/**
	 * Lets onActivityResult tell this capture's reply apart from any other.
	 */
	private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;

	// file url to store the image
	private Uri fileUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Joins R.string.foldername with /images; MediaTest.folder builds paths the same way, so
		// the two must change together. A failing mkdirs is not checked.
		File mediaStorageDir = new File(Environment.getExternalStorageDirectory(),
				R.string.foldername + "/images");
		if (!mediaStorageDir.exists()) {
			mediaStorageDir.mkdirs();
		}
		// Names have one-second resolution, so two captures within the same second get the same
		// file name.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		fileUri = Uri.fromFile(new File(mediaStorageDir, "IMG_" + timeStamp + ".jpg"));

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT set, the camera app writes the photo to this file.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				Toast.makeText(this, "Image saved to:" + fileUri.getPath(),
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "User cancelled the image capture.",
						Toast.LENGTH_LONG).show();
			}
			// Finishes after both success and cancel; replies to other request codes leave the
			// activity open.
			finish();
		}
	}
}
