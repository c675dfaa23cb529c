/*
 * Fills a list with one row per video file from parallel arrays of paths, names and byte sizes,
 * indexed by row position. A row shows a micro thumbnail built from the video, the name and a size
 * formatted the same way as in the photo list. Tapping the thumbnail opens videoimageview with
 * that path, and the delete button asks for confirmation, deletes the file and reopens allvideo.
 */
package com.mellator.cameralocker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.text.DecimalFormat;

public class ListviewVideoAdapter extends BaseAdapter {
	private Activity activity;
	private String[] filepath, filename, filesize;
	private static LayoutInflater inflater = null;
	public Button delet;

	public ListviewVideoAdapter(Activity a, String[] fpath, String[] fname,
			String[] fsize) {
		activity = a;
		filepath = fpath;
		filename = fname;
		filesize = fsize;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public static String getFileSize(Long size) {
		if (size <= 0)
			return "0";
		final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
		// Chooses a base-1024 unit: 3,145,728 bytes gives digitGroups 2 and "3 MB". Sizes of zero
		// or less return "0" before the logarithm is taken.
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		return new DecimalFormat("#,##0.#").format(size
				/ Math.pow(1024, digitGroups))
				+ " " + units[digitGroups];
	}

	public int getCount() {
		return filepath.length;
	}

	public Object getItem(int pos) {
		return pos;
	}

	public long getItemId(int pos) {
		return pos;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.listview_video_item, null);
		ImageView video = (ImageView) vi.findViewById(R.id.recording);
		video.setTag(Integer.valueOf(position));
		video.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(activity, videoimageview.class);
				// Uses the position captured in this bind; a new listener replaces it each time
				// the row is rebound.
				i.putExtra("path", filepath[position]);
				Log.e("path", "" + filepath[position]);
				activity.startActivity(i);
			}
		});
		// The thumbnail is extracted from the video file on every bind, on the calling thread. The
		// call can return null, which leaves the image empty.
		Bitmap curThumb = ThumbnailUtils.createVideoThumbnail(
				filepath[position], MediaStore.Images.Thumbnails.MICRO_KIND);
		video.setImageBitmap(curThumb);
		TextView txtname = (TextView) vi.findViewById(R.id.txtname);
		TextView txtsize = (TextView) vi.findViewById(R.id.txtsize);
		txtsize.setText(getFileSize(Long.parseLong(filesize[position])));
		Button delet = (Button) vi.findViewById(R.id.btndelet);
		delet.setTag(Integer.valueOf(position));
		txtname.setText(filename[position]);
		delet.setOnClickListener(new OnClickListener() {
			int pos;

			@Override
			public void onClick(View v) {
				// Reads the row's position from the tag at click time, the same value the inner
				// dialog listener uses as its index.
				pos = Integer.parseInt(v.getTag().toString());
				new AlertDialog.Builder(activity)
						.setTitle(filename[pos])
						.setMessage("Are You Sure to Delete Image ?")
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setPositiveButton(android.R.string.yes,	new DialogInterface.OnClickListener() 
						{
							public void onClick(
									DialogInterface dialog, int whichButton) {
								File file = new File(filepath[pos]);
								file.delete();
								// The arrays here still hold the deleted path, so the list is
								// refreshed by reopening allvideo and finishing the current
								// activity.
								Intent i = new Intent(activity,allvideo.class);
								activity.startActivity(i);
								activity.finish();

							}
						}).setNegativeButton(android.R.string.no, null).show();

			}
		});
		return vi;
	}

}
