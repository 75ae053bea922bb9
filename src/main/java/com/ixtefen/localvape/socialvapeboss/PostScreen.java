/*
 * Lets a logged-in user build a post from one photo or short video plus a comment that can
 * @mention followers, then sends it with AddPostTask. showMediaPopup starts the camera, gallery or
 * video recorder, and onActivityResult turns what comes back into a Base64 string in encodedMedia.
 * Camera photos first go through a crop app and are read back from cropPath. Followers come from
 * FollowingLoader into allFollowers, and the text watcher filters them into global.getFollowers(),
 * which backs the suggestion list. Tapping share builds the tagged IDs from the comment before
 * posting. onResume can also take an image handed over through Global.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.Base64Encoder;
import com.ixtefen.localvape.util.CropOption;
import com.ixtefen.localvape.util.CropOptionAdapter;
import com.ixtefen.localvape.util.LoginUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostScreen extends Activity implements OnClickListener {
	public static PostScreen instance = null;
	Global global;
	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout,
			menuLayout;
	TextView feedText, databaseText, postText, localShopText, menuText;
	ImageView feedImage, databaseImage, postImage, localShopImage, menuImage;
	SharedPreferences prefs;
	/**
	 * Request codes 33, 1, 34 and 331 must stay distinct because onActivityResult picks its branch
	 * by request code alone.
	 */
	static final int CAMERA_PIC_REQUEST = 33;
	private static final int GALLERY_PICKER_IMAGE = 1;
	TextView headerText;
	TextView cameraText, galleryText, cancelText, videoText;
	LinearLayout shareButtonLayout;
	/**
	 * photoUri is the camera's output file, which launchCropApp hands to the crop app; it is saved
	 * and restored across recreation.
	 */
	Uri photoUri, videoUri;
	File albumDir;
	ImageView playIcon;
	Dialog popupDialog;
	ProgressDialog progressDialog;
	String mentionQuery;
	ProgressBar progressBar;
	ImageView postUserImage;
	EditText commentEdit;

	String imagePath = "";
	/**
	 * cropPath is where the crop app writes its result; the crop branch of onActivityResult
	 * decodes this file and then deletes it.
	 */
	String cropPath = "";
	static final int PIC_CROP = 34;
	ListView followersList;
	/**
	 * Each map is read through its "user_name" and "follow_user_id" keys; the mention filter and
	 * the tagging both walk this list.
	 */
	ArrayList<HashMap<String, String>> allFollowers = new ArrayList<HashMap<String, String>>();
	String followingRequest = "getmyfollowing";
	String mediaPath = "";
	/**
	 * While this is empty no media has been chosen, so cancelling the media popup closes the
	 * screen.
	 */
	String encodedMedia = "";
	String postComment = "";
	String postCaption = "";
	String addPostAction = "addpost";
	String userId="";
	private static final int VIDEO_CAPTURE = 331;
	String currentText = "";
	/**
	 * taggedUserIds is only assigned when a follower matches, so a share with no match keeps the
	 * value from an earlier share.
	 */
	String taggedUserIds = "";
/**
 * Maps the three EXIF rotate tags to degrees; every other value, including flips and a missing
 * tag, gives 0.
 */
