/* Stand-in for the game's statistics SDK, which no registry serves: each call logs the report it would send. */
package com.dudaogame.datastatisticsdk;

import android.app.Activity;
import android.util.Log;

public class SdkManager {
	private static final String TAG = "SdkManager";
	private static String who;

	public static void initSdk(Activity activity) {
		who = activity.getPackageName();
		Log.i(TAG, "init: " + who);
	}

	public static void userLogin() {
		Log.i(TAG, "user login: " + who);
	}

	public static void uploadInfo() {
		Log.i(TAG, "device info: " + who);
	}

	public static void userPay(int amount) {
		Log.i(TAG, "user pay: " + who + " paid " + amount);
	}
}
