/*
 * Runs the Peripheral tab of HomeActivity end to end. The add control's type picker starts an
 * editor for a result, the editor saves the beacon as a JSON file in the app's peripheral
 * directory, and the result handed back makes the tab list it. Switching a row on gives
 * AdvertiseData to the shadow LE advertiser; its request count and last data are the main checks,
 * and switching off lowers the count. The static helpers at the end are shared with
 * PeripheralAltEidTest and only work in order: peripheralTab, then pick, open, fill, save, close.
 */
package com.zenvemex.ble.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.os.ParcelUuid;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvemex.ble.BleTest;
import com.zenvemex.ble.blescanner.HomeActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.eddystone.EddystoneTLMTxActivity;
import com.zenvemex.ble.eddystone.EddystoneUIDTxActivity;
import com.zenvemex.ble.eddystone.EddystoneURITxActivity;
import com.zenvemex.ble.eddystone.IBeaconActivity;
import com.zenvemex.ble.model.AdvDeviceModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Beacons made on HomeActivity's Peripheral tab: created in their editors, saved as files, listed
 * from them, advertised from their row switch, edited and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class PeripheralBeaconTest {

	/**
	 * The dashed UUID the beacon editors are given; the iBeacon frame carries it without dashes.
	 */
	static final String UUID_TEXT = "E2C56DB5-DFFB-48D2-B060-D0F5A71096E0";
	/**
	 * The 16-bit Eddystone service UUID FEAA in the Bluetooth base UUID; serviceData looks up the
	 * frame under it.
	 */
	static final ParcelUuid EDDYSTONE = ParcelUuid.fromString("0000FEAA-0000-1000-8000-00805F9B34FB");

	@Test
	public void iBeaconIsSavedListedAfterReloadAndAdvertisesItsFrame() throws Exception {
		// The first controller is kept so it can be destroyed, which makes the second home screen
		// build its list from the saved files alone.
		ActivityController<HomeActivity> first = BleTest.startHome();
		HomeActivity home = first.get();
		peripheralTab(home);
		addIBeacon(home, "Door", "258", "772");
		assertEquals("[Door.json]", Arrays.toString(files(home)));

		first.pause().stop().destroy();
		home = BleTest.startHome().get();
		peripheralTab(home);
		assertEquals(Arrays.asList("Door"), names(home));
		tapSwitch(home, "Door");
		assertEquals(home.getString(R.string.start_advertise_msg), ShadowToast.getTextOfLatestToast());
		// One request per running beacon; switching the same row off below brings the count back
		// to 0.
		assertEquals(1, advertiser().getAdvertisementRequestCount());
		// Apple's company id, then 02 15, the UUID, major 0x0102, minor 0x0304 and measured power 1
		assertEquals("0215" + UUID_TEXT.replace("-", "") + "0102030401",
				hex(advertiser().getLastAdvertisingData().getManufacturerSpecificData().get(0x004C)));

		tapSwitch(home, "Door");
		assertEquals(0, advertiser().getAdvertisementRequestCount());
	}

	@Test
	public void iBeaconEditorRefusesMajorOutOfRange() {
		HomeActivity home = BleTest.startHome().get();
		peripheralTab(home);
		pick(home, R.string.striBeacon);
		IBeaconActivity editor = open(home, IBeaconActivity.class, 290);
		fill(editor, R.id.iBeacon_et_deviceName, "Door");
		// 65536 is one past the 16-bit maximum, and 99999999999 does not even fit an int, yet both
		// must give the same range toast.
		for (String major : new String[]{"65536", "99999999999"}) {
			fill(editor, R.id.iBeacon_et_major, major);
			editor.findViewById(R.id.iBeacon_txt_save).performClick();
			assertEquals(editor.getString(R.string.strMajorbetween0_65535), ShadowToast.getTextOfLatestToast());
			assertFalse(editor.isFinishing());
		}
	}

	@Test
	public void eddystoneUidUrlAndTlmAdvertiseTheServiceDataBuiltFromTheirInput() throws Exception {
		HomeActivity home = BleTest.startHome().get();
		peripheralTab(home);
		// A 10-byte namespace and a 6-byte instance in hex, the Eddystone-UID sizes.
		addUid(home, "Uid", "00112233445566778899", "AABBCCDDEEFF");

		pick(home, R.string.strEddystoneURL);
		EddystoneURITxActivity url = open(home, EddystoneURITxActivity.class, 250);
		fill(url, R.id.eddy_uri_et_deviceName, "Url");
		fill(url, R.id.uriedittext, "https://www.example.org/shop");
		url.findViewById(R.id.uriSaveText).performClick();
		close(home, url);

		pick(home, R.string.strEddystoneTLM);
		EddystoneTLMTxActivity tlm = open(home, EddystoneTLMTxActivity.class, 270);
		fill(tlm, R.id.eddy_tlm_et_deviceName, "Tlm");
		fill(tlm, R.id.voltageEdittext, "2.5");
		fill(tlm, R.id.tempEdittext, "25.5");
		fill(tlm, R.id.packetEditext, "42");
		((Spinner) tlm.findViewById(R.id.tlmpowerSpinner)).setSelection(1);
		// Idled after the selection so that its listener has run before save reads the position.
		BleTest.idle();
		tlm.findViewById(R.id.tlmSaveText).performClick();
		close(home, tlm);

		tapSwitch(home, "Uid");
		// Frame type 00, Tx power C5, then the namespace and instance bytes exactly as entered.
		assertEquals("00C500112233445566778899AABBCCDDEEFF", serviceData());
		tapSwitch(home, "Url");
		// Tx power C5, https://www. prefix (01), the host, ".org/" (01), then the path
		assertEquals("10C501" + hex("example".getBytes(StandardCharsets.US_ASCII)) + "01"
				+ hex("shop".getBytes(StandardCharsets.US_ASCII)), serviceData());
		tapSwitch(home, "Tlm");
		// 2500 mV, 25.5 C as 8.8, 42 packets, uptime 72000 s
		assertEquals("200009C419800000002A00011940", serviceData());
		// the chosen Tx power is saved as the TLM's own, which it advertises with
		assertEquals(1, json(home, "Tlm.json").getInt("TLMTxPowerPos"));
		// dvcList is the tab's static model list; the TLM model there must carry the same position
		// as the file.
		for (AdvDeviceModel model : PeripheralFragment.dvcList) {
			if (model.getDeviceName().equals("Tlm")) assertEquals(1, model.getTlmTxPowerPos());
		}
		// Three rows switched on, so three advertisements are running.
		assertEquals(3, advertiser().getAdvertisementRequestCount());
	}

	@Test
	public void urlTooLongForTheFrameIsNotAdvertised() {
		HomeActivity home = BleTest.startHome().get();
		peripheralTab(home);
		pick(home, R.string.strEddystoneURL);
		EddystoneURITxActivity url = open(home, EddystoneURITxActivity.class, 250);
		fill(url, R.id.eddy_uri_et_deviceName, "Long");
		// Its 26-character host is more than the URL frame holds; the editor still saves it, and
		// the refusal comes only at the switch.
		fill(url, R.id.uriedittext, "averyveryverylongbrandname.com");
		url.findViewById(R.id.uriSaveText).performClick();
		close(home, url);

		tapSwitch(home, "Long");
		assertEquals(home.getString(R.string.eddystone_uri_invalid_urilength), ShadowToast.getTextOfLatestToast());
		assertEquals(0, advertiser().getAdvertisementRequestCount());
	}

	@Test
	public void fourthBroadcastIsRefused() {
		HomeActivity home = BleTest.startHome().get();
		peripheralTab(home);
		// Four identical UIDs that differ only by name, which is how row finds them.
		for (String name : new String[]{"A", "B", "C", "D"}) {
			addUid(home, name, "00112233445566778899", "AABBCCDDEEFF");
		}
		for (String name : new String[]{"A", "B", "C"}) {
			tapSwitch(home, name);
		}
		assertEquals(3, advertiser().getAdvertisementRequestCount());
		// With three broadcasts running, a fourth switch shows the limit toast and adds no
		// request.
		tapSwitch(home, "D");
		assertEquals("You can active only 3 broadcast", ShadowToast.getTextOfLatestToast());
		assertEquals(3, advertiser().getAdvertisementRequestCount());
	}

	@Test
	public void editingASavedBeaconReplacesItsFile() throws Exception {
		HomeActivity home = BleTest.startHome().get();
		peripheralTab(home);
		// Major 1 and minor 2, so the edit can change major and show that minor is kept.
		addIBeacon(home, "Door", "1", "2");
		tapSwitch(home, "Door");
		assertEquals(1, advertiser().getAdvertisementRequestCount());

		ListView list = home.findViewById(R.id.peripheral_listveiw);
		// A row click opens the saved beacon with request code 300, not the 290 used for a new
		// iBeacon.
		list.performItemClick(row(home, "Door"), 0, 0);
		IBeaconActivity editor = open(home, IBeaconActivity.class, 300);
		assertEquals("Door", text(editor, R.id.iBeacon_et_deviceName));
		assertEquals("1", text(editor, R.id.iBeacon_et_major));
		fill(editor, R.id.iBeacon_et_deviceName, "Gate");
		fill(editor, R.id.iBeacon_et_major, "7");
		editor.findViewById(R.id.iBeacon_txt_save).performClick();
		close(home, editor);

		// Renaming leaves only the new file; Door.json is gone, not kept beside Gate.json.
		assertEquals("[Gate.json]", Arrays.toString(files(home)));
		JSONObject json = json(home, "Gate.json");
		assertEquals("7", json.getString("Major"));
		assertEquals("2", json.getString("Minor"));
		assertEquals(Arrays.asList("Gate"), names(home));
		// The running entry was stopped when it was replaced, so the edited one switches on and off.
		assertEquals(0, advertiser().getAdvertisementRequestCount());
		tapSwitch(home, "Gate");
		assertEquals(1, advertiser().getAdvertisementRequestCount());
		tapSwitch(home, "Gate");
		assertEquals(0, advertiser().getAdvertisementRequestCount());
	}

	@Test
	public void anEditWithInvalidDataCanStillBeDiscardedOnBack() throws Exception {
		HomeActivity home = BleTest.startHome().get();
		peripheralTab(home);
		addIBeacon(home, "Door", "1", "2");
		ListView list = home.findViewById(R.id.peripheral_listveiw);
		list.performItemClick(row(home, "Door"), 0, 0);
		IBeaconActivity editor = open(home, IBeaconActivity.class, 300);
		// An empty name would be refused on save; back asks about saving instead, and the negative
		// button throws the edit away.
		fill(editor, R.id.iBeacon_et_deviceName, "");
		editor.onBackPressed();
		BleTest.idle();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(editor.getString(R.string.alert_dialog_save_changes_msg), shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		BleTest.idle();
		assertTrue(editor.isFinishing());
		// The file still holds the original name, so nothing from the edit was written.
		assertEquals("Door", json(home, "Door.json").getString("DeviceName"));
	}

	@Test
	public void tlmEditorRefusesANumberItCannotRead() {
		HomeActivity home = BleTest.startHome().get();
		peripheralTab(home);
		pick(home, R.string.strEddystoneTLM);
		EddystoneTLMTxActivity tlm = open(home, EddystoneTLMTxActivity.class, 270);
		fill(tlm, R.id.eddy_tlm_et_deviceName, "Tlm");
		// A lone dot is text that cannot be read as a number, so the editor refuses it with the
		// null-value toast and stays open.
		fill(tlm, R.id.voltageEdittext, ".");
		fill(tlm, R.id.tempEdittext, "25.5");
		fill(tlm, R.id.packetEditext, "42");
		tlm.findViewById(R.id.tlmSaveText).performClick();
		assertEquals(tlm.getString(R.string.tlm_null_value_notify_toast), ShadowToast.getTextOfLatestToast());
		assertFalse(tlm.isFinishing());
	}

	@Test
	public void deletingARunningBeaconStopsItAndRemovesItsFile() {
		HomeActivity home = BleTest.startHome().get();
		peripheralTab(home);
		addUid(home, "Uid", "00112233445566778899", "AABBCCDDEEFF");
		tapSwitch(home, "Uid");
		assertEquals(1, advertiser().getAdvertisementRequestCount());

		row(home, "Uid").findViewById(R.id.imgDelete).performClick();
		BleTest.idle();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The confirmation quotes the beacon's name.
		assertEquals("Do you want to delete 'Uid' From List?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		BleTest.idle();

		// Confirming stops the running advertisement, deletes the file, and empties the list.
		assertEquals(0, advertiser().getAdvertisementRequestCount());
		assertEquals(0, files(home).length);
		assertEquals(0, names(home).size());
	}

	// ---------------------------------------------------------------- helpers

	static void peripheralTab(HomeActivity home) {
		// Must come before any row or names call, since both read this tab's ListView.
		home.findViewById(R.id.home_txt_tab_peripheral).performClick();
		BleTest.idle();
	}

	/** Taps the add control and the type in its picker. */
	static void pick(HomeActivity home, int type) {
		home.findViewById(R.id.home_img_add).performClick();
		BleTest.idle();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		List<CharSequence> items = Arrays.asList(shadowOf(picker).getItems());
		// The type is matched by its shown string; a missing entry fails with the picker's items
		// in the message.
		int index = items.indexOf(home.getString(type));
		assertTrue(items.toString(), index >= 0);
		shadowOf(picker).clickOnItem(index);
		BleTest.idle();
	}

	/** The screen the caller started for a result, with its request code in the extra too. */
	static <T extends Activity> T open(Activity caller, Class<T> type, int requestCode) {
		// Takes the next intent started for a result, so it must follow the tap that started the
		// editor, and each call uses that intent up.
		ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
		assertNotNull(started);
		assertEquals(type.getName(), started.intent.getComponent().getClassName());
		assertEquals(requestCode, started.requestCode);
		assertEquals(requestCode, started.intent.getIntExtra("REQUEST_CODE", -1));
		// The editor is built from the same intent the caller sent, so it sees the same extras.
		return Robolectric.buildActivity(type, started.intent).setup().get();
	}

	/** The finished screen's result goes back to its caller. */
	static void close(Activity caller, Activity screen) {
		BleTest.idle();
		// Fails if save left the editor open, as happens after a validation toast.
		assertTrue(screen.isFinishing());
		// The two activities are built separately, so the editor's result code and data are passed
		// to the caller's onActivityResult by hand, keyed by the editor's starting intent.
		shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
				shadowOf(screen).getResultIntent());
		BleTest.idle();
	}

	static void addIBeacon(HomeActivity home, String name, String major, String minor) {
		pick(home, R.string.striBeacon);
		IBeaconActivity editor = open(home, IBeaconActivity.class, 290);
		fill(editor, R.id.iBeacon_et_deviceName, name);
		fill(editor, R.id.iBeacon_et_uuid, UUID_TEXT);
		fill(editor, R.id.iBeacon_et_major, major);
		fill(editor, R.id.iBeacon_et_minor, minor);
		editor.findViewById(R.id.iBeacon_txt_save).performClick();
		close(home, editor);
	}

	static void addUid(HomeActivity home, String name, String namespace, String instance) {
		pick(home, R.string.strEddystoneUID);
		EddystoneUIDTxActivity editor = open(home, EddystoneUIDTxActivity.class, 230);
		fill(editor, R.id.eddy_uid_et_deviceName, name);
		fill(editor, R.id.nameSpaceEdittext, namespace);
		fill(editor, R.id.instanceEdittext, instance);
		editor.findViewById(R.id.uidSaveText).performClick();
		close(home, editor);
	}

	static void fill(Activity screen, int id, String value) {
		((EditText) screen.findViewById(id)).setText(value);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The Peripheral list's row showing this name. */
	static View row(HomeActivity home, String name) {
		ListView list = home.findViewById(R.id.peripheral_listveiw);
		// Only rows laid out as children are searched, so a name that is off screen counts as
		// absent.
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (name.equals(((TextView) row.findViewById(R.id.deviceNameForList)).getText().toString())) {
				return row;
			}
		}
		// The failure lists the names that are present, to show what the tab held.
		throw new AssertionError("no row " + name + " in " + names(home));
	}

	/**
	 * Names in on-screen order; the list is empty when nothing is saved.
	 */
	static List<String> names(HomeActivity home) {
		BleTest.idle();
		ListView list = home.findViewById(R.id.peripheral_listveiw);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.deviceNameForList)).getText().toString());
		}
		return names;
	}

	/** Taps the row's switch (on when off, off when on). */
	static void tapSwitch(HomeActivity home, String name) {
		row(home, name).findViewById(R.id.img_switch).performClick();
		BleTest.idle();
	}

	static ShadowBluetoothLeAdvertiser advertiser() {
		return shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser());
	}

	static String serviceData() {
		AdvertiseData data = advertiser().getLastAdvertisingData();
		// Checks that the Eddystone UUID is the only advertised service before returning its data
		// as hex.
		assertEquals(Arrays.asList(EDDYSTONE), data.getServiceUuids());
		return hex(data.getServiceData().get(EDDYSTONE));
	}

	static File dir(Activity activity) {
		// Plain string joining, so the path resource must begin with a separator to land inside
		// filesDir.
		return new File(activity.getFilesDir() + activity.getString(R.string.peripheral_devices_file_path));
	}

	static String[] files(Activity activity) {
		// The directory must exist: list returns null otherwise, and sort would then throw.
		String[] names = dir(activity).list();
		// Sorted because list gives no defined order, which keeps the expected arrays stable.
		Arrays.sort(names);
		return names;
	}

	/** A saved peripheral's file, parsed. */
	static JSONObject json(Activity activity, String file) throws Exception {
		return new JSONObject(new String(Files.readAllBytes(new File(dir(activity), file).toPath())));
	}

	/**
	 * Each byte becomes two upper-case digits; %02X prints a negative byte as its unsigned value,
	 * e.g. -1 gives FF.
	 */
	static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02X", b));
		}
		return sb.toString();
	}
}
