package com.syvodor.push.tool;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Takes a message from the server: a query string with type, title, content, ext, flag and image. */
final class MessageManager {

	private static int notifications;
	final PushClient client;
	String imagePath;
	/** The side, in dp, that a notification's picture is shown at. */
	int sourceSize = 256;
	Bitmap scaledBitmap;

	MessageManager(PushClient client) {
		this.client = client;
	}

	void handle(String message) {
		Context context = client.context;
		Uri uri = Uri.parse("push://message?" + message);
		String type = uri.getQueryParameter("type");
		String content = uri.getQueryParameter("content");
		String flag = uri.getQueryParameter("flag");
		Logger.d("Log", "MessageManager: " + message);
		if ("notification".equals(type)) {
			String title = uri.getQueryParameter("title");
			Intent opened = new Intent(Consts.getActionNotificationOpened(context))
					.putExtra(Consts.NOTIFICATION_TITLE, title).putExtra(Consts.NOTIFICATION_CONTENT, content)
					.putExtra(Consts.NOTIFICATION_EXT, uri.getQueryParameter("ext"))
					.putExtra(Consts.MESSAGE_BACK_FLAG, flag);
			int notifyId = ++notifications;
			Notification.Builder builder = new Notification.Builder(context)
					.setSmallIcon(PushManager.getInstance().notificationIcon).setContentTitle(title)
					.setContentText(content).setAutoCancel(true)
					.setContentIntent(PendingIntent.getBroadcast(context, notifyId, opened, 0));
			imagePath = uri.getQueryParameter("image");
			if (imagePath != null) {
				new ScaleBitmapTask(this).run();
				if (scaledBitmap != null)
					builder.setStyle(new Notification.BigPictureStyle().bigPicture(scaledBitmap));
			}
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notifyId,
					builder.build());
			context.sendBroadcast(client.intent(Consts.MESSAGE_KEY_NOTIFICATION).putExtras(opened));
		} else if ("custom".equals(type)) {
			context.sendBroadcast(client.intent("MESSAGE_KEY_CUSTOM").putExtra("value", content)
					.putExtra(Consts.MESSAGE_BACK_FLAG, flag));
		} else if ("lbs".equals(type)) {
			context.sendBroadcast(new Intent(Consts.getActionLbsPush(context)));
		}
	}

	/** The image at an http or file URL, or null. */
	static Bitmap loadBitmap(MessageManager owner, String url) {
		try (InputStream in = new URL(url).openStream()) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	/** Pixels for dp on the owner's screen. */
	static float measureSide(MessageManager owner, int dp) {
		return dp * owner.client.context.getResources().getDisplayMetrics().density;
	}

	static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
		return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, true);
	}
}
