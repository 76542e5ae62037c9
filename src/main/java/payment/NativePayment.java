package payment;

/** Tells the game's native side (libgame) how a purchase ended. */
public class NativePayment {

	public static native void onSuccess(int id);

	public static native void onFailed(int id);
}
