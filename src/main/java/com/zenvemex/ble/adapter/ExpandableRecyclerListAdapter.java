/*
 * Binds a list of BLE services and their characteristics to an expandable RecyclerView. Each
 * ServiceModel is a group row, and each CharacteristicModel is a child row showing properties,
 * value, hex value, write type and up to two descriptors. Tapping the read, write, notify or
 * indicate icons sends the request through BluetoothDeviceActor. When results come back, the
 * update methods find the service, characteristic and descriptor by setting a UUID on a reused
 * comparator key and searching with indexOf, then write into the row view that
 * onBindChildViewHolder stored on the model, so no rebind is needed. Heart-rate values are also
 * plotted in a chart dialog that showGraphDialog must open before setGraphData adds points, and
 * exportToCSV writes those points to a file and offers it through a share chooser.
 */
package com.zenvemex.ble.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zenvemex.ble.blescanner.ListOfServicesActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.common.BLEChartData;
import com.zenvemex.ble.common.BluetoothDeviceActor;
import com.zenvemex.ble.common.CustomMarkerView;
import com.zenvemex.ble.common.Utils;
import com.zenvemex.ble.model.CharacteristicModel;
import com.zenvemex.ble.model.DescriptorModel;
import com.zenvemex.ble.model.ExportCSVModel;
import com.zenvemex.ble.model.ServiceModel;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Group rows use ViewHolderServices and child rows use ViewHolderForCharacteristic; the list given
 * to the main constructor goes both to the base adapter and into the list field used for UUID
 * lookups.
 */
public class ExpandableRecyclerListAdapter extends ExpandableRecyclerViewAdapter<ExpandableRecyclerListAdapter.ViewHolderServices, ExpandableRecyclerListAdapter.ViewHolderForCharacteristic> {

  private String TAG = this.getClass().getSimpleName();
  private Context context;
  /**
   * Connection used for every read, write, notify, indicate and descriptor request; each click
   * handler checks isConnected first and shows generateToast when it is false.
   */
  private BluetoothDeviceActor BDA;
  private RecyclerView recyclerView;
  LayoutInflater infalInflater;
  private View convertView = null;
  private int width;
  /**
   * Services shown as groups; searched by the update methods, by isHeartRateService and by
   * getParentPosition, which turns a group into its index here.
   */
  private CopyOnWriteArrayList<ServiceModel> list;
  private ViewHolderForCharacteristic holder = null;
  //comparator
  private final ServiceModel.AddressComparator comparator = new ServiceModel.AddressComparator();
  /**
   * These comparator objects act as search keys: an update method sets a key's uuid and passes the
   * key to indexOf, which calls the key's equals against each element, so the uuid value only
   * matters for the search that immediately follows it.
   */
  private final CharacteristicModel.AddressComparator comparatorCharModel = new CharacteristicModel.AddressComparator();
  private final DescriptorModel.AddressComparator comparatorDescModel = new DescriptorModel.AddressComparator();

  //views
  private LineChart lineChartView;
  /**
   * Chart dialog created by showGraphDialog; exportToCSV does nothing while this is null.
   */
  private Dialog dialogGraph;

  // graph
  private String bleName = "";
  /**
   * Device name and address shown in the chart dialog header and written into the CSV header; both
   * are filled in the main constructor.
   */
  private String macAddress = "";
  /**
   * Characteristic UUID whose values are sent to the chart, and which isHeartRateService searches
   * for.
   */
  private String heartUUID = "00002a37-0000-1000-8000-00805f9b34fb";
  /**
   * Line and marker colour; showGraphDialog sets it before createSet reads it, so a data set built
   * earlier would get 0.
   */
  private int colorCode = 0;
  /**
   * Rows for the CSV export, one per chart point; recreated by showGraphDialog and cleared after
   * an export.
   */
  private ArrayList<ExportCSVModel> bpmList;
  /**
   * X position of the next chart entry; reset to 0 when the dialog opens and after an export, so
   * each session's points start at x = 0.
   */
  private int counter = 0;

  /**
   * Main constructor; the device name falls back to the not-available string when it is null or
   * empty.
   */
  public ExpandableRecyclerListAdapter(Context context, CopyOnWriteArrayList<ServiceModel> list, BluetoothDeviceActor BDA, RecyclerView recyclerView) {
    super(list);
    this.context = context;
    this.list = list;
    this.BDA = BDA;
    width = Utils.GET_widthxheight_px(context);
    infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.recyclerView = recyclerView;

    if (BDA.getmDevice().getName() != null && !BDA.getmDevice().getName().equalsIgnoreCase("")) {
      bleName = BDA.getmDevice().getName();
    } else {
      bleName = context.getResources().getString(R.string.not_available);
    }
    macAddress = BDA.getDeviceMacAddress();
  }

  /**
   * Sets only the groups on the base adapter; context, BDA and list stay unset, so any method here
   * that uses them cannot work on an instance built this way.
   */
  public ExpandableRecyclerListAdapter(List<? extends ExpandableGroup> groups) {
    super(groups);
  }


