package com.zenvemex.ble.common;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.zenvemex.ble.blescanner.ListOfServicesActivity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Owns one GATT connection. It connects on its own thread, reports results to the DeviceInterface
 * held as scaninterface, and sends action broadcasts through the context.
 */
public class BluetoothDeviceActor implements  Runnable{

	private Context mContext;
	private DeviceInterface scaninterface;
	private BluetoothManager mBluetoothManager;
	public int deviceId = 0;
	public  BluetoothGatt  mBluetoothGatt;
	private BluetoothDevice mDevice;
	public String deviceMacAddress;
	private boolean isConnected = false;
	private Queue<BluetoothGattDescriptor> descriptorWriteQueue = new LinkedList<BluetoothGattDescriptor>();
	private View view = null;
	private String desUUID = null;
	BluetoothGattCharacteristic characteristic = null;
	int chunksize;
	byte[] tempbyt = null;
	int count = 0;
	private static final String TAG = "BluetoothDeviceActor";
	private Thread thread;
	private Timer failTimer;
	private ConnectionFailerTask failerTask;

	/**
	 * The activity must implement DeviceInterface; otherwise the cast throws ClassCastException.
	 */
	public BluetoothDeviceActor( ListOfServicesActivity mContext) {
		this.mContext = mContext;
		this.mBluetoothManager = (BluetoothManager) mContext
				.getSystemService(Context.BLUETOOTH_SERVICE);

		this.scaninterface = (DeviceInterface) mContext;
	}

