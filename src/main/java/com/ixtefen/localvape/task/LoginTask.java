/*
 * Sends the login form with the email and password typed in LoginScreen, the login type and the
 * device registration id. Fields are read on the main thread, the form is posted in
 * doInBackground, and onPostExecute parses the JSON answer. A "true" status stores the returned
 * user id and the device id in the given preferences and replaces the task stack with brand
 * selection; any other status shows the server's message.
 */
package com.ixtefen.localvape.task;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.ixtefen.localvape.LoginScreen;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.util1.ApiConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Logs in with the email and password of LoginScreen. On success the user id is stored in the
 * "VapeBoss" preferences and brand selection opens; a refusal shows the server's message.
 */
public class LoginTask extends AsyncTask<Void, Void, Void>
{
	ProgressBar progressBar;
	LoginScreen loginScreen;
	EditText emailField, passwordField;
	String loginType, regId, email, password;
	SharedPreferences prefs;
	String response = "";

	public LoginTask(ProgressBar progressBar, LoginScreen loginScreen, EditText emailField,
			EditText passwordField, String loginType, String regId, SharedPreferences prefs)
	{
		this.progressBar = progressBar;
		this.loginScreen = loginScreen;
		this.emailField = emailField;
		this.passwordField = passwordField;
		this.loginType = loginType;
		this.regId = regId;
		this.prefs = prefs;
	}

	@Override
	protected void onPreExecute()
	{
		// Read here on the main thread, because doInBackground must not touch views.
		email = emailField.getText().toString().trim();
		password = passwordField.getText().toString().trim();
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		try
		{
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(ApiConfig.baseUrl + "task=login");
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("email", email));
			list.add(new BasicNameValuePair("password", password));
			list.add(new BasicNameValuePair("login_type", loginType));
			list.add(new BasicNameValuePair("device_id", regId));
			httppost.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
			// BasicResponseHandler throws for an HTTP status of 300 or more, so a failed request
			// leaves response as "".
			response = httpclient.execute(httppost, new BasicResponseHandler());
			Log.i("response login", response);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		// Hidden before parsing, so the bar goes away even when the answer cannot be parsed.
		progressBar.setVisibility(View.GONE);
		try
		{
			// An empty or non-JSON response throws here; the catch only logs it, so no message
			// appears.
			JSONObject json = new JSONObject(response);
			if (json.getString("status").equalsIgnoreCase("true"))
			{
				SharedPreferences.Editor editor = prefs.edit();
				// Stored under "userid", the key LoginUtil.getLoginStatus reads to decide the
				// login state.
				editor.putString("userid", json.getString("user_id"));
				editor.putString("deviceid", regId);
				editor.commit();
				Intent intent = new Intent(loginScreen, BrandSelectionMenu.class);
				// CLEAR_TASK with NEW_TASK drops the task's activities, so Back from brand
				// selection does not return to the login screen.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				loginScreen.startActivity(intent);
				loginScreen.finish();
			} else
			{
				new AlertDialog.Builder(loginScreen).setMessage(json.getString("message"))
						.setNeutralButton("Ok", null).show();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
