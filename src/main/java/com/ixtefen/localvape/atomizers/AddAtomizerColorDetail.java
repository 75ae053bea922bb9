/*
 * Collects a colour name, an optional price and an optional photo for an existing atomizer brand
 * and sends them with AddAtomizerTypeTask. A photo is chosen through a bottom popup that starts
 * the camera or the gallery with request codes 2 and 1, and onActivityResult both previews it and
 * stores its encoded form. The "page" extra decides whether Back may leave. Submitting needs only
 * a non-empty colour and a reported network connection.
 */
package com.ixtefen.localvape.atomizers;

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
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.Base64Encoder;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.io.ByteArrayOutputStream;

/**
 * Form for adding a colour, price and photo to an atomizer brand (extras "brandyid", "brandname"
 * and "page"). AddAtomizerTypeTask sends it and asks whether to add another. The photo is kept as
 * Base64 JPEG text in image.
 */
public class AddAtomizerColorDetail extends Activity {
	EditText colorInput, priceInput;
	String brandId, atomColorName, page, atomColor, price, userId;
	/**
	 * Stays empty until a photo yields a bitmap; each later photo replaces it.
	 */
	String image = "";
	SharedPreferences prefs;
	Dialog dialog;
	PopupWindow popupWindow;
	ImageView colorImage;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed pick leaves image and the preview as they were.
		if (resultCode == RESULT_OK) {
			Bitmap bitmap;
			Uri imageUri;
			// 1 is a gallery pick, 2 a camera capture whose "data" extra holds the picture.
			if (requestCode == 1) {
				imageUri = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				// Reads the picked image's file path from the media store's DATA column; the
				// activity manages this cursor's lifecycle.
				Cursor cursor = managedQuery(imageUri, filePathColumn, null, null, null);
				cursor.moveToFirst();
				bitmap = BitmapFactory.decodeFile(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
			} else {
				bitmap = (Bitmap) data.getExtras().get("data");
				// The camera's extra bitmap is inserted into the media store, so each capture also
				// saves a copy there, and the returned URI feeds Picasso below.
				imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null));
			}
			// Returns before touching the preview when no bitmap was obtained, so image keeps its
			// earlier value.
			if (bitmap == null) return;
			colorImage.setVisibility(ImageView.VISIBLE);
			// The preview loads from the URI, fitted to the view, while the upload text comes from
			// the bitmap, so the two are separate reads of the picture.
			Picasso.with(this).load(imageUri).fit().into(colorImage);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// JPEG at quality 40 out of 100 keeps the Base64 text smaller at some loss of detail.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
			image = Base64Encoder.encode(baos.toByteArray());
		}
	}

	@Override
	public void onBackPressed() {
		// Opened right after a new brand, Back asks for its first colour instead of leaving.
		if (page.equalsIgnoreCase("addatomizerbrand")) {
			dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
			dialog.setContentView(R.layout.add_detail_dialog);
			((TextView) dialog.findViewById(R.id.detailtext)).setText("Please Add A Color");
			dialog.findViewById(R.id.ok).setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					dialog.dismiss();
				}
			});
			dialog.show();
		} else {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.addmodcolordetail_activity);
		colorInput = (EditText) findViewById(R.id.editmodcolor);
		priceInput = (EditText) findViewById(R.id.editmodprice);
		colorImage = (ImageView) findViewById(R.id.modcolorimg);
		prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		userId = prefs.getString("userid", "user id not exist");
		Intent intent = getIntent();
		brandId = intent.getStringExtra("brandyid");
		atomColorName = intent.getStringExtra("brandname");
		// Compared in onBackPressed with "addatomizerbrand", ignoring case.
		page = intent.getStringExtra("page");

		findViewById(R.id.addphoto).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				View popupView = getLayoutInflater().inflate(R.layout.opencameragallerydialog, null);
				// Full width, wrapped height and focusable, shown at the bottom edge; each of its
				// three buttons dismisses it first.
				popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,
						WindowManager.LayoutParams.WRAP_CONTENT, true);
				popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
				popupView.findViewById(R.id.btncamera).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
						// Code 2 takes the camera branch in onActivityResult, which treats any
						// code other than 1 as a camera result.
						startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);
					}
				});
				popupView.findViewById(R.id.btngallery).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
						startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
					}
				});
				popupView.findViewById(R.id.btnCancel).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
			}
		});
		findViewById(R.id.addmodcolor_button).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				atomColor = colorInput.getText().toString().trim();
				price = priceInput.getText().toString().trim();
				// Only the colour is required; an empty price or no photo still reaches the task.
				if (atomColor.equals("")) {
					dialog = new Dialog(AddAtomizerColorDetail.this, android.R.style.Theme_Translucent_NoTitleBar);
					dialog.setContentView(R.layout.add_detail_dialog);
					((TextView) dialog.findViewById(R.id.detailtext)).setText("Please enter color");
					dialog.findViewById(R.id.ok).setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					dialog.show();
				} else if (NetworkUtil.isNetworkAvailable(AddAtomizerColorDetail.this)) {
					// The task receives this activity and is started only after both the colour
					// check and the network check pass.
					new AddAtomizerTypeTask(AddAtomizerColorDetail.this).execute();
				} else {
					NetworkUtil.showNetworkError(AddAtomizerColorDetail.this);
				}
			}
		});
	}
}
