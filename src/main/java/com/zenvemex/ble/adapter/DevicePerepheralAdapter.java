/*
 * Lists virtual peripheral devices stored through DBHelper, showing each one's name and service
 * count. Tapping a row opens AddDeviceActivity with that device's name and id. Tapping its delete
 * icon asks for confirmation, and on OK the device and its services are deleted from the database
 * and the device is dropped from the list, which is held by reference.
 */
package com.zenvemex.ble.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvemex.ble.blescanner.AddDeviceActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.dbhelper.DBHelper;
import com.zenvemex.ble.model.PeripheralDeviceModel;

import java.util.ArrayList;

public class DevicePerepheralAdapter extends BaseAdapter {

    private ArrayList<PeripheralDeviceModel> list;
    private Context mcontext;
    /**
     * Most recently shown confirmation dialog. Its button handlers dismiss it through this field,
     * so a newer dialog replaces the reference.
     */
    AlertDialog adialog;
    private DBHelper dbhelper;

    public DevicePerepheralAdapter(Context mcontext, ArrayList<PeripheralDeviceModel> list, DBHelper dbhelper) {
        this.list = list;
        this.mcontext = mcontext;
        this.dbhelper = dbhelper;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * Clears only the data; the caller must call notifyDataSetChanged for the rows to update.
     */
    public void clearDeviceList() {
        if (list != null) {
            list.clear();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        LayoutInflater inflator = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // Inflated without a parent, so layout attributes on the row's root element are not
            // applied.
            convertView = inflator.inflate(R.layout.peripheral_inflate_device, null);
            holder = new ViewHolder();
            holder.deviceName = (TextView) convertView.findViewById(R.id.peripheral_inflate_device_txt_deviceName);
            holder.serviceCount = (TextView) convertView.findViewById(R.id.peripheral_inflate_device_txt_servicecount);
            holder.image = (ImageView) convertView.findViewById(R.id.peripheral_inflate_device_img_deldevice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null && list.size() > 0) {
            holder.deviceName.setText(list.get(position).getDeviceName());
            // Prefixing an empty string turns the count into text; an int passed to setText would
            // be treated as a resource id.
            holder.serviceCount.setText("" + list.get(position).getServiceCount());

        }
        // Both listeners are rebound on each call, so a recycled row acts on its current position.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(position);
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list at tap time, so the captured position must still be in range.
                Intent intent = new Intent(mcontext, AddDeviceActivity.class);
                intent.putExtra("name", list.get(position).getDeviceName());
                intent.putExtra("deviceId", list.get(position).getId());
                mcontext.startActivity(intent);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        private TextView deviceName;
        private TextView serviceCount;
        private ImageView image;
    }

    public void showDialog(final int position) {
        // The dialog cannot be cancelled, so back presses and outside taps do not close it; only
        // OK or Cancel ends it.
        adialog = new AlertDialog.Builder(mcontext).
                setMessage(mcontext.getResources().getString(R.string.strdelete_virtual_device)).
                setCancelable(false).setPositiveButton(mcontext.getResources().getString(R.string.strOK),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id is read before list.remove shifts later entries. The device row
                        // is deleted first, then its services by the same device id.
                        dbhelper.deletePeripheralDevice(list.get(position).getId());
                        dbhelper.deletePeripheralServiceByDeviceId(list.get(position).getId());
                        list.remove(position);
                        notifyDataSetChanged();
                        adialog.dismiss();
                    }
                }).setNegativeButton(mcontext.getResources().getString(R.string.strCancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adialog.dismiss();
                    }
                }).show();
    }
}
