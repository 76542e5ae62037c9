/*
 * Receives push SDK broadcasts and branches on the intent action. For the receiver-key action it
 * reads the "key" extra and its "value", logs them, and repackages them through sendToValue,
 * sendMessage or sendNotification; a custom message also posts a CustomNotification. A
 * notification-opened action starts CandyLegend. The LBS push action triggers a location upload.
 */
package com.daldevia.tangwang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.syvodor.push.tool.Consts;
import com.syvodor.push.tool.LBS;

public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		// The constant is on the left of equals, so a null action simply fails the test and moves
		// to the next branch.
		if (Consts.getACTION_RECEIVER_KEY(context).equals(action)) {
			Bundle bundle = intent.getExtras();
			String bundle_text = bundle.getString("key");
			if ("MESSAGE_KEY_CONNECT".equals(bundle_text)) {
				// Bundle.getInt returns 0 when "value" is absent, so a missing code is handled
				// like case 0. Codes other than 0 and 1 fall through the switch and are not
				// forwarded.
				int connect_state_code = bundle.getInt("value");
				switch (connect_state_code) {
				case 0:
					Log.d("Log", "");
					sendToValue(context, bundle_text, connect_state_code);
					break;
				case 1:
					Log.d("Log", "");
					sendToValue(context, bundle_text, connect_state_code);
					break;
				}
			} else if ("MESSAGE_KEY_LOGIN".equals(bundle_text)) {
				int login_state_code = bundle.getInt("value");
				switch (login_state_code) {
				case 0:
					Log.d("Log", "");
					sendToValue(context, bundle_text, login_state_code);
					break;
				case 1:
					Log.d("Log", "");
					sendToValue(context, bundle_text, login_state_code);
					break;
				}
			} else if ("MESSAGE_KEY_SETALIAS".equals(bundle_text)) {
				int setalias_state_code = bundle.getInt("value");
				switch (setalias_state_code) {
				// Alias, tag and clean results accept -1, 0 and 1; any other code is ignored.
				case -1:
					Log.d("Log", "");
					sendToValue(context, bundle_text, setalias_state_code);
					break;
				case 0:
					Log.d("Log", "");
					sendToValue(context, bundle_text, setalias_state_code);
					break;
				case 1:
					Log.d("Log", "");
					sendToValue(context, bundle_text, setalias_state_code);
					break;
				}
			} else if ("MESSAGE_KEY_CLEANALIAS".equals(bundle_text)) {
				int cleanalias_state_code = bundle.getInt("value");
				switch (cleanalias_state_code) {
				case -1:
					Log.d("Log", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
					sendToValue(context, bundle_text, cleanalias_state_code);
					break;
				case 0:
					Log.d("Log", "");
					sendToValue(context, bundle_text, cleanalias_state_code);
					break;
				case 1:
					Log.d("Log", "");
					sendToValue(context, bundle_text, cleanalias_state_code);
					break;
				}
			} else if ("MESSAGE_KEY_SETTAGS".equals(bundle_text)) {
				int settags_state_code = bundle.getInt("value");
				switch (settags_state_code) {
				case -1:
					Log.d("Log", "");
					sendToValue(context, bundle_text, settags_state_code);
					break;
				case 0:
					Log.d("Log", "");
					sendToValue(context, bundle_text, settags_state_code);
					break;
				case 1:
					Log.d("Log", "");
					sendToValue(context, bundle_text, settags_state_code);
					break;
				}
			} else if ("MESSAGE_KEY_CLEANTAGS".equals(bundle_text)) {
				int cleantags_state_code = bundle.getInt("value");
				switch (cleantags_state_code) {
				case -1:
					Log.d("Log", "");
					sendToValue(context, bundle_text, cleantags_state_code);
					break;
				case 0:
					Log.d("Log", "");
					sendToValue(context, bundle_text, cleantags_state_code);
					break;
				case 1:
					Log.d("Log", "");
					sendToValue(context, bundle_text, cleantags_state_code);
					break;
				}
			} else if ("MESSAGE_KEY_CUSTOM".equals(bundle_text)) {
				// For custom messages "value" is a String, not an int, and the MESSAGE_BACK_FLAG
				// extra is forwarded separately.
				String bundle_message = bundle.getString("value");
				String flag = bundle.getString(Consts.MESSAGE_BACK_FLAG);
				Log.w("Log", bundle_message + "");
				Log.w("Log", flag + "");
				sendMessage(context, Consts.MESSAGE_BACK_FLAG, flag);
				sendMessage(context, bundle_text, bundle_message);

				// Every custom message also posts the app's own notification, built independently
				// of the message text.
				CustomNotification customNotification = new CustomNotification();
				customNotification.createNotification(context);

			} else if (Consts.MESSAGE_KEY_NOTIFICATION.equals(bundle_text)) {
				String notification_title = bundle
						.getString(Consts.NOTIFICATION_TITLE);
				String notification_content = bundle
						.getString(Consts.NOTIFICATION_CONTENT);
				String notification_ext = bundle.getString(Consts.NOTIFICATION_EXT);
				String flag = bundle.getString(Consts.MESSAGE_BACK_FLAG);
				Log.d("Log", notification_title + "");
				Log.d("Log", notification_content + "");
				Log.d("Log", notification_ext + "");
				Log.d("Log", flag + "");
				sendMessage(context, Consts.MESSAGE_BACK_FLAG, flag);
				// The ext and flag extras are only logged; only title and content are passed on.
				sendNotification(context, bundle_text, notification_title,
						notification_content);
			} else if ("MESSAGE_KEY_PUSHSTATECHANGED".equals(bundle_text)) {
				// Push-state codes 1 and 2 are forwarded; 2 is logged at error level.
				int push_state_code = bundle.getInt("value");
				switch (push_state_code) {
				case 1:
					Log.d("Log", "");
					sendToValue(context, bundle_text, push_state_code);
					break;
				case 2:
					Log.e("Log", "");
					sendToValue(context, bundle_text, push_state_code);
					break;
				}
			} else if ("ACTION_RECEIVER_VERSION".equals(bundle_text)) {
				int version_state_code = bundle.getInt("value");

				// Forwarded before the switch, so every version code is passed on, including ones
				// the switch does not name.
				sendToValue(context, bundle_text, version_state_code);

				switch (version_state_code) {
				case 10000:
					Log.d("Log", "");
					break;
				case 10001:
					Log.d("Log", "");
					break;
				case 10002:
					Log.e("Log", "");
					break;
				}

			} else if ("CLIENT_DEVICE_ID".equals(bundle_text)) {
				// The device ID reported by the SDK is only logged.
				String device_id = bundle.getString("value");
				Log.d("Log", device_id + "");
			}

		} else if (Consts.getActionNotificationOpened(context).equals(
				action)) {
			Log.d("Log", "");
			Bundle bundle = intent.getExtras();
			String notification_title = bundle
					.getString(Consts.NOTIFICATION_TITLE);
			String notification_content = bundle
					.getString(Consts.NOTIFICATION_CONTENT);
			String notification_ext = bundle.getString(Consts.NOTIFICATION_EXT);
			String flag = bundle.getString(Consts.MESSAGE_BACK_FLAG);
			Intent intent_class = new Intent(context, CandyLegend.class);
			// FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an Activity;
			// startActivity would throw without it.
			intent_class.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent_class);
		} else if (Consts.getActionLbsPush(context).equals(action)) {
			Log.d("Log", "");
			// Asks the LBS helper to upload the current location.
			LBS.BAIDU.uploadLocation();
		}

	}

	/**
	 * Builds a Bundle with the "key" and int "value" pair; sendMessage and sendNotification below
	 * build the same shape with String values.
	 */
	private void sendToValue(Context context, String key, int value) {
		Bundle bund = new Bundle();
		bund.putString("key", key);
		bund.putInt("value", value);
	}

	private void sendMessage(Context context, String key, String value) {

		Bundle bund = new Bundle();
		bund.putString("key", key);
		bund.putString("value", value);
	}

	private void sendNotification(Context context, String key, String title,
			String content) {

		Bundle bund = new Bundle();
		bund.putString("key", key);
		bund.putString(Consts.NOTIFICATION_TITLE, title);
		bund.putString(Consts.NOTIFICATION_CONTENT, content);
	}

}
