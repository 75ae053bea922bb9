/*
 * An activity form for adding a juice brand, with a name, PG/VG and nicotine spinners, 15 ml and
 * 30 ml prices, and an optional picture. The spinner listeners keep pgVgValue and nicotineValue in
 * step with the selection, and position 0 means no value. onActivityResult decodes a picked image
 * and stores it as base64 PNG and JPEG strings. The add button checks that a name is present, asks
 * for confirmation, and then starts AddBrandTask with this activity. The user id comes from the
 * "VapeBoss" shared preferences.
 */
package com.ixtefen.localvape.brand;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.io.ByteArrayOutputStream;

public class AddBrand extends Activity{
	String[] pgVgOptions ;
	String[] nicotineOptions ;
	String userId;
	EditText brandNameInput;
	EditText ml15PriceInput;
	EditText ml30PriceInput;
	Spinner pgVgSpinner;
	Spinner nicotineSpinner;
	String pgVgValue = "";
	String nicotineValue = "";
	String brandName;
	String ml15Price;
	String ml30Price;
	String pngBase64 = null;
	String jpegBase64 = null;
	Uri imageUri;
	Dialog dialog;
	TextView addButton;
	SharedPreferences prefs; 

	/**
	 * Looks up the file path of a content URI in the MediaStore DATA column and returns it from
	 * the first row. This assumes the query finds at least one row.
	 */
	private String getImagePath(Uri uri) {
		Cursor cursor = managedQuery(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Only request code 1 is handled, and any other result is ignored.
			if (requestCode == 1) {
				imageUri = data.getData();
				String imagePathString = getImagePath(imageUri);
				Log.i("current imgareurj/../..///  ", String.valueOf(imagePathString));
				ImageView productImg = (ImageView) findViewById(R.id.brandimg);
				final Bitmap  myBitmap1 = imagePathString != null ? BitmapFactory.decodeFile(imagePathString) : null;
				// If the file cannot be decoded, the method returns early, and any earlier image
				// and base64 strings are kept.
				if (myBitmap1 == null) {
					return;
				}
				productImg.setVisibility(View.VISIBLE);
				productImg.setImageBitmap(myBitmap1);

				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				// PNG is lossless, so the quality value 40 only affects the JPEG encoding below.
				myBitmap1.compress(Bitmap.CompressFormat.PNG, 40, byteArrayOutputStream);
				byte[] b = byteArrayOutputStream.toByteArray();
				// Base64.DEFAULT inserts line breaks into the output.
				pngBase64 = Base64.encodeToString(b, Base64.DEFAULT);

				ByteArrayOutputStream byteArrayOutputStream1 = new ByteArrayOutputStream();
				myBitmap1.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream1);
				byte[] b1 = byteArrayOutputStream1.toByteArray();
				jpegBase64 = Base64.encodeToString(b1, Base64.DEFAULT);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the form first opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.addbrand_activity);
		
		brandNameInput = (EditText)findViewById(R.id.editjuicebrand);
		pgVgSpinner = (Spinner)findViewById(R.id.editpg_vg);
		nicotineSpinner = (Spinner)findViewById(R.id.editnicotinestrength);
		ml15PriceInput = (EditText)findViewById(R.id.editml15price);
		ml30PriceInput = (EditText)findViewById(R.id.editml30price);
		prefs= getSharedPreferences("VapeBoss",MODE_PRIVATE);
		// If no user id is stored, the literal "user id not exist" is used instead.
		userId = prefs.getString("userid", "user id not exist");
		addButton = (TextView)findViewById(R.id.addbrand_button);
		
		pgVgOptions = getResources().getStringArray(R.array.pgvg);
		nicotineOptions = getResources().getStringArray(R.array.addbrandsinputs);	
		nicotineSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) 
			{
				// Position 0 clears the value. Any other position indexes nicotineOptions
				// directly, so the array order must match the spinner's items.
				if(position==0){
					nicotineValue ="";
				}else{
					nicotineValue = nicotineOptions[position];
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent){}

		});	
		
		pgVgSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) 
			{
				// The same rule as the nicotine spinner applies, using pgVgOptions.
				if(position==0){
					pgVgValue ="";
				}else{
					pgVgValue = pgVgOptions[position];
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent){}

		});	
		
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty or whitespace-only name shows a message dialog and starts nothing.
				if(brandNameInput.getText().toString().trim().equals("")){
					dialog = new Dialog(AddBrand.this, android.R.style.Theme_Translucent_NoTitleBar);
					dialog.setContentView(R.layout.add_detail_dialog);
					TextView yesButton = (TextView)dialog.findViewById(R.id.ok);
					TextView detailText = (TextView)dialog.findViewById(R.id.detailtext);
					detailText.setText("Please enter brand name");
					yesButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					dialog.show();
				}else{
					brandName =brandNameInput.getText().toString().trim();
					// The dialog field is reused for the confirmation dialog, and both buttons
					// dismiss whichever dialog it currently holds.
					dialog = new Dialog(AddBrand.this, android.R.style.Theme_Translucent_NoTitleBar);
					dialog.setContentView(R.layout.next_validation_popup);
					TextView yesButton = (TextView)dialog.findViewById(R.id.yes);
					TextView noButton = (TextView)dialog.findViewById(R.id.no);
					yesButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							// The task starts only when a network is available; otherwise a
							// network error is shown.
							if(NetworkUtil.isNetworkAvailable(AddBrand.this)){
								new AddBrandTask(AddBrand.this).execute(new Void[0]);
							}else{
								NetworkUtil.showNetworkError(AddBrand.this);
							}
							
						}
					});
					noButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							// Choosing no closes the form without sending anything.
							finish();
						}
					});
					dialog.show();
				}
				// This runs while the confirmation dialog is still open, so the prices are set
				// before yes can start the task. An empty field leaves the earlier value, which is
				// null at first.
				if(!ml15PriceInput.getText().toString().trim().equals("")){
					ml15Price = ml15PriceInput.getText().toString().trim();
				}
				if(!ml30PriceInput.getText().toString().trim().equals("")){
					ml30Price =ml30PriceInput.getText().toString().trim();
				}
				
				InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
				View currentFocus = getCurrentFocus();
				// getCurrentFocus can return null when no view has focus, so the keyboard is
				// hidden only when there is one.
				if (currentFocus != null) {
					inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		});
	
	}

}