  @Override
  public ViewHolderServices onCreateGroupViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_expandlist, parent, false);
    return new ViewHolderServices(view);
  }

  /**
   * Fills a service row. Non-custom services show a short form cut from characters 4 to 7 of the
   * UUID, so 0000180d-0000-1000-8000-00805f9b34fb gives 180d and the text reads 0x180D. A service
   * named with the custom-service string, or one with a null name, shows the full UUID in upper
   * case instead.
   */
  @Override
  public void onBindGroupViewHolder(ViewHolderServices holder, int flatPosition, ExpandableGroup group) {
    ServiceModel services = (ServiceModel) group;
    getParentPosition(services);
    if (services != null) {
      holder.txtServiceName.setText(services.getServiceName());
      if (services.getServiceName() != null && !services.getServiceName().equalsIgnoreCase(context.getResources().getString(R.string.strCUSTOM_SERVICE))) {
        String UUID = services.getServiceUUID().substring(4, 8);
        holder.txtServiceUUID.setText("0x" + UUID.toUpperCase());
      } else {
        holder.txtServiceUUID.setText(services.getServiceUUID().toUpperCase());
      }
      holder.txtServiceType.setText(services.getServiceType());
      // Arrow state is set from the expansion state on every bind because holders are reused;
      // expand and collapse on the holder only flip it when the user toggles.
      if (isGroupExpanded(flatPosition)) {
        holder.imgArrowUp.setVisibility(View.VISIBLE);
        holder.imgArrowDown.setVisibility(View.GONE);
      } else {
        holder.imgArrowDown.setVisibility(View.VISIBLE);
        holder.imgArrowUp.setVisibility(View.GONE);
      }
    }

  }

  @Override
  public ViewHolderForCharacteristic onCreateChildViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_expandlist_childview, parent, false);
    return new ViewHolderForCharacteristic(view);
  }

  /**
   * Returns the group's index in list, or -1 when it is absent; the child binder stores this index
   * on each characteristic.
   */
  public int getParentPosition(ServiceModel serviceModel) {
    int pos = list.indexOf(serviceModel);
    return pos;
  }

  /**
   * Fills a characteristic row and wires its icons. The row view is stored on the model so later
   * value and notification updates can reach the row directly. Click listeners are set again on
   * each bind so they capture this row's service and characteristic and not whatever the recycled
   * holder showed before.
   */
  @Override
  public void onBindChildViewHolder(final ViewHolderForCharacteristic holder, final int flatPosition, ExpandableGroup group, final int childPosition) {
    final ServiceModel services = (ServiceModel) group;
    final CharacteristicModel characteristics = services.getCharacteristicList().get(childPosition);
    final int groupPosition = getParentPosition(services);
    if (characteristics != null) {
      // When a recycled holder moves to a different characteristic, the previous model's view is
      // cleared if it still points at this row. Without this, updates for the old characteristic
      // would write into a row that now shows another one.
      if (holder.boundModel != null && holder.boundModel != characteristics && holder.boundModel.getView() == holder.itemView) {
        holder.boundModel.setView(null);
      }
      holder.boundModel = characteristics;
      characteristics.setView(holder.itemView);
      characteristics.setGroupPosition(groupPosition);
      characteristics.setChildPosition(childPosition);
      holder.txtchName.setText(characteristics.getName());
      holder.txtchUUID.setText("UUID: " + characteristics.getUuid().toUpperCase());
      // Icons depend on substring matches in the properties text; for example, a string containing
      // READ and NOTIFY shows the read and notify icons and hides write and indicate. A null or
      // empty string hides the properties line and all four icons.
      if (characteristics.getProperities() != null && !characteristics.getProperities().equalsIgnoreCase("")) {
        holder.txtchproperties.setVisibility(View.VISIBLE);
        holder.txtchproperties.setText("Properties: " + characteristics.getProperities().toUpperCase());

        if (characteristics.getProperities().contains("READ")) {
          holder.imgRead.setVisibility(View.VISIBLE);
        } else {
          holder.imgRead.setVisibility(View.GONE);
        }
        if (characteristics.getProperities().contains("WRITE")) {
          holder.imgWrite.setVisibility(View.VISIBLE);
        } else {
          holder.imgWrite.setVisibility(View.GONE);
        }
        if (characteristics.getProperities().contains("NOTIFY")) {
          holder.imgNotify.setVisibility(View.VISIBLE);
        } else {
          holder.imgNotify.setVisibility(View.GONE);
        }
        if (characteristics.getProperities().contains("INDICATE")) {
          holder.imgIndicate.setVisibility(View.VISIBLE);
        } else {
          holder.imgIndicate.setVisibility(View.GONE);
        }
      } else {
        holder.txtchproperties.setVisibility(View.GONE);
        holder.imgRead.setVisibility(View.GONE);
        holder.imgWrite.setVisibility(View.GONE);
        holder.imgNotify.setVisibility(View.GONE);
        holder.imgIndicate.setVisibility(View.GONE);
      }

      // Value, hex and write-type lines appear only when their text is non-empty and are hidden
      // otherwise, so a reused row does not keep another characteristic's text.
      if (characteristics.getValue() != null && !characteristics.getValue().equalsIgnoreCase("")) {
        holder.txtchpropertiesReadValue.setVisibility(View.VISIBLE);
        holder.txtchpropertiesReadValue.setText(context.getResources().getString(R.string.strValue) + characteristics.getValue());
      } else {
        holder.txtchpropertiesReadValue.setVisibility(View.GONE);
      }

      if (characteristics.getHexvalue() != null && !characteristics.getHexvalue().equalsIgnoreCase("")) {
        holder.txtchpropertiesReadHexValue.setVisibility(View.VISIBLE);
        holder.txtchpropertiesReadHexValue.setText("Hex: 0x" + characteristics.getHexvalue());
      } else {
        holder.txtchpropertiesReadHexValue.setVisibility(View.GONE);
      }

      if (characteristics.getWriteType() != null && !characteristics.getWriteType().equalsIgnoreCase("")) {
        holder.txtwriteType.setVisibility(View.VISIBLE);
        holder.txtwriteType.setText(context.getResources().getString(R.string.strWrite_Type) + characteristics.getWriteType().toUpperCase());
      } else {
        holder.txtwriteType.setVisibility(View.GONE);
      }

      // Icon backgrounds follow the model's notify and indicate flags, so a reused row shows this
      // characteristic's own subscription state.
      if (characteristics.isIndicate()) {
        holder.imgIndicate.setBackgroundResource(R.drawable.indicate_selected);
      } else {
        holder.imgIndicate.setBackgroundResource(R.drawable.indicate);
      }

      if (characteristics.getUuid().equalsIgnoreCase(heartUUID)) {
      }

      if (characteristics.isNotify()) {
        holder.imgNotify.setBackgroundResource(R.drawable.notify_selected);
      } else {
        holder.imgNotify.setBackgroundResource(R.drawable.notify);
      }

      //setting descriptor
      if (characteristics.getDiscriptorList() != null && characteristics.getDiscriptorList().size() > 0) {
        holder.txtdescriptor.setVisibility(View.VISIBLE);
        // With exactly one descriptor, only the first descriptor block is shown. Its value
        // TextView is stored on the DescriptorModel so updateDeviceDescriptorValue and
        // updateDescriptorNotificationValue can write into it.
        if (characteristics.getDiscriptorList().size() == 1) {
          holder.linDescriptor1.setVisibility(View.VISIBLE);
          holder.linDescriptor2.setVisibility(View.GONE);
          holder.txtDescriptor_1_txtName.setText(characteristics.getDiscriptorList().get(0).getDiscriptorName());
          String UUID = characteristics.getDiscriptorList().get(0).getDiscriptorUUID().substring(4, 8);
          holder.txtDescriptor_1_txtUUID.setText("UUID: 0x" + UUID.toUpperCase());
          if (characteristics.getDiscriptorList().get(0).getValue() != null && !characteristics.getDiscriptorList().get(0).getValue().equalsIgnoreCase("")) {
            holder.txtDescriptor_1_txtValue.setText("" + characteristics.getDiscriptorList().get(0).getValue());
            holder.txtDescriptor_1_txtValue.setVisibility(View.VISIBLE);
          } else {
            holder.txtDescriptor_1_txtValue.setVisibility(View.GONE);
          }
          DescriptorModel descriptorModelTemp = characteristics.getDiscriptorList().get(0);
          descriptorModelTemp.setView(holder.txtDescriptor_1_txtValue);
        } else if (characteristics.getDiscriptorList().size() >= 2) {
          holder.linDescriptor1.setVisibility(View.VISIBLE);
          holder.txtDescriptor_1_txtName.setText(characteristics.getDiscriptorList().get(0).getDiscriptorName());
          String UUID = characteristics.getDiscriptorList().get(0).getDiscriptorUUID().substring(4, 8);
          holder.txtDescriptor_1_txtUUID.setText("UUID: 0x" + UUID.toUpperCase());
          if (characteristics.getDiscriptorList().get(0).getValue() != null && !characteristics.getDiscriptorList().get(0).getValue().equalsIgnoreCase("")) {
            holder.txtDescriptor_1_txtValue.setText("" + characteristics.getDiscriptorList().get(0).getValue());
            holder.txtDescriptor_1_txtValue.setVisibility(View.VISIBLE);
          } else {
            holder.txtDescriptor_1_txtValue.setVisibility(View.GONE);
          }
          DescriptorModel descriptorModelTemp = characteristics.getDiscriptorList().get(0);
          descriptorModelTemp.setView(holder.txtDescriptor_1_txtValue);
          holder.linDescriptor2.setVisibility(View.VISIBLE);
          holder.txtDescriptor_2_txtName.setText(characteristics.getDiscriptorList().get(1).getDiscriptorName());
          String UUID2 = characteristics.getDiscriptorList().get(1).getDiscriptorUUID().substring(4, 8);
          holder.txtDescriptor_2_txtUUID.setText("UUID: 0x" + UUID2.toUpperCase());
          if (characteristics.getDiscriptorList().get(1).getValue() != null && !characteristics.getDiscriptorList().get(1).getValue().equalsIgnoreCase("")) {
            holder.txtDescriptor_2_txtValue.setText("" + characteristics.getDiscriptorList().get(1).getValue());
            holder.txtDescriptor_2_txtValue.setVisibility(View.VISIBLE);
          } else {
            holder.txtDescriptor_2_txtValue.setVisibility(View.GONE);
          }
          DescriptorModel descriptorModelTemp2 = characteristics.getDiscriptorList().get(1);
          descriptorModelTemp2.setView(holder.txtDescriptor_2_txtValue);
        }

        // Descriptor read buttons request the descriptor by index 0 or 1 of this characteristic's
        // list; the second button sits in a block that is hidden when only one descriptor exists.
        holder.imgDescriptor_1_Read.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            BDA.readDescriptor(services.getServiceUUID(), characteristics.getUuid(), characteristics.getDiscriptorList().get(0).getDiscriptorUUID());
          }
        });

        holder.imgDescriptor_2_Read.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            BDA.readDescriptor(services.getServiceUUID(), characteristics.getUuid(), characteristics.getDiscriptorList().get(1).getDiscriptorUUID());
          }
        });

      } else {
        holder.txtdescriptor.setVisibility(View.GONE);
        holder.linDescriptor1.setVisibility(View.GONE);
        holder.linDescriptor2.setVisibility(View.GONE);
      }
    }

    // Read needs a connected device; the result comes back through
    // updateDeviceCharacteristicValue, not through this call.
    holder.imgRead.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (BDA != null && BDA.isConnected()) {
          if (services != null && characteristics != null && context != null) {
            BDA.readWriteCharcteristic(services.getServiceUUID(), characteristics.getUuid(), context.getResources().getString(R.string.strread), convertView, "", "");
          } else {
            generateToastMsg("Unable to read the value. Try again later");
          }
        } else {
          generateToast();
        }
      }
    });

    // Toggles notify. If notify is currently off, indicate is cleared and notify is requested on;
    // otherwise notify is requested off. The indicate flag is cleared before the connection check,
    // while the notify flag is only stored when the device is connected.
    holder.imgNotify.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        boolean isnotify = false;

        if (characteristics != null && !characteristics.isNotify()) {
          characteristics.setIndicate(false);
          isnotify = true;
        }

        if (BDA != null && BDA.isConnected()) {
          if (characteristics != null) {
            characteristics.setNotify(isnotify);
            BDA.notifyCahracteristic(services.getServiceUUID(), characteristics.getUuid(), isnotify);
          }
        } else {
          generateToast();
        }
      }
    });

    // Mirror of the notify toggle: turning indicate on clears notify, so at most one of the two
    // flags is set after a successful toggle.
    holder.imgIndicate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        boolean isIndicate = false;
        if (characteristics != null && !characteristics.isIndicate()) {
          characteristics.setNotify(false);
          isIndicate = true;
        }
        if (BDA != null && BDA.isConnected()) {
          if (characteristics != null) {
            characteristics.setIndicate(isIndicate);
            BDA.indicateCahracteristic(services.getServiceUUID(), characteristics.getUuid(), isIndicate);
          }
        } else {
          generateToast();
        }
      }
    });

    // Write opens one of three dialogs. The UUID ending 2a00 gets the text-name dialog, the UUID
    // ending 2a06 gets the spinner dialog, and every other characteristic gets the general value
    // dialog.
    holder.imgWrite.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (characteristics != null && characteristics.getUuid().equalsIgnoreCase("00002a00-0000-1000-8000-00805f9b34fb")) {
          if (services != null && services.getServiceUUID() != null) {
            if (characteristics != null && characteristics.getUuid() != null) {
              openDeviceNameDialog(services.getServiceUUID(), characteristics.getUuid(), context.getResources().getString(R.string.strwrite), childPosition, groupPosition);
            }
          }
        } else if (characteristics != null && characteristics.getUuid().equalsIgnoreCase("00002a06-0000-1000-8000-00805f9b34fb")) {
          if (services != null && services.getServiceUUID() != null) {
            if (characteristics != null && characteristics.getUuid() != null) {
              openAlertDialog(services.getServiceUUID(), characteristics.getUuid(), context.getResources().getString(R.string.strwrite), childPosition, groupPosition);
            }
          }
        } else {
          if (services != null && services.getServiceUUID() != null) {
            if (characteristics != null && characteristics.getUuid() != null) {
              openWriteDialog(services.getServiceUUID(), characteristics.getUuid(), groupPosition, childPosition);
            }
          }
        }
      }
    });

  }

  /**
   * General write dialog. The value is sent as a validated hex byte array or as plain text,
   * depending on the spinner selection.
   */
  protected void openWriteDialog(final String serviceUUID, final String CharacteristicUUID, int groupPosition, int childPosition) {
    final Dialog dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_writevalue);
    TextView txtok = (TextView) dialog.findViewById(R.id.dialog_writevalue_txt_ok);
    TextView txtcancel = (TextView) dialog.findViewById(R.id.dialog_writevalue_txt_cancel);
    final EditText edtValue = (EditText) dialog.findViewById(R.id.dialog_writevalue_edt_value);
    final EditText edtName = (EditText) dialog.findViewById(R.id.dialog_writevalue_edt_name);
    TextView txtSave = (TextView) dialog.findViewById(R.id.dialog_writevalue_txt_save);
    TextView txtNew = (TextView) dialog.findViewById(R.id.dialog_writevalue_New);
    TextView txtLoad = (TextView) dialog.findViewById(R.id.dialog_writevalue_Load);
    final View viewNew = (View) dialog.findViewById(R.id.dialog_writevalue_view_new);
    final View viewLoad = (View) dialog.findViewById(R.id.dialog_writevalue_view_load);
    final Spinner spndatatype = (Spinner) dialog.findViewById(R.id.dialog_spn_datatype);

    // New and Load labels switch which of the two marker views is visible; they do not touch the
    // entered value.
    txtNew.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        viewLoad.setVisibility(View.INVISIBLE);
        viewNew.setVisibility(View.VISIBLE);
      }
    });

    txtLoad.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        viewNew.setVisibility(View.INVISIBLE);
        viewLoad.setVisibility(View.VISIBLE);
      }
    });

    // Changes only the hint text to match the selected data type; the real check happens on OK.
    spndatatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (spndatatype.getSelectedItem().toString().equalsIgnoreCase("Byte Array")) {
          edtValue.setHint(context.getResources().getString(R.string.strbytearrwrite));
        } else {
          edtValue.setHint(context.getResources().getString(R.string.strtextwrite));
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    // An empty value does nothing and leaves the dialog open.
    txtok.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (edtValue != null && !edtValue.getText().toString().equalsIgnoreCase("")) {

          // Byte-array input must have an even length and hex digits only, and the check runs on
          // the untrimmed text. For example, 0A1F passes, while ABC (odd length) and 0G fail, and
          // a failure shows a toast and keeps the dialog open.
          if (spndatatype.getSelectedItem().toString().equalsIgnoreCase("Byte Array")) {
            //byte array
            if (edtValue.getText().toString().length() % 2 == 0 && edtValue.getText().toString().matches("^[0-9A-Fa-f]+$")) {
              String value = edtValue.getText().toString().trim();
              if (BDA != null && BDA.isConnected()) {
                BDA.readWriteCharcteristic(serviceUUID, CharacteristicUUID, context.getResources().getString(R.string.strwrite), convertView, value, "bytearray");
              } else {
                generateToast();
              }
              dialog.dismiss();
            } else {
              Toast.makeText(context, "" + context.getResources().getString(R.string.strprovide_valid_byte_array), Toast.LENGTH_SHORT).show();
            }
          } else if (spndatatype.getSelectedItem().toString().equalsIgnoreCase("TEXT")) {
            // Text input is trimmed and sent with the byte type tag; the dialog closes even when
            // the device is disconnected.
            String value = edtValue.getText().toString().trim();
            if (BDA != null && BDA.isConnected()) {
              BDA.readWriteCharcteristic(serviceUUID, CharacteristicUUID, "" + context.getResources().getString(R.string.strwrite), convertView, value, "byte");
            } else {
              generateToast();
            }
            dialog.dismiss();
          }
        }
      }
    });
    txtcancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Sends the spinner's selected string with the int type tag; the dialog closes whether or not
   * the device is connected.
   */
  protected void openAlertDialog(final String serviceUUID, final String charUUID, String txtwrite, int childPosition, int groupPosition) {
    final Dialog dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_alertlevel);
    TextView txtok = (TextView) dialog.findViewById(R.id.dialog_alertlevel_txt_ok);
    TextView txtcancel = (TextView) dialog.findViewById(R.id.dialog_alertlevel_txt_cancel);
    final Spinner cmbAlertlevel = (Spinner) dialog.findViewById(R.id.dialog_alertlevel_cmb_value);
    txtok.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String value = (String) cmbAlertlevel.getSelectedItem();
        if (BDA != null && BDA.isConnected()) {
          BDA.readWriteCharcteristic(serviceUUID, charUUID, context.getResources().getString(R.string.strwrite), convertView, value, "int");
        } else {
          generateToast();
        }
        dialog.dismiss();
      }
    });
    txtcancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Writes a trimmed text value with the stringg type tag.
   */
  protected void openDeviceNameDialog(final String serviceUUID, final String charUUID, String txtwrite, int childPosition, int groupPosition) {
    final Dialog dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_devicename);
    TextView txtok = (TextView) dialog.findViewById(R.id.dialog_devicename_txt_ok);
    TextView txtcancel = (TextView) dialog.findViewById(R.id.dialog_devicename_txt_cancel);
    final EditText edtValue = (EditText) dialog.findViewById(R.id.dialog_devicename_edt_value);
    txtok.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String value = edtValue.getText().toString().trim();
        // Blank input sends nothing, but the dialog still closes below.
        if (value != null && !value.equalsIgnoreCase("")) {
          if (BDA != null && BDA.isConnected()) {
            BDA.readWriteCharcteristic(serviceUUID, charUUID, context.getResources().getString(R.string.strwrite), convertView, value, "stringg");
          } else {
            generateToast();
          }
        }
        dialog.dismiss();
      }
    });
    txtcancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }


  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  /**
   * Message shown by every action that finds BDA missing or disconnected.
   */
  public void generateToast() {
    Toast.makeText(context, context.getResources().getString(R.string.strPlease_connect_device), Toast.LENGTH_SHORT).show();
  }

  public void generateToastMsg(String Msg) {
    Toast.makeText(context, Msg, Toast.LENGTH_SHORT).show();
  }

  /**
   * Applies a characteristic read or notification result. The value and hex strings are stored
   * only when non-empty, so an empty result keeps the previous stored value, but the bound row
   * still hides the matching line. Unknown service or characteristic UUIDs are ignored.
   */
  public void updateDeviceCharacteristicValue(String CharacteristicUUID, int size, String str, String serviceUUID, View convertView, RecyclerView recyclerView, String hex) {
    comparator.uuid = serviceUUID;
    // indexOf returns -1 when no element matches the key, which ends the update silently.
    final int index = list.indexOf(comparator);
    if (index >= 0) {
      final ServiceModel serviceModel = list.get(index);
      // This local list shadows the field and holds the service's characteristics.
      CopyOnWriteArrayList<CharacteristicModel> list = serviceModel.getCharacteristicList();
      comparatorCharModel.uuid = CharacteristicUUID;
      final int characterindex = list.indexOf(comparatorCharModel);
      if (characterindex >= 0) {
        // Heart-rate values are also sent to the chart on the UI thread; this cast requires the
        // context to be a ListOfServicesActivity.
        CharacteristicModel charasteristicModel = list.get(characterindex);
        //bpm
        if (charasteristicModel.getUuid().equalsIgnoreCase(heartUUID)) {
          ((ListOfServicesActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
              setGraphData(str);
            }
          });
        }

        if (str != null && !str.equalsIgnoreCase("")) {
          charasteristicModel.setValue(str);
        }
        if (hex != null && !hex.equalsIgnoreCase("")) {
          charasteristicModel.setHexvalue(hex);
        }
        // The row is touched only while a bound view is stored on the model; otherwise the new
        // value appears on the next bind from the stored fields.
        if (charasteristicModel != null && charasteristicModel.getView() != null) {
          TextView txtValue = (TextView) charasteristicModel.getView().findViewById(R.id.Service_expandlist_childview_txt_PropertiesReadValue);
          TextView txtHex = (TextView) charasteristicModel.getView().findViewById(R.id.Service_expandlist_childview_txt_PropertiesReadhexValue);

          if (str != null && !str.equalsIgnoreCase("")) {
            txtValue.setVisibility(View.VISIBLE);
            txtValue.setText(context.getResources().getString(R.string.strValue) + str);
          } else {
            txtValue.setVisibility(View.GONE);
          }
          if (hex != null && !hex.equalsIgnoreCase("")) {
            txtHex.setVisibility(View.VISIBLE);
            txtHex.setText("Hex: 0x" + charasteristicModel.getHexvalue());
          } else {
            txtHex.setVisibility(View.GONE);
          }
        }
      }
    }
  }

  /**
   * Stores a descriptor read result and shows it in the descriptor's value TextView when one is
   * bound.
   */
  public void updateDeviceDescriptorValue(String CharacteristicUUID, String serviceUUID, String str, String DescriptorUUID) {
    comparator.uuid = serviceUUID;
    final int index = list.indexOf(comparator);
    if (index >= 0) {
      final ServiceModel serviceModel = list.get(index);
      CopyOnWriteArrayList<CharacteristicModel> list = serviceModel.getCharacteristicList();
      if (list != null && list.size() > 0) {
        comparatorCharModel.uuid = CharacteristicUUID;
        final int characterindex = list.indexOf(comparatorCharModel);
        if (characterindex >= 0) {
          CharacteristicModel charasteristicModel = list.get(characterindex);
          // The raw values 0, 1 and 2 are replaced with readable strings for disabled,
          // notifications enabled and indications enabled; any other text is kept as is.
          if (str != null && str.equalsIgnoreCase("0")) {
            str = context.getResources().getString(R.string.strNotifications_indications_disabled);
          } else if (str != null && str.equalsIgnoreCase("1")) {
            str = context.getResources().getString(R.string.strNotifications_enabled);
          } else if (str != null && str.equalsIgnoreCase("2")) {
            str = context.getResources().getString(R.string.strIndications_enabled);
          }

          // An empty result changes nothing, so a previously shown descriptor value stays.
          if (str != null && !str.equalsIgnoreCase("")) {
            CopyOnWriteArrayList<DescriptorModel> discriptorList = charasteristicModel.getDiscriptorList();
            if (discriptorList != null && discriptorList.size() > 0) {
              comparatorDescModel.uuid = DescriptorUUID;
              final int characterindexDesc = discriptorList.indexOf(comparatorDescModel);
              if (characterindexDesc >= 0) {
                DescriptorModel descriptorModel = discriptorList.get(characterindexDesc);
                descriptorModel.setValue(str);
                if (descriptorModel.getView() != null) {
                  TextView txtdescriptrVal = (TextView) descriptorModel.getView();
                  txtdescriptrVal.setText(descriptorModel.getValue());
                  txtdescriptrVal.setVisibility(View.VISIBLE);
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Updates the configuration descriptor's text and the notify and indicate icons after a
   * subscription change.
   */
  public void updateDescriptorNotificationValue(String CharacteristicUUID, String serviceUUID, boolean isEnabled) {
    comparator.uuid = serviceUUID;
    final int index = list.indexOf(comparator);
    if (index >= 0) {
      final ServiceModel serviceModel = list.get(index);
      CopyOnWriteArrayList<CharacteristicModel> list = serviceModel.getCharacteristicList();
      if (list != null && list.size() > 0) {
        comparatorCharModel.uuid = CharacteristicUUID;
        final int characterindex = list.indexOf(comparatorCharModel);
        if (characterindex >= 0) {
          CharacteristicModel charasteristicModel = list.get(characterindex);
          if (charasteristicModel.getUuid().equalsIgnoreCase(heartUUID)) {
          }
          CopyOnWriteArrayList<DescriptorModel> discriptorList = charasteristicModel.getDiscriptorList();
          if (discriptorList != null && discriptorList.size() > 0) {
            // client characteristic configuration descriptor
            comparatorDescModel.uuid = "00002902-0000-1000-8000-00805f9b34fb";
            // The descriptor is looked up by this fixed UUID; a characteristic without it gets no
            // update.
            final int characterindexDesc = discriptorList.indexOf(comparatorDescModel);
            if (characterindexDesc >= 0) {
              DescriptorModel descriptorModel = discriptorList.get(characterindexDesc);
              // The descriptor value is rewritten only while the characteristic row is bound;
              // otherwise the descriptor keeps its earlier value.
              if (charasteristicModel != null && charasteristicModel.getView() != null) {
                ImageView imageViewNotify = (ImageView) charasteristicModel.getView().findViewById(R.id.Service_expandlist_childview_img_notify);
                ImageView imagViewIndicate = (ImageView) charasteristicModel.getView().findViewById(R.id.Service_expandlist_childview_img_indicate);
                ImageView img_graph = (ImageView) charasteristicModel.getView().findViewById(R.id.Service_expandlist_childview_img_graph);
                // When enabled, the indicate flag is checked before notify. So with both flags
                // set, the row shows indications enabled, and with neither set, it shows disabled.
                if (isEnabled) {
                  if (charasteristicModel.isIndicate()) {
                    descriptorModel.setValue(context.getResources().getString(R.string.strIndications_enabled));
                    imagViewIndicate.setBackgroundResource(R.drawable.indicate_selected);
                    imageViewNotify.setBackgroundResource(R.drawable.notify);
                  } else if (charasteristicModel.isNotify()) {
                    descriptorModel.setValue(context.getResources().getString(R.string.strNotifications_enabled));
                    imageViewNotify.setBackgroundResource(R.drawable.notify_selected);
                    imagViewIndicate.setBackgroundResource(R.drawable.indicate);
                  } else {
                    descriptorModel.setValue(context.getResources().getString(R.string.strNotifications_indications_disabled));
                    imageViewNotify.setBackgroundResource(R.drawable.notify);
                    imagViewIndicate.setBackgroundResource(R.drawable.indicate);
                  }

                } else {
                  // When disabled, the text always becomes disabled, but an icon is reset only if
                  // its flag is already off, so an icon whose flag was just turned on keeps its
                  // selected look.
                  descriptorModel.setValue(context.getResources().getString(R.string.strNotifications_indications_disabled));
                  if (!charasteristicModel.isIndicate()) {
                    imagViewIndicate.setBackgroundResource(R.drawable.indicate);
                  }
                  if (!charasteristicModel.isNotify()) {
                    imageViewNotify.setBackgroundResource(R.drawable.notify);
                  }
                }
              }
              // Runs whenever a descriptor value view is bound, even if the characteristic row is
              // not.
              if (descriptorModel.getView() != null) {
                TextView txtdescriptrVal = (TextView) descriptorModel.getView();
                txtdescriptrVal.setText(descriptorModel.getValue());
                txtdescriptrVal.setVisibility(View.VISIBLE);
              }

            }
          }
        }
      }
    }
  }

  /**
   * Holder for a service row; keeps the arrow icons in step with the group's expansion.
   */
  public class ViewHolderServices extends GroupViewHolder {
    private TextView txtServiceName, txtServiceUUID, txtServiceType;
    private LinearLayout linearLayout;
    private ImageView imgArrowUp, imgArrowDown;

    public ViewHolderServices(View itemView) {
      super(itemView);
      txtServiceName = (TextView) itemView.findViewById(R.id.Service_expandlist_txt_name);
      txtServiceUUID = (TextView) itemView.findViewById(R.id.Service_expandlist_txt_UUID);
      txtServiceType = (TextView) itemView.findViewById(R.id.Service_expandlist_txt_type);
      imgArrowUp = (ImageView) itemView.findViewById(R.id.Service_expandlist_img_up);
      imgArrowDown = (ImageView) itemView.findViewById(R.id.Service_expandlist_img_down);
      linearLayout = (LinearLayout) itemView.findViewById(R.id.main_LinLayout);
    }

    /**
     * Called by the base adapter when the group opens; shows the up arrow and hides the down
     * arrow.
     */
    @Override
    public void expand() {
      animateExpand();
    }

    @Override
    public void collapse() {
      animateCollapse();
    }

    private void animateExpand() {
      imgArrowUp.setVisibility(View.VISIBLE);
      imgArrowDown.setVisibility(View.GONE);
    }

    private void animateCollapse() {
      imgArrowUp.setVisibility(View.GONE);
      imgArrowDown.setVisibility(View.VISIBLE);
    }


    public void onBind(ViewHolderServices viewHolderServices) {

    }
  }

  /**
   * Holder for a characteristic row, with the views for up to two descriptors.
   */
  public class ViewHolderForCharacteristic extends ChildViewHolder {
    private TextView txtchName, txtchUUID, txtchproperties, txtwriteType, txtdescriptor, txtchpropertiesReadValue, txtchpropertiesReadHexValue;
    private TextView txtDescriptor_1_txtName, txtDescriptor_1_txtUUID, txtDescriptor_1_txtValue, txtDescriptor_2_txtName, txtDescriptor_2_txtUUID, txtDescriptor_2_txtValue;
    private LinearLayout linDescriptor1, linDescriptor2;
    private ImageView imgDescriptor_1_Read, imgDescriptor_2_Read;
    private ImageView imgRead, imgWrite, imgNotify, imgIndicate;
    /**
     * Characteristic currently shown in this holder, used to release its stored view when the
     * holder is reused.
     */
    private CharacteristicModel boundModel;

    public ViewHolderForCharacteristic(View itemView) {
      super(itemView);
      txtchName = (TextView) itemView.findViewById(R.id.Service_expandlist_childview_txt_name);
      txtchUUID = (TextView) itemView.findViewById(R.id.Service_expandlist_childview_txt_UUID);
      txtchproperties = (TextView) itemView.findViewById(R.id.Service_expandlist_childview_txt_Properties);
      txtwriteType = (TextView) itemView.findViewById(R.id.Service_expandlist_childview_txt_writeType);
      txtdescriptor = (TextView) itemView.findViewById(R.id.Service_expandlist_childview_txt_Descriptor);
      txtchpropertiesReadValue = (TextView) itemView.findViewById(R.id.Service_expandlist_childview_txt_PropertiesReadValue);
      txtchpropertiesReadHexValue = (TextView) itemView.findViewById(R.id.Service_expandlist_childview_txt_PropertiesReadhexValue);
      //descriptor view
      txtDescriptor_1_txtName = (TextView) itemView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_1_txtName);
      txtDescriptor_1_txtUUID = (TextView) itemView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_1_txtUUID);
      txtDescriptor_1_txtValue = (TextView) itemView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_1_txtValue);
      txtDescriptor_2_txtName = (TextView) itemView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_2_txtName);
      txtDescriptor_2_txtUUID = (TextView) itemView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_2_txtUUID);
      txtDescriptor_2_txtValue = (TextView) itemView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_2_txtValue);
      linDescriptor1 = (LinearLayout) itemView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_1);
      linDescriptor2 = (LinearLayout) itemView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_2);
      imgDescriptor_1_Read = (ImageView) itemView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_1_imgRead);
      imgDescriptor_2_Read = (ImageView) itemView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_2_imgRead);
      imgRead = (ImageView) itemView.findViewById(R.id.Service_expandlist_childview_img_read);
      imgWrite = (ImageView) itemView.findViewById(R.id.Service_expandlist_childview_img_write);
      imgNotify = (ImageView) itemView.findViewById(R.id.Service_expandlist_childview_img_notify);
      imgIndicate = (ImageView) itemView.findViewById(R.id.Service_expandlist_childview_img_indicate);
    }

    public void onBind(ViewHolderForCharacteristic viewHolderForCharacteristic) {
    }
  }

  /**
   * Returns 1 if the heart-rate characteristic is found with notify on, 2 if it is found with
   * notify off, and 0 if it is not found. Only services whose UUID characters 4 to 7 read 180D, in
   * any case, are searched, and the first match decides the result.
   */
  public int isHeartRateService() {
    int size = list.size();
    for (int i = 0; i < size; i++) {
      ServiceModel serviceModel = list.get(i);
      // Each service that is not a match logs once, and the search moves on to the next service.
      if (serviceModel.getServiceUUID().substring(4, 8).equalsIgnoreCase("180D")) {
        int characteristicSize = serviceModel.getCharacteristicList().size();
        for (int j = 0; j < characteristicSize; j++) {
          CharacteristicModel characteristicModel = serviceModel.getCharacteristicList().get(j);
          if (characteristicModel.getUuid().equalsIgnoreCase(heartUUID)) {
            if (characteristicModel.isNotify()) {
              return 1;
            } else {
              return 2;
            }
          }
        }
      } else {
        Log.i(TAG, " Not Heart Rate Charateristic ");
      }
    }
    return 0;
  }

  /**
   * Opens the chart dialog and resets the session: counter returns to 0 and bpmList is new. It
   * must run before setGraphData, which needs the chart and list created here. Any exception
   * during setup is swallowed, leaving a partly built dialog.
   */
  public void showGraphDialog() {
    try {

      counter = 0;
      float leftAxisMax = 220f;
      colorCode = context.getResources().getColor(R.color.red_color);
      bpmList = new ArrayList<ExportCSVModel>();
      dialogGraph = new Dialog(context);
      dialogGraph.requestWindowFeature(Window.FEATURE_NO_TITLE);
      LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View view = layoutInflater.inflate(R.layout.dialog_graph_view, null, false);
      dialogGraph.setContentView(view);
      // The dialog cannot be dismissed by back or an outside tap; only the cancel and export
      // buttons close it.
      dialogGraph.setCancelable(false);
      dialogGraph.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialogGraph.show();

      TextView tvBleName = dialogGraph.findViewById(R.id.dialog_graph_tv_ble_name);
      TextView tvBleAddress = dialogGraph.findViewById(R.id.dialog_graph_tv_ble_mac_address);

      Button button = dialogGraph.findViewById(R.id.dialog_graph_btn_export);
      Button btnCancel = dialogGraph.findViewById(R.id.dialog_graph_btn_cancel);

      btnCancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialogGraph.dismiss();
        }
      });

      button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          exportToCSV();
        }
      });

      tvBleName.setText(context.getString(R.string.strName) + " : " + bleName);
      tvBleAddress.setText(context.getString(R.string.strMacAddress) + " : " + macAddress);

      lineChartView = (LineChart) dialogGraph.findViewById(R.id.dialog_graph_chart);
      lineChartView.getDescription().setEnabled(false);

      lineChartView.setTouchEnabled(true);

      lineChartView.setDragEnabled(true);
      lineChartView.setScaleEnabled(true);
      lineChartView.setDrawGridBackground(false);
      lineChartView.setPinchZoom(true);

      lineChartView.setBackgroundColor(Color.WHITE);

      // An empty LineData is attached so setGraphData finds non-null data and creates the data set
      // on the first point.
      LineData data = new LineData();
      data.setValueTextColor(Color.GRAY);
      lineChartView.setData(data);

      Legend l = lineChartView.getLegend();
      l.setForm(Legend.LegendForm.LINE);
      l.setTextColor(Color.GRAY);

      XAxis x = lineChartView.getXAxis();
      x.setTextColor(Color.GRAY);
      x.setDrawGridLines(false);
      x.setAvoidFirstLastClipping(true);
      x.setEnabled(true);
      x.setDrawLabels(false);
      YAxis leftAxis = lineChartView.getAxisLeft();
      leftAxis.setTextColor(Color.GRAY);
      // The left axis is fixed from 0 to 220, so values outside that range fall off the visible
      // chart.
      leftAxis.setAxisMaximum(leftAxisMax);
      leftAxis.setAxisMinimum(0f);
      leftAxis.setDrawGridLines(true);

      YAxis rightAxis = lineChartView.getAxisRight();
      rightAxis.setEnabled(false);

      CustomMarkerView mv = new CustomMarkerView(context, colorCode);
      lineChartView.setMarker(mv);


    } catch (Exception e) {

    }
  }

  /**
   * Writes the session's points to a CSV file and opens a share chooser. Nothing happens without
   * an open chart dialog or with no points. After sharing, the dialog closes, the points are
   * cleared and counter resets, so a later export starts from new data only.
   */
  public void exportToCSV() {
    if (dialogGraph != null) {
      if (bpmList != null && bpmList.size() > 0) {
        // The file name is the address without colons plus a suffix; for example,
        // AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF_BPM_Data. The file holds a title line, name and
        // address lines, a blank line, a header, and then one time,value row per point.
        BLEChartData chartData = new BLEChartData(macAddress.replace(":", "") + "_BPM_Data");
        chartData.chartData(context.getString(R.string.strBLEChartData));
        chartData.chartData("Device Name ," + bleName);
        chartData.chartData("Mac Address ," + macAddress);
        chartData.chartData("");
        chartData.chartData("Time, BPM");
        for (int i = 0; i < bpmList.size(); i++) {
          ExportCSVModel rssiCSVModel = bpmList.get(i);
          chartData.chartData(rssiCSVModel.getTime() + "," + rssiCSVModel.getRssi());
        }
        chartData.close();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "RSSI List");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, "History of the RSSI");

        File file = new File(chartData.getFilePath());
        try {
          // getUriForFile needs this authority to be a FileProvider configured for the file's
          // folder; if the call throws, the exception is printed and no chooser opens, but the
          // cleanup below still runs.
          Uri file_URI = FileProvider.getUriForFile(context, "com.zenvemex.ble.blescanner.providers", file);
          if (file_URI != null) {
            intent.putExtra(Intent.EXTRA_STREAM, file_URI);
          }
          context.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (Exception e) {
          e.printStackTrace();
        }

        dialogGraph.dismiss();
        bpmList.clear();
        counter = 0;
      }
    }
  }

  /**
   * Adds one reading to the chart and to bpmList. Any exception, including a reading with no
   * digits or a chart not yet created by showGraphDialog, drops that reading silently.
   */
  public void setGraphData(String data) {
    try {
      // All non-digit characters are removed before parsing; for example, 72 bpm becomes 72, while
      // a decimal such as 7.5 becomes 75.
      String strTemp = data.replaceAll("\\D", "");
      float setData = Integer.parseInt(strTemp);
      long millis = System.currentTimeMillis();
      LineData dataLine = lineChartView.getData();
      if (dataLine != null) {
        // The single data set is created on the first reading and reused afterwards at index 0.
        ILineDataSet set = dataLine.getDataSetByIndex(0);
        if (set == null) {
          set = createSet();
          dataLine.addDataSet(set);
        }
        // counter is the x value and increases by one per reading, so points are evenly spaced
        // whatever the real time between them.
        dataLine.addEntry(new Entry(counter++, setData), 0);
        dataLine.setValueFormatter(new ValueFormatter() {
          @Override
          public String getFormattedValue(float value) {
            return String.valueOf((int) value);
          }
        });

        String currenttime = Utils.getCurrentTime(millis);
        // The CSV row keeps the original string and the time the reading arrived.
        bpmList.add(new ExportCSVModel(currenttime, data));
        dataLine.notifyDataChanged();
        lineChartView.notifyDataSetChanged();
        // At most 5 x units are visible, and the view moves to entryCount - 6; with 10 entries it
        // starts at x = 4, so the newest points stay in view.
        lineChartView.setVisibleXRangeMaximum(5);
        lineChartView.moveViewTo(dataLine.getEntryCount() - 6, 0f, YAxis.AxisDependency.LEFT);
      }
    } catch (Exception e) {

    }
  }

  /**
   * Builds the BPM line: smooth cubic curve, no circles, visible values, and the colour held in
   * colorCode at the time of the first reading.
   */
  private LineDataSet createSet() {
    LineDataSet set = new LineDataSet(null, "BPM");
    set.setAxisDependency(YAxis.AxisDependency.LEFT);
    set.setDrawCircles(false);
    set.setLineWidth(2f);
    set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    set.setCubicIntensity(0.2f);
    set.setColor(colorCode);
    set.setDrawHighlightIndicators(true);
    set.setHighLightColor(Color.rgb(244, 117, 117));
    set.setValueTextColor(Color.GRAY);
    set.setValueTextSize(12f);
    set.setDrawValues(true);
    return set;
  }
}
