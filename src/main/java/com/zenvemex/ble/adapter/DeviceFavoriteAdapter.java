/*
 * Shows favourite devices as rows with name, optional alias, MAC address and added and last-seen
 * times, and lets the user copy an address or unfavourite a device. The list is held by reference.
 * Removing an entry clears the favourite flag in the database through the application's DBHelper,
 * clears the same flag on matching entries of a DeviceListAdapter's live scan list, and then drops
 * the row. The delete icon runs that removal and refreshes only this adapter.
 */
package com.zenvemex.ble.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvemex.ble.blescanner.BleScannerApplication;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.dbhelper.DBHelper;
import com.zenvemex.ble.model.DeviceHistoryModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DeviceFavoriteAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Scan-list adapter whose entries carry the favourite flag. It may be null, in which case only
     * the database and this list change.
     */
    private DeviceListAdapter mAdapter;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat sdfdate = new SimpleDateFormat("dd-MM-yyyy");
    private ArrayList<DeviceHistoryModel> favoriteList;
    private LayoutInflater inflater;
    private BleScannerApplication appStorage;
    private DBHelper dbhelper;

    public DeviceFavoriteAdapter(Context ctx, ArrayList<DeviceHistoryModel> favoriteList,
                                 DeviceListAdapter mAdapter) {

        this.mContext = ctx;
        this.favoriteList = favoriteList;
        inflater = LayoutInflater.from(mContext);

        // Assumes the application object is a BleScannerApplication, since the cast fails
        // otherwise; the shared DBHelper is taken from it.
        appStorage = (BleScannerApplication) mContext.getApplicationContext();
        dbhelper = appStorage.getDbhelper();
        this.mAdapter = mAdapter;
    }

    @Override
    public int getCount() {
        return favoriteList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item or id is exposed; all row data is read from favoriteList by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.favorite_list_item, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.history_list_item_deviceName);
            holder.address = (TextView) convertView.findViewById(R.id.history_list_item_deviceAddress);
            holder.addedTime = (TextView) convertView
                    .findViewById(R.id.history_list_item_added);
            holder.logicalName = (TextView) convertView.findViewById(R.id.history_list_item_txt_logicalname);
            holder.updatedTime = (TextView) convertView.findViewById(R.id.history_list_item_updated);
            holder.relMain = (RelativeLayout) convertView.findViewById(R.id.history_list_rel_main);
            holder.imgDelete = (ImageView) convertView.findViewById(R.id.history_list_item_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (favoriteList != null && favoriteList.size() > 0) {

            String deviceName = favoriteList.get(position).getDeviceName();
            // The alias shows only when it is set, is not the not-available text and differs from
            // the device name ignoring case. For example, name "Sensor" with alias "sensor" hides
            // it. The check runs on the raw name, so a null name never matches and any set alias
            // is shown.
            if (favoriteList.get(position).getLogicalName() != null && !favoriteList.get(position).getLogicalName().equalsIgnoreCase(mContext.getString(R.string.not_available)) && !favoriteList.get(position).getLogicalName().equalsIgnoreCase(deviceName)) {
                holder.logicalName.setText(mContext.getString(R.string.strAlias) + " " + favoriteList.get(position).getLogicalName());
                holder.logicalName.setVisibility(View.VISIBLE);
            } else {
                holder.logicalName.setVisibility(View.GONE);
            }
            // A null name is replaced only for display, after the alias check.
            if (deviceName == null) {
                deviceName = mContext.getString(R.string.not_available);
            }
            holder.name.setText(deviceName);


            holder.address.setText(favoriteList.get(position).getDeviceMacaddress());
            holder.addedTime.setText(mContext.getString(R.string.strAdded) + " " + favoriteList.get(position).getDatetimeAdded());
            holder.updatedTime.setText(mContext.getString(R.string.strLast_seen) + " " + favoriteList.get(position).getDatetimeupdated());
        }
        // Listeners are rebound on every getView, so a recycled row captures its current position
        // and holder instead of the ones it was first built with.
        holder.address.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClipboardManager clip = (ClipboardManager) mContext.
                        getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the address view holds at tap time, which is the MAC bound
                // above.
                clip.setText(holder.address.getText());
                Toast.makeText(mContext, mContext.getResources()
                        .getString(R.string.strCopied_clipboard), Toast.LENGTH_SHORT).show();
            }
        });

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was last bound; removeItemfromlist
                // guards it against a list that has since shrunk.
                removeItemfromlist(position, mAdapter);
                DeviceFavoriteAdapter.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public void removeItemfromlist(int position, DeviceListAdapter mAdapter) {

        // An out-of-range position does nothing. For example, a stale position 3 after the list
        // shrank to 3 entries leaves both the database and the list unchanged.
        if (position < favoriteList.size()) {
            dbhelper.updateFavorite(favoriteList.get(position).getDeviceMacaddress(), 0);
            // Every live scan entry whose address matches the MAC ignoring case is unflagged, so
            // duplicates are all cleared. The scan adapter is not asked to redraw here.
            if (mAdapter != null && mAdapter.mListValues != null && mAdapter.mListValues.size() > 0) {
                for (int i = 0; i < mAdapter.mListValues.size(); i++) {
                    if (mAdapter.mListValues.get(i).device.getAddress().equalsIgnoreCase(favoriteList.get(position).getDeviceMacaddress())) {
                        mAdapter.mListValues.get(i).setIsFavorite(0);
                    }
                }
            }
            // Removal comes last because the steps above read the entry at this position, and
            // removing it shifts later entries down by one.
            favoriteList.remove(position);
        }
    }

    private class ViewHolder {
        private TextView name;
        private TextView address;
        private TextView addedTime;
        private TextView updatedTime;
        private TextView logicalName;
        private RelativeLayout relMain;
        private ImageView imgDelete;
    }

}
