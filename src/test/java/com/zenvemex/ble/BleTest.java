package com.zenvemex.ble;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.zenvemex.ble.blescanner.HomeActivity;
import com.zenvemex.ble.common.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * Shared by the tests: the app started as a user starts it (permissions granted, Bluetooth on), and scan
 * results delivered through Robolectric's Bluetooth shadows, which stand in for the device.
 */
public final class BleTest {

	private BleTest() {
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	public static void bluetoothOn() {
		shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
				Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
	}

	public static ActivityController<HomeActivity> startHome() {
		forgetFileProviderRoots();
		// An earlier test's HomeActivity that was not destroyed still scans, and its rounds would write to the
		// database that this one opens (DBHelper keeps it in a static field).
		if (Utils.mainclass != null) Utils.mainclass.stopScanDevices();
		bluetoothOn();
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		idle();
		return controller;
	}

	/**
	 * androidx FileProvider keeps the roots of each authority in a static map, but each Robolectric test has new
	 * directories: without this, an export after the first one in a run shares nothing.
	 */
	private static void forgetFileProviderRoots() {
		try {
			Field cache = FileProvider.class.getDeclaredField("sCache");
			cache.setAccessible(true);
			((Map<?, ?>) cache.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** One advertisement from a device, to every running scan. */
	public static void advertise(String address, String name, int rssi, String recordHex) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice device = adapter.getRemoteDevice(address);
		if (name != null) {
			shadowOf(device).setName(name);
		}
		ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(hex(recordHex)), rssi, 0);
		for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
			callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
		}
		idle();
	}

	public static byte[] hex(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}
