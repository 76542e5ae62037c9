package com.syvodor.push.tool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** One connection to the push server: logs in, binds the alias, then polls for messages on its own thread. */
final class PushClient implements Runnable {

	final Context context;
	final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	private final String server;
	volatile String id;
	private volatile Thread poller;
	private volatile boolean stopped;
	String uploadResult;

	PushClient(Context context) {
		this.context = context;
		try {
			server = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("PUSH_SERVER");
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	Intent intent(String key) {
		return new Intent(Consts.getACTION_RECEIVER_KEY(context)).putExtra("key", key);
	}

	void broadcast(String key, int value) {
		context.sendBroadcast(intent(key).putExtra("value", value));
	}

	void login() {
		String answer = new HttpRequester().request(server + "/login");
		if (stopped)
			return;
		broadcast("MESSAGE_KEY_CONNECT", answer.length() > 0 ? 1 : 0);
		if (answer.length() == 0) {
			Logger.log("Log", "PushClient: no answer from " + server);
			reconnect();
			return;
		}
		id = answer;
		Logger.log("Log", "PushClient: logged in as " + id);
		broadcast("MESSAGE_KEY_LOGIN", 1);
		context.sendBroadcast(intent("CLIENT_DEVICE_ID").putExtra("value", id));
		sendAlias();
		poller = new Thread(this);
		poller.start();
	}

	void sendAlias() {
		String alias = PushManager.getInstance().alias;
		if (id == null || alias == null)
			return;
		String answer = new HttpRequester().request(server + "/alias?id=" + id + "&alias=" + Uri.encode(alias));
		Logger.log("Log", "PushClient: alias " + alias + " bound: " + answer);
		broadcast("MESSAGE_KEY_SETALIAS", "1".equals(answer) ? 1 : 0);
	}

	/** Polls until the server fails, then schedules a reconnect. */
	@Override
	public void run() {
		while (true) {
			String message = new HttpRequester().request(server + "/poll?id=" + id);
			if (poller != Thread.currentThread())
				return;
			if (message.length() == 0) {
				reconnect();
				return;
			}
			if (!"0".equals(message))
				new MessageManager(this).handle(message);
		}
	}

	void reconnect() {
		Consts.IS_RECONNECTING = true;
		if (!stopped)
			executor.schedule(new ReconnectTask(this), 3, TimeUnit.SECONDS);
	}

	/** Ends the old polling before login() starts anew. */
	void prepareReconnect() {
		poller = null;
		id = null;
	}

	void stop() {
		stopped = true;
		poller = null;
		executor.shutdownNow();
	}

	void uploadLocation(Location location) {
		new UploadLocationThread(this, server + "/lbs?id=" + id + "&lat=" + location.getLatitude() + "&lng="
				+ location.getLongitude()).start();
	}

	void handleUploadResult(String result) {
		Logger.log("Log", "PushClient: location " + ("1".equals(result) ? "uploaded" : "refused: " + result));
	}

	void onUploadFailed() {
		Logger.log("Log", "PushClient: location upload failed");
	}
}
