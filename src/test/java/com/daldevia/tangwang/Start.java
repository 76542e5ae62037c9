package com.daldevia.tangwang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import pushserver.PushServer;

/** The start: Robolectric hosts the game beside the stand-in push server. mvn -q test -Dtest=Start [-Dimei=] [-Dseconds=] */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static PushServer server;
	/** The manifest's PUSH_SERVER. */
	public static String address;

	/** Launches the game, the stand-in push server first, with imei as the device's IMEI (null: none). */
	public static ActivityController<CandyLegend> launch(String imei) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		address = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
				.metaData.getString("PUSH_SERVER");
		if (server == null)
			server = new PushServer(URI.create(address).getPort());
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(imei);
		return Robolectric.buildActivity(CandyLegend.class).setup();
	}

	/** Turns the main looper until done or the seconds pass; whether done. */
	public static boolean turn(BooleanSupplier done, long seconds) throws InterruptedException {
		long end = System.currentTimeMillis() + seconds * 1000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		return done.getAsBoolean();
	}

	/** Whether the push client broadcast value under key to PushReceiver. */
	public static boolean received(String key, int value) {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(intent -> key.equals(intent.getStringExtra("key")) && intent.getIntExtra("value", 9) == value);
	}

	public static boolean logged(String text) {
		return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
	}

	/** Pushes a message to alias through the stand-in server: "1" when it is queued. */
	public static String push(String alias, String message) throws IOException {
		URL url = new URL(address + "/push?alias=" + alias + "&" + message);
		return new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<CandyLegend> game = launch(System.getProperty("imei", "866012345678901"));
		turn(() -> false, Long.getLong("seconds", 60));
		game.pause().stop().destroy();
		server.stop();
	}
}
