/*
 * Static entry point for SMS purchases. init stores the Activity and, on the main thread, creates
 * the handler, the listener and the SMSPurchase instance. pay stores the item id and price, then
 * on the main thread either fails at once in airplane mode or places the SMS order. init must run
 * before pay, because pay uses the activity, purchase and listener that init sets.
 */
package payment.mm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import mm.sms.purchasesdk.SMSPurchase;

import payment.NativePayment;
import payment.PaymentUtil;

import talkingdata.TalkingDataUtil;

public class MMPay {
	
	private static Activity activity;
	private static SMSPurchase purchase;
	private static IAPListener iaplistener;
	public static int id ;
	public static int price ;
	
	public static void init(Activity act){

		activity = act;
		Log.d("MMPay", "init");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			
			@Override
			public void run() {
				IAPHandler iapHandler = new IAPHandler(activity);
				iaplistener = new IAPListener(activity, iapHandler);
				
				//初始化
				purchase = SMSPurchase.getInstance();
				try {
					purchase.setAppInfo("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY");
					
					purchase.smsInit(activity, iaplistener);

				} catch (Exception e) {
					e.printStackTrace();
				}
				Log.d("MMPay", "移动弱联网初始化成功");

			}
		});
	}

	/** 订购付费点 */
	public  static void pay(final int id ,final int price) {
		// These are stored statically so IAPListener can read them when billing finishes. A second
		// pay call before the first result overwrites them.
		MMPay.id = id;
		MMPay.price = price;
		Log.d("MMPay", "支付开始");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			
			@Override
			public void run() {
				
				if (PaymentUtil.isAirModeOn(activity)) {
					Toast.makeText(activity, "请关闭飞行模式再进行支付操作。",Toast.LENGTH_SHORT).show();
					TalkingDataUtil.onPayFinish("00" + id,"360_1.10", false, price);
					NativePayment.onFailed(id);
				} else {
					Log.d("MMPay", "移动弱联网支付开始");
					String paycode = PaymentUtil.getChinaMobileCodeById(id);
					String orderID = "200001;100014;";
					purchase.smsOrder(activity, paycode,iaplistener, orderID);
				}
			}
		});
	}

}
