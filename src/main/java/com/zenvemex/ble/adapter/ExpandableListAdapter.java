/*
 * Binds a list of BLE services and their characteristics to an ExpandableListView: each group row
 * shows one service, and each child row shows one characteristic with its properties, last read
 * value, write type and up to two descriptors. Child rows carry click handlers that send read,
 * write, notify, indicate and descriptor-read requests to the BluetoothDeviceActor. Writes go
 * through one of three dialogs, chosen by characteristic UUID. Results come back through the three
 * update methods. They find the model by service and characteristic UUID and patch the row view
 * that the model recorded at its last bind. So the models and the views they point to are state
 * shared between getChildView and those updates.
 */
package com.zenvemex.ble.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.common.BluetoothDeviceActor;
import com.zenvemex.ble.common.Utils;
import com.zenvemex.ble.model.CharacteristicModel;
import com.zenvemex.ble.model.DescriptorModel;
import com.zenvemex.ble.model.ServiceModel;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Binding and the update methods both overwrite shared fields (convertView, holder and the uuid of
 * each comparator), so they must not run concurrently with each other.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context=null;
    private CopyOnWriteArrayList<ServiceModel> list=null;
    LayoutInflater infalInflater=null;
    private int width;
    /**
     * Set at the start of each getChildView call to the row being bound. Click handlers and the
     * write dialogs read this field later, when they hand a view to the actor.
     */
    private View convertView = null;
    /**
     * Holder of the row currently being bound. It is reassigned on every getChildView call, so it
     * is only meaningful inside that call.
     */
    private ViewHolderForCharacteristic holder=null;
    /**
     * Target of every device request. The characteristic handlers and the dialogs check it for
     * null and for a live connection before sending, and show the connect-device toast otherwise.
     */
    private BluetoothDeviceActor BDA=null;
    /**
     * These are reusable search keys. Their uuid field is overwritten just before each indexOf in
     * the update methods, and CopyOnWriteArrayList.indexOf calls the key's equals with each
     * element, so the key decides what counts as a match.
     */
    private final ServiceModel.AddressComparator comparator=new ServiceModel.AddressComparator();
    private final CharacteristicModel.AddressComparator comparatorCharModel=new CharacteristicModel.AddressComparator();
    private final DescriptorModel.AddressComparator comparatorDescModel=new DescriptorModel.AddressComparator();
    
    public ListView listview=null;

    /**
     * Keeps the caller's service list by reference rather than copying it, so later changes to
     * that list appear on the next refresh. The inflater is fetched once here and reused for child
     * rows.
     */
    public ExpandableListAdapter(Context c, CopyOnWriteArrayList<ServiceModel> list2, BluetoothDeviceActor BDA, ExpandableListView listview) {
        super();
        this.context=c;
        this.list=list2;	
        this.BDA=BDA;
        this.width = Utils.GET_widthxheight_px(c); 
        infalInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listview  = listview;
    }

    /**
     * Returns null only when the service list is null or empty. An out-of-range group or child
     * position, or a service whose characteristic list is null, throws instead of returning null.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
            if (list != null && list.size() > 0) {
                    return list.get(groupPosition).getCharacteristicList().get(childPosititon);
            }
            return null;
    }

    /**
     * The id is the child's position within its group, so the same id repeats across different
     * groups.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Inflates or reuses a characteristic row and fills it from the model. It records the row in
     * the model so the update methods can reach it, then attaches fresh click handlers that
     * capture this bind's model and service.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {  	   	
		
    	// Stored in the field before anything else, so the handlers created below and the update
    	// methods work with this row.
    	this.convertView=convertView;
        // Both lookups can return null when the service list is empty, and getGroup also returns
        // null past the last group.
        final CharacteristicModel materialCategory = (CharacteristicModel) getChild(groupPosition, childPosition);
        final ServiceModel services=(ServiceModel)getGroup(groupPosition);
        // A fresh row is inflated without a parent, and its views are looked up once and cached in
        // a new holder tagged on the row. A recycled row gets its holder back from the tag.
        if (this.convertView == null) {
      	   	
            this.convertView = infalInflater.inflate(R.layout.service_expandlist_childview, null);
            holder = new ViewHolderForCharacteristic();
            holder.txtchName = (TextView) this.convertView.findViewById(R.id.Service_expandlist_childview_txt_name);
            holder.txtchUUID = (TextView) this.convertView.findViewById(R.id.Service_expandlist_childview_txt_UUID);
            holder.txtchproperties = (TextView) this.convertView.findViewById(R.id.Service_expandlist_childview_txt_Properties);
            holder.txtwriteType = (TextView) this.convertView.findViewById(R.id.Service_expandlist_childview_txt_writeType);
            holder.txtdescriptor = (TextView) this.convertView.findViewById(R.id.Service_expandlist_childview_txt_Descriptor);
            holder.txtchpropertiesReadValue =  (TextView) this.convertView.findViewById(R.id.Service_expandlist_childview_txt_PropertiesReadValue);
            holder.txtchpropertiesReadHexValue = (TextView) this.convertView.findViewById(R.id.Service_expandlist_childview_txt_PropertiesReadhexValue);
            holder.txtDescriptor_1_txtName = (TextView) this.convertView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_1_txtName);
            holder.txtDescriptor_1_txtUUID = (TextView) this.convertView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_1_txtUUID);
            holder.txtDescriptor_1_txtValue = (TextView) this.convertView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_1_txtValue);
            holder.txtDescriptor_2_txtName = (TextView) this.convertView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_2_txtName);
            holder.txtDescriptor_2_txtUUID = (TextView) this.convertView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_2_txtUUID);
            holder.txtDescriptor_2_txtValue = (TextView) this.convertView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_2_txtValue);
            holder.linDescriptor1 = (LinearLayout) this.convertView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_1);
            holder.linDescriptor2 = (LinearLayout) this.convertView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_2);
            holder.imgDescriptor_1_Read = (ImageView) this.convertView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_1_imgRead);
            holder.imgDescriptor_2_Read = (ImageView) this.convertView.findViewById(R.id.Service_expandlist_childview_lin_Descriptorlist_2_imgRead);

            holder.imgRead = (ImageView) this.convertView.findViewById(R.id.Service_expandlist_childview_img_read);
            holder.imgWrite = (ImageView) this.convertView.findViewById(R.id.Service_expandlist_childview_img_write);
            holder.imgNotify = (ImageView) this.convertView.findViewById(R.id.Service_expandlist_childview_img_notify);
            holder.imgIndicate = (ImageView) this.convertView.findViewById(R.id.Service_expandlist_childview_img_indicate);
            
            this.convertView.setTag(holder);
        } else {
            holder = (ViewHolderForCharacteristic) convertView.getTag();
        }
        if(materialCategory!=null){
            // A recycled row may still be referenced by the model it showed before. Clearing that
            // model's view stops the update methods from writing into a row that now shows another
            // characteristic. The getView() == row test leaves alone a model that has already
            // moved to a different row.
            if (holder.boundModel != null && holder.boundModel != materialCategory && holder.boundModel.getView() == this.convertView) {
                holder.boundModel.setView(null);
            }
            holder.boundModel = materialCategory;
            // The update methods find this row's value views and icons through this reference,
            // with no need for position lookups.
            materialCategory.setView(this.convertView);
            materialCategory.setGroupPosition(groupPosition);
            materialCategory.setChildPosition(childPosition);
            holder.txtchName.setText(materialCategory.getName());
            // getUuid must be non-null here, because toUpperCase is called on it directly.
            holder.txtchUUID.setText("UUID: "+materialCategory.getUuid().toUpperCase());

            // The icon checks use case-sensitive contains on the stored text, so only uppercase
            // keywords match. For example, "WRITE_NO_RESPONSE" contains "WRITE" and so shows the
            // write icon.
            if (materialCategory.getProperities() != null && !materialCategory.getProperities().equalsIgnoreCase("")) {
                    holder.txtchproperties.setVisibility(View.VISIBLE);
                    holder.txtchproperties.setText("Properties: "+materialCategory.getProperities().toUpperCase());
                    if (materialCategory.getProperities().contains("READ")) {
                            holder.imgRead.setVisibility(View.VISIBLE);
                    }else{
                            holder.imgRead.setVisibility(View.GONE);
                    }				

                    if (materialCategory.getProperities().contains("WRITE")) {
                            holder.imgWrite.setVisibility(View.VISIBLE);
                    }else{
                            holder.imgWrite.setVisibility(View.GONE);
                    }

                    if (materialCategory.getProperities().contains("NOTIFY")) {
                            holder.imgNotify.setVisibility(View.VISIBLE);
                    }else{
                            holder.imgNotify.setVisibility(View.GONE);
                    }

                    if (materialCategory.getProperities().contains("INDICATE")) {
                            holder.imgIndicate.setVisibility(View.VISIBLE);
                    }else{
                            holder.imgIndicate.setVisibility(View.GONE);
                    }
            }else{
                    // With no properties every action icon is hidden, so none of the button
                    // handlers below can be reached from this row.
                    holder.txtchproperties.setVisibility(View.GONE);
                    holder.imgRead.setVisibility(View.GONE);
                    holder.imgWrite.setVisibility(View.GONE);
                    holder.imgNotify.setVisibility(View.GONE);
                    holder.imgIndicate.setVisibility(View.GONE);
            }				
            // A null or empty value hides the line instead of showing a bare label. The hex value
            // and the write type follow the same rule.
            if (materialCategory.getValue() != null && !materialCategory.getValue().equalsIgnoreCase("")) {
                    holder.txtchpropertiesReadValue.setVisibility(View.VISIBLE);
                    holder.txtchpropertiesReadValue.setText(context.getResources().getString(R.string.strValue)+materialCategory.getValue());
            }
            else{
                    holder.txtchpropertiesReadValue.setVisibility(View.GONE);
            }

            if (materialCategory.getHexvalue() != null && !materialCategory.getHexvalue().equalsIgnoreCase("")) {
                    holder.txtchpropertiesReadHexValue.setVisibility(View.VISIBLE);
                    // Prepends "Hex: 0x" to the stored hex digits, the same text
                    // updateDeviceCharacteristicValue writes, so a rebind and a live update look
                    // identical.
                    holder.txtchpropertiesReadHexValue.setText("Hex: 0x"+materialCategory.getHexvalue());
            }
            else{
                    holder.txtchpropertiesReadHexValue.setVisibility(View.GONE);
            }
            if (materialCategory.getWriteType() != null && !materialCategory.getWriteType().equalsIgnoreCase("")) {
                    holder.txtwriteType.setVisibility(View.VISIBLE);
                    holder.txtwriteType.setText(context.getResources().getString(R.string.strWrite_Type)+materialCategory.getWriteType().toUpperCase());
            }else{
                    holder.txtwriteType.setVisibility(View.GONE);
            }			

            // The icon backgrounds come from the model's subscription flags. The notify and
            // indicate handlers set those flags, and updateDescriptorNotificationValue changes the
            // icons in place.
            if (materialCategory.isIndicate()) {
                    holder.imgIndicate.setBackgroundResource(R.drawable.indicate_selected);
            }else{
                    holder.imgIndicate.setBackgroundResource(R.drawable.indicate);
            }

            if (materialCategory.isNotify()) {
                    holder.imgNotify.setBackgroundResource(R.drawable.notify_selected);
            }else{
                    holder.imgNotify.setBackgroundResource(R.drawable.notify);
            }			


            //===========================DESCRIPTOR SECTION====================================

            if (materialCategory.getDiscriptorList() != null && materialCategory.getDiscriptorList().size() > 0) {
                    // The descriptor heading shows whenever at least one descriptor exists,
                    // however many there are.
                    holder.txtdescriptor.setVisibility(View.VISIBLE);

                    // The row has slots for only the first two descriptors. These branches cover
                    // lists of exactly one, or of two or more.
                    if (materialCategory.getDiscriptorList().size() == 1) {
                            holder.linDescriptor1.setVisibility(View.VISIBLE);
                            holder.linDescriptor2.setVisibility(View.GONE);

                            holder.txtDescriptor_1_txtName.setText(materialCategory.getDiscriptorList().get(0).getDiscriptorName());
                            // substring(4, 8) takes characters 4 to 7 of the full UUID, which in
                            // the Bluetooth base form is the 16-bit short id. For example,
                            // "00002902-0000-1000-8000-00805f9b34fb" gives "2902" and the label
                            // "UUID: 0x2902". A UUID shorter than 8 characters throws
                            // StringIndexOutOfBoundsException.
                            String shortUUID = materialCategory.getDiscriptorList().get(0).getDiscriptorUUID().substring(4, 8);
                            holder.txtDescriptor_1_txtUUID.setText("UUID: 0x"+shortUUID.toUpperCase());


                            if (materialCategory.getDiscriptorList().get(0).getValue() != null && !materialCategory.getDiscriptorList().get(0).getValue().equalsIgnoreCase("")) {
                                    holder.txtDescriptor_1_txtValue.setText(""+materialCategory.getDiscriptorList().get(0).getValue());
                                    holder.txtDescriptor_1_txtValue.setVisibility(View.VISIBLE);
                            }else{
                                    holder.txtDescriptor_1_txtValue.setVisibility(View.GONE);
                            }
                            // The value TextView is stored on the descriptor model so that
                            // updateDeviceDescriptorValue and updateDescriptorNotificationValue
                            // can set its text directly.
                            materialCategory.getDiscriptorList().get(0).setView(holder.txtDescriptor_1_txtValue);
                    }
                    else if (materialCategory.getDiscriptorList().size() >= 2) {
                            // With three or more descriptors only the first two are shown. The
                            // rest get no slot and no view, so updates reach only their model
                            // value.
                            holder.linDescriptor1.setVisibility(View.VISIBLE);
                            holder.txtDescriptor_1_txtName.setText(materialCategory.getDiscriptorList().get(0).getDiscriptorName());
                            String shortUUID = materialCategory.getDiscriptorList().get(0).getDiscriptorUUID().substring(4, 8);
                            holder.txtDescriptor_1_txtUUID.setText("UUID: 0x"+shortUUID.toUpperCase());
                            if (materialCategory.getDiscriptorList().get(0).getValue() != null && !materialCategory.getDiscriptorList().get(0).getValue().equalsIgnoreCase("")) {
                                    holder.txtDescriptor_1_txtValue.setText(""+materialCategory.getDiscriptorList().get(0).getValue());
                                    holder.txtDescriptor_1_txtValue.setVisibility(View.VISIBLE);
                            }else{
                                    holder.txtDescriptor_1_txtValue.setVisibility(View.GONE);
                            }
                            materialCategory.getDiscriptorList().get(0).setView(holder.txtDescriptor_1_txtValue);	

                            // The second slot mirrors the first, using index 1 of the descriptor
                            // list.
                            holder.linDescriptor2.setVisibility(View.VISIBLE);
                            holder.txtDescriptor_2_txtName.setText(materialCategory.getDiscriptorList().get(1).getDiscriptorName());
                            String shortUUID2 = materialCategory.getDiscriptorList().get(1).getDiscriptorUUID().substring(4, 8);
                            holder.txtDescriptor_2_txtUUID.setText("UUID: 0x"+shortUUID2.toUpperCase());

                            if (materialCategory.getDiscriptorList().get(1).getValue() != null && !materialCategory.getDiscriptorList().get(1).getValue().equalsIgnoreCase("")) {
                                    holder.txtDescriptor_2_txtValue.setText(""+materialCategory.getDiscriptorList().get(1).getValue());
                                    holder.txtDescriptor_2_txtValue.setVisibility(View.VISIBLE);
                            }else{
                                    holder.txtDescriptor_2_txtValue.setVisibility(View.GONE);
                            }
                            materialCategory.getDiscriptorList().get(1).setView(holder.txtDescriptor_2_txtValue);
                    }

                    //========================SET CLICK LISTENER==============================
                    holder.imgDescriptor_1_Read.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                    // The descriptor list is read at click time, not at bind time.
                                    // updateDeviceDescriptorValue takes these same three UUIDs to
                                    // find where the read result belongs.
                                    BDA.readDescriptor(services.getServiceUUID(),materialCategory.getUuid(),materialCategory.getDiscriptorList().get(0).getDiscriptorUUID());				
                            }
                    });

                    holder.imgDescriptor_2_Read.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                    BDA.readDescriptor(services.getServiceUUID(),materialCategory.getUuid(),materialCategory.getDiscriptorList().get(1).getDiscriptorUUID());				
                            }
                    });
            }
            else{
                    // Hides both descriptor slots so a recycled row does not keep showing another
                    // characteristic's descriptors.
                    holder.txtdescriptor.setVisibility(View.GONE);
                    holder.linDescriptor1.setVisibility(View.GONE);
                    holder.linDescriptor2.setVisibility(View.GONE);
            }

        }
        //===============SEND MESSAGE TO THE DEVICE=============================================

        holder.imgRead.setOnClickListener(new View.OnClickListener() {

            // These handlers are set on every bind and replace those of the row's previous model.
            // Each one captures the final model and service of this bind, plus its positions.
            @Override
            public void onClick(View v) {
                // A read needs a connected actor plus non-null service, model and context. A
                // missing connection gives the connect-device toast, and a missing model or
                // service gives the retry toast.
                if (BDA != null && BDA.isConnected()) {
                    
                        if (services != null && materialCategory != null && context != null) 
                                BDA.readWriteCharcteristic(services.getServiceUUID(), materialCategory.getUuid(), context.getResources().getString(R.string.strread),ExpandableListAdapter.this.convertView,"","");
                        else {
                            generateToastMsg("Unable to read the value. Try again later");
                        }
                }
                else
                        generateToast();
            }
        });

        holder.imgNotify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                
                // The flag is the new notify state: true when notify is currently off, so each
                // click toggles it. Turning notify on also clears indicate, so the model never
                // holds both flags set from a click.
                boolean flag = false;
                if (materialCategory != null && !materialCategory.isNotify()) {                    
                    flag = true;
                    materialCategory.setIndicate(false);
                }
                if (BDA != null && BDA.isConnected()) {
			
			if (materialCategory != null) {												                         
                            // The model flag changes before the request is sent, so a rebind right
                            // after the click already shows the new icon state.
                            materialCategory.setNotify(flag);                                                                                   
                            // services needs no separate check here. The model is non-null only
                            // when getChild found a service at this group position, and in that
                            // case getGroup returned the same non-null service.
                            BDA.notifyCahracteristic(services.getServiceUUID(), materialCategory.getUuid(), flag);
                        }
                }
                else
                        generateToast();
            }								
        });

        holder.imgIndicate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                
                // Mirrors the notify handler: the flag is true when indicate is off, and turning
                // indicate on clears notify.
                boolean flag = false;
                if (materialCategory != null && !materialCategory.isIndicate()) {
                    
                    flag = true;  
                    materialCategory.setNotify(false);
                }
                
                if (BDA != null && BDA.isConnected()) {
                    if (materialCategory != null) {
                        materialCategory.setIndicate(flag);                                                

                        BDA.indicateCahracteristic(services.getServiceUUID(), materialCategory.getUuid(), flag);
                    }
                }
                else
                        generateToast();
            }
        });

        holder.imgWrite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The write dialog is chosen by characteristic UUID. The first fixed UUID opens
                // the free-text name dialog, the second opens the spinner dialog, and any other
                // UUID opens the general write dialog. openWriteDialog takes the group position
                // before the child position, while the other two dialogs take the child position
                // first.
                if (materialCategory != null && materialCategory.getUuid().equalsIgnoreCase("00002a00-0000-1000-8000-00805f9b34fb")) {
                    
                        if (services != null && services.getServiceUUID() != null) {
                            if (materialCategory != null && materialCategory.getUuid() != null) {
                                openDeviceNameDialog(services.getServiceUUID(),materialCategory.getUuid(),context.getResources().getString(R.string.strwrite),childPosition,groupPosition);
                            }
                        }
                        
                }
                else if(materialCategory != null && materialCategory.getUuid().equalsIgnoreCase("00002a06-0000-1000-8000-00805f9b34fb")){
                    
                        if (services != null && services.getServiceUUID() != null) {
                            if (materialCategory != null && materialCategory.getUuid() != null) {
                                openAlertDialog(services.getServiceUUID(),materialCategory.getUuid(),context.getResources().getString(R.string.strwrite),childPosition,groupPosition);
                            }
                        }
                        
                } 
                else {
                                if (services != null && services.getServiceUUID() != null) {
                                    if (materialCategory != null && materialCategory.getUuid() != null) {
                                        openWriteDialog(services.getServiceUUID(),materialCategory.getUuid(),groupPosition,childPosition);
                                    }
                                }
                }
            }			
        });
        
        // Returns the row held in the field, which is the same object the model now points to.
        return this.convertView;
    }
    
    /**
     * Shown by every handler and dialog that finds the actor null or disconnected.
     */
    public void generateToast()
    {
        Toast.makeText(context,context.getResources().getString(R.string.strPlease_connect_device), Toast.LENGTH_SHORT).show();
    }


    /**
     * Shows a short toast with the given text, such as the retry message from the read handler.
     */
    public void generateToastMsg(String msg)
    {
        Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();        
    }
    
    /**
     * Returns 0 for a null or empty service list, a position past the end, or a service without
     * characteristics, so no child rows are requested for such a group. A negative position throws
     * from list.get.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
            if (list != null && list.size() > 0) {
                    if (groupPosition < list.size()) {
                            CopyOnWriteArrayList<CharacteristicModel> materialCategoryList = list.get(groupPosition).getCharacteristicList();
                            if (materialCategoryList != null && materialCategoryList.size() > 0) 
                                    return materialCategoryList.size();                            
                    }
            }
            return 0;
    }

    /**
     * Unlike getChild, this returns null for a position past the end instead of throwing. A
     * negative position still throws from list.get.
     */
    @Override
    public Object getGroup(int groupPosition) {
            if (list != null && list.size() > 0) {
                    if (groupPosition < list.size()) {
                            return list.get(groupPosition);
                    }
            }
            return null;
    }

    /**
     * Unlike the other lookups, this has no null check, so the adapter needs a non-null service
     * list from the constructor onwards.
     */
    @Override
    public int getGroupCount() {	  
      return list.size();
    }

    /**
     * The group id is its position, like getChildId.
     */
    @Override
    public long getGroupId(int groupPosition) {
            return groupPosition;
    }

    /**
     * Delegates to the base class, so every child row has the same view type and a recycled row
     * can show any characteristic.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
            return super.getChildType(groupPosition, childPosition);
    }

    @Override
    public int getChildTypeCount() {
            return super.getChildTypeCount();
    }

    /**
     * The ids are positions (see getGroupId and getChildId), so they identify the same item only
     * while the order of services and characteristics stays unchanged.
     */
    @Override
    public boolean hasStableIds() {
            return true;
    }

    /**
     * Same holder pattern as the child rows, but with a local holder and inflater, so group
     * binding shares no state with child binding or the update methods.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,   View convertView, ViewGroup viewg) {
        
        ViewHolderServices holderToUse;
        ServiceModel serviceModel = (ServiceModel) getGroup(groupPosition);
        
        if (convertView == null) 
        {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.service_expandlist, null);
            holderToUse = new ViewHolderServices();
            holderToUse.txtServiceName = (TextView) convertView.findViewById(R.id.Service_expandlist_txt_name);
            holderToUse.txtServiceUUID = (TextView) convertView.findViewById(R.id.Service_expandlist_txt_UUID);
            holderToUse.txtServiceType = (TextView) convertView.findViewById(R.id.Service_expandlist_txt_type);
            holderToUse.imgArrowUp = (ImageView) convertView.findViewById(R.id.Service_expandlist_img_up);
            holderToUse.imgArrowDown = (ImageView) convertView.findViewById(R.id.Service_expandlist_img_down);            
            convertView.setTag(holderToUse);
        } 
        else 
        {
            holderToUse = (ViewHolderServices) convertView.getTag();
        }
        if (serviceModel != null) 
        {
            holderToUse.txtServiceName.setText(serviceModel.getServiceName());
            // Services whose name is not the custom-service label show the 16-bit short form. For
            // example, "00002a00-0000-1000-8000-00805f9b34fb" becomes "0x2A00". Custom services
            // and services with a null name show the full UUID in uppercase.
            if(serviceModel.getServiceName()!=null&&!serviceModel.getServiceName().equalsIgnoreCase(context.getResources().getString(R.string.strCUSTOM_SERVICE)))
            {
                String shortUUID = serviceModel.getServiceUUID().substring(4, 8);
                holderToUse.txtServiceUUID.setText("0x"+shortUUID.toUpperCase());
            }
            else
            {
                holderToUse.txtServiceUUID.setText(serviceModel.getServiceUUID().toUpperCase());
            }
            holderToUse.txtServiceType.setText(serviceModel.getServiceType());
            // Exactly one arrow is visible at a time, and it follows the expanded state the list
            // view passes in.
            if (isExpanded)
            {                                
                holderToUse.imgArrowUp.setVisibility(View.VISIBLE);
                holderToUse.imgArrowDown.setVisibility(View.GONE);
            }
            else
            {
                holderToUse.imgArrowDown.setVisibility(View.VISIBLE);
                holderToUse.imgArrowUp.setVisibility(View.GONE);
            }
        }       
        return convertView;
    }	
    /**
     * Cached views of a group row, stored in the row's tag.
     */
    private class ViewHolderServices {
            private TextView txtServiceName;
            private TextView txtServiceUUID;
            private TextView txtServiceType;
            private ImageView imgArrowUp;
            private ImageView imgArrowDown;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
    }

    /**
     * Cached views of a characteristic row. boundModel records which characteristic the row last
     * showed, so getChildView can detach that model when the row is reused.
     */
    private class ViewHolderForCharacteristic{
            private TextView txtchName,txtchUUID,txtchproperties,txtwriteType,txtdescriptor,txtDescriptor_1_txtName,txtDescriptor_1_txtUUID,
            txtDescriptor_1_txtValue,txtDescriptor_2_txtName,txtDescriptor_2_txtUUID,txtDescriptor_2_txtValue,txtchpropertiesReadValue,txtchpropertiesReadHexValue;
            private ImageView imgRead,imgWrite,imgNotify,imgIndicate,imgDescriptor_1_Read,imgDescriptor_2_Read;
            private LinearLayout linDescriptor1,linDescriptor2;
            private CharacteristicModel boundModel;
    }

    
    /**
     * General write dialog; a spinner chooses Byte Array or text. Byte Array input must be an even
     * number of hex digits: "0A1b" passes, while "ABC" (odd length) or "0G" fails, shows a toast
     * and keeps the dialog open. Text input is sent trimmed. The connection is checked only on OK,
     * and the dialog closes after any send attempt.
     */
    protected void openWriteDialog(final String serviceUUID, final String CharacteristicUUID,final int groupPosition,final int childPosition) {
        final Dialog dialog=new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_writevalue);

        TextView txtOk=(TextView)dialog.findViewById(R.id.dialog_writevalue_txt_ok);
        TextView txtCancel=(TextView)dialog.findViewById(R.id.dialog_writevalue_txt_cancel);
        final EditText edtValue=(EditText)dialog.findViewById(R.id.dialog_writevalue_edt_value);        
        final EditText edtName=(EditText)dialog.findViewById(R.id.dialog_writevalue_edt_name);    
        TextView txtSave=(TextView)dialog.findViewById(R.id.dialog_writevalue_txt_save);    

        final TextView txtNew=(TextView)dialog.findViewById(R.id.dialog_writevalue_New);    
        final TextView txtLoad=(TextView)dialog.findViewById(R.id.dialog_writevalue_Load);    
        final View viewNew=(View)dialog.findViewById(R.id.dialog_writevalue_view_new);
        final View viewLoad=(View)dialog.findViewById(R.id.dialog_writevalue_view_load);
        final Spinner spndatatype=(Spinner)dialog.findViewById(R.id.dialog_spn_datatype);

        //===========NEW AND LOAD CLICK LISTENERS===========
        txtNew.setOnClickListener(new View.OnClickListener() {

                // New and Load only swap which of two indicator views is visible and change
                // nothing else in the dialog.
                @Override
                public void onClick(View arg0) {
                        viewLoad.setVisibility(View.INVISIBLE);
                        viewNew.setVisibility(View.VISIBLE);

                }
        });

        txtLoad.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                        viewNew.setVisibility(View.INVISIBLE);
                        viewLoad.setVisibility(View.VISIBLE);
                }
        });

        // Only the input hint follows the chosen type; validation waits until OK is pressed.
        spndatatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
                        if (spndatatype.getSelectedItem().toString().equalsIgnoreCase("Byte Array")) {
                                edtValue.setHint(context.getResources().getString(R.string.strbytearrwrite));
                        }
                        else{
                                edtValue.setHint(context.getResources().getString(R.string.strtextwrite));
                        }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
        });
        txtOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                        // An empty field makes OK do nothing, and the dialog stays open.
                        if (!(edtValue!=null && !edtValue.getText().toString().equalsIgnoreCase("")))
                                return;

                        if (spndatatype.getSelectedItem().toString().equalsIgnoreCase("Byte Array")) {
                                // The regex needs at least one hex digit and nothing else. The
                                // even length lets each pair of digits form one byte, so "0A1B"
                                // means two bytes.
                                if (edtValue.getText().toString().length() % 2 == 0 && edtValue.getText().toString().matches("^[0-9A-Fa-f]+$")) {
                                        String valueString = edtValue.getText().toString().trim();
                                        if (BDA != null && BDA.isConnected()) {
                                                BDA.readWriteCharcteristic(serviceUUID, CharacteristicUUID, context.getResources().getString(R.string.strwrite),convertView,valueString,"bytearray");
                                        }
                                        else
                                                generateToast();
                                        dialog.dismiss();
                                }
                                else{
                                        Toast.makeText(context, ""+context.getResources().getString(R.string.strprovide_valid_byte_array), Toast.LENGTH_SHORT).show();
                                }
                        }
                        else if (spndatatype.getSelectedItem().toString().equalsIgnoreCase("TEXT")) {
                                // Text goes out with type "byte", while hex goes out with
                                // "bytearray". The last argument tells the actor how to treat the
                                // value. A spinner item other than these two makes OK do nothing.
                                String valueString = edtValue.getText().toString().trim();
                                if (BDA != null && BDA.isConnected()) {
                                        BDA.readWriteCharcteristic(serviceUUID, CharacteristicUUID, ""+context.getResources().getString(R.string.strwrite),convertView,valueString,"byte");
                                }
                                else
                                        generateToast();
                                dialog.dismiss();
                        }
                }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                        dialog.dismiss();
                }
        });
        dialog.show();
    }
    
    /**
     * Writes the spinner's selected item as the value, with type "int". The spinner's items must
     * be Strings for the cast to succeed. There is no empty check, so whichever item is selected
     * is sent.
     */
    protected void openAlertDialog(final String serviceUUID, final String charUUID, String string,final int childPosition,final int groupPosition) {
        final Dialog dialog=new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alertlevel);

        TextView txtOk=(TextView)dialog.findViewById(R.id.dialog_alertlevel_txt_ok);
        TextView txtCancel=(TextView)dialog.findViewById(R.id.dialog_alertlevel_txt_cancel);
        final Spinner cmbAlertlevel=(Spinner)dialog.findViewById(R.id.dialog_alertlevel_cmb_value);        


        txtOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                        String value  = (String)cmbAlertlevel.getSelectedItem();
                        if(BDA != null && BDA.isConnected()){
                                BDA.readWriteCharcteristic(serviceUUID, charUUID, context.getResources().getString(R.string.strwrite),convertView,value,"int");
                        }
                        else
                                generateToast();
                        // The dialog closes whether or not the write was sent.
                        dialog.dismiss();
                }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                        dialog.dismiss();
                }
        });
        dialog.show();
}
    
    /**
     * Sends the trimmed text with type "stringg". Empty input closes the dialog without sending
     * anything.
     */
    protected void openDeviceNameDialog(final String serviceUUID, final String charUUID, String string, final int childPosition, final int groupPosition) {
            final Dialog dialog=new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_devicename);

            TextView txtOk=(TextView)dialog.findViewById(R.id.dialog_devicename_txt_ok);
            TextView txtCancel=(TextView)dialog.findViewById(R.id.dialog_devicename_txt_cancel);
            final EditText edtValue=(EditText)dialog.findViewById(R.id.dialog_devicename_edt_value);        	   


            txtOk.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                            String value = edtValue.getText().toString().trim();
                            if (value == null || value.equalsIgnoreCase("")) {
                                    dialog.dismiss();
                                    return;
                            }
                            if(BDA != null && BDA.isConnected()){
                                    BDA.readWriteCharcteristic(serviceUUID, charUUID, context.getResources().getString(R.string.strwrite),convertView,value,"stringg");
                            }
                            else
                                    generateToast();
                            dialog.dismiss();
                    }
            });

            txtCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                            dialog.dismiss();
                    }
            });
            dialog.show();
    }
    
    /**
     * Handles a characteristic read result. It finds the service and then the characteristic by
     * UUID and stores non-empty text and hex results in the model. When the model is still bound
     * to a row, it also updates that row's two value lines. Unknown UUIDs are ignored.
     */
    public void updateDeviceCharacteristicValue(String charUUID, int childPosition, String response, String serviceUUID, View view, ExpandableListView listview, String hexResponse)
    {        
        // The shared comparator's uuid must be set before indexOf, because indexOf matches through
        // the comparator's equals.
        comparator.uuid=serviceUUID;
        final int index= list.indexOf(comparator);
        if(index>=0)
        {
            CopyOnWriteArrayList<CharacteristicModel> lstChar=list.get(index).getCharacteristicList();            
            comparatorCharModel.uuid=charUUID;
            int idx=lstChar.indexOf(comparatorCharModel);
            if(idx>=0)
            {
                CharacteristicModel chmodel= lstChar.get(idx);
                // Only non-empty results overwrite the model, so an empty result keeps the earlier
                // value for later binds.
                if (response != null && !response.equalsIgnoreCase("")) 
                {
                    chmodel.setValue(response);
                }
                if (hexResponse != null && !hexResponse.equalsIgnoreCase("")) {
                        chmodel.setHexvalue(hexResponse);
                }
                if (chmodel.getView()!=null)
                {
                        // Looks up the value views in the row the model was last bound to.
                        // getChildView clears this reference when that row is reused for another
                        // characteristic.
                        TextView valueText=(TextView)chmodel.getView().findViewById(R.id.Service_expandlist_childview_txt_PropertiesReadValue);
                        TextView hexvalueText=(TextView)chmodel.getView().findViewById(R.id.Service_expandlist_childview_txt_PropertiesReadhexValue);
                        if (response != null && !response.equalsIgnoreCase("")) {                            
                                valueText.setVisibility(View.VISIBLE);
                                valueText.setText(context.getResources().getString(R.string.strValue)+response);
                        }
                        else
                                valueText.setVisibility(View.GONE);

                        if (hexResponse != null && !hexResponse.equalsIgnoreCase("")) {
                                hexvalueText.setVisibility(View.VISIBLE);
                                // Reads the hex back from the model, which was just set from
                                // hexResponse, so it matches the argument.
                                hexvalueText.setText("Hex: 0x"+chmodel.getHexvalue());
                        }
                        else
                                hexvalueText.setVisibility(View.GONE);                            
                }
            }
        }
    }
    
    /**
     * Stores a descriptor read result, found by service, characteristic and descriptor UUID, and
     * updates the descriptor's TextView if it has one. The responses "0", "1" and "2" are replaced
     * by the disabled, notifications-enabled and indications-enabled labels, so "1" is shown as
     * the notifications text. Any other response is stored unchanged.
     */
    public void updateDeviceDescriptorValue(String charUUID, String serviceUUID, String response, String descriptorUUID)
    {
        comparator.uuid=serviceUUID;
        final int index= list.indexOf(comparator);
        if(index>=0)
        {
            CopyOnWriteArrayList<CharacteristicModel> lstChar=list.get(index).getCharacteristicList();
            if (lstChar != null && lstChar.size() > 0) 
            {
                comparatorCharModel.uuid=charUUID;
                int idx=lstChar.indexOf(comparatorCharModel);
                if(idx>=0)
                {
                    CharacteristicModel chmodel= lstChar.get(idx); 
                    if (response != null && response.equalsIgnoreCase("0")) 
                    {
                        response = context.getResources().getString(R.string.strNotifications_indications_disabled);
                    }
                    else if (response != null && response.equalsIgnoreCase("1"))
                    {
                        response = context.getResources().getString(R.string.strNotifications_enabled);
                    }
                    else if (response != null && response.equalsIgnoreCase("2")) 
                    {
                        response = context.getResources().getString(R.string.strIndications_enabled);
                    }

                    // A null or empty response changes nothing, so the stored value and the view
                    // stay as they were.
                    if (response != null && !response.equalsIgnoreCase("")) 
                    {
                        CopyOnWriteArrayList<DescriptorModel> lstDes=chmodel.getDiscriptorList();
                        if (lstDes != null && lstDes.size() > 0) 
                        {
                            comparatorDescModel.uuid=descriptorUUID;
                            int idx1=lstDes.indexOf(comparatorDescModel);
                            if(idx1>=0)
                            {
                                    DescriptorModel desModel=lstDes.get(idx1);
                                    desModel.setValue(response);
                                    // The view is the TextView that getChildView stored for the
                                    // first or second descriptor. Descriptors past the second
                                    // never get one, so only their model value changes.
                                    if (desModel.getView()!=null)
                                    {
                                            TextView valueText=(TextView)desModel.getView();
                                            valueText.setText(desModel.getValue());
                                            valueText.setVisibility(View.VISIBLE);
                                    }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Applies a change of subscription for a characteristic. It rewrites the text of the
     * descriptor with the fixed UUID and resets the notify and indicate icons of the bound row.
     * When enabled is true, the model's isIndicate and isNotify flags, set by the click handlers,
     * decide which state the text and icons show.
     */
    public void updateDescriptorNotificationValue(String charUUID, String serviceUUID,boolean enabled)
    {
        comparator.uuid=serviceUUID;
        final int index= list.indexOf(comparator);
        if(index>=0)
        {
            CopyOnWriteArrayList<CharacteristicModel> lstChar=list.get(index).getCharacteristicList();            
            
            if (lstChar != null && lstChar.size() > 0) 
            {
                comparatorCharModel.uuid=charUUID;
                int idx=lstChar.indexOf(comparatorCharModel);
                if(idx>=0)
                {
                    CharacteristicModel chmodel= lstChar.get(idx);                    
                    CopyOnWriteArrayList<DescriptorModel> lstDes=chmodel.getDiscriptorList();
                    if(lstDes!=null&&lstDes.size() > 0) 
                    {
                        // Only this fixed descriptor UUID is updated. A characteristic without
                        // that descriptor is left untouched, icons included.
                        comparatorDescModel.uuid="00002902-0000-1000-8000-00805f9b34fb";
                        int idx1=lstDes.indexOf(comparatorDescModel);
                        if(idx1>=0)
                        {
                            DescriptorModel desModel = lstDes.get(idx1);
                            
                            // Both the descriptor text and the icons change only while the
                            // characteristic is bound to a row. Otherwise the stored descriptor
                            // value stays as it was.
                            if (chmodel.getView()!=null)
                            {
                                    ImageView imgNotify = (ImageView) chmodel.getView().findViewById(R.id.Service_expandlist_childview_img_notify);
                                    ImageView imgIndicate = (ImageView) chmodel.getView().findViewById(R.id.Service_expandlist_childview_img_indicate);
                                    // When enabled, indicate takes precedence if both flags are
                                    // set. If neither flag is set, the text reads disabled even
                                    // though enabled is true.
                                    if (enabled) {

                                            if (chmodel.isIndicate()) {
                                                    desModel.setValue(context.getResources().getString(R.string.strIndications_enabled));										
                                                    imgIndicate.setBackgroundResource(R.drawable.indicate_selected);
                                                    imgNotify.setBackgroundResource(R.drawable.notify);
                                            }
                                            else if(chmodel.isNotify()){
                                                    desModel.setValue(context.getResources().getString(R.string.strNotifications_enabled));		
                                                    imgNotify.setBackgroundResource(R.drawable.notify_selected);
                                                    imgIndicate.setBackgroundResource(R.drawable.indicate);
                                            }
                                            else{
                                                    desModel.setValue(context.getResources().getString(R.string.strNotifications_indications_disabled));
                                                    imgNotify.setBackgroundResource(R.drawable.notify);
                                                    imgIndicate.setBackgroundResource(R.drawable.indicate);
                                            }	
                                    }
                                    else{

                                            // When disabled, an icon is reset only if its flag is
                                            // already off, so an icon whose flag is still set
                                            // keeps its selected background.
                                            desModel.setValue(context.getResources().getString(R.string.strNotifications_indications_disabled));
                                            if (!chmodel.isIndicate()) {
                                                    imgIndicate.setBackgroundResource(R.drawable.indicate);
                                            }
                                            if (!chmodel.isNotify()) {
                                                    imgNotify.setBackgroundResource(R.drawable.notify);
                                            }
                                    }									
                            }															
                            // Shows the descriptor's stored value in its TextView, whether or not
                            // the value was changed above.
                            if (desModel.getView()!=null)
                            {
                                    TextView valueText=(TextView)desModel.getView();
                                    valueText.setText(desModel.getValue());
                                    valueText.setVisibility(View.VISIBLE);
                            }									
                        }
                    }
                }
            }
        }
    }
}
