package payment;

import android.app.Activity;

import payment.mm.MMPay;

public class Payment {

	public static void init(Activity activity) {
		MMPay.init(activity);
	}

	/** MM billing needs nothing from the lifecycle. */
	public static void onResume() {
	}

	public static void onPause() {
	}

	public static void onDestroy() {
	}
}
