/*
 * Robolectric tests for the database-backed editor of peripheral devices, their services and their
 * characteristics. Each screen is built by next from the Intent the previous screen started. back
 * replays the lifecycle that brings an earlier screen to the front so that it reloads its list.
 * After each save or delete, the BLEScanner.db tables are queried directly with rows, which joins
 * each record's columns with "|" for comparison. The first test adds one device, one service and
 * one characteristic. The second seeds rows with fixed IDs, edits each level, checks the refusal
 * dialogs for blank or unchecked fields, then deletes from the bottom up and checks that deleting
 * a parent also removes its children.
 */
package com.zenvemex.ble.blescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvemex.ble.BleTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J41: the old database-backed peripheral editor, from PeripheralDevicesActivity's manifest entry. */
@RunWith(RobolectricTestRunner.class)
public class OldPeripheralEditorTest {

	@Test
	public void addsDeviceServiceAndCharacteristicThroughTheScreens() {
		// Built with no Intent, since this screen opens on its own.
		ActivityController<PeripheralDevicesActivity> devices = Robolectric.buildActivity(PeripheralDevicesActivity.class).setup();
		devices.get().findViewById(R.id.peripheral_screen_img_adddevice).performClick();
		AddDeviceActivity newDevice = next(devices.get(), AddDeviceActivity.class).get();
		// Hidden for a new device. The same view is clicked later, once the device has been saved
		// and reopened, to add a service.
		assertEquals(View.GONE, newDevice.findViewById(R.id.newdevicescreen_rel_bottom).getVisibility());
		// The name is given with leading and trailing spaces, and the stored name comes back
		// trimmed.
		type(newDevice, R.id.newdevicescreen_edt_devicename, " Thermo ");
		saveAndExpect(newDevice, R.id.newdevicescreen_txt_save, "Added successfully.");
		// Brings the device list back so it reloads before its row is tapped. The query below
		// reads the database directly.
		back(devices);
		assertEquals(Arrays.asList("Thermo"), rows("SELECT DeviceName FROM PeripheralDevices"));

		row(devices.get(), R.id.peripheral_lst_devicelist, 0).performClick();
		ActivityController<AddDeviceActivity> device = next(devices.get(), AddDeviceActivity.class);
		device.get().findViewById(R.id.newdevicescreen_rel_bottom).performClick();
		AddServiceActivity newService = next(device.get(), AddServiceActivity.class).get();
		assertEquals(View.GONE, newService.findViewById(R.id.addservicescreen_rel_bottom).getVisibility());
		type(newService, R.id.addservicescreen_edt_servicename, "Heart");
		type(newService, R.id.addservicescreen_edt_serviceuuid, "180D");
		saveAndExpect(newService, R.id.addservicescreen_txt_save, "Added successfully.");
		back(device);
		// The join shows that the service was stored with the new device's ID.
		assertEquals(Arrays.asList("Thermo|Heart|180D"), rows("SELECT d.DeviceName, s.Name, s.UUID"
				+ " FROM PeripheralServices s JOIN PeripheralDevices d ON s.DeviceId = d.ID"));

		row(device.get(), R.id.newdevicescreen_lst_servicelist, 0).performClick();
		ActivityController<AddServiceActivity> service = next(device.get(), AddServiceActivity.class);
		service.get().findViewById(R.id.addservicescreen_rel_bottom).performClick();
		AddCharactersticsActivity newChar = next(service.get(), AddCharactersticsActivity.class).get();
		type(newChar, R.id.charactersticscreen_edt_charname, "Rate");
		type(newChar, R.id.charactersticscreen_edt_charuuid, "2A37");
		((CheckBox) newChar.findViewById(R.id.charactersticscreen_chk_read)).setChecked(true);
		((CheckBox) newChar.findViewById(R.id.charactersticscreen_chk_notify)).setChecked(true);
		saveAndExpect(newChar, R.id.charactersticscreen_txt_save, "Added successfully.");
		back(service);
		// Read, Write and Notify are stored as 1 or 0 in that order; here 1|0|1 for the two boxes
		// checked.
		assertEquals(Arrays.asList("Thermo|Heart|Rate|2A37|1|0|1"), rows("SELECT d.DeviceName, s.Name, c.CharName,"
				+ " c.CharUUID, c.Read, c.Write, c.Notify FROM PeripheralCharacteristic c"
				+ " JOIN PeripheralServices s ON c.ServiceId = s.ID JOIN PeripheralDevices d ON c.DeviceId = d.ID"));
		View charRow = row(service.get(), R.id.addservicescreen_lst_servicelist, 0);
		// The row lists the checked properties in Read, Write, Notify order, separated by commas.
		assertEquals("Read, Notify", text(charRow, R.id.peripheral_inflate_txt_propertyvalue));
	}

