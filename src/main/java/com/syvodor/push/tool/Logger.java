package com.syvodor.push.tool;

import android.util.Log;

final class Logger {

	/** Whether d logs: the debug flag given to connect. */
	static boolean enabled;

	static void d(String tag, String text) {
		if (enabled)
			Log.d(tag, text);
	}

	static void log(String tag, String text) {
		Log.i(tag, text);
	}
}
