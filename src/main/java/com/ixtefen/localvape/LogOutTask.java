/*
 * Logs the user out through an AsyncTask bound to MenuOption. A dialog that cannot be cancelled is
 * shown on the UI thread, and the logout request is posted off that thread. Afterwards the stored
 * user id is removed and the login screen replaces the whole task.
 */
package com.ixtefen.localvape;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.ixtefen.localvape.util1.ApiConfig;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Logs the user out: tells the server, which stops pushes to this device, clears the stored user
 * id and returns to the login options.
 */
final class LogOutTask extends AsyncTask<String, Void, Void>
{
	final MenuOption menuOption;

	LogOutTask(MenuOption menuOption)
	{
		this.menuOption = menuOption;
	}

	@Override
	protected void onPreExecute()
	{
		menuOption.progressDialog = new ProgressDialog(menuOption);
		menuOption.progressDialog.setMessage("Loading...");
		menuOption.progressDialog.setCancelable(false);
		menuOption.progressDialog.show();
	}

	@Override
	protected Void doInBackground(String... params)
	{
		try
		{
			// All parameters travel in the URL query and the POST has no body; userId is read from
			// menuOption on the background thread.
			HttpPost httppost = new HttpPost(ApiConfig.baseUrl + "task=logout&user_id=" + menuOption.userId);
			Log.i("response logout", new DefaultHttpClient().execute(httppost, new BasicResponseHandler()));
		} catch (Exception e)
		{
			// Any failure, including a status of 300 or more thrown by BasicResponseHandler, is
			// only printed, so onPostExecute still logs out locally.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		menuOption.progressDialog.dismiss();
		menuOption.prefs.edit().remove("userid").commit();
		Intent intent = new Intent(menuOption, LoginOptionsAndRegistration.class);
		// NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
		// return to the menu after logout.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		menuOption.startActivity(intent);
		menuOption.finish();
	}
}
