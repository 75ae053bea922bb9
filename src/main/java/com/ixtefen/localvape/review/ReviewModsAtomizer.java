/*
 * Lets a user write a review with a strength note, a rating of one to five clouds and an optional
 * photo, then hands it to a background task. onCreate reads the user, brand, type and review-kind
 * extras, stamps today's date and wires up the photo popup, the rating clouds and the post button.
 * A photo comes back through onActivityResult from either the camera or the gallery. It is shown
 * in the photo panel and kept as Base64 JPEG text in imageData. Posting is refused while rating is
 * still "0", and the task is only started when a network is available.
 */
package com.ixtefen.localvape.review;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.Base64Encoder;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.RegistrationScreen;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Its fields carry state between the click listeners, onActivityResult and the saved instance
 * state.
 */
public class ReviewModsAtomizer extends Activity {
	/**
	 * Request codes that tell camera results (2) apart from gallery results (1) when
	 * onActivityResult is called.
	 */
	int cameraRequestCode = 2, galleryRequestCode = 1;
	Uri pickedUri;
	Uri cameraImageUri;
	/**
	 * imageData holds the Base64 JPEG of the last processed photo and stays empty until one
	 * arrives; photoPath is the file the camera is told to write to.
	 */
	String imageData = "", photoPath = "";
	EditText writingEdit, strengthEdit;
	ImageView userPhotoView, addPhotoButton, postButton, ratingStar1,
			ratingStar2, ratingStar3, ratingStar4, ratingStar5;
	PopupWindow photoPopup;
	/**
	 * rating is a string from "1" to "5" once a cloud is tapped; "0" means none was chosen, and it
	 * blocks posting.
	 */
	String reviewDate = "", reviewText, reviewType = "", userId, brandId,
			typeId, rating = "0", strengthText;
	SharedPreferences prefs;
	RelativeLayout photoLayout;

	Dialog detailDialog;

