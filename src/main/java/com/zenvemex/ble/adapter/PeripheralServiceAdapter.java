/*
 * Lists the stored services of one peripheral device, with each row showing the service's name,
 * UUID and characteristic count. Tapping a row opens AddServiceActivity with that service's name,
 * UUID and id, plus the device id and device name. The delete icon asks for confirmation first. A
 * confirmed delete removes the service record and the characteristic records linked to its id
 * through DBHelper, and only after that removes the entry from the list and refreshes. The adapter
 * works on the list object it was given, so removals and clears also change the caller's list.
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

import com.zenvemex.ble.blescanner.AddServiceActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.dbhelper.DBHelper;
import com.zenvemex.ble.model.PeripheralServiceModel;

import java.util.ArrayList;

/*
 * This adapter is used for peripheral Services list.
 */

public class PeripheralServiceAdapter extends BaseAdapter {
    private Context mcontext;
    private String deviceName;
    private ArrayList<PeripheralServiceModel> servicelist;
    private DBHelper dbhelper;
    private int deviceId;
    /**
     * Holds the dialog last built by showDialog so its buttons can dismiss it.
     */
    AlertDialog adialog;

    public PeripheralServiceAdapter(Context context, ArrayList<PeripheralServiceModel> sList,
                                    DBHelper dbhelper, int deviceId, String deviceName) {
        super();
        this.mcontext = context;
        this.servicelist = sList;
        this.dbhelper = dbhelper;
        this.deviceId = deviceId;
        this.deviceName=deviceName;
    }

    @Override
    public int getCount() {
        return servicelist.size();
    }

    @Override
    public Object getItem(int position) {
        return servicelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids of later rows change after a delete.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mcontext);
        ViewHolder viewHolder = null;
        // A row is inflated only when there is no recycled view; otherwise the holder saved in the
        // tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.newdevice_inflate_service, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.txtservicename = (TextView) convertView
                    .findViewById(R.id.newdevice_inflate_txt_servicename);
            viewHolder.txtserviceuuid = (TextView) convertView
                    .findViewById(R.id.newdevice_inflate_txt_serviceUUID);
            viewHolder.txtcharcount = (TextView) convertView
                    .findViewById(R.id.newdevice_inflate_txt_charcount);
            viewHolder.imgdelete = (ImageView) convertView
                    .findViewById(R.id.newdevice_inflate_img_delete);
            convertView.setTag(viewHolder);
        }

        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (servicelist != null && servicelist.size() > 0) {
            viewHolder.txtservicename.setText(servicelist.get(position).getServiceName());
            viewHolder.txtserviceuuid.setText(servicelist.get(position).getServiceUUID());
            // The count is an int, so it is joined with an empty string; this passes text to
            // setText rather than a value it would treat as a resource id.
            viewHolder.txtcharcount.setText(servicelist.get(position).getCharCount()+"");
        }

        // Listeners are set on every bind so recycled rows act on their current position.
        viewHolder.imgdelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                showDialog(position);
            }
        });

        /****** This onClick is for move to service inflate.**************/
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mcontext, AddServiceActivity.class);
                intent.putExtra("servicename", servicelist.get(position).getServiceName()); // peripheral service name
                intent.putExtra("serviceUUID", servicelist.get(position).getServiceUUID()); //peripheral service UUID
                intent.putExtra("serviceId", servicelist.get(position).getId()); // peripheral Service Id
                intent.putExtra("deviceId", deviceId); // peripheral Device Id.
                // The device name is forwarded exactly as passed to the constructor.
                intent.putExtra("deviceName", deviceName);
                mcontext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * This class is used for holding the all elements of a peripheral
     * service row
     */

    private class ViewHolder {

        /**
         * Holds the name, UUID and count text views and the delete icon of one row.
         */
        private TextView txtservicename, txtserviceuuid, txtcharcount;
        private ImageView imgdelete;
    }

    // delete peripheral services
    public void showDialog(final int position){
        // Not cancelable, so the dialog only closes through OK or cancel, both of which dismiss
        // the stored dialog.
        adialog=new AlertDialog.Builder(mcontext)
                .setMessage(mcontext.getResources().getString(R.string.strwant_delete_service))
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Both deletes read the id from the same list entry before it is removed.
                        // Characteristics are deleted by service id, so none stay linked to the
                        // deleted service.
                        dbhelper.deletePeripheralService(servicelist.get(position).getId());
                        dbhelper.deletePeripheralCharacteristicByServiceId(servicelist.get(position).getId());
                        servicelist.remove(position);
                        // Refreshing drops the removed row from the view and shifts the later rows
                        // up.
                        notifyDataSetChanged();
                        adialog.dismiss();
                    }
                }).setNegativeButton(mcontext.getResources().getString(R.string.strCancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                adialog.dismiss();
                            }
                        }).show();
    }

    // clear the servicename list
    public void clearDeviceList(){
        // Clears the shared list in place without notifying, so the view changes only when the
        // caller refreshes it.
        if(servicelist != null && servicelist.size()>0){
            servicelist.clear();
        }
    }
}
