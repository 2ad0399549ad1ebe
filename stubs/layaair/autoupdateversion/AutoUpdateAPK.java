// Stand-in for the game engine's APK updater (layaair): there is no update server here,
// so it answers that there is no newer APK (1, carry on).
package layaair.autoupdateversion;

import android.content.Context;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
	/**
	 * The answer is given synchronously inside the constructor, before it returns, whereas the
	 * real updater answers only after asking its update server.
	 */
	public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
		callback.onReceiveValue(1);
	}
}
