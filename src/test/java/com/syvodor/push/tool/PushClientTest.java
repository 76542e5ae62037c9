package com.syvodor.push.tool;

import static com.daldevia.tangwang.Start.launch;
import static com.daldevia.tangwang.Start.logged;
import static com.daldevia.tangwang.Start.push;
import static com.daldevia.tangwang.Start.received;
import static com.daldevia.tangwang.Start.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.daldevia.tangwang.CandyLegend;
import com.daldevia.tangwang.R;
import com.daldevia.tangwang.Start;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushClientTest {

	private static final String IMEI = "866012345678901";
	private final Application app = RuntimeEnvironment.getApplication();

	private List<Notification> shown() {
		return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/** Launches the game and waits until its IMEI is bound. */
	private void launchBound() throws Exception {
		launch(IMEI);
		assertTrue(turn(() -> received("MESSAGE_KEY_SETALIAS", 1), 10));
	}

	@Test
	public void notificationShowsScaledPictureAndOpensGame() throws Exception {
		File image = File.createTempFile("picture", ".png");
		ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", image);
		launchBound();
		assertEquals("1", push(IMEI, "type=notification&title=Sweet&content=New+level&image=" + image.toURI()));
		assertTrue(turn(() -> shown().size() == 1, 10));
		Notification notification = shown().get(0);
		assertEquals("Sweet", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("New level", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.ic_launcher, notification.getSmallIcon().getResId());
		// 400 px wide, scaled by 256 dp at density 1 / 800
		assertEquals(128, ((Bitmap) notification.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
		notification.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(CandyLegend.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void customMessageShowsCustomNotification() throws Exception {
		launchBound();
		assertEquals("1", push(IMEI, "type=custom&content=hello&flag=f1"));
		assertTrue(turn(() -> shown().size() == 1, 10));
		assertEquals(R.layout.push_notification, shown().get(0).contentView.getLayoutId());
	}

	@Test
	public void reconnectsAndBindsAgainAfterServerRestart() throws Exception {
		launchBound();
		Start.server.stop();
		assertTrue(turn(() -> received("MESSAGE_KEY_CONNECT", 0), 20));
		shadowOf(app).clearBroadcastIntents();
		Start.server = new PushServer(URI.create(Start.address).getPort());
		assertTrue(turn(() -> received("MESSAGE_KEY_SETALIAS", 1), 20));
	}

	@Test
	public void lbsPushUploadsLocation() throws Exception {
		launchBound();
		assertEquals("1", push(IMEI, "type=lbs"));
		assertTrue(turn(() -> logged("location upload failed"), 10));
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(31.23);
		location.setLongitude(121.47);
		shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
		assertEquals("1", push(IMEI, "type=lbs"));
		assertTrue(turn(() -> logged("location uploaded"), 10));
	}
}
