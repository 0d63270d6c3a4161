/*
 * Finds the launcher screen from the package manager's launch intent, runs it through setup and
 * prints the app label with the screen's class name.
 */
package com.game.nachosmaker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a launcher does, under Robolectric: mvn -q test -Dtest=StartApp
 * (surefire's default run skips this class).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The component's class name is loaded by reflection, so the test needs no fixed screen
		// class.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
		// Idling the main looper runs work the screen posted during setup.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(app.getString(app.getApplicationInfo().labelRes) + ": "
				+ activity.getLocalClassName() + " is showing");
	}
}
