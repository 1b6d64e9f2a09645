/*
 * Binds the views of the fragment_home layout to typed final fields, so callers reach them without
 * searching the view tree by id. Both inflate methods inflate the layout and end in bind; callers
 * that already hold a root view can call bind directly. bind looks up each id in a fixed order,
 * keeps the results in locals, and passes them all to the private constructor, so a binding never
 * changes after it is made. Every view except adViewContainer must be present, or bind throws
 * instead of returning a partly filled binding.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProRegular;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and handed out through getRoot; bind casts the view it
   * receives to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * May be null, because bind stores whatever the lookup returned for this id without checking it;
   * test for null before each use.
   */
  @Nullable
  public final RelativeLayout adViewContainer;

  @NonNull
  public final SourceSansProRegular homeactivityBtnTabFavorite;

  @NonNull
  public final SourceSansProRegular homeactivityBtnTabHistory;

  @NonNull
  public final SourceSansProRegular homeactivityBtnTabNearby;

  @NonNull
  public final ImageView homeactivityFragmentImgFilter;

  @NonNull
  public final ImageView homeactivityFragmentImgFilterAddressDelete;

  @NonNull
  public final ImageView homeactivityFragmentImgFilterDelete;

  @NonNull
  public final ImageView homeactivityFragmentImgFilterIBeaconDelete;

  @NonNull
  public final ImageView homeactivityFragmentImgFilterNameDelete;

  @NonNull
  public final ImageView homeactivityFragmentImgFilterRssiDelete;

  @NonNull
  public final ImageView homeactivityFragmentImgFilterSeruuidDelete;

  /**
   * The RelFilter containers, TxtFilter texts and ImgFilter delete images are each found by their
   * own id; bind does not pair them up, so any link between a container, its text and its delete
   * image is up to the caller.
   */
  @NonNull
  public final RelativeLayout homeactivityFragmentRelFilterAddress;

  @NonNull
  public final RelativeLayout homeactivityFragmentRelFilterIBeacon;

  @NonNull
  public final RelativeLayout homeactivityFragmentRelFilterMain;

  @NonNull
  public final RelativeLayout homeactivityFragmentRelFilterName;

  @NonNull
  public final RelativeLayout homeactivityFragmentRelFilterRssi;

  @NonNull
  public final RelativeLayout homeactivityFragmentRelFilterSeruuid;

  @NonNull
  public final SourceSansProRegular homeactivityFragmentTxtFilterAddress;

  @NonNull
  public final SourceSansProRegular homeactivityFragmentTxtFilterIBeacon;

  @NonNull
  public final SourceSansProRegular homeactivityFragmentTxtFilterName;

  @NonNull
  public final SourceSansProRegular homeactivityFragmentTxtFilterRssi;

  @NonNull
  public final SourceSansProRegular homeactivityFragmentTxtFilterSeruuid;

  @NonNull
  public final LinearLayout homeactivityLinBottom;

  @NonNull
  public final LinearLayout homeactivityLinTopTab;

  /**
   * Only the view is handed over here; bind sets no adapter or listener on it.
   */
  @NonNull
  public final ListView homeactivityListDevices;

  @NonNull
  public final RelativeLayout homeactivityRelTop;

  @NonNull
  public final SourceSansProRegular homeactivityTxtDeleteallHistory;

  @NonNull
  public final SourceSansProRegular homeactivityTxtExportdata;

  /**
   * Looked up last in bind, so a missing one is reported only when every earlier required view was
   * found.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, so instances come only from bind, which has already null-checked every required
   * argument; the constructor stores each one as is and checks nothing itself.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @Nullable RelativeLayout adViewContainer,
      @NonNull SourceSansProRegular homeactivityBtnTabFavorite,
      @NonNull SourceSansProRegular homeactivityBtnTabHistory,
      @NonNull SourceSansProRegular homeactivityBtnTabNearby,
      @NonNull ImageView homeactivityFragmentImgFilter,
      @NonNull ImageView homeactivityFragmentImgFilterAddressDelete,
      @NonNull ImageView homeactivityFragmentImgFilterDelete,
      @NonNull ImageView homeactivityFragmentImgFilterIBeaconDelete,
      @NonNull ImageView homeactivityFragmentImgFilterNameDelete,
      @NonNull ImageView homeactivityFragmentImgFilterRssiDelete,
      @NonNull ImageView homeactivityFragmentImgFilterSeruuidDelete,
      @NonNull RelativeLayout homeactivityFragmentRelFilterAddress,
      @NonNull RelativeLayout homeactivityFragmentRelFilterIBeacon,
      @NonNull RelativeLayout homeactivityFragmentRelFilterMain,
      @NonNull RelativeLayout homeactivityFragmentRelFilterName,
      @NonNull RelativeLayout homeactivityFragmentRelFilterRssi,
      @NonNull RelativeLayout homeactivityFragmentRelFilterSeruuid,
      @NonNull SourceSansProRegular homeactivityFragmentTxtFilterAddress,
      @NonNull SourceSansProRegular homeactivityFragmentTxtFilterIBeacon,
      @NonNull SourceSansProRegular homeactivityFragmentTxtFilterName,
      @NonNull SourceSansProRegular homeactivityFragmentTxtFilterRssi,
      @NonNull SourceSansProRegular homeactivityFragmentTxtFilterSeruuid,
      @NonNull LinearLayout homeactivityLinBottom, @NonNull LinearLayout homeactivityLinTopTab,
      @NonNull ListView homeactivityListDevices, @NonNull RelativeLayout homeactivityRelTop,
      @NonNull SourceSansProRegular homeactivityTxtDeleteallHistory,
      @NonNull SourceSansProRegular homeactivityTxtExportdata,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.homeactivityBtnTabFavorite = homeactivityBtnTabFavorite;
    this.homeactivityBtnTabHistory = homeactivityBtnTabHistory;
    this.homeactivityBtnTabNearby = homeactivityBtnTabNearby;
    this.homeactivityFragmentImgFilter = homeactivityFragmentImgFilter;
    this.homeactivityFragmentImgFilterAddressDelete = homeactivityFragmentImgFilterAddressDelete;
    this.homeactivityFragmentImgFilterDelete = homeactivityFragmentImgFilterDelete;
    this.homeactivityFragmentImgFilterIBeaconDelete = homeactivityFragmentImgFilterIBeaconDelete;
    this.homeactivityFragmentImgFilterNameDelete = homeactivityFragmentImgFilterNameDelete;
    this.homeactivityFragmentImgFilterRssiDelete = homeactivityFragmentImgFilterRssiDelete;
    this.homeactivityFragmentImgFilterSeruuidDelete = homeactivityFragmentImgFilterSeruuidDelete;
    this.homeactivityFragmentRelFilterAddress = homeactivityFragmentRelFilterAddress;
    this.homeactivityFragmentRelFilterIBeacon = homeactivityFragmentRelFilterIBeacon;
    this.homeactivityFragmentRelFilterMain = homeactivityFragmentRelFilterMain;
    this.homeactivityFragmentRelFilterName = homeactivityFragmentRelFilterName;
    this.homeactivityFragmentRelFilterRssi = homeactivityFragmentRelFilterRssi;
    this.homeactivityFragmentRelFilterSeruuid = homeactivityFragmentRelFilterSeruuid;
    this.homeactivityFragmentTxtFilterAddress = homeactivityFragmentTxtFilterAddress;
    this.homeactivityFragmentTxtFilterIBeacon = homeactivityFragmentTxtFilterIBeacon;
    this.homeactivityFragmentTxtFilterName = homeactivityFragmentTxtFilterName;
    this.homeactivityFragmentTxtFilterRssi = homeactivityFragmentTxtFilterRssi;
    this.homeactivityFragmentTxtFilterSeruuid = homeactivityFragmentTxtFilterSeruuid;
    this.homeactivityLinBottom = homeactivityLinBottom;
    this.homeactivityLinTopTab = homeactivityLinTopTab;
    this.homeactivityListDevices = homeactivityListDevices;
    this.homeactivityRelTop = homeactivityRelTop;
    this.homeactivityTxtDeleteallHistory = homeactivityTxtDeleteallHistory;
    this.homeactivityTxtExportdata = homeactivityTxtExportdata;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Returns the same root instance on every call, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is inflated with no parent, so it gets no
   * layout params from one and is attached nowhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root and not the parent; a non-null
    // parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand after inflation, so bind still receives the layout root; a true
    // flag therefore needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, such as a root inflated elsewhere; rootView
   * itself must be a RelativeLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the id of the
    // lookup that failed.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below; reaching the end of the block always returns a binding.
    missingId: {
      // adViewContainer is optional and may be absent from the layout
      id = R.id.adViewContainer;
      // The result goes straight to the constructor, null or not.
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);

      // First required lookup; from here on, a null result breaks out at once, so no later id is
      // searched after one is found missing.
      id = R.id.homeactivity_btn_tab_favorite;
      SourceSansProRegular homeactivityBtnTabFavorite = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityBtnTabFavorite == null) {
        break missingId;
      }

      id = R.id.homeactivity_btn_tab_history;
      SourceSansProRegular homeactivityBtnTabHistory = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityBtnTabHistory == null) {
        break missingId;
      }

      id = R.id.homeactivity_btn_tab_nearby;
      // The local's declared type sets the type that findChildViewById returns, so a view of some
      // other class under this id fails here with ClassCastException, not with the missing-view
      // message.
      SourceSansProRegular homeactivityBtnTabNearby = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityBtnTabNearby == null) {
        break missingId;
      }

      // The order of these filter lookups only decides which id the error names when several are
      // missing; it has no other effect.
      id = R.id.homeactivityFragment_img_filter;
      ImageView homeactivityFragmentImgFilter = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentImgFilter == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_img_filter_address_delete;
      ImageView homeactivityFragmentImgFilterAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentImgFilterAddressDelete == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_img_filter_delete;
      ImageView homeactivityFragmentImgFilterDelete = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentImgFilterDelete == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_img_filter_iBeacon_delete;
      ImageView homeactivityFragmentImgFilterIBeaconDelete = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentImgFilterIBeaconDelete == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_img_filter_Name_delete;
      ImageView homeactivityFragmentImgFilterNameDelete = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentImgFilterNameDelete == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_img_filter_rssi_delete;
      ImageView homeactivityFragmentImgFilterRssiDelete = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentImgFilterRssiDelete == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_img_filter_seruuid_delete;
      ImageView homeactivityFragmentImgFilterSeruuidDelete = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentImgFilterSeruuidDelete == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_rel_filter_address;
      RelativeLayout homeactivityFragmentRelFilterAddress = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentRelFilterAddress == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_rel_filter_iBeacon;
      RelativeLayout homeactivityFragmentRelFilterIBeacon = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentRelFilterIBeacon == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_rel_filter_main;
      RelativeLayout homeactivityFragmentRelFilterMain = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentRelFilterMain == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_rel_filter_name;
      RelativeLayout homeactivityFragmentRelFilterName = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentRelFilterName == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_rel_filter_rssi;
      RelativeLayout homeactivityFragmentRelFilterRssi = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentRelFilterRssi == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_rel_filter_seruuid;
      RelativeLayout homeactivityFragmentRelFilterSeruuid = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentRelFilterSeruuid == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_txt_filter_address;
      SourceSansProRegular homeactivityFragmentTxtFilterAddress = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentTxtFilterAddress == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_txt_filter_iBeacon;
      SourceSansProRegular homeactivityFragmentTxtFilterIBeacon = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentTxtFilterIBeacon == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_txt_filter_name;
      SourceSansProRegular homeactivityFragmentTxtFilterName = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentTxtFilterName == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_txt_filter_rssi;
      SourceSansProRegular homeactivityFragmentTxtFilterRssi = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentTxtFilterRssi == null) {
        break missingId;
      }

      id = R.id.homeactivityFragment_txt_filter_seruuid;
      SourceSansProRegular homeactivityFragmentTxtFilterSeruuid = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentTxtFilterSeruuid == null) {
        break missingId;
      }

      id = R.id.homeactivity_lin_bottom;
      LinearLayout homeactivityLinBottom = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityLinBottom == null) {
        break missingId;
      }

      id = R.id.homeactivity_lin_top_tab;
      LinearLayout homeactivityLinTopTab = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityLinTopTab == null) {
        break missingId;
      }

      id = R.id.homeactivity_list_devices;
      ListView homeactivityListDevices = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityListDevices == null) {
        break missingId;
      }

      id = R.id.homeactivity_rel_top;
      RelativeLayout homeactivityRelTop = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityRelTop == null) {
        break missingId;
      }

      id = R.id.homeactivity_txt_deleteall_history;
      SourceSansProRegular homeactivityTxtDeleteallHistory = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityTxtDeleteallHistory == null) {
        break missingId;
      }

      id = R.id.homeactivity_txt_exportdata;
      SourceSansProRegular homeactivityTxtExportdata = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityTxtExportdata == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reached only after all 28 required lookups returned views. Several parameters share a
      // type, so a swapped argument would still compile; keep this order in step with the
      // constructor's parameter list.
      return new FragmentHomeBinding((RelativeLayout) rootView, adViewContainer,
          homeactivityBtnTabFavorite, homeactivityBtnTabHistory, homeactivityBtnTabNearby,
          homeactivityFragmentImgFilter, homeactivityFragmentImgFilterAddressDelete,
          homeactivityFragmentImgFilterDelete, homeactivityFragmentImgFilterIBeaconDelete,
          homeactivityFragmentImgFilterNameDelete, homeactivityFragmentImgFilterRssiDelete,
          homeactivityFragmentImgFilterSeruuidDelete, homeactivityFragmentRelFilterAddress,
          homeactivityFragmentRelFilterIBeacon, homeactivityFragmentRelFilterMain,
          homeactivityFragmentRelFilterName, homeactivityFragmentRelFilterRssi,
          homeactivityFragmentRelFilterSeruuid, homeactivityFragmentTxtFilterAddress,
          homeactivityFragmentTxtFilterIBeacon, homeactivityFragmentTxtFilterName,
          homeactivityFragmentTxtFilterRssi, homeactivityFragmentTxtFilterSeruuid,
          homeactivityLinBottom, homeactivityLinTopTab, homeactivityListDevices,
          homeactivityRelTop, homeactivityTxtDeleteallHistory, homeactivityTxtExportdata,
          swipeContainer);
    }
    // id still holds the id of the failed lookup, so only the first missing view is named;
    // getResourceName gives the package:type/entry form, for example the app package followed by
    // :id/homeactivity_btn_tab_history when the history tab is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, no partly filled binding is ever returned; renaming or removing a
    // required id in the layout without changing its lookup makes every bind fail here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
