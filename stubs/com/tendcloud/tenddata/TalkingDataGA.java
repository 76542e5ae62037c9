/* Stand-in for TalkingData's game analytics SDK, which no registry serves: each call logs what it records. */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
	private static final String TAG = "TalkingDataGA";

	public static void init(Context context, String appId, String channelId) {
		Log.i(TAG, "init " + appId + " on " + channelId);
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "session resumed: " + activity.getLocalClassName());
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "session paused: " + activity.getLocalClassName());
	}

	public static void onKill() {
		Log.i(TAG, "session ended");
	}

	public static void onEvent(String eventId, Map<String, Object> values) {
		Log.i(TAG, eventId + " " + values);
	}
}
