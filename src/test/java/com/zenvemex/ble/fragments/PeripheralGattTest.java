/*
 * Drives HomeActivity's Peripheral tab through its editors and profile picker under Robolectric,
 * then checks three things in turn: the JSON file each peripheral is saved to, the advertising
 * data sent when its switch is tapped, and the GATT server built from the saved tree. Tab, picker,
 * editor and switch steps come from static helpers of PeripheralBeaconTest, and addProfile names a
 * ready-made profile in its dialog. GATT requests are played into the server through the callback
 * held by Robolectric's ShadowBluetoothGattServer, and replies are read back from its recorded
 * responses. Each test must switch the peripheral on before it touches the server.
 */
package com.zenvemex.ble.fragments;

import static com.zenvemex.ble.fragments.PeripheralBeaconTest.advertiser;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.close;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.files;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.fill;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.json;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.names;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.open;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.peripheralTab;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.pick;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.tapSwitch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.AdvertiseData;
import android.os.ParcelUuid;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zenvemex.ble.BleTest;
import com.zenvemex.ble.blescanner.AdvAddCharacteristicActivity;
import com.zenvemex.ble.blescanner.AdvAddDeviceActivity;
import com.zenvemex.ble.blescanner.AdvAddServiceActivity;
import com.zenvemex.ble.blescanner.HomeActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.common.AdvUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothGattServer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * GATT peripherals made on HomeActivity's Peripheral tab: a custom one built through the device,
 * service and characteristic editors, and a ready-made profile; switched on, each advertises and
 * serves its tree through the GATT server.
 */
@RunWith(RobolectricTestRunner.class)
public class PeripheralGattTest {

	/**
	 * Both UUIDs sit on the Bluetooth base UUID and differ only in their 16-bit part: fff0 for the
	 * service and fff1 for its characteristic.
	 */
	static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
	static final UUID CHAR = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
	/**
	 * The standard Heart Rate service and its Heart Rate Control Point characteristic, used to
	 * find the ready-made profile's tree on the server.
	 */
	static final UUID HEART_RATE = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
	static final UUID HR_CONTROL_POINT = UUID.fromString("00002a39-0000-1000-8000-00805f9b34fb");

	@Test
	public void customPeripheralIsSavedAndItsGattServerAnswersAReadWithTheStoredValue() throws Exception {
		HomeActivity home = BleTest.startHome().get();
		peripheralTab(home);
		pick(home, R.string.strBle);
		AdvAddDeviceActivity device = open(home, AdvAddDeviceActivity.class, 220);
		fill(device, R.id.devicenameedittext, "Lamp");
		// The strDeviceSet toast checked next is the only sign here that the device name was
		// accepted.
		device.findViewById(R.id.saveDevice).performClick();
		assertEquals(device.getString(R.string.strDeviceSet), ShadowToast.getTextOfLatestToast());

		device.findViewById(R.id.addservicetxt).performClick();
		AdvAddServiceActivity service = open(device, AdvAddServiceActivity.class, 100);
		fill(service, R.id.serviceNameeditText, "Light");
		// The UUID is typed in upper case, but the saved ServiceUUID is expected in lower case, so
		// 0000FFF0-… must be stored as 0000fff0-….
		fill(service, R.id.serviceUUIDedittext, SERVICE.toString().toUpperCase());
		service.findViewById(R.id.saveService).performClick();

		service.findViewById(R.id.addCharacteristictxt).performClick();
		AdvAddCharacteristicActivity characteristic = open(service, AdvAddCharacteristicActivity.class, 110);
		fill(characteristic, R.id.charNameedittext1, "Power");
		fill(characteristic, R.id.charUUIDedittext, CHAR.toString());
		((CheckBox) characteristic.findViewById(R.id.ReadCheckBox)).setChecked(true);
		((CheckBox) characteristic.findViewById(R.id.WriteCheckBox)).setChecked(true);
		// The value field keeps the text as given: "on" is stored verbatim and later comes back as
		// the two bytes of a read response.
		fill(characteristic, R.id.charhexvalueedittext, "on");
		characteristic.findViewById(R.id.saveCharacteristic).performClick();
		close(service, characteristic);

		// The back taps unwind the service editor and then the device editor, so the file is
		// checked only after home is current again.
		service.findViewById(R.id.backfromeSerImageView).performClick();
		close(device, service);
		device.findViewById(R.id.backFromdeviceImageView).performClick();
		close(home, device);

		// Exactly one file is expected, named from the device name plus .json.
		assertEquals("[Lamp.json]", Arrays.toString(files(home)));
		JSONObject saved = json(home, "Lamp.json");
		JSONObject savedService = saved.getJSONArray("Services").getJSONObject(0);
		assertEquals(SERVICE.toString(), savedService.getString("ServiceUUID"));
		JSONObject savedChar = savedService.getJSONArray("Characteristics").getJSONObject(0);
		// Properties are stored as a comma-joined list with a trailing comma, one entry per ticked
		// box, in Read, Write order.
		assertEquals("Read,Write,", savedChar.getString("Properties"));
		assertEquals("on", savedChar.getString("CharacteristicValue"));
		assertEquals(Arrays.asList("Lamp"), names(home));

		// Tapping the row's switch starts advertising with the one service UUID and the device
		// name included, and the adapter is renamed to Lamp so that is the name sent out.
		tapSwitch(home, "Lamp");
		AdvertiseData data = advertiser().getLastAdvertisingData();
		assertEquals(Arrays.asList(new ParcelUuid(SERVICE)), data.getServiceUuids());
		assertTrue(data.getIncludeDeviceName());
		assertEquals("Lamp", BluetoothAdapter.getDefaultAdapter().getName());

		BluetoothGattServer server = AdvUtils.getAdvertise().ble.getGattServer();
		BluetoothGattCharacteristic power = server.getService(SERVICE).getCharacteristic(CHAR);
		// The two ticks map to GATT property bits: PROPERTY_READ 0x02 | PROPERTY_WRITE 0x08 =
		// 0x0A.
		assertEquals(BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
				power.getProperties());
		// Request id 1 at offset 0. The app's reply is the last response the shadow recorded, and
		// its bytes must spell the stored value.
		shadowOf(server).getGattServerCallback().onCharacteristicReadRequest(central(), 1, 0, power);
		assertEquals("on", new String(last(shadowOf(server).getResponses())));
	}

