/*
 * Robolectric tests that drive the home screen, the photo capture and the home-screen widget. Each
 * test clicks views and then reads which activity was started from the shadow's queue of started
 * intents. The photo test also registers MediaTest.MediaScanner and reads allimage's static list
 * to check that the new photo appears.
 */
package com.mellator.cameralocker;

import static com.mellator.cameralocker.LockTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.io.FileOutputStream;

/** The home screen, the photo capture and the widget. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void homeButtonsOpenTheirScreens() {
		AndroidCameraTestsActivity home = Robolectric.setupActivity(AndroidCameraTestsActivity.class);
		// buttons and screens are parallel arrays: entry i of one must match entry i of the other.
		int[] buttons = { R.id.btnphoto, R.id.btnvideo, R.id.btnimages, R.id.btnvideos,
				R.id.btnsettings };
		Class<?>[] screens = { WidgetPhotoCapture.class, VideocameraActivity.class,
				allimage.class, allvideo.class, SettingActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			// click taps the button and pops the next started intent, so each pass checks exactly
			// what that button opened.
			assertEquals(screens[i].getName(), click(home.findViewById(buttons[i]), home));
		}
	}

	@Test
	public void photoIsWrittenToImagesAndListed() throws Exception {
		// Must be registered before the activity is set up, because onCreate starts the capture at
		// once.
		Robolectric.setupContentProvider(MediaTest.MediaScanner.class, MediaStore.AUTHORITY);
		WidgetPhotoCapture capture = Robolectric.setupActivity(WidgetPhotoCapture.class);
		// The first intent queued for a result is the capture request made in onCreate.
		Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		assertEquals(MediaTest.folder("images"), photo.getParentFile());
		// The yyyyMMdd_HHmmss timestamp gives eight digits, an underscore and six digits.
		assertTrue(photo.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));

		// Creates the empty file the camera app would have written, so the image list has
		// something to find.
		new FileOutputStream(photo).close();
		// Null data is enough, since the result handler reads only the request and result codes.
		shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, null);
		assertTrue(capture.isFinishing());
		Robolectric.setupActivity(allimage.class);
		// Counts on the images folder holding only this photo when the list screen is created.
		assertEquals(1, allimage.listimage.getAdapter().getCount());
		assertEquals(photo.getPath(), allimage.FilePathStrings[0]);
	}

	@Test
	public void widgetButtonsOpenPhotoAndVideoCapture() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		// Creates a widget of AppWidgetProvider with layout widget1 and returns the view it shows,
		// so its buttons can be clicked.
		View view = widgets.getViewFor(widgets.createWidget(AppWidgetProvider.class, R.layout.widget1));
		view.findViewById(R.id.button1).performClick();
		// The widget's clicks are read from the application's shadow, not from an activity's.
		assertEquals(WidgetPhotoCapture.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		view.findViewById(R.id.button2).performClick();
		assertEquals(VideocameraActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
