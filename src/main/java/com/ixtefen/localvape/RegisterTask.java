/*
 * Runs one registration POST in three steps. onPreExecute puts up a non-cancelable progress dialog
 * on RegistrationScreen. doInBackground sends the constructor's form values plus the screen's
 * imageBase64. onPostExecute dismisses the dialog and reads the JSON reply. The task and the
 * screen share progressDialog, prefs, imageBase64 and buttonName, so prefs and imageBase64 must be
 * ready before execute is called.
 */
package com.ixtefen.localvape;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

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
 * Sends the sign-up form of RegistrationScreen with its Base64 photo. On success the new user id is
 * stored in the "VapeBoss" preferences and brand selection opens; a taken email is refused with the
 * server's message.
 */
final class RegisterTask extends AsyncTask<Void, Void, Void>
{
	final RegistrationScreen screen;
	/**
	 * Form values copied at construction, so later edits on the screen do not change what is sent.
	 * regId is sent as device_id and stored as deviceid on success.
	 */
	String username, lastName, email, password, regId;
	String response = "";

	RegisterTask(RegistrationScreen screen, String username, String lastName, String email,
			String password, String regId)
	{
		this.screen = screen;
		this.username = username;
		this.lastName = lastName;
		this.email = email;
		this.password = password;
		this.regId = regId;
	}

	@Override
	protected void onPreExecute()
	{
		// With setCancelable(false), Back cannot dismiss the dialog, so the user waits until
		// onPostExecute closes it.
		screen.progressDialog = new ProgressDialog(screen);
		screen.progressDialog.setMessage("Loading...");
		screen.progressDialog.setCancelable(false);
		screen.progressDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		try
		{
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(ApiConfig.baseUrl + "task=register");
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("first_name", username));
			list.add(new BasicNameValuePair("last_name", lastName));
			list.add(new BasicNameValuePair("email", email));
			list.add(new BasicNameValuePair("password", password));
			// imageBase64 is read here on the worker thread, not at construction. It holds
			// whatever the screen has when the request is built.
			list.add(new BasicNameValuePair("image", screen.imageBase64));
			list.add(new BasicNameValuePair("device_id", regId));
			httppost.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
			// If execute throws, response keeps its initial value and the parse in onPostExecute
			// fails into its catch.
			response = httpclient.execute(httppost, new BasicResponseHandler());
			Log.i("response registration", response);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		try
		{
			// The dialog is dismissed before parsing, so an unreadable reply that throws below
			// still clears it.
			screen.progressDialog.dismiss();
			JSONObject json = new JSONObject(response);
			if (json.getString("status").equalsIgnoreCase("true"))
			{
				SharedPreferences.Editor editor = screen.prefs.edit();
				editor.putString("userid", json.getString("user_id"));
				editor.putString("deviceid", regId);
				// The kind of sign-up, "mobile" or "facebook", that LoginScreen reads back.
				editor.putString("logintype", screen.buttonName);
				editor.commit();
				Intent intent = new Intent(screen, BrandSelectionMenu.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				screen.startActivity(intent);
				screen.finish();
			} else
			{
				// A null listener means Ok only closes the alert. RegistrationScreen stays open
				// for another try.
				new AlertDialog.Builder(screen).setMessage(json.getString("message"))
						.setNeutralButton("Ok", null).show();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
