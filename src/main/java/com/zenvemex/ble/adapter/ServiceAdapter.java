/*
 * Shows a list of services, one row per model, with the service name and the trimmed UUID each
 * after a fixed label. Rows are inflated once and reused through a holder kept in the view's tag.
 * The adapter handles no clicks.
 */
package com.zenvemex.ble.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.model.ServiceModel;

import java.util.List;

/*
* This adapter is used for service list.
 */
public class ServiceAdapter extends BaseAdapter{
    private Context ctx;
    /**
     * Kept by reference; getCount reads its current size, so list changes appear after the adapter
     * is notified.
     */
    private List<ServiceModel> serList;
    
    public ServiceAdapter(Context ctx,List<ServiceModel> serList){
        this.ctx= ctx;
        this.serList= serList;
    }
    
    @Override
    public int getCount() {
        return serList.size();
    }

    @Override
    public Object getItem(int position) {
          // Returns the position, not the ServiceModel, so callers index the list themselves to
          // get the model.
          return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // A new row stores its holder as the tag; the binding below reads the holder back from the
        // tag for both new and recycled rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.service_list_items, parent, false);
            ViewHolder holder = new ViewHolder();
             
            holder.serName = (TextView) convertView.findViewById(R.id.serviceNametxt);
            holder.serUUID = (TextView) convertView.findViewById(R.id.serviceUUIDtxt);
            convertView.setTag(holder);
        }
        // Text is set only when the list has entries; an empty list reports zero rows anyway.
        if (serList != null && serList.size()>0) {
    		ServiceModel m = serList.get(position);
            ViewHolder holder = (ViewHolder) convertView.getTag();
            String serName="Service Name:"+ m.getServiceName();
            holder.serName.setText(serName);
            // trim strips leading and trailing whitespace from the UUID before the label is added.
            String serUUId="Service UUID :"+m.getServiceUUID().trim();
            holder.serUUID.setText(serUUId);
        }
       
        return convertView;
    }
    private class ViewHolder {
    	private TextView serName ,serUUID;
    }
}