	public int getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}

	public BluetoothGatt getmBluetoothGatt() {
		return mBluetoothGatt;
	}

	public void setmBluetoothGatt(BluetoothGatt mBluetoothGatt) {
		this.mBluetoothGatt = mBluetoothGatt;
	}

	public BluetoothDevice getmDevice() {
		return mDevice;
	}

	public void setmDevice(BluetoothDevice mDevice) {
		this.mDevice = mDevice;
	}

	public String getDeviceMacAddress() {
		return deviceMacAddress;
	}

	public void setDeviceMacAddress(String deviceMacAddress) {
		this.deviceMacAddress = deviceMacAddress;
	}

	public boolean isConnected() {
		return isConnected;
	}

	public void setConnected(boolean isConnected) {
		this.isConnected = isConnected;
	}

	public void setContext(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * neededBleDevice must be non-null, since its address is read before the thread starts.
	 */
	public void connectedDevice(BluetoothDevice neededBleDevice) {
		this.mDevice = neededBleDevice;
		this.setDeviceMacAddress(mDevice.getAddress());
		startThread();
	}

	/**
	 * The cache is refreshed before disconnecting. close runs later, in the STATE_DISCONNECTED
	 * callback.
	 */
	public void disConnectedDevice() {
		if (null != mBluetoothGatt) {
			refreshDeviceCache(this.mBluetoothGatt);
			mBluetoothGatt.disconnect();
		}
	}

	@Override
	public void run() {
		connectDevice(mDevice);
	}

	public void startThread() {
		thread = new Thread(this);
		thread.start();
	}

	/**
	 * The field is cleared before interrupting, so a later call does nothing.
	 */
	public void stopThread() {
		if (thread != null) {
			Thread t = thread;
			thread = null;
			t.interrupt();
		}
	}



	/**
	 * Fires when no STATE_CONNECTED arrives within the timeout. It broadcasts ACTION_CONNECT_FAIL
	 * once, then cancels the timer and itself.
	 */
	class ConnectionFailerTask extends TimerTask {
		@Override
		public void run() {
			broadcastUpdate(Utils.ACTION_CONNECT_FAIL);
			failTimer.cancel();
			failerTask.cancel();
		}
	}

	/**
	 * connect to the device
	 *
	 * @param device
	 * @return
	 */
	public boolean connectDevice(BluetoothDevice device) {
		if (device == null) {
			return false;
		}
		failTimer = new Timer();
		failerTask = new ConnectionFailerTask();
		// The first run is after 20000 ms (20 s). The 50000000 ms period is about 13.9 hours, and
		// the task cancels its own timer on the first run, so it never repeats.
		failTimer.schedule(failerTask, 20000, 50000000);

		try {
			if (mContext != null) {
				// The TRANSPORT_LE overload exists from API 23 (M). It forces an LE link to
				// dual-mode devices; older levels let the stack choose the transport.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback,BluetoothDevice.TRANSPORT_LE);
				}
				else {
					mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);
				}
				setmBluetoothGatt(mBluetoothGatt);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// True means only that the device was non-null. A null context or an exception from
		// connectGatt still returns true.
		return true;
	}


	public final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		/**
		 * Callback indicating when GATT client has connected/disconnected to/from
		 * a remote GATT server.
		 *
		 * @param gatt     GATT client
		 * @param status   Status of the connect or disconnect operation.
		 * @param newState Returns the new connection state. Can be one of
		 *                 {@link BluetoothProfile#STATE_DISCONNECTED}
		 *                 or {@link BluetoothProfile#STATE_CONNECTED}
		 */
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status,
											int newState) {
			super.onConnectionStateChange(gatt, status, newState);
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				String intentAction;
				// Receivers get ACTION_GATT_SERVICE_DISCOVERED at connect time.
				// ACTION_GATT_CONNECTED is sent only after discovery, in onServicesDiscovered.
				intentAction = Utils.ACTION_GATT_SERVICE_DISCOVERED;
				try {
					setConnected(true);
					// cancel the connection timeout
					if (null != failerTask && null != failTimer) {
						failTimer.cancel();
						failerTask.cancel();
					}
					broadcastUpdate(intentAction);
					stopThread();
					if (getmBluetoothGatt() != null)
						getmBluetoothGatt().discoverServices();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				setConnected(false);
				String intentAction;
				intentAction = Utils.ACTION_GATT_DISCONNECTED;
				// The cache is dropped and the GATT closed here, and the field nulled, so later
				// calls on this actor see no connection. Pending descriptor writes are discarded
				// too.
				if (null != mBluetoothGatt) {
					refreshDeviceCache(mBluetoothGatt);
				}
				getmBluetoothGatt().close();
				setmBluetoothGatt(null);
				if (null != failerTask && null != failTimer) {
					failTimer.cancel();
					failerTask.cancel();
				}
				if ((descriptorWriteQueue != null) && (descriptorWriteQueue.size() > 0))
					descriptorWriteQueue.clear();
				broadcastUpdate(intentAction);
			}
		}

		/**
		 * Callback invoked when the list of remote services, characteristics and descriptors
		 * for the remote device have been updated, ie new services have been discovered.
		 *
		 * @param gatt   GATT client invoked {@link BluetoothGatt#discoverServices}
		 * @param status {@link BluetoothGatt#GATT_SUCCESS} if the remote device
		 *               has been explored successfully.
		 */
		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			super.onServicesDiscovered(gatt, status);
			discoverServices(gatt.getServices());
			String intentAction;
			intentAction = Utils.ACTION_GATT_CONNECTED;
			broadcastUpdate(intentAction);

		}

		/**
		 * Callback indicating the result of a characteristic read operation.
		 * <p/>
		 * <p>If this callback is invoked while a reliable write transaction is
		 * in progress, the value of the characteristic represents the value
		 * reassembled from the current write operation. If this callback is
		 * invoked while a reliable write transaction is in progress, the value
		 * of the characteristic represents the value reassembled from the
		 * current write operation.
		 *
		 * @param gatt           GATT client invoked {@link BluetoothGatt#readCharacteristic}
		 * @param characteristic Characteristic that was read from the associated
		 *                       remote device.
		 * @param status         {@link BluetoothGatt#GATT_SUCCESS} if the read operation
		 *                       was completed successfully.
		 */
		@Override
		public void onCharacteristicRead(BluetoothGatt gatt,
										 BluetoothGattCharacteristic characteristic, int status) {
			// From API 33 reads arrive through the byte[] overload, whose default implementation
			// forwards to this one. The opposite version guards keep each read from being reported
			// twice.
			if(!availableVersion(33 )){
				super.onCharacteristicRead(gatt, characteristic, status);
				getCharacteristicValue(characteristic, characteristic.getService().getUuid(), characteristic.getUuid());
			}

		}
		/**
		 * Callback indicating the result of a characteristic read operation.
		 * <p/>
		 * <p>If this callback is invoked while a reliable write transaction is
		 * in progress, the value of the characteristic represents the value
		 * reassembled from the current write operation. If this callback is
		 * invoked while a reliable write transaction is in progress, the value
		 * of the characteristic represents the value reassembled from the
		 * current write operation.
		 *
		 * @param gatt           GATT client invoked {@link BluetoothGatt#readCharacteristic}
		 * @param characteristic Characteristic that was read from the associated
		 *                       remote device.
		 * @param status         {@link BluetoothGatt#GATT_SUCCESS} if the read operation
		 *                       was completed successfully.
		 */
		@Override
		public void onCharacteristicRead(BluetoothGatt gatt,
										 BluetoothGattCharacteristic characteristic, byte[] value, int status) {
			if(availableVersion(33)){
				super.onCharacteristicRead(gatt, characteristic, value, status);
				getCharacteristicValue(characteristic, characteristic.getService().getUuid(), characteristic.getUuid());
			}

		}

		/**
		 * Callback indicating the result of a characteristic write operation.
		 * <p/>
		 * <p>If this callback is invoked while a reliable write is in progress,
		 * the value of the characteristic represents the value reported by the
		 * remote device. An application should compare this value to the desired
		 * value to be written. If the values don't match, the application must
		 * abort the reliable write transaction.
		 *
		 * @param gatt           GATT client invoked {@link BluetoothGatt#writeCharacteristic}
		 * @param characteristic Characteristic that was written to the associated
		 *                       remote device.
		 * @param status         The result of the write operation
		 *                       {@link BluetoothGatt#GATT_SUCCESS} if the operation succeeds.
		 */
		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt,
										  BluetoothGattCharacteristic characteristic, int status) {
			super.onCharacteristicWrite(gatt, characteristic, status);
			// Each completed write sends the next 20-byte chunk from tempbyt, because only one
			// GATT write can be outstanding at a time. For example, 45 bytes go out as 0..20 from
			// readWriteCharcteristic, then 20..40 and 40..45 from here. The callback after the
			// last chunk reports the value.
			if (chunksize > 20) {
				final byte[] chunk = Arrays.copyOfRange(tempbyt, count, count + 20);
				count = (count + 20);
				chunksize = (chunksize - 20);
				senddata(chunk);
			} else {
				// This is the last partial chunk. chunksize and count are reset to 0, so the next
				// callback takes the reporting branch and the next transfer starts at offset 0.
				if (chunksize > 0) {
					final byte[] chunk = Arrays.copyOfRange(tempbyt, count, tempbyt.length);
					chunksize = 0;
					count = 0;
					senddata(chunk);
				} else {
					characteristic.getValue();
					getCharacteristicValue(characteristic, characteristic.getService().getUuid(), characteristic.getUuid());
				}
			}
		}


		/**
		 * Callback triggered as a result of a remote characteristic notification.
		 *
		 * @param gatt           GATT client the characteristic is associated with
		 * @param characteristic Characteristic that has been updated as a result
		 *                       of a remote notification event.
		 */
		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt,
											BluetoothGattCharacteristic characteristic) {
			// Same split by API level as onCharacteristicRead: only one of the two overloads
			// reports a given notification.
			if(!availableVersion(33 )) {

				super.onCharacteristicChanged(gatt, characteristic);
				UUID characterUUID = characteristic.getService().getUuid();

				getCharacteristicValue(characteristic, characteristic.getService().getUuid(), characteristic.getUuid());
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt,
											BluetoothGattCharacteristic characteristic, byte[] value) {

			if(availableVersion(33 )) {

				super.onCharacteristicChanged(gatt, characteristic,value);
				UUID characterUUID = characteristic.getService().getUuid();

				getCharacteristicValue(characteristic, characteristic.getService().getUuid(), characteristic.getUuid());
			}
		}

		/**
		 * Callback reporting the result of a descriptor read operation.
		 *
		 * @param gatt       GATT client invoked {@link BluetoothGatt#readDescriptor}
		 * @param descriptor Descriptor that was read from the associated
		 *                   remote device.
		 * @param status     {@link BluetoothGatt#GATT_SUCCESS} if the read operation
		 *                   was completed successfully
		 */
		@Override
		public void onDescriptorRead(BluetoothGatt gatt,
									 BluetoothGattDescriptor descriptor, int status) {
			super.onDescriptorRead(gatt, descriptor, status);
			byte[] valueFormat = descriptor.getValue();
			if (valueFormat != null) {
				try {
					String stringValue = String.valueOf(valueFormat[0]);
					// A first byte of 0, 1 or 2 is shown as that number; for example, a
					// configuration value 0x01 0x00 is shown as "1". Any other value is shown as
					// characters, one per byte. An empty value throws inside the try, and nothing
					// is reported.
					if (null == stringValue || (!stringValue.equalsIgnoreCase("0") && !stringValue.equalsIgnoreCase("1") && !stringValue.equalsIgnoreCase("2"))) {
						StringBuilder messageStringBuilder = new StringBuilder(
								valueFormat.length);
						for (byte byteChar : valueFormat) {
							messageStringBuilder.append(String.format("%c",
									byteChar));
						}
						stringValue = messageStringBuilder.toString().trim();
					}
					scaninterface.updateDescriptorValue(descriptor.getCharacteristic().getUuid().toString(), descriptor.getCharacteristic().getService().getUuid().toString(), stringValue.trim(), descriptor.getUuid().toString());
				} catch (Exception e) {
				}
			}
		}

		/**
		 * Callback indicatingthe result of a descriptor write operation.
		 *
		 * @param gatt       GATT client invoked {@link BluetoothGatt#writeDescriptor}
		 * @param descriptor Descriptor that was writte to the associated
		 *                   remote device.
		 * @param status     The result of the write operation
		 *                   {@link BluetoothGatt#GATT_SUCCESS} if the operation succeeds.
		 */
		@Override
		public void onDescriptorWrite(BluetoothGatt gatt,
									  BluetoothGattDescriptor descriptor, int status) {
			super.onDescriptorWrite(gatt, descriptor, status);
			// The queue head is the descriptor whose write just finished.
			if ((descriptorWriteQueue != null) && (descriptorWriteQueue.size() > 0))
				descriptorWriteQueue.remove();
		}
	};

	/**
	 * Passes the discovered services to the interface
	 *
	 * @param gattServices
	 */
	private void discoverServices(List<BluetoothGattService> gattServices) {
		scaninterface.servicesList(gattServices);
	}

	/**
	 * Sends a broadcast with the given action
	 *
	 * @param action
	 */
	protected void broadcastUpdate(final String action) {
		// The intent carries no extras or package, so receivers match on the action only.
		Intent intent = new Intent();
		intent.setAction(action);
		mContext.sendBroadcast(intent);
	}

	/**
	 * Used to Initialize the characteristic notification
	 *
	 * @param descriptor
	 */
	public void writeGattDescriptorForNotification(BluetoothGattDescriptor descriptor, boolean enable) {
		// Writes the client configuration descriptor. The result arrives in onDescriptorWrite.
		if (enable)
			descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
		else
			descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
		getmBluetoothGatt().writeDescriptor(descriptor);
	}

	/**
	 * Used to Initialize the characteristic indication
	 *
	 * @param descriptor
	 */
	public void writeGattDescriptorForIndication(BluetoothGattDescriptor descriptor, boolean enable) {
		if (enable) {
			descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
			descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
		} else
			descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
		getmBluetoothGatt().writeDescriptor(descriptor);
	}

	/**
	 * Used to refresh cache of the device
	 *
	 * @param gatt
	 * @return
	 */
	private boolean refreshDeviceCache(BluetoothGatt gatt) {
		// refresh is a hidden BluetoothGatt method reached by reflection; it clears the cached
		// service table. Returns false if the method is absent or fails.
		try {
			BluetoothGatt localBluetoothGatt = gatt;
			Method localMethod = localBluetoothGatt.getClass().getMethod("refresh");
			if (localMethod != null) {
				boolean res = ((Boolean) localMethod.invoke(localBluetoothGatt)).booleanValue();
				return res;
			}
		} catch (Exception localException) {
		}
		return false;
	}


	/**
	 * Get the values from characteristics
	 *
	 * @param characteristic
	 */
	public void getCharacteristicValue(BluetoothGattCharacteristic characteristic, UUID serviceUUID, UUID charUUID) {

		if (mBluetoothGatt == null || characteristic == null) return;
		String value = null;
		String hexString = null;

		int valueType = BluetoothGattCharacteristic.FORMAT_UINT16;
		byte[] data = characteristic.getValue();
		if (data != null) {
			String hex = AdvUtils.bytesToHex(data);
			UUID uuid = characteristic.getUuid();
			int value2 = 0;
			if (uuid.equals(Utils.Characteristic.HEART_RATE_MEASUREMENT)) {
				int flag = data[0];
				// Bit 0 of the flags byte selects the width of the rate. For example, flags 0x00
				// followed by 0x48 gives UINT8 72, shown as "72 bpm".
				if ((flag & 0x01) == 0x01)
					valueType = BluetoothGattCharacteristic.FORMAT_UINT16;
				else
					valueType = BluetoothGattCharacteristic.FORMAT_UINT8;
				// the heart rate value follows the flags byte
				value2 = characteristic.getIntValue(valueType, 1);
				value = value2 + " bpm";

			} else if (uuid.equals(Utils.Characteristic.MODEL_NUMBER_STRING) || uuid.equals(Utils.Characteristic.FIRMWARE_REVISION_STRING)) {
				value = characteristic.getStringValue(0);
				value2 = 0;
			} else if (uuid.equals(Utils.Characteristic.APPEARANCE)) {
				// Little-endian 16-bit value. For example, bytes 0x41 0x03 give 65 + 3 * 256 =
				// 833.
				value2 = (data[0] & 0xFF) + ((data[1] & 0xff) * 256);
				value = Utils.resolveAppearance(value2);

			} else if (uuid.equals(Utils.Characteristic.BODY_SENSOR_LOCATION)) {
				value2 = data[0];
				value = Utils.resolveHeartRateSensorLocation(value2);

			} else if (uuid.equals(Utils.Characteristic.BATTERY_LEVEL)) {
				// A single byte read as signed. Values 0..100 come through unchanged.
				value2 = data[0];
				value = value2 + "% battery level";

			} else {
				// a value written in chunks is shown as the whole buffer
				if (null != tempbyt && (tempbyt.length > 20) && chunksize == 0 && characteristic == this.characteristic) {
					data = tempbyt;
					// Cleared so only the first report after a chunked write shows the whole
					// buffer.
					tempbyt = null;
				}
				if (data.length > 0) {
					value2 = data[0] & 0xFF;
				}
				if (data.length > 1) {
					value2 += ((data[1] & 0xFF) << 8);
				}
				if (data.length > 2) {
					value2 += ((data[2] & 0xFF) << 16);
				}
				if (data.length > 3) {
					value2 += ((data[3] & 0xFF) << 24);
				}

				// Both forms come from the same bytes. For example, {0x41, 0x42} gives hex "4142"
				// and text "AB".
				if (data.length > 0) {
					StringBuilder stringBuilder1 = null;
					StringBuilder messageStringBuilder = null;
					try {
						stringBuilder1 = new StringBuilder(
								data.length);
						for (byte byteChar : data) {
							stringBuilder1.append(String.format("%02X", byteChar));
						}
						messageStringBuilder = new StringBuilder(
								data.length);
						for (byte byteChar : data) {
							messageStringBuilder.append(String.format("%c",
									byteChar));
						}
					} catch (Exception e) {
					}
					value = messageStringBuilder != null ? messageStringBuilder.toString() : null;
					hexString = stringBuilder1 != null ? stringBuilder1.toString() : null;
				}

			}
			// view is the one passed to the last readWriteCharcteristic call, so the interface can
			// update that widget.
			scaninterface.updateCharacteristicValue(charUUID.toString(), value2, value, serviceUUID.toString(), view, hexString);
		}

	}

	/**
	 * @param SerivceUUID
	 * @param charUUID
	 * @param operation
	 */
	public void readWriteCharcteristic(String SerivceUUID, String charUUID,
									   String operation, View view, String value, String typef) {
		BluetoothGattService bs = null;

		// UUID.fromString throws on a malformed string. This is outside the try below, so the
		// exception reaches the caller.
		UUID serviceUUID = UUID.fromString(SerivceUUID);
		if (serviceUUID != null && getmBluetoothGatt() != null) {
			bs = getmBluetoothGatt().getService(serviceUUID);
		}

		UUID characterUUID = UUID.fromString(charUUID);

		characteristic = null;
		if (bs != null) {

			// Kept in a field because senddata and onCharacteristicWrite use it for the later
			// chunks.
			characteristic = bs.getCharacteristic(characterUUID);
		}
		if (characteristic != null && mBluetoothGatt != null) {
			try {

				if (operation.equalsIgnoreCase("read")) {
					mBluetoothGatt.readCharacteristic(characteristic);
					this.view = view;

				} else if (operation.equalsIgnoreCase("write")) {

					this.view = view;

					int valueTypeWrite = getValueFormat(characteristic);
					Utils.resolveValueTypeDescription(valueTypeWrite);
					if (value != null && !value.equals("")) {

						// The first of "00", "01", "02" found picks the byte. For example, "01"
						// sends 0x01 and "0100" sends 0x00; anything else sends 0.
						if (typef.equalsIgnoreCase("int")) {
							int inval = 0;
							if (value.contains("00"))
								inval = 0;
							else if (value.contains("01"))
								inval = 1;
							else if (value.contains("02"))
								inval = 2;
							senddata(makeRequestByte(inval));

						} else if (typef.equalsIgnoreCase("bytearray")) {

							final byte[] data = Utils
									.hexStringToByteArray(value);

							tempbyt = data;
							chunksize = data.length;
							// Up to 20 bytes go in one write, 20 being the payload of the default
							// 23-byte ATT MTU. Longer data is split, with the rest driven by
							// onCharacteristicWrite.
							if (chunksize <= 20) {
								count = 0;
								chunksize = 0;
								senddata(data);
							} else {
								final byte[] chunk = Arrays.copyOfRange(tempbyt,
										count, 20);
								count = (count + 20);
								chunksize = (chunksize - 20);
								senddata(chunk);
							}
						} else {

							// getBytes uses the platform default charset, which is UTF-8 on
							// Android.
							final byte[] data = value.getBytes();

							tempbyt = value.getBytes();
							chunksize = data.length;
							if (chunksize <= 20) {
								count = 0;
								chunksize = 0;
								senddata(data);
							} else {
								final byte[] chunk = Arrays.copyOfRange(
										tempbyt, count, 20);
								count = (count + 20);
								chunksize = (chunksize - 20);
								senddata(chunk);
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * @param data used to send the data to the characteristic
	 */

	public void senddata(final byte[] data) {

		try {
			// Writes whatever characteristic the last readWriteCharcteristic call selected. The
			// result arrives in onCharacteristicWrite.
			if (characteristic != null) {
				characteristic.setValue(data);

			}
			if (mBluetoothGatt != null)
				mBluetoothGatt.writeCharacteristic(characteristic);
		} catch (Exception e) {
		}
	}

	/**
	 * Builds a single-byte payload. For example, index 2 gives {0x02}.
	 */
	private byte[] makeRequestByte(final int index) {
		final byte[] val = new byte[1];
		val[0] = (byte) convertIntToHex(index);
		return val;
	}

	/**
	 * Reads the decimal digits of value as hex. 0..9 map to themselves; 10 becomes 16 and 25
	 * becomes 37.
	 */
	public static int convertIntToHex(int value) {
		String str = new String(String.valueOf(value));
		return Integer.valueOf(str, 16);
	}


	public void readDescriptor(String serviceUUID, String charUUID,
							   String descriptorUUID) {

		if (getmBluetoothGatt() != null) {
			BluetoothGattService bGattService = null;
			UUID serviceUUIDInt = UUID.fromString(serviceUUID);

			bGattService = getmBluetoothGatt().getService(serviceUUIDInt);

			UUID characterUUID = UUID.fromString(charUUID);
			UUID desUUID = UUID.fromString(descriptorUUID);

			BluetoothGattCharacteristic characteristic = null;
			BluetoothGattDescriptor descriptor = null;

			if (bGattService != null) {
				characteristic = bGattService
						.getCharacteristic(characterUUID);
			}
			if (characteristic != null) {
				descriptor = characteristic.getDescriptor(desUUID);

			}
			if (descriptor != null && mBluetoothGatt != null) {
				mBluetoothGatt.readDescriptor(descriptor);
				this.desUUID = descriptorUUID;

			}
		}

	}

	/**
	 * Used for notify the characteristic values
	 *
	 * @param SerivceUUID
	 * @param charUUID
	 * @param enabled
	 */

	public void notifyCahracteristic(String SerivceUUID, String charUUID,
									 boolean enabled) {

		UUID serviceUUID = UUID.fromString(SerivceUUID);
		if (serviceUUID != null && getmBluetoothGatt() != null) {
			BluetoothGattService bs = getmBluetoothGatt().getService(serviceUUID);

			UUID characterUUID = UUID.fromString(charUUID);

			if (bs != null) {
				BluetoothGattCharacteristic characteristic = bs.getCharacteristic(characterUUID);

				try {
					if (mBluetoothGatt != null) {

						// This only enables local delivery of changes. The remote device also
						// needs its client configuration descriptor written, which is done below.
						if (mBluetoothGatt.setCharacteristicNotification(characteristic,
								enabled))

							scaninterface.updateDescriptorValue(charUUID, SerivceUUID, enabled);

						// The queue is cleared first, so its head is a descriptor of this
						// characteristic only.
						if ((descriptorWriteQueue != null)
								&& (descriptorWriteQueue.size() > 0))
							descriptorWriteQueue.clear();
						for (BluetoothGattDescriptor descriptor : characteristic
								.getDescriptors()) {

							// 0x2902 is the standard Client Characteristic Configuration
							// Descriptor.
							if (descriptor.getUuid().toString()
									.equalsIgnoreCase("00002902-0000-1000-8000-00805f9b34fb")) {
								descriptorWriteQueue.add(descriptor);
							}
						}
						if (descriptorWriteQueue.size() > 0)
							writeGattDescriptorForNotification(
									descriptorWriteQueue.element(), enabled);
					}

				} catch (Exception e) {

				}
			}
		}

	}

	/**
	 * Used to indicate characteristic
	 *
	 * @param SerivceUUID
	 * @param charUUID
	 * @param enabled
	 */

	public void indicateCahracteristic(String SerivceUUID, String charUUID,
									   boolean enabled) {

		UUID serviceUUID = UUID.fromString(SerivceUUID);
		if (serviceUUID != null && getmBluetoothGatt() != null) {
			BluetoothGattService bs = getmBluetoothGatt().getService(serviceUUID);

			UUID characterUUID = UUID.fromString(charUUID);

			if (bs != null) {
				BluetoothGattCharacteristic characteristic = bs.getCharacteristic(characterUUID);
				try {
					if (mBluetoothGatt != null) {
						if (mBluetoothGatt.setCharacteristicNotification(characteristic,
								enabled))

							scaninterface.updateDescriptorValue(charUUID, SerivceUUID, enabled);

						// Same queue handling as notifyCahracteristic, but the descriptor is
						// written with the indication value.
						if ((descriptorWriteQueue != null)
								&& (descriptorWriteQueue.size() > 0))
							descriptorWriteQueue.clear();
						for (BluetoothGattDescriptor descriptor : characteristic
								.getDescriptors()) {
							if (descriptor.getUuid().toString()
									.equalsIgnoreCase("00002902-0000-1000-8000-00805f9b34fb")) {
								descriptorWriteQueue.add(descriptor);
							}
						}
						if (descriptorWriteQueue.size() > 0) {
							writeGattDescriptorForIndication(
									descriptorWriteQueue.element(), enabled);
						}
					}
				} catch (Exception e) {

				}
			}
		}
	}

	/**
	 * Used to define the value format of the characteristic
	 *
	 * @param characteristic
	 * @return
	 */

	public int getValueFormat(BluetoothGattCharacteristic characteristic) {
		int properties = characteristic.getProperties();

		if ((properties & BluetoothGattCharacteristic.FORMAT_FLOAT) != 0) {
			return BluetoothGattCharacteristic.FORMAT_FLOAT;
		} else if ((properties & BluetoothGattCharacteristic.FORMAT_SFLOAT) != 0) {
			return BluetoothGattCharacteristic.FORMAT_SFLOAT;
		} else if ((properties & BluetoothGattCharacteristic.FORMAT_SINT16) != 0) {
			return BluetoothGattCharacteristic.FORMAT_SINT16;
		} else if ((properties & BluetoothGattCharacteristic.FORMAT_SINT32) != 0) {
			return BluetoothGattCharacteristic.FORMAT_SINT32;
		} else if ((properties & BluetoothGattCharacteristic.FORMAT_SINT8) != 0) {
			return BluetoothGattCharacteristic.FORMAT_SINT8;
		} else if ((properties & BluetoothGattCharacteristic.FORMAT_UINT16) != 0) {
			return BluetoothGattCharacteristic.FORMAT_UINT16;
		} else if ((properties & BluetoothGattCharacteristic.FORMAT_UINT32) != 0) {
			return BluetoothGattCharacteristic.FORMAT_UINT32;
		} else if ((properties & BluetoothGattCharacteristic.FORMAT_UINT8) != 0) {
			return BluetoothGattCharacteristic.FORMAT_UINT8;
		} else
			return 0;

	}

	/**
	 * Used to parse the hex string value of the characteristic
	 *
	 * @param hexAsciiString
	 * @return
	 */
	public byte[] parseHexStringToBytes(final String hexAsciiString) {
		final String targetString = hexAsciiString;
		byte[] bytes = null;
		try {
			// Drops the first two characters, such as a "0x" prefix, then strips everything but
			// 0-9 and lowercase a-f. For example, "0x0a1b" gives {0x0a, 0x1b}. An odd trailing
			// digit is ignored, and input under two characters throws.
			String hexString = targetString.substring(2);
			hexString = hexString.replaceAll("[^[0-9][a-f]]", "");
			bytes = new byte[hexString.length() / 2];
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = Long.decode(
						"0x" + hexString.substring(2 * i, 2 * i + 2))
						.byteValue();

			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return bytes;
	}


	/**
	 * Returns whether the device runs at least the given API level.
	 */
	public static boolean availableVersion(int levelVersion) {
		// For example, 33 is API 33, Android 13.
		return Build.VERSION.SDK_INT >= levelVersion;
	}


}
