/*
 * Sends a new mod brand to the server as a form-encoded POST and, when the server reports success,
 * opens the colour-detail screen for that brand. AsyncTask runs onPreExecute on the UI thread to
 * show a progress dialog, then sendRequest on a background thread, then onPostExecute back on the
 * UI thread. The reply passes from the background step to onPostExecute through the responseText
 * field. The dialog created in onPreExecute is closed on each branch of onPostExecute.
 */
package com.ixtefen.localvape.mods;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ixtefen.localvape.util1.ApiConfig;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

final class AddModBrandTask extends AsyncTask {
    /**
     * Brand form screen: its public fields supply the posted values, and it serves as the Context
     * for the dialog, the toasts and the next activity.
     */
    final AddModBrand brandScreen;

	InputStream inputStream;

	/**
	 * Holds its initial value unless the server answers; in that case new JSONObject in
	 * onPostExecute throws and the retry toast is shown.
	 */
	String responseText;

	public JSONArray jsonArray;

	ProgressDialog progressDialog;

	AddModBrandTask(AddModBrand brand)
	{
		brandScreen = brand;
		inputStream = null;
		responseText = "";
		jsonArray = null;
	}

	/**
	 * Encodes the form fields as UTF-8 and runs the POST with BasicResponseHandler, which returns
	 * the body as a String on a success status and throws otherwise. Both catch blocks only log,
	 * so the method always returns null and the result is judged only from responseText.
	 */
	private Void sendRequest()
	{
		try
		{
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(ApiConfig.baseUrl);

			List namevaluepairs = new ArrayList();
			namevaluepairs.add(new BasicNameValuePair("task", "addmodsbrand"));
			namevaluepairs.add(new BasicNameValuePair("brand_name", brandScreen.brandName));
			namevaluepairs.add(new BasicNameValuePair("mod_type", brandScreen.modType));
			namevaluepairs.add(new BasicNameValuePair("image", ""));
			namevaluepairs.add(new BasicNameValuePair("mod_description", brandScreen.description));
			namevaluepairs.add(new BasicNameValuePair("blog_review_1", brandScreen.blogReview1));
			namevaluepairs.add(new BasicNameValuePair("blog_review_2", brandScreen.blogReview2));
			namevaluepairs.add(new BasicNameValuePair("video_review_1", brandScreen.videoReview1));
			namevaluepairs.add(new BasicNameValuePair("video_review_2", brandScreen.videoReview2));
			namevaluepairs.add(new BasicNameValuePair("user_id", brandScreen.userId));
			namevaluepairs.add(new BasicNameValuePair("blog_name_1", brandScreen.blogName1));
			namevaluepairs.add(new BasicNameValuePair("blog_name_2", brandScreen.blogName2));
			namevaluepairs.add(new BasicNameValuePair("video_name_1", brandScreen.videoName1));
			namevaluepairs.add(new BasicNameValuePair("video_name_2", brandScreen.videoName2));
			httpPost.setEntity(new UrlEncodedFormEntity(namevaluepairs, "UTF-8"));
			BasicResponseHandler responsehandler = new BasicResponseHandler();
			try
			{
				responseText = (String)httpClient.execute(httpPost, responsehandler);
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
		}
		catch(Exception exception1)
		{
			Log.e("log_tag", (new StringBuilder("Error in http connection ")).append(exception1.toString()).toString());
		}
		return null;
	}

	protected final Object doInBackground(Object aobj[])
	{
		return sendRequest();
	}

	/**
	 * Parses the reply and compares its "message" with the success text, ignoring case. On a match
	 * it opens AddmodColorDetail with the reply's brand_id and brand_name and the form's pageName,
	 * under the extras "brandyid", "brandname" and "page". Any other message, or a reply that is
	 * not JSON or lacks one of these keys, ends in the retry toast.
	 */
	protected final void onPostExecute(Object obj)
	{
		JSONObject jsonobj; 
		Log.v("response addmodbrand", responseText);
		try
		{
			jsonobj = new JSONObject(responseText);
			if(jsonobj.getString("message").equalsIgnoreCase("Successfully add mod brand"))
			{
				progressDialog.dismiss();
				String id = jsonobj.getString("brand_id");
				jsonobj.getString("brand_name");
				// Finishing the form before starting the next screen takes it off the back stack,
				// so Back from the colour screen does not return to it.
				brandScreen.finish();
				Intent intent = new Intent(brandScreen, AddmodColorDetail.class);
				intent.putExtra("brandyid", id);
				intent.putExtra("brandname", jsonobj.getString("brand_name"));
				intent.putExtra("page", brandScreen.pageName);
				brandScreen.startActivity(intent);
			} else
			{
				progressDialog.dismiss();
				Toast.makeText(brandScreen, "Juice brand not added. Please try again.", 2000).show();
			}
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
			// The isShowing check keeps the dialog from being dismissed twice when the exception
			// came after the success branch had already dismissed it.
			if(progressDialog != null && progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
			Toast.makeText(brandScreen, "Juice brand not added. Please try again.", 2000).show();
		}
	}

	protected final void onPreExecute()
	{
		// Built here because onPreExecute runs on the UI thread just before the background work
		// starts.
		progressDialog = new ProgressDialog(brandScreen);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
		super.onPreExecute();
	}
}
