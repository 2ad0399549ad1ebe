/*
 * Builds a full-screen dialog holding one centred "loading" text in white on dark grey. The
 * activity keeps it in MainActivity.mSplashDialog, and JSBridge.hideSplash dismisses it once the
 * game has loaded.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 启动画面：权限申请和引擎启动期间盖在游戏上的全屏画面
 */
public class SplashDialog extends Dialog {

	public SplashDialog(Context context) {
		super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
		TextView view = new TextView(context);
		view.setText("加载中…");
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.rgb(30, 30, 30));
		setContentView(view);
		// With cancelling off, the back key cannot close the splash, so only an explicit dismiss
		// removes it.
		setCancelable(false);
	}

	public void showSplash() {
		show();
	}
}
