/*
 * Robolectric test for the History tab's export and delete-all actions. It advertises two devices
 * and keeps one of them heard for about 3.5 s of real time, so that device's last-seen time moves
 * past its added time. It then opens History and exports. The CSV is read back from the external
 * cache directory and checked line by line, and the started chooser is unwrapped to check the
 * share Intent and its content Uri. Finally the delete-all dialog is answered No and then Yes, and
 * History is reopened to show that the deletion was kept, not only cleared from the list.
 */
package com.zenvemex.ble.blescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.zenvemex.ble.BleTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** J11: History's export (through the "HO_2" ad path, no ad served) and "delete all". */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

	private ActivityController<HomeActivity> controller;

	@After
	public void tearDown() {
		if (controller != null) controller.pause().stop().destroy();
	}

	@Test
	public void exportWritesCsvAndSharesItThenDeleteAllEmptiesHistory() throws Exception {
		controller = BleTest.startHome();
		HomeActivity home = controller.get();
		ListView list = home.findViewById(R.id.homeactivity_list_devices);
		BleTest.advertise("00:11:22:33:44:01", "Thermo", -60, HomeScannerTest.PLAIN);
		BleTest.advertise("00:11:22:33:44:02", "Lamp", -70, HomeScannerTest.PLAIN);
		// Thermo is heard on for 3.5 s, past at least one of the scanner's 2 s rounds a second later.
		for (int i = 0; i < 35; i++) {
			// Real time has to pass here, because the scanner's 2 s rounds follow the wall clock
			// and not the looper.
			Thread.sleep(100);
			BleTest.advertise("00:11:22:33:44:01", "Thermo", -60, HomeScannerTest.PLAIN);
		}
		home.findViewById(R.id.homeactivity_btn_tab_history).performClick();
		BleTest.idle();
		// Drops the intents started so far, so the next started activity read after export is the
		// share chooser.
		shadowOf(home).clearNextStartedActivities();

		home.findViewById(R.id.homeactivity_txt_exportdata).performClick();
		BleTest.idle();
		// The export path is relative to getExternalCacheDir. The file is expected to hold a title
		// line, a header line and one line per device, which makes four lines for two devices.
		File csv = new File(home.getExternalCacheDir(), "BLEScanner/HistoryLog.csv");
		List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
		assertEquals(lines.toString(), 4, lines.size());
		assertEquals("BLE Scanner History Log", lines.get(0));
		assertEquals("DeviceName, Logical Name, MacAddress, DeviceAddedTime, LastSeenTime", lines.get(1));
		// The order of the two device rows is not assumed, so both lines are joined and searched.
		String rows = lines.get(2) + "\n" + lines.get(3);
		assertTrue(rows, rows.contains("Thermo, Thermo,00:11:22:33:44:01, ") && rows.contains("Lamp, Lamp,00:11:22:33:44:02, "));
		// Splitting on a comma plus any following spaces gives name, logical name, MAC, added time
		// and last-seen time at indices 0 to 4.
		String[] thermo = (rows.startsWith("Thermo") ? lines.get(2) : lines.get(3)).split(",\\s*");
		// The times are compared as strings. Thermo's last-seen time must sort after its added
		// time, because it was still being heard after a scanner round had passed.
		assertTrue(rows, thermo[4].compareTo(thermo[3]) > 0);

		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual share Intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("BLEScanner History LOG : Software Version_v "));
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The file is shared as a content Uri under the app's provider authority, not as a file
		// path.
		assertEquals("content", stream.getScheme());
		assertEquals("com.zenvemex.ble.blescanner.providers", stream.getAuthority());
		assertTrue(stream.toString(), stream.getPath().endsWith("HistoryLog.csv"));

		// "No" keeps the history, "Yes" deletes it from the list and the database.
		home.findViewById(R.id.homeactivity_txt_deleteall_history).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		BleTest.idle();
		// After No, both devices are still listed.
		assertEquals(2, list.getAdapter().getCount());
		home.findViewById(R.id.homeactivity_txt_deleteall_history).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		BleTest.idle();
		assertEquals(0, list.getAdapter().getCount());
		// Reopening the tab reloads History, so an empty list here means the rows were removed
		// from storage as well.
		home.findViewById(R.id.homeactivity_btn_tab_history).performClick();
		BleTest.idle();
		assertEquals(0, list.getAdapter().getCount());
	}
}
