/*
 * Collects the details of a new mod brand in a form and submits them after the user confirms.
 * onCreate binds the form fields and reads the "modtype" and "page" extras. It locks the mod type
 * field to the passed value and loads the user id from the "VapeBoss" preferences. A successful
 * result for request code 1 turns the picked image into a preview and a Base64 JPEG string in
 * imageData. The add button copies the trimmed field texts into String fields. If a brand name is
 * present, a confirm dialog can start AddModBrandTask with this activity; otherwise a prompt asks
 * for the name.
 */
package com.ixtefen.localvape.mods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.Base64Encoder;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.io.ByteArrayOutputStream;

public class AddModBrand extends Activity{
	/**
	 * Each EditText is bound once in onCreate, and its trimmed text is copied into the matching
	 * String field on every press of the add button.
	 */
	EditText brandNameInput,modTypeInput,blogReview1Input,blogReview2Input,videoReview1Input,videoReview2Input,
	blogName1Input,blogName2Input,videoName1Input,videoName2Input,descriptionInput;
    TextView addBrandButton;
    /**
     * modType is the raw "modtype" extra. modTypeValue is the trimmed text of the locked field at
     * press time, or null if that text is blank. pageName holds the "page" extra.
     */
    String  brandName,modTypeValue, modType,pageName;
    String description,blogReview1,blogReview2,videoReview1,videoReview2,
	blogName1,blogName2,videoName1,videoName2;
    /**
     * Falls back to the literal "user id not exist" when the preferences have no "userid" entry.
     */
    String userId;
	SharedPreferences prefs;
	/**
	 * Both the confirm dialog and the missing-name dialog go into this one field, and each press
	 * replaces it. The inner listeners dismiss whatever d refers to when they are clicked.
	 */
	Dialog d;
	Uri selectedImage;
	/**
	 * Stays null until a picked image decodes. After that it holds the Base64 text of a quality-40
	 * JPEG, which the next successful pick replaces.
	 */
	String imageData=null;
	 @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {        
		 // Cancelled results and other request codes fall through, so the previous preview and
		 // imageData stay as they were.
		 if (resultCode ==RESULT_OK) {
	            if (requestCode == 1) {
	                selectedImage=data.getData();
	                 ImageView imagevi=(ImageView)findViewById(R.id.brandimg);
	                String[] filePathColumn = { MediaStore.Images.Media.DATA };
	            	// Looks up the MediaStore DATA column for the picked Uri to get a file path.
	            	// managedQuery ties the cursor to this activity's lifecycle.
	            	Cursor cursor = managedQuery(selectedImage,filePathColumn, null, null, null);
	            	int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	            	cursor.moveToFirst();
	            	String filePath = cursor.getString(column_index);
	            	Bitmap bm;
	               
	                // Tries the file path first and falls back to ImageUrls.decode with the Uri.
	                // If both return null, the method returns without touching the preview or
	                // imageData, although selectedImage already holds the new Uri.
	                bm = BitmapFactory.decodeFile(filePath);
	                if (bm == null) {
	                	bm = ImageUrls.decode(this, selectedImage);
	                	if (bm == null) {
	                		return;
	                	}
	                }
	                imagevi.setVisibility(ImageView.VISIBLE);
	                // Picasso loads the Uri again just for display, scaled to the ImageView and
	                // center-cropped. The bitmap bm is used only to build the encoded payload.
	                Picasso.with(this).load(selectedImage).fit().centerCrop().into(imagevi);
	              
	                ByteArrayOutputStream baos = new ByteArrayOutputStream();
	                // A quality of 40 on the 0–100 scale trades detail for a smaller byte array,
	                // and so a shorter Base64 string.
	                bm.compress(Bitmap.CompressFormat.JPEG, 40, baos); //bm is the bitmap object   
	                byte[] byteArrayImage = baos.toByteArray();

	                
	                imageData = Base64Encoder.encode(byteArrayImage);
	               
	            }
	         
	        }
	    }
		 String imageUri=null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the form first gains focus.
		this.getWindow().setSoftInputMode(
			      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.addmodbrand_activity);
		brandNameInput=(EditText)findViewById(R.id.editmodbrandname);
		modTypeInput=(EditText)findViewById(R.id.editmodtype);
		blogReview1Input=(EditText)findViewById(R.id.editmodbolgreview1);
		blogReview2Input=(EditText)findViewById(R.id.editmodbolgreview2);
		videoReview1Input=(EditText)findViewById(R.id.editmodvideoreview1);
		videoReview2Input=(EditText)findViewById(R.id.editmodvideoreview2);
		blogName1Input=(EditText)findViewById(R.id.editmodbolgname1);
		
