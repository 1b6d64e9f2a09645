/*
 * Checks the live upload loop end to end. A subscriber's settings are saved through
 * ServerActivity, a fake advertisement is fed to the scanner, and Robolectric's main-looper clock
 * is stepped while the real HTTP or MQTT traffic is awaited in real time. A MockWebServer records
 * every upload and, through the refusals counter, can answer with errors; a Moquette broker is
 * started only for the MQTT test. Each test builds its own controllers and servers, and tearDown
 * releases whichever were made, so no state carries over between tests.
 */
package com.zenvemex.ble.serverPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.TestBilling;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvemex.ble.BleTest;
import com.zenvemex.ble.blescanner.HomeActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.blescanner.databinding.ActivityServerBinding;

import io.moquette.broker.Server;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** J31: while subscribed and upload is on, the scanned devices are posted to the configured server. */
@RunWith(RobolectricTestRunner.class)
public class LiveUploadTest {

	/**
	 * Hex scan record given to each fake advertisement. The upload is checked against it through
	 * the parsed fields and the prefix of scanRecord.
	 */
	private static final String IBEACON = "0201061AFF4C000215E2C56DB5DFFB48D2B060D0F5A71096E000010002C5";

	private ActivityController<HomeActivity> home;
	private ActivityController<HomeActivity> otherPhone;
	private Server broker;
	private MockWebServer http;
	/**
	 * Number of upcoming requests to refuse. It is volatile because the dispatcher reads and
	 * decrements it on MockWebServer's thread while the test sets it on its own thread.
	 */
	private volatile int refusals;

