/*
 * Backs a ListView of saved advertising profiles, where each row shows a name, a type icon, an
 * on/off switch and a delete icon. The switch starts or stops advertising through an
 * AdvertisePeripheral kept per device model id in hmAdvPeripheral. While a peripheral runs it is
 * also registered in the shared AdvUtils.hmAdvObject map. Each AdvDeviceModel's check flag is the
 * shared record of what is running: turning a row on is refused once three rows are on, and a
 * switch click starts a GATT-style profile only when no other GATT-style profile is checked,
 * otherwise offering to swap through a dialog. Deleting a row stops it if running, deletes its
 * stored JSON and drops it from the list. updateDeviceModel refreshes one visible row's name
 * without rebinding the whole list.
 */
package com.zenvemex.ble.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.common.AdvUtils;
import com.zenvemex.ble.common.AdvertisePeripheral;
import com.zenvemex.ble.fragments.PeripheralFragment;
import com.zenvemex.ble.model.AdvDeviceModel;

import java.util.HashMap;
import java.util.List;

public class AdvDeviceAdapter extends BaseAdapter {
    /**
     * Peripheral objects keyed by device model id, filled by getAdvObject; entries stay after a
     * stop so a later start or stop for the same id reaches the same object.
     */
    HashMap<String, AdvertisePeripheral> hmAdvPeripheral = new HashMap<>();
    /**
     * Scratch reference overwritten by every start and stop method, so it only holds the
     * peripheral most recently fetched by getAdvObject.
     */
    AdvertisePeripheral advertiseService;
    private Context context;
    private List<AdvDeviceModel> deviceList;
    /**
     * Reused lookup probe for updateDeviceModel; only its deviceModelId1 is set, and indexOf calls
     * its equals against each list entry to find the row.
     */
    private AdvDeviceModel.Comparator deviceCompare = new AdvDeviceModel.Comparator();
    PeripheralFragment peripheralFrg;
    String TAG = getClass().getSimpleName();
    /**
     * Set together with runningModel by isOtherBLEDeviceRunning and reset by the swap dialog's YES
     * button; -1 means no running position is recorded.
     */
    int runningPos = -1;
    AdvDeviceModel runningModel = null;
    /**
     * Fetched again on every switch click; the switch only acts when this adapter reports
     * Bluetooth enabled.
     */
    BluetoothAdapter bAdp;


    /**
     * Keeps the caller's list object itself, so the removal in the delete handler also changes the
     * list the caller holds.
     */
    public AdvDeviceAdapter(Context context, List<AdvDeviceModel> list, PeripheralFragment peripheralFrg) {
        this.deviceList = list;
        this.context = context;
        this.peripheralFrg = peripheralFrg;

    }