	@Test
	public void editsAndDeletesRowsAndRefusesMissingFields() {
		// Fixed IDs let later queries name rows. Services 7 and 8 belong to device 5;
		// characteristics 9 and 10 belong to service 7 and characteristic 11 to service 8.
		exec("INSERT INTO PeripheralDevices(ID, DeviceName) VALUES (5, 'Old')");
		exec("INSERT INTO PeripheralServices(ID, Name, UUID, DeviceId) VALUES (7, 'S7', 'AAAA', 5), (8, 'S8', 'BBBB', 5)");
		exec("INSERT INTO PeripheralCharacteristic(ID, CharName, CharUUID, ServiceId, DeviceId, Read, Write, Notify)"
				+ " VALUES (9, 'C9', '2A00', 7, 5, 1, 0, 0), (10, 'C10', '2A01', 7, 5, 0, 0, 1), (11, 'C11', '2A02', 8, 5, 1, 1, 1)");
		ActivityController<PeripheralDevicesActivity> devices = Robolectric.buildActivity(PeripheralDevicesActivity.class).setup();
		View deviceRow = row(devices.get(), R.id.peripheral_lst_devicelist, 0);
		// The device row shows the count of its two services.
		assertEquals("2", text(deviceRow, R.id.peripheral_inflate_device_txt_servicecount));

		deviceRow.performClick();
		ActivityController<AddDeviceActivity> device = next(devices.get(), AddDeviceActivity.class);
		// A name of only spaces is blank once trimmed, so save is refused and a dialog is shown.
		type(device.get(), R.id.newdevicescreen_edt_devicename, "   ");
		refused(device.get(), R.id.newdevicescreen_txt_save, "Please provide a valid service name.");
		type(device.get(), R.id.newdevicescreen_edt_devicename, "New");
		saveAndExpect(device.get(), R.id.newdevicescreen_txt_save, "Updated successfully.");
		assertEquals(Arrays.asList("New"), rows("SELECT DeviceName FROM PeripheralDevices WHERE ID = 5"));

		// Brings the device list back, taps its only row and follows to the device screen. open
		// and next go together because next reads the Intent that open's tap started.
		device = next(open(devices, R.id.peripheral_lst_devicelist, 0), AddDeviceActivity.class);
		// Row 0 of the services list is service 7, whose UUID is loaded into the field.
		AddServiceActivity editService = next(open(device, R.id.newdevicescreen_lst_servicelist, 0), AddServiceActivity.class).get();
		assertEquals("AAAA", ((EditText) editService.findViewById(R.id.addservicescreen_edt_serviceuuid)).getText().toString());
		type(editService, R.id.addservicescreen_edt_serviceuuid, "   ");
		refused(editService, R.id.addservicescreen_txt_save, "Please provide a valid UUID.");
		type(editService, R.id.addservicescreen_edt_serviceuuid, "CCCC");
		saveAndExpect(editService, R.id.addservicescreen_txt_save, "Updated successfully.");
		// The name and the device link are unchanged; only the UUID changed.
		assertEquals(Arrays.asList("S7|CCCC|5"), rows("SELECT Name, UUID, DeviceId FROM PeripheralServices WHERE ID = 7"));

		ActivityController<AddServiceActivity> service = next(open(device, R.id.newdevicescreen_lst_servicelist, 0), AddServiceActivity.class);
		// Row 0 is characteristic 9, whose Read flag was seeded as 1.
		AddCharactersticsActivity editChar = next(open(service, R.id.addservicescreen_lst_servicelist, 0), AddCharactersticsActivity.class).get();
		CheckBox read = editChar.findViewById(R.id.charactersticscreen_chk_read);
		assertTrue(read.isChecked());
		read.setChecked(false);
		// With Read cleared, none of the three boxes is checked, so save is refused.
		refused(editChar, R.id.charactersticscreen_txt_save, "Please check Read, Write or Notify.");
		((CheckBox) editChar.findViewById(R.id.charactersticscreen_chk_write)).setChecked(true);
		saveAndExpect(editChar, R.id.charactersticscreen_txt_save, "Updated successfully.");
		// Write replaces Read, and the service and device links are kept.
		assertEquals(Arrays.asList("C9|0|1|0|7|5"), rows("SELECT CharName, Read, Write, Notify, ServiceId, DeviceId"
				+ " FROM PeripheralCharacteristic WHERE ID = 9"));

		back(service);
		// Deleting characteristic 9 leaves 10 and 11.
		confirmDelete(row(service.get(), R.id.addservicescreen_lst_servicelist, 0), R.id.addservice_inflate_img_delete);
		assertEquals(Arrays.asList("10", "11"), rows("SELECT ID FROM PeripheralCharacteristic"));
		back(device);
		// Deleting service 7 also removes its remaining characteristic 10, leaving 11 under
		// service 8.
		confirmDelete(row(device.get(), R.id.newdevicescreen_lst_servicelist, 0), R.id.newdevice_inflate_img_delete);
		assertEquals(Arrays.asList("8"), rows("SELECT ID FROM PeripheralServices"));
		assertEquals(Arrays.asList("11"), rows("SELECT ID FROM PeripheralCharacteristic"));
		back(devices);
		// Deleting the device empties all three tables and its list.
		confirmDelete(row(devices.get(), R.id.peripheral_lst_devicelist, 0), R.id.peripheral_inflate_device_img_deldevice);
		assertEquals(0, rows("SELECT ID FROM PeripheralDevices UNION ALL SELECT ID FROM PeripheralServices"
				+ " UNION ALL SELECT ID FROM PeripheralCharacteristic").size());
		assertEquals(0, ((ListView) devices.get().findViewById(R.id.peripheral_lst_devicelist)).getAdapter().getCount());
	}

