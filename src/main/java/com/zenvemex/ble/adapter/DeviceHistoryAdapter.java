/*
 * Shows the device history as rows with name, optional alias, MAC address and added and last-seen
 * times, with address copy and per-row delete. Deleting a row first clears the favourite flag on
 * matching entries of a DeviceListAdapter's live scan list. It then deletes the history record by
 * MAC through the application's DBHelper and removes the entry from the list, which is held by
 * reference. removeAllHistories empties the list, clears the flag on every live scan entry and
 * redraws.
 */
package com.zenvemex.ble.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvemex.ble.blescanner.BleScannerApplication;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.dbhelper.DBHelper;
import com.zenvemex.ble.model.DeviceHistoryModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DeviceHistoryAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Scan-list adapter whose entries carry the favourite flag; when it is null, that step is
     * skipped.
     */
    DeviceListAdapter mAdapter;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat sdfdate = new SimpleDateFormat("dd-MM-yyyy");
    private ArrayList<DeviceHistoryModel> historyList;
    private LayoutInflater inflater;
    private BleScannerApplication appStorage;
    private DBHelper dbhelper;

    public DeviceHistoryAdapter(Context context, ArrayList<DeviceHistoryModel> historyList,
                                DeviceListAdapter mAdapter) {
        this.mContext = context;
        this.historyList = historyList;
        inflater = LayoutInflater.from(mContext);
        // Assumes the application object is a BleScannerApplication, from which the shared
        // DBHelper is taken.
        appStorage = (BleScannerApplication) mContext.getApplicationContext();
        dbhelper = appStorage.getDbhelper();
        this.mAdapter = mAdapter;
    }

    @Override
    public int getCount() {
        return historyList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // No item or id is exposed; rows read historyList directly by position.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.history_list_item, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.history_list_item_deviceName);
            holder.logicalName = (TextView) convertView.findViewById(R.id.history_list_item_txt_logicalname);
            holder.address = (TextView) convertView.findViewById(R.id.history_list_item_deviceAddress);
            holder.addedTime = (TextView) convertView
                    .findViewById(R.id.history_list_item_added);
            holder.updatedTime = (TextView) convertView.findViewById(R.id.history_list_item_updated);
            holder.imgDelete = (ImageView) convertView.findViewById(R.id.history_list_item_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both click listeners are set only inside this branch, and they are rebound with the
        // current position each time a row is bound.
        if (historyList != null && historyList.size() > 0) {

            String deviceName = historyList.get(position).getDeviceName();
            // The null name is replaced before the alias check below, so the alias is compared
            // with the name actually shown.
            if (deviceName == null) {
                deviceName = mContext.getString(R.string.not_available);
            }
            holder.name.setText(deviceName);
            // For example, name "Tag" with alias "TAG" hides the alias, while alias "Kitchen"
            // shows as the alias label followed by "Kitchen".
            if (historyList.get(position).getLogicalName() != null && !historyList.get(position).getLogicalName().equalsIgnoreCase(mContext.getResources().getString(R.string.not_available)) && !historyList.get(position).getLogicalName().equalsIgnoreCase(deviceName)) {
                holder.logicalName.setText(mContext.getString(R.string.strAlias) + " " + historyList.get(position).getLogicalName());
                holder.logicalName.setVisibility(View.VISIBLE);
            } else {
                holder.logicalName.setVisibility(View.GONE);
            }
            holder.address.setText(historyList.get(position).getDeviceMacaddress());
            holder.addedTime.setText(mContext.getString(R.string.strAdded) + " " + historyList.get(position).getDatetimeAdded());
            holder.updatedTime.setText(mContext.getString(R.string.strLast_seen) + " " + historyList.get(position).getDatetimeupdated());

            holder.address.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ClipboardManager clip = (ClipboardManager) mContext.
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the address text at tap time, which is the MAC bound above.
                    clip.setText(holder.address.getText());
                    Toast.makeText(mContext, mContext.getResources()
                            .getString(R.string.strCopied_clipboard), Toast.LENGTH_SHORT).show();
                }
            });

            holder.imgDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; removeItemfromlist checks it
                    // against the current size.
                    removeItemfromlist(position);
                    DeviceHistoryAdapter.this.notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    public void removeItemfromlist(int position) {

        // Unflagging runs first because it needs the entry at this position, which removal would
        // shift. Every live entry whose address matches ignoring case is cleared.
        if (mAdapter != null && mAdapter.mListValues != null && mAdapter.mListValues.size() > 0) {
            for (int i = 0; i < mAdapter.mListValues.size(); i++) {
                // The bounds check is repeated on each iteration, so an out-of-range position
                // unflags nothing.
                if (historyList != null && historyList.size() > 0 && position < historyList.size() && mAdapter.mListValues.get(i).device.getAddress().equalsIgnoreCase(historyList.get(position).getDeviceMacaddress())) {
                    mAdapter.mListValues.get(i).setIsFavorite(0);
                }
            }
        }
        // History is deleted in the database by MAC, then removed in memory; an out-of-range
        // position changes neither.
        if (historyList != null && historyList.size() > 0 && position < historyList.size()) {
            dbhelper.deleteHistory(historyList.get(position).getDeviceMacaddress());
            historyList.remove(position);
        }
    }

    /**
     * Empties only the in-memory list and makes no DBHelper call. Every live scan entry is
     * unflagged, whatever its address.
     */
    public void removeAllHistories() {

        if (historyList != null && historyList.size() > 0) {
            historyList.clear();
        }
        if (mAdapter != null && mAdapter.mListValues != null && mAdapter.mListValues.size() > 0) {
            for (int i = 0; i < mAdapter.mListValues.size(); i++) {
                mAdapter.mListValues.get(i).setIsFavorite(0);
            }
        }
        // Redraws this adapter only; the scan adapter is not notified here.
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView name;
        private TextView logicalName;
        private TextView address;
        private TextView addedTime;
        private TextView updatedTime;
        private ImageView imgDelete;
    }
}
