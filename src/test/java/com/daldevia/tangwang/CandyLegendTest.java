package com.daldevia.tangwang;

import static com.daldevia.tangwang.Start.launch;
import static com.daldevia.tangwang.Start.push;
import static com.daldevia.tangwang.Start.received;
import static com.daldevia.tangwang.Start.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CandyLegendTest {

	@Test
	public void launchLogsInAndBindsTheImei() throws Exception {
		assertTrue(launch("866012345678901").get().isResumed());
		assertTrue(turn(() -> received("MESSAGE_KEY_CONNECT", 1) && received("MESSAGE_KEY_LOGIN", 1)
				&& received("MESSAGE_KEY_SETALIAS", 1), 10));
		assertEquals("1", push("866012345678901", "type=none"));
	}

	@Test
	public void aliasIsTheAndroidIdWithoutImeiAndNoneWhenEmpty() throws Exception {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		launch(null);
		assertTrue(turn(() -> received("MESSAGE_KEY_SETALIAS", 1), 10));
		assertEquals("1", push("a1b2c3", "type=none"));
		launch("");
		assertTrue(turn(() -> received("MESSAGE_KEY_SETALIAS", -1), 10));
		assertEquals("0", push("", "type=none"));
	}
}
