/*
 * Builds a bare activity that owns a MainClass scanner, starts a continuous scan with given
 * filters, feeds raw advertisement bytes through BleTest.advertise and checks the ScanDataModel
 * each address yields. Listener gathers the models without duplicates, scan empties the list after
 * starting so only later packets count, and model finds one by address. The tests cover each
 * decoded record kind, where the AltBeacon code is recognised, and records that decode to nothing.
 */
package com.brinovex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brinovex.model.Beacon;
import com.brinovex.model.ScanDataModel;
import com.zenvemex.ble.BleTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records go through ScanDevices' own decoding to the models its ScanInterface receives. The
 * Eddystone frames are laid out as CommonAdvertiser builds them: the FEAA service UUID listed,
 * then its service data (frame type, TX power, payload).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanDecodingTest {

	/** Takes the scan events as HomeActivity does; keeps each model once (the RSSI timer resends them). */
	public static class Listener extends Activity implements ScanInterface {
		/**
		 * A copy-on-write list and the synchronized add keep the contains-then-add pair whole and
		 * let model() iterate even if events come from another thread.
		 */
		final List<ScanDataModel> models = new CopyOnWriteArrayList<>();
		/**
		 * Built with this activity as its ScanInterface, so every device the scanner reports comes
		 * back through getScanDeviceModel.
		 */
		final MainClass scanner = new MainClass(this);

		public void scanningStart() {
		}

		public void scanningStop() {
		}

		public void scanningStopToast() {
		}

		public synchronized void getScanDeviceModel(ScanDataModel model) {
			// contains goes by ScanDataModel's equals, so a model resent by the RSSI timer is kept
			// once.
			if (!models.contains(model)) models.add(model);
		}

		/**
		 * Permissions and the enabled adapter are set up before the activity, and with it the
		 * scanner, is created.
		 */
		static Listener start() {
			BleTest.bluetoothOn();
			return Robolectric.buildActivity(Listener.class).setup().get();
		}

		/** A continuous scan with these filters, on an empty list. */
		void scan(String name, String address, int rssi, String iBeaconUUID, boolean iBeaconFilter) {
			scanner.scanDevices(true, 10, name, address, rssi, "", iBeaconUUID, iBeaconFilter);
			// Cleared after scanDevices returns, so anything reported while the scan starts is not
			// counted.
			models.clear();
		}

		ScanDataModel model(String address) {
			// Compares the exact address string, so tests look up the same upper-case form they
			// advertised.
			for (ScanDataModel m : models) if (m.getDeviceMacaddress().equals(address)) return m;
			return null;
		}
	}

	static final String EDDY = "0201060303AAFE";
	static final String IBEACON = "0201061AFF4C000215FDA50693A4E24FB1AFCFC6EB0764782501020304C5";

	private Listener listener;

	@After
	public void stop() {
		// BleTest.advertise reaches every registered scan callback, so the scan is stopped here to
		// keep it from taking packets in later tests.
		if (listener != null) listener.scanner.stopScanDevices();
	}

	@Test
	public void eachRecordKindReachesTheListenerDecoded() {
		listener = Listener.start();
		// Empty name and address, -1 for RSSI and no iBeacon filter: the settings used throughout
		// wherever nothing should be filtered out.
		listener.scan("", "", -1, "", false);
		BleTest.advertise("00:00:00:00:00:01", "Tag", -60, IBEACON);
		// A null name leaves the shadow device unnamed; only the decoded frame is checked for this
		// one.
		BleTest.advertise("00:00:00:00:00:02", null, -61, EDDY + "1516AAFE0001" + "00112233445566778899" + "A1A2A3A4A5A6");
		// "http://www.example.com/": scheme 0x00, the text before the first dot, suffix ".com/" = 0x00
		BleTest.advertise("00:00:00:00:00:03", null, -62, EDDY + "0E16AAFE100100" + "6578616D706C65" + "00");
		// 3300 mV, 25.5 C as 8.8, 1000 packets, 72000 tenths of a second up
		BleTest.advertise("00:00:00:00:00:04", null, -63, EDDY + "1116AAFE2000" + "0CE4" + "1980" + "000003E8" + "00011940");
		// The EID asserted below is the eight bytes after the frame type and TX power; the
		// trailing zero bytes are not part of it.
		BleTest.advertise("00:00:00:00:00:05", null, -64, EDDY + "1116AAFE3001" + "0102030405060708" + "00000000");
		BleTest.advertise("00:00:00:00:00:06", "Pulse", -65, "02010603030D18");
		// Six distinct addresses give six models, so no record kind was dropped on the way.
		assertEquals(6, listener.models.size());

		Beacon ibeacon = listener.model("00:00:00:00:00:01").getBeacon();
		// The device type is read from the model, the decoded fields from its Beacon.
		assertEquals(DeviceType.iBeacon, listener.model("00:00:00:00:00:01").getDeviceType());
		assertTrue(ibeacon.isIbeacon());
		// The UUID comes back upper-case with dashes in 8-4-4-4-12 groups, in the byte order of
		// the record.
		assertEquals("FDA50693-A4E2-4FB1-AFCF-C6EB07647825", ibeacon.getBeaconUUID());
		assertEquals(258, ibeacon.getBeaconMajor());
		assertEquals(772, ibeacon.getBeaconMinor());

		ScanDataModel uidModel = listener.model("00:00:00:00:00:02");
		assertEquals(DeviceType.Eddystone, uidModel.getDeviceType());
		assertTrue(uidModel.isEddystone());
		Beacon uid = uidModel.getBeacon();
		assertTrue(uid.isUidBeacon());
		assertEquals("00112233445566778899", uid.getNameSpaceid());
		assertEquals("A1A2A3A4A5A6", uid.getInstanceId());
		// As the class comment lays the frame out, TX power is the byte after the frame type, and
		// it is reported as that raw value, 1.
		assertEquals(1, uid.getTx_power());

		Beacon url = listener.model("00:00:00:00:00:03").getBeacon();
		assertTrue(url.isUriBeacon());
		// The URL is rebuilt by expanding the scheme byte and the suffix byte named in the comment
		// above the record.
		assertEquals("http://www.example.com/", url.getUri());

		Beacon tlm = listener.model("00:00:00:00:00:04").getBeacon();
		assertTrue(tlm.isIdTlmBeacon());
		// TLM fields come back as strings: the version, millivolts as a whole number, the 8.8
		// temperature as 25.5, and uptime as 72000 tenths divided by 10, giving 7200.0.
		assertEquals("0", tlm.getVersion());
		assertEquals("3300", tlm.getVoltage());
		assertEquals("25.5", tlm.getBeaconeTemprature());
		assertEquals("1000", tlm.getAdPackets());
		assertEquals("7200.0", tlm.getUpTimeString());

		Beacon eid = listener.model("00:00:00:00:00:05").getBeacon();
		assertTrue(eid.isEidBeacon());
		assertEquals("0102030405060708", eid.getEncryptedEid());

		ScanDataModel pulse = listener.model("00:00:00:00:00:06");
		assertEquals(DeviceType.heartRate, pulse.getDeviceType());
		assertEquals("Pulse", pulse.getDeviceName());
		// Typed heartRate yet carrying no Beacon: types that are not beacons come through the same
		// path without one.
		assertNull(pulse.getBeacon());
	}

	@Test
	public void theAltBeaconCodeCountsOnlyRightAfterTheManufacturerId() {
		listener = Listener.start();
		listener.scan("", "", -1, "", false);
		// Here the AltBeacon code sits right after the manufacturer ID, so the device is typed
		// altBeacon.
		BleTest.advertise("00:00:00:00:00:07", null, -60, "0201061BFF1801BEAC" + "00112233445566778899AABBCCDDEEFF00010002" + "C500");
		// The same code appears inside this iBeacon's UUID; the device must still be typed iBeacon
		// with the UUID intact, so the match is tied to its position and not found anywhere in the
		// record.
		BleTest.advertise("00:00:00:00:00:08", null, -60, "0201061AFF4C000215FDA50693A4E2BEACAFCFC6EB0764782501020304C5");
		assertEquals(DeviceType.altBeacon, listener.model("00:00:00:00:00:07").getDeviceType());
		ScanDataModel ibeacon = listener.model("00:00:00:00:00:08");
		assertEquals(DeviceType.iBeacon, ibeacon.getDeviceType());
		assertEquals("FDA50693-A4E2-BEAC-AFCF-C6EB07647825", ibeacon.getBeacon().getBeaconUUID());
	}

	@Test
	public void recordsThatParseAsNothingStillArriveWithoutABeacon() {
		listener = Listener.start();
		listener.scan("", "", -1, "", false);
		// a name only; an Eddystone with an unknown frame type; an iBeacon cut short after its prefix
		BleTest.advertise("00:00:00:00:00:07", null, -70, "020106050954657374");
		BleTest.advertise("00:00:00:00:00:08", null, -70, EDDY + "0516AAFE5001");
		BleTest.advertise("00:00:00:00:00:09", null, -70, "0201061AFF4C000215FDA50693");
		// All three still reach the listener: records that decode to nothing are reported, not
		// dropped.
		assertEquals(3, listener.models.size());

		ScanDataModel plain = listener.model("00:00:00:00:00:07");
		assertEquals(DeviceType.customBLE, plain.getDeviceType());
		// The record carries a name, yet the model reports "N/A", so the name is taken from the
		// BluetoothDevice, which has none here.
		assertEquals("N/A", plain.getDeviceName());
		assertNull(plain.getBeacon());
		assertEquals(DeviceType.Eddystone, listener.model("00:00:00:00:00:08").getDeviceType());
		// An unknown frame type keeps the Eddystone type but builds no Beacon.
		assertNull(listener.model("00:00:00:00:00:08").getBeacon());
		// An iBeacon cut short is not typed iBeacon; it falls back to customBLE like the plain
		// record.
		assertEquals(DeviceType.customBLE, listener.model("00:00:00:00:00:09").getDeviceType());
		assertNull(listener.model("00:00:00:00:00:09").getBeacon());
	}
}
