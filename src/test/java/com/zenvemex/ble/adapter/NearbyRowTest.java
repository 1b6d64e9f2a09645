/*
 * Drives one Nearby row of HomeActivity under Robolectric. Each test starts the home screen
 * through BleTest and injects a single advertisement for a fixed MAC. It then clicks the row's
 * views to check alias editing, the favourite toggle, the raw-data dialog and its clipboard copy,
 * the Eddystone open-URL link, and the RSSI chart's CSV export. The row and click helpers set the
 * order every test keeps: the row must be laid out before any click, and each click is followed by
 * BleTest.idle so that dialogs and toasts exist before they are read. Results are checked on
 * screen and also through the app's DBHelper and the system clipboard.
 */
package com.zenvemex.ble.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.zenvemex.ble.BleTest;
import com.zenvemex.ble.blescanner.BleScannerApplication;
import com.zenvemex.ble.blescanner.HomeActivity;
import com.zenvemex.ble.blescanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The jobs a Nearby row offers (J04-J08), from the app's start and one advertisement. */
@RunWith(RobolectricTestRunner.class)
public class NearbyRowTest {

	/**
	 * Fixed address shared by every test; the database lookups key on it, and the exported CSV
	 * name is built from it with the colons removed.
	 */
	static final String MAC = "00:11:22:33:44:55";
	/** Flags, then the short name "Thermo". */
	static final String PLAIN = "0201060708546865726D6F";
	/** Eddystone-URL frame for https://example.com */
	static final String EDDYSTONE_URL = "0201060303AAFE0E16AAFE10EE036578616D706C6507";

	/**
	 * Assigned by row on each call; tests read strings, toasts and started intents through it, so
	 * row must run before them.
	 */
	HomeActivity home;

	/** From the app's start, one advertisement shows as the first Nearby row. */
	View row(String record) {
		home = BleTest.startHome().get();
		BleTest.advertise(MAC, "Thermo", -60, record);
		// Only one advertisement is injected, so its row is the list's first child; getChildAt
		// returns null if the ListView has not laid it out, and the assertion reports that.
		ListView list = home.findViewById(R.id.homeactivity_list_devices);
		View row = list.getChildAt(0);
		assertNotNull("row laid out", row);
		return row;
	}

