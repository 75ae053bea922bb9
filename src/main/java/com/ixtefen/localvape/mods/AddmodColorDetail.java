/*
 * Adds a color, with an optional price and photo, to a mod brand passed in by "brandyid" and
 * "brandname" extras. onCreate reads those extras, the "page" extra and the stored user id. The
 * photo button opens a bottom popup that launches the camera (request 2) or the gallery (request
 * 1). onActivityResult shows the result through Picasso and stores it as a Base64 JPEG in
 * imageData; the camera path first saves its bitmap to MediaStore to get a Uri. The add button
 * requires a color, reads the price, hides the keyboard and starts AddModColorTask when the
 * network is up. Back is refused while page is "addmodbrand".
 */
package com.ixtefen.localvape.mods;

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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.Base64Encoder;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.io.ByteArrayOutputStream;

public class AddmodColorDetail extends Activity {
	   TextView addColorButton;
	   EditText colorInput,priceInput;
	   String colorName,price,brandId,brandName;
	    String userId;
		SharedPreferences prefs;
		String page;
		Uri imageUri;
		Dialog dialog;
		
		/**
		 * onActivityResult compares requestCode against the literals 1 and 2, so these values must
		 * stay equal to those literals.
		 */
		int requestCameraCode = 2;
		int requestGalleryCode = 1;
		/**
		 * Kept in a field so the camera, gallery and cancel listeners can dismiss it. Each tap on
		 * the photo button creates a new one.
		 */
		PopupWindow popupWindow;
		ImageView addPhotoButton;
		ImageView colorImage;
		
