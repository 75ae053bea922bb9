/*
 * Collects details for one flavour of a brand: a flavour name, up to three profile picks, a
 * description, review and name texts, and an optional photo from the camera or the gallery.
 * onCreate binds the views, reads the brand id, brand name and source page from the launching
 * intent, and reads the user id from preferences. Spinner listeners and the add button copy the
 * input into member fields before AddJuiceTypeTask is started with this activity. onActivityResult
 * turns the chosen image into a base64 JPEG string in imageBase64, and onBackPressed asks for
 * confirmation when the screen was opened from the "addbrand" page.
 */
package com.ixtefen.localvape.brand;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.Base64Encoder;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.io.ByteArrayOutputStream;

@SuppressLint("InflateParams")
public class AddDetails extends Activity {
	
	Dialog dialog;
	/**
	 * Loaded from R.array.addflavours in onCreate; the spinner listeners index it directly by
	 * position.
	 */
	String[] flavours;
	Spinner profileSpinner1,profileSpinner2,profileSpinner3;
	/**
	 * imageBase64 stays null until a camera or gallery result produces an image.
	 */
	String imageBase64 = null,unusedString = null;
	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult:
	 * gallery is 1, camera is 2.
	 */
	int cameraRequestCode = 2,galleryRequestCode = 1;
	ImageView photoView;
	/**
	 * Kept as a field so the camera, gallery and cancel listeners inside the popup can dismiss it.
	 */
	PopupWindow popupWindow;
	String brandId,brandName,sourcePage;
	EditText flavorEdit,blogReview1Edit,blogReview2Edit,videoReview1Edit,videoReview2Edit,atomBlogName1Edit,atomBlogName2Edit,atomVideoName1Edit,atomVideoName2Edit,descriptionEdit;
	/**
	 * profile1 to profile3 stay null until their spinner reports a selection; position 0 sets them
	 * to "".
	 */
	String flavor,profile1,profile2,profile3,description,blogReview1,blogReview2,videoReview1,videoReview2,atomBlogName1,atomBlogName2,atomVideoName1,atomVideoName2;
	SharedPreferences prefs;
	String userId;
	TextView addButton;
	Uri imageUri;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Keeps the keyboard closed when the screen opens, even though the form starts with text
		// fields.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.adddetails_activity);
		flavorEdit = (EditText)findViewById(R.id.editflavor);
		profileSpinner1 = (Spinner)findViewById(R.id.editflavorprofile1);
		profileSpinner2 = (Spinner)findViewById(R.id.editflavorprofile2);
		profileSpinner3 = (Spinner)findViewById(R.id.editflavorprofile3);
		blogReview1Edit = (EditText)findViewById(R.id.editmodbolgreview1);
		blogReview2Edit = (EditText)findViewById(R.id.editmodbolgreview2);
		videoReview1Edit = (EditText)findViewById(R.id.editmodvideoreview1);
		videoReview2Edit = (EditText)findViewById(R.id.editmodvideoreview2);
		atomBlogName1Edit = (EditText)findViewById(R.id.editatombolgname1);
		atomBlogName2Edit = (EditText)findViewById(R.id.editatombolgname2);
		atomVideoName1Edit = (EditText)findViewById(R.id.editatomvideoname1);
		atomVideoName2Edit = (EditText)findViewById(R.id.editatomvideoname2);
		descriptionEdit = (EditText)findViewById(R.id.textbranddesc);
		photoView = (ImageView)findViewById(R.id.addphoto);	
		addButton = (TextView) findViewById(R.id.adddetail_button);
		Intent intent = getIntent();
		brandId = intent.getStringExtra("brandid");
		brandName = intent.getStringExtra("brandname");
		sourcePage = intent.getStringExtra("page");
		
		prefs = getSharedPreferences("VapeBoss", Context.MODE_PRIVATE);
		// When no user id is stored, userId holds the literal default "user id not exist" rather
		// than null.
		userId = prefs.getString("userid", "user id not exist");
	
