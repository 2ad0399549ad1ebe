// Stand-in for the game-center SDK (com.nearme.game.sdk): no game center runs here;
// it logs what it is asked and confirms the exit at once.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
	private static final String TAG = "GameCenterSDK";
	private static final GameCenterSDK sInstance = new GameCenterSDK();

	/**
	 * appSecret is ignored here and only a log line is written, while the real SDK's init sets
	 * itself up with that secret.
	 */
	public static void init(String appSecret, Context context) {
		Log.i(TAG, "init for " + context.getPackageName());
	}

	public static GameCenterSDK getInstance() {
		return sInstance;
	}

	public void onExit(Activity activity, GameExitCallback callback) {
		Log.i(TAG, "onExit: confirmed");
		callback.exitGame();
	}

	public void jumpLeisureSubject() {
		Log.i(TAG, "jumpLeisureSubject: the leisure area was asked for");
	}
}
