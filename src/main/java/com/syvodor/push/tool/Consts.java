package com.syvodor.push.tool;

import android.content.Context;

public final class Consts {

	public static final String MESSAGE_BACK_FLAG = "MESSAGE_BACK_FLAG";
	public static final String MESSAGE_KEY_NOTIFICATION = "MESSAGE_KEY_NOTIFICATION";
	public static final String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";
	public static final String NOTIFICATION_CONTENT = "NOTIFICATION_CONTENT";
	public static final String NOTIFICATION_EXT = "NOTIFICATION_EXT";

	public static volatile boolean IS_RECONNECTING;

	public static String getACTION_RECEIVER_KEY(Context context) {
		return context.getPackageName() + ".push.RECEIVER";
	}

	public static String getActionNotificationOpened(Context context) {
		return context.getPackageName() + ".push.NOTIFICATION_OPENED";
	}

	public static String getActionLbsPush(Context context) {
		return context.getPackageName() + ".push.LBS";
	}
}
