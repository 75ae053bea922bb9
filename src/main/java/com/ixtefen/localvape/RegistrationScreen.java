/*
 * Collects a registration form and an optional profile photo, checks the form when the
 * registration button is pressed, and then starts a RegisterTask with the trimmed values and a
 * push registration ID. The photo can come from Facebook data in the launching intent, from the
 * camera or from the gallery, and each of these ends as a Base64 JPEG in imageBase64. A bundled
 * logo is encoded as PNG if no photo was chosen. The push ID is read from stored preferences in
 * onCreate; if it is missing or was saved under another app version, a background thread fetches a
 * new one and saves it.
 */
package com.ixtefen.localvape;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings.Secure;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtefen.localvape.buildguide.WebviewVape;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.util1.NetworkUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegistrationScreen extends Activity implements OnClickListener
{
	Uri					pickedImageUri;
	ImageView			profileImage, uploadImage;
	int					defaultRequestCode	= 1;
	/**
	 * An empty string means no photo has been chosen yet; onClick replaces it with the default
	 * logo before registering.
	 */
	String				imageBase64			= "";
	SharedPreferences	prefs;
	RelativeLayout		mainLayout;
	/**
	 * Loaded in onCreate from the "width" and "height" keys that SplashScreenActivity writes.
	 */
	int					screenWidth, screenHeight;
	InputMethodManager	inputMethodManager;
	String				username, lastName, email, password;
	EditText			usernameEdit, lastNameEdit, emailEdit, confirmPasswordEdit;                 															// EditText fields of registration form
	CheckBox			termsCheckBox;
	Button				registerButton;
	TextView			termsText;
	RegisterTask		registerTask;
	String				buttonName;
	Bitmap				facebookPhoto;
	GoogleCloudMessaging	gcm;
	/**
	 * cameraImagePath is set when the camera is launched and read back in onActivityResult; regId
	 * may be overwritten later by regIdRunnable on its own thread.
	 */
	String				cameraImagePath		= "", regId = "";
	/**
	 * galleryRequestCode has the same value as defaultRequestCode (1); onActivityResult uses these
	 * codes to tell a camera result from a gallery result.
	 */
	int					cameraRequestCode	= 2, galleryRequestCode = 1;
	Uri					cameraImageUri;
	/**
	 * Kept as a field so that the nested button listeners can dismiss it.
	 */
	PopupWindow			popupWindow;																									// Popup window for showing options

	public final Pattern emailPattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[_A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

	String				androidId;
	ProgressDialog		progressDialog;

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// If the camera app causes this activity to be destroyed, this saved path is the only way
		// the recreated activity can find the captured file.
		outState.putString("cameraImagePath", cameraImagePath);
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null)
		{
			cameraImagePath = savedInstanceState.getString("cameraImagePath");
		}
		setContentView(R.layout.registrationscreen);
		usernameEdit = (EditText) findViewById(R.id.firstname_edit); 													// Id is firstname_edit but it is for user name.
		lastNameEdit = (EditText) findViewById(R.id.lastname_edit);
		emailEdit = (EditText) findViewById(R.id.email_edit);
		confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password);
		profileImage = (ImageView) findViewById(R.id.profileimg);
		uploadImage = (ImageView) findViewById(R.id.uploadimg);
		termsCheckBox = (CheckBox) findViewById(R.id.checkonoff);
		termsText = (TextView) findViewById(R.id.staticterms);
		try
		{
			// Keeps the keyboard hidden when the screen opens, until a field is tapped.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			mainLayout = (RelativeLayout) findViewById(R.id.main_register_lyt);
			prefs = getSharedPreferences("VapeBoss", Context.MODE_PRIVATE);
			screenWidth = prefs.getInt("width", 0);
			screenHeight = prefs.getInt("height", 0);
			gcm = GoogleCloudMessaging.getInstance(this);
			// This local prefs shadows the field: it reads the store named after HomeScreen, not
			// "VapeBoss".
			SharedPreferences prefs = getHomePrefs();
			/* Retrieve a pre-established push notification ID from shared preferences */
			String registration_id = prefs.getString("DEVICE_ID", "");
			/* If unavailable, return empty id */
			if (registration_id.isEmpty())
			{
				Log.i("", "Registration not found.");
				registration_id = "";
			}
			/* Check if the app has been updated since last retrieving ID */
			else if (prefs.getInt("APP_VERSION", Integer.MIN_VALUE) != getVersionCode(RegistrationScreen.this))
			{
				Log.i("", "App version changed.");
				registration_id = "";
			}
			regId = registration_id;
			// gcm.register is a blocking network call, so it runs on its own thread rather than
			// the UI thread.
			Thread regIdThread = new Thread(null, regIdRunnable, "");
			regIdThread.start();
			androidId = Secure.getString(getContentResolver(), Secure.ANDROID_ID);
			Log.d("Android", "Android ID : " + androidId);
			Intent intent = getIntent();
			buttonName = intent.getStringExtra("btnname");
			// On the Facebook path the intent carries the name, the email and JPEG bytes. The
			// Facebook user name is written into the last-name field, and the photo is shown and
			// encoded at once.
			if (buttonName.equals("facebook"))
			{
				username = intent.getStringExtra("fbusername");
				email = intent.getStringExtra("fbmail");
				lastName = intent.getStringExtra("fbname");
				byte[] bis = getIntent().getByteArrayExtra("image");
				facebookPhoto = BitmapFactory.decodeByteArray(bis, 0, bis.length);
				lastNameEdit.setText(username);
				emailEdit.setText(email);
				profileImage.setImageBitmap(facebookPhoto);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// Facebook photos are compressed at quality 40, while camera and gallery photos
				// use 100.
				facebookPhoto.compress(Bitmap.CompressFormat.JPEG, 40, baos);
				byte[] b = baos.toByteArray();
				imageBase64 = Base64Encoder.encode(b);
			}
			registerButton = (Button) findViewById(R.id.registration_btn);
			registerButton.setOnClickListener(RegistrationScreen.this);
			// Hides the keyboard, then shows a popup at the bottom of the screen offering camera,
			// gallery or cancel.
			uploadImage.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(uploadImage.getWindowToken(), 0);
					// Choose option 'take photo' or 'choose photo from gallery'
					View popupView = getLayoutInflater().inflate(R.layout.opencameragallerydialog, null);						// inflate
																																// view
					popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);			// create
																																// popup
																																// window
					popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
					popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
					Button btnCameraCapture = (Button) popupView.findViewById(R.id.btncamera);
					btnCameraCapture.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View vv)
						{
							// Open camera for capturing image
							popupWindow.dismiss();
							// The photo is saved to a "VapeBoss" folder under the public Pictures
							// directory. If that folder can't be created, a toast is shown but the
							// camera is still launched.
							File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "VapeBoss");
							if (!mediaStorageDir.exists())
							{
								if (!mediaStorageDir.mkdirs())
								{
									Toast.makeText(RegistrationScreen.this, "Failed to create directory VapeBoss.", Toast.LENGTH_LONG).show();
									Log.d("MyCameraVideo", "Failed to create directory VapeBoss.");
								}
							}
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							// The fixed name means each capture overwrites the last one;
							// onActivityResult deletes the file after encoding it.
							final File file = new File(mediaStorageDir.getAbsolutePath(), "imagetemp.jpg");
							cameraImagePath = file.getAbsolutePath();
							cameraImageUri = Uri.fromFile(file);
							// With EXTRA_OUTPUT the camera writes the full-size image to this
							// file, so the camera branch of onActivityResult decodes the file
							// rather than reading the result intent.
							intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
							startActivityForResult(intent, cameraRequestCode);
						}
					});
					Button btnSelectPhoto = (Button) popupView.findViewById(R.id.btngallery);
					btnSelectPhoto.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View vv)
						{
							// Select image from gallery
							popupWindow.dismiss();
							// Picking from external image media returns a content URI, which
							// onActivityResult turns into a file path through getRealPathFromUri.
							Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							startActivityForResult(intent, galleryRequestCode);
						}
					});
					Button btnCancel = (Button) popupView.findViewById(R.id.btnCancel);
					btnCancel.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View vv)
						{
							popupWindow.dismiss();
						}
					});
				}
			});
			termsText.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The terms page opens in WebviewVape, with the URL from the string resources
					// passed as "linkurls".
					String termsAndConditionsURL = getResources().getString(R.string.termsandconditionslink);
					Intent intent = new Intent(RegistrationScreen.this, WebviewVape.class);
					intent.putExtra("linkurls", termsAndConditionsURL);
					intent.putExtra("source", "");
					startActivity(intent);
				}
			});
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Only the three pure rotations are mapped; any other EXIF orientation, including mirrored
	 * ones, gives 0 degrees.
	 */
	private static int orientationToDegrees(int orientation)
	{
		if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
			return 90;
		if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
			return 180;
		if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
			return 270;
		return 0;
	}

	/* Return app version */
	private static int getVersionCode(Context context)
	{
		try
		{
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return pi.versionCode;
		} catch (PackageManager.NameNotFoundException e)
		{
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * Shared preferences holding the Google Cloud Messaging Id of this device.
	 */
	final SharedPreferences getHomePrefs()
	{
		// The store is named after HomeScreen's simple class name, so any code that opens the same
		// name reads and writes the same DEVICE_ID and APP_VERSION keys.
		return getSharedPreferences(HomeScreen.class.getSimpleName(), Context.MODE_PRIVATE);
	}

	/**
	 * Built during construction on the main thread, so handleMessage runs there. It gets one empty
	 * message after each run of regIdRunnable, whether or not registration succeeded, and it only
	 * logs.
	 */
	Handler		serverHandler	= new Handler()
								{
									@Override
									public void handleMessage(Message msg)
									{
										Log.i("registered on server", "true");
									}
								};

	/**
	 * Registers only when regId is empty, then saves the ID with the current version code so the
	 * next onCreate can reuse it. On failure the exception is printed and regId stays empty.
	 */
	public Runnable	regIdRunnable	= new Runnable()
									{
										@Override
										@SuppressLint("NewApi")
										public void run()
										{
											try
											{
												try
												{
													/* check if Google Cloud Messaging Id exists or not */
													if (regId.isEmpty())
													{
														try
														{
															if (gcm == null)
															{
																/* initialize GCM instance */
																gcm = GoogleCloudMessaging.getInstance(RegistrationScreen.this);
															}
															/* retrieve unique registered ID for your device */
															regId = gcm.register(getString(R.string.gcm_sender_id));
															String registration_id = regId;
															/* Save GCM ID */
															SharedPreferences prefs = getHomePrefs();
															int appVersion = getVersionCode(RegistrationScreen.this);
															Log.i("", "Saving regId on app version " + appVersion);
															SharedPreferences.Editor editor = prefs.edit();
															editor.putString("DEVICE_ID", registration_id);
															editor.putInt("APP_VERSION", appVersion);
															Log.e("redId", "registration id saved");
															editor.commit();
														} catch (Exception e)
														{
															e.printStackTrace();
															/* If failed to retrieve GCM Id */
														}
													}
												} catch (Exception ex)
												{
													ex.printStackTrace();
												}
											} catch (Exception e)
											{
												e.printStackTrace();
											}
											// Reached on every path, including failures, so
											// serverHandler always gets a message.
											Message msg = new Message();
											serverHandler.sendMessage(msg);
										}
									};

	/**
	 * get realpath from file uri
	 */
	@SuppressWarnings("deprecation")
	private String getRealPathFromUri(Uri contentUri)
	{
		// Asks for the DATA column and returns the first row's file path; the caller returns early
		// if the path is null.
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/* Show any type of message in pop-up window */
	private void showMessageDialog(String msg)
	{
		// A translucent, untitled dialog that shows msg, with an OK text that closes it.
		final Dialog dialog = new Dialog(RegistrationScreen.this, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.add_detail_dialog);
		TextView ok = (TextView) dialog.findViewById(R.id.ok);
		TextView text = (TextView) dialog.findViewById(R.id.detailtext);
		text.setText(msg);
		ok.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	// Decoding bitmap
	public static Bitmap decodeScaledBitmap(String imagePath)
	{
		// Decode dimensions
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only reads the image size, with no pixel memory allocated, so the sample
		// size can be chosen before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		int srcHeight = options.outHeight;
		int srcWidth = options.outWidth;
		// Decode with inSampleSize
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// Example: for 3000 wide by 4000 high, 4000/700 rounds to 6 and 3000/6 = 500 stays under
		// 1000, so 6 is used. For 2000 by 600, the height keeps 1 and 2000/1000 gives 2.
		int inSampleSize = 1;
		if (srcHeight > 700)
		{
			inSampleSize = Math.round((float) srcHeight / 700.0f);
		}
		if (srcWidth / inSampleSize > 1000)
		{
			inSampleSize = Math.round((float) srcWidth / 1000.0f);
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(imagePath, options);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		String imgDecodableString;
		// Check for resultCode OK
		if (resultCode == RESULT_OK)
		{
			// Any result other than RESULT_OK, such as a cancelled camera or picker, is ignored
			// and leaves the current photo as it is.
			if (requestCode == galleryRequestCode)
			{
				// Taken from gallery
				pickedImageUri = data.getData();
				Log.i("current imgareurj/../..///  ", String.valueOf(getRealPathFromUri(pickedImageUri)));
				imgDecodableString = getRealPathFromUri(pickedImageUri);
				// If the URI has no file path, nothing changes.
				if (imgDecodableString == null) return;
				Bitmap bitmap = decodeScaledBitmap(imgDecodableString);
				ExifInterface exif = null;
				try
				{
					exif = new ExifInterface(imgDecodableString);
				} catch (IOException e1)
				{
					e1.printStackTrace();
				}
				// If the EXIF data can't be read, the image is treated as normal orientation and
				// is not rotated.
				int orientation = exif == null ? ExifInterface.ORIENTATION_NORMAL : exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				int rotate = orientationToDegrees(orientation);
				// Setting pre rotate
				Matrix mat = new Matrix();
				if (orientation != 0)
				{
					mat.preRotate(rotate);
				}
				// Rotating Bitmap
				Bitmap bmiap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bmiap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				byte[] b = baos.toByteArray();
				// Replaces any earlier photo, including one from Facebook.
				imageBase64 = Base64Encoder.encode(b);
				profileImage.setVisibility(RelativeLayout.VISIBLE);
				profileImage.setImageBitmap(bmiap);
			} else if (requestCode == cameraRequestCode)
			{
				// The image is read from the path saved at launch, which onSaveInstanceState keeps
				// across recreation.
				Bitmap bitmap = decodeScaledBitmap(cameraImagePath);
				ExifInterface exif = null;
				try
				{
					exif = new ExifInterface(cameraImagePath);
				} catch (IOException e1)
				{
					e1.printStackTrace();
				}
				int orientation = exif == null ? ExifInterface.ORIENTATION_NORMAL : exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				int rotate = orientationToDegrees(orientation); // setting
																// pre rotate
				Matrix mat = new Matrix();
				if (orientation != 0)
				{
					mat.preRotate(rotate);
				}
				// Rotating Bitmap
				Bitmap bmiap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bmiap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				byte[] b = baos.toByteArray();
				imageBase64 = Base64Encoder.encode(b);
				profileImage.setVisibility(RelativeLayout.VISIBLE);
				profileImage.setImageBitmap(bmiap);
				// Delete image from sd card
				try
				{
					// The temporary capture is removed once it has been encoded. Any failure is
					// ignored because the image is already in memory.
					File fdelete = new File(cameraImagePath);
					fdelete.delete();
				} catch (Exception e)
				{
					// Do nothing
				}
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		try
		{
			// Cancels a registration still in progress before the screen closes.
			if (registerTask != null)
			{
				registerTask.cancel(true);
			}
		} catch (Exception e)
		{
		}
		finish();
		super.onBackPressed();
	}

	// Click listeners
	@Override
	public void onClick(View v)
	{
		// Only the registration button is routed here; the other listeners are set up inline in
		// onCreate.
		switch (v.getId())
		{
			case R.id.registration_btn :
				new AlertDialog.Builder(RegistrationScreen.this).setNeutralButton("Ok", null);
				// Check Terms & Conditions checkbox
				if (termsCheckBox.isChecked())
				{
					// Check user name
					if (usernameEdit.getText().toString().trim().length() == 0)
					{
						showMessageDialog("please enter all fields");
					} else
					{
						// Check any white space
						String EOLS = usernameEdit.getText().toString();
						// The untrimmed text is searched, so "bob " passes the blank check above
						// but is rejected here.
						Pattern EOLPattern = Pattern.compile("\\s");
						Matcher EOLMatcher = EOLPattern.matcher(EOLS);
						boolean matchFound = EOLMatcher.find();
						if (matchFound)
						{
							showMessageDialog("Username must not contain whitespace.");
						} else
						{
							// Check Last name
							if (lastNameEdit.getText().toString().trim().length() == 0)
							{
								showMessageDialog("please enter all fields");
							} else
							{
								// Check email
								if (emailEdit.getText().toString().trim().length() == 0)
								{
									showMessageDialog("please enter all fields");
								} else
								{
									// Match to regular expression
									Matcher emailPatterns = emailPattern.matcher(emailEdit.getText().toString().trim());
									if (emailPatterns.matches())
									{
										// Check password
										if (confirmPasswordEdit.getText().toString().trim().length() == 0)
										{
											showMessageDialog("please enter all fields");
										} else
										{
											// Check min. length
											if (confirmPasswordEdit.getText().toString().trim().length() < 5)
											{
												showMessageDialog("Password must contain minimum 5 characters");
											} else
											{
												// Check internet connection
												if (NetworkUtil.isNetworkAvailable(RegistrationScreen.this))
												{
													// If passed all the validations send the post request
													username = usernameEdit.getText().toString().trim();
													lastName = lastNameEdit.getText().toString().trim();
													email = emailEdit.getText().toString().trim();
													password = confirmPasswordEdit.getText().toString().trim();
													// With no photo chosen, the bundled logo is encoded
													// instead, as PNG.
													if (imageBase64.equals(""))
													{
														Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logouser);
														ByteArrayOutputStream baos = new ByteArrayOutputStream();
														bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
														byte[] b = baos.toByteArray();
														imageBase64 = Base64Encoder.encode(b);
													}
													// regId is passed as it stands at the moment of the
													// click, so it is empty if the background
													// registration hasn't finished or has failed.
													registerTask = new RegisterTask(RegistrationScreen.this, username, lastName, email, password, regId);
													registerTask.execute();
												} else
												{
													NetworkUtil.showNetworkError(RegistrationScreen.this);
												}
											}
										}
									} else
									{
										showMessageDialog("invalid email-id");
									}
								}
							}
						}
					}
				} else
				{
					showMessageDialog("Please accept Terms & Conditions.");
				}
				break;
		}
	}
}
