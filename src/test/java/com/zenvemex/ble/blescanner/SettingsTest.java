/*
 * Drives the settings screen from the home screen's drawer. A tap on the manual-scan row opens a
 * number picker, and its Set button stores the scan type and time in shared preferences and shows
 * the time. The back control finishes the screen. The home controller is paused while settings is
 * up and resumed afterwards, so the resumed home screen starts a scan in the stored manual mode,
 * and that scan must stop by itself about ten seconds later.
 */
package com.zenvemex.ble.blescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zenvemex.ble.BleTest;
import com.zenvemex.ble.common.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J03: Settings (from the drawer) switches to a manual scan of a picked time; the next scan stops after it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Held in a field so tearDown can destroy the home screen even when an assertion fails partway
	 * through.
	 */
	private ActivityController<HomeActivity> controller;

	@After
	public void tearDown() {
		if (controller != null) controller.pause().stop().destroy();
	}

	@Test
	public void manualScanWithPickedTimeStopsAfterIt() {
		controller = BleTest.startHome();
		HomeActivity home = controller.get();
		Intent intent = DrawerTest.tapDrawer(home, 1);
		controller.pause();
		ActivityController<SettingsActivity> settingsController = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
		SettingsActivity settings = settingsController.get();
		TextView scanTime = settings.findViewById(R.id.settings_txt_scantime);
		// Before any manual time is picked, the scan-time line is hidden; picking one makes it
		// visible with the chosen seconds.
		assertEquals(View.GONE, scanTime.getVisibility());

		settings.findViewById(R.id.settings_rel_manualscan).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		// The picker's shortest time, so the scan below stops after 10 s.
		((NumberPicker) picker.findViewById(R.id.numberPickerdialog_picker)).setValue(10);
		picker.findViewById(R.id.numberPickerdialog_btn_set).performClick();
		assertEquals(View.VISIBLE, scanTime.getVisibility());
		assertEquals("Scan time: 10 sec", scanTime.getText().toString());
		assertEquals(View.VISIBLE, settings.findViewById(R.id.settings_img_manualscan).getVisibility());
		// The default true passed here makes the check fail if Set never wrote the Scantype key at
		// all.
		assertFalse(HomeScannerTest.prefs().getBoolean("Scantype", true));
		assertEquals(10, HomeScannerTest.prefs().getInt("Scantime", 0));
		settings.findViewById(R.id.settings_img_back).performClick();
		assertTrue(settings.isFinishing());
		settingsController.pause().stop().destroy();

		// Back on the main screen the scan restarts in manual mode.
		long start = System.currentTimeMillis();
		controller.resume();
		BleTest.idle();
		TextView scan = home.findViewById(R.id.home_txt_scan);
		assertTrue(Utils.mainclass.isScanning());
		assertEquals("Stop scan", scan.getText().toString());
		HomeScannerTest.waitFor(() -> "Scanning stopped".equals(ShadowToast.getTextOfLatestToast()), 20000);
		// The test allows 500 ms below the picked 10 s, because the start mark is taken before
		// resume rather than when the scan itself begins.
		assertTrue(System.currentTimeMillis() - start >= 9500);
		assertFalse(Utils.mainclass.isScanning());
		assertEquals("Start scan", scan.getText().toString());
	}
}
