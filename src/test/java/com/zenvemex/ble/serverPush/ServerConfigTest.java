/*
 * Exercises ServerActivity's settings screen, reached from HomeActivity's cloud icon once a
 * subscription is owned. It covers saving HTTP and MQTT settings, the Test buttons that send the
 * sample record, and the sample screen. startPaidHome, openServer, setFrequency and startBroker
 * are also called from LiveUploadTest, so their steps shape both classes. HTTP traffic is caught
 * by a MockWebServer and MQTT traffic by an in-process Moquette broker with a Paho subscriber.
 * Because the app's network work runs on other threads, tests wait in real time and idle the main
 * looper to deliver callbacks. tearDown disconnects the subscriber before the broker stops.
 */
package com.zenvemex.ble.serverPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import com.android.billingclient.api.TestBilling;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvemex.ble.BleTest;
import com.zenvemex.ble.blescanner.HomeActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.blescanner.databinding.ActivitySampleBinding;
import com.zenvemex.ble.blescanner.databinding.ActivityServerBinding;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** J28 save, J29 "Test" by HTTP and MQTT, J30 samples; ServerActivity opened by the paid cloud tap. */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {

	private ActivityController<HomeActivity> home;
	private MockWebServer http;
	private Server broker;
	private MqttClient subscriber;

	@After
	public void tearDown() throws Exception {
		TestBilling.clear();
		if (home != null) {
			home.destroy();
		}
		if (http != null) {
			http.shutdown();
		}
		if (subscriber != null) {
			subscriber.disconnectForcibly();
			subscriber.close();
		}
		if (broker != null) {
			broker.stopServer();
		}
	}

	/** The app started by a subscriber (the owned subscription set by test code). */
	static ActivityController<HomeActivity> startPaidHome() {
		// The subscription is set before the app starts, which is the order every caller here
		// follows.
		TestBilling.own("push_data_subscription");
		return BleTest.startHome();
	}

	/** Taps the cloud and builds the screen it starts; upload is switched on, as a user does first. */
	static ActivityController<ServerActivity> openServer(HomeActivity home) {
		home.findViewById(R.id.imgCloud).performClick();
		// The cloud tap must start an activity. Its intent is taken from the shadow and built with
		// setup, which runs the activity through to resumed.
		Intent intent = shadowOf(home).getNextStartedActivity();
		ActivityController<ServerActivity> server = Robolectric.buildActivity(ServerActivity.class, intent).setup();
		ActivityServerBinding b = server.get().binding;
		// Clicks only when the switch is off, since a click toggles it. The settings scroll view
		// is expected to be visible once upload is on.
		if (!b.switchUpload.isChecked()) {
			b.switchUpload.performClick();
		}
		assertEquals(View.VISIBLE, b.scrollview.getVisibility());
		return server;
	}

	/** Types the interval into the frequency dialog and confirms. */
	static void setFrequency(ServerActivity server, String seconds) {
		server.binding.txtFrequencyNumber.performClick();
		// The newest dialog must be the frequency dialog just opened by the tap.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edt_frequency)).setText(seconds);
		dialog.findViewById(R.id.dialog_devicename_txt_ok).performClick();
	}

	@Test
	public void saveStoresHttpAndMqttConfigurations() {
		home = startPaidHome();
		ServerActivity server = openServer(home.get()).get();
		ActivityServerBinding b = server.binding;

		// With the URL empty, save is refused with a toast and nothing is stored, so getData
		// returns null.
		b.btnSave.performClick();
		assertEquals("Please enter url", ShadowToast.getTextOfLatestToast());
		assertNull(SaveServerConfig.INSTANCE.getData(server));
		// Three seconds is refused as an interval, while ten is accepted and shown as "10 sec".
		setFrequency(server, "3");
		assertEquals("Please enter a valid number", ShadowToast.getTextOfLatestToast());
		setFrequency(server, "10");
		assertEquals("10 sec", b.txtFrequencyNumber.getText().toString());

		b.edtUrl.setText("http://127.0.0.1:9/push");
		b.switchAuth.performClick();
		b.edtToken.setText("t0ken");
		b.btnSave.performClick();
		assertEquals("Data Saved Successfully!", ShadowToast.getTextOfLatestToast());
		// A successful save finishes the screen and stores an HTTP configuration with
		// authentication and the token.
		assertTrue(server.isFinishing());
		ServerConfig http = SaveServerConfig.INSTANCE.getData(server);
		assertTrue(http.isHttp());
		assertFalse(http.isMqtt());
		assertEquals("http://127.0.0.1:9/push", http.getUrl());
		assertTrue(http.isAuthentication());
		assertEquals("t0ken", http.getAuthToken());

		// Reopening shows the stored URL and interval, so the screen reads back what was saved.
		ActivityServerBinding again = openServer(home.get()).get().binding;
		assertEquals("the saved configuration is shown", "http://127.0.0.1:9/push", again.edtUrl.getText().toString());
		assertEquals("10 sec", again.txtFrequencyNumber.getText().toString());
		again.rbMqtt.performClick();
		assertEquals(View.VISIBLE, again.layoutMqtt.getVisibility());
		again.edtUrlMqtt.setText("tcp://127.0.0.1:9");
		// The MQTT save demands a topic. Once the topic is given, the stored configuration becomes
		// MQTT and HTTP reads as off, so only one transport is kept at a time.
		again.btnSaveMqtt.performClick();
		assertEquals("Please enter topic", ShadowToast.getTextOfLatestToast());
		again.edtTopicMqtt.setText("ble/scan");
		again.btnSaveMqtt.performClick();
		ServerConfig mqtt = SaveServerConfig.INSTANCE.getData(server);
		assertTrue(mqtt.isMqtt());
		assertFalse(mqtt.isHttp());
		assertEquals("tcp://127.0.0.1:9", mqtt.getUrl());
		assertEquals("ble/scan", mqtt.getTopic());
	}

	@Test
	public void httpTestPostsTheSampleRecord() throws Exception {
		http = new MockWebServer();
		// One canned JSON reply is queued for the single Test request.
		http.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{}"));
		http.start();
		home = startPaidHome();
		ActivityServerBinding b = openServer(home.get()).get().binding;
		b.edtUrl.setText(http.url("/ble/push").toString());
		b.switchAuth.performClick();
		b.edtToken.setText("secret-token");
		b.btnTest.performClick();

		RecordedRequest request = http.takeRequest(10, TimeUnit.SECONDS);
		assertNotNull("the test record is posted", request);
		assertEquals("POST", request.getMethod());
		assertEquals("/ble/push", request.getPath());
		// The Authorization header is expected to carry the token exactly as typed, with no
		// prefix.
		assertEquals("secret-token", request.getHeader("Authorization"));
		JsonArray body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonArray();
		// The Test body is a JSON array holding one sample record with the fixed name, address,
		// type and scan record asserted below.
		assertEquals(1, body.size());
		JsonObject record = body.get(0).getAsJsonObject();
		assertEquals("Test Ble Device", record.get("deviceName").getAsString());
		assertEquals("3E:95:06:C0:A1:17", record.get("deviceMacAddress").getAsString());
		assertEquals("customBLE", record.get("deviceType").getAsString());
		assertEquals("1EFF06000109200208F9015C08B4884E465453D2B32A67431B1B1E6E03593B",
				record.get("scanRecord").getAsString());

		// Without a network nothing is sent.
		ConnectivityManager cm = (ConnectivityManager) BleTest.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Marks both mobile and Wi-Fi as disconnected. The next Test tap must then show the
		// no-internet toast and send nothing within half a second.
		for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
			shadowOf(cm).setNetworkInfo(type,
					ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, false));
		}
		b.btnTest.performClick();
		assertEquals(BleTest.app().getString(R.string.pleaseCheckyourInternet), ShadowToast.getTextOfLatestToast());
		assertNull(http.takeRequest(500, TimeUnit.MILLISECONDS));
	}

	/** A local MQTT broker on a free port. */
	static Server startBroker() throws IOException {
		int port;
		// Binding port 0 lets the system pick a free port. The socket is closed again so the
		// broker can bind that same port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Properties props = new Properties();
		props.setProperty("host", "127.0.0.1");
		props.setProperty("port", String.valueOf(port));
		// Anonymous access lets clients without credentials, such as the subscriber here, connect,
		// and with persistence off the broker keeps its state in memory.
		props.setProperty("allow_anonymous", "true");
		props.setProperty("persistence_enabled", "false");
		Server broker = new Server();
		broker.startServer(new MemoryConfig(props));
		return broker;
	}

	@Test
	public void mqttTestPublishesTheSampleToTheBroker() throws Exception {
		broker = startBroker();
		BlockingQueue<String> received = new LinkedBlockingQueue<>();
		// The subscriber connects and subscribes at QoS 1 before the app publishes, so the sample
		// is not missed. Payloads land in a blocking queue that the wait loop reads.
		subscriber = new MqttClient("tcp://127.0.0.1:" + broker.getPort(), "test-subscriber", new MemoryPersistence());
		subscriber.connect();
		subscriber.subscribe("ble/test", 1, (topic, message) -> received.add(new String(message.getPayload())));

		home = startPaidHome();
		// Two phones test against the same broker, one after the other.
		for (int phone = 1; phone <= 2; phone++) {
			// Clearing toasts keeps the first round's "Server is connected!" from satisfying the
			// second round's wait.
			ShadowToast.reset();
			ActivityServerBinding b = openServer(home.get()).get().binding;
			b.rbMqtt.performClick();
			b.edtUrlMqtt.setText("mqtt://127.0.0.1:" + broker.getPort());
			b.edtTopicMqtt.setText("ble/test");
			b.btnTestMqtt.performClick();

			// The client connects and reports on its own threads; the app hears of it on the main looper.
			String payload = null;
			long deadline = System.currentTimeMillis() + 15000;
			// Loops for up to 15 seconds until the payload has arrived and the toast shows. Idling
			// the main looper delivers the app's connection callback, and each poll waits 50 ms
			// for the payload.
			while (System.currentTimeMillis() < deadline
					&& (payload == null || !"Server is connected!".equals(ShadowToast.getTextOfLatestToast()))) {
				BleTest.idle();
				if (payload == null) {
					payload = received.poll(50, TimeUnit.MILLISECONDS);
				} else {
					Thread.sleep(20);
				}
			}
			// The published payload must equal the sample text that SampleActivity shows.
			assertEquals(SampleActivity.Companion.getSampleData(), payload);
			assertEquals("Server is connected!", ShadowToast.getTextOfLatestToast());
		}
		// The subscriber plus one connection left open by each of the two Test rounds makes three
		// clients.
		assertEquals("each phone keeps its own connection beside the subscriber's", 3, broker.listConnectedClients().size());
	}

	@Test
	public void samplesShowAndCopy() {
		home = startPaidHome();
		ServerActivity server = openServer(home.get()).get();
		server.binding.txtSampleData.performClick();
		// Tapping the sample link must start SampleActivity, which is then built from that intent.
		Intent intent = shadowOf(server).getNextStartedActivity();
		assertEquals(SampleActivity.class.getName(), intent.getComponent().getClassName());
		SampleActivity samples = Robolectric.buildActivity(SampleActivity.class, intent).setup().get();
		ActivitySampleBinding b = samples.binding;

		assertEquals(SampleActivity.Companion.getSampleData(), b.tvNormalData.getText().toString());
		// The iBeacon sample stays hidden until its heading is tapped, and its JSON names the
		// iBeacon device type.
		assertEquals(View.GONE, b.layoutIBeaconData.getVisibility());
		b.textIbeaconData.performClick();
		assertEquals(View.VISIBLE, b.layoutIBeaconData.getVisibility());
		String iBeacon = b.tvIBeaconData.getText().toString();
		assertTrue(iBeacon, iBeacon.contains("\"deviceType\": \"iBeacon\""));

		// Copy puts the iBeacon text verbatim on the clipboard and confirms with a toast.
		b.tvIBeaconCopy.performClick();
		ClipboardManager clipboard = (ClipboardManager) samples.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(iBeacon, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(samples.getString(R.string.strCopied_clipboard), ShadowToast.getTextOfLatestToast());
	}
}
