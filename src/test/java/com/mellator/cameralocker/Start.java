/*
 * Launches the app the way the launcher does. It asks the package manager for the launch intent
 * and creates that activity, then creates the first activity that one started. Finally it prints
 * the second screen's view tree with class names, text and hints, indented two spaces per level.
 */
package com.mellator.cameralocker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, from the launcher activity of the manifest, follows the screen
 * it opens and prints that screen's views. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mellator.cameralocker");
		Activity launcher = launch(launch);
		// Expects the launcher activity to start another screen at once; if it starts none, launch
		// fails on the null intent.
		Activity screen = launch(shadowOf(launcher).getNextStartedActivity());
		System.out.println("screen: " + screen.getClass().getName());
		print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	private static Activity launch(Intent intent) throws Exception {
		// Resolves the target class by name and checks that it is an Activity before building it.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// The intent is passed on so the screen receives the extras its caller set.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			line += " text=\"" + text.getText() + "\"";
			// The hint is printed only when one is set.
			if (text.getHint() != null) {
				line += " hint=\"" + text.getHint() + "\"";
			}
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