	/**
	 * Finds the file path behind a media content URI by querying its DATA column and reading the
	 * first row.
	 */
	private String getPathFromUri(Uri uri) {

		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();

		return cursor.getString(column_index); // Returns file path from URI

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A cancelled or failed pick leaves imageData and the photo panel as they were.
		if (resultCode == Activity.RESULT_OK) {
			if (resultCode == Activity.RESULT_OK) {
				float rotate = 0;
				if (requestCode == galleryRequestCode) {
					// The gallery returns the picked image as the intent's data URI, and its file
					// path is resolved again for decoding.
					pickedUri = data.getData();

					Log.i("current imgareurj/../..///  ",
							String.valueOf(getPathFromUri(pickedUri)));

					ImageView userPhoto = (ImageView) findViewById(R.id.userphoto);
					Bitmap bitmap = RegistrationScreen
							.decodeScaledBitmap(getPathFromUri(pickedUri));
					photoLayout.setVisibility(View.VISIBLE);
					// Picasso shows the picked URI directly, so the preview does not depend on the
					// decoded bitmap. imageData is replaced only if decoding produced a bitmap;
					// otherwise an earlier photo's data remains.
					Picasso.with(this)
					.load(pickedUri)
					.fit()
					.into(userPhoto);

					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					// Gallery images are decoded sampled down to about 1000 by 700, as camera shots
					// are, then compressed at quality 40.
					if (bitmap != null) {
						bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
						imageData = Base64Encoder.encode(bytes.toByteArray());
					}

				} else if (requestCode == cameraRequestCode) {
					// The camera wrote to photoPath, which was set when the camera button was
					// pressed or restored after recreation, so the path comes from the field
					// rather than from the result intent.
					String photo_path = photoPath;
					BitmapFactory.Options opts = new BitmapFactory.Options();
					// The first pass reads only the dimensions, without allocating pixels, to
					// choose a sample size.
					opts.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(photo_path, opts);

					int imageHeight = opts.outHeight;
					int imageWidth = opts.outWidth;
					opts.inPreferredConfig = Bitmap.Config.RGB_565;
					int destHeight = 700;
					int destWidth = 1000;
					int scaleFactor = 1;
					// Height is scaled to about 700 first, then the reduced width is checked
					// against 1000. For 4000 by 3000, height gives round(3000/700)=4, and
					// 4000/4=1000 is not over 1000, so 4 stays. For 2400 by 600, height is under
					// the limit, but width 2400 exceeds 1000 and gives round(2.4)=2.
					if (imageHeight > destHeight) {
						scaleFactor = Math.round((float) imageHeight
								/ (float) destHeight);
					}

					if ((imageWidth / scaleFactor) > destWidth) {
						scaleFactor = Math.round((float) imageWidth
								/ (float) destWidth);
					}

					opts.inSampleSize = scaleFactor;
					opts.inJustDecodeBounds = false;
					Bitmap bm = BitmapFactory.decodeFile(photo_path, opts);

					ExifInterface exif;
					try {
						exif = new ExifInterface(cameraImageUri.getPath());
					} catch (IOException e) {
						e.printStackTrace();
						exif = null;
					}
					// Missing or unreadable EXIF counts as orientation 1, which, like every value
					// other than the three rotations, leaves rotate at 0.
					int orientation = exif == null ? 1 : exif.getAttributeInt(
							ExifInterface.TAG_ORIENTATION, 1);
					switch (orientation) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						rotate = 90;
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						rotate = 180;
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						rotate = 270;
						break;
					}

					// The rotation is applied while copying the bitmap, so the encoded and
					// displayed images are both upright.
					Matrix matrix = new Matrix();
					if (rotate != 0f) {
						matrix.preRotate(rotate);
					}

					Bitmap adjustedBitmap = Bitmap.createBitmap(bm, 0, 0,
							bm.getWidth(), bm.getHeight(), matrix, true);

					// Camera shots are encoded at JPEG quality 100, unlike the gallery path's
					// quality 40.
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					adjustedBitmap
							.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
					imageData = Base64Encoder.encode((bytes.toByteArray()));
					ImageView userPhoto = (ImageView) findViewById(R.id.userphoto);
					photoLayout.setVisibility(View.VISIBLE);
					userPhoto.setImageBitmap(adjustedBitmap);
					// The capture file is removed once its data is encoded; a failure here is
					// ignored because imageData already holds the image.
					try {
						File deleteFile = new File(photoPath);
						deleteFile.delete();
					} catch (Exception e) {
					}

				}
			}
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoPath", photoPath);
		outState.putParcelable("cameraImageUri", cameraImageUri);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			photoPath = savedInstanceState.getString("photoPath");
			cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
		}
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.leavereviewshort);

		ScrollView scroll = (ScrollView) findViewById(R.id.scroll);
		scroll.setVerticalScrollBarEnabled(false);
		prefs = getSharedPreferences("VapeBoss", Context.MODE_PRIVATE);

		photoLayout = (RelativeLayout) findViewById(R.id.userphotolyt);
		strengthEdit = (EditText) findViewById(R.id.editstrength);
		writingEdit = (EditText) findViewById(R.id.editwriting);
		postButton = (ImageView) findViewById(R.id.postreview);
		userPhotoView = (ImageView) findViewById(R.id.userphoto);
		addPhotoButton = (ImageView) findViewById(R.id.addphoto);

		ratingStar1 = (ImageView) findViewById(R.id.star1);
		ratingStar2 = (ImageView) findViewById(R.id.star2);
		ratingStar3 = (ImageView) findViewById(R.id.star3);
		ratingStar4 = (ImageView) findViewById(R.id.star4);
		ratingStar5 = (ImageView) findViewById(R.id.star5);

		// Identifiers for the review come from the launching intent, and a missing extra gives
		// null.
		Intent intent = getIntent();
		userId = intent.getStringExtra("user_id");
		brandId = intent.getStringExtra("brand_id");
		typeId = intent.getStringExtra("type_id");
		reviewType = intent.getStringExtra("whichtype");

		// Today's date as zero-padded day/month/year, taken once when the screen is created.
		reviewDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar
				.getInstance().getTime());
		addPhotoButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(addPhotoButton.getWindowToken(), 0);
				// Each tap inflates a fresh popup with camera, gallery and cancel buttons and
				// shows it at the bottom of the screen.
				final View v = getLayoutInflater().inflate(
						R.layout.opencameragallerydialog, null);
				photoPopup = new PopupWindow(v, LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT, true);
				photoPopup
						.setAnimationStyle(android.R.style.Animation_Dialog);
				photoPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);

				Button cameraButton;
				cameraButton = (Button) v.findViewById(R.id.btncamera);
				cameraButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						photoPopup.dismiss();
						Intent intent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						// Captures go to one fixed file in the public Pictures/VapeBoss folder, so
						// each new capture overwrites the previous one. If the folder cannot be
						// created, a toast is shown but the camera is still launched.
						File direct = new File(
								Environment
										.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
								"VapeBoss");
						if (!direct.exists()) {

							if (direct.mkdirs()) {
							} else {
								Toast.makeText(ReviewModsAtomizer.this,
										"Failed to create directory VapeBoss.",
										Toast.LENGTH_LONG).show();
								Log.d("MyCameraVideo",
										"Failed to create directory VapeBoss.");
							}
						}

						final File newfile = new File(direct.getAbsolutePath(),
								"imagetemp.jpg");

						// The path and the URI are both recorded before launching, so
						// onActivityResult decodes the image and reads EXIF from the same file.
						photoPath = newfile.getAbsolutePath();

						cameraImageUri = Uri.fromFile(newfile);
						intent.putExtra(MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(newfile));
						startActivityForResult(intent, cameraRequestCode);
					}
				});

				Button galleryButton = (Button) v.findViewById(R.id.btngallery);
				galleryButton.setOnClickListener(new OnClickListener() {
					public void onClick(View view) {
						photoPopup.dismiss();
						Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
								android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(photoPickerIntent, galleryRequestCode);
					}
				});

				Button cancelButton = (Button) v.findViewById(R.id.btnCancel);
				cancelButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						photoPopup.dismiss();
					}
				});

			}
		});

		postButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				reviewText = writingEdit.getText().toString();
				strengthText = strengthEdit.getText().toString();

				// The text fields may be empty; only the rating is required, and a missing rating
				// shows a dialog instead of posting.
				if (rating.equalsIgnoreCase("0")) {

					detailDialog = new Dialog(ReviewModsAtomizer.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					detailDialog.setContentView(R.layout.add_detail_dialog);

					TextView ok = (TextView) detailDialog
							.findViewById(R.id.ok);
					TextView detailText = (TextView) detailDialog
							.findViewById(R.id.detailtext);
					detailText.setText("Please add rating");
					ok.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							detailDialog.dismiss();
						}
					});
					detailDialog.show();

				} else {
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
							.hideSoftInputFromWindow(postButton.getWindowToken(), 0);

					// Without a network, the error is shown and the activity finishes, discarding
					// what was entered.
					boolean success = NetworkUtil.isNetworkAvailable(ReviewModsAtomizer.this);
					if (!success) {
						NetworkUtil.showNetworkError(ReviewModsAtomizer.this);
						finish();
					} else {
						new ModsAtomizerReviewTask(ReviewModsAtomizer.this)
								.execute();
					}

				}
			}
		});

		// Each cloud fills itself and every lower cloud, empties the higher ones and sets rating
		// to its position. Tapping a lower cloud therefore also lowers the rating.
		ratingStar1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ratingStar1.setImageResource(R.drawable.cloudfill);
				ratingStar2.setImageResource(R.drawable.cloudempty);
				ratingStar3.setImageResource(R.drawable.cloudempty);
				ratingStar4.setImageResource(R.drawable.cloudempty);
				ratingStar5.setImageResource(R.drawable.cloudempty);
				rating = "1";
			}
		});

		ratingStar2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ratingStar1.setImageResource(R.drawable.cloudfill);
				ratingStar2.setImageResource(R.drawable.cloudfill);
				ratingStar3.setImageResource(R.drawable.cloudempty);
				ratingStar4.setImageResource(R.drawable.cloudempty);
				ratingStar5.setImageResource(R.drawable.cloudempty);
				rating = "2";
			}
		});

		ratingStar3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ratingStar1.setImageResource(R.drawable.cloudfill);
				ratingStar2.setImageResource(R.drawable.cloudfill);
				ratingStar3.setImageResource(R.drawable.cloudfill);
				ratingStar4.setImageResource(R.drawable.cloudempty);
				ratingStar5.setImageResource(R.drawable.cloudempty);
				rating = "3";
			}
		});

		ratingStar4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ratingStar1.setImageResource(R.drawable.cloudfill);
				ratingStar2.setImageResource(R.drawable.cloudfill);
				ratingStar3.setImageResource(R.drawable.cloudfill);
				ratingStar4.setImageResource(R.drawable.cloudfill);
				ratingStar5.setImageResource(R.drawable.cloudempty);
				rating = "4";
			}
		});

		ratingStar5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ratingStar1.setImageResource(R.drawable.cloudfill);
				ratingStar2.setImageResource(R.drawable.cloudfill);
				ratingStar3.setImageResource(R.drawable.cloudfill);
				ratingStar4.setImageResource(R.drawable.cloudfill);
				ratingStar5.setImageResource(R.drawable.cloudfill);
				rating = "5";
			}
		});
	}
}
