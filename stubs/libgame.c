/* Stand-in for the game's native library libgame.so, which is not rebuilt here:
 * only the JNI functions of payment.NativePayment, printing how a purchase ended. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_payment_NativePayment_onSuccess(JNIEnv *env, jclass cls, jint id) {
	fprintf(stderr, "libgame: item %d bought\n", id);
}

JNIEXPORT void JNICALL Java_payment_NativePayment_onFailed(JNIEnv *env, jclass cls, jint id) {
	fprintf(stderr, "libgame: purchase of item %d failed\n", id);
}
