/*
 * Drives a login screen: it checks the typed email and password, then starts a LoginTask that
 * carries the push registration id. It also offers a forgot-password popup that starts a
 * ResetPasswordTask. onCreate wires the views, reads saved settings from the "VapeBoss"
 * preferences and calls checkRegistration. That loads a cached registration id and starts
 * registrationRunnable on a background thread, which registers with Google Cloud Messaging when no
 * valid id is cached, stores the result and then posts to resultHandler. The registrationId field
 * is shared between that thread and the click handlers, which read it when they build the login
 * task.
 */
package com.ixtefen.localvape;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtefen.localvape.task.LoginTask;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.regex.Pattern;

public class LoginScreen extends Activity implements OnClickListener {
	EditText emailField;
	EditText passwordField;
	InputMethodManager inputMethodManager;
	ImageView loginButton;
	SharedPreferences prefs;
	Context context;
	int screenWidth;
	int screenHeight;
	String deviceId;
	String loginType;
	int mode = 1;
	String registrationId = "";
	String resetEmail;
	com.google.android.gms.gcm.GoogleCloudMessaging gcm;
	TextView forgotPasswordText;
	Dialog forgotPasswordDialog;
	LoginTask loginTask;
	ProgressBar progressBar;

	public final Pattern emailPattern = Pattern
			.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[_A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

	/**
	 * Runs off the main thread because the register call blocks on the network. It registers only
	 * when registrationId is empty, which checkRegistration sets when nothing is cached or the app
	 * version changed. The message to resultHandler is sent after both try blocks, so it is posted
	 * even when registration or checkSession throws.
	 */
	public Runnable registrationRunnable = new Runnable() {
		@SuppressLint("NewApi")
		public final void run() {
			try {
				if (registrationId.isEmpty()) {
					// A failed registration must not keep the session check from running
					try {
						if (gcm == null) {
							gcm = com.google.android.gms.gcm.GoogleCloudMessaging
									.getInstance(context);
						}
						registrationId = gcm
								.register(getString(R.string.gcm_sender_id));

						// Saves the new id with the current version code, so a later
						// checkRegistration can tell whether the id still belongs to this build.
						Context context = LoginScreen.this.context;
						String regId = registrationId;
						SharedPreferences prefs = getHomePreferences();
						int appVersion = getAppVersion(context);
						Log.i("",
								"Saving regId on app version " + appVersion);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("DEVICE_ID", regId);
						editor.putInt("APP_VERSION", appVersion);

						Log.e("redId", regId);

						editor.commit();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				checkSession();
			} catch (Exception e) {
				e.printStackTrace();
			}
			resultHandler.sendMessage(new Message());
		}
	};;
	/**
	 * Created as a field on the main thread, so messages sent from the registration thread are
	 * handled there; it only logs.
	 */
	Handler resultHandler = new Handler() {
		public void handleMessage(Message msg) {
			Log.i("registered on server", "true");
		}
	};

	/**
	 * Returns the installed package's version code. Looking up its own package name is not
	 * expected to fail, and if it does the error is rethrown unchecked.
	 */
	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	private boolean isValidEmail(String mail) {
		return emailPattern.matcher(mail).matches();
	}

	/**
	 * Reuses the cached id only when the stored version equals the current one. The
	 * Integer.MIN_VALUE default makes a missing version count as changed. Each call starts a new
	 * background thread whatever the outcome, because that thread also runs checkSession.
	 */
	private void checkRegistration() {
		gcm = com.google.android.gms.gcm.GoogleCloudMessaging.getInstance(this);
		SharedPreferences prefs = getHomePreferences();
		String registeredId = prefs.getString("DEVICE_ID", "");

		if (registeredId.isEmpty()) {
			Log.i("", "Registration not found.");
			registrationId = "";
		} else {

			int registeredVersion = prefs.getInt("APP_VERSION", Integer.MIN_VALUE);
			int currentVersion = getAppVersion(this);

			if (registeredVersion != currentVersion) {
				Log.i("", "App version changed.");
				registrationId = "";
			} else {
				registrationId = registeredId;
			}
		}

		new Thread(null, registrationRunnable, "").start();
	}

	private void showMessageDialog(String message) {
		final Dialog dialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.add_detail_dialog);
		TextView ok = (TextView) dialog.findViewById(R.id.ok);
		TextView textMessage = (TextView) dialog.findViewById(R.id.detailtext);
		textMessage.setText(message);
		ok.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Registration data lives in a preferences file named after HomeScreen's simple name, apart
	 * from the "VapeBoss" file used for login settings.
	 */
	final SharedPreferences getHomePreferences() {
		return getSharedPreferences(HomeScreen.class.getSimpleName(),
				Context.MODE_PRIVATE);
	}

	protected final boolean checkSession() {
		getSharedPreferences("VapeBoss", Context.MODE_PRIVATE);

		Log.e("redId", registrationId);

		return true;
	}

	/**
	 * Cancels a running login task when leaving the screen; any exception from cancelling is
	 * ignored.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		try {
			if (loginTask != null)
				loginTask.cancel(true);
		} catch (Exception e) {

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_email_btn:
			// Checks run in order and stop at the first failure, so only one message is shown. The
			// password is trimmed before its length is measured, so "  abcd  " counts as 4
			// characters and is rejected.
			if (emailField.getText().toString().trim().length() == 0) {
				showMessageDialog("Please enter email.");
			} else if (!isValidEmail(emailField.getText().toString().trim())) {
				showMessageDialog("invalid email id.");
			} else if (passwordField.getText().toString().trim().length() == 0) {
				showMessageDialog("Please enter password.");
			} else if (passwordField.getText().toString().trim().length() < 5) {
				showMessageDialog("Please enter atleast 5 char in password.");
			} else {

				if (NetworkUtil.isNetworkAvailable(this)) {
					inputMethodManager.hideSoftInputFromWindow(
							loginButton.getWindowToken(), 0);
					progressBar.setVisibility(View.VISIBLE);

					// An empty id means registration has not finished, so it is requested again
					// before the task is built. The task receives whatever registrationId holds
					// when the delayed runnable runs.
					if (registrationId.length() == 0) {
						checkRegistration();

						// Give the background registration time to finish before logging in
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
									loginTask = new LoginTask(progressBar, LoginScreen.this,
											emailField, passwordField, loginType,
											registrationId, prefs);
									loginTask.execute();
							}
						}, 3000);

					} else {
							// A cached id is already available, so the task starts at once.
							loginTask = new LoginTask(progressBar, LoginScreen.this,
									emailField, passwordField, loginType,
									registrationId, prefs);
							loginTask.execute();
					}
				} else {
					NetworkUtil.showNetworkError(this);
				}

			}
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.loginscreen);
		context = this;
		emailField = (EditText) findViewById(R.id.login_email);

		passwordField = (EditText) findViewById(R.id.login_password);
		loginButton = (ImageView) findViewById(R.id.login_email_btn);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		forgotPasswordText = (TextView) findViewById(R.id.staticforgotpass);

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// Width, height, login type and device id default to 0 or empty when they were never
		// saved.
		prefs = this.getSharedPreferences("VapeBoss", Context.MODE_PRIVATE);
		screenWidth = prefs.getInt("width", 0);
		screenHeight = prefs.getInt("height", 0);
		loginType = prefs.getString("logintype", "");
		deviceId = prefs.getString("deviceid", "");

		 forgotPasswordText.setOnClickListener(new OnClickListener() {

		 @Override
		 public void onClick(View v) {
		 forgotPasswordDialog = new Dialog(LoginScreen.this,
		 android.R.style.Theme_Translucent_NoTitleBar);
		 forgotPasswordDialog.setContentView(R.layout.forgot_password_popup);
		 TextView no = (TextView) forgotPasswordDialog
		 .findViewById(R.id.cancel_text);
		 TextView yes = (TextView) forgotPasswordDialog
		 .findViewById(R.id.reset_password_text);
		 final EditText text = (EditText) forgotPasswordDialog
		 .findViewById(R.id.email_box);
		 yes.setOnClickListener(new OnClickListener() {

		 @Override
		 public void onClick(View arg0) {
		 AlertDialog.Builder dialog = new AlertDialog.Builder(
		 LoginScreen.this);

		 dialog.setNeutralButton("Ok", null);

		 // The reset flow checks with the same pattern as login, but shows its messages in an
		 // AlertDialog instead of the custom message dialog.
		 if (text.getText().toString().trim().length() == 0) {
		 dialog.setMessage("Please enter email.");
		 dialog.show();
		 } else if (!isValidEmail(text.getText().toString()
		 .trim())) {
		 dialog.setMessage("Please enter a valid email.");
		 dialog.show();
		 } else {

		 // The trimmed address is kept in resetEmail before the task starts. The popup closes only
		 // when a network is available, so without one the user stays in it and can retry.
		 resetEmail = text.getText().toString().trim();

		 if (NetworkUtil.isNetworkAvailable(LoginScreen.this)) {
 
		 new ResetPasswordTask(LoginScreen.this)
		 .execute();
 
		 forgotPasswordDialog.dismiss();
		 } else {
		 NetworkUtil.showNetworkError(LoginScreen.this);
		 }

		 }
		 }

		 });
		 no.setOnClickListener(new OnClickListener() {

		 @Override
		 public void onClick(View v) {
		 forgotPasswordDialog.dismiss();
		 }
		 });
		 forgotPasswordDialog.show();
		 }
		 });

		// Runs on every creation, so a registration id is loaded or requested before the user taps
		// login.
		checkRegistration();

		loginButton.setOnClickListener(this);
	}
}
