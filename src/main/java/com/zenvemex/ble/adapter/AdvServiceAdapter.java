/*
 * Binds a list of advertised-service models to rows that show each service's name and its UUID in
 * upper case. It can also rewrite one row already on screen without rebuilding the list. getView
 * fills rows from the list, which is held by reference. updateServicemodel finds a row by
 * service-model id through a reusable probe object and sets that row's two text views directly.
 */
package com.zenvemex.ble.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvemex.ble.blescanner.AdvAddDeviceActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.model.AdvServiceModel;

import java.util.List;

public class AdvServiceAdapter extends BaseAdapter {

    private List<AdvServiceModel> serList;
    private Context ctx;
    /**
     * Reusable probe for indexOf. Its serviceModelId1 is overwritten on each update call, so
     * matching depends on how its equals treats list entries.
     */
    private AdvServiceModel.Comparator serviceCompare = new AdvServiceModel.Comparator();

    private class ViewHolder {
        private TextView serName;
        private TextView serUUID;
    }

    public AdvServiceAdapter(Context ctx, List<AdvServiceModel> serList) {
        this.ctx = ctx;
        this.serList = serList;
    }

    @Override
    public int getCount() {
        return serList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not the model; callers that want the model must read
        // the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) LayoutInflater.from(ctx);
        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adv_service_list_items, parent, false);
            holder = new ViewHolder();
            holder.serName = (TextView) convertView.findViewById(R.id.serviceNametxt);
            holder.serUUID = (TextView) convertView.findViewById(R.id.serviceUUIDtxt);
            convertView.setTag(holder);
        }
        // The holder is read from the tag here, so newly inflated and recycled views follow the
        // same path.
        if (serList != null && serList.size() > 0) {
            AdvServiceModel model = serList.get(position);
            holder = (ViewHolder) convertView.getTag();
            String serviceName = model.getServiceName();
            holder.serName.setText(serviceName);
            // The UUID is trimmed before upper-casing, so surrounding spaces never reach the row.
            String serUUId = model.getServiceUUId().trim();
            holder.serUUID.setText(serUUId.toUpperCase());
        }
        return convertView;
    }

    public void updateServicemodel(Context ctx, AdvServiceModel model, ListView listView) {
        // Only acts when called with an AdvAddDeviceActivity context; any other context leaves the
        // rows untouched.
        if (ctx instanceof AdvAddDeviceActivity) {
            serviceCompare.serviceModelId1 = model.getServiceModelId();
            // List.indexOf calls the probe's equals against each element and returns the first
            // match, or -1 when none matches.
            int position = this.serList.indexOf(serviceCompare);
            // getChildAt takes an index among on-screen children, so the list position is shifted
            // by the first visible one. For example, position 7 with row 5 at the top gives child
            // 2, and a row that is off screen gives null.
            if (position >= 0) {
                /* Get the current visible view */
                View v = listView.getChildAt(position - listView.getFirstVisiblePosition());
                /* If the position is visible on current screen then the v variable containd a non-null value*/
                if (v != null) {
                    TextView text_sername = (TextView) v.findViewById(R.id.serviceNametxt);
                    TextView text_serviceUUID = (TextView) v.findViewById(R.id.serviceUUIDtxt);
                    text_sername.setText(model.getServiceName());
                    text_serviceUUID.setText(model.getServiceUUId().toUpperCase());
                }
            }
        }
    }
}
