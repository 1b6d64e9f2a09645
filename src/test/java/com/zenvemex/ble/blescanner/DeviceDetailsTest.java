/*
 * Follows a heart-rate peripheral from its Nearby row into ListOfServicesActivity and checks the
 * service list, reads, writes, notifications and the BPM chart export. connect builds the path
 * every test needs. It injects the advertisement and clicks Connect, then starts the services
 * screen from the recorded intent and waits for BluetoothDeviceActor to hold a BluetoothGatt. Only
 * then does it register three services on that gatt's shadow and signal the connection. The fields
 * connect fills are shared by the tests and by notifyValue. row and item idle the main looper
 * before each lookup, so clicks and callbacks have updated the RecyclerView before it is read.
 */
package com.zenvemex.ble.blescanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.zenvemex.ble.BleTest;
import com.zenvemex.ble.common.BluetoothDeviceActor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.UUID;

/**
 * Device details (J13-J17): a Nearby row's Connect opens ListOfServicesActivity, which connects through
 * BluetoothDeviceActor to Robolectric's BluetoothGatt shadow standing in for the peripheral.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DeviceDetailsTest {

	/**
	 * The exported CSV name is built from this address with the colons removed.
	 */
	static final String MAC = "00:11:22:33:44:66";
	/** Flags, then the heart-rate service in the 16-bit UUID list. */
	static final String HEART_RATE_ADV = "02010603030D18";

	/**
	 * Expands a 16-bit assigned id into the Bluetooth base UUID: uuid("180d") gives
	 * 0000180d-0000-1000-8000-00805f9b34fb.
	 */
	static UUID uuid(String shortId) {
		return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
	}

	/**
	 * A full 128-bit UUID; the screen is expected to list it as CUSTOM SERVICE and show the whole
	 * UUID in upper case.
	 */
	static final UUID CUSTOM = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
	static final UUID CUSTOM_CHAR = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");

	/**
	 * Filled by connect, so they stay null in any test that does not call it first.
	 */
	ListOfServicesActivity screen;
	BluetoothGatt gatt;
	BluetoothGattCharacteristic heartRate, model, custom;
	BluetoothGattDescriptor config;

	/**
	 * From the app's start to the services screen of a heart-rate device. The peripheral offers heart rate
	 * (notify, with its configuration descriptor), device information (model number, readable) and a custom
	 * service with a read/write characteristic.
	 */
	void connect() throws Exception {
		HomeActivity home = BleTest.startHome().get();
		BleTest.advertise(MAC, "Pulse", -55, HEART_RATE_ADV);
		ListView list = home.findViewById(R.id.homeactivity_list_devices);
		list.getChildAt(0).findViewById(R.id.ScanActivity_list_item_btn_connect).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(ListOfServicesActivity.class.getName(), intent.getComponent().getClassName());
		screen = Robolectric.buildActivity(ListOfServicesActivity.class, intent).setup().get();

		// The actor connects on its own thread.
		Field f = ListOfServicesActivity.class.getDeclaredField("bda");
		// bda is private to the activity, so reflection is the way to reach the actor and its
		// gatt.
		f.setAccessible(true);
		BluetoothDeviceActor actor = (BluetoothDeviceActor) f.get(screen);
		// The gatt is assigned on the actor's thread, so this polls every 20 ms for up to 250
		// rounds, about 5 s; the assertion below fails if it never appears.
		for (int i = 0; i < 250 && actor.mBluetoothGatt == null; i++) {
			Thread.sleep(20);
		}
		gatt = actor.mBluetoothGatt;
		assertNotNull(gatt);

		// All services are registered on the shadow before the connection is signalled below.
		BluetoothGattService hr = new BluetoothGattService(uuid("180d"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
		heartRate = new BluetoothGattCharacteristic(uuid("2a37"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
		// The configuration descriptor gives the heart-rate row a descriptor to list and the
		// notify click a target to write.
		config = new BluetoothGattDescriptor(uuid("2902"),
				BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
		heartRate.addDescriptor(config);
		hr.addCharacteristic(heartRate);
		BluetoothGattService info = new BluetoothGattService(uuid("180a"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
		model = new BluetoothGattCharacteristic(uuid("2a24"), BluetoothGattCharacteristic.PROPERTY_READ,
				BluetoothGattCharacteristic.PERMISSION_READ);
		info.addCharacteristic(model);
		BluetoothGattService own = new BluetoothGattService(CUSTOM, BluetoothGattService.SERVICE_TYPE_PRIMARY);
		custom = new BluetoothGattCharacteristic(CUSTOM_CHAR,
				BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
				BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
		own.addCharacteristic(custom);
		shadowOf(gatt).addDiscoverableService(hr);
		shadowOf(gatt).addDiscoverableService(info);
		shadowOf(gatt).addDiscoverableService(own);
		// Lets the shadow accept notification set-up for the heart-rate characteristic.
		shadowOf(gatt).allowCharacteristicNotification(heartRate);

		// Reports the connection to the app's callback; idling afterwards runs the UI updates it
		// posted.
		shadowOf(gatt).notifyConnection(MAC);
		BleTest.idle();
	}

	/**
	 * The service or characteristic row showing this name (the peripheral reports services in no set order;
	 * the tall screen keeps every row laid out).
	 */
	View row(String name) {
		// Walks every adapter position and reads the service label or, on characteristic rows, the
		// child label; the first row whose text matches is returned, and a missing name fails the
		// test.
		BleTest.idle();
		RecyclerView list = screen.findViewById(R.id.serviceactivity_recycler_list);
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			View item = list.findViewHolderForAdapterPosition(i).itemView;
			TextView label = item.findViewById(R.id.Service_expandlist_txt_name);
			if (label == null) {
				label = item.findViewById(R.id.Service_expandlist_childview_txt_name);
			}
			if (label.getText().toString().equals(name)) {
				return item;
			}
		}
		throw new AssertionError("no row " + name);
	}

	/**
	 * The row at a flat adapter position; the tests use position 0 to check which service comes
	 * first.
	 */
	View item(int flatPosition) {
		BleTest.idle();
		RecyclerView list = screen.findViewById(R.id.serviceactivity_recycler_list);
		return list.findViewHolderForAdapterPosition(flatPosition).itemView;
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static Dialog click(View root, int id) {
		root.findViewById(id).performClick();
		BleTest.idle();
		return ShadowDialog.getLatestDialog();
	}

	/** A notification from the peripheral, as the platform hands it on. */
	void notifyValue(byte... value) {
		// The bytes go both onto the characteristic and into the callback argument, so the app
		// sees the same value whichever one it reads.
		heartRate.setValue(value);
		shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, heartRate, value);
		BleTest.idle();
	}

	@Test
	public void connectListsServicesWithDeviceInformationFirst() throws Exception {
		connect();
		assertEquals("Status: CONNECTED", text(screen.getWindow().getDecorView(), R.id.serviceactivity_txt_status));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.serviceactivity_txt_disconnect).getVisibility());
		// DEVICE INFORMATION must be at position 0 even though discovery order is not fixed.
		assertEquals("DEVICE INFORMATION", text(item(0), R.id.Service_expandlist_txt_name));
		assertEquals("0x180A", text(item(0), R.id.Service_expandlist_txt_UUID));
		View own = row("CUSTOM SERVICE");
		// A custom service shows its full UUID in upper case, while an assigned one shows as a
		// short form such as 0x180A.
		assertEquals(CUSTOM.toString().toUpperCase(), text(own, R.id.Service_expandlist_txt_UUID));
		assertEquals("PRIMARY SERVICE", text(own, R.id.Service_expandlist_txt_type));

		// Clicking a service row expands it and inserts its characteristic rows into the same
		// list.
		row("HEART RATE").performClick();
		View measurement = row("HEART RATE MEASUREMENT");
		assertEquals("UUID: 00002A37-0000-1000-8000-00805F9B34FB", text(measurement, R.id.Service_expandlist_childview_txt_UUID));
		assertEquals("Properties: NOTIFY", text(measurement, R.id.Service_expandlist_childview_txt_Properties));
		assertEquals("UUID: 0x2902", text(measurement, R.id.Service_expandlist_childview_lin_Descriptorlist_1_txtUUID));
	}

	@Test
	public void readsCharacteristicAndDescriptor() throws Exception {
		connect();
		// The values are placed on the shadow's objects before the read clicks, and the screen is
		// expected to show them after each read.
		model.setValue("BLE-1");
		config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
		row("DEVICE INFORMATION").performClick();
		row("MODEL NUMBER STRING").findViewById(R.id.Service_expandlist_childview_img_read).performClick();
		assertEquals("Value: BLE-1", text(row("MODEL NUMBER STRING"), R.id.Service_expandlist_childview_txt_PropertiesReadValue));

		row("HEART RATE").performClick();
		row("HEART RATE MEASUREMENT").findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_1_imgRead).performClick();
		assertEquals("Notifications enabled",
				text(row("HEART RATE MEASUREMENT"), R.id.Service_expandlist_childview_lin_Descriptorlist_1_txtValue));

		// After disconnecting, the status text changes, and a further read is refused with the
		// please-connect toast.
		click(screen.getWindow().getDecorView(), R.id.serviceactivity_txt_disconnect);
		assertEquals("Status: DISCONNECTED", text(screen.getWindow().getDecorView(), R.id.serviceactivity_txt_status));
		row("MODEL NUMBER STRING").findViewById(R.id.Service_expandlist_childview_img_read).performClick();
		assertEquals(screen.getString(R.string.strPlease_connect_device), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void writesTextAndByteArrayAndRefusesOddHex() throws Exception {
		connect();
		row("CUSTOM SERVICE").performClick();
		// The write dialog opens with text input, so hi is written as its bytes and shown back as
		// the value.
		Dialog dialog = click(row("CUSTOM CHARACTERISTIC"), R.id.Service_expandlist_childview_img_write);
		((EditText) dialog.findViewById(R.id.dialog_writevalue_edt_value)).setText("hi");
		click(dialog.getWindow().getDecorView(), R.id.dialog_writevalue_txt_ok);
		assertArrayEquals("hi".getBytes(), shadowOf(gatt).getLatestWrittenBytes());
		assertEquals("Value: hi", text(row("CUSTOM CHARACTERISTIC"), R.id.Service_expandlist_childview_txt_PropertiesReadValue));

		dialog = click(row("CUSTOM CHARACTERISTIC"), R.id.Service_expandlist_childview_img_write);
		((Spinner) dialog.findViewById(R.id.dialog_spn_datatype)).setSelection(1);
		// Selection 1 switches the dialog to byte-array input, which takes hex digit pairs.
		EditText value = dialog.findViewById(R.id.dialog_writevalue_edt_value);
		// 0A1 has an odd number of digits, so it is refused: a toast appears, the dialog stays
		// open and the last written bytes are still those of hi.
		value.setText("0A1");
		click(dialog.getWindow().getDecorView(), R.id.dialog_writevalue_txt_ok);
		assertEquals(screen.getString(R.string.strprovide_valid_byte_array), ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		assertArrayEquals("hi".getBytes(), shadowOf(gatt).getLatestWrittenBytes());

		// Two hex pairs give the bytes 0x0A and 0x1B, and the row shows them back as 0x0A1B.
		value.setText("0A1B");
		click(dialog.getWindow().getDecorView(), R.id.dialog_writevalue_txt_ok);
		assertArrayEquals(new byte[]{0x0A, 0x1B}, shadowOf(gatt).getLatestWrittenBytes());
		assertEquals("Hex: 0x0A1B", text(row("CUSTOM CHARACTERISTIC"), R.id.Service_expandlist_childview_txt_PropertiesReadhexValue));
	}

	@Test
	public void notificationsTurnOnAndValuesArrive() throws Exception {
		connect();
		row("HEART RATE").performClick();
		row("HEART RATE MEASUREMENT").findViewById(R.id.Service_expandlist_childview_img_notify).performClick();
		// Tapping notify writes the enable-notification value, which the shadow records as the
		// latest write.
		assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, shadowOf(gatt).getLatestWrittenBytes());
		assertEquals("Notifications enabled",
				text(row("HEART RATE MEASUREMENT"), R.id.Service_expandlist_childview_lin_Descriptorlist_1_txtValue));
		// The first byte is the measurement's flags field; 0x00 means an 8-bit value follows, so
		// 72 reads as 72 bpm.
		notifyValue((byte) 0x00, (byte) 72);
		assertEquals("Value: 72 bpm", text(row("HEART RATE MEASUREMENT"), R.id.Service_expandlist_childview_txt_PropertiesReadValue));
		// Flag bit 0 set selects a 16-bit little-endian value: 0x2C + 0x01 × 256 = 300.
		notifyValue((byte) 0x01, (byte) 0x2C, (byte) 0x01);
		assertEquals("Value: 300 bpm", text(row("HEART RATE MEASUREMENT"), R.id.Service_expandlist_childview_txt_PropertiesReadValue));
	}

	@Test
	public void heartRateChartExportsCsvAndOffersShare() throws Exception {
		connect();
		View graph = screen.findViewById(R.id.serviceactivity_img_graph);
		assertEquals(View.VISIBLE, graph.getVisibility());
		// With notifications still off, the graph button shows an alert asking to enable them
		// instead of the chart.
		graph.performClick();
		BleTest.idle();
		assertEquals(screen.getString(R.string.strEnableNotifyService),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		row("HEART RATE").performClick();
		row("HEART RATE MEASUREMENT").findViewById(R.id.Service_expandlist_childview_img_notify).performClick();
		graph.performClick();
		BleTest.idle();
		Dialog chart = ShadowDialog.getLatestDialog();
		// Each notification arriving while the chart is open adds one entry, so two notifications
		// give two entries.
		notifyValue((byte) 0x00, (byte) 72);
		notifyValue((byte) 0x00, (byte) 75);
		assertEquals(2, ((LineChart) chart.findViewById(R.id.dialog_graph_chart)).getData().getEntryCount());
		click(chart.getWindow().getDecorView(), R.id.dialog_graph_btn_export);

		// Same naming rule as the RSSI export, with _BPM_Data.csv after the colon-free MAC.
		File csv = new File(screen.getExternalCacheDir(), "BLEScanner/001122334466_BPM_Data.csv");
		String[] lines = new String(Files.readAllBytes(csv.toPath())).split("\n");
		assertEquals("Device Name ,Pulse", lines[1]);
		assertEquals("Mac Address ," + MAC, lines[2]);
		assertEquals("Time, BPM", lines[4]);
		// Samples follow the header in arrival order, each ending with its value and unit.
		assertTrue(lines[5], lines[5].endsWith(",72 bpm"));
		assertTrue(lines[6], lines[6].endsWith(",75 bpm"));
		Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
