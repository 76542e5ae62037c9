package common;

import android.app.Activity;

public class Utils {

	/** The game's activity, for its later calls. */
	static Activity activity;

	public static void init(Activity act) {
		activity = act;
	}
}