	@Before
	public void setUp() throws Exception {
		http = new MockWebServer();
		http.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				// Refuses with 500 while the counter is positive; for example, refusals = 1 fails
				// only the first request. Every other request gets an empty JSON object.
				if (refusals > 0) {
					refusals--;
					return new MockResponse().setResponseCode(500);
				}
				return new MockResponse().setHeader("Content-Type", "application/json").setBody("{}");
			}
		});
		http.start();
	}

	@After
	public void tearDown() throws Exception {
		// Drops the owned subscription set by startPaidHome so the next test starts without it.
		TestBilling.clear();
		if (home != null) {
			home.destroy();
		}
		if (otherPhone != null) {
			otherPhone.destroy();
		}
		if (broker != null) {
			broker.stopServer();
		}
		http.shutdown();
	}

	/** A subscriber turns upload on in ServerActivity, saves the local server and returns to the scanner. */
	private void configure(String frequency, boolean duplicates) {
		home = ServerConfigTest.startPaidHome();
		ServerActivity server = ServerConfigTest.openServer(home.get()).get();
		// A null frequency keeps whatever interval ServerActivity starts with.
		if (frequency != null) {
			ServerConfigTest.setFrequency(server, frequency);
		}
		if (!duplicates) {
			// One click on the duplicate switch is how these tests turn duplicates off.
			server.binding.switchDuplicate.performClick();
		}
		server.binding.edtUrl.setText(http.url("/scan").toString());
		server.binding.btnSave.performClick();
		// Pausing and resuming home is how the tests return to the scanner with the saved settings
		// in force.
		home.pause().resume();
	}

	private static void waitFor(long seconds) {
		// Advances the paused main looper's clock and runs every task due in that span. No real
		// time passes, which is why network waits use takeRequest.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private JsonArray nextUpload() throws InterruptedException {
		// Blocks for up to ten real seconds, because the upload is sent over a socket from another
		// thread. The body must be a JSON array of device records.
		RecordedRequest request = http.takeRequest(10, TimeUnit.SECONDS);
		assertNotNull("an upload arrives", request);
		assertEquals("/scan", request.getPath());
		return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonArray();
	}

	@Test
	public void scanIsUploadedAtTheSetFrequency() throws Exception {
		configure("10", true);
		BleTest.advertise("00:11:22:33:44:55", "Thermo", -59, IBEACON);

		// With a 10 second interval, nothing may arrive after 9 seconds and one upload must arrive
		// at 10.
		waitFor(9);
		assertNull("nothing before the interval", http.takeRequest(300, TimeUnit.MILLISECONDS));
		waitFor(1);
		JsonArray upload = nextUpload();
		assertEquals(1, upload.size());
		JsonObject record = upload.get(0).getAsJsonObject();
		assertEquals("Thermo", record.get("deviceName").getAsString());
		assertEquals("00:11:22:33:44:55", record.get("deviceMacAddress").getAsString());
		assertEquals("iBeacon", record.get("deviceType").getAsString());
		assertTrue(record.get("uuid").getAsString().equalsIgnoreCase("E2C56DB5-DFFB-48D2-B060-D0F5A71096E0"));
		assertEquals(1, record.get("major").getAsInt());
		assertEquals(2, record.get("minor").getAsInt());
		// 0xC5 read as a signed byte is 197 - 256 = -59, the same value passed to advertise.
		assertEquals("measured power 0xC5", -59, record.get("txPower").getAsInt());
		assertTrue(record.get("scanRecord").getAsString().startsWith("0201061AFF4C000215"));
		assertTrue(record.get("timeStamp").getAsLong() > 0);

		// Ten more seconds bring the next round, and with duplicates on the same unchanged device
		// is sent again.
		waitFor(10);
		assertEquals("sent again with duplicates on", "00:11:22:33:44:55",
				nextUpload().get(0).getAsJsonObject().get("deviceMacAddress").getAsString());

		// Upload switched off: the rounds stop.
		ServerConfigTest.openServer(home.get()).get().binding.switchUpload.performClick();
		home.pause().resume();
		// Two full intervals pass with upload off, and no request may reach the server.
		waitFor(20);
		assertNull(http.takeRequest(500, TimeUnit.MILLISECONDS));
	}

	@Test
	public void unchangedDevicesAreSkippedWhenDuplicatesAreOff() throws Exception {
		configure(null, false);
		BleTest.advertise("00:11:22:33:44:55", "Thermo", -59, IBEACON);
		// Waits until the record is stable, so any later upload can only come from a change the
		// test makes itself.
		settle("00:11:22:33:44:55");
		// The test expects a round within five seconds at the default interval.
		waitFor(5);
		assertEquals(1, nextUpload().size());

		waitFor(5);
		assertNull("an unchanged device is not sent again", http.takeRequest(500, TimeUnit.MILLISECONDS));

		// A new address counts as a change, so the next round sends only that device.
		BleTest.advertise("66:77:88:99:AA:BB", "Other", -59, IBEACON);
		settle("66:77:88:99:AA:BB");
		waitFor(5);
		JsonArray upload = nextUpload();
		assertEquals(1, upload.size());
		assertEquals("66:77:88:99:AA:BB", upload.get(0).getAsJsonObject().get("deviceMacAddress").getAsString());
	}

	@Test
	public void aRoundTheServerRefusedIsSentAgainWithDuplicatesOff() throws Exception {
		// The first upload is answered with 500. That round is expected to count as undelivered,
		// so the unchanged device goes out again even with duplicates off.
		refusals = 1;
		configure(null, false);
		BleTest.advertise("00:11:22:33:44:55", "Thermo", -59, IBEACON);
		settle("00:11:22:33:44:55");
		waitFor(5);
		assertEquals(1, nextUpload().size());
		// Retrofit hands the refusal to the callback on its own thread here.
		Thread.sleep(500);

		waitFor(5);
		assertEquals("the unchanged device is sent again", 1, nextUpload().size());
	}

	@Test
	public void twoPhonesUploadingOverMqttKeepTheirOwnConnections() throws Exception {
		broker = ServerConfigTest.startBroker();
		home = ServerConfigTest.startPaidHome();
		ActivityServerBinding b = ServerConfigTest.openServer(home.get()).get().binding;
		b.rbMqtt.performClick();
		b.edtUrlMqtt.setText("mqtt://127.0.0.1:" + broker.getPort());
		b.edtTopicMqtt.setText("ble/scan");
		b.btnSave.performClick();
		home.pause().resume();
		BleTest.advertise("00:11:22:33:44:55", "Thermo", -59, IBEACON);
		waitFor(5);

		// A second phone with the same settings sees the same device.
		otherPhone = ServerConfigTest.startPaidHome();
		BleTest.advertise("00:11:22:33:44:55", "Thermo", -59, IBEACON);
		// Polls for up to 15 real seconds until the broker lists two clients. Each pass steps five
		// looper seconds and sleeps briefly so the MQTT client threads can connect.
		long deadline = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < deadline && broker.listConnectedClients().size() < 2) {
			waitFor(5);
			Thread.sleep(200);
		}
		waitFor(5);
		// A last round plus one real second lets any pending connection work finish before the
		// clients are counted.
		Thread.sleep(1000);
		assertEquals(2, broker.listConnectedClients().size());
	}

	/**
	 * The scanner's RSSI timer runs in real time and fills in the smoothed distance once; a record is
	 * stable after that, so wait (bounded) until the device's row shows it.
	 */
	private void settle(String address) throws InterruptedException {
		ListView list = home.get().findViewById(R.id.homeactivity_list_devices);
		long deadline = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < deadline) {
			BleTest.idle();
			// Each row view is built fresh and flattened to text. The device counts as settled
			// once its row shows the address and no longer shows 0.00 m.
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				String row = text(list.getAdapter().getView(i, null, list));
				if (row.contains(address) && !row.contains("0.00 m")) {
					return;
				}
			}
			// Sleeps in real time because the RSSI timer runs on the wall clock, not on the looper
			// clock.
			Thread.sleep(50);
		}
		// Ten seconds without a settled row fails the test.
		fail("no RSSI round for " + address);
	}

	private static String text(View view) {
		// Depth-first: a TextView's text and a " | " separator come first, then each child's text
		// in order; other views add nothing of their own.
		StringBuilder sb = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + " | " : "");
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				sb.append(text(((ViewGroup) view).getChildAt(i)));
			}
		}
		return sb.toString();
	}
}
