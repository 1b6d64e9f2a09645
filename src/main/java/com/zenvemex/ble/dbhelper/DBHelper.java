/*
 * Keeps a SQLite database that ships as an app asset, holding a history of scanned Bluetooth
 * devices and user-built peripheral layouts of devices, services and characteristics. Callers
 * construct the helper, call createDataBase to copy the asset into the app's databases folder when
 * no file exists yet, then call openDataBase, which sets the static db handle that every read and
 * write method uses. History rows are matched by DeviceMacaddress: insertDeviceInfo inserts or
 * updates them, and the other history methods read, rename, favorite or delete by that address.
 * Peripheral rows are linked by integer ID, DeviceId and ServiceId, and each save method inserts
 * when the given id is 0 and updates otherwise.
 */
package com.zenvemex.ble.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.brinovex.model.ScanDataModel;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.model.DeviceHistoryModel;
import com.zenvemex.ble.model.PeripheralCharacteristicModel;
import com.zenvemex.ble.model.PeripheralDeviceModel;
import com.zenvemex.ble.model.PeripheralServiceModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DBHelper extends SQLiteOpenHelper {

	private static final String TAG = DBHelper.class.getSimpleName();
	private static String tbl_PeripheralDevices = "PeripheralDevices";
	private static String tbl_PeripheralServices = "PeripheralServices";
	private static String tbl_PeripheralCharacteristic = "PeripheralCharacteristic";
	private static String tbl_devicesHistory = "DeviceHistory";
	/**
	 * Passed to the open helper. When the stored schema version is lower than 3, onUpgrade runs
	 * with that version as oldVersion.
	 */
	private static final int DB_VERSION = 3;
	public static final String COLUMN_LOGICAL_NAME = "LogicalName";

	/**
	 * Applied only when upgrading from version 1 and the history table already exists, to add the
	 * logical-name column.
	 */
	private static String TBL_ALTER_DEVICE_HISTORY = "ALTER TABLE "
			+ tbl_devicesHistory + " ADD COLUMN " + COLUMN_LOGICAL_NAME
			+ " TEXT;";

	/**
	 * Already includes LogicalName, so a table created here never also gets the ALTER; onUpgrade
	 * runs one statement or the other, never both.
	 */
	private static String CREATE_DEVICE_HISTORY = "CREATE TABLE "
			+ tbl_devicesHistory
			+ "(ID INTEGER PRIMARY KEY  AUTOINCREMENT , DeviceName TEXT, "
			+ "DeviceMacaddress TEXT, IsFavorite INTEGER DEFAULT 0, "
			+ "DateTimeAdded DATETIME, DateTimeUpdated DATETIME, " + "LogicalName TEXT)";

	/**
	 * Timestamps are stored as text in this fixed-width, largest-unit-first, 24-hour form, so
	 * sorting the strings with ORDER BY DateTimeUpdated gives chronological order.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Static, so it is overwritten by each constructor call and shared by all instances; the
	 * asset, path and resource lookups below all read it.
	 */
	private static Context context;
	/**
	 * Folder of the database file inside the app's data directory; the file name is appended from
	 * the DB_NAME string resource.
	 */
	private String mDatabasePath = "";
	/**
	 * Static handle shared by every instance and assigned only by openDataBase. Every query and
	 * write below goes through it, so openDataBase must have run first.
	 */
	private static SQLiteDatabase db;

	/**
	 * The same DB_NAME resource names the helper's database, the asset to copy and the file on
	 * disk, so all three refer to one file.
	 */
	public DBHelper(Context context) {
		super(context, context.getResources().getString(R.string.DB_NAME),
				null, DB_VERSION);
		DBHelper.context = context;
		mDatabasePath = DBHelper.context.getApplicationInfo().dataDir
				+ "/databases/";

	}

	/**
	 * When no file exists, the getReadableDatabase call in createDataBase reaches this with an
	 * empty database; the tables come from the asset copied over that file afterwards.
	 */
	@Override
	public void onCreate(SQLiteDatabase db1) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		if (newVersion > oldVersion) // upgrading
		{
			// A missing history table is created complete. An existing one lacks LogicalName only
			// when it comes from version 1: oldVersion 1 runs the ALTER, and oldVersion 2 changes
			// nothing.
			if (!checkForTableExists(db, tbl_devicesHistory)) {
				db.execSQL(CREATE_DEVICE_HISTORY);
			} else {
				if (oldVersion < 2) {
					db.execSQL(TBL_ALTER_DEVICE_HISTORY);

				}
			}

		}

	}

	/**
	 * Looks the name up in sqlite_master among table entries; any matching row means the table
	 * exists, and the cursor is closed before the result is returned.
	 */
	private boolean checkForTableExists(SQLiteDatabase db, String tableName) {
		Cursor cursor = db
				.rawQuery(
						"SELECT name FROM sqlite_master WHERE type='table' AND name='"
								+ tableName + "'", null);
		boolean exists = cursor.getCount() > 0;
		cursor.close();
		return exists;
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		// The check is on the file only, so an existing file is never replaced by the asset again.
		boolean dbExist = checkDataBase();

		if (dbExist) {
			// database already exists, just open it
			getWritableDatabase();
		} else {

			// Opening and closing through the helper creates the databases folder and an empty
			// file at the path, so the FileOutputStream in copyDataBase has a place to write, and
			// closing releases the file before it is overwritten.
			this.getReadableDatabase();
			this.close();
			try {

				copyDataBase();
				this.close();

			} catch (IOException e) {

				// The IOException is turned into an unchecked Error, so callers catching
				// IOException do not see a copy failure.
				throw new Error("Error copying database");

			}
			// Reopening through the helper after the copy compares the copied file's schema
			// version with DB_VERSION and may run onUpgrade on it.
			getWritableDatabase();
		}
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 * */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = context.getAssets().open(
				context.getString(R.string.DB_NAME));

		// Path to the just created empty db
		String outFileName = mDatabasePath
				+ context.getString(R.string.DB_NAME);

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		// Copies in 1024-byte chunks; the loop ends when read returns -1 at the end of the asset.
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		// Output is flushed and closed before the input, so the whole file is on disk when
		// openDataBase opens it.
		myOutput.close();
		myInput.close();

	}

	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = mDatabasePath + context.getString(R.string.DB_NAME);
		// Opens the file directly rather than through the helper, so this handle is separate from
		// the ones getReadableDatabase and getWritableDatabase return, and it is the only one the
		// data methods use.
		db = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		try {
			String myPath = mDatabasePath
					+ context.getString(R.string.DB_NAME);
			File dbFile = new File(myPath);
			return dbFile.exists();
		} catch (SQLiteException e) {
			e.printStackTrace();
			return false;

		}
	}

	public void insertDeviceInfo(ScanDataModel existingInfo) {
		// One timestamp serves both DateTimeUpdated and, on insert, DateTimeAdded, so a new row
		// starts with equal values.
		String currentDataTime = sdf.format(new Date());
		ContentValues value = new ContentValues();

		// Starts from the device name; for Eddystone it is replaced by the generated name.
		String deviceName = existingInfo.getDeviceName();
		// Changes the name on the caller's model. The beacon checks run in the order TLM, UID,
		// URI, EID and the first true one picks the suffix; if none is true, the model's name is
		// left as it was.
		if (existingInfo.isEddystone()) {
			if (existingInfo.getBeacon() != null) {
				if (existingInfo.getBeacon().isIdTlmBeacon()) {
					existingInfo.setDeviceName("Eddystone "
							+ context.getString(R.string.Trademark) + " (TLM)");
				} else if (existingInfo.getBeacon().isUidBeacon()) {
					existingInfo.setDeviceName("Eddystone "
							+ context.getString(R.string.Trademark) + " (UID)");
				} else if (existingInfo.getBeacon().isUriBeacon()) {
					existingInfo.setDeviceName("Eddystone "
							+ context.getString(R.string.Trademark) + " (URI)");
				} else if (existingInfo.getBeacon().isEidBeacon()) {
					existingInfo.setDeviceName("Eddystone "
							+ context.getString(R.string.Trademark) + " (EID)");
				}
			} else {
				existingInfo.setDeviceName("Eddystone "
						+ context.getString(R.string.Trademark));
			}
			deviceName = existingInfo.getDeviceName();
		}

		// For an iBeacon with no name the stored name is the not-available text; otherwise the
		// iBeacon suffix is appended with a space between.
		if (existingInfo.getBeacon() != null
				&& existingInfo.getBeacon().isIbeacon()) {
			// The null test is on the chosen name, and the suffix is appended to the model's
			// device name, which is the same value.
			if (deviceName == null) {
				deviceName = context.getResources().getString(
						R.string.not_available_ibeacon);
			} else {
				deviceName = existingInfo.getDeviceName() + " "
						+ context.getResources().getString(R.string.stribeacon);
			}

		}
		value.put("DeviceName", deviceName);
		value.put("DeviceMacaddress", existingInfo.getDeviceMacaddress());
		value.put("DateTimeUpdated", currentDataTime);

		// Insert or update by MAC address. An update rewrites only name, address and
		// DateTimeUpdated, so DateTimeAdded, LogicalName and IsFavorite keep their stored values;
		// a new row gets IsFavorite 0 from the column default.
		if (checkIsDeviceAvailable(existingInfo.getDeviceMacaddress())) {
			db.update(tbl_devicesHistory, value, "DeviceMacaddress=?",
					new String[] { String.valueOf(existingInfo.getDeviceMacaddress()) });
		} else {
			// Added only on insert, so the first-seen time and the logical name given at first
			// sight are never replaced by later scans; the name changes later only through
			// updateLogicalName.
			value.put("DateTimeAdded", currentDataTime);
			value.put(COLUMN_LOGICAL_NAME, existingInfo.getDeviceLogicalName());

			db.insert(tbl_devicesHistory, null, value);
		}
	}

	/**
	 * Returns the empty string when no row has the address, and reads the first matching row.
	 */
	public String getDeviceLogicalName(String address) {
		String logicalName = "";
		Cursor c = db.query(tbl_devicesHistory, null, "DeviceMacaddress=?",
				new String[] { String.valueOf(address) }, null, null, null);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			logicalName = c.getString(c
					.getColumnIndex(DBHelper.COLUMN_LOGICAL_NAME));
		}
		if (c != null)
			c.close();
		return logicalName;
	}

	/**
	 * Same lookup as getDeviceLogicalName but reads DeviceName; the empty string means no row
	 * matched.
	 */
	public String getDeviceName(String address) {
		String name = "";
		Cursor c = db.query(tbl_devicesHistory, null, "DeviceMacaddress=?",
				new String[] { String.valueOf(address) }, null, null, null);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			name = c.getString(c.getColumnIndex("DeviceName"));
		}
		if (c != null)
			c.close();
		return name;
	}

	/**
	 * Changes LogicalName on every row with the address and does nothing when none matches.
	 */
	public void updateLogicalName(String address, String name) {
		ContentValues value = new ContentValues();
		value.put(COLUMN_LOGICAL_NAME, name);
		db.update(tbl_devicesHistory, value, "DeviceMacaddress=?",
				new String[] { String.valueOf(address) });
	}

	/**
	 * True when the history table has at least one row. A SQLiteException, such as the one a
	 * missing table raises, is printed and gives false.
	 */
	public boolean isRecordInHistroyTbl() {
		boolean isRecordPhase = false;
		try {
			Cursor c = db.query(tbl_devicesHistory, null, null, null, null,
					null, null);
			if (c != null && c.getCount() > 0) {
				isRecordPhase = true;
			}

			if (c != null)
				c.close();

		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return isRecordPhase;
	}

	public boolean checkIsDeviceAvailable(String MacAddress) {
		// An empty table, or a failed query, returns false before the table is searched for the
		// address.
		if (!isRecordInHistroyTbl()) {
			return false;
		} else {
			Cursor c = db.query(tbl_devicesHistory, null, "DeviceMacaddress=?",
					new String[] { String.valueOf(MacAddress) }, null, null, null);
			if (c != null && c.getCount() > 0) {
				c.close();
				return true;
			}
			if (c != null)
				c.close();

		}
		return false;
	}

	public ArrayList<DeviceHistoryModel> getDeviceHistory() {

		ArrayList<DeviceHistoryModel> list = new ArrayList<>();
		DeviceHistoryModel deviceHistoryModel;
		// Rows come newest first by the string order of DateTimeUpdated.
		Cursor c = db.query(tbl_devicesHistory, null, null, null, null, null,
				"DateTimeUpdated DESC");
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			for (int index = 0; index < c.getCount(); index++) {
				deviceHistoryModel = new DeviceHistoryModel();
				// A NULL logical name, as rows from before the version-2 column can have, is shown
				// as "N/A".
				if (null == c.getString(c
						.getColumnIndex(DBHelper.COLUMN_LOGICAL_NAME))) {
					deviceHistoryModel.setLogicalName("N/A");
				} else {
					deviceHistoryModel.setLogicalName(c.getString(c
							.getColumnIndex(DBHelper.COLUMN_LOGICAL_NAME)));
				}
				deviceHistoryModel.setDeviceName(c.getString(c.getColumnIndex("DeviceName")));
				deviceHistoryModel.setId(c.getInt(c.getColumnIndex("ID")));
				deviceHistoryModel.setDeviceMacaddress(c.getString(c
						.getColumnIndex("DeviceMacaddress")));
				deviceHistoryModel.setDatetimeAdded(c.getString(c
						.getColumnIndex("DateTimeAdded")));
				deviceHistoryModel.setDatetimeupdated(c.getString(c
						.getColumnIndex("DateTimeUpdated")));
				deviceHistoryModel.setIsFavorite(c.getInt(c
						.getColumnIndex("IsFavorite")));
				list.add(deviceHistoryModel);
				c.moveToNext();
			}
		}
		if (c != null)
			c.close();
		return list;
	}

	public ArrayList<DeviceHistoryModel> getFavoriteDevices() {
		ArrayList<DeviceHistoryModel> list = new ArrayList<>();
		DeviceHistoryModel deviceHistoryModel;
		// Only rows whose IsFavorite is exactly 1, ordered oldest update first, the reverse of
		// getDeviceHistory.
		Cursor c = db.query(tbl_devicesHistory, null, "IsFavorite=1", null,
				null, null, "DateTimeUpdated");
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			for (int index = 0; index < c.getCount(); index++) {
				deviceHistoryModel = new DeviceHistoryModel();
				if (null == c.getString(c
						.getColumnIndex(DBHelper.COLUMN_LOGICAL_NAME))) {
					deviceHistoryModel.setLogicalName("N/A");
				} else {
					deviceHistoryModel.setLogicalName(c.getString(c
							.getColumnIndex(DBHelper.COLUMN_LOGICAL_NAME)));
				}
				deviceHistoryModel.setDeviceName(c.getString(c
						.getColumnIndex("DeviceName")));
				deviceHistoryModel.setId(c.getInt(c.getColumnIndex("ID")));
				deviceHistoryModel.setDeviceMacaddress(c.getString(c
						.getColumnIndex("DeviceMacaddress")));
				deviceHistoryModel.setDatetimeAdded(c.getString(c
						.getColumnIndex("DateTimeAdded")));
				deviceHistoryModel.setDatetimeupdated(c.getString(c
						.getColumnIndex("DateTimeUpdated")));
				deviceHistoryModel.setIsFavorite(c.getInt(c
						.getColumnIndex("IsFavorite")));
				list.add(deviceHistoryModel);
				c.moveToNext();
			}
		}
		if (c != null)
			c.close();

		return list;
	}

	/**
	 * Stores favId unchanged; only a stored 1 makes a row appear in getFavoriteDevices.
	 */
	public void updateFavorite(String macAddress, int favId) {
		ContentValues value = new ContentValues();
		value.put("IsFavorite", favId);
		db.update(tbl_devicesHistory, value, "DeviceMacaddress=?",
				new String[] { String.valueOf(macAddress) });
	}

	/**
	 * Removes every history row with the address; favorites are stored in the same row and go with
	 * it.
	 */
	public void deleteHistory(String deviceAddress) {
		db.delete(tbl_devicesHistory, "DeviceMacaddress=?",
				new String[] { String.valueOf(deviceAddress) });
	}

	public void deleteAllHistory() {
		db.delete(tbl_devicesHistory, null, null);
	}

	/**
	 * Returns the stored IsFavorite of the first matching row, or 0 when none matches.
	 */
	public int checkIsFavoriteTrue(String deviceAddress) {
		int isFav = 0;
		Cursor c = db.query(tbl_devicesHistory, null, "DeviceMacaddress=?",
				new String[] { String.valueOf(deviceAddress) }, null, null, null);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			isFav = c.getInt(c.getColumnIndex("IsFavorite"));
		}

		if (c != null)
			c.close();
		return isFav;
	}

	public ArrayList<PeripheralDeviceModel> getPeripheralDevices() {
		ArrayList<PeripheralDeviceModel> list = new ArrayList<>();
		PeripheralDeviceModel model;
		Cursor c = db.query(tbl_PeripheralDevices, null, null, null, null,
				null, null);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			for (int index = 0; index < c.getCount(); index++) {
				model = new PeripheralDeviceModel();
				model.setId(c.getInt(c.getColumnIndex("ID")));
				model.setDeviceName(c.getString(c.getColumnIndex("DeviceName")));
				// Each device costs one more query to count its services; with 5 devices this
				// method runs 6 queries.
				model.setServiceCount(getServicesCount(model.getId()));
				list.add(model);
				c.moveToNext();
			}
		}
		if (c != null)
			c.close();
		return list;
	}

	/**
	 * Counts the fetched service rows for the device and returns 0 when there are none.
	 */
	public int getServicesCount(int deviceId) {
		int serviceCount = 0;
		Cursor c = db.query(tbl_PeripheralServices, null, "DeviceId="
				+ deviceId, null, null, null, null);
		if (c != null && c.getCount() > 0) {
			serviceCount = c.getCount();
		}
		if (c != null)
			c.close();

		return serviceCount;
	}

	/**
	 * Counts only characteristics matching both the device and the service.
	 */
	public int getCharacteristicCount(int serviceId, int deviceId) {
		int charCount = 0;
		Cursor c = db.query(tbl_PeripheralCharacteristic, null, "DeviceId="
				+ deviceId + " AND ServiceId=" + serviceId, null, null, null,
				null);
		if (c != null && c.getCount() > 0) {
			charCount = c.getCount();
		}
		if (c != null)
			c.close();

		return charCount;
	}

	/**
	 * Deletes only the device row; its services and characteristics are removed separately by
	 * deletePeripheralServiceByDeviceId.
	 */
	public void deletePeripheralDevice(int deviceId) {
		db.delete(tbl_PeripheralDevices, "ID=" + deviceId, null);
	}

	/**
	 * Deletes only the service row; its characteristics are removed by
	 * deletePeripheralCharacteristicByServiceId.
	 */
	public void deletePeripheralService(int serviceId) {
		db.delete(tbl_PeripheralServices, "ID=" + serviceId, null);
	}

	public void deletePeripheralCharacteristic(int id) {
		db.delete(tbl_PeripheralCharacteristic, "ID=" + id, null);
	}

	public void deletePeripheralCharacteristicByServiceId(int serviceid) {
		db.delete(tbl_PeripheralCharacteristic, "ServiceId=" + serviceid, null);
	}

	/**
	 * Removes the device's services and all of its characteristics, since both tables carry
	 * DeviceId.
	 */
	public void deletePeripheralServiceByDeviceId(int deviceId) {
		db.delete(tbl_PeripheralServices, "DeviceId=" + deviceId, null);
		db.delete(tbl_PeripheralCharacteristic, "DeviceId=" + deviceId, null);
	}

	public ArrayList<PeripheralServiceModel> getPeripheralServices(int deviceId) {
		ArrayList<PeripheralServiceModel> list = new ArrayList<>();
		PeripheralServiceModel model;
		Cursor c = db.query(tbl_PeripheralServices, null, "DeviceId="
				+ deviceId, null, null, null, null);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			for (int index = 0; index < c.getCount(); index++) {
				model = new PeripheralServiceModel();
				model.setId(c.getInt(c.getColumnIndex("ID")));
				model.setServiceName(c.getString(c.getColumnIndex("Name")));
				model.setServiceUUID(c.getString(c.getColumnIndex("UUID")));
				// Counted with this service's ID and the device ID passed in, so characteristics
				// stored under another device are not included.
				model.setCharCount(getCharacteristicCount(model.getId(),
						deviceId));
				list.add(model);
				c.moveToNext();
			}
		}
		if (c != null)
			c.close();
		return list;
	}

	public ArrayList<PeripheralCharacteristicModel> getPeripheralCharacteristic(
			int deviceId, int serviceId) {
		ArrayList<PeripheralCharacteristicModel> list = new ArrayList<>();
		PeripheralCharacteristicModel model;
		Cursor c = db.query(tbl_PeripheralCharacteristic, null, "DeviceId="
				+ deviceId + " AND ServiceId=" + serviceId, null, null, null,
				null);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			for (int index = 0; index < c.getCount(); index++) {
				model = new PeripheralCharacteristicModel();
				model.setId(c.getInt(c.getColumnIndex("ID")));
				model.setCharName(c.getString(c.getColumnIndex("CharName")));
				model.setCharUUID(c.getString(c.getColumnIndex("CharUUID")));
				model.setServiceId(c.getInt(c.getColumnIndex("ServiceId")));
				model.setDeviceId(c.getInt(c.getColumnIndex("DeviceId")));
				model.setRead(c.getInt(c.getColumnIndex("Read")));
				model.setWrite(c.getInt(c.getColumnIndex("Write")));
				model.setNotify(c.getInt(c.getColumnIndex("Notify")));
				list.add(model);
				c.moveToNext();
			}
		}
		if (c != null)
			c.close();
		return list;
	}

	/**
	 * Returns null when no characteristic has the ID.
	 */
	public PeripheralCharacteristicModel getPeripheralCharacteristicModel(int id) {
		PeripheralCharacteristicModel model = null;
		Cursor c = db.query(tbl_PeripheralCharacteristic, null, "ID=" + id,
				null, null, null, null);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			model = new PeripheralCharacteristicModel();
			model.setId(c.getInt(c.getColumnIndex("ID")));
			model.setCharName(c.getString(c.getColumnIndex("CharName")));
			model.setCharUUID(c.getString(c.getColumnIndex("CharUUID")));
			model.setServiceId(c.getInt(c.getColumnIndex("ServiceId")));
			model.setDeviceId(c.getInt(c.getColumnIndex("DeviceId")));
			model.setRead(c.getInt(c.getColumnIndex("Read")));
			model.setWrite(c.getInt(c.getColumnIndex("Write")));
			model.setNotify(c.getInt(c.getColumnIndex("Notify")));
		}
		if (c != null)
			c.close();
		return model;
	}

	public void saveCharactersticToDb(PeripheralCharacteristicModel data, int id) {
		ContentValues values = new ContentValues();
		values.put("CharName", data.getCharName());
		values.put("CharUUID", data.getCharUUID());
		values.put("ServiceId", data.getServiceId());
		values.put("DeviceId", data.getDeviceId());
		values.put("Read", data.getRead());
		values.put("Write", data.getWrite());
		values.put("Notify", data.getNotify());
		// An id of 0 inserts a new row whose ID SQLite assigns; any other id updates that row, and
		// when no row has it nothing is written.
		if (id != 0) {
			db.update(tbl_PeripheralCharacteristic, values, "ID=" + id, null);
		} else {
			db.insert(tbl_PeripheralCharacteristic, null, values);
		}

	}

	public void saveServiceDataToDb(String serviceName, String serviceUUID,
			int deviceId, int id) {
		ContentValues values = new ContentValues();
		values.put("Name", serviceName);
		values.put("UUID", serviceUUID);
		values.put("DeviceId", deviceId);
		// Same rule as saveCharactersticToDb: 0 inserts, any other id updates only an existing
		// row.
		if (id != 0) {
			db.update(tbl_PeripheralServices, values, "ID=" + id, null);
		} else {
			db.insert(tbl_PeripheralServices, null, values);
		}

	}

	public void saveDeviceDataToDb(String deviceData, int id) {
		ContentValues values = new ContentValues();
		values.put("DeviceName", deviceData);
		// 0 inserts a device with a new ID; a nonzero id renames that device if it exists.
		if (id != 0) {
			db.update(tbl_PeripheralDevices, values, "ID=" + id, null);
		} else {
			db.insert(tbl_PeripheralDevices, null, values);
		}
	}

}
