/*
 * Lets the game script hide the splash: hideSplash hands the dismiss to the UI thread of
 * mMainActivity, which must be set first.
 */
package demo;

/**
 * 游戏脚本通过引擎的JS桥调用的方法
 */
public class JSBridge {
	public static MainActivity mMainActivity;

	/**游戏加载完成后隐藏启动画面*/
	public static void hideSplash() {
		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MainActivity.mSplashDialog.dismiss();
			}
		});
	}
}
