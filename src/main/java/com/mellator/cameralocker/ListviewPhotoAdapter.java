/*
 * Fills a list with one row per image file from three parallel arrays of paths, names and byte
 * sizes. The arrays must be the same length, since getCount uses the paths array and each row
 * indexes all three by position. A row shows a downscaled thumbnail, the name and a readable size.
 * Tapping the thumbnail opens FullImageView with all paths and the tapped index, and the delete
 * button asks for confirmation, deletes the file and reopens allimage.
 */
package com.mellator.cameralocker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;

public class ListviewPhotoAdapter extends BaseAdapter {
	private Activity activity;
	private String[] filename, filesize, filepath;
	/**
	 * Static, so every adapter instance shares it and the most recently constructed one sets it.
	 */
	private static LayoutInflater inflater = null;

	public Button delet;

	public static String getFileSize(Long size) {
		if (size <= 0)
			return "0";
		final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
		// Picks the unit from the base-1024 logarithm. For 1536, log10(1536)/log10(1024) ≈ 1.06
		// truncates to 1, and 1536/1024 = 1.5 gives "1.5 KB"; for 500 the result is 0 and "500 B".
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		return new DecimalFormat("#,##0.#").format(size
				/ Math.pow(1024, digitGroups))
				+ " "
				+ units[digitGroups];
	}

	public ListviewPhotoAdapter(Activity a, String[] fpath, String[] fname,
			String[] fsize) {
		activity = a;
		filepath = fpath;
		filename = fname;
		filesize = fsize;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return filepath.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.listview_photo_item, null);

		TextView text = (TextView) vi.findViewById(R.id.txtname);
		ImageView image = (ImageView) vi.findViewById(R.id.photo);
		// The position is kept in the view's tag and read at click time, so a recycled row opens
		// the image it currently shows.
		image.setTag(Integer.valueOf(position));
		image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int p = (Integer) v.getTag();
				Intent i = new Intent(activity,FullImageView.class);
				i.putExtra("AllImagePath",filepath);
				i.putExtra("POSITION_ID", p);
				Log.e("path", ""+filepath[p]);
				activity.startActivity(i);
            }
        });
		Button delet = (Button) vi.findViewById(R.id.btndelet);
		delet.setTag(Integer.valueOf(position));
		TextView size = (TextView) vi.findViewById(R.id.txtsize);

		text.setText(filename[position]);
		// Each size string must be a decimal number of bytes, or parseLong throws a
		// NumberFormatException.
		size.setText(getFileSize(Long.parseLong(filesize[position])));
		delet.setOnClickListener(new OnClickListener() {
			int pos;

			@Override
			public void onClick(View v) {
				pos = Integer.parseInt(v.getTag().toString());
				new AlertDialog.Builder(activity)
						.setTitle(filename[pos])
						.setMessage("Are You Sure to Delete Image ?")
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int whichButton) {
										File file = new File(filepath[pos]);
										file.delete();
										// The adapter's arrays still hold the deleted path, so the
										// list is refreshed by starting allimage and finishing the
										// current activity rather than by notifying this adapter.
										Intent i = new Intent(activity,allimage.class);
										activity.startActivity(i);
										activity.finish();
									}
								}).setNegativeButton(android.R.string.no, null).show();

			}
		});
		try {
			Bitmap bmp = decodeFile(new File(filepath[position]));
			Log.e("adapter", filepath[position]);
			image.setImageBitmap(bmp);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return vi;
	}

	public ListviewPhotoAdapter() {
	}

	public ListviewPhotoAdapter(Context c) {
	}

	// Decodes image and scales it to reduce memory consumption

	private Bitmap decodeFile(File f) {
		try {
			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			// The first pass reads only the image's width and height, without allocating pixels.
			o.inJustDecodeBounds = true;
			FileInputStream stream1 = new FileInputStream(f);
			BitmapFactory.decodeStream(stream1, null, o);
			stream1.close();

			// Find the correct scale value. It should be the power of 2.
			final int REQUIRED_SIZE = 70;
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			// Doubles the sample size while both halves stay at least 70 pixels. A 1000x800 image
			// steps to 500x400, 250x200 and 125x100, then 62x50 stops the loop, giving scale 8.
			while (true) {
				if (width_tmp / 2 < REQUIRED_SIZE
						|| height_tmp / 2 < REQUIRED_SIZE) {
					break;
				}
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}

			// Decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			FileInputStream stream2 = new FileInputStream(f);
			Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);
			stream2.close();
			return bitmap;
		} catch (FileNotFoundException e) {} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		return null;
	}

}
