/*
 * A Robolectric run that plays the system's part. start grants every permission the manifest asks
 * for, sets up MainActivity and drains the main looper. Each comma-separated Class.method in the
 * js property is then called as a static method of package demo by reflection, and the looper is
 * drained after each call. It ends by printing each content view with its bounds, the splash
 * state, any other showing dialog, the latest toast and whether the activity is finishing.
 * MainActivityTest reuses grantPermissions and idle.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the Android system's part (mvn -q test -Dtest=Launch -Djs=MainActivity.showBanner,...).
 * It grants the manifest's permissions, starts MainActivity, makes the game scripts' calls named in -Djs
 * and prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		// Sends android.util.Log output to the console, so the SDK and engine log lines appear
		// next to the printed screen.
		ShadowLog.stream = System.out;
		// Granting before the activity is built means its start finds every permission already
		// held.
		grantPermissions();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		// Without -Djs this splits an empty string, which gives one empty entry; that entry, and
		// empty ones from ",,", are skipped below.
		for (String call : System.getProperty("js", "").split(",")) {
			if (call.isEmpty()) {
				continue;
			}
			System.out.println("JS calls " + call);
			// For example "MainActivity.showBanner" gives ["MainActivity", "showBanner"]. An entry
			// with no dot throws ArrayIndexOutOfBoundsException at name[1], which fails the run.
			String[] name = call.trim().split("\\.");
			// getMethod finds only public methods with no parameters, and invoke(null) needs the
			// method to be static; anything else throws.
			Class.forName("demo." + name[0]).getMethod(name[1]).invoke(null);
			// Runs what the call posted to the main looper, such as an ad's Handler answer, before
			// the next call is made.
			idle();
		}
		System.out.println("== screen ==");
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View view = content.getChildAt(i);
			// Prints the view's class, its text if it is a TextView, and its left,top-right,bottom
			// bounds, for example "View at 0,0-320,470".
			System.out.println("content: " + view.getClass().getSimpleName()
					+ (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
					+ " at " + view.getLeft() + "," + view.getTop() + "-" + view.getRight() + "," + view.getBottom());
		}
		System.out.println("splash showing: " + MainActivity.mSplashDialog.isShowing());
		// The latest dialog Robolectric saw is printed only if it is not the splash and is still
		// showing, for example an interstitial ad.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != MainActivity.mSplashDialog && dialog != null && dialog.isShowing()) {
			System.out.println("dialog showing: " + dialog.getClass().getSimpleName() + " " + shadowOf(dialog).getTitle());
		}
		System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
		System.out.println("activity finishing: " + activity.isFinishing());
	}

	/** The user taps Allow for each permission that the manifest asks for. */
	static void grantPermissions() throws PackageManager.NameNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		// Reads the permission list from the app's own package info, so whatever the manifest
		// requests is granted.
		shadowOf(app).grantPermissions(app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
	}

	static void idle() {
		// Runs every task that is due now on the main looper, including tasks posted while they
		// run; nothing runs until this is called.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
