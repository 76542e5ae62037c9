/* Stand-in for China Mobile's MM SMS billing SDK, which no registry serves: it sends no SMS, and answers
 * every order unpaid, unless a test's own call to answerPaid says otherwise. */
package mm.sms.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class SMSPurchase {
	private static final int INIT_OK = 100, PAID = 1001, NOT_PAID = 1201;
	private static final SMSPurchase instance = new SMSPurchase();
	private static boolean paid;
	private String appId;
	private int orders;

	public static SMSPurchase getInstance() {
		return instance;
	}

	/** For tests only: whether orders are answered paid. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "ready";
		case PAID:
			return "paid";
		case NOT_PAID:
			return "not paid";
		default:
			return "code " + code;
		}
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener, String userData) {
		Log.i("SMSPurchase", "order " + paycode + " " + userData);
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		result.put("TradeID", appId + "-" + ++orders);
		listener.onBillingFinish(paid ? PAID : NOT_PAID, result);
	}
}
