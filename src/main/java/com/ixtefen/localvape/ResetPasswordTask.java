/*
 * Sends a forgot-password request for LoginScreen's resetEmail off the UI thread and shows the
 * server's message in an alert. onPreExecute shows a non-cancelable progress dialog,
 * doInBackground stores the raw reply body in response, and onPostExecute dismisses the dialog and
 * reads that body's "message" key.
 */
package com.ixtefen.localvape;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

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
 * Asks the server to reset the password of LoginScreen's resetEmail and shows its answer.
 */
final class ResetPasswordTask extends AsyncTask<Void, Void, Void>
{
	final LoginScreen loginScreen;
	ProgressDialog progressDialog;
	/**
	 * Starts empty so onPostExecute always has a string. It stays empty when the request throws.
	 */
	String response = "";

	ResetPasswordTask(LoginScreen loginScreen)
	{
		this.loginScreen = loginScreen;
	}

	@Override
	protected void onPreExecute()
	{
		progressDialog = new ProgressDialog(loginScreen);
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		try
		{
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(ApiConfig.baseUrl + "task=forgotpassword");
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("email", loginScreen.resetEmail));
			// The email goes as a UTF-8 form body. BasicResponseHandler returns the body as a
			// string and throws for status codes of 300 and above.
			httppost.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
			response = httpclient.execute(httppost, new BasicResponseHandler());
			Log.i("response forgot password", response);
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
			// The dialog is dismissed before parsing, so it closes even when the body is empty or
			// not JSON and no alert follows.
			progressDialog.dismiss();
			JSONObject json = new JSONObject(response);
			new AlertDialog.Builder(loginScreen).setMessage(json.getString("message"))
					.setNeutralButton("Ok", null).show();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