	/** The screen comes back to the front after the one it started has finished. */
	private static void back(ActivityController<?> screen) {
		// Replays the calls a covered activity gets when it comes back to the front, so its
		// restart and resume steps run. The idle lets posted work finish.
		screen.pause().stop().restart().start().resume();
		BleTest.idle();
	}

	/** Back on the screen, taps a row of its list; returns the screen for next(). */
	private static Activity open(ActivityController<?> screen, int listId, int position) {
		// back runs first, so the list shows current rows before one is tapped.
		back(screen);
		row(screen.get(), listId, position).performClick();
		return screen.get();
	}

	private static View row(Activity screen, int listId, int position) {
		BleTest.idle();
		ListView list = screen.findViewById(listId);
		// getChildAt takes an index among laid-out children, so the adapter position is shifted by
		// the first visible position. The result is null for a row that is not laid out.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
		// Takes the next Intent that from started and fails if it opened a different screen. The
		// new screen is built from that Intent so it receives the same extras.
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup();
	}

	private static void saveAndExpect(Activity screen, int saveId, String toast) {
		screen.findViewById(saveId).performClick();
		// Both the toast and the finishing flag must match, so a save that shows the message but
		// stays open fails.
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	private static void refused(Activity screen, int saveId, String message) {
		screen.findViewById(saveId).performClick();
		// A refusal is shown as an alert dialog, not a toast. It is dismissed so the screen can be
		// edited and saved again.
		assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
	}

	private static void confirmDelete(View row, int deleteId) {
		row.findViewById(deleteId).performClick();
		// The latest dialog is the confirmation opened by the tap above, and its positive button
		// confirms the delete.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		BleTest.idle();
	}

	private static void type(Activity screen, int id, String value) {
		((EditText) screen.findViewById(id)).setText(value);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static SQLiteDatabase db() {
		// Opens a connection to the app's database file by path. Each caller closes it with
		// try-with-resources.
		return SQLiteDatabase.openDatabase(BleTest.app().getDatabasePath("BLEScanner.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	private static void exec(String sql) {
		try (SQLiteDatabase db = db()) {
			db.execSQL(sql);
		}
	}

	private static List<String> rows(String sql) {
		List<String> rows = new ArrayList<>();
		// Every column is read as a string, so numeric flags come out as "1" or "0" and IDs as
		// digits.
		try (SQLiteDatabase db = db(); Cursor c = db.rawQuery(sql, null)) {
			while (c.moveToNext()) {
				StringBuilder row = new StringBuilder();
				for (int i = 0; i < c.getColumnCount(); i++) {
					row.append(i == 0 ? "" : "|").append(c.getString(i));
				}
				rows.add(row.toString());
			}
		}
		return rows;
	}
}
