/*
 * Checks the rules behind the device-details screens: Utils' hex checks and parsing, how
 * BluetoothDeviceActor splits writes, how read values become text by characteristic UUID, and how
 * chart readings become CSV files. The connect helper builds the services screen, reaches its
 * private actor by reflection, and waits for the actor to open a GATT handle. It then gives
 * Robolectric's shadow GATT one service and announces the connection, so each device test must
 * call connect before it touches actor or gatt. The tall screen qualifier keeps the expanded rows
 * laid out, because item looks them up by adapter position.
 */
package com.zenvemex.ble.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.zenvemex.ble.BleTest;
import com.zenvemex.ble.blescanner.ListOfServicesActivity;
import com.zenvemex.ble.blescanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Rules the device-details jobs rest on: hex input, chunked writes, value decoding by UUID, CSV files. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GattRulesTest {

	/**
	 * The MAC the device is fetched by; the CSV names below are this address with the colons
	 * dropped, 001122334477.
	 */
	static final String MAC = "00:11:22:33:44:77";
	static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");

	/**
	 * Puts a 16-bit short id into the Bluetooth base UUID, e.g. "2a19" becomes
	 * 00002a19-0000-1000-8000-00805f9b34fb.
	 */
	static UUID uuid(String shortId) {
		return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
	}

	/**
	 * Set by connect and used by every later step of a device test.
	 */
	ListOfServicesActivity screen;
	BluetoothDeviceActor actor;
	BluetoothGatt gatt;

	/**
	 * The services screen from its manifest entry, handed a device as a Nearby row's Connect does; its actor
	 * connects to a peripheral with one service holding these characteristics, and the service row is expanded.
	 */
	void connect(BluetoothGattCharacteristic... characteristics) throws Exception {
		BleTest.bluetoothOn();
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
		Utils.device = device;
		// The device reaches the screen only through Utils.device, assigned just above, so it must
		// be set before the screen is built.
		screen = Robolectric.buildActivity(ListOfServicesActivity.class).setup().get();
		// The actor sits in the private field bda, so reflection is the only way this test can
		// reach it.
		Field f = ListOfServicesActivity.class.getDeclaredField("bda");
		f.setAccessible(true);
		actor = (BluetoothDeviceActor) f.get(screen);
		// The handle appears some time after setup, so this polls up to 250 times at 20 ms, about
		// 5 s; if it never appears, gatt stays null and the shadow calls below fail.
		for (int i = 0; i < 250 && actor.mBluetoothGatt == null; i++) {
			Thread.sleep(20);
		}
		gatt = actor.mBluetoothGatt;
		BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
		for (BluetoothGattCharacteristic c : characteristics) {
			service.addCharacteristic(c);
		}
		// The service is registered before notifyConnection, so it is already in place when the
		// connection is reported.
		shadowOf(gatt).addDiscoverableService(service);
		shadowOf(gatt).notifyConnection(MAC);
		// Flat position 0 is the service row; clicking it expands the row so the characteristics
		// follow from position 1.
		item(0).performClick();
	}

	/**
	 * Positions count the service row as 0 and its characteristics from 1, in the order they were
	 * passed to connect.
	 */
	View item(int flatPosition) {
		BleTest.idle();
		RecyclerView list = screen.findViewById(R.id.serviceactivity_recycler_list);
		// findViewHolderForAdapterPosition gives null for a row that is not laid out, and that
		// ends here as a NullPointerException.
		return list.findViewHolderForAdapterPosition(flatPosition).itemView;
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Read and write permission are always both granted, so only the property flag and the
	 * starting value vary between tests.
	 */
	static BluetoothGattCharacteristic characteristic(UUID id, int property, byte... value) {
		BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(id, property,
				BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
		c.setValue(value);
		return c;
	}

	@Test
	public void hexInputChecks() {
		// Valid input is an even, non-zero count of hex digits in either case; an odd length,
		// nothing at all, and a non-hex digit are all refused.
		assertTrue(Utils.isHexadecimal("0a1F"));
		assertFalse(Utils.isHexadecimal("0A1"));
		assertFalse(Utils.isHexadecimal(""));
		assertFalse(Utils.isHexadecimal("0G"));
		assertArrayEquals(new byte[]{0x0A, 0x1F}, Utils.hexStringToByteArray("0A1f"));
		// "ff" parses to the byte -1, because Java bytes are signed.
		assertArrayEquals(new byte[]{-1}, Utils.hexStringToByteArray("ff"));
	}

	@Test
	public void writesOver20BytesGoInChunksAndTheWholeValueIsShown() throws Exception {
		UUID id = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
		connect(characteristic(id, BluetoothGattCharacteristic.PROPERTY_WRITE));
		List<byte[]> chunks = new ArrayList<>();
		// The screen's own callback is kept and every write is passed on to it, so the recorder
		// sees each chunk while the rows still update.
		BluetoothGattCallback code = shadowOf(gatt).getGattCallback();
		shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
			@Override
			public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
				// Cloned so that later writes to the same characteristic cannot alter a chunk
				// already recorded.
				chunks.add(c.getValue().clone());
				code.onCharacteristicWrite(g, c, status);
			}
		});

		StringBuilder hex = new StringBuilder();
		// 45 bytes, 0x00 up to 0x2C, written as 90 hex digits.
		for (int i = 0; i < 45; i++) {
			hex.append(String.format("%02X", i));
		}
		actor.readWriteCharcteristic(SERVICE.toString(), id.toString(), "write", null, hex.toString(), "bytearray");
		// 45 = 20 + 20 + 5, so the value arrives as three writes in order.
		assertEquals(3, chunks.size());
		assertEquals(20, chunks.get(0).length);
		assertEquals(20, chunks.get(1).length);
		assertEquals(5, chunks.get(2).length);
		ByteArrayOutputStream sent = new ByteArrayOutputStream();
		for (byte[] chunk : chunks) {
			sent.write(chunk);
		}
		assertArrayEquals(BleTest.hex(hex.toString()), sent.toByteArray());
		// Although it was sent in pieces, the row shows the whole 45-byte value, not just the last
		// chunk.
		assertEquals("Hex: 0x" + hex, text(item(1), R.id.Service_expandlist_childview_txt_PropertiesReadhexValue));

		chunks.clear();
		// "twenty characters ok" is exactly 20 ASCII characters, the most one write carries, so
		// byte mode sends it in a single chunk.
		actor.readWriteCharcteristic(SERVICE.toString(), id.toString(), "write", null, "twenty characters ok", "byte");
		assertEquals(1, chunks.size());
		assertEquals("Value: twenty characters ok", text(item(1), R.id.Service_expandlist_childview_txt_PropertiesReadValue));
	}

	@Test
	public void readValuesAreDecodedByCharacteristic() throws Exception {
		connect(characteristic(uuid("2a19"), BluetoothGattCharacteristic.PROPERTY_READ, (byte) 85),
				characteristic(uuid("2a01"), BluetoothGattCharacteristic.PROPERTY_READ, (byte) 0x41, (byte) 0x03),
				characteristic(uuid("2a38"), BluetoothGattCharacteristic.PROPERTY_READ, (byte) 1));
		// Rows 1 to 3 hold the three characteristics in the order given to connect.
		for (int i = 1; i <= 3; i++) {
			item(i).findViewById(R.id.Service_expandlist_childview_img_read).performClick();
		}
		// 2a19 is the standard Battery Level, so its single byte 85 is shown as a percentage.
		assertEquals("Value: 85% battery level", text(item(1), R.id.Service_expandlist_childview_txt_PropertiesReadValue));
		assertEquals("Value: HEART RATE SENSOR: BELT", text(item(2), R.id.Service_expandlist_childview_txt_PropertiesReadValue));
		// 2a38 is the standard Body Sensor Location, where the value 1 means chest.
		assertEquals("Value: CHEST", text(item(3), R.id.Service_expandlist_childview_txt_PropertiesReadValue));
	}

	@Test
	public void csvExportNeedsReadingsAndReplacesAnOldFile() throws Exception {
		// Notify-only, so no reading exists yet when the graph dialog opens.
		connect(characteristic(uuid("2a37"), BluetoothGattCharacteristic.PROPERTY_NOTIFY));
		screen.adapter.showGraphDialog();
		Dialog chart = ShadowDialog.getLatestDialog();
		chart.findViewById(R.id.dialog_graph_btn_export).performClick();
		// With no readings, the export writes no file, starts no activity, and leaves the dialog
		// open.
		assertFalse(new File(screen.getExternalCacheDir(), "BLEScanner/001122334477_BPM_Data.csv").exists());
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertTrue(chart.isShowing());

		// Two writers use the same name; the second replaces the first one's file instead of
		// appending, and chartData ends each entry with a newline.
		BLEChartData first = new BLEChartData("AABBCCDDEEFF_RSSI_DATA");
		first.chartData("old");
		first.close();
		BLEChartData second = new BLEChartData("AABBCCDDEEFF_RSSI_DATA");
		second.chartData("new");
		second.close();
		assertEquals("new\n", new String(Files.readAllBytes(new File(second.getFilePath()).toPath())));
	}

	@Test
	public void graphPlotsAReadingOnTheChartOfItsActivityAndExportsIt() throws Exception {
		// A plain activity showing the graph layout provides the chart Graph draws on; it is
		// passed both as context and as the owner of that chart.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(R.layout.dialog_graph_view);
		LineChart chart = activity.findViewById(R.id.dialog_graph_chart);
		// The chart starts with empty LineData, so the count below reflects only the reading Graph
		// adds.
		chart.setData(new LineData());
		Graph graph = new Graph(activity, "Belt", MAC, activity);
		// The unit BPM becomes part of the file name, and the raw hex 48FF is written as the last
		// CSV field.
		graph.setGraphData("48FF", "BPM");
		assertEquals(1, chart.getData().getEntryCount());
		graph.exportToCSV();
		String csv = new String(Files.readAllBytes(new File(activity.getExternalCacheDir(), "BLEScanner/001122334477_BPM_Data.csv").toPath()));
		assertTrue(csv, csv.endsWith(",48FF\n"));
	}
}
