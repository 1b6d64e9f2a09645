/*
 * Lists the stored characteristics of one peripheral service, showing each one's name, UUID and a
 * text summary of its read, write and notify flags. Tapping a row opens AddCharactersticsActivity
 * with the service name, service id, device id and the characteristic's id for editing. The delete
 * icon opens a confirmation dialog. Confirming deletes the record through DBHelper first, then
 * removes it from the list and refreshes the view. The adapter changes the list object it was
 * given, so the caller's list sees those removals and clears.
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

import com.zenvemex.ble.blescanner.AddCharactersticsActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.dbhelper.DBHelper;
import com.zenvemex.ble.model.PeripheralCharacteristicModel;

import java.util.ArrayList;

/*
 * This adapter is used for displaying peripheral characteristics list.
 */

public class PeripheralCharactersticsAdapter extends BaseAdapter {
    private Context mcontext;
    private int serviceId, deviceId; // peripheral service and device Id
    private ArrayList<PeripheralCharacteristicModel> charlist;
    private DBHelper dbhelper;
    private String ServiceName;
    /**
     * Holds the dialog last built by showDialog so its buttons can dismiss it; it is replaced on
     * each call.
     */
    AlertDialog adialog;

    public PeripheralCharactersticsAdapter(Context context, ArrayList<PeripheralCharacteristicModel> list,
                                           DBHelper dbhelper, int serviceId, int deviceId, String serviceName) {
        super();
        this.mcontext = context;
        this.serviceId = serviceId;
        this.deviceId = deviceId;
        this.dbhelper = dbhelper;
        // Kept by reference, not copied; removals in showDialog and clearCharList change the
        // caller's list.
        this.charlist = list;
        this.ServiceName = serviceName;
    }

    @Override
    public int getCount() {
        return charlist.size();
    }

    @Override
    public Object getItem(int position) {
        return charlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts for later rows after a delete.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mcontext);
        ViewHolder viewHolder = null;
        // A row is inflated only when there is no recycled view; otherwise the holder saved in the
        // tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.addservices_inflate_char, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.txtcharname = (TextView) convertView
                    .findViewById(R.id.addservice_inflate_txt_charname);
            viewHolder.txtcharuuid = (TextView) convertView
                    .findViewById(R.id.addservice_inflate_txt_charUUID);
            viewHolder.txtpropertype = (TextView) convertView
                    .findViewById(R.id.peripheral_inflate_txt_propertyvalue);
            viewHolder.imgdelete = (ImageView) convertView
                    .findViewById(R.id.addservice_inflate_img_delete);
            convertView.setTag(viewHolder);
        }

        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Text is bound only when the list has entries; with an empty list getCount is zero, so
        // rows are not normally requested.
        if (charlist != null && charlist.size() > 0) {
            viewHolder.txtcharname.setText(charlist.get(position).getCharName());
            viewHolder.txtcharuuid.setText(charlist.get(position).getCharUUID());

            // The summary lists flags equal to 1 in the order read, write, notify, joined by ", ".
            // For example, read 0, write 1, notify 1 gives the strwrite resource text followed by
            // ", Notify". Write and notify use resource text only when they come first; later
            // entries use the fixed English words.
            String proprty="";

            if(charlist.get(position).getRead()==1){
                proprty="Read";
            }
            if(charlist.get(position).getWrite()==1){
                if(!proprty.equalsIgnoreCase("")){
                    proprty=proprty+", Write";
                }else{
                    proprty=proprty+mcontext.getResources().getString(R.string.strwrite);
                }
            }
            if(charlist.get(position).getNotify()==1){
                if(!proprty.equalsIgnoreCase("")){
                    proprty=proprty+", "+"Notify";
                }else {
                    proprty=proprty+mcontext.getResources().getString(R.string.strNotify);
                }
            }
            viewHolder.txtpropertype.setText(proprty);
        }

        // Both listeners are set on every bind so a recycled row acts on the position it currently
        // shows.
        viewHolder.imgdelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                showDialog(position);
            }
        });

        /****** This onClick is for move to characteristic editing.**************/
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The service name is forwarded as given to the constructor, next to both parent
                // ids and the characteristic's database id.
                Intent intent = new Intent(mcontext, AddCharactersticsActivity.class);
                intent.putExtra("serviceName", ServiceName);
                intent.putExtra("serviceId", serviceId);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("charId", charlist.get(position).getId());
                mcontext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * This class is used for holding the all elements of a peripheral
     * characteristic row
     */

    private class ViewHolder {
        /**
         * Holds the name, UUID and property text views and the delete icon of one row.
         */
        private TextView txtcharname, txtcharuuid, txtpropertype;
        private ImageView imgdelete;
    }

    // delete peripheral characteristic
    public void showDialog(final int position) {
        // Not cancelable, so the dialog closes only through OK or cancel, each of which dismisses
        // the stored dialog.
        adialog = new AlertDialog.Builder(mcontext)
                .setMessage(mcontext.getResources().getString(R.string.strwant_delete_Characteristic))
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // The id is read from the list entry before that entry is removed,
                                // so the database row goes first.
                                dbhelper.deletePeripheralCharacteristic(charlist.get(position)
                                        .getId());
                                charlist.remove(position);
                                // Refreshing makes the removed row disappear and later rows move
                                // up one position.
                                notifyDataSetChanged();
                                adialog.dismiss();
                            }
                        })
                .setNegativeButton(mcontext.getResources().getString(R.string.strCancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                adialog.dismiss();
                            }
                        }).show();
    }

    // clear the charname list
    public void clearCharList() {
        // Empties the shared list in place without calling notifyDataSetChanged, so the view
        // updates only when the caller refreshes it.
        if (charlist != null && charlist.size() > 0) {
            charlist.clear();
        }
    }
}
