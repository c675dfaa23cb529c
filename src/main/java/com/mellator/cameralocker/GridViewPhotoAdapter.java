/*
 * A grid adapter whose base ArrayAdapter fills each cell's txtname from the names array. getView
 * then adds a video thumbnail taken from the path at the same index, so the path and name arrays
 * must be parallel.
 */
package com.mellator.cameralocker;

import android.app.Activity;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * One grid cell a recording: its name and its thumbnail.
 */
public class GridViewPhotoAdapter extends ArrayAdapter<String> {
	private String[] filepath;

	public GridViewPhotoAdapter(Activity a, String[] fpath, String[] fname) {
		// ArrayAdapter counts the names array, so getCount is fname.length, and a shorter fpath
		// throws in getView.
		super(a, R.layout.gridview_item, R.id.txtname, fname);
		filepath = fpath;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = super.getView(position, convertView, parent);
		ImageView video = (ImageView) vi.findViewById(R.id.recording);
		// A new micro thumbnail is made from the video file on every getView, recycled views
		// included. ThumbnailUtils returns null when it cannot read the file, which leaves the
		// image empty.
		video.setImageBitmap(ThumbnailUtils.createVideoThumbnail(
				filepath[position], MediaStore.Images.Thumbnails.MICRO_KIND));
		return vi;
	}
}
