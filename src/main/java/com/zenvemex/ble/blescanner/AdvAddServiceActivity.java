/*
 * Lets the user create or edit one service model, which holds a name, a UUID, a primary or
 * secondary type and a list of characteristics. onCreate picks the mode from the REQUEST_CODE
 * extra. In edit mode it loads a serialized model; in add mode it builds a new model with a random
 * id and UUID. Characteristics are added or edited through AdvAddCharacteristicActivity and merged
 * back in onActivityResult into one list that the adapter and the model share. Save copies the
 * fields into the model and records a snapshot of them. Back compares the fields with that
 * snapshot and then returns the model, asks whether to save, or cancels.
 */
package com.zenvemex.ble.blescanner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvemex.ble.adapter.AdvCharacteristicAdapter;
import com.zenvemex.ble.common.Utils;
import com.zenvemex.ble.fragments.PeripheralFragment;
import com.zenvemex.ble.model.AdvCharacteristicModel;
import com.zenvemex.ble.model.AdvServiceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

public class AdvAddServiceActivity extends  BaseActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
	
	//Global variables ~ 
	private EditText serNameEt,serUUIDEt;
	private TextView addCharText,saveText;
	private Button uuidGenerateButton;
	private RelativeLayout rel_addchar;
	private Spinner serviceTypeSpinner;
	private ListView charListView;
	private ImageView backImage;
	/**
	 * Index of the characteristic last opened for editing. The REQUEST_CODE_EDIT_CHAR result
	 * replaces the entry at this index.
	 */
	private int SelectedItemPosition=0;
	/**
	 * One list object is handed to the adapter and set on the model, so adding, replacing or
	 * removing entries shows in both once the adapter is notified.
	 */
	private List<AdvCharacteristicModel>  receivedCharList;
    private AdvCharacteristicAdapter charAdapter;
	/**
	 * Values for the REQUEST_CODE extra. ADD_SERVICE and EDIT_SERVICE choose the mode in onCreate,
	 * and ADD_CHAR and EDIT_CHAR tag the child activity results.
	 */
	private static final int REQUEST_CODE_DEFAULT=0,REQUEST_CODE_ADD_SERVICE =100,REQUEST_CODE_ADD_CHAR=110,REQUEST_CODE_EDIT_CHAR=120, REQUEST_CODE_EDIT_SERVICE=200;
	/**
	 * Last spinner position reported by onItemSelected. saveData uses it to index serviceTypes.
	 */
	private int pos;
	private AdvCharacteristicModel charModel;
	private AdvServiceModel receivedSerModel;
	private TextView title_text;
	/**
	 * Order matches the spinner rows, so index 0 is primary and 1 is secondary.
	 * handleReceivedIntent maps a stored type string back to one of these indexes.
	 */
	private String[] serviceTypes = {"Primary Service","Secondary Service"};
	/**
	 * Snapshot of the last saved name and UUID. change() compares the edit texts against it, and
	 * answering No in the save prompt writes it back into the model.
	 */
	private String serviceName ="",serviceUUID="";
	private int	serviceTypePosition;
	/**
	 * Every add, edit or delete of a characteristic sets both flags, and so does a successful
	 * saveData with a model present. When dataIsSaved is set and the fields are unchanged, back
	 * returns the model without asking.
	 */
	private boolean listChanged=false,dataIsSaved=false;
	private LinearLayout rel_countchar;
	private TextView tv_countchar;
	/**
	 * True only in add mode. There an empty name on back shows no name toast, and answering No
	 * before anything was saved cancels.
	 */
	private boolean addForService =false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
		// requestWindowFeature must run before setContentView, otherwise the window feature cannot
		// be applied.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
       setContentView(R.layout.adv_add_service);
       
       Intent intent= getIntent();
       addCharText=(TextView)findViewById(R.id.addCharacteristictxt);
       addCharText.setOnClickListener(this);
         
        charListView=(ListView)findViewById(R.id.characteristicListview);
        rel_addchar=(RelativeLayout)findViewById(R.id.rela_addchar);
        rel_countchar=(LinearLayout)findViewById(R.id.rel_countchar);
        tv_countchar=(TextView)findViewById(R.id.tv_countchar);
        title_text = (TextView)findViewById(R.id.add_service_title_txt);
        
         charListView.setOnItemClickListener(this);
         // Long press asks to delete that characteristic. Returning true consumes the long press,
         // so the item click listener does not also fire.
         charListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v, int pos,
					long id) {
				deleteFromList(pos, v);
				return true;
			} });
         charListView.setLongClickable(true);
        
        serNameEt=(EditText)findViewById(R.id.serviceNameeditText);
        serUUIDEt=(EditText)findViewById(R.id.serviceUUIDedittext);
        
        uuidGenerateButton=(Button)findViewById(R.id.serviceUUIDgenButton);
        uuidGenerateButton.setOnClickListener(this);
        
        saveText=(TextView)findViewById(R.id.saveService);
        saveText.setOnClickListener(this);
        
        serviceTypeSpinner=(Spinner)findViewById(R.id.serviceTypeSpinner);
        serviceTypeSpinner.setOnItemSelectedListener(this);
        
        backImage = (ImageView)findViewById(R.id.backfromeSerImageView);
        backImage.setOnClickListener(this);
        
        // The adapter is built over serviceTypes, so a spinner position equals an array index.
        ArrayAdapter categoriesAdapter = new ArrayAdapter<>(this, R.layout.adv_servicetype_item,serviceTypes);
        serviceTypeSpinner.setAdapter(categoriesAdapter);
        
       // handleReceivedIntent runs after the spinner has its adapter, so setSelection there has
       // rows to select.
       if(intent.getIntExtra("REQUEST_CODE", REQUEST_CODE_DEFAULT)==REQUEST_CODE_EDIT_SERVICE)
       {
    	   handleReceivedIntent(intent);
    	   title_text.setText(getString(R.string.addService_titleText_Edit));
       }
       if(intent.getIntExtra("REQUEST_CODE", REQUEST_CODE_DEFAULT)==REQUEST_CODE_ADD_SERVICE)
       {

           // New model with an id from Random.nextLong, which may be negative (for example
           // "-4211..."), and an upper-cased random UUID. The characteristic controls stay hidden
           // until the first save.
           receivedSerModel =	new AdvServiceModel();
           
           Random random = new Random();
           receivedSerModel.setServiceModelId(String.valueOf(random.nextLong()));
           
           receivedCharList =new ArrayList<AdvCharacteristicModel>();
   	     
   	    	 String uuid = UUID.randomUUID().toString();
   	    	 serUUIDEt.setText(uuid.toUpperCase());
   	    	 
   			title_text.setText(getString(R.string.addService_titleText_ADD));
   			addCharText.setVisibility(View.GONE);
   			rel_addchar.setVisibility(View.GONE);
   			addForService = true;
   			rel_countchar.setVisibility(View.GONE);
   			tv_countchar.setText("CHARACTERISTIC    0");
       }
       
     // intilise adapter 
        if(charListView!=null)
        {
           charAdapter= new AdvCharacteristicAdapter(AdvAddServiceActivity.this, receivedCharList);
           charListView.setAdapter(charAdapter);
        }else{
        	receivedCharList =new ArrayList<AdvCharacteristicModel>();
        }
       
	}
	
