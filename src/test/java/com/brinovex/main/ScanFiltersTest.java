/*
 * Runs the listener from ScanDecodingTest with one filter set at a time, advertises devices that
 * should and should not match, and checks which reach it. Calling scan again restarts with new
 * filters on an empty list, so one test can check two filter sets in turn. Each test stops the
 * scanner afterwards, so later advertisements do not reach it.
 */
package com.brinovex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zenvemex.ble.BleTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The filters MainClass hands to ScanDevices decide which devices reach the ScanInterface.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanFiltersTest {

	/**
	 * Used wherever the record content should not matter, so only the filters decide which devices
	 * pass.
	 */
	static final String PLAIN = "020106";
	static final String IBEACON = ScanDecodingTest.IBEACON;
	/**
	 * An iBeacon whose UUID differs from the one the iBeacon test filters on.
	 */
	static final String OTHER_IBEACON = "0201061AFF4C000215E2C56DB5DFFB48D2B060D0F5A71096E000010002C5";

	private ScanDecodingTest.Listener listener;

	@After
	public void stop() {
		if (listener != null) listener.scanner.stopScanDevices();
	}

	@Test
	public void nameAndAddressFiltersMatchPartsIgnoringCase() {
		listener = ScanDecodingTest.Listener.start();
		// Both filters must match: 02 fails the address, 03 has no name and 04's name lacks
		// "thermo", so only 01 passes, with "thermo" matching "Thermometer" regardless of case.
		listener.scan("thermo", "aa:bb", -1, "", false);
		BleTest.advertise("AA:BB:00:00:00:01", "Thermometer-1", -60, PLAIN);
		BleTest.advertise("CC:DD:00:00:00:02", "Thermometer-2", -60, PLAIN);
		BleTest.advertise("AA:BB:00:00:00:03", null, -60, PLAIN);
		BleTest.advertise("AA:BB:00:00:00:04", "Scale", -60, PLAIN);
		assertEquals(1, listener.models.size());
		assertNotNull(listener.model("AA:BB:00:00:00:01"));

		// the address filter alone
		listener.scan("", "00:02", -1, "", false);
		// Device 01 passed before but is dropped now, as its address does not contain 00:02.
		BleTest.advertise("CC:DD:00:00:00:02", null, -60, PLAIN);
		BleTest.advertise("AA:BB:00:00:00:01", "Thermometer-1", -60, PLAIN);
		assertEquals(1, listener.models.size());
		assertNotNull(listener.model("CC:DD:00:00:00:02"));
	}

	@Test
	public void rssiFilterDropsWeakPacketsUntilOneIsStrongEnough() {
		listener = ScanDecodingTest.Listener.start();
		// The limit is given as a positive 70: a packet at -70 passes and one at -85 is dropped,
		// so it acts as an inclusive floor of -70.
		listener.scan("", "", 70, "", false);
		BleTest.advertise("00:00:00:00:00:01", null, -70, PLAIN);
		BleTest.advertise("00:00:00:00:00:02", null, -85, PLAIN);
		assertEquals(1, listener.models.size());
		assertNull(listener.model("00:00:00:00:00:02"));
		// a dropped device is not remembered: its next, stronger packet is taken
		BleTest.advertise("00:00:00:00:00:02", null, -50, PLAIN);
		assertEquals(-50, listener.model("00:00:00:00:00:02").getDeviceRssi());
	}

	@Test
	public void iBeaconFilterKeepsOnlyIBeaconsOfTheGivenUuid() {
		listener = ScanDecodingTest.Listener.start();
		// Given in lower case, the UUID still matches the upper-case UUID decoded from IBEACON.
		listener.scan("", "", -1, "fda50693-a4e2-4fb1-afcf-c6eb07647825", true);
		BleTest.advertise("00:00:00:00:00:01", null, -60, IBEACON);
		BleTest.advertise("00:00:00:00:00:02", null, -60, OTHER_IBEACON);
		BleTest.advertise("00:00:00:00:00:03", null, -60, PLAIN);
		assertEquals(1, listener.models.size());
		assertNotNull(listener.model("00:00:00:00:00:01"));

		// without a UUID every iBeacon passes, and still nothing else
		listener.scan("", "", -1, "", true);
		BleTest.advertise("00:00:00:00:00:02", null, -60, OTHER_IBEACON);
		BleTest.advertise("00:00:00:00:00:03", null, -60, PLAIN);
		// PLAIN is still dropped, so the iBeacon flag alone keeps out every device that is not an
		// iBeacon.
		assertEquals(1, listener.models.size());
		assertNotNull(listener.model("00:00:00:00:00:02"));
	}
}
