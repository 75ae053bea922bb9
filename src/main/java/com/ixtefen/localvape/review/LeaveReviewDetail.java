/*
 * Collects a product review made of two text fields, a steep choice from a spinner, five rows of
 * five-cloud ratings and an optional photo. onCreate binds the views, reads the user, brand and
 * type ids from the launching intent, records the day's date, and attaches one listener per cloud
 * and button; those listeners write the ratings straight into this activity's fields. Photos come
 * back through onActivityResult, which shrinks the image, shows it, and keeps it as a Base64 JPEG
 * string in photoBase64. The post listener hands the whole activity to LeaveReviewTask, so the
 * fields here are the state shared by the listeners and that task.
 */
package com.ixtefen.localvape.review;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.Base64Encoder;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.RegistrationScreen;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressLint("SimpleDateFormat")
public class LeaveReviewDetail extends Activity {

	EditText strengthInput;
	EditText writingInput;
	Spinner steepSpinner;
	ImageView postReviewButton;
	ImageView userPhotoView;
	ImageView addPhotoButton;

	SharedPreferences prefs;
	
	/**
	 * strengthText, writingText and selectedSteep are filled only when post is pressed, from the
	 * two inputs and the spinner.
	 */
	String strengthText, writingText,selectedSteep="",brandId,typeId;
	
	String userId;
	
	Dialog reviewDialog;
	
	/**
	 * imageUri names the camera's output file; pickedImageUri holds the gallery result.
	 */
	Uri imageUri,pickedImageUri;

	/**
	 * AddPhotoClickListener creates this popup, and whichever popup button is tapped dismisses it.
	 */
	PopupWindow imagePickerPopup;
	
