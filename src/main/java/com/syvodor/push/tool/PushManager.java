package com.syvodor.push.tool;

import android.content.Context;

public class PushManager {

	private static final PushManager instance = new PushManager();

	PushClient client;
	volatile String alias;
	int notificationIcon;

	public static PushManager getInstance() {
		return instance;
	}

	/** Logs in at the manifest's PUSH_SERVER; an earlier client stops for good. */
	public void connect(Context context, boolean debug) {
		Logger.enabled = debug;
		if (client != null)
			client.stop();
		final PushClient pushClient = client = new PushClient(context.getApplicationContext());
		pushClient.executor.execute(new Runnable() {
			@Override
			public void run() {
				pushClient.login();
			}
		});
	}

	public void setNotificationIcon(Context context, int icon) {
		notificationIcon = icon;
	}

	/** Binds the alias at the server now if logged in, and after each login. */
	public void bindAlias(Context context, String alias) {
		final PushClient pushClient = client;
		if (alias == null || alias.length() == 0) {
			pushClient.broadcast("MESSAGE_KEY_SETALIAS", -1);
			return;
		}
		this.alias = alias;
		if (pushClient.id != null) // else login sends it
			pushClient.executor.execute(new Runnable() {
				@Override
				public void run() {
					pushClient.sendAlias();
				}
			});
	}
}
