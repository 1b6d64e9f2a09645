/*
 * Checks that the app's parts fit together when run under Robolectric. One test opens the database
 * file the application placed in its data dir and checks its version and tables. It then injects
 * an advertisement through BleTest and follows it into DBHelper's history and favourite queries.
 * Another test finds every generated view-binding class on the test classpath and inflates each
 * through its static inflate method. The last opens AboutUsActivity and checks its texts and that
 * its typefaces are custom and differ from each other.
 */
package com.zenvemex.ble.blescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.zenvemex.ble.BleTest;
import com.zenvemex.ble.dbhelper.DBHelper;
import com.zenvemex.ble.model.DeviceHistoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * The build's pieces joined as the app runs them: the manifest's application and its database,
 * the layouts the binding classes name, and a screen drawn from its layout and strings.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBuildTest {

	@Test
	public void applicationCopiesTheAssetDatabaseAndScansLandInHistoryAndFavourites() {
		BleScannerApplication app = (BleScannerApplication) BleTest.app();
		// The application publishes itself as a static instance, and it must be the very object
		// Robolectric created from the manifest.
		assertSame(app, BleScannerApplication.getINSTANCE());
		File file = new File(app.getApplicationInfo().dataDir, "databases/" + app.getString(R.string.DB_NAME));
		List<String> tables = new ArrayList<>();
		// Opened read-only and closed before the app's helper is used, so the check leaves the
		// copy as it was.
		SQLiteDatabase copy = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try (Cursor c = copy.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)) {
			while (c.moveToNext()) tables.add(c.getString(0));
		}
		// The copied file's user_version, which getVersion reports, is expected to be 3.
		assertEquals(3, copy.getVersion());
		copy.close();
		// containsAll still passes if the file holds other tables besides these four.
		assertTrue(tables.toString(), tables.containsAll(List.of("DeviceHistory", "PeripheralDevices",
				"PeripheralServices", "PeripheralCharacteristic")));

		BleTest.startHome();
		BleTest.advertise("00:11:22:33:44:55", "Tag", -60, "0201061AFF4C000215FDA50693A4E24FB1AFCFC6EB0764782501020304C5");
		DBHelper db = app.getDbhelper();
		List<DeviceHistoryModel> history = db.getDeviceHistory();
		// One advertisement yields exactly one history row, stored under the advertised name with
		// (iBeacon) appended.
		assertEquals(1, history.size());
		assertEquals("00:11:22:33:44:55", history.get(0).getDeviceMacaddress());
		assertEquals("Tag (iBeacon)", history.get(0).getDeviceName());
		// A newly seen device is not a favourite; updateFavorite with 1 adds it to the list and
		// with 0 removes it again.
		assertEquals(0, db.getFavoriteDevices().size());

		db.updateFavorite("00:11:22:33:44:55", 1);
		assertEquals("00:11:22:33:44:55", db.getFavoriteDevices().get(0).getDeviceMacaddress());
		db.updateFavorite("00:11:22:33:44:55", 0);
		assertEquals(0, db.getFavoriteDevices().size());
	}

	@Test
	public void everyBindingClassBindsTheLayoutItNames() throws Exception {
		String pkg = "com.zenvemex.ble.blescanner.databinding";
		// Lists the package as a directory on the classpath; this requires the compiled classes to
		// sit in a folder rather than a jar.
		File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
		LayoutInflater inflater = Robolectric.buildActivity(Activity.class).setup().get().getLayoutInflater();
		List<String> failed = new ArrayList<>();
		int bound = 0;
		for (String name : dir.list()) {
			if (!name.endsWith("Binding.class")) continue;
			Class<?> binding = Class.forName(pkg + "." + name.replace(".class", ""));
			try {
				// inflate is static, so the receiver is null; a layout that fails to inflate
				// throws InvocationTargetException, and its cause is collected so the loop goes
				// on.
				binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
				bound++;
			} catch (InvocationTargetException e) {
				failed.add(name + ": " + e.getCause());
			}
		}
		// The expected count is fixed, so adding or removing a binding class changes it; the
		// message lists every failure with its cause.
		assertEquals(failed.toString(), 63, bound);
	}

	@Test
	public void aboutUsOpensWithItsTextsInItsFonts() {
		Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		TextView name = about.findViewById(R.id.about_us_name);
		TextView link = about.findViewById(R.id.about_us_websitelink);
		TextView description = about.findViewById(R.id.about_us_description);
		assertEquals("BLEScanner", name.getText().toString());
		assertEquals("vendor.example", link.getText().toString());
		assertTrue(description.getText().length() > 0);
		assertNotNull(name.getTypeface());
		// The name must use a typeface other than the default, and the description a different one
		// again.
		assertNotEquals(Typeface.DEFAULT, name.getTypeface());
		assertNotEquals(name.getTypeface(), description.getTypeface());
	}
}