	/**
	 * Clicks the view with this id under root, runs the main looper, and returns the most recently
	 * shown dialog, so the result means something only after clicks that open one.
	 */
	static Dialog click(View root, int id) {
		root.findViewById(id).performClick();
		BleTest.idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void aliasIsSavedAndShownAndEmptyAliasRefused() {
		View row = row(PLAIN);
		Dialog dialog = click(row, R.id.ScanActivity_list_item_deviceName);
		((EditText) dialog.findViewById(R.id.dialog_logicalname_edt_value)).setText("Kitchen");
		// OK is clicked through the dialog's own decor view, since the dialog's views are not part
		// of the row's hierarchy.
		click(dialog.getWindow().getDecorView(), R.id.dialog_logicalname_txt_ok);
		TextView alias = row.findViewById(R.id.ScanActivity_list_item_txt_logicalname);
		assertEquals("Alias: Kitchen", alias.getText().toString());
		assertEquals("Kitchen", db().getDeviceLogicalName(MAC));

		dialog = click(row, R.id.ScanActivity_list_item_deviceName);
		((EditText) dialog.findViewById(R.id.dialog_logicalname_edt_value)).setText("   ");
		// Whitespace-only input counts as empty: the refusal toast is expected and the stored
		// alias stays Kitchen.
		click(dialog.getWindow().getDecorView(), R.id.dialog_logicalname_txt_ok);
		assertEquals(home.getString(R.string.strProvide_valid_logical), ShadowToast.getTextOfLatestToast());
		assertEquals("Kitchen", db().getDeviceLogicalName(MAC));
	}

	@Test
	public void favouriteTogglesIconAndHistoryFlag() {
		View row = row(PLAIN);
		View heart = row.findViewById(R.id.ScanActivity_list_item_img_favorite);
		// The RSSI area acts as the favourite toggle; each click flips the heart's visibility and
		// the history flag, giving 1 after the first click and 0 after the second.
		click(row, R.id.ScanActivity_list_item_rssi_rel);
		assertEquals(View.VISIBLE, heart.getVisibility());
		assertEquals(1, db().checkIsFavoriteTrue(MAC));
		click(row, R.id.ScanActivity_list_item_rssi_rel);
		assertEquals(View.INVISIBLE, heart.getVisibility());
		assertEquals(0, db().checkIsFavoriteTrue(MAC));
	}

	@Test
	public void rawDataShowsStructuresAndCopies() {
		View row = row(PLAIN);
		Dialog dialog = click(row, R.id.ScanActivity_list_item_rawdata1);
		// The dialog shows the whole record with a 0x prefix, while the copy below puts it on the
		// clipboard without the prefix.
		assertEquals("0x" + PLAIN, ((TextView) dialog.findViewById(R.id.tvRawText)).getText().toString());
		RecyclerView structures = dialog.findViewById(R.id.rvRawData);
		// The record is expected to split into two length-prefixed structures; child 1 is the
		// second, shown as length 7, type 0x08 and its value bytes in hex.
		assertEquals(2, structures.getAdapter().getItemCount());
		View second = structures.getChildAt(1);
		assertEquals("7", ((TextView) second.findViewById(R.id.tvLenght)).getText().toString());
		assertEquals("0x08", ((TextView) second.findViewById(R.id.tvType)).getText().toString());
		assertEquals("0x546865726D6F", ((TextView) second.findViewById(R.id.tvValue)).getText().toString());

		click(dialog.getWindow().getDecorView(), R.id.tvRawCopy);
		assertEquals(PLAIN, clipboard());
		// Tapping the address copies the MAC, which replaces the record on the clipboard and
		// raises the copied toast.
		click(row, R.id.ScanActivity_list_item_deviceAddress);
		assertEquals(MAC, clipboard());
		assertEquals(home.getString(R.string.strCopied_clipboard), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void openUrlViewsTheEddystoneLink() {
		View row = row(EDDYSTONE_URL);
		TextView open = row.findViewById(R.id.ScanActivity_list_item_openURL);
		// The open-URL link appears only for this Eddystone-URL record; clicking it starts
		// ACTION_VIEW with the URL as data.
		assertEquals(View.VISIBLE, open.getVisibility());
		open.performClick();
		Intent view = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com", view.getDataString());
	}

	@Test
	public void rssiChartExportsCsvAndOffersShare() throws Exception {
		View row = row(PLAIN);
		Dialog dialog = click(row, R.id.ScanActivity_list_item_img_graph);
		LineChart chart = dialog.findViewById(R.id.dialog_graph_chart);
		// The scan engine's RSSI timer (a java.util.Timer, 2 s period) feeds the open chart.
		for (int i = 0; i < 100 && chart.getData().getEntryCount() == 0; i++) {
			Thread.sleep(50);
			BleTest.idle();
		}
		// The wait loop above gives up after 100 rounds of 50 ms, about 5 s, which covers the 2 s
		// timer period; if no RSSI sample has arrived by then, this fails.
		assertTrue(chart.getData().getEntryCount() > 0);
		click(dialog.getWindow().getDecorView(), R.id.dialog_graph_btn_export);

		// Export writes under BLEScanner in the external cache dir and names the file from the MAC
		// without colons: 00:11:22:33:44:55 gives 001122334455_RSSI_DATA.csv.
		File csv = new File(home.getExternalCacheDir(), "BLEScanner/001122334455_RSSI_DATA.csv");
		String[] lines = new String(Files.readAllBytes(csv.toPath())).split("\n");
		assertEquals(home.getString(R.string.strBLEChartData), lines[0]);
		assertEquals("Device Name ,Thermo", lines[1]);
		assertEquals("Mac Address ," + MAC, lines[2]);
		// lines[3] is left unchecked; the column header is lines[4] and the samples start at
		// lines[5].
		assertEquals("Time, RSSI", lines[4]);
		// Each sample line is a date and time down to milliseconds, then the RSSI; -60 is the
		// level the advertisement was injected with.
		assertTrue(lines[5], lines[5].matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d:\\d{3},-60"));

		// Export also starts a chooser whose wrapped ACTION_SEND carries the CSV as its stream
		// extra.
		Intent chooser = shadowOf(home).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("RSSI List", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/**
	 * The application's single DBHelper, so assertions see the same rows the row's clicks wrote.
	 */
	static com.zenvemex.ble.dbhelper.DBHelper db() {
		return ((BleScannerApplication) BleTest.app()).getDbhelper();
	}

	/**
	 * Text of the first item of the current primary clip, which is set by the copy actions tested
	 * above.
	 */
	static String clipboard() {
		ClipboardManager cm = (ClipboardManager) BleTest.app().getSystemService(Context.CLIPBOARD_SERVICE);
		return cm.getPrimaryClip().getItemAt(0).getText().toString();
	}
}