	/**
	 * Finds the file path for a media content Uri by reading the DATA column of the first row of
	 * the query result. managedQuery ties the cursor to this activity's lifecycle.
	 */
	private String getPathFromUri(Uri contentUri) {
		String res = null;
		String[] proj = { MediaStore.Images.Media.DATA };

		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		res = cursor.getString(column_index);
		return res;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			 Intent imageReturnedIntent) {

		// Any result other than RESULT_OK, such as a cancelled camera or picker, leaves the photo
		// fields as they were.
		switch (resultCode) {
		case RESULT_OK:
			if (requestCode == requestCodeGallery) {

				pickedImageUri = imageReturnedIntent.getData();
				String pickedimagepath = getPathFromUri(pickedImageUri);
				// A null path ends the handling here, so no photo is shown or encoded.
				if (pickedimagepath == null) break;

				Log.i("current imgareurj/../..///  ", pickedimagepath);

				ImageView cover = (ImageView) findViewById(R.id.userphoto);

				// The uploaded bytes come from this decode of the file path, sampled down to about
				// 1000 by 700 as camera photos are, not from the image shown in the view.
				Bitmap bitmap = RegistrationScreen.decodeScaledBitmap(pickedimagepath);

				userPhotoLayout.setVisibility(View.VISIBLE);
				
				Picasso.with(LeaveReviewDetail.this).load(pickedImageUri).fit().into(cover);

				ByteArrayOutputStream bao = new ByteArrayOutputStream();

				// This uses quality 40, against 100 for camera photos, so gallery images are
				// compressed harder.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bao);

				byte[] ba = bao.toByteArray();

				// Replaces any earlier photo, so only the latest chosen image is kept.
				photoBase64 = Base64Encoder.encode(ba);
				
			} else if (requestCode == requestCodeCamera) {

				// CameraClickListener set photoPath before the camera started; onCreate restores
				// it if the activity was recreated in the meantime.
				String fileSrc = photoPath;

				BitmapFactory.Options options = new BitmapFactory.Options();
				// A bounds-only decode reads the width and height without allocating pixels, so
				// the sample size can be chosen before the real decode.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(fileSrc, options);

				int imageHeight = options.outHeight;
				int imageWidth = options.outWidth;

				// RGB_565 stores two bytes per pixel instead of four, which halves the memory used
				// by the decoded photo.
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				int inSampleSize = 1;

				// Example: a photo 4000 wide by 3000 high gives round(3000/700) = 4; 4000/4 is
				// 1000, which is not over 1000, so 4 stays and the decode is about 1000 by 750. A
				// 3000 by 4000 portrait gives round(4000/700) = 6, and 3000/6 = 500 keeps it at 6.
				if (imageHeight > 700) {
					inSampleSize = Math.round((float) imageHeight
							/ (float) 700);
				}

				// The width test divides by the height-based factor first, and replaces that
				// factor only if the width still exceeds 1000 after the division.
				if (imageWidth / inSampleSize > 1000) {
					inSampleSize = Math.round((float) imageWidth
							/ (float) 1000);
				}
				options.inSampleSize = inSampleSize;

				options.inJustDecodeBounds = false;

				Bitmap realImage = BitmapFactory.decodeFile(fileSrc, options);

				ExifInterface exif = null;
				try {
					// The EXIF tag is read from the file behind imageUri. If that fails, the
					// orientation defaults to 1, which means no rotation.
					exif = new ExifInterface(imageUri.getPath());
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				int orientation = exif != null ? exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1) : 1;

				int rotate = 0;
				// Only the three rotation tags change the angle. Any other value, including flips,
				// leaves rotate at 0, so the matrix does nothing.
				switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotate = 270;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotate = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotate = 90;
					break;
				}

				Matrix matrix = new Matrix();
				if (orientation != 0f) {
					matrix.preRotate(rotate);
				}

				// The rotated copy is the one that is encoded and shown, so a photo tagged 90, 180
				// or 270 degrees is stored upright.
				Bitmap photo = Bitmap.createBitmap(realImage, 0, 0, realImage.getWidth(), realImage.getHeight(), matrix, true);

				ByteArrayOutputStream bao = new ByteArrayOutputStream();

				// Camera photos are encoded at full quality 100, unlike the gallery path.
				photo.compress(Bitmap.CompressFormat.JPEG, 100, bao);

				byte[] ba = bao.toByteArray();

				
				photoBase64 = Base64Encoder.encode(ba);

				ImageView cover = (ImageView) findViewById(R.id.userphoto);
				userPhotoLayout.setVisibility(View.VISIBLE);
				cover.setImageBitmap(photo);

				// The temporary capture file is removed once its bytes are in photoBase64, so the
				// next capture writes a fresh file under the same name. A failure to delete is
				// ignored.
				try {
					File file = new File(photoPath);
					file.delete();
				} catch (Exception e) {

				}
			}

		default:
			break;
		}
	}//onActivityResult

	/**
	 * Matched against requestCode in onActivityResult to tell camera results from gallery results,
	 * which use 1.
	 */
	int requestCodeCamera = 2;
	String photoPath = "";
	
	/**
	 * Five rows of five cloud images; the listeners for row N redraw that row and store the choice
	 * in ratingN.
	 */
	ImageView rating1Star1,rating1Star2,rating1Star3,rating1Star4,rating1Star5;
	ImageView rating2Star1,rating2Star2,rating2Star3,rating2Star4,rating2Star5;
	ImageView rating3Star1,rating3Star2,rating3Star3,rating3Star4,rating3Star5;
	ImageView rating4Star1,rating4Star2,rating4Star3,rating4Star4,rating4Star5;
	ImageView rating5Star1,rating5Star2,rating5Star3,rating5Star4,rating5Star5;

	String whichType="";
	
	int requestCodeGallery=1;
	
	RelativeLayout userPhotoLayout;
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the camera file location across recreation, since the camera result may reach a
		// new instance of this activity.
		outState.putString("photoPath", photoPath);
		outState.putParcelable("imageUri", imageUri);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onActivityResult runs after onCreate, so restoring here lets the camera branch see the
		// path it stored.
		if (savedInstanceState != null) {
			photoPath = savedInstanceState.getString("photoPath");
			imageUri = savedInstanceState.getParcelable("imageUri");
		}
		// The keyboard stays hidden when the screen opens, even though it holds text inputs.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
		setContentView(R.layout.leaveareview);
		
		ScrollView sv=((ScrollView)findViewById(R.id.scroll));
		sv.setVerticalScrollBarEnabled(false);
		prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		
		userPhotoLayout=(RelativeLayout)findViewById(R.id.userphotolyt);
		strengthInput = (EditText) findViewById(R.id.editstrength);
		writingInput = (EditText) findViewById(R.id.editwriting);
		steepSpinner = (Spinner) findViewById(R.id.editsteep);
		postReviewButton = (ImageView) findViewById(R.id.postreview);
		
		userPhotoView=(ImageView)findViewById(R.id.userphoto);
		addPhotoButton=(ImageView)findViewById(R.id.addphoto);

		rating1Star1=(ImageView)findViewById(R.id.star1);
		rating1Star2=(ImageView)findViewById(R.id.star2);
		rating1Star3=(ImageView)findViewById(R.id.star3);
		rating1Star4=(ImageView)findViewById(R.id.star4);
		rating1Star5=(ImageView)findViewById(R.id.star5);

		rating2Star1=(ImageView)findViewById(R.id.star11);
		rating2Star2=(ImageView)findViewById(R.id.star12);
		rating2Star3=(ImageView)findViewById(R.id.star13);
		rating2Star4=(ImageView)findViewById(R.id.star14);
		rating2Star5=(ImageView)findViewById(R.id.star15);

		rating3Star1=(ImageView)findViewById(R.id.star21);
		rating3Star2=(ImageView)findViewById(R.id.star22);
		rating3Star3=(ImageView)findViewById(R.id.star23);
		rating3Star4=(ImageView)findViewById(R.id.star24);
		rating3Star5=(ImageView)findViewById(R.id.star25);

		rating4Star1=(ImageView)findViewById(R.id.star31);
		rating4Star2=(ImageView)findViewById(R.id.star32);
		rating4Star3=(ImageView)findViewById(R.id.star33);
		rating4Star4=(ImageView)findViewById(R.id.star34);
		rating4Star5=(ImageView)findViewById(R.id.star35);

		rating5Star1=(ImageView)findViewById(R.id.star41);
		rating5Star2=(ImageView)findViewById(R.id.star42);
		rating5Star3=(ImageView)findViewById(R.id.star43);
		rating5Star4=(ImageView)findViewById(R.id.star44);
		rating5Star5=(ImageView)findViewById(R.id.star45);
		
		
		
		Intent i=getIntent();
		// Any extra that is missing leaves its field null.
		userId=i.getStringExtra("user_id");
		brandId=i.getStringExtra("brand_id");
		typeId=i.getStringExtra("type_id");
		whichType=i.getStringExtra("whichtype");
		
		// The date has a two-digit day, a two-digit month and a four-digit year, separated by
		// slashes. It is taken once when the screen is created, not when the review is posted.
		String date_n= new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
		reviewDate=date_n;
		
		// AddPhotoClickListener is the photo picker and PostReviewClickListener is post. Row 1
		// uses RatingStar1ClickListener to RatingStar5ClickListener, row 2 uses
		// VaporProductionStar1ClickListener to VaporProductionStar5ClickListener, and row 3 uses
		// FlavorStar1ClickListener to FlavorStar5ClickListener. Row 4 uses
		// ThroatHitStar1ClickListener to ThroatHitStar5ClickListener, and row 5 uses
		// ValueStar1ClickListener to ValueStar5ClickListener.
		addPhotoButton.setOnClickListener(new AddPhotoClickListener(this));
		
		postReviewButton.setOnClickListener(new PostReviewClickListener(this));
		
		rating1Star1.setOnClickListener(new RatingStar1ClickListener(this));
		rating1Star2.setOnClickListener(new RatingStar2ClickListener(this));
		rating1Star3.setOnClickListener(new RatingStar3ClickListener(this));
		rating1Star4.setOnClickListener(new RatingStar4ClickListener(this));
		rating1Star5.setOnClickListener(new RatingStar5ClickListener(this));
		
		rating2Star1.setOnClickListener(new VaporProductionStar1ClickListener(this));
		rating2Star2.setOnClickListener(new VaporProductionStar2ClickListener(this));
		rating2Star3.setOnClickListener(new VaporProductionStar3ClickListener(this));
		rating2Star4.setOnClickListener(new VaporProductionStar4ClickListener(this));
		rating2Star5.setOnClickListener(new VaporProductionStar5ClickListener(this));

		rating3Star1.setOnClickListener(new FlavorStar1ClickListener(this));
		rating3Star2.setOnClickListener(new FlavorStar2ClickListener(this));
		rating3Star3.setOnClickListener(new FlavorStar3ClickListener(this));
		rating3Star4.setOnClickListener(new FlavorStar4ClickListener(this));
		rating3Star5.setOnClickListener(new FlavorStar5ClickListener(this));

		rating4Star1.setOnClickListener(new ThroatHitStar1ClickListener(this));
		rating4Star2.setOnClickListener(new ThroatHitStar2ClickListener(this));
		rating4Star3.setOnClickListener(new ThroatHitStar3ClickListener(this));
		rating4Star4.setOnClickListener(new ThroatHitStar4ClickListener(this));
		rating4Star5.setOnClickListener(new ThroatHitStar5ClickListener(this));

		rating5Star1.setOnClickListener(new ValueStar1ClickListener(this));
		rating5Star2.setOnClickListener(new ValueStar2ClickListener(this));
		rating5Star3.setOnClickListener(new ValueStar3ClickListener(this));
		rating5Star4.setOnClickListener(new ValueStar4ClickListener(this));
		rating5Star5.setOnClickListener(new ValueStar5ClickListener(this));
	}

	/**
	 * photoBase64 stays empty until a photo result is handled.
	 */
	String reviewDate="";
	String photoBase64="";
	
	/**
	 * "0" marks a row with no choice, and the star listeners store "1" to "5"; only rating1 must
	 * differ from "0" before posting goes ahead.
	 */
	String rating1="0";
	String rating2="0";
	String rating3="0";
	String rating4="0";
	String rating5="0";

}
