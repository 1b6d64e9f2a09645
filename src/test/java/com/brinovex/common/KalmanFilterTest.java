/*
 * Checks that KalmanFilter returns its first reading unchanged, settles within 0.5 of a steady -60
 * after 30 readings, keeps one -95 spike between -60 and -70, and settles back within 15 readings.
 */
package com.brinovex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KalmanFilterTest {

	@Test
	public void convergesOnASteadyRssiAndDampsASpike() {
		KalmanFilter filter = new KalmanFilter();
		assertEquals(-80, filter.applyFilter(-80), 0.0);
		double estimate = 0;
		for (int i = 0; i < 30; i++) estimate = filter.applyFilter(-60);
		assertEquals(-60, estimate, 0.5);

		double spiked = filter.applyFilter(-95);
		assertTrue("spike passed through: " + spiked, spiked < -60 && spiked > -70);
		for (int i = 0; i < 15; i++) estimate = filter.applyFilter(-60);
		assertEquals(-60, estimate, 0.5);
	}
}
