/*
 * Robolectric tests for the filter screen reached from the first row of Home's drawer. openFilter
 * taps that row, pauses Home as if it were covered, and builds FilterActivity from the started
 * Intent. Resuming the Home controller afterwards is the step after which Home shows the applied
 * filter. One test applies a name filter and checks the chip text and that only a matching
 * advertiser gets a row. The other enters a malformed service UUID and checks that it is refused
 * without closing the screen or storing anything.
 */
package com.zenvemex.ble.blescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvemex.ble.BleTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J02: a filter applied in FilterActivity (from the drawer) restarts the scan with it and shows its chip. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

	private ActivityController<HomeActivity> controller;

	@After
	public void tearDown() {
		if (controller != null) controller.pause().stop().destroy();
	}

	@Test
	public void nameFilterDropsANonMatchingDeviceAndShowsItsChip() {
		controller = BleTest.startHome();
		HomeActivity home = controller.get();
		FilterActivity filter = openFilter();
		// The banner without an ad leaves the fields on screen.
		assertTrue(filter.findViewById(R.id.filter_edt_byName).getGlobalVisibleRect(new Rect()));
		((CheckBox) filter.findViewById(R.id.filter_chk_name)).performClick();
		((EditText) filter.findViewById(R.id.filter_edt_byName)).setText("therm");
		// Applying closes the screen with RESULT_OK. The result is never handed to Home here; Home
		// only gets the resume below.
		filter.findViewById(R.id.filter_txt_applifilter).performClick();
		assertTrue(filter.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

		// Home was paused in openFilter. After this resume it must show the name chip and apply
		// the filter to new advertisements.
		controller.resume();
		BleTest.idle();
		assertEquals(View.VISIBLE, home.findViewById(R.id.homeactivityFragment_rel_filter_name).getVisibility());
		assertEquals("therm", ((TextView) home.findViewById(R.id.homeactivityFragment_txt_filter_name)).getText().toString());
		// Only Thermo should pass: its name contains "therm" when case is ignored, and Lamp's name
		// does not.
		BleTest.advertise("00:11:22:33:44:01", "Lamp", -60, HomeScannerTest.PLAIN);
		BleTest.advertise("00:11:22:33:44:02", "Thermo", -60, HomeScannerTest.PLAIN);
		ListView list = home.findViewById(R.id.homeactivity_list_devices);
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(HomeScannerTest.row(list, 0).contains("Thermo"));
	}

	@Test
	public void anInvalidServiceUuidIsRefused() {
		controller = BleTest.startHome();
		FilterActivity filter = openFilter();
		((CheckBox) filter.findViewById(R.id.filter_chk_ser_uuid)).performClick();
		((EditText) filter.findViewById(R.id.filter_edt_ser_uuid)).setText("0000180d-0000-1000-8000");
		// The text has only four of the five dash-separated groups of a full UUID, so Apply must
		// refuse it.
		filter.findViewById(R.id.filter_txt_applifilter).performClick();
		assertEquals("Please provide a valid UUID.", ShadowToast.getTextOfLatestToast());
		assertFalse(filter.isFinishing());
		// Reads the stored preference to show that nothing was saved for the refused value. The
		// empty default means a missing key also passes.
		assertEquals("", HomeScannerTest.prefs().getString("filterbySerUUID", ""));
	}

	/**
	 * Must run after controller is set, because it taps the drawer on controller.get(). The pause
	 * stands in for Home going to the background while Filter is open.
	 */
	private FilterActivity openFilter() {
		Intent intent = DrawerTest.tapDrawer(controller.get(), 0);
		controller.pause();
		return Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
	}
}
