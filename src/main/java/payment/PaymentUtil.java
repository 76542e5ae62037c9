package payment;

import android.content.Context;
import android.provider.Settings;

public class PaymentUtil {

	public static boolean isAirModeOn(Context context) {
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}

	/** The MM paycode of item id: the MM app id, then the id in two digits. */
	public static String getChinaMobileCodeById(int id) {
		return "YOUR_MM_APP_ID" + (id < 10 ? "0" : "") + id;
	}
}