/**** this function handle intent and set data to global variables ****/ 	
	private void handleReceivedIntent(Intent intent)
	{
		// When the extra is missing, nothing is filled and the edit texts keep their layout
		// values.
		receivedSerModel = (AdvServiceModel) intent.getSerializableExtra("ServiceModel");
		
		if(receivedSerModel!=null)
		{
			serviceName = receivedSerModel.getServiceName();
			serNameEt.setText(""+serviceName);
		
			serviceUUID = receivedSerModel.getServiceUUId();
			// The UUID is upper-cased for display only, while serviceUUID keeps the model's
			// casing. change() lower-cases both sides, so the casing difference never counts as an
			// edit.
			serUUIDEt.setText(""+serviceUUID.toUpperCase());
		
			receivedCharList=receivedSerModel.getCharList();
		
			// A case-insensitive match on "Primary Service" gives 0; any other type string gives
			// 1.
			serviceTypePosition=receivedSerModel.getServiceType().toString().equalsIgnoreCase("Primary Service") ? 0 : 1;
			serviceTypeSpinner.setSelection(serviceTypePosition);
		
			// The add-characteristic controls are shown only when the shared device model's type
			// equals the strBle string.
			if(PeripheralFragment.bleDevcieModel.getDeviceType()!=null && PeripheralFragment.bleDevcieModel.getDeviceType().equalsIgnoreCase(getString(R.string.strBle)))
			{
				addCharText.setVisibility(View.VISIBLE);
				rel_addchar.setVisibility(View.VISIBLE);
			}
			rel_countchar.setVisibility(View.VISIBLE);
			updateCharacteristicCount();
		}
	}
	
