/*
 * Robolectric tests of the password screens, with static helpers that HomeTest and MediaTest also
 * import. The shared state is the preferences file named after the package. Each test either
 * starts with nothing saved or calls lock first, then types into fields, clicks, and checks a
 * field's error text or the next started activity.
 */
package com.mellator.cameralocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lock: start, set password, unlock, forgot password and change password. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {

	/**
	 * Opens the same preferences file the screens use, so tests can seed it and inspect it.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences("com.mellator.cameralocker", Context.MODE_PRIVATE);
	}

	static void lock() {
		// Saves password 1234, answer tom, the question chosen at spinner index 1 in the tests
		// below, and pok 1. commit writes synchronously, so the screen created next sees these
		// values.
		prefs().edit().putString("password", "1234").putString("forgetpassword", "tom")
				.putString("question", "What is your nick name ?").putInt("pok", 1).commit();
	}

	/**
	 * lock runs before setupActivity so the saved values are already there when the screen starts.
	 */
	static <T extends Activity> T locked(Class<T> screen) {
		lock();
		return Robolectric.setupActivity(screen);
	}

	static String next(Activity activity) {
		// Pops the next queued intent, so two calls on one activity return two different starts.
		// It throws when nothing was started, because getComponent is then called on null.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	static String click(View view, Activity screen) {
		view.performClick();
		return next(screen);
	}

	static EditText type(Activity activity, int id, String text) {
		EditText field = (EditText) activity.findViewById(id);
		field.setText(text);
		return field;
	}

	static String error(Button ok, EditText field) {
		ok.performClick();
		// getError is null when the click set no error, and toString then throws, so each use
		// expects the input to be rejected.
		return field.getError().toString();
	}

	@Test
	public void startOpensSetPasswordUntilOneIsSaved() {
		// With nothing saved, Splash opens the set-password screen; once lock has saved values, it
		// opens the unlock screen.
		assertEquals(splashActivity.class.getName(),
				next(Robolectric.setupActivity(Splash.class)));
		lock();
		assertEquals(SecondScreen.class.getName(), next(Robolectric.setupActivity(Splash.class)));
	}

	@Test
	public void setPasswordChecksLengthAndConfirmThenSaves() {
		splashActivity screen = Robolectric.setupActivity(splashActivity.class);
		EditText password = type(screen, R.id.editText1, "123");
		type(screen, R.id.editText5, "1234");
		// Password 123 has three characters and is rejected for its length, shown on the password
		// field.
		assertEquals("Enter 4 Character", error(screen.ok, password));

		type(screen, R.id.editText1, "12345");
		// Password 12345 against confirm 1234 is reported as a mismatch, on the password field.
		assertEquals("Password Mismatch", error(screen.ok, password));

		type(screen, R.id.editText1, "1234");
		type(screen, R.id.editText3, "tom");
		((Spinner) screen.findViewById(R.id.forgetpass)).setSelection(1);
		screen.ok.performClick();
		assertEquals("1234", prefs().getString("password", null));
		assertEquals("What is your nick name ?", prefs().getString("question", null));
		assertEquals("tom", prefs().getString("forgetpassword", null));
		assertEquals(1, prefs().getInt("pok", 0));
		assertEquals(SecondScreen.class.getName(), next(screen));
	}

	@Test
	public void unlockTakesOnlyTheSavedPassword() {
		SecondScreen screen = locked(SecondScreen.class);
		EditText password = type(screen, R.id.editText1, "4321");
		assertEquals("Invalid Password", error(screen.ok, password));
		// A rejected password must start nothing.
		assertNull(shadowOf(screen).getNextStartedActivity());

		type(screen, R.id.editText1, "1234");
		assertEquals(AndroidCameraTestsActivity.class.getName(), click(screen.ok, screen));
		// The home intent was already popped by the click above, so this click reads only the
		// forgot button's start.
		assertEquals(ForgetPass.class.getName(), click(screen.forgetpass, screen));
	}

	@Test
	public void forgotPasswordNeedsTheSavedQuestionAndAnswer() {
		ForgetPass screen = locked(ForgetPass.class);
		EditText answer = type(screen, R.id.editText1, "tom");
		// The answer tom is right, but the spinner still shows its first entry, so the pair is
		// rejected.
		assertEquals("Invalid Question or Answer", error(screen.fpass, answer));

		screen.spiner.setSelection(1);
		// With index 1 and tom matching the saved pair, recovery opens the set-password screen.
		assertEquals(splashActivity.class.getName(), click(screen.fpass, screen));
		screen.onBackPressed();
		// Pressing back on the recovery screen leads to the unlock screen.
		assertEquals(SecondScreen.class.getName(), next(screen));
	}

	@Test
	public void changePasswordChecksTheOldOneAndTheConfirm() {
		ChangePassword screen = locked(ChangePassword.class);
		EditText old = type(screen, R.id.editText1, "4321");
		type(screen, R.id.editText2, "5678");
		EditText confirm = type(screen, R.id.editText3, "5679");
		// With the old password wrong, the error lands on the old field even though the new and
		// confirm values differ.
		assertEquals("Invaid Password", error(screen.ok, old));
		type(screen, R.id.editText1, "1234");
		// Once 1234 is accepted, new 5678 and confirm 5679 differ, so the error moves to the
		// confirm field and nothing starts.
		assertEquals("Invalid Passeword", error(screen.ok, confirm));
		assertNull(shadowOf(screen).getNextStartedActivity());

		type(screen, R.id.editText3, "5678");
		assertEquals(AndroidCameraTestsActivity.class.getName(), click(screen.ok, screen));
		// A fresh unlock screen that accepts 5678 proves the new password was saved.
		SecondScreen unlock = Robolectric.setupActivity(SecondScreen.class);
		type(unlock, R.id.editText1, "5678");
		assertEquals(AndroidCameraTestsActivity.class.getName(), click(unlock.ok, unlock));
	}
}
