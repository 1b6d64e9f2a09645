/*
 * Supplies the rows of a navigation drawer list: each row shows the label at its index in the
 * string array and an icon chosen by that same index. Tapping a row closes the drawer and then,
 * after a short delay, runs the action tied to that index. Icons and actions are both picked by
 * position numbers 0 to 10, so the order of the label array must match both switches; rows at
 * higher indexes get a label but no icon or action. The tutorial row reads a stored preference to
 * decide whether to show its "new" badge, and tapping it saves the preference so the badge stays
 * hidden on later binds.
 */
package com.zenvemex.ble.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zenvemex.ble.blescanner.AboutUsActivity;
import com.zenvemex.ble.blescanner.BuyBLESdkActivity;
import com.zenvemex.ble.blescanner.DeviceInformationActivity;
import com.zenvemex.ble.blescanner.FAQActivity;
import com.zenvemex.ble.blescanner.FeedbackActivity;
import com.zenvemex.ble.blescanner.FilterActivity;
import com.zenvemex.ble.blescanner.HomeActivity;
import com.zenvemex.ble.blescanner.LicensesActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.blescanner.SettingsActivity;
import com.zenvemex.ble.common.AdvUtils;

/**
 * This adapter is for Navigation Drawer Menus.
 */

public class DrawerOptionsAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, read strings and preferences, show toasts and start activities; the
     * help action works only when this is a HomeActivity.
     */
    private Context mContext;
    /**
     * Drawer labels; the array length sets the row count, and its order must line up with the
     * position switches in getView.
     */
    private String[] list = null;
    /**
     * The drawer panel, passed to closeDrawer on the layout below before every menu action runs.
     */
    private RelativeLayout drawerLin;
    private DrawerLayout drawerLayout;

    public DrawerOptionsAdapter(Context context, String[] list, DrawerLayout drawerLayout,
                                RelativeLayout drawerLin) {
        this.mContext = context;
        this.list = list;
        this.drawerLayout = drawerLayout;
        this.drawerLin = drawerLin;
    }

    @Override
    public int getCount() {
        // Row count is the number of labels, so any label past index 10 still gets a row, but with
        // no icon and no tap action.
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object or stable id; the click handler works only from the row
        // position captured in getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A row is inflated only when there is no recycled view to reuse; the holder stored as the
        // tag saves repeated findViewById lookups on later binds.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.drawer_options, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.drawer_options_txt_name);
            holder.image = (ImageView) convertView.findViewById(R.id.drawer_options_img_image);
            holder.imgNew = (ImageView) convertView.findViewById(R.id.imgNew);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //by default hide new image
        holder.imgNew.setVisibility(View.GONE);
        // Hiding the badge first matters because a recycled view that last held the tutorial row
        // would otherwise keep it; only case 5 turns it back on.
        switch (position) {
            case 0:
                holder.image.setImageResource(R.drawable.menu_filter);
                break;
            case 1:
                holder.image.setImageResource(R.drawable.icnsettings);
                break;
            case 2:
                holder.image.setImageResource(R.drawable.icnaboutdevice);
                break;
            case 3:
                holder.image.setImageResource(R.drawable.icnfeedback);
                break;
            case 4:
                holder.image.setImageResource(R.drawable.icnhelp);
                break;
            case 5:
                holder.image.setImageResource(R.drawable.tutorial);
                // The preference defaults to "false" when it was never saved, so the badge shows
                // until the tutorial row is tapped and "true" is stored.
                String tutorialState = AdvUtils.getStringFromPref(mContext, mContext.getString(R.string.isTutorialNew), "false");
                if (tutorialState.equalsIgnoreCase("false")) {
                    holder.imgNew.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                holder.image.setImageResource(R.drawable.icfaq);
                break;
            case 7:
                holder.image.setImageResource(R.drawable.icnaboutus);
                break;
            case 8:
                holder.image.setImageResource(R.drawable.ic_buysdk);
                break;
            case 9:
                holder.image.setImageResource(R.drawable.ic_license);
                break;
            case 10:
                holder.image.setImageResource(R.drawable.ic_policy);
                break;
            default:
                break;
        }

        holder.name.setText(list[position]);

        final ViewHolder finalHolder = holder;
        // The listener is set again on every bind, so a recycled view acts for the position it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(drawerLin);

                // Actions run 300 ms after the tap, on a Handler bound to the current thread's
                // looper, so the drawer has started closing before a toast or new screen appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch (position) {
                            case 0:
                                // Filter and settings are refused with a toast while the current
                                // fragment name equals "peripheral", ignoring case; any other name
                                // opens the screen.
                                if (AdvUtils.getCurrentFragment().equalsIgnoreCase("peripheral")) {
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.strOnlyInScanner), Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent1 = new Intent(mContext, FilterActivity.class);
                                    mContext.startActivity(intent1);
                                }
                                break;
                            case 1:
                                if (AdvUtils.getCurrentFragment().equalsIgnoreCase("peripheral")) {
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.strOnlyInScanner), Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(mContext, SettingsActivity.class);
                                    mContext.startActivity(intent);
                                }
                                break;
                            case 2:
                                Intent intent2 = new Intent(mContext, DeviceInformationActivity.class);
                                mContext.startActivity(intent2);
                                break;
                            case 3:
                                Intent intent3 = new Intent(mContext, FeedbackActivity.class);
                                mContext.startActivity(intent3);
                                break;
                            case 4:
                                // Help opens no screen here; it goes through showAd, which only
                                // acts when the context is a HomeActivity.
                                showAd();
                                break;
                            case 5:
                                // Storing "true" stops getView from showing the badge on later
                                // binds; the badge of the holder bound when this listener was set
                                // is also hidden directly below.
                                AdvUtils.saveStringToPref(mContext,mContext.getString(R.string.isTutorialNew),"true");
                                // ACTION_VIEW with a web address lets the system pick the app that
                                // opens it.
                                Intent in = new Intent(Intent.ACTION_VIEW);
                                in.setData(Uri.parse("https://youtu.be/0D5UR352f0w"));
                                mContext.startActivity(in);
                                finalHolder.imgNew.setVisibility(View.GONE);
                                break;
                            case 6:
                                Intent intent4 = new Intent(mContext, FAQActivity.class);
                                mContext.startActivity(intent4);
                                break;
                            case 7:
                                Intent intent5 = new Intent(mContext, AboutUsActivity.class);
                                mContext.startActivity(intent5);
                                break;
                            case 8:
                                Intent buySDKIntent = new Intent(mContext, BuyBLESdkActivity.class);
                                mContext.startActivity(buySDKIntent);
                                break;
                            case 9:
                                Intent licenseintent = new Intent(mContext, LicensesActivity.class);
                                mContext.startActivity(licenseintent);
                                break;
                            case 10:
                                // The policy document is opened the same way, as a web address
                                // through ACTION_VIEW.
                                Intent policyIntent = new Intent(Intent.ACTION_VIEW);
                                policyIntent.setData(Uri.parse("https://www.vendor.example/appVersion/Privacy_Policy_BLEScanner.pdf"));
                                mContext.startActivity(policyIntent);
                                break;
                            default:
                                break;
                        }
                    }
                }, 300);

            }
        });

        return convertView;
    }

    /**
     * The instance check avoids a ClassCastException when the adapter was built with some other
     * Context; in that case the tap does nothing.
     */
    private void showAd() {
        if(mContext instanceof HomeActivity)
            ((HomeActivity)mContext).showAdForHelp();
    }

    /**
     * Holds the label, icon and badge views of one row, stored as the row view's tag.
     */
    private class ViewHolder {
        private TextView name;
        private ImageView image,imgNew;
    }

}
