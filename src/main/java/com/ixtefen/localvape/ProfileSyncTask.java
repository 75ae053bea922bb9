/*
 * Turns the profile that LoginOptionsAndRegistration has already read into one form POST, then
 * branches on the JSON reply. doInBackground only reads the activity's profilePicture, userId,
 * name, firstName and email, and writes the response field. onPostExecute reads that field back on
 * the UI thread, so those activity fields must be set before execute is called.
 */
package com.ixtefen.localvape;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.util1.ApiConfig;

import java.io.ByteArrayOutputStream;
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
 * Sends the Facebook profile read by LoginOptionsAndRegistration to the server. A known user is
 * logged in; anyone else goes on to RegistrationScreen with the profile filled in. It is started
 * from the Facebook request's thread, so nothing here touches views before onPostExecute.
 */
final class ProfileSyncTask extends AsyncTask<Void, Void, Void>
{
	/**
	 * Source of the profile fields and the Context for the preferences and for both activity
	 * launches.
	 */
	final LoginOptionsAndRegistration activity;
	/**
	 * Keeps its initial value when the request throws. JSONObject cannot parse that value, so
	 * onPostExecute drops into its catch and opens no screen.
	 */
	String response = "";

	ProfileSyncTask(LoginOptionsAndRegistration activity)
	{
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		try
		{
			String image = "";
			if (activity.profilePicture != null)
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// JPEG at quality 40 of 100 makes the Base64 image field smaller than a
				// full-quality encode would.
				activity.profilePicture.compress(Bitmap.CompressFormat.JPEG, 40, baos);
				image = Base64Encoder.encode(baos.toByteArray());
			}
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(ApiConfig.baseUrl + "task=facebooklogin");
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("fb_id", activity.userId));
			list.add(new BasicNameValuePair("name", activity.name));
			list.add(new BasicNameValuePair("first_name", activity.firstName));
			list.add(new BasicNameValuePair("email", activity.email));
			list.add(new BasicNameValuePair("image", image));
			// UTF-8 form encoding keeps non-ASCII names intact and percent-escapes the '+' and '/'
			// characters of the Base64 image.
			httppost.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
			// BasicResponseHandler throws for an HTTP status of 300 or above, so an error reply
			// never reaches response.
			response = httpclient.execute(httppost, new BasicResponseHandler());
			Log.i("response facebook login", response);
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
			JSONObject json = new JSONObject(response);
			// A missing status or user_id key makes getString throw, and the catch then skips both
			// branches. The status match ignores case, so "TRUE" also counts.
			if (json.getString("status").equalsIgnoreCase("true"))
			{
				SharedPreferences.Editor editor = activity.getSharedPreferences("VapeBoss", Context.MODE_PRIVATE).edit();
				editor.putString("userid", json.getString("user_id"));
				editor.putString("logintype", "facebook");
				editor.commit();
				Intent intent = new Intent(activity, BrandSelectionMenu.class);
				// NEW_TASK together with CLEAR_TASK empties the back stack, so Back from brand
				// selection does not return to the login screens.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				activity.startActivity(intent);
				activity.finish();
			} else
			{
				// RegistrationScreen decodes "image" unconditionally: without a Facebook picture it
				// gets the default user image that it sends itself when no photo is chosen.
				Bitmap picture = activity.profilePicture;
				if (picture == null)
				{
					picture = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logouser);
				}
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// PNG is lossless and ignores the quality argument, so the 100 has no effect.
				picture.compress(Bitmap.CompressFormat.PNG, 100, baos);
				Intent intent = new Intent(activity, RegistrationScreen.class);
				intent.putExtra("btnname", "facebook");
				intent.putExtra("fbusername", activity.firstName);
				intent.putExtra("fbmail", activity.email);
				intent.putExtra("fbname", activity.name);
				intent.putExtra("image", baos.toByteArray());
				// This activity is not finished here, so Back from RegistrationScreen returns to
				// the login options.
				activity.startActivity(intent);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
