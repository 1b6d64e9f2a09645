package com.zenvemex.ble.blescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvemex.ble.BleTest;
import com.zenvemex.ble.common.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/** J09: the radar control (through the "RA_0" ad path) opens the radar, which places the scanned devices. */
@RunWith(RobolectricTestRunner.class)
public class RadarTest {

	private ActivityController<HomeActivity> controller;
	private ActivityController<RadarViewActivity> radar;

	@After
	public void tearDown() {
		if (radar != null) radar.pause().stop().destroy();
		if (controller != null) controller.pause().stop().destroy();
	}

	@Test
	public void radarOpensWhileScanningAndShowsTheDevices() {
		// The shared radar list is static: earlier tests in this JVM leave their devices on it.
		Utils.devicelistforRadar.clear();
		controller = BleTest.startHome();
		HomeActivity home = controller.get();
		advertiseFour();

		Intent intent = openRadar(home);
		assertTrue(intent.getBooleanExtra("isScanning", false));
		radar = Robolectric.buildActivity(RadarViewActivity.class, intent).setup();
		AlertDialog info = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(info.isShowing());
		info.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

		// The grid is laid out 1 s after opening; the placing then runs on the radar's timer thread.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		FrameLayout layout = radar.get().findViewById(R.id.radarlayout);
		HomeScannerTest.waitFor(() -> showsAllFour(layout), 5000);
		assertFalse(radar.get().isFinishing());
		// Each device draws in its own colour.
		Map<String, ColorFilter> tints = new HashMap<>();
		for (int i = 0; i < layout.getChildCount(); i++) {
			Drawable background = layout.getChildAt(i).getBackground();
			if (background != null) tints.put(labels(layout.getChildAt(i)), background.getColorFilter());
		}
		assertEquals(tints.toString(), 4, new HashSet<>(tints.values()).size());

		// The filter chip's delete empties the radar and restarts the scan: all four come back at the
		// next 6 s placing, though only some of their launcher rows are on screen.
		radar.get().findViewById(R.id.radar_img_filter_Name_delete).performClick();
		advertiseFour();
		HomeScannerTest.waitFor(() -> showsAllFour(layout), 8000);
	}

	/** Twice each, which gives every device the RSSI samples the radar places it by. */
	private static void advertiseFour() {
		for (int i = 0; i < 2; i++) {
			BleTest.advertise("00:11:22:33:44:01", "Thermo", -50, HomeScannerTest.PLAIN);
			BleTest.advertise("00:11:22:33:44:02", "Lamp", -80, HomeScannerTest.PLAIN);
			BleTest.advertise("00:11:22:33:44:03", "Door", -60, HomeScannerTest.PLAIN);
			BleTest.advertise("00:11:22:33:44:04", "Gate", -70, HomeScannerTest.PLAIN);
		}
	}

	/** The markers of the four devices, each labelled with its short name and RSSI. */
	private static boolean showsAllFour(View layout) {
		String labels = labels(layout);
		return labels.contains("Th\n-50") && labels.contains("La\n-80") && labels.contains("Do\n-60") && labels.contains("Ga\n-70");
	}

	@Test
	public void radarWithoutARunningScanAsksToStartOneAndCloses() {
		controller = BleTest.startHome();
		HomeActivity home = controller.get();
		home.findViewById(R.id.home_txt_scan).performClick();
		BleTest.idle();
		assertEquals("Start scan", ((TextView) home.findViewById(R.id.home_txt_scan)).getText().toString());

		Intent intent = openRadar(home);
		assertFalse(intent.getBooleanExtra("isScanning", true));
		radar = Robolectric.buildActivity(RadarViewActivity.class, intent).setup();
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please start the scanning to track your BLE device on radar.",
				shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		BleTest.idle();
		assertTrue(radar.get().isFinishing());
	}

	private static Intent openRadar(HomeActivity home) {
		shadowOf(home).clearNextStartedActivities();
		home.findViewById(R.id.home_img_radar).performClick();
		BleTest.idle();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(RadarViewActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static String labels(View view) {
		if (view instanceof TextView) return ((TextView) view).getText() + "|";
		StringBuilder sb = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(labels(((ViewGroup) view).getChildAt(i)));
		}
		return sb.toString();
	}
}