		/**
		 * OnClick for add photo
		 */
		photoView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The keyboard is closed first so it does not cover the popup anchored at the
				// bottom.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow (photoView.getWindowToken(), 0);
				LayoutInflater layoutInflater = layoutInflater = (LayoutInflater) getLayoutInflater();
				View popupView = layoutInflater .inflate(R.layout.opencameragallerydialog, null);		

				// Full width and wrapped height; the last argument makes the popup focusable so it
				// takes input while shown.
				popupWindow = new PopupWindow(popupView,
						LayoutParams.MATCH_PARENT, 
						LayoutParams.WRAP_CONTENT,
						true);
				popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
				popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

				Button camera = (Button) popupView.findViewById(R.id.btncamera);
				camera.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						popupWindow.dismiss();

						// Without EXTRA_OUTPUT the camera app returns only a small thumbnail
						// bitmap in the "data" extra, which onActivityResult reads.
						Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(cameraIntent,cameraRequestCode);
					}
				});
				Button gallery = (Button) popupView.findViewById(R.id.btngallery);
				gallery.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						popupWindow.dismiss();
						// ACTION_PICK on external images returns the chosen image's content Uri
						// through data.getData().
						Intent galleryIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(galleryIntent,galleryRequestCode);
					}
				});

				Button cancel = (Button) popupView.findViewById(R.id.btnCancel);
				cancel.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						popupWindow.dismiss();
					}
				});

			}
		});

		flavours = getResources().getStringArray(R.array.addflavours);
		profileSpinner1.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// Position 0 counts as "no profile". Any other position indexes flavours directly,
				// for example position 3 gives flavours[3], so the spinner's items must follow the
				// array's order.
				if(position == 0)
				{
					profile1 = "";
				}
				else
				{
				  profile1 = flavours[position];
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		profileSpinner2.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				if(position == 0)
				{
					profile2 = "";
				}
				else
				{
				  profile2 = flavours[position];
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		profileSpinner3.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				if(position == 0)
				{
					profile3 = "";
				}
				else
				{
				  profile3 = flavours[position];
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		addButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The flavour is the only required field; text that is blank after trimming, such
				// as "   ", opens the warning dialog and nothing is sent.
				if(flavorEdit.getText().toString().trim().equals(""))
				{
					dialog = new Dialog(AddDetails.this,android.R.style.Theme_Translucent_NoTitleBar);
					dialog.setContentView(R.layout.add_detail_dialog);
					TextView okButton = (TextView) dialog.findViewById(R.id.ok);
					TextView textView = (TextView) dialog.findViewById(R.id.detailtext);
					textView.setText("Please enter flavor");
					okButton.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();	
						}
						});
					dialog.show();	
				}
				else
				{
					
					// Empty optional fields leave their member null, so a flavour added after "yes"
					// does not repeat the previous flavour's texts.
					description = blogReview1 = blogReview2 = videoReview1 = videoReview2 = atomBlogName1 = atomBlogName2 = atomVideoName1 = atomVideoName2 = null;
					// Each optional field is copied only when its trimmed text is non-empty, so
					// blank inputs stay null after the reset above.
					if(!(flavorEdit.getText().toString().trim().equals("")))
					{
						flavor = flavorEdit.getText().toString().trim();
					}
					if(!(descriptionEdit.getText().toString().trim().equals("")))
					{
						description = descriptionEdit.getText().toString().trim();
					}
					if(!(blogReview1Edit.getText().toString().trim().equals("")))
					{
						blogReview1 = blogReview1Edit.getText().toString().trim();
					}
					if(!(blogReview2Edit.getText().toString().trim().equals("")))
					{
						blogReview2 = blogReview2Edit.getText().toString().trim();
					}
					if(!(videoReview1Edit.getText().toString().trim().equals("")))
					{
						videoReview1 = videoReview1Edit.getText().toString().trim();
					}
					if(!(videoReview2Edit.getText().toString().trim().equals("")))
					{
						videoReview2 = videoReview2Edit.getText().toString().trim();
					}
					if(!(atomBlogName1Edit.getText().toString().trim().equals("")))
					{
						atomBlogName1 = atomBlogName1Edit.getText().toString().trim();
					}
					if(!(atomBlogName2Edit.getText().toString().trim().equals("")))
					{
						atomBlogName2 = atomBlogName2Edit.getText().toString().trim();
					}
					if(!(atomVideoName1Edit.getText().toString().trim().equals("")))
					{
						atomVideoName1 = atomVideoName1Edit.getText().toString().trim();
					}
					if(!(atomVideoName2Edit.getText().toString().trim().equals("")))
					{
						atomVideoName2 = atomVideoName2Edit.getText().toString().trim();
					}
					// getCurrentFocus can return null when no view has focus, so the keyboard is
					// hidden only when there is a focused view.
					InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					View view1 = getCurrentFocus();
					if (view1 != null) {  
						inputManager.hideSoftInputFromWindow(view1.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
					}
					
					// The upload task is started only when NetworkUtil reports a connection;
					// otherwise an error is shown and the collected fields stay in place for
					// another try.
					if (NetworkUtil.isNetworkAvailable(AddDetails.this)) {
						new AddJuiceTypeTask(AddDetails.this).execute();
					} else {
						NetworkUtil.showNetworkError(AddDetails.this);
					}
					
				}
				
			}
		});
	
	}
	
	// To get file absolute path from its Uri
	private String getImagePath(Uri uri) {
		// Asks the media provider for the DATA column of the Uri and returns that column from the
		// first row; the result is used only for the log line in onActivityResult.
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Any other result code, for example when the user cancels, leaves the earlier imageBase64
		// and preview unchanged.
		if (resultCode == RESULT_OK) {

			if (requestCode == galleryRequestCode) {
				imageUri = data.getData();
				// Logs the file path that getImagePath looks up for the picked Uri.
				Log.i("current imgareurj/../..///  ",
						String.valueOf(getImagePath(imageUri)));
				ImageView imagePhoto = (ImageView) findViewById(R.id.brandimg);
				// The upload bitmap and the preview are both loaded from the Uri.
				Bitmap bitmap = ImageUrls.decode(this, imageUri);
				// The preview is shown even when decoding fails, because Picasso loads the Uri on
				// its own.
				imagePhoto.setVisibility(View.VISIBLE);
				Picasso.with(AddDetails.this)
				.load(imageUri).fit().into(imagePhoto);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				if (bitmap != null) {
					// Compressed at JPEG quality 40 to keep the base64 string small; when decode
					// returns null, imageBase64 keeps any earlier value.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
					imageBase64 = Base64Encoder.encode(out.toByteArray());
				}
			}

			else if (requestCode == cameraRequestCode) {
				// This is the thumbnail from the camera intent, not a full-size photo.
				Bitmap bitmap = (Bitmap) data.getExtras().get("data");
				// The thumbnail is saved to the media store so that Picasso can load the preview
				// from a Uri, as in the gallery branch.
				imageUri = Uri.parse(MediaStore.Images.Media.insertImage(AddDetails.this.getContentResolver(), bitmap, "Title", null));
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
				imageBase64 = Base64Encoder.encode(out.toByteArray());
				
				ImageView imagePhoto = (ImageView) findViewById(R.id.brandimg);
				imagePhoto.setVisibility(View.VISIBLE);
				Picasso.with(AddDetails.this)
				.load(imageUri).fit().into(imagePhoto);
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		// sourcePage comes from the "page" intent extra; only the "addbrand" value brings up the
		// confirmation dialog.
		if(sourcePage.equalsIgnoreCase("addbrand"))
		{
		// The dialog's text view is not set here, so it shows whatever text the add_detail_dialog
		// layout holds.
		dialog = new Dialog(AddDetails.this,android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.add_detail_dialog);
		TextView okButton = (TextView) dialog.findViewById(R.id.ok);
		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();	
				// AddDetails.super is needed inside the anonymous listener to reach the Activity's
				// default back handling, which runs only after OK is tapped.
				AddDetails.super.onBackPressed();
			}
			});
		dialog.show();	
	}
		else
		{
			// From any other source page, back works as usual without a prompt.
			super.onBackPressed();
		}
    }
	
	
}
