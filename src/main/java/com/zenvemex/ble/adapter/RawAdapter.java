/*
 * Binds the raw data records of a scanned device to RecyclerView rows. Each row shows the record's
 * length in decimal and its type and value bytes in hexadecimal, both prefixed with "0x".
 */
package com.zenvemex.ble.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinovex.model.ScanDataModel;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.common.Utils;

import java.util.ArrayList;

/**
 * adapter to show rawData of scanned device.
 */
public class RawAdapter extends RecyclerView.Adapter<RawAdapter.ViewHolder> {

    /**
     * The caller's list is read directly, so later changes to it show only after the adapter is
     * notified.
     */
    ArrayList<ScanDataModel.RawData> list;
    public RawAdapter(ArrayList<ScanDataModel.RawData> list){
        this.list =list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_raw, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ScanDataModel.RawData rawData = list.get(position);
        // The length is joined with an empty string so setText receives text, not a resource id.
        holder.tvLenght.setText(rawData.getLength()+"");
        // The single type byte is wrapped in a one-element array because the hex helper takes a
        // byte array.
        holder.tvType.setText("0x"+ Utils.bytesToHex(new byte[]{rawData.getType()}));
        holder.tvValue.setText("0x"+Utils.bytesToHex(rawData.getValues()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The three text views are looked up once per inflated row, so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLenght,tvType,tvValue;
        public ViewHolder(View itemView) {
            super(itemView);
            tvLenght = (TextView) itemView.findViewById(R.id.tvLenght);
            tvType = (TextView) itemView.findViewById(R.id.tvType);
            tvValue = (TextView) itemView.findViewById(R.id.tvValue);
        }
    }
}
