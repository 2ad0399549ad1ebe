/*
 * Hosts a LayaAir game in a full-screen activity and connects it to an ad SDK and a game center
 * SDK. Startup runs in a fixed order. A splash dialog is shown and runtime permissions are
 * checked. Only when all permissions are granted are the SDKs initialised and the update check
 * run; that check loads config.ini and, on a result of 1, builds the engine view. The static
 * _appActivity and m_Handler let the static entry points reach this instance and post results back
 * through ExportJavaFunction.CallBackToJS. Each ad type keeps its current object in an instance
 * field that is replaced on every new request.
 */
package demo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;

import java.io.InputStream;
import java.util.List;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ExportJavaFunction;
import layaair.game.config.config;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

	/**
	*检查更新
	*/
	public static final int AR_CHECK_UPDATE = 1;
	/**
	 * Engine plugin and its runtime proxy stay null until initEngine runs, which is why every
	 * lifecycle forward checks isLoad first.
	 */
	private IPlugin mPlugin = null;
	private IPluginRuntimeProxy mProxy = null;
	/**
	 * Set true only as the last step of initEngine; onPause, onResume and onDestroy forward to
	 * mPlugin only once it is set.
	 */
	boolean isLoad = false;
	boolean isExit = false;

	/**
	 * Every static method reaches instance fields through this reference, so they all assume
	 * onCreate has already stored it.
	 */
	private static MainActivity _appActivity;
	/**
	 * Bound to the main looper, so Runnables posted from ad callbacks make their JS callbacks on
	 * the UI thread.
	 */
	public static Handler m_Handler = new Handler(Looper.getMainLooper());
	/**
	 * 是否已获得全部权限并初始化SDK
	 */
	private  boolean  isGetAllPower = false;
	public static SplashDialog mSplashDialog;
	/**
	 * Ties the request made in requestAllPower to the branch handled in
	 * onRequestPermissionsResult.
	 */
	private static int REQUEST_PERMISSION_CODE = 1;
	/**
	 * All five must be granted before the SDKs start; requestAllPower stops at the first missing
	 * one and then requests the whole array.
	 */
	private String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_FINE_LOCATION,
	};
	/**
	 * Set when a denied permission has no rationale to show, meaning the system will not prompt
	 * again; AllPower then opens the app settings page instead of asking again.
	 */
	static boolean isNotAsking = false;
	/**
	 * Set just before the app settings page opens, so the next onResume re-checks permissions and
	 * passes the outcome to AllPower.
	 */
	static boolean IsManualAuthorization = false;


	/**广告日志Tag*/
	private static final String SDKTAG = "SDK初始化";
	private static final String BANNERTAG = "banner广告";
	private static final String REWARDVIDEOTAG = "激励广告初始化";
	private static final String NATIVETAG = "native广告";
	private static final String INTERSTITIALTAG = "插屏广告";

	/**OPPO AppID*/
	private String AppID ="YOUR_APP_ID";
	/**OPPOSDK*/
	private BannerAd mBannerAd;//Banner广告
	/**
	 * The latest native ad and its first data item; onShowNativeAD and onClickNativeAD report
	 * against mINativeAdData.
	 */
	private NativeAd mNativeAd;
	private INativeAdData mINativeAdData;
	private String mNativeUrl;//原生广告URL
	private RewardVideoAd mRewardVideoAd;//激励模式
	private InterstitialAd mInterstitialAd;//插屏广告

	/**图片广告展示父布局*/
	private FrameLayout mFrameLayout;
	/**Banner广告的布局参数*/
	private FrameLayout.LayoutParams params;
	/**广告的view,不能多次引用，会报错*/
	private View bannerAdView;

	/**是否播放视频*/
	private boolean IsPlayVideo;
	/**动态广告对应的BANNER广告ID设置*/
	private  String BannerAdID ="YOUR_BANNER_AD_ID";
	/**激励广告ID*/
	private  String RewardVideoAdID ="YOUR_REWARD_VIDEO_AD_ID";
	/**原生广告ID*/
	private  String NativeAdID="YOUR_NATIVE_AD_ID";
	/**插屏广告ID*/
	private  String InterstitialAdID="YOUR_INTERSTITIAL_AD_ID";
	/**测试Tag文本框*/
	private TextView mStatusTv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window feature must be requested before any content view is set, and that only
		// happens later in initEngine.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Both static references point here before anything else runs, so the bridge and the SDK
		// callbacks can find the activity.
		JSBridge.mMainActivity= this;
		_appActivity = this;



		mSplashDialog = new SplashDialog(this);
		mSplashDialog.showSplash();


		// When a permission is missing, the request is still pending; onRequestPermissionsResult
		// then continues startup through AllPower instead of this branch.
		if (requestAllPower()) {
			//OPPO初始化
			_appActivity.initSDK();
			_appActivity.checkApkUpdate(_appActivity);

		}

	}
	/**
	 * Builds the game engine, points it at GameUrl from config.ini and makes its view the activity
	 * content. It runs only after the update check reports 1, so config is already loaded when the
	 * URL is read.
	 */
	public void initEngine() {
		mProxy = new RuntimeProxy(this);
		mPlugin = new GameEngine(this);
		mPlugin.game_plugin_set_runtime_proxy(mProxy);
		mPlugin.game_plugin_set_option("localize", "false");
		mPlugin.game_plugin_set_option("gameUrl", config.GetInstance().getProperty("GameUrl", ""));
		mPlugin.game_plugin_init(3);
		View engineView = mPlugin.game_plugin_get_view();
		setContentView(engineView);
		// From here on, lifecycle callbacks start forwarding to the engine.
		isLoad = true;
	}

	/**
	 * 检查当前网络是否可用
	 *
	 * @return 网络可用或无需检查时返回true
	 */
	public boolean isOpenNetwork(Context c)
	{
		// When config turns the check off, the network is treated as available and the system is
		// never queried.
		if( !config.GetInstance().m_bCheckNetwork)
			return true;
		ConnectivityManager connManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		// An active network must exist, be available and be connected; having no active network at
		// all counts as offline.
		if (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected())
		{
			return true;
		}

		return false;
	}

	/**
	 * 设置网络
	 *
	 * @param context 发起设置的Activity
	 * @param requestCode 打开设置页面时使用的请求码
	 */
	public void settingNetwork(final Context context, final int requestCode)
	{
		// Offers the wireless settings page. Yes starts it for a result, so onActivityResult can
		// retry the update check; No finishes the activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
		builder.setPositiveButton("是", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				Intent intent = null;
				try
				{
					// Build.VERSION.SDK holds the API level as a string. Above 10 the public
					// wireless settings action is used; otherwise the settings component is named
					// directly.
					if (Integer.valueOf(Build.VERSION.SDK) > 10)
					{
						intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
					} else
					{
						intent = new Intent();
						ComponentName component = new ComponentName("com.android.settings",
								"com.android.settings.WirelessSettings");
						intent.setComponent(component);
						intent.setAction("android.intent.action.VIEW");
					}
					((Activity) context).startActivityForResult(intent, requestCode);
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		builder.setNegativeButton("否", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
				((Activity) context).finish();
			}
		});
		AlertDialog alertDialog = builder.create();
		// Touching outside the dialog won't dismiss it, so the user is pushed to pick one of the
		// two buttons.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	/**
	 * Passes 1 to callback when updates are not handled here, or passes whatever AutoUpdateAPK
	 * reports when IsHandleUpdateAPK is anything but "0". When offline it shows the network dialog
	 * and returns without calling back; startup resumes later from onActivityResult.
	 */
	public void checkApkUpdate(Context activity, final ValueCallback<Integer> callback)
	{
		if( !isOpenNetwork(activity))
		{
			settingNetwork(activity, AR_CHECK_UPDATE);
			return;
		}

		// The property defaults to "0", so a missing key skips the self-managed update and goes
		// straight to the engine.
		if( !"0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK","0")) )
		{
			Log.e("0","==============Java流程 checkApkUpdate");
			new AutoUpdateAPK(activity,new ValueCallback<Integer>() {
				@Override
				public void onReceiveValue(Integer value) {
					Log.e("",">>>>>>>>>>>>>>>>>>");
					callback.onReceiveValue(value);
				}
			});
		}else{
			Log.e("0","==============Java流程 checkApkUpdate 不许要自己管理update");
			callback.onReceiveValue(1);
		}

	}

	/**
	 * Loads the bundled config.ini into the shared config before any property is read. It then
	 * starts the engine on result 1 and finishes the activity on any other value.
	 */
	public void checkApkUpdate(Context activity) {
		final InputStream inputStream = getClass().getResourceAsStream("/assets/config.ini");
		config.GetInstance().init(inputStream);

		checkApkUpdate(activity, new ValueCallback<Integer>() {
			@Override
			public void onReceiveValue(Integer value) {
				if( value==1)
				{
					initEngine();
				}else{
					finish();
				}

			}
		});
	}
	/**
	 * Forwards to the engine only after initEngine, because mPlugin is null until then.
	 */
	protected void onPause() {
		super.onPause();
		if (isLoad)
			mPlugin.game_plugin_onPause();
	}

	protected void onDestroy() {
		super.onDestroy();
		if (isLoad)
			mPlugin.game_plugin_onDestory();
	}

	protected void onResume() {
		super.onResume();
		if (isLoad)
			mPlugin.game_plugin_onResume();
		// Coming back from the app settings page re-checks permissions once. The flag is cleared
		// first, so later resumes don't repeat the check.
		if(IsManualAuthorization)
		{
			IsManualAuthorization = false;
			AllPower(requestAllPower());

		}
	}
	/**
	 * Only the request code used by settingNetwork is handled. The update check is retried only if
	 * initSDK has already run after a full permission grant.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == AR_CHECK_UPDATE)
		{
			if( isGetAllPower ) {
				checkApkUpdate(this);
			}
			return;
		}
	}

	/**
	 * The back key hands exiting to the game center SDK, whose callback ends the process. The
	 * method returns false for every key without calling the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GameCenterSDK.getInstance().onExit(_appActivity, new GameExitCallback() {

				@Override
				public void exitGame() {
					AppUtil.exitGameProcess(_appActivity);
				}
			});
		}
		return false;
	}

	/**
	 * 请求所有需要的权限（存储卡读取、修改、获取手机信息、定位）
	 * @return 已拥有全部权限时返回true
	 */
	public boolean requestAllPower() {
		// The checks below run through the static reference, so it is filled in here if onCreate
		// has not set it yet.
		if(_appActivity==null)
			_appActivity = this;
		//如果当前运行版本号大于21
		if (Build.VERSION.SDK_INT > 21) {
			// Above API 21 each permission is checked in order; the first missing one triggers a
			// single request for the whole array and the method returns false. At API 21 or lower
			// it returns true without checking.
			boolean ImAll = true;
			for (int i = 0; i < _appActivity.PERMISSIONS_STORAGE.length; i++) {
				//请求的权限没有授权
				if (ActivityCompat.checkSelfPermission(_appActivity, _appActivity.PERMISSIONS_STORAGE[i]) != PackageManager.PERMISSION_GRANTED) {
					//去申请权限
					ActivityCompat.requestPermissions(_appActivity, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);

					ImAll = false;
					break;
				}
			}
			return ImAll;
		}
		return true;
	}

	/**
	 * 请求权限的回调函数
	 * @param requestCode 请求码
	 * @param  permissions  这里还是一个字符串数组
	 * @param  grantResults 这里其实是一个整型数组
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// isNotAsking is rebuilt from this result alone. Example: storage granted, location denied
		// with no rationale → ImAll false and isNotAsking true, so AllPower routes the user to app
		// settings.
		if (requestCode == REQUEST_PERMISSION_CODE) {
			isNotAsking = false;
			Log.e("授权","====================");
			boolean ImAll =true;
			for (int i = 0; i < permissions.length; i++) {
				if(grantResults[i]!=PackageManager.PERMISSION_GRANTED){
					Log.e("授权","还没有授权===================="+permissions[i]);
					// This returns false after a denial the system won't ask about again, which is
					// what marks isNotAsking.
					boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(_appActivity, permissions[i]);
					if(!showRequestPermission){
						isNotAsking = true;
					}
					ImAll = false;
				}else
				{
					Log.e("授权","同意了权限有授权===================="+permissions[i]);

				}
			}
			_appActivity.AllPower(ImAll );

		}

	}

	/**
	 * 完成所有权限的获取
	 * @param ImAll 是否已获得全部权限
	 */
	private void AllPower(boolean ImAll ) {
		//判断用户是否允许权限，如果不允许则关闭游戏。
		if(!ImAll){
			// Any missing permission opens a dialog that cannot be cancelled. Its positive button
			// finishes the activity and exits the process; its negative button either opens app
			// settings or requests the permissions again.
			new AlertDialog.Builder(_appActivity)
					.setTitle("温馨提示")
					.setMessage("需要开启权限才可继续游戏，否则将退出游戏，是否进行授权？")
					.setPositiveButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							_appActivity.finish();
							System.exit(0);
						}
					}).setNegativeButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					if(isNotAsking){//表示引导用户手动开启授权界面

						IsManualAuthorization = true;
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// APPLICATION_DETAILS_SETTINGS exists from API 9. Below that, the
						// installed-app details screen is opened by class name, with the package
						// name passed as an extra.
						if (Build.VERSION.SDK_INT >= 9) {
							intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
							intent.setData(Uri.fromParts("package", getPackageName(), null));
						} else if (Build.VERSION.SDK_INT <= 8) {
							intent.setAction(Intent.ACTION_VIEW);
							intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
							intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
						}
						startActivity(intent);
					}else{
						_appActivity.requestAllPower();
					}
				}
			}).setCancelable(false).show();
		}else {//执行自己的业务
			// With every permission granted, startup continues exactly as onCreate's direct path
			// does.
			_appActivity.initSDK();
			//检查最新版本
			_appActivity.checkApkUpdate(_appActivity);
		}
	}

	/**
	 * 初始化各个SDK
	 */
	private void initSDK()
	{
		// Set first, so onActivityResult knows that a retried update check may proceed.
		isGetAllPower = true;
		Log.e("","初始化OPPOSDK=================");
		InitParams initParams = new InitParams.Builder()
				.setDebug(false)
				.build();
		// Ad SDK init is asynchronous. The first reward video is preloaded only on success, with
		// IsPlay false so it does not play by itself.
		MobAdManager.getInstance().init(_appActivity, _appActivity.AppID, initParams, new IInitListener() {
			@Override
			public void onSuccess() {
				loadRewardVideo(false);

				Log.e(SDKTAG, "IInitListener onSuccess");

			}

			@Override
			public void onFailed(String reason) {
				Log.e( SDKTAG, "IInitListener onFailed");
			}
		});


		// Initialised alongside the ad SDK; onKeyDown and JumpOPPOLeisureSubject call into this
		// instance.
		GameCenterSDK.init("YOUR_GAME_CENTER_APP_SECRET", _appActivity);
	}
	//跳转OPPO休闲专区
	public static void JumpOPPOLeisureSubject()
	{
		GameCenterSDK.getInstance().jumpLeisureSubject();
	}

	/**显示Banner*/
	public static void showBanner()
	{
		Log.e("", "showBanner: ");
		// All view work runs on the UI thread. Any existing banner is removed, then a new BannerAd
		// is created, its view added to the content frame and loaded; sizing waits for onAdReady.
		_appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_appActivity.mFrameLayout = _appActivity.getWindow().getDecorView().findViewById(android.R.id.content);
				// This code is already on the UI thread, so hideBanner's runOnUiThread runs at
				// once. bannerAdView is therefore null again before the new ad is built.
				if (_appActivity.bannerAdView != null) {
					hideBanner();
				}
				_appActivity.mBannerAd = new BannerAd(_appActivity, _appActivity.BannerAdID);
				_appActivity.mBannerAd.setAdListener(new IBannerAdListener() {
					@Override
					public void onAdReady() {
						Log.e(BANNERTAG, "onAdReady: ");
						if (_appActivity.bannerAdView != null) {
							if (_appActivity.params == null) {
								_appActivity.params = new FrameLayout.LayoutParams(
										FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
							}
							// 按1080宽度下170像素高的比例把Banner放到底部
							_appActivity.params.topMargin = _appActivity.mFrameLayout.getHeight() - (int)((_appActivity.mFrameLayout.getWidth()/1080.0) *  170);
							_appActivity.params.bottomMargin = 0;
							_appActivity.bannerAdView.setLayoutParams(_appActivity.params);
						}

					}

					@Override
					public void onAdClose() {
						Log.e(BANNERTAG, "onAdClose: ");
					}

					@Override
					public void onAdShow() {
						Log.e(BANNERTAG, "onAdShow: ");
					}

					@Override
					public void onAdFailed(String reason) {
						Log.e(BANNERTAG, "onAdFailed: " + reason);
					}

					@Override
					public void onAdFailed(int code, String reason) {
						Log.e(BANNERTAG, "onAdFailed: " + reason);
					}

					@Override
					public void onAdClick() {
						Log.e(BANNERTAG, "onAdClick: ");
					}
				});
				// A view is fetched only when none is held. Because hideBanner clears the field,
				// each show normally takes its view from the newly created BannerAd.
				if (_appActivity.bannerAdView == null) {
					_appActivity.bannerAdView = _appActivity.mBannerAd.getAdView();
				}
				// A view can have only one parent, so it is detached from any earlier one before
				// addView, which would otherwise throw.
				ViewParent parent = _appActivity.bannerAdView.getParent();
				if (parent != null) {
					((ViewGroup) parent).removeView(_appActivity.bannerAdView);
				}
				_appActivity.mFrameLayout.addView(_appActivity.bannerAdView);
				_appActivity.mBannerAd.loadAd();
			}
		});
	}
	/**隐藏Banner*/
	public static void hideBanner()
	{
		Log.e(BANNERTAG, "hideBanner: ");
		_appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With no banner showing there is nothing to remove, so a repeated hide does
				// nothing.
				if (_appActivity.bannerAdView == null)
					return;
				// 必须把ad从提供ad的view中移除，才可重复使用。
				_appActivity.mFrameLayout.removeView(_appActivity.bannerAdView);
				// 移除后此ad即不可用需要destory掉
				_appActivity.mBannerAd.destroyAd();
				// destory后置空
				_appActivity.bannerAdView = null;
			}
		});
	}
	/**初始化激励广告*/
	private static  void loadRewardVideo(boolean IsPlay)
	{
		// IsPlayVideo decides what the load result does: true shows the ad on success and a toast
		// on failure, while false only preloads. Each call replaces mRewardVideoAd, and the
		// complete and close callbacks call back with false to keep one ad preloaded.
		_appActivity.IsPlayVideo = IsPlay;
		_appActivity.mRewardVideoAd = new RewardVideoAd(_appActivity, _appActivity.RewardVideoAdID, new IRewardVideoAdListener() {
			@Override
			public void onAdSuccess() {
				Log.e(REWARDVIDEOTAG, "onAdSuccess");
				if(_appActivity.IsPlayVideo)
				{
					_appActivity.mRewardVideoAd.showAd();
				}
			}

			@Override
			public void onAdFailed(String reason) {
				Log.e(REWARDVIDEOTAG, "onAdFailed0: "+reason);
				if(_appActivity.IsPlayVideo)
				{
					Toast.makeText(_appActivity, "暂无广告，请稍后再试", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onAdFailed(int code, String reason) {
				Log.e(REWARDVIDEOTAG, "onAdFailed1: I======="+code+"信息============"+reason);
			}

			@Override
			public void onAdClick(long l) {
				Log.e(REWARDVIDEOTAG, "onAdClick: ");
			}

			@Override
			public void onVideoPlayStart() {
				Log.e(REWARDVIDEOTAG, "onVideoPlayStart: ");
			}

			@Override
			public void onVideoPlayComplete() {
				// The next ad starts preloading as soon as playback ends.
				loadRewardVideo(false);
				Log.e(REWARDVIDEOTAG, "onVideoPlayComplete: ");
			}

			@Override
			public void onVideoPlayError(String reason) {
				Log.e(REWARDVIDEOTAG, "onVideoPlayError: ");
				if(_appActivity.IsPlayVideo)
				{
					Toast.makeText(_appActivity, "暂无广告，请稍后再试", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onVideoPlayClose(long seconds) {
				Log.e(REWARDVIDEOTAG, "视频广告被关闭，当前播放进度 = " + seconds + " 秒");
				// Every close reloads and sends value false to the script's playRewardVideo
				// callback, apart from the true that onReward sends.
				loadRewardVideo(false);

				m_Handler.post(new Runnable() {
					public void run() {
					    JSONObject json = new JSONObject();
						try {
							json.put("value", false);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						ExportJavaFunction.CallBackToJS(MainActivity.class, "playRewardVideo", json.toString());
					}});
			}

			@Override
			public void onLandingPageOpen() {
				// 跳转到落地页回调，一般不需处理
			}

			@Override
			public void onLandingPageClose() {
				// 跳转到落地页关闭回调，一般不需处理
			}

			@Override
			public void onReward(Object... objects) {
				Log.e(REWARDVIDEOTAG, "onReward: ");

				m_Handler.post(new Runnable() {
					public void run() {
						JSONObject json = new JSONObject();
						try {
							json.put("value", true);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						ExportJavaFunction.CallBackToJS(MainActivity.class, "playRewardVideo", json.toString());
					}});

			}
		});
		// Fetching the ad data gives up after 3000 ms.
		RewardVideoAdParams params = new RewardVideoAdParams.Builder()
				.setFetchTimeout(3000) // 设置拉取广告数据的超时时间
				.build();
		_appActivity.mRewardVideoAd.loadAd(params);
	}

	/**
	 * Shows the preloaded ad when it is ready. Otherwise it starts a fresh load with IsPlay true,
	 * so the ad plays once loaded or a toast appears on failure.
	 */
	public static void playRewardVideo() {
		boolean isReady = _appActivity.mRewardVideoAd != null && _appActivity.mRewardVideoAd.isReady();
		Log.e(REWARDVIDEOTAG, "播放激励视频ing " + isReady);
		if(isReady)
		{
			_appActivity.mRewardVideoAd.showAd();
			Log.e(REWARDVIDEOTAG, "show ");
		}else
		{
			loadRewardVideo(true);
		}
	}
	/**显示Native广告*/
	public static void showNativeAD()
	{
		Log.e(NATIVETAG, "load: ");
		// The previous native ad is destroyed before it is replaced, so only the newest request's
		// callback updates the fields.
		if(_appActivity.mNativeAd!=null) {
			_appActivity.mNativeAd.destroyAd();
		}
		_appActivity.mNativeAd = new NativeAd(_appActivity, _appActivity.NativeAdID, new INativeAdListener() {
			@Override
			public void onAdSuccess(List<INativeAdData> list) {
				Log.e(NATIVETAG, "onAdSuccess: ");
				// Only the first ad and its first image are used. With a null or empty list, or no
				// images, mNativeUrl is null and JSONObject.put drops the key, so the script
				// receives an empty object.
				_appActivity. mINativeAdData = list != null && !list.isEmpty() ? list.get(0) : null;
				List<INativeAdFile> imgFiles = _appActivity.mINativeAdData != null ? _appActivity.mINativeAdData.getImgFiles() : null;
				if (imgFiles != null && !imgFiles.isEmpty()) {
					_appActivity.mNativeUrl = imgFiles.get(0).getUrl();
				} else {
					_appActivity.mNativeUrl = null;
				}
				m_Handler.post(new Runnable() {
					public void run() {
						JSONObject json = new JSONObject();
						try {
							json.put("value", _appActivity.mNativeUrl);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						ExportJavaFunction.CallBackToJS(MainActivity.class, "showNativeAD", json.toString());
					}});

				Log.e(NATIVETAG, "onAdSuccess: " + _appActivity.mNativeUrl);
			}

			@Override
			public void onAdFailed(NativeAdError nativeAdError) {
				Log.e(NATIVETAG, "onAdFailed: " + nativeAdError);
			}

			@Override
			public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
				Log.e(NATIVETAG, "onAdError: " + nativeAdError);
			}
		});
		_appActivity.mNativeAd.loadAd();// 调用load广告接口
	}

	/**上报Native AD*/
	public static  void onShowNativeAD(){

		// A show is reported only after showNativeAD has stored an ad, and the window's decor view
		// stands as the ad's view.
		if(_appActivity.mINativeAdData!=null) {
			Log.e(NATIVETAG, "onShowNativeAD: " + _appActivity.mINativeAdData.isAdValid());
			_appActivity.mINativeAdData.onAdShow(_appActivity.getWindow().getDecorView());
		}
	}
	/**上报Native 点击*/
	public static void onClickNativeAD()
	{

		if(_appActivity.mINativeAdData!=null) {
			Log.e(NATIVETAG, "上报点击: " + _appActivity.mINativeAdData.isAdValid());
			_appActivity.mINativeAdData.onAdClick(_appActivity.getWindow().getDecorView());
		}
	}

	/**显示插屏广告*/
	public static void showInterstitialAd()
	{
		Log.e(INTERSTITIALTAG, "showInterstitialAd: ");
		// Any older interstitial is destroyed before a new one is created, and the new one shows
		// itself as soon as onAdReady fires.
		if(_appActivity.mInterstitialAd!=null)
		{
			_appActivity.mInterstitialAd.destroyAd();
		}
		_appActivity.mInterstitialAd = new InterstitialAd(_appActivity, _appActivity.InterstitialAdID);
		_appActivity.mInterstitialAd.setAdListener(new IInterstitialAdListener() {
			@Override
			public void onAdReady() {
				Log.e(INTERSTITIALTAG, "onAdReady: ");
				_appActivity.mInterstitialAd.showAd();
			}

			@Override
			public void onAdClose() {
				Log.e(INTERSTITIALTAG, "onAdClose: ");
			}

			@Override
			public void onAdShow() {
				Log.e(INTERSTITIALTAG, "onAdShow: ");
			}

			@Override
			public void onAdFailed(String reason) {
				Log.e(INTERSTITIALTAG, "onAdFailed: " + reason);
				// Clearing the field on failure means the next call skips destroyAd.
				_appActivity.mInterstitialAd = null;
			}

			@Override
			public void onAdFailed(int code, String reason) {
				Log.e(INTERSTITIALTAG, "onAdFailed: " + reason);
				_appActivity.mInterstitialAd = null;
			}

			@Override
			public void onAdClick() {
				Log.e(INTERSTITIALTAG, "onAdClick: ");
				// A click clears the reference and immediately requests another interstitial,
				// which will show when ready.
				_appActivity.mInterstitialAd = null;
				showInterstitialAd();
			}
		});
		_appActivity.mInterstitialAd.loadAd();
	}
}