    @Override
    public int getCount() {
        return deviceList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the model, so code needing the model must
        // index deviceList directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        final ViewHolder viewHolder;
        // A new row view gets a ViewHolder stored as its tag; a recycled view reuses that holder
        // so findViewById runs once per inflated row.
        if (view == null) {
            view = mInflater.inflate(R.layout.adv_device_list_item, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) view.findViewById(R.id.deviceNameForList);
            viewHolder.chk_add = (CheckBox) view.findViewById(R.id.add_checkBox);
            viewHolder.imgSwitch = (ImageView) view.findViewById(R.id.img_switch);
            viewHolder.imgDelete = (ImageView) view.findViewById(R.id.imgDelete);
            viewHolder.imgDeviceType = (ImageView) view.findViewById(R.id.imgDeviceType);
            view.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) view.getTag();

        // Listeners are set again on each bind so a recycled row acts on the position it is
        // showing now, not the one it was first inflated for.
        viewHolder.imgSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bAdp = BluetoothAdapter.getDefaultAdapter();
                if (bAdp.isEnabled()) {
                    final AdvDeviceModel deviceModel = deviceList.get(position);

                    // Turning a row on is subject to the three-row cap and the GATT-style check
                    // below; turning it off in the else branch has no limits.
                    if (!deviceModel.isCheck()) {
                        // At most three broadcasts may run at the same time
                        if (totalDeviceChecked(deviceList) > 2) {
                            Toast.makeText(context, "You can active only 3 broadcast", Toast.LENGTH_SHORT).show();
                        } else {
                            // Example: with two beacon rows on, totalDeviceChecked returns 2,
                            // which passes the cap, so a heart rate row goes on to the GATT-style
                            // check; with three rows on it returns 3 and the toast is shown
                            // instead.
                            String deviceType = deviceModel.getDeviceType();

                            // GATT-style types, heart rate included; beacon and Eddystone types
                            // skip the single-running check and start straight away.
                            if (deviceType.equalsIgnoreCase(context.getString(R.string.strBle)) || deviceType.equalsIgnoreCase(context.getString(R.string.strHeartRate)) || deviceType.equalsIgnoreCase(context.getString(R.string.strProximity)) || deviceType.equalsIgnoreCase(context.getString(R.string.strWeightScale)) || deviceType.equalsIgnoreCase(context.getString(R.string.strOximeter)) || deviceType.equalsIgnoreCase(context.getString(R.string.strAlterNotify)) || deviceType.equalsIgnoreCase(context.getString(R.string.strFindMe)) || deviceType.equalsIgnoreCase(context.getString(R.string.strGlucose)) || deviceType.equalsIgnoreCase(context.getString(R.string.strThermoMeter)) || deviceType.equalsIgnoreCase(context.getString(R.string.strSpeedAndCadence)) || deviceType.equalsIgnoreCase(context.getString(R.string.strPhoneAlterStatus)) || deviceType.equalsIgnoreCase(context.getString(R.string.strBloodPressure))) {
                                // A true result also records the running row in runningPos and
                                // runningModel, which the dialog then stops before starting this
                                // one.
                                if (isOtherBLEDeviceRunning(deviceList)) {
                                    showDialogAlreadyAdvetise(context, deviceModel);
                                } else {
                                    deviceModel.setCheck(true);
                                    // Only this row's switch image is updated here, not the whole
                                    // list, since no other row changes on this path.
                                    viewHolder.imgSwitch.setImageResource(R.drawable.switch_on);
                                    startPeriperalAdvertise(true, deviceModel);
                                }
                            } else {
                                deviceModel.setCheck(true);
                                viewHolder.imgSwitch.setImageResource(R.drawable.switch_on);
                                startPeriperalAdvertise(true, deviceModel);
                            }
                        }
                    } else {
                        // Stopping sets the flag to false before startPeriperalAdvertise runs, so
                        // the row no longer counts toward the cap.
                        viewHolder.imgSwitch.setImageResource(R.drawable.switch_off);
                        deviceModel.setCheck(false);
                        startPeriperalAdvertise(false, deviceModel);
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.bluetooth_enable_request_msg), Toast.LENGTH_SHORT).show();
                }

            }
        });

        viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is read when the delete icon is clicked, so the dialog text and the
                // YES action use the row at that position.
                final AdvDeviceModel advDeviceModel = deviceList.get(position);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setCancelable(false);
                alertDialog.setMessage("Do you want to delete '" + advDeviceModel.getDeviceName() + "' From List?");
                alertDialog.setPositiveButton(context.getText(R.string.strYES), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {

                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Advertising is stopped before the JSON is deleted and the row
                                // removed, so no peripheral keeps running for a row that is gone.
                                if (advDeviceModel.isCheck()) {
                                    startPeriperalAdvertise(false, advDeviceModel);
                                }
                                AdvUtils.deleteJsonfromFolder(context, advDeviceModel.getDeviceName());
                                // Removal is by index; notifyDataSetChanged then makes the
                                // ListView rebind every visible row with shifted positions.
                                deviceList.remove(position);
                                notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });

                    }
                });
                alertDialog.setNegativeButton(context.getString(R.string.strNO), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                alertDialog.show();

            }
        });
        // Switch image is set from the model on every bind, because a recycled view may still show
        // another row's switch state.
        AdvDeviceModel deviceModel = deviceList.get(position);

        if (deviceModel.isCheck()) {
            viewHolder.imgSwitch.setImageResource(R.drawable.switch_on);
        } else {
            viewHolder.imgSwitch.setImageResource(R.drawable.switch_off);
        }

        if (deviceList != null && deviceList.size() > 0) {
            String name = deviceModel.getDeviceName();
            String type = deviceModel.getDeviceType();
            viewHolder.name.setText(name);
            // Type strings from resources are compared ignoring case to pick the icon; the heart
            // rate and GATT-style types each get their own drawable.
            if (type.equalsIgnoreCase(context.getString(R.string.strBle))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.other_icon);
            } else if (type.equalsIgnoreCase(context.getString(R.string.strAltBeacon))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.altbeacon_icon);
            } else if (type.equalsIgnoreCase(context.getString(R.string.strEddystoneURL))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.eddy_url_icon);
            } else if (type.equalsIgnoreCase(context.getString(R.string.strEddystoneUID))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.eddy_uid_icon);
            } else if (type.equalsIgnoreCase(context.getString(R.string.strEddystoneTLM))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.eddy_tlm_icon);
            } else if (type.equalsIgnoreCase(context.getString(R.string.strEddystoneEID))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.eddy_eid_icon);
            } else if (type.equalsIgnoreCase(context.getString(R.string.striBeacon))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.ibeacon_icon);
            } else if (type.equalsIgnoreCase(context.getString(R.string.strHeartRate))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.heartrate_icon);
            } else if (type.equalsIgnoreCase(context.getString(R.string.strOximeter))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.img_pulse);
            } else if (type.equalsIgnoreCase(context.getString(R.string.strProximity))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.proximity_icon);
            } else if (type.equalsIgnoreCase(context.getString(R.string.strAlterNotify))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.alter_notify_icon);
            } else if (type.equalsIgnoreCase(context.getString(R.string.strFindMe))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.find_me_icon);
            } else if (type.equalsIgnoreCase(context.getString(R.string.strGlucose))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.glucouse_icon);
            } else if (type.equalsIgnoreCase(context.getString(R.string.strThermoMeter))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.thermometer_icon);
            } else if (type.equalsIgnoreCase(context.getString(R.string.strSpeedAndCadence))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.speed_cadence_icon);
            } else if (type.equalsIgnoreCase(context.getString(R.string.strPhoneAlterStatus))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.phone_alter_icon);
            } else if (type.equalsIgnoreCase(context.getString(R.string.strBloodPressure))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.blood_pressure);
            } else if (type.equalsIgnoreCase(context.getString(R.string.strWeightScale))) {
                viewHolder.imgDeviceType.setImageResource(R.drawable.img_weight_scale);
            }

        }


        return view;
    }


    /**
     * YES stops the recorded running peripheral, clears its row's flag, starts the new one, clears
     * the record and redraws all rows, since another row's switch image also changes. NO only
     * closes the dialog and starts nothing.
     */
    private void showDialogAlreadyAdvetise(final Context context, final AdvDeviceModel deviceModel) {
        new AlertDialog.Builder(context).setMessage(context.getString(R.string.strMutipalPeripheralMsg)).setCancelable(false).setPositiveButton(context.getText(R.string.strYES), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (runningModel != null) {
                    startPeriperalAdvertise(false, runningModel);
                }

                if (runningPos != -1) {
                    deviceList.get(runningPos).setCheck(false);
                }

                // The new peripheral is started before its flag is set, matching the order the
                // switch handler uses for the plain start path.
                startPeriperalAdvertise(true, deviceModel);
                deviceModel.setCheck(true);

                runningPos = -1;
                runningModel = null;
                notifyDataSetChanged();
            }
        }).setNegativeButton(context.getText(R.string.strNO), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Counts rows whose check flag is set; an empty list gives 0, so the first switch click always
     * passes the cap.
     */
    private int totalDeviceChecked(List<AdvDeviceModel> deviceList) {
        int counter = 0;
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).isCheck()) {
                counter++;
            }
        }
        return counter;
    }

    // Finds the first running GATT-based peripheral and remembers it in runningPos / runningModel
    private boolean isOtherBLEDeviceRunning(List<AdvDeviceModel> deviceList) {
        // Stops at the first checked GATT-style row; when none is found it returns false and
        // leaves runningPos and runningModel as they were.
        boolean isRunning = false;
        for (int i = 0; i < deviceList.size(); i++) {
            AdvDeviceModel deviceModel = deviceList.get(i);
            String deviceType = deviceModel.getDeviceType();

            if (deviceType.equalsIgnoreCase(context.getString(R.string.strBle)) || deviceType.equalsIgnoreCase(context.getString(R.string.strHeartRate)) || deviceType.equalsIgnoreCase(context.getString(R.string.strProximity)) || deviceType.equalsIgnoreCase(context.getString(R.string.strWeightScale)) || deviceType.equalsIgnoreCase(context.getString(R.string.strOximeter)) || deviceType.equalsIgnoreCase(context.getString(R.string.strAlterNotify)) || deviceType.equalsIgnoreCase(context.getString(R.string.strFindMe)) || deviceType.equalsIgnoreCase(context.getString(R.string.strGlucose)) || deviceType.equalsIgnoreCase(context.getString(R.string.strThermoMeter)) || deviceType.equalsIgnoreCase(context.getString(R.string.strSpeedAndCadence)) || deviceType.equalsIgnoreCase(context.getString(R.string.strPhoneAlterStatus)) || deviceType.equalsIgnoreCase(context.getString(R.string.strBloodPressure))) {
                boolean isChecked = deviceModel.isCheck();
                if (isChecked) {
                    runningPos = i;
                    runningModel = deviceModel;
                    isRunning = true;
                    break;
                }
            }
        }
        return isRunning;
    }

    /**
     * Sets the shared AdvUtils.isAdvClick flag, then dispatches on type: true starts and false
     * stops. Each stop also drops the id from AdvUtils.hmAdvObject but keeps it in
     * hmAdvPeripheral. Heart rate has its own branch only to pass isHrMonitor true, which drives
     * the data timer. A type matching no branch changes nothing but the flag.
     */
    public void startPeriperalAdvertise(boolean isClicked, AdvDeviceModel deviceModel) {
        AdvUtils.isAdvClick = isClicked;
        String deviceType = deviceModel.getDeviceType();
        if (deviceType.equalsIgnoreCase(context.getString(R.string.strBle)) || deviceType.equalsIgnoreCase(context.getString(R.string.strProximity)) || deviceType.equalsIgnoreCase(context.getString(R.string.strAlterNotify)) || deviceType.equalsIgnoreCase(context.getString(R.string.strFindMe)) || deviceType.equalsIgnoreCase(context.getString(R.string.strGlucose)) || deviceType.equalsIgnoreCase(context.getString(R.string.strOximeter)) || deviceType.equalsIgnoreCase(context.getString(R.string.strWeightScale)) || deviceType.equalsIgnoreCase(context.getString(R.string.strThermoMeter)) || deviceType.equalsIgnoreCase(context.getString(R.string.strSpeedAndCadence)) || deviceType.equalsIgnoreCase(context.getString(R.string.strPhoneAlterStatus)) || deviceType.equalsIgnoreCase(context.getString(R.string.strBloodPressure))) {
            if (isClicked) {
                startBLEAdvertise(deviceModel, false);
            } else {
                stopBLEAdvertise(deviceModel, false);
                AdvUtils.hmAdvObject.remove(deviceModel.getDeviceModelId());
            }
        } else if (deviceType.equalsIgnoreCase(context.getString(R.string.strHeartRate))) {
            if (isClicked) {
                startBLEAdvertise(deviceModel, true);
            } else {
                stopBLEAdvertise(deviceModel, true);
                AdvUtils.hmAdvObject.remove(deviceModel.getDeviceModelId());
            }
        } else if (deviceType.equalsIgnoreCase(context.getString(R.string.strEddystoneURL))) {
            if (isClicked) {
                startURLAdvertise(deviceModel);
            } else {
                stopEddyAdvertise(deviceModel);
                AdvUtils.hmAdvObject.remove(deviceModel.getDeviceModelId());
            }
        } else if (deviceType.equalsIgnoreCase(context.getString(R.string.strEddystoneUID))) {
            if (isClicked) {
                startUIDAdvertise(deviceModel);
            } else {
                stopEddyAdvertise(deviceModel);
                AdvUtils.hmAdvObject.remove(deviceModel.getDeviceModelId());
            }
        } else if (deviceType.equalsIgnoreCase(context.getString(R.string.strEddystoneTLM))) {
            if (isClicked) {
                startTLMAdvertise(deviceModel);
            } else {
                stopEddyAdvertise(deviceModel);
                AdvUtils.hmAdvObject.remove(deviceModel.getDeviceModelId());
            }
        } else if (deviceType.equalsIgnoreCase(context.getString(R.string.striBeacon))) {
            if (isClicked) {
                startIBeacondvertise(deviceModel);
            } else {
                stopIBeacondvertise(deviceModel);
                AdvUtils.hmAdvObject.remove(deviceModel.getDeviceModelId());
            }
        } else if (deviceType.equalsIgnoreCase(context.getString(R.string.strAltBeacon))) {
            if (isClicked) {
                startAltBeacondvertise(deviceModel);
            } else {
                stopAltBeacondvertise(deviceModel);
                AdvUtils.hmAdvObject.remove(deviceModel.getDeviceModelId());
            }
        } else if (deviceType.equalsIgnoreCase(context.getString(R.string.strEddystoneEID))) {
            if (isClicked) {
                startEIDAdvertise(deviceModel);
            } else {
                stopEddyAdvertise(deviceModel);
                AdvUtils.hmAdvObject.remove(deviceModel.getDeviceModelId());
            }
        }
    }

    // Reuses the peripheral already created for this device model, or creates and caches a new one
    private AdvertisePeripheral getAdvObject(AdvDeviceModel deviceModel) {
        // Both outer branches create and cache a new peripheral when the id is missing; the size
        // check only decides which branch does it.
        if (hmAdvPeripheral != null && hmAdvPeripheral.size() > 0) {
            if (hmAdvPeripheral.containsKey(deviceModel.getDeviceModelId())) {
                advertiseService = hmAdvPeripheral.get(deviceModel.getDeviceModelId());
            } else {
                advertiseService = new AdvertisePeripheral(context);
                hmAdvPeripheral.put(deviceModel.getDeviceModelId(), advertiseService);
            }
        } else {
            advertiseService = new AdvertisePeripheral(context);
            hmAdvPeripheral.put(deviceModel.getDeviceModelId(), advertiseService);
        }

        return advertiseService;
    }

    /**
     * The peripheral is registered in AdvUtils.hmAdvObject before it starts and is then handed to
     * AdvUtils.setAdvertise.
     */
    public void startBLEAdvertise(AdvDeviceModel deviceModel, boolean isHrMonitor) {
        advertiseService = getAdvObject(deviceModel);

        AdvUtils.hmAdvObject.put(deviceModel.getDeviceModelId(), advertiseService);
        advertiseService.advStartBleDevice(deviceModel);
        AdvUtils.setAdvertise(advertiseService);

        if (isHrMonitor) {
            // The heart rate timer needs a first service with at least three characteristics.
            // Example: characteristics [a, b, c] start the timer and save c's UUID, index 2, under
            // the strNotify preference key. With fewer, neither happens.
            if (deviceModel.getServiceList() != null && deviceModel.getServiceList().size() > 0 && deviceModel.getServiceList().get(0).getCharList() != null && deviceModel.getServiceList().get(0).getCharList().size() >= 3) {
                advertiseService.startHRDataTimer(deviceModel, false);
                String hrUUID = deviceModel.getServiceList().get(0).getCharList().get(2).getCharacteristicUUID();
                AdvUtils.saveStringToPref(context, context.getString(R.string.strNotify), hrUUID);
            }
        }


    }

    /**
     * Uses the same cached peripheral the start used, found by model id; for heart rate it also
     * cancels the data timer the start created.
     */
    public void stopBLEAdvertise(AdvDeviceModel deviceModel, boolean isHrMonitor) {
        advertiseService = getAdvObject(deviceModel);
        advertiseService.advStopBleDevice();

        if (isHrMonitor) {
            advertiseService.cancelHrDataCounterTimer();
        }

    }

    /**
     * Shared by every Eddystone type; the counter timer is cancelled before advertising stops,
     * although only the EID start path below starts it.
     */
    public void stopEddyAdvertise(AdvDeviceModel deviceModel) {
        advertiseService = getAdvObject(deviceModel);
        advertiseService.cancelCounterTimer();
        advertiseService.advStopEddystone();
    }

    /**
     * URL, UID and TLM starts follow one pattern: fetch or create the cached peripheral, register
     * it in the shared map, then start the matching frame.
     */
    public void startURLAdvertise(AdvDeviceModel deviceModel) {
        advertiseService = getAdvObject(deviceModel);
        AdvUtils.hmAdvObject.put(deviceModel.getDeviceModelId(), advertiseService);
        advertiseService.advStartURLDevice(deviceModel);

    }

    public void startUIDAdvertise(AdvDeviceModel deviceModel) {
        advertiseService = getAdvObject(deviceModel);
        AdvUtils.hmAdvObject.put(deviceModel.getDeviceModelId(), advertiseService);
        advertiseService.advStartUIDDevice(deviceModel);

    }

    public void startTLMAdvertise(AdvDeviceModel deviceModel) {
        advertiseService = getAdvObject(deviceModel);
        AdvUtils.hmAdvObject.put(deviceModel.getDeviceModelId(), advertiseService);
        advertiseService.advStartTLMDevice(deviceModel);

    }

    /**
     * EID is the only Eddystone start that also starts a counter timer, after advertising begins.
     */
    public void startEIDAdvertise(AdvDeviceModel deviceModel) {
        advertiseService = getAdvObject(deviceModel);
        AdvUtils.hmAdvObject.put(deviceModel.getDeviceModelId(), advertiseService);
        advertiseService.advStartEIDDevice(deviceModel);
        advertiseService.startCounterTimer(deviceModel);
    }

    /**
     * iBeacon start registers the peripheral in the shared map like the other starts; its stop
     * below only stops the peripheral.
     */
    public void startIBeacondvertise(AdvDeviceModel deviceModel) {
        advertiseService = getAdvObject(deviceModel);
        AdvUtils.hmAdvObject.put(deviceModel.getDeviceModelId(), advertiseService);
        advertiseService.advStartIBeaconDevice(deviceModel);
    }

    public void stopIBeacondvertise(AdvDeviceModel deviceModel) {
        advertiseService = getAdvObject(deviceModel);
        advertiseService.advStopIBeaconDevice();
    }

    /**
     * AltBeacon start and stop pair mirrors the iBeacon pair, using the AltBeacon calls on the
     * same cached peripheral.
     */
    public void startAltBeacondvertise(AdvDeviceModel deviceModel) {
        advertiseService = getAdvObject(deviceModel);
        AdvUtils.hmAdvObject.put(deviceModel.getDeviceModelId(), advertiseService);
        advertiseService.advStartAltBeaconDevice(deviceModel);
    }

    public void stopAltBeacondvertise(AdvDeviceModel deviceModel) {
        advertiseService = getAdvObject(deviceModel);
        advertiseService.advStopAltBeaconDevice();
    }

    /**
     * Replaces the list reference and redraws; later positions and lookups refer to the new list.
     */
    public void setData(List<AdvDeviceModel> data) {
        this.deviceList = data;
        notifyDataSetChanged();
    }

    /**
     * Refreshes only the name text of a row that is on screen, leaving the switch and icon alone.
     */
    public void updateDeviceModel(Context context, AdvDeviceModel deviceModel, ListView lv) {

        deviceCompare.deviceModelId1 = deviceModel.getDeviceModelId();

        // Gives -1 when no row matches the id, so the update is skipped.
        int postion = deviceList.indexOf(deviceCompare);

        if (postion >= 0) {
            // Converts the adapter position to a child index. Example: position 7 with first
            // visible position 5 gives child 2. Rows off screen give a null child and show the new
            // name at their next getView.
            View v = lv.getChildAt(postion - lv.getFirstVisiblePosition());

            if (v != null) {
                TextView name = (TextView) v.findViewById(R.id.deviceNameForList);
                name.setText(deviceModel.getDeviceName());
            }
        }
    }

    /**
     * Holds the row's child views so rebinding a recycled row skips findViewById.
     */
    private class ViewHolder {
        private TextView name;
        private CheckBox chk_add;
        private ImageView imgSwitch, imgDelete, imgDeviceType;
    }
}