@Override
	public void onClick(View v) {
		
		if(v.getId()==R.id.addCharacteristictxt)
		{
			Intent intent = new Intent(AdvAddServiceActivity.this, AdvAddCharacteristicActivity.class);
			intent.putExtra("REQUEST_CODE", REQUEST_CODE_ADD_CHAR);
			startActivityForResult(intent, REQUEST_CODE_ADD_CHAR);
		}	
		if(v.getId()==R.id.backfromeSerImageView)
		{
			validateDataToSave();
		}
		if(v.getId()==R.id.serviceUUIDgenButton)
		{
			// UUID.randomUUID().toString() is lower case, unlike the upper-cased value from
			// onCreate. UUIDValidation accepts either case.
			String uuid = UUID.randomUUID().toString();
	    	serUUIDEt.setText(uuid);
		}
		if(v.getId()==R.id.saveService)
		{
			// true makes saveData show the confirmation toast. The save prompt on back passes
			// false instead.
			saveData(true);
		}
		
	}
	
	

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) 
	{
		 // Only recorded here. The model's type changes only when saveData runs.
		 pos = position;
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent){}
		
	
	//handle data come from activity on result ~ 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK, so cancelled child results change nothing.
		if(resultCode==-1)
		{
			switch (requestCode)
			{
				case REQUEST_CODE_ADD_CHAR:
					listChanged=true;
					charModel= (AdvCharacteristicModel) data.getSerializableExtra("CharModel");
					
					if(receivedCharList!=null && charModel!=null)
					{
						// Appending to the shared list also changes the model's list. setCharList
						// then reassigns that same list, and the count label is refreshed.
						receivedCharList.add(charModel);
						dataIsSaved=true;
						receivedSerModel.setCharList(receivedCharList);
						charAdapter.notifyDataSetChanged();
						updateCharacteristicCount();
					}
				break;
			   case REQUEST_CODE_EDIT_CHAR:
			    		listChanged=true;
			    	charModel = (AdvCharacteristicModel) data.getSerializableExtra("CharModel");
					
					if(receivedCharList!=null && charModel!=null) 
					{
						dataIsSaved=true;
						// Replaces the entry recorded by onItemClick, so this relies on no delete
						// having shifted the positions in between.
						receivedCharList.set(SelectedItemPosition, charModel);
						receivedSerModel.setCharList(receivedCharList);
						charAdapter.updateCharModel(AdvAddServiceActivity.this, charModel,charListView);
					}
					break;
			  }
		}
	}
	
	
	
	/**
	 * The argument only chooses between RESULT_OK and RESULT_CANCELED. The extra always carries
	 * the receivedSerModel field. Both paths finish the activity.
	 */
	private void sendReturnIntent(AdvServiceModel serModel)
	{
		Intent intent = new Intent();
		if(serModel!=null)
		{
		intent.putExtra("ServiceModel", receivedSerModel);
		setResult(RESULT_OK, intent);
		finish();
		}else{
		setResult(RESULT_CANCELED, intent);
		finish();
		}
	}
	
	@Override
	public void onBackPressed() 
	{
		// super.onBackPressed is not called, so the screen closes only through one of the paths in
		// validateDataToSave.
		validateDataToSave();
	}
	
	/**
	 * Requires the whole string to be five hex groups of 8-4-4-4-12 characters, in any case.
	 * "123e4567-E89B-12d3-a456-426614174000" passes, while a short form such as "180D" or a UUID
	 * without hyphens fails. The pattern is compiled again on every call.
	 */
	public static boolean UUIDValidation(String uuidType)
	{
		Pattern VALID_UUID_PATTERN =
	            Pattern.compile("[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}", Pattern.CASE_INSENSITIVE);
		
		if (VALID_UUID_PATTERN.matcher(uuidType).matches()) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
	{
		Intent intent = new Intent(AdvAddServiceActivity.this, AdvAddCharacteristicActivity.class);
		AdvCharacteristicModel	charModel =receivedCharList.get(position);
		
		if(charModel!=null)
		{
			SelectedItemPosition = position;
			intent.putExtra("REQUEST_CODE", REQUEST_CODE_EDIT_CHAR);
			intent.putExtra("CharModel", charModel);
			// Sends the UUID currently in the edit text, which may not have been saved yet.
			intent.putExtra("SER_UUID", serUUIDEt.getText().toString());
			startActivityForResult(intent, REQUEST_CODE_EDIT_CHAR);
		}
	}
	
	
	private void saveData(boolean b)
	{
		// trim() never returns null, so this check passes only when the trimmed name is non-empty.
		if(!(serNameEt.getText().toString().trim()!=null && !serNameEt.getText().toString().trim().equals("")))
		{
			Utils.showAlert(AdvAddServiceActivity.this, getString(R.string.enter_service_name));
		}	
		else if(!UUIDValidation(serUUIDEt.getText().toString().toLowerCase().trim()))
		{
			Utils.showAlert(AdvAddServiceActivity.this,getString(R.string.enter_valid_UUID));
		}
		else
		{	
			if(receivedSerModel!=null)
			{
				receivedSerModel.setServiceName(serNameEt.getText().toString().trim());
				// The UUID is stored lower-cased and trimmed. The serviceUUID snapshot below keeps
				// the edit text's casing.
				receivedSerModel.setServiceUUId(serUUIDEt.getText().toString().toLowerCase().trim());
				receivedSerModel.setServiceType(serviceTypes[pos]);
				title_text.setText(getString(R.string.addService_titleText_Edit));
				receivedSerModel.setCharList(receivedCharList);
			
				// Unlike handleReceivedIntent, this check also guards against a null
				// bleDevcieModel.
				if(PeripheralFragment.bleDevcieModel!=null && PeripheralFragment.bleDevcieModel.getDeviceType()!=null && PeripheralFragment.bleDevcieModel.getDeviceType().equalsIgnoreCase(getString(R.string.strBle)))
				{
					addCharText.setVisibility(View.VISIBLE);
					rel_addchar.setVisibility(View.VISIBLE);
				}
				rel_countchar.setVisibility(View.VISIBLE);
				
				serviceName = serNameEt.getText().toString().trim();
				serviceUUID = serUUIDEt.getText().toString().trim();
				// Updating the snapshot makes change() false until the user edits again.
				serviceTypePosition=serviceTypeSpinner.getSelectedItemPosition();
				dataIsSaved=true;
			}
			
			if(b)
			Toast.makeText(AdvAddServiceActivity.this,getString(R.string.addService_saveData_notify_toast), Toast.LENGTH_SHORT).show();
		}
	}
		
	private void validateDataToSave()
	{
		// This check tests the UUID without lower-casing it first, which is equivalent because the
		// pattern ignores case.
		if(!(serNameEt.getText().toString().trim()!=null && !serNameEt.getText().toString().trim().equals("")) ||
					!UUIDValidation(serUUIDEt.getText().toString().trim()))
		{
			// In add mode an empty name skips this toast. The UUID is checked next, and if it is
			// valid the screen is cancelled.
			if(serNameEt.getText().toString().trim().equalsIgnoreCase("") && !addForService)
			{
				Toast.makeText(AdvAddServiceActivity.this, getResources().getString(R.string.strPlease_provide_valid_Servicename), Toast.LENGTH_SHORT).show();
			}
			else if(!UUIDValidation(serUUIDEt.getText().toString().trim()))
			{
				Toast.makeText(AdvAddServiceActivity.this, getResources().getString(R.string.strPlease_provide_valid_UUID), Toast.LENGTH_SHORT).show();
			}else{
			sendReturnIntent(null);
			
			}
		}
		else
		{
				// Saved, with no field edits since: the model is returned without a prompt.
				if(dataIsSaved && !change())
				{
					sendReturnIntent(receivedSerModel);
				}else if(change() || listChanged)
				{
					// Shown when fields were edited. For example, renaming "Heart" to "HR": Yes
					// saves and returns the model, while No writes the snapshot back into the
					// model and returns it. Either way the characteristic changes are kept,
					// because the list is shared.
					AlertDialog.Builder builder = new AlertDialog.Builder(AdvAddServiceActivity.this);
					builder.setCancelable(false);
					builder.setMessage(getString(R.string.addDevice_alertDialog_saveChanges));
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							saveData(false);
							sendReturnIntent(receivedSerModel);
							}
					});
					builder.setNegativeButton("No", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							dialog.dismiss();
							if(addForService && !dataIsSaved){
								
								sendReturnIntent(null);
							}else if(receivedSerModel!=null)
							{
								receivedSerModel.setCharList(receivedCharList);
								receivedSerModel.setServiceName(serviceName);
								receivedSerModel.setServiceUUId(serviceUUID);
								// serviceTypePosition is 0 or 1 from the snapshot, so the index is
								// within serviceTypes.
								receivedSerModel.setServiceType(serviceTypes[serviceTypePosition]);
								sendReturnIntent(receivedSerModel);
							}
						}
					});
					builder.show();
				} 
				else{
				// Nothing was saved or edited, so the activity finishes without setResult and the
				// caller gets the default RESULT_CANCELED.
				finish();
			}
		}
	}
	
	
	private void deleteFromList(final int position, final View view)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(AdvAddServiceActivity.this);
		// Reads the name at the long-pressed position. That position is captured here and used
		// again when Yes is pressed.
		builder.setMessage("Do you want to delete  "+ receivedCharList.get(position).getCharacteristicName()+" From List ?");
		builder.setCancelable(false);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		{
		    public void onClick(final DialogInterface dialog, int which)
		    {
		    	runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						
						// Removing from the shared list also removes the entry from the model.
						// Both flags are set, so a later back with unchanged fields returns the
						// model.
						receivedCharList.remove(position);
						receivedSerModel.setCharList(receivedCharList);
						updateCharacteristicCount();
						charAdapter.notifyDataSetChanged();
						listChanged=true;
						dataIsSaved=true;
						dialog.dismiss();
					}
				});
		    }
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		builder.show();
	}
	
	private void updateCharacteristicCount()
	{
		int charCount  =receivedCharList.size();
		// A count of 0 or 1 uses the singular label and anything higher uses the plural one, so 3
		// shows the plural label followed by 3.
		tv_countchar.setText(charCount <= 1 ? "CHARACTERISTIC    "+ charCount : "CAHRACTERISTICS    "+ charCount);
		
	}
	
	private boolean change()
	{
		// True when the trimmed name differs, the UUID differs ignoring case, or the spinner
		// differs from the snapshot. In add mode the snapshot starts as empty strings and position
		// 0.
		return !serNameEt.getText().toString().trim().equals(serviceName.trim()) ||
			!serUUIDEt.getText().toString().toLowerCase().trim().equals(serviceUUID.toLowerCase().trim()) ||
			serviceTypePosition!=serviceTypeSpinner.getSelectedItemPosition() ;
		
	}
}
