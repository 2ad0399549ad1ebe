// Stand-in for the game engine's Java-to-JS bridge (layaair): logs what the game's script would receive.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
	public static void CallBackToJS(Class<?> cls, String method, String value) {
		Log.i("ExportJavaFunction", "CallBackToJS " + cls.getSimpleName() + "." + method + " " + value);
	}
}