		@Override
		public void onActivityResult(int requestCode, int resultCode,
				android.content.Intent data) {
			if (resultCode == RESULT_OK) {

				// Gallery result. The picture is read through the content resolver, so it
				// decodes whether or not the Uri has a local file path.
				if (requestCode == 1) {
					imageUri = data.getData();

					Log.i("current imgareurj/../..///  ", String.valueOf(imageUri));

					// If decoding returns null, the method returns early. imageUri has already
					// been replaced, but the preview and imageData keep their earlier values.
					Bitmap bitmap = ImageUrls.decode(this, imageUri);
					if (bitmap == null) {
						return;
					}

					colorImage.setVisibility(ImageView.VISIBLE);
					// Only fit() is applied, so the image is scaled into the view's bounds without
					// cropping.
					Picasso.with(this).load(imageUri).fit()
							.into(colorImage);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos); // bm
																			// is
																			// the
																			// bitmap
																			// object
					byte[] byteArrayImage = baos.toByteArray();
					
					
					imageData = Base64Encoder.encode(byteArrayImage);

				}

				else if (requestCode == 2) {

					// A capture intent with no output Uri returns a small thumbnail Bitmap in its
					// extras under "data".
					Bitmap bitmap = (Bitmap) data.getExtras().get("data");
					// insertImage saves the thumbnail into the media store under the title "Title"
					// and returns a content Uri string. The string is parsed so Picasso can load
					// the image by Uri like a gallery pick.
					imageUri = Uri.parse(MediaStore.Images.Media.insertImage(
							getContentResolver(), bitmap, "Title", null));

					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos); // bm
																			// is
																			// the
																			// bitmap
																			// object
					byte[] byteArrayImage = baos.toByteArray();


					
					imageData = Base64Encoder.encode(byteArrayImage);
					
					colorImage.setVisibility(ImageView.VISIBLE);
					Picasso.with(this).load(imageUri)
							.fit().into(colorImage);

				}
			}
		}

		/**
		 * Returns the file path stored in the DATA column of the first row that the query returns
		 * for the given Uri.
		 */
		private String getImagePath(Uri uri) {
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = managedQuery(uri, filePathColumn, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();

			return cursor.getString(column_index);

		}
		String imageName=null;
		/**
		 * Null until a photo is decoded. After that it holds the Base64 text of a quality-40 JPEG.
		 */
		String imageData=null;

	@Override
	public void onBackPressed() {
		// A case-insensitive match on the "page" extra keeps the user here with a prompt to add a
		// color. Any other value closes the activity.
		if (page
				.equalsIgnoreCase("addmodbrand")) {
			dialog = new Dialog(AddmodColorDetail.this,
					android.R.style.Theme_Translucent_NoTitleBar);
			dialog.setContentView(R.layout.add_detail_dialog);
			TextView text = (TextView) dialog.findViewById(R.id.detailtext);
			text.setText("Please Add A Color");
			final TextView buttonOk = (TextView) dialog.findViewById(R.id.ok);
			buttonOk.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					dialog.dismiss();
				}
			});
			dialog.show();

		} else {
			AddmodColorDetail.this.finish();
		}

	}
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(
			      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.addmodcolordetail_activity);
		colorInput=(EditText)findViewById(R.id.editmodcolor);
		priceInput=(EditText)findViewById(R.id.editmodprice);
		prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		 
		userId = prefs
				.getString("userid", "user id not exist");
		Intent i = getIntent();
		brandId=i.getStringExtra("brandyid");
		page=i.getStringExtra("page");
		brandName=i.getStringExtra("brandname");
		addColorButton=(TextView)findViewById(R.id.addmodcolor_button);
		addPhotoButton=(ImageView)findViewById(R.id.addphoto);
		colorImage=(ImageView)findViewById(R.id.modcolorimg);
		addPhotoButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hides the keyboard first so it does not cover the popup anchored at the bottom
				// of the screen.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(addPhotoButton.getWindowToken(),
						0);

				LayoutInflater layoutInflater = (LayoutInflater) getLayoutInflater();
				View popupView = layoutInflater.inflate(
						R.layout.opencameragallerydialog, null);
				// Full width and wrapping its content in height. The last argument makes the popup
				// focusable, so it takes key input such as back.
				popupWindow = new PopupWindow(popupView,
						WindowManager.LayoutParams.MATCH_PARENT,
						WindowManager.LayoutParams.WRAP_CONTENT, true);
				popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
				popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

				Button btnCamera = (Button) popupView
						.findViewById(R.id.btncamera);
				btnCamera.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						popupWindow.dismiss();

						Intent intent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						// This is request code 2, which onActivityResult handles as a camera
						// result.
						startActivityForResult(intent, requestCameraCode);

					}
				});

				Button btnGallery = (Button) popupView
						.findViewById(R.id.btngallery);
				btnGallery.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
						Intent intent = new Intent(Intent.ACTION_PICK,
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						// This is request code 1, which onActivityResult handles as a gallery
						// pick.
						startActivityForResult(intent, requestGalleryCode);

					}
				});

				Button btnPopupCancel = (Button) popupView
						.findViewById(R.id.btnCancel);
				btnPopupCancel.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});

			}
		});
		addColorButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A blank or whitespace-only color shows the prompt, and nothing is submitted.
				if (colorInput.getText().toString().trim().equals("")) {
					dialog = new Dialog(AddmodColorDetail.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog.setContentView(R.layout.add_detail_dialog);
					final TextView buttonOk = (TextView) dialog
							.findViewById(R.id.ok);
					TextView t = (TextView) dialog
							.findViewById(R.id.detailtext);
					t.setText("Please enter color");
					buttonOk.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {

							dialog.dismiss();
						}
					});
					dialog.show();

				}
				else{
				// This branch runs only when the color is non-blank, so colorName always gets the
				// trimmed text here.
				if (colorInput.getText().toString().trim().equals("")) {
					
				} else {
					colorName = colorInput.getText().toString().trim();
				}
				
				// The price is optional; if it is blank, this press does not assign price.
				if (priceInput.getText().toString().trim().equals("")) {
					
				} else {
					price = priceInput.getText().toString().trim();
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// getCurrentFocus returns null when no view has focus, so the keyboard is hidden
				// only when there is a focused view.
				View view = AddmodColorDetail.this.getCurrentFocus();
				if (view != null) {
					imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
				// Connectivity is checked before each submit; the task is handed this activity.
				if (NetworkUtil.isNetworkAvailable(AddmodColorDetail.this)) {

					new AddModColorTask(AddmodColorDetail.this).execute();
				} else {
					NetworkUtil.showNetworkError(AddmodColorDetail.this);
				}
				
				}
			}
		});
	}
	
}
