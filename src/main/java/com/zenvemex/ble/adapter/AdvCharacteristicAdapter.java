/*
 * Backs a ListView of characteristic rows, each showing a name and an upper-cased UUID taken from
 * the shared list, which is held by reference and not copied. getView inflates a row only when
 * none is recycled and caches its two TextViews in a ViewHolder tag. updateCharModel finds a model
 * by its id and rewrites that row's on-screen text directly, without notifying the adapter.
 */
package com.zenvemex.ble.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvemex.ble.blescanner.AdvAddServiceActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.model.AdvCharacteristicModel;

import java.util.List;

/**
 * Handles the custom adapter for characteristics found for each Service
 *This also handles updating the name and UUID of a characteristic in its visible list item
 */
public class AdvCharacteristicAdapter extends BaseAdapter{
    private List<AdvCharacteristicModel> charList;
    private Context ctx;
    /**
     * Single probe object reused by updateCharModel; its id field is overwritten before every
     * lookup.
     */
    private AdvCharacteristicModel.Comparator charCompare = new AdvCharacteristicModel.Comparator();
    public AdvCharacteristicAdapter(Context ctx, List<AdvCharacteristicModel> charList){
        this.charList = charList;
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        return charList.size();
    }

    @Override
    public Object getItem(int pos) {
        // Returns the position itself rather than the model, so callers needing the model must
        // index charList.
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(ctx);

        // Recycled rows already carry their ViewHolder tag, so inflation and findViewById run only
        // for new rows.
        if(view==null){
            view = mInflater.inflate(R.layout.adv_charlist_item, parent, false);

            ViewHolder holder = new ViewHolder();
            holder.charName = (TextView) view.findViewById(R.id.charNametxt);
            holder.charUUID = (TextView) view.findViewById(R.id.charUUIDtxt);
            view.setTag(holder);
        }

        // The holder is attached before this check, so even an empty-list row keeps a valid tag.
        if(charList==null || charList.size()<=0)
            return view;

        AdvCharacteristicModel dObj = charList.get(pos);

        ViewHolder holder = (ViewHolder) view.getTag();
        String charName = dObj.getCharacteristicName();
        holder.charName.setText(charName);
        // Trimmed and then upper-cased for display, so " abcd " is shown as "ABCD".
        String uuid = dObj.getCharacteristicUUID().trim();
        holder.charUUID.setText(uuid.toUpperCase());

        return view;
    }

    private class ViewHolder{
        private TextView charName;
        private TextView charUUID;
    }

    /**
     * Updates the name and UUID shown for the given characteristic, if its row is currently visible
     */
    public void updateCharModel(Context ctx, AdvCharacteristicModel updatedCharModel, ListView charListView){
        // Any other context type makes this call do nothing.
        if(ctx instanceof AdvAddServiceActivity){
            charCompare.charModelId1 = updatedCharModel.getCharModelId();
            // indexOf calls the probe's equals against each element, returning -1 when none
            // matches.
            int pos = charList.indexOf(charCompare);
            if(pos >= 0){
                // Converts the list index to a child index: position 7 with first visible 5 gives
                // child 2; off-screen rows give an out-of-range index, for which getChildAt
                // returns null.
                int visiblePos = pos - charListView.getFirstVisiblePosition();
                View inflatedView = charListView.getChildAt(visiblePos);

                if(inflatedView!= null){
                    //Model Found, Update View
                    TextView charName = (TextView) inflatedView.findViewById(R.id.charNametxt);
                    TextView charUUID = (TextView) inflatedView.findViewById(R.id.charUUIDtxt);

                    charName.setText(updatedCharModel.getCharacteristicName());
                    String uuid = updatedCharModel.getCharacteristicUUID();
                    charUUID.setText(uuid.toUpperCase());
                }
            }
        }//adv add service
    }
}
