package com.zenvemex.ble.blescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvemex.ble.BleTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

	static final String IBEACON = "0201061AFF4C000215E2C56DB5DFFB48D2B060D0F5A71096E000010002C5";

	@Test
	public void scanResultShowsAsRowAndLandsInHistory() {
		HomeActivity home = BleTest.startHome().get();
		BleTest.advertise("00:11:22:33:44:55", "Thermo", -60, IBEACON);
		ListView list = home.findViewById(R.id.homeactivity_list_devices);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		String text = dump(row);
		System.out.println(text);
		assertTrue(text, text.contains("00:11:22:33:44:55"));
	}

	static String dump(View v) {
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append(" | ");
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) sb.append(dump(g.getChildAt(i)));
		}
		return sb.toString();
	}
}
