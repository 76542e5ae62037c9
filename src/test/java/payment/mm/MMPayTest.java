package payment.mm;

import static com.daldevia.tangwang.Start.launch;
import static com.daldevia.tangwang.Start.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MMPayTest {

	/** Pays for item 5 as the game does, and lets the main thread run the order. */
	private static void pay() {
		MMPay.pay(5, 600);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void billingStartIsShown() throws Exception {
		launch("866012345678901");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("初始化结果：" + SMSPurchase.getReason(100), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buyingAnItem() throws Exception {
		launch("866012345678901");
		pay();
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(logged("success=false"));
		ShadowLog.clear();
		SMSPurchase.answerPaid(true);
		try {
			pay();
		} finally {
			SMSPurchase.answerPaid(false);
		}
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(logged("Paycode:YOUR_MM_APP_ID05"));
		assertTrue(logged("paid 600"));
		assertTrue(logged("success=true"));
	}

	@Test
	public void airplaneModeStopsThePurchase() throws Exception {
		launch("866012345678901");
		Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
		pay();
		assertEquals("请关闭飞行模式再进行支付操作。", ShadowToast.getTextOfLatestToast());
		assertFalse(logged("order "));
		assertTrue(logged("success=false"));
	}
}
