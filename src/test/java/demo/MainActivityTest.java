/*
 * Robolectric tests of MainActivity's start, its permission and network prompts, its lifecycle
 * forwarding, the back key, and the banner, reward, native, interstitial and game-center calls a
 * script makes. Results are checked through log lines, views, dialogs and toasts. cleanState
 * resets MainActivity's static flags and builds a fresh controller without running any lifecycle.
 * Each test then decides whether permissions, network or fields are in place before start() runs
 * the lifecycle and drains the looper. Helpers answer the open permission request, click the
 * latest alert, collect one log tag's messages and tell whether the engine's view is the first
 * child of the content.
 */
package demo;

import static demo.Launch.grantPermissions;
import static demo.Launch.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

import layaair.game.IMarket.IPlugin;
import layaair.game.config.config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void cleanState() {
		// These statics outlive each activity, so values left by an earlier test would otherwise
		// carry into the next start.
		MainActivity.isNotAsking = false;
		MainActivity.IsManualAuthorization = false;
		// buildActivity only constructs the activity. This lets a test replace a private field
		// (see the reward-video ID test) or the network state before start() runs onCreate.
		controller = Robolectric.buildActivity(MainActivity.class);
		activity = controller.get();
	}

	private void start() {
		// setup runs create, start, post-create, resume and makes the activity visible.
		controller.setup();
		// Draining the looper delivers the answers the SDKs post later, such as ad init and ad
		// loads.
		idle();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		// Only the message text is kept, in logging order. The logs hold everything since the test
		// began unless a test clears them first.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private ViewGroup content() {
		return activity.findViewById(android.R.id.content);
	}

	private boolean engineShows() {
		// mPlugin is private, so it is read by reflection; renaming that field makes getField
		// throw.
		IPlugin plugin = ReflectionHelpers.getField(activity, "mPlugin");
		return plugin != null && content().getChildAt(0) == plugin.game_plugin_get_view();
	}

	/** The system answers the app's open permission request with the user's choice. */
	private void answerPermissions(int result, boolean systemAsksAgain) {
		// Permission requests arrive as an activity started for result; this takes the pending one
		// and answers it. If no request is open, the result is null and .intent throws.
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
		int[] results = new int[names.length];
		// Every permission in the request gets the same result, so a test cannot grant some and
		// refuse others.
		Arrays.fill(results, result);
		for (String name : names) {
			// A refusal with the rationale flag false is how Android reports "don't ask again";
			// true means the app may still ask.
			shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(name, systemAsksAgain);
		}
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
		idle();
	}

	private void clickLatestAlert(int button) {
		// button is one of DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE; if no alert has
		// been shown, getLatestAlertDialog gives null and this throws.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	@Test
	public void startWithAllPermissionsInitialisesTheSdksAndTheEngineUnderTheSplash() throws Exception {
		grantPermissions();
		start();
		assertSame(activity, JSBridge.mMainActivity);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(MainActivity.mSplashDialog.isShowing());
		// The first GameCenterSDK log line must be init, so init runs before any other game-center
		// call.
		assertTrue(logs("GameCenterSDK").get(0).startsWith("init"));
		// By the end of start, a reward video has already been loaded and is ready to play.
		assertTrue(((RewardVideoAd) ReflectionHelpers.getField(activity, "mRewardVideoAd")).isReady());
		assertTrue(engineShows());
		// recreate destroys the activity and builds a new one, as a configuration change does. The
		// engine must be shown again in the new activity.
		controller.recreate();
		activity = controller.get();
		idle();
		assertTrue(engineShows());
	}

	@Test
	public void refusedPermissionsAskAgainOrOpenTheDetailsSettingsAndAreCheckedOnReturn() throws Exception {
		// Without permissions, start leaves a request open and loads no engine.
		start();
		assertFalse(engineShows());
		// A refusal the system would still ask about brings the titled alert.
		answerPermissions(PackageManager.PERMISSION_DENIED, true);
		assertEquals("温馨提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// Its negative button asks again, which is the request answered on the next line.
		clickLatestAlert(DialogInterface.BUTTON_NEGATIVE);
		// This refusal carries the "don't ask again" flag, so the next alert's negative button
		// opens the app's details settings instead of asking.
		answerPermissions(PackageManager.PERMISSION_DENIED, false);
		clickLatestAlert(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		assertFalse(engineShows());
		grantPermissions();
		// Pausing and resuming plays the return from settings; the permissions are checked again
		// and the engine loads now that they are held.
		controller.pause().resume();
		idle();
		assertTrue(engineShows());
	}

	@Test
	public void noNetworkOpensTheWirelessSettingsAndChecksAgainOnReturnOrEnds() throws Exception {
		grantPermissions();
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The real network info is kept so that it can be put back to play the user turning the
		// network on.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// A null active network is how ConnectivityManager reports no connection.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		start();
		assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The positive button opens the wireless settings for a result, with request code
		// AR_CHECK_UPDATE.
		clickLatestAlert(DialogInterface.BUTTON_POSITIVE);
		ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
		assertEquals(MainActivity.AR_CHECK_UPDATE, settings.requestCode);
		assertFalse(engineShows());
		shadowOf(connectivity).setActiveNetworkInfo(network);
		// Coming back from settings with any result, even RESULT_CANCELED, runs the network check
		// again; with the network back, the engine loads.
		shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
		idle();
		assertTrue(engineShows());

		shadowOf(connectivity).setActiveNetworkInfo(null);
		// Calling the check directly with no network brings the alert again, and its negative
		// button ends the activity.
		activity.checkApkUpdate(activity);
		clickLatestAlert(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void updateCheckAsksTheEngineOnlyWhenTheAppHandlesItsUpdates() throws Exception {
		grantPermissions();
		start();
		// Under the default config the update check never reaches the engine's updater, so its log
		// line is absent.
		assertFalse(logs("0").contains("==============Java流程 checkApkUpdate"));
		// The config singleton is static, so this setting is visible to every later reader of
		// config.GetInstance().
		config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1".getBytes()));
		List<Integer> answers = new ArrayList<>();
		// answers::add records what the updater answers; since it answers inside its constructor,
		// the list is filled before the next assert.
		activity.checkApkUpdate(activity, answers::add);
		assertTrue(logs("0").contains("==============Java流程 checkApkUpdate"));
		// 1 is the updater's "no newer APK, carry on" answer.
		assertEquals(Arrays.asList(1), answers);
	}

	@Test
	public void lifecycleReachesTheEngineOnceItIsLoaded() throws Exception {
		start();
		// Before permissions are granted there is no engine, so pause and resume reach nothing and
		// nothing is logged under GameEngine.
		controller.pause().resume();
		assertTrue(logs("GameEngine").isEmpty());
		grantPermissions();
		answerPermissions(PackageManager.PERMISSION_GRANTED, false);
		// Clearing drops the start-up logs, so only the three lifecycle calls remain, in the order
		// they were made.
		ShadowLog.clear();
		controller.pause().resume().destroy();
		assertEquals(Arrays.asList("onPause", "onResume", "onDestroy"), logs("GameEngine"));
	}

	@Test
	public void backKeyExitsThroughTheGameCenter() throws Exception {
		grantPermissions();
		start();
		// The back key goes to GameCenterSDK.onExit, whose exitGame callback finishes the
		// activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void jumpAsksTheGameCenterForItsLeisureArea() throws Exception {
		grantPermissions();
		start();
		MainActivity.JumpOPPOLeisureSubject();
		assertTrue(logs("GameCenterSDK").contains("jumpLeisureSubject: the leisure area was asked for"));
	}

	@Test
	public void bannerSitsAtTheBottomAndCanBeHiddenAndShownAgain() throws Exception {
		grantPermissions();
		start();
		// Hiding when no banner has been shown must not fail.
		MainActivity.hideBanner();
		MainActivity.showBanner();
		idle();
		View first = content().getChildAt(1);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) first.getLayoutParams();
		// The banner's top margin is the content height minus 170 parts in 1080 of the width; for
		// width 1080 and height 1920 that is 1920 - 170 = 1750.
		assertEquals(content().getHeight() - (int) (content().getWidth() / 1080.0 * 170), params.topMargin);
		// Showing a banner that is already shown replaces it: there are still two children, and
		// the banner is a new view.
		MainActivity.showBanner();
		idle();
		assertEquals(2, content().getChildCount());
		assertNotSame(first, content().getChildAt(1));
		// Scripts call from their own thread. FutureTask.get waits for hideBanner to return, and
		// the idle after it runs the removal that was posted to the main thread.
		FutureTask<Void> fromScriptThread = new FutureTask<>(MainActivity::hideBanner, null);
		new Thread(fromScriptThread).start();
		fromScriptThread.get();
		idle();
		assertEquals(1, content().getChildCount());
		MainActivity.showBanner();
		idle();
		assertEquals(2, content().getChildCount());
	}

	@Test
	public void rewardVideoCallsBackToJsOnRewardAndOnCloseAndLoadsTheNext() throws Exception {
		List<String> callbacks = Arrays.asList("CallBackToJS MainActivity.playRewardVideo {\"value\":true}",
				"CallBackToJS MainActivity.playRewardVideo {\"value\":false}");
		start();
		// Even before the ad SDK starts, JS must get both callbacks, value true and then value
		// false.
		MainActivity.playRewardVideo(); // before the ad SDK is initialised
		idle();
		assertEquals(callbacks, logs("ExportJavaFunction"));
		ShadowLog.clear();
		grantPermissions();
		answerPermissions(PackageManager.PERMISSION_GRANTED, false);
		MainActivity.playRewardVideo();
		idle();
		assertEquals(callbacks, logs("ExportJavaFunction"));
		// Showing the video marks it not ready, so ready here proves that the next video was
		// loaded after it closed.
		assertTrue(((RewardVideoAd) ReflectionHelpers.getField(activity, "mRewardVideoAd")).isReady());
	}

	@Test
	public void noRewardVideoToastsOnlyWhileThePlayerWaits() throws Exception {
		// With an empty ad ID every reward-video load fails; the field is set before start so that
		// the first load already uses it.
		ReflectionHelpers.setField(activity, "RewardVideoAdID", "");
		grantPermissions();
		start();
		// A failed load at start shows no toast; the toast comes only when the player asks for a
		// video that is not there.
		assertNull(ShadowToast.getTextOfLatestToast());
		MainActivity.playRewardVideo();
		idle();
		assertEquals("暂无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nativeAdHandsItsImageUrlToJsAndReportsShowAndClick() throws Exception {
		grantPermissions();
		start();
		MainActivity.showNativeAD();
		idle();
		// The expected value must match the callback exactly, with its slashes written as \/.
		assertEquals(Arrays.asList("CallBackToJS MainActivity.showNativeAD"
				+ " {\"value\":\"https:\\/\\/ad.invalid\\/native\\/YOUR_NATIVE_AD_ID.png\"}"), logs("ExportJavaFunction"));
		// The show and click reports go to the data of the ad that was loaded, which logs the ad
		// ID.
		MainActivity.onShowNativeAD();
		MainActivity.onClickNativeAD();
		assertEquals(Arrays.asList("onAdShow reported for YOUR_NATIVE_AD_ID", "onAdClick reported for YOUR_NATIVE_AD_ID"),
				logs("NativeAd"));
	}

	@Test
	public void interstitialShowsWhenReadyAndAClickLoadsTheNext() throws Exception {
		grantPermissions();
		start();
		MainActivity.showInterstitialAd();
		idle();
		// The latest dialog must be the ad, not the splash.
		Dialog ad = ShadowDialog.getLatestDialog();
		assertNotSame(MainActivity.mSplashDialog, ad);
		assertTrue(ad.isShowing());
		View view = ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
		// Tapping the ad counts as a click.
		view.performClick();
		idle();
		// A different dialog is now the latest, so after the click another interstitial was loaded
		// and shown.
		assertNotSame(ad, ShadowDialog.getLatestDialog());
	}

	@Test
	public void hideSplashUncoversTheGame() throws Exception {
		grantPermissions();
		start();
		// Called as a script would call it, through JSBridge; the dismiss runs on the UI thread,
		// so idle follows.
		JSBridge.hideSplash();
		idle();
		assertFalse(MainActivity.mSplashDialog.isShowing());
	}
}
