/*
 * Receives results from the SMS purchase SDK. Initialization results go to the IAPHandler as
 * message 10000. Billing results are reported to TalkingData, NativePayment and the statistics
 * SDK, and are shown in a toast. The item id and price come from MMPay's static fields, so
 * MMPay.pay must have stored them before the order finishes.
 */
package payment.mm;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.dudaogame.datastatisticsdk.SdkManager;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import payment.NativePayment;

import talkingdata.TalkingDataUtil;

public class IAPListener implements OnSMSPurchaseListener {

	private final String TAG = "IAPListener";
	private Activity context;
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The context is cast to Activity, so passing any other Context throws ClassCastException
		// at construction.
		this.context = (Activity) context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		
		// The message is delivered on the handler's thread, with what set to 10000 and the SDK's
		// reason text as obj.
		Message msg = iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + SMSPurchase.getReason(code);
		msg.obj = result;
		msg.sendToTarget();

	}

	@SuppressWarnings({ "rawtypes", "unused" })
	@Override
	public void onBillingFinish(int code, HashMap orderInfo) {
		Log.d(TAG, "billing finish, status code = " + code);
		
		String result = "订购结果：订购成功";
		// Codes 1001 and 1214 both count as success. Any other code reports a failure for the item
		// in MMPay.id.
		if (code == 1001 || code == 1214) {
			if (orderInfo != null) {
				String paycode = (String) orderInfo.get("Paycode");

				if (paycode != null && paycode.trim().length() != 0) {
					result += "," + "Paycode" + ":" + paycode;
				}

				String tradeid = (String) orderInfo.get("TradeID");
				if (tradeid != null && tradeid.trim().length() != 0) {
					result += "," + "tradeid:" + tradeid;
				}
				TalkingDataUtil.onPayFinish("00" + MMPay.id,
						"360_1.10", true, MMPay.price);
				NativePayment.onSuccess(MMPay.id);
				/* 统计支付成功 */
				SdkManager.userPay(MMPay.price);
				Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
			}
		} else {
			TalkingDataUtil.onPayFinish("00" + MMPay.id,
					"360_1.10", false, MMPay.price);
			NativePayment.onFailed(MMPay.id);
			Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
			result = "订购结果：" + SMSPurchase.getReason(code);
		}
		System.out.println(result);
		Log.d(TAG, result);

	}
}
