/*
 * Runnable that reconnects a PushClient once, guarded by the shared IS_RECONNECTING flag. Any
 * exception falls back to client.reconnect().
 */
package com.syvodor.push.tool;

final class ReconnectTask implements Runnable {

	final PushClient client;

	ReconnectTask(PushClient pushClient) {
		client = pushClient;
	}

	public final void run() {
		try {
			if (Consts.IS_RECONNECTING) {
				Logger.d("Log", "PushClient----------275---run线程------->");
				// Cleared first so that overlapping runs skip the login.
				Consts.IS_RECONNECTING = false;

				client.prepareReconnect();
				client.login();
			} else
				Logger.log("Log", "正在连接，不需要重复");
		} catch (Exception e) {
			client.reconnect();
		}

	}

}
