/* Stand-in for China Mobile's MM SMS billing SDK, which no registry serves: the listener it answers. */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onInitFinish(int code);

	@SuppressWarnings("rawtypes")
	void onBillingFinish(int code, HashMap result);
}
