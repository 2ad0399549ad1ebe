// Stand-in for the ad-service SDK's toast (com.heytap.nearx): hands on to android.widget.Toast.
package com.heytap.nearx.tapplugin.pluginapi;

import android.content.Context;

public class Toast {
	public static android.widget.Toast makeText(Context context, CharSequence text, int duration) {
		return android.widget.Toast.makeText(context, text, duration);
	}
}
