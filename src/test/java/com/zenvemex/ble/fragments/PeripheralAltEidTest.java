/*
 * Covers AltBeacon and Eddystone-EID beacons on the Peripheral tab. It reuses
 * PeripheralBeaconTest's helpers to pick a type, open its editor for a result, fill and save it,
 * then read back the saved JSON and the list. Both types save and list as expected. Switching an
 * AltBeacon on throws IllegalArgumentException, while an EID's first switch shows the
 * build-failure toast; the EID starts advertising after one rotation period, when its frame is
 * computed again. computeEID is also checked directly, against a fixed key and time and against
 * the clock.
 */
package com.zenvemex.ble.fragments;

import static com.zenvemex.ble.fragments.PeripheralBeaconTest.UUID_TEXT;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.advertiser;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.close;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.files;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.fill;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.json;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.names;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.open;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.peripheralTab;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.pick;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.row;
import static com.zenvemex.ble.fragments.PeripheralBeaconTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import com.zenvemex.ble.BleTest;
import com.zenvemex.ble.blescanner.HomeActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.common.AdvUtils;
import com.zenvemex.ble.eddystone.AltBeaconActivity;
import com.zenvemex.ble.eddystone.EddystoneEIDTxActivity;
import com.zenvemex.ble.model.AdvDeviceModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * AltBeacon (J23) and Eddystone-EID (J27) beacons made on HomeActivity's Peripheral tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PeripheralAltEidTest {

	@Test
	public void altBeaconIsSavedAndListedButSwitchingItOnFailsOnItsBlankUuidKey() throws Exception {
		HomeActivity home = BleTest.startHome().get();
		peripheralTab(home);
		pick(home, R.string.strAltBeacon);
		// open checks 301 both as the request code and as the REQUEST_CODE extra.
		AltBeaconActivity editor = open(home, AltBeaconActivity.class, 301);
		fill(editor, R.id.altBeacon_et_deviceName, "Alt");
		fill(editor, R.id.altBeacon_et_uuid, UUID_TEXT);
		fill(editor, R.id.altBeacon_et_major, "258");
		fill(editor, R.id.altBeacon_et_minor, "772");
		// The manufacturer id is decimal and limited to 0 to 65535, like major and minor; the
		// reserved field is two hex digits.
		fill(editor, R.id.altBeacon_et_manufactId, "280");
		fill(editor, R.id.altBeacon_et_manufactReserved, "0a");
		editor.findViewById(R.id.altBeacon_txt_save).performClick();
		close(home, editor);

		assertEquals("[Alt.json]", Arrays.toString(files(home)));
		JSONObject json = json(home, "Alt.json");
		assertEquals(home.getString(R.string.strAltBeacon), json.getString("DeviceType"));
		assertEquals(UUID_TEXT, json.getString("AltUUID"));
		assertEquals("258", json.getString("AltMajor"));
		assertEquals("772", json.getString("AltMinor"));
		assertEquals("280", json.getString("AltManufactureId"));
		// The lower-case 0a entered above is saved upper-cased.
		assertEquals("0A", json.getString("AltManufactureReserved"));
		assertEquals(Arrays.asList("Alt"), names(home));

		// The list is read back from the file, where AdvUtils takes the UUID from a blank key: "".
		IllegalArgumentException failure = assertThrows(IllegalArgumentException.class,
				() -> row(home, "Alt").findViewById(R.id.img_switch).performClick());
		assertEquals("Invalid UUID string: ", failure.getMessage());
		// The exception is thrown before any advertise call, so the advertiser saw no request.
		assertEquals(0, advertiser().getAdvertisementRequestCount());
	}

	@Test
	public void altBeaconEditorChecksEachFieldAndAcceptsTheBounds() {
		HomeActivity home = BleTest.startHome().get();
		peripheralTab(home);
		pick(home, R.string.strAltBeacon);
		AltBeaconActivity editor = open(home, AltBeaconActivity.class, 301);
		fill(editor, R.id.altBeacon_et_deviceName, "Alt");
		fill(editor, R.id.altBeacon_et_uuid, "E2C56DB5DFFB48D2B060D0F5A71096E0");
		// Every field is out of range or malformed: a UUID without dashes, 65536 above the 16-bit
		// maximum, -1 below zero, and G1 not hex.
		fill(editor, R.id.altBeacon_et_major, "65536");
		fill(editor, R.id.altBeacon_et_minor, "-1");
		fill(editor, R.id.altBeacon_et_manufactId, "65536");
		fill(editor, R.id.altBeacon_et_manufactReserved, "G1");
		editor.findViewById(R.id.altBeacon_txt_save).performClick();
		// One save reports all five problems, so each message is looked for among all shown
		// toasts, not only the latest.
		for (int message : new int[]{R.string.strPlease_provide_valid_UUID, R.string.strMajorbetween0_65535,
				R.string.strMinorbetween0_65535, R.string.strManufactIdbetween0_65535,
				R.string.strManufactReservedTwoHexChar}) {
			assertTrue(editor.getString(message), ShadowToast.showedToast(editor.getString(message)));
		}
		// Three hex digits are refused too: the reserved field needs exactly two.
		fill(editor, R.id.altBeacon_et_manufactReserved, "0AB");
		editor.findViewById(R.id.altBeacon_txt_save).performClick();
		assertEquals(editor.getString(R.string.strManufactReservedTwoHexChar), ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());

		// The accepted bounds: a lower-case dashed UUID, 65535 for major and manufacturer id, 0
		// for minor, and lower-case ff; with every field valid the editor finishes.
		fill(editor, R.id.altBeacon_et_uuid, UUID_TEXT.toLowerCase());
		fill(editor, R.id.altBeacon_et_major, "65535");
		fill(editor, R.id.altBeacon_et_minor, "0");
		fill(editor, R.id.altBeacon_et_manufactId, "65535");
		fill(editor, R.id.altBeacon_et_manufactReserved, "ff");
		editor.findViewById(R.id.altBeacon_txt_save).performClick();
		assertTrue(editor.isFinishing());
	}

	@Test
	public void eidIsComputedSavedListedAndAdvertisedFromItsFirstRotation() throws Exception {
		HomeActivity home = BleTest.startHome().get();
		peripheralTab(home);
		pick(home, R.string.strEddystoneEID);
		EddystoneEIDTxActivity editor = open(home, EddystoneEIDTxActivity.class, 303);
		// Before a period is chosen, the counter field shows 8.
		assertEquals("8", text(editor, R.id.eddy_eid_et_Counter));
		fill(editor, R.id.eddy_eid_et_deviceName, "Eid");
		fill(editor, R.id.eddy_eid_et_IdentifyKey, "0102030405060708090A0B0C0D0E0F10");
		fill(editor, R.id.eddy_eid_et_CounterOffset, "5");
		((Spinner) editor.findViewById(R.id.eddy_eid_sp_Time)).setSelection(4);
		BleTest.idle();
		// Spinner position 4 shows 16, the period the save and the rotation below use.
		assertEquals("16", text(editor, R.id.eddy_eid_et_Counter));
		// Saving also computes the EID and writes it into its own field, which is read on the next
		// line.
		editor.findViewById(R.id.eddy_eid_txt_save).performClick();
		String eid = text(editor, R.id.eddy_eid_et_Eid);
		// Sixteen upper-case hex digits, i.e. 8 bytes.
		assertTrue(eid, eid.matches("[0-9A-F]{16}"));
		close(home, editor);

		assertEquals("[Eid.json]", Arrays.toString(files(home)));
		JSONObject json = json(home, "Eid.json");
		assertEquals(home.getString(R.string.strEddystoneEID), json.getString("DeviceType"));
		assertEquals("0102030405060708090A0B0C0D0E0F10", json.getString("identifyKey"));
		assertEquals("5", json.getString("offset"));
		assertEquals(eid, json.getString("EID"));
		// The period is saved in three forms: display text, seconds, and spinner position.
		assertEquals("16s", json.getString("strCounter"));
		assertEquals(16, json.getInt("Counter"));
		assertEquals(4, json.getInt("CounterPos"));
		assertEquals(Arrays.asList("Eid"), names(home));

		PeripheralBeaconTest.tapSwitch(home, "Eid");
		// The saved EID reads back under a blank key in AdvUtils, so it comes back empty: building
		// the frame fails with the code's own toast and nothing is advertised.
		assertTrue(ShadowToast.showedToast(home.getString(R.string.eddystone_fail_to_build_servicedata)));
		assertEquals(0, advertiser().getAdvertisementRequestCount());
		// At the end of the 16 s period the EID is computed again and advertised.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
		// idleFor moves Robolectric's main-looper clock 16 s ahead, so the rotation runs without
		// real waiting. Frame type 0x30 is Eddystone-EID, and the EID's 16 hex digits come after
		// the next byte.
		String frame = PeripheralBeaconTest.serviceData();
		assertTrue(frame, frame.matches("3001[0-9A-F]{16}00000000") && !frame.startsWith("30010000000000000000"));
	}

	/** Eddystone-EID: a temporary key from the identity key and the time's top 16 bits, then the EID from the rotation period. */
	@Test
	public void eidIsComputedFromTheIdentityKeyAndTheTime() throws Exception {
		// computeEID takes the key bytes, a time in seconds as an int, and a rotation value; the
		// first 16 hex digits of its result are the EID.
		byte[] key = AdvUtils.toByteArray("0102030405060708090A0B0C0D0E0F10");
		// A fixed key, time and rotation must always give the same EID.
		assertEquals("794FEF0168652E05", AdvUtils.bytesToHex(AdvUtils.computeEID(key, 0x12345678, (byte) 5)).substring(0, 16));

		AdvDeviceModel model = new AdvDeviceModel();
		model.setIdentifyKey("0102030405060708090A0B0C0D0E0F10");
		// getEddyEid reads the clock itself, so the expected EID is computed for the second before
		// and the second after, which covers a call that crosses a second boundary. A model with
		// no rotation set matches rotation 5.
		long before = System.currentTimeMillis() / 1000;
		String eid = AdvUtils.getEddyEid(model);
		long after = System.currentTimeMillis() / 1000;
		assertTrue(eid, eid.equals(AdvUtils.bytesToHex(AdvUtils.computeEID(key, (int) before, (byte) 5)).substring(0, 16))
				|| eid.equals(AdvUtils.bytesToHex(AdvUtils.computeEID(key, (int) after, (byte) 5)).substring(0, 16)));
	}

	@Test
	public void eidEditorRefusesAnIdentityKeyThatIsNot32HexDigits() {
		HomeActivity home = BleTest.startHome().get();
		peripheralTab(home);
		pick(home, R.string.strEddystoneEID);
		EddystoneEIDTxActivity editor = open(home, EddystoneEIDTxActivity.class, 303);
		fill(editor, R.id.eddy_eid_et_deviceName, "Eid");
		// One key is 30 hex digits, two short; the other has 32 characters but starts with G.
		for (String key : new String[]{"00112233445566778899AABBCCDDEE", "G0112233445566778899AABBCCDDEEFF"}) {
			// Reset so each pass sees its own toast, not the one left by the previous key.
			ShadowToast.reset();
			fill(editor, R.id.eddy_eid_et_IdentifyKey, key);
			editor.findViewById(R.id.eddy_eid_txt_save).performClick();
			assertEquals(key, editor.getString(R.string.strInvalidIdentifyKey), ShadowToast.getTextOfLatestToast());
		}
		assertFalse(editor.isFinishing());
	}
}
