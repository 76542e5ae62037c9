package talkingdata;

import android.app.Activity;
import android.content.Context;

import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

public class TalkingDataUtil {

	private static Activity activity;

	public static void setContext(Context context) {
		activity = (Activity) context;
		TalkingDataGA.init(context, "YOUR_TD_APP_ID", "YOUR_TD_CHANNEL");
	}

	public static void onResume() {
		TalkingDataGA.onResume(activity);
	}

	public static void onPause() {
		TalkingDataGA.onPause(activity);
	}

	public static void onExit() {
		TalkingDataGA.onKill();
	}

	public static void onPayFinish(String orderId, String payType, boolean success, int price) {
		Map<String, Object> charge = new HashMap<String, Object>();
		charge.put("orderId", orderId);
		charge.put("payType", payType);
		charge.put("success", success);
		charge.put("price", price);
		TalkingDataGA.onEvent("charge", charge);
	}
}