private static int exifToDegrees(int exifOrientation) {        
	    if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) { return 90; }
	    else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {  return 180; }
	    else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {  return 270; }            
	    return 0;    
	}
	
	/**
	 * Enables the preview image so a later tap can reopen this popup, then shows a full-screen
	 * translucent dialog with four actions. Each action dismisses the dialog before it acts. The
	 * slide animation starts only after the views have been found.
	 */
	void showMediaPopup() {
		postUserImage.setEnabled(true);
		popupDialog = new Dialog(PostScreen.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		popupDialog.setContentView(R.layout.camera_gallery_popup_video);
		Animation slide = AnimationUtils.loadAnimation(PostScreen.this,
				R.anim.bottom_up);
		popupDialog.show();
		cameraText = (TextView) popupDialog.findViewById(R.id.camera_text);
		RelativeLayout dialogRel = (RelativeLayout) popupDialog
				.findViewById(R.id.dialog_rel);
		galleryText = (TextView) popupDialog
				.findViewById(R.id.open_gallery_text);
		cancelText = (TextView) popupDialog.findViewById(R.id.cancel_text);
		videoText = (TextView) popupDialog.findViewById(R.id.video_text);
		cancelText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupDialog.dismiss();
				// Cancelling before any media is encoded ends the activity, so backing out of the
				// first popup leaves the post screen.
				if(encodedMedia.length()==0)
					finish();
			}
		});
		videoText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupDialog.dismiss();
				// mediaType records the kind picked: "video" here and "image" for the camera and
				// the gallery.
				mediaType="video";
				Intent intentVideoCapture = new Intent(
						MediaStore.ACTION_VIDEO_CAPTURE);

				final int mode = VIDEO_CAPTURE;
                  System.out.println("high quality");
                  // Quality 0 asks for the lower recording quality, and the 12-second limit caps
                  // the clip; both bound the size of the Base64 string later built from the whole
                  // file.
                  intentVideoCapture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,0);

                  intentVideoCapture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 12);
                  startActivityForResult(intentVideoCapture, mode);

				
			}
		});

		cameraText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupDialog.dismiss();
				mediaType="image";
				
				albumDir = new File(Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES ), "VapeBoss");
				// If the folder cannot be made, only a toast and a log appear; the capture intent
				// is still sent.
				if (!albumDir.exists() && !albumDir.mkdirs()) {
					Toast.makeText(PostScreen.this,
							"Failed to create directory SocialVapeBoss.",
							Toast.LENGTH_LONG).show();
Log.d("MyCameraVideo", "Failed to create directory SocialVapeBoss.");				}
				Intent cameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes the full-size photo to this fixed file, which is overwritten
				// on each capture, so the result Intent carries no image and the camera branch
				// relies on photoUri.
				File tempFile = new File(albumDir.getAbsolutePath(),
						"imagetemp.jpg");
				imagePath = tempFile.getAbsolutePath();
				photoUri = Uri.fromFile(tempFile);
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(tempFile));
				startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
			}
		});
		galleryText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupDialog.dismiss();
				mediaType="image";
				// The picked image comes back as a content URI, and the gallery branch resolves it
				// to a file path through the DATA column.
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,

						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(photoPickerIntent, GALLERY_PICKER_IMAGE);

			}
		});
		dialogRel.startAnimation(slide);
	}

	/**
	 * Finds the activities that answer the crop action. With none, it only shows a toast and no
	 * media is encoded. Otherwise it asks for a square 1500 by 1500 crop of photoUri written to a
	 * second temp file at cropPath. A single app is started directly, and several are offered in a
	 * chooser dialog.
	 */
	private void launchCropApp() throws IOException {
		final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setType("image/*");
		List<ResolveInfo> cropAppList = getPackageManager()
				.queryIntentActivities(cropIntent, 0);
		int size = cropAppList.size();
		if (size == 0) {
			Toast.makeText(this, "Can not find image crop app",
					Toast.LENGTH_SHORT).show();
		} else {
			cropIntent.setData(photoUri);
			cropIntent.putExtra("crop", true);
			cropIntent.putExtra("outputX", 1500);
			cropIntent.putExtra("outputY", 1500);
			cropIntent.putExtra("aspectX", 1);
			cropIntent.putExtra("aspectY", 1);
			cropIntent.putExtra("scale", true);
			albumDir = new File(Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES ), "VapeBoss");
			File tempFile = new File(albumDir.getAbsolutePath(),
					"imagetempone.jpg");
			// An existing output from an earlier crop is deleted, otherwise an empty file is
			// created; the path is stored either way.
			if (tempFile.exists()) {
				tempFile.delete();
			} else {
				tempFile.createNewFile();
			}
			cropPath = tempFile.getAbsolutePath();
			cropIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(tempFile));
			cropIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(tempFile));
			// With return-data false the crop app writes to the output file rather than putting a
			// bitmap in the result Intent, and the crop branch reads that file.
			cropIntent.putExtra("return-data", false);
			// With exactly one crop app, an explicit copy of the intent starts it without a
			// chooser.
			if (size == 1) {
				Intent i = new Intent(cropIntent);
				ResolveInfo res = cropAppList.get(0);
				i.setComponent(new ComponentName(res.activityInfo.packageName,
						res.activityInfo.name));
				startActivityForResult(i, PIC_CROP);
			} else {
				for (ResolveInfo res : cropAppList) {
					CropOption co = new CropOption();
					co.title = getPackageManager().getApplicationLabel(
							res.activityInfo.applicationInfo);
					co.icon = getPackageManager().getApplicationIcon(
							res.activityInfo.applicationInfo);
					// Each option holds its own copy of the crop intent, pointed at that app, and
					// tapping the row starts it with PIC_CROP.
					co.appIntent = new Intent(cropIntent);
					co.appIntent.setComponent(new ComponentName(
							res.activityInfo.packageName, res.activityInfo.name));
					cropOptions.add(co);
				}
				CropOptionAdapter adapter = new CropOptionAdapter(getApplicationContext(),
						cropOptions);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Choose Crop App");
				builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						startActivityForResult(cropOptions.get(item).appIntent,
								PIC_CROP);
					}
				});

				// Backing out of the chooser deletes the captured photo file and clears
				// photoUri.
				builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						try {
							if (photoUri != null) {
								new File(photoUri.getPath()).delete();
								photoUri = null;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				AlertDialog alert = builder.create();
				alert.show();
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
					.getWindowToken(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ExifInterface ei = null;
		Log.e("request code match hereee////",resultCode+"");
		
		// Only a successful recording that carries a result Intent is handled; a cancelled
		// recording leaves any earlier media in place.
		if (requestCode == VIDEO_CAPTURE) {


			if (resultCode == RESULT_OK && (data != null)) {

				videoUri = data.getData();
				System.out.println("urivideo path is" + videoUri.getPath());

				Uri selectedImageUri = videoUri;
				// The "_data" column gives the file path that ThumbnailUtils needs for the preview
				// frame.
				Cursor cursor = getContentResolver().query(selectedImageUri, null, null, null, null);
				cursor.moveToFirst();
				String videoPath = cursor.getString(cursor.getColumnIndex("_data"));
				cursor.close();

				Log.e("videoPath", videoPath);
				Log.e("URICIDEO", "" + videoUri);
				Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath,
						MediaStore.Video.Thumbnails.MINI_KIND);
				Log.e("BMPSSSS", "" + bitmap);
				try {
					postUserImage.setImageBitmap(bitmap);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				// The play icon marks the preview as a video.
				playIcon.setVisibility(View.VISIBLE);

				FileInputStream inputStream = null;

				try {
					// The whole video is read into memory in 1024-byte chunks and then
					// Base64-encoded, which grows it by a third: a 3 MB clip gives about a 4 MB
					// string.
					inputStream = (FileInputStream) getContentResolver()
							.openInputStream(videoUri);
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

				int bufferSize = 1024;
				byte[] buffer = new byte[bufferSize];

				int len = 0;
				try {
					while ((len = inputStream.read(buffer)) != -1) {
						byteBuffer.write(buffer, 0, len);
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				} finally {
					try {
						inputStream.close();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}

				try {
					

					// Both videoBase64 and encodedMedia hold the video; once encodedMedia is set,
					// cancelling the popup no longer closes the screen.
					videoBase64 = Base64Encoder.encode(byteBuffer.toByteArray());
					encodedMedia=videoBase64;
						
					Log.e("video base 64", videoBase64);
					String[] proj = { MediaStore.Images.Media._ID,
							MediaStore.Images.Media.DATA };
					// The media row's _ID is looked up so MediaStore can supply a MICRO_KIND
					// thumbnail for the same video.
					Cursor idCursor = managedQuery(videoUri, proj, null, null, null);
					idCursor.moveToFirst();

					int ID = idCursor.getInt(idCursor
							.getColumnIndexOrThrow(MediaStore.Images.Media._ID));

					Log.i("path", videoUri.toString());

					Bitmap bmThumbnail;

					bmThumbnail = MediaStore.Video.Thumbnails.getThumbnail(
							getContentResolver(), ID, MediaStore.Video.Thumbnails.MICRO_KIND,
							new BitmapFactory.Options());
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bmThumbnail
							.compress(Bitmap.CompressFormat.JPEG, 95, baos);
					baos.toByteArray();

					ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
					// The thumbnail is sent as a JPEG at quality 40 in thumbnailBase64. If
					// anything in this block throws, thumbnailBase64 keeps its previous value,
					// even when encodedMedia was already set.
					bmThumbnail.compress(Bitmap.CompressFormat.JPEG, 40, baos1);
					thumbnailBase64=Base64Encoder.encode(baos1.toByteArray());

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}else 
			if (requestCode == GALLERY_PICKER_IMAGE && resultCode == RESULT_OK
					&& null != data) {
				// The gallery path is read from the DATA column of the picked row.
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				
				handleCursor:
				{
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					cursor.moveToFirst();

					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					mediaPath = cursor.getString(columnIndex);
					
					cursor.close();
				}
				Bitmap myBitmap = BitmapFactory.decodeFile(mediaPath);
				
				try {
					ei = new ExifInterface(mediaPath);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				// A missing or unreadable EXIF block is treated as normal orientation, which gives
				// no rotation.
				int orientation = ei == null ? ExifInterface.ORIENTATION_NORMAL
						: ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
		                ExifInterface.ORIENTATION_NORMAL);
				int rotate = exifToDegrees(orientation);
				
				Matrix matrix = new Matrix();
				// Any nonzero orientation adds a rotation, but tags other than the three rotate
				// values give 0 degrees, so the matrix stays unchanged. Example: ROTATE_90 gives
				// 90 degrees, so a 4000x3000 photo becomes 3000x4000.
				if (orientation!= 0.0f)
					matrix.preRotate(rotate);

				Bitmap adjustedBitmap = Bitmap.createBitmap(myBitmap, 0, 0,
						myBitmap.getWidth(), myBitmap.getHeight(), matrix, true);
				postUserImage.setImageBitmap(adjustedBitmap);
				ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
				// PNG is lossless, so the quality value 100 has no effect. The rotated bitmap, not
				// the file, is what gets encoded.
				adjustedBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteOut);
				encodedMedia = Base64Encoder.encode(byteOut.toByteArray());
				Log.e("Image", encodedMedia);
			} else if (requestCode == CAMERA_PIC_REQUEST) {
				if (resultCode == RESULT_OK) {
					try {
						launchCropApp();

					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} else

			if (requestCode == PIC_CROP) {
				Log.i("crop......", "1");
				Bitmap bitmap = BitmapFactory.decodeFile(cropPath);
				Log.i("crop......", "2");

				ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

				if (bitmap != null) {

					try {
						ei = new ExifInterface(cropPath);
					} catch (IOException e) {
						e.printStackTrace();
					}
					int orientation = ei == null ? ExifInterface.ORIENTATION_NORMAL
							: ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
					int rotate = exifToDegrees(orientation);
					Matrix matrix = new Matrix();
					if (orientation!= 0.0f) matrix.preRotate(rotate);
					 Bitmap myBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
					 postUserImage.setImageBitmap(myBitmap);

					myBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteOut);
					encodedMedia = Base64Encoder.encode(byteOut.toByteArray());
					postUserImage.setImageBitmap(myBitmap);

				}

				try {
					// The crop file is removed whether or not decoding worked, so the next crop
					// starts from an empty path.
					new File(cropPath).delete();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	}

	/**
	 * These three fields are filled by the video branch of onActivityResult.
	 */
	String mediaType = "";
	String videoBase64="";
	String thumbnailBase64="";
	
	@Override
	public void onBackPressed() {
		this.finish();
		

		try {
			if (popupDialog.isShowing()) {
				popupDialog.dismiss();
			} else {
				super.onBackPressed();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.post_user_img:
			try {
				// The popup is reopened only when it is not already showing.
				if (!popupDialog.isShowing())
					showMediaPopup();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
	
		case R.id.share_btn_lyt:
			Log.e("CL>OICKEDDD ", "cllkjakldjasdasd");
			String tagUsers = "";
			Log.i("Global FOLLOWERS", "" + global.getFollowers());
			// Tagging checks every follower. A follower is tagged when their user_name
			// appears anywhere in the comment. IDs are joined with commas and the leading comma is
			// stripped, so IDs 7 then 12 give "7,12".
			for (int i = 0; i < allFollowers.size(); i++) {

				String userName = (String) allFollowers.get(i).get("user_name");
				// The match is a plain substring test on the whole comment, so a name contained in
				// a longer name is tagged too: a follower "al" is tagged by "@alex".
				if (commentEdit.getText().toString().contains(userName)) {
					
					String tag_user_ids = (String) allFollowers.get(i)
							.get("follow_user_id");
					// Wrapping both sides in commas makes the duplicate check compare whole IDs,
					// so 1 is not found inside "12".
					if (!("," + tagUsers + ",").contains("," + tag_user_ids + ",")) {
						tagUsers = tagUsers + "," + tag_user_ids;
						if (tagUsers.startsWith(",", 0)) {
							tagUsers = tagUsers.substring(1);
						}
						taggedUserIds=tagUsers;
					}
				}
			}
			Log.e("String ", tagUsers);
			Log.e("TAGGED FINALE ", taggedUserIds);
		
		
			// The post is sent only when the stored login status equals "true", ignoring case;
			// otherwise share does nothing. Comment and caption both take the full text.
			if(LoginUtil.getLoginStatus(PostScreen.this).equalsIgnoreCase("true"))
			{
			postComment = commentEdit.getText().toString();
			postCaption = commentEdit.getText().toString();
			new AddPostTask(
					PostScreen.this).execute();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("photoUri", photoUri);
		outState.putString("cropPath", cropPath);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			photoUri = savedInstanceState.getParcelable("photoUri");
			cropPath = savedInstanceState.getString("cropPath");
		}

		setContentView(R.layout.postscreen);

		// Global is the application object; it holds the shared follower list and any image handed
		// over between screens.
		global = (Global) getApplicationContext();
		// A missing "userid" gives an empty string.
		prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);

		playIcon = (ImageView) findViewById(R.id.play);
		userId=prefs.getString("userid", "");
		headerText = (TextView) findViewById(R.id.header_txt);
		headerText.setText("Post");

		followersList = (ListView) findViewById(R.id.followers_list);
		progressBar = (ProgressBar) findViewById(R.id.post_progressbar);
		postUserImage = (ImageView) findViewById(R.id.post_user_img);
		postUserImage.setOnClickListener(PostScreen.this);
		// The image stays disabled until showMediaPopup runs and enables it.
		postUserImage.setEnabled(false);
		shareButtonLayout = (LinearLayout) findViewById(R.id.share_btn_lyt);
		shareButtonLayout.setOnClickListener(PostScreen.this);
		commentEdit = (EditText) findViewById(R.id.comment_txt);

		feedLayout = (LinearLayout) findViewById(R.id.feedlyt);
		databaseLayout = (LinearLayout) findViewById(R.id.databaselyt);
		postLayout = (LinearLayout) findViewById(R.id.postlyt);
		localShopLayout = (LinearLayout) findViewById(R.id.localshoplyt);
		menuLayout = (LinearLayout) findViewById(R.id.menulyt);

		feedText = (TextView) findViewById(R.id.feedtext);
		databaseText = (TextView) findViewById(R.id.databasetext);
		postText = (TextView) findViewById(R.id.posttext);
		localShopText = (TextView) findViewById(R.id.localshoptxt);
		menuText = (TextView) findViewById(R.id.menutxt);
		feedText.setTextColor(Color.parseColor("#007078"));
		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);
		postImage.setImageResource(R.drawable.posts_active);

		// Each tab in the bottom bar highlights itself, greys the other four and starts its
		// screen; the post tab starts a new PostScreen.
		feedLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				feedText.setTextColor(Color.parseColor("#007078"));
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_active);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent intent = new Intent(PostScreen.this, HomeScreen.class);
				startActivity(intent);
			}
		});

		databaseLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				databaseText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_active);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent intent = new Intent(PostScreen.this,
						BrandSelectionMenu.class);
				startActivity(intent);
			}
		});
		postLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				postText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_active);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent intent = new Intent(PostScreen.this,PostScreen.class );
				startActivity(intent);
			}
		});
		localShopLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				localShopText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_active);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent intent = new Intent(PostScreen.this,
						BookingAvailablity.class);
				startActivity(intent);
			}
		});
		menuLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				menuText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_active);
				Intent intent = new Intent(PostScreen.this, MenuOption.class);
				startActivity(intent);
			}
		});

		// global.getFollowers() is the adapter's data, so this watcher decides who is suggested.
		// An empty comment hides the list and refills it with every follower.
		commentEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// For each follower, the text is split on spaces and each word sets the list
				// visibility in turn. The break happens only on the last word, so the last word
				// decides visibility. Example: "hi @jo" shows "john", since "@john" contains "@jo"
				// ignoring case, and "@jo hi" hides the list.
				if (commentEdit.getText().toString().length() > 0) {
					commentEdit.setError(null);

					currentText = commentEdit.getText().toString();
					// The shared list is cleared before refilling so earlier matches do not
					// linger.
					global.getFollowers().clear();
					// Show the followers whose name matches the last "@" word typed
					for (int i = 0; i < allFollowers.size(); i++) {
						String fullName = "@"
								+ allFollowers.get(i).get("user_name");
						String[] arr = currentText.split(" ");
						for (int j = 0; j < arr.length; j++) {
							if (arr[j].startsWith("@")) {
								followersList.setVisibility(View.VISIBLE);
								if (j == arr.length - 1 && fullName.toLowerCase().contains(
										arr[j].toLowerCase())) {
									Log.e("split", arr[j]);
									global.getFollowers().add(allFollowers.get(i));
									break;
								}

							}else{
								followersList.setVisibility(View.GONE);
							}

						}
						// The adapter is rebuilt after every follower, so the list shows the
						// matches found so far.
						followersList.setAdapter(new FollowersAdapter(PostScreen.this,
								PostScreen.this, global.getFollowers()));
					}
				} else {
					followersList.setVisibility(View.GONE);
					global.getFollowers().addAll(allFollowers);
					followersList
							.setAdapter(new FollowersAdapter(PostScreen.this,
									PostScreen.this, global.getFollowers()));
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// nothing
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// The popup opens 100 ms after onCreate, posted to the main thread once the layout has
		// been set up.
		Handler handler1 = new Handler();

		handler1.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					showMediaPopup();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		},100);
		
		// Followers are loaded only when logged in; otherwise the user is prompted to log in, and
		// mention suggestions stay empty.
		if(LoginUtil.getLoginStatus(PostScreen.this).equalsIgnoreCase("true"))
		new FollowingLoader(PostScreen.this, followingRequest, userId, allFollowers, null).execute();
		else
			LoginUtil.promptLogin(PostScreen.this);
		followersList.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// Disallow the touch request for parent scroll on touch of
				// child view
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});

		// Replaces everything after the last "@" with the chosen name and moves the cursor to the
		// end: "nice @jo" plus "john" gives "nice @john". With no "@" the index is -1, so the
		// start is 0 and the whole text becomes the name.
		followersList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				global.getFollowers().addAll(allFollowers);
				currentText = commentEdit.getText().toString();
				mentionQuery = currentText;
				Log.e("tag ",
						""
								+ ((HashMap<String, String>) followersList
										.getItemAtPosition(index))
										.get("user_name"));

				String nickname = ((HashMap<String, String>) followersList
						.getItemAtPosition(index)).get("user_name");
				StringBuilder sb = new StringBuilder(currentText);

				// Replace the text after the last "@" with the chosen user name
				String newName = sb.replace(mentionQuery.lastIndexOf("@") + 1,
						currentText.length(), nickname).toString();
				commentEdit.setText(newName);
				commentEdit.setSelection(newName.length());
				Log.e("arr size Global Followers", "" + global.getFollowers().size());
				followersList
						.setAdapter(new FollowersAdapter(PostScreen.this,
								PostScreen.this, global.getFollowers()));
				followersList.setVisibility(View.GONE);
				Log.e("On item string", mentionQuery);
				Log.e("builder", sb.toString());
				global.getFollowers().addAll(allFollowers);

			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		postText.setTextColor(Color.parseColor("#007078"));
		menuText.setTextColor(Color.DKGRAY);
		feedText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);
		feedImage.setImageResource(R.drawable.feeds_inactive);
		databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		postImage.setImageResource(R.drawable.posts_active);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_inactive);
		
		if(global.imageAvailable){
			global.setImageAvailable(false);
			postUserImage.setImageBitmap(global.getImageBitmap());
			mediaPath=global.getImagePath();
			Log.e("camera path",""+ mediaPath);
			try {
				ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
				global.getImageBitmap().compress(Bitmap.CompressFormat.PNG, 100, byteOut);
				encodedMedia = Base64Encoder.encode(byteOut
						.toByteArray());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
		}
	}
}
