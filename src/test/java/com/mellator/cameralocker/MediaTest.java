/*
 * Robolectric tests of the media screens, working on real files in folders built by folder. Each
 * test writes files, opens a screen with setupActivity and reads the static fields that allimage,
 * allvideo and VideocameraActivity expose: list views, path and name arrays, and the output text.
 * It then clicks rows, buttons and dialog answers and checks the files on disk and the next
 * started activity.
 */
package com.mellator.cameralocker;

import static com.mellator.cameralocker.LockTest.click;
import static com.mellator.cameralocker.LockTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import javax.imageio.ImageIO;

/** The folder's images and videos: record, list, view, play, delete, hide. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

	static File folder(String name) {
		// Joins R.string.foldername and the name the same way the app does, so the paths agree
		// with what the screens list. folder("") is the app folder itself.
		return new File(Environment.getExternalStorageDirectory(), R.string.foldername + "/" + name);
	}

	static File file(String folder, String name, int bytes) throws Exception {
		File file = new File(folder(folder), name);
		// Makes any missing parent folders, so a test can create files before any screen has made
		// the folder.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// Writes that many zero bytes, so the size a list shows is known in advance; 2048 bytes,
		// for example, reads 2 KB.
		out.write(new byte[bytes]);
		out.close();
		return file;
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static void answer(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Runs the tasks posted to the main looper, so whatever the dialog button's handler posted
		// has happened before the test checks files or intents.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Plays the device's media provider, which Android asks to scan the file:// output of a
	 * capture intent: it answers with the scanned file's Uri.
	 */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		public boolean onCreate() {
			// Returning true lets the provider be created and used.
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args,
				String sort) {
			// The remaining operations have no data behind them and answer null or 0.
			return null;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void recordingGoesToVideosAndIsListed() throws Exception {
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		// Two 10-byte videos exist before the screen opens, so its grid lists two entries.
		file("videos", "VID_1.mp4", 10);
		file("videos", "VID_2.mp4", 10);
		VideocameraActivity camera = Robolectric.setupActivity(VideocameraActivity.class);
		Adapter grid = VideocameraActivity.grid.getAdapter();
		assertEquals(2, grid.getCount());
		// Checks cell 1 against index 1 of the names array, so the check does not depend on the
		// listing order.
		assertEquals(VideocameraActivity.FileNameStrings[1],
				text(grid.getView(1, null, VideocameraActivity.grid), R.id.txtname));

		// The view with id recording is the record button, which starts the capture intent.
		camera.findViewById(R.id.recording).performClick();
		Intent record = shadowOf(camera).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());
		// The Uri the camera app would write to, expected in the videos folder.
		Uri output = record.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		File video = new File(output.getPath());
		assertEquals(folder("videos"), video.getParentFile());
		assertTrue(video.getName().matches("VID_\\d{8}_\\d{6}\\.mp4"));
		// Creates the recorded file so that allvideo can list it afterwards.
		new FileOutputStream(video).close();
		shadowOf(camera).receiveResult(record, Activity.RESULT_OK, new Intent());
		// A RESULT_OK reply puts the output Uri into the output text.
		assertEquals("Video File : " + output, VideocameraActivity.output.getText().toString());
		Robolectric.setupActivity(allvideo.class);
		assertTrue(Arrays.asList(allvideo.FilePathStrings).contains(video.getPath()));

		camera.findViewById(R.id.recording).performClick();
		record = shadowOf(camera).getNextStartedActivityForResult().intent;
		// A cancel with null data shows the cancel message instead.
		shadowOf(camera).receiveResult(record, Activity.RESULT_CANCELED, null);
		assertEquals("User cancelled the video capture.",
				VideocameraActivity.output.getText().toString());
	}

	@Test
	public void videoFolderThatCannotBeMadeIsReportedOnRecord() throws Exception {
		// A plain file at the app folder's own path makes mkdirs fail for the videos folder
		// beneath it.
		File blocker = folder("");
		blocker.getParentFile().mkdirs();
		new FileOutputStream(blocker).close();
		VideocameraActivity camera = Robolectric.setupActivity(VideocameraActivity.class);
		// With no folder, the grid lists nothing and the screen still opens.
		assertEquals(0, VideocameraActivity.grid.getAdapter().getCount());
		camera.findViewById(R.id.recording).performClick();
		// The failed folder stops the record click before any capture intent starts, and the
		// message appears in the output text.
		assertEquals(null, shadowOf(camera).getNextStartedActivityForResult());
		assertEquals("Failed to create directory MyCameraVideo.",
				VideocameraActivity.output.getText().toString());
	}

	@Test
	public void fileSizesReadInBytesKilobytesAndMegabytes() {
		// Zero is printed as a plain 0 with no unit.
		assertEquals("0", ListviewPhotoAdapter.getFileSize(0L));
		assertEquals("500 B", ListviewPhotoAdapter.getFileSize(500L));
		// 20480 bytes is 20 x 1024 and prints as 20 KB.
		assertEquals("20 KB", ListviewPhotoAdapter.getFileSize(20480L));
		// 1572864 bytes is 1.5 x 1048576 and prints with one decimal as 1.5 MB.
		assertEquals("1.5 MB", ListviewPhotoAdapter.getFileSize(1572864L));
	}

	@Test
	public void imageListOpensTheViewerAndDeletesAfterYes() throws Exception {
		// Writes PNGs 10, 20 and 30 pixels wide, so each decoded bitmap can be matched to its file
		// whatever the list order.
		for (int width = 10; width <= 30; width += 10) {
			File image = new File(folder("images"), "IMG_" + width + ".png");
			image.getParentFile().mkdirs();
			ImageIO.write(new BufferedImage(width, 8, BufferedImage.TYPE_INT_RGB), "png", image);
		}
		allimage list = Robolectric.setupActivity(allimage.class);
		ListView images = allimage.listimage;
		// Row 1 is the middle of three, so next and previous can each move once from it.
		View row = images.getAdapter().getView(1, null, images);
		File second = new File(allimage.FilePathStrings[1]);
		assertEquals(second.getName(), text(row, R.id.txtname));
		assertEquals(ListviewPhotoAdapter.getFileSize(second.length()), text(row, R.id.txtsize));

		// Tapping row 1 starts the viewer. Its intent is passed to buildActivity so the viewer
		// receives the paths and position as extras.
		images.performItemClick(row, 1, 1);
		Intent tapped = shadowOf(list).getNextStartedActivity();
		FullImageView viewer = Robolectric.buildActivity(FullImageView.class, tapped).setup().get();
		assertEquals(width(1), shownWidth(viewer));
		viewer.findViewById(R.id.btnnext).performClick();
		assertEquals(width(2), shownWidth(viewer));
		viewer.findViewById(R.id.btnnext).performClick();
		// Next at the last index leaves the image unchanged.
		assertEquals(width(2), shownWidth(viewer));
		viewer.findViewById(R.id.btnprevious).performClick();
		assertEquals(width(1), shownWidth(viewer));

		row.findViewById(R.id.btndelet).performClick();
		// No keeps the file; yes then deletes it, after which the list restarts itself and
		// finishes.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(second.exists());
		row.findViewById(R.id.btndelet).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(second.exists());
		assertEquals(allimage.class.getName(), next(list));
		assertTrue(list.isFinishing());
	}

	/** The width that the test gave the listed image at this index, which its name holds. */
	static int width(int index) {
		// Removing every non-digit from a name such as IMG_20.png leaves 20.
		return Integer.parseInt(new File(allimage.FilePathStrings[index]).getName()
				.replaceAll("\\D", ""));
	}

	static int shownWidth(FullImageView viewer) {
		ImageView image = (ImageView) viewer.findViewById(R.id.photo);
		// The cast holds because the viewer sets a bitmap, which ImageView wraps in a
		// BitmapDrawable.
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void videoListPlaysAndDeletesAfterYes() throws Exception {
		File video = file("videos", "VID_1.mp4", 2048);
		allvideo list = Robolectric.setupActivity(allvideo.class);
		View row = allvideo.listvideo.getAdapter().getView(0, null, allvideo.listvideo);
		// The 2048-byte file reads 2 KB.
		assertEquals("2 KB", text(row, R.id.txtsize));

		allvideo.listvideo.performItemClick(row, 0, 0);
		Intent tapped = shadowOf(list).getNextStartedActivity();
		videoimageview player = Robolectric.buildActivity(videoimageview.class, tapped).setup().get();
		VideoView view = (VideoView) player.findViewById(R.id.videoViewRelative);
		// The player is given the tapped video's path.
		assertEquals(video.getPath(), shadowOf(view).getVideoPath());

		row.findViewById(R.id.btndelet).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(video.exists());
		// After deleting, the video list starts itself again.
		assertEquals(allvideo.class.getName(), next(list));
	}

	@Test
	public void hideSwitchesRenameTheFoldersThatTheListsRead() throws Exception {
		file("images", "IMG_1.jpg", 10);
		file("videos", "VID_1.mp4", 10);
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		// Both switches are turned on and then off. After each pass, the lists must read from the
		// dot-prefixed folders and then from the plain ones again.
		for (boolean hide : new boolean[] { true, false }) {
			((Switch) settings.findViewById(R.id.switch01)).setChecked(hide);
			((Switch) settings.findViewById(R.id.Switch02)).setChecked(hide);
			String dot = hide ? "." : "";
			// The list screens are set up again after each change, since their static arrays are
			// filled when a screen is created.
			Robolectric.setupActivity(allimage.class);
			Robolectric.setupActivity(allvideo.class);
			assertEquals(new File(folder(dot + "images"), "IMG_1.jpg").getPath(),
					allimage.FilePathStrings[0]);
			assertEquals(new File(folder(dot + "videos"), "VID_1.mp4").getPath(),
					allvideo.FilePathStrings[0]);
		}

		// The settings screen's change-password button opens ChangePassword.
		assertEquals(ChangePassword.class.getName(), click(
				settings.findViewById(R.id.changepassword), settings));
	}
}