		blogName2Input=(EditText)findViewById(R.id.editmodbolgname2);
		videoName1Input=(EditText)findViewById(R.id.editmodvideoname1);
		videoName2Input=(EditText)findViewById(R.id.editmodvideoname2);
		descriptionInput=(EditText)findViewById(R.id.editmoddescription);
		Intent i = getIntent();
		  // If the "modtype" extra is missing, modType is null, and setText(null) shows an empty
		  // field.
		  modType=i.getStringExtra("modtype");
		  pageName=i.getStringExtra("page");
		  
		  prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		 
			userId = prefs
					.getString("userid", "user id not exist");
		 addBrandButton=(TextView)findViewById(R.id.addbrand_button);
		 modTypeInput.setText(modType);
		 // Disabled so the mod type always comes from the launching intent and not from typing.
		 modTypeInput.setEnabled(false);
		 addBrandButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Every String is cleared first and a blank field is skipped, so a blank
					// field leaves its String null on every press.
					brandName = modTypeValue = blogReview1 = blogReview2 = videoReview1 = videoReview2 = blogName1 = blogName2 = videoName1 = videoName2 = description = null;
					// For example, "  Acme  " becomes "Acme", while "   " counts as blank and
					// leaves brandName null.
					if (brandNameInput.getText().toString().trim().equals("")) {
						
					} else {
						brandName = brandNameInput.getText().toString().trim();
					}
					if (modTypeInput.getText().toString().trim().equals("")) {
						
					} else {
						modTypeValue = modTypeInput.getText().toString().trim();
					}
					if (blogReview1Input.getText().toString().trim().equals("")) {
						
					} else {
						blogReview1 = blogReview1Input.getText().toString().trim();
					}
					if (blogReview2Input.getText().toString().trim().equals("")) {
						
					} else {
						blogReview2 = blogReview2Input.getText().toString().trim();
					}
					if (videoReview1Input.getText().toString().trim().equals("")) {
						
					} else {
						videoReview1 = videoReview1Input.getText().toString().trim();
					}
					if (videoReview2Input.getText().toString().trim().equals("")) {
						
					} else {
						videoReview2 = videoReview2Input.getText().toString().trim();
					}
					
					if (blogName1Input.getText().toString().trim().equals("")) {
						
					} else {
						blogName1 = blogName1Input.getText().toString().trim();
					}
					if (blogName2Input.getText().toString().trim().equals("")) {
						
					} else {
						blogName2 = blogName2Input.getText().toString().trim();
					}
					if (videoName1Input.getText().toString().trim().equals("")) {
						
					} else {
						videoName1 = videoName1Input.getText().toString().trim();
					}
					if (videoName2Input.getText().toString().trim().equals("")) {
						
					} else {
						videoName2 = videoName2Input.getText().toString().trim();
					}
					if (descriptionInput.getText().toString().trim().equals("")) {
						
					} else {
						description = descriptionInput.getText().toString().trim();
					}
					
				
					// This checks the trimmed brand name read above.
					if (brandName != null) {
						
						// The translucent, no-title theme lets the popup layout draw over the form
						// without a window frame.
						d = new Dialog(AddModBrand.this,
								android.R.style.Theme_Translucent_NoTitleBar);
						d.setContentView(R.layout.next_validation_popup);
						TextView yes = (TextView) d.findViewById(R.id.yes);
						TextView no = (TextView) d.findViewById(R.id.no);
						yes.setOnClickListener(new OnClickListener() {
							public void onClick(View view) {
								d.dismiss();

								// Connectivity is checked only when "yes" is tapped, not when the
								// add button is pressed.
								if (NetworkUtil.isNetworkAvailable(AddModBrand.this)) {
									
									// The task is given the activity itself and runs
									// asynchronously after the dialog is dismissed.
									new AddModBrandTask(AddModBrand.this).execute();
								} else {
									NetworkUtil
											.showNetworkError(AddModBrand.this);
								}
							}
						});

						no.setOnClickListener(new OnClickListener() {
							public void onClick(View view) {
								d.dismiss();
								// "No" drops the form and closes the activity without submitting
								// anything.
								AddModBrand.this.finish();

							}
						});
						d.show();
					} else {
						// Only the brand name is required. Every other blank field is simply left
						// null.
						d = new Dialog(AddModBrand.this,
								android.R.style.Theme_Translucent_NoTitleBar);
						d.setContentView(R.layout.add_detail_dialog);
						final TextView buttonOk = (TextView) d.findViewById(R.id.ok);
						TextView t = (TextView) d.findViewById(R.id.detailtext);
						t.setText("Please enter brand name");
						buttonOk.setOnClickListener(new OnClickListener() {
							public void onClick(View view) {

								d.dismiss();
							}
						});
						d.show();

					}

				}
			});
	}
}