	@Test
	public void heartRateProfileIsSavedAndAdvertisesItsService() {
		HomeActivity home = BleTest.startHome().get();
		peripheralTab(home);
		addProfile(home, R.string.strHeartRate, "Pulse");
		assertEquals("[Pulse.json]", Arrays.toString(files(home)));

		tapSwitch(home, "Pulse");
		assertEquals(home.getString(R.string.start_advertise_msg), ShadowToast.getTextOfLatestToast());
		// The heart rate profile advertises only HEART_RATE and, as asserted, serves three
		// characteristics under it.
		assertEquals(Arrays.asList(new ParcelUuid(HEART_RATE)), advertiser().getLastAdvertisingData().getServiceUuids());
		BluetoothGattService hr = AdvUtils.getAdvertise().ble.getGattServer().getService(HEART_RATE);
		assertEquals(3, hr.getCharacteristics().size());

		// a second profile under the same name is refused
		addProfile(home, R.string.strHeartRate, "pulse");
		// The rejected name differs only in case, so the duplicate check is expected to ignore
		// case, and the list still holds just Pulse.
		assertEquals(home.getString(R.string.addDevice_device_name_exist), ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Pulse"), names(home));
	}

	/** The stack takes one service at a time and reports each in onServiceAdded; only then is the next handed over. */
	@Test
	public void aProfileWithSeveralServicesHandsTheServerOneAtATime() {
		HomeActivity home = BleTest.startHome().get();
		peripheralTab(home);
		addProfile(home, R.string.strProximity, "Near");
		tapSwitch(home, "Near");
		BluetoothGattServer server = AdvUtils.getAdvertise().ble.getGattServer();
		String[] services = {"1803", "1802", "1804"};
		// Each round checks that the server holds i + 1 services, then reports the newest one as
		// added. For example, only 1803 is present before the first callback and 1802 appears
		// after it, so 1803, 1802, 1804 is the order the app hands them over.
		for (int i = 0; i < services.length; i++) {
			assertEquals(i + 1, server.getServices().size());
			// Expands the 16-bit id into the base UUID: 1803 gives
			// 00001803-0000-1000-8000-00805f9b34fb.
			BluetoothGattService added = server.getService(UUID.fromString("0000" + services[i] + "-0000-1000-8000-00805f9b34fb"));
			shadowOf(server).getGattServerCallback().onServiceAdded(BluetoothGatt.GATT_SUCCESS, added);
		}
		assertEquals(3, server.getServices().size());
	}

	@Test
	public void aValueWrittenByACentralBecomesTheStoredValue() {
		HomeActivity home = BleTest.startHome().get();
		peripheralTab(home);
		addProfile(home, R.string.strHeartRate, "Pulse");
		tapSwitch(home, "Pulse");

		BluetoothGattServer server = AdvUtils.getAdvertise().ble.getGattServer();
		ShadowBluetoothGattServer shadow = shadowOf(server);
		BluetoothGattCharacteristic point = server.getService(HEART_RATE).getCharacteristic(HR_CONTROL_POINT);
		// Arguments follow onCharacteristicWriteRequest: request id 7, not a prepared write,
		// response needed, offset 0, and the bytes of "72".
		shadow.notifyOnCharacteristicWriteRequest(central(), 7, point, false, true, 0, "72".getBytes());

		// The write must land in the fragment's static model at first device, first service,
		// second characteristic, which the test expects to be the control point.
		assertEquals("72", PeripheralFragment.dvcList.get(0).getServiceList().get(0).getCharList().get(1).getCharValue());
		// A later read returns the new value, so reads see values written after the server
		// started.
		shadow.getGattServerCallback().onCharacteristicReadRequest(central(), 8, 0, point);
		assertEquals("72", new String(last(shadow.getResponses())));
	}

	/** A ready-made profile from the type picker, named in its dialog. */
	static void addProfile(HomeActivity home, int type, String name) {
		pick(home, type);
		// The newest dialog is expected to be the one the picker just opened, and its content view
		// is the name field.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs pending main-looper work so the save started by the positive button finishes before
		// the caller checks files or names.
		BleTest.idle();
	}

	/**
	 * Builds the remote device passed as the requester in each simulated GATT request, from one
	 * fixed address.
	 */
	static BluetoothDevice central() {
		return BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
	}

	/**
	 * Returns the newest recorded response. The list must not be empty, or get(-1) throws
	 * IndexOutOfBoundsException.
	 */
	static byte[] last(List<byte[]> responses) {
		return responses.get(responses.size() - 1);
	}
}
