/*
 * Pages through image file paths passed in the starting intent, keeping the current index in
 * position. Both buttons move that index within the array's bounds and then call showImage, which
 * decodes the file at that index into the single ImageView.
 */
package com.mellator.cameralocker;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

/**
 * Shows one image of the list full screen; previous and next page through the others.
 */
public class FullImageView extends Activity {
	String[] FilePathStrings;
	int position;
	ImageView image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullimage);

		// The caller must supply this array; without the extra it is null, and showImage throws.
		FilePathStrings = getIntent().getStringArrayExtra("AllImagePath");
		// Without POSITION_ID the first image is shown. A position outside the array is not
		// checked and throws in showImage.
		position = getIntent().getIntExtra("POSITION_ID", 0);
		image = (ImageView) findViewById(R.id.photo);
		showImage();

		findViewById(R.id.btnprevious).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stops at the first image, so previous on index 0 does nothing.
				if (position > 0) {
					position--;
					showImage();
				}
			}
		});
		findViewById(R.id.btnnext).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stops at the last image: with three paths, next from index 2 fails the test 2 <
				// 2, and the image stays.
				if (position < FilePathStrings.length - 1) {
					position++;
					showImage();
				}
			}
		});
	}

	private void showImage() {
		// Decodes the whole file on the main thread at every move. For a file it cannot read,
		// BitmapFactory returns null, which clears the view.
		image.setImageBitmap(BitmapFactory.decodeFile(FilePathStrings[position]));
	}
}
