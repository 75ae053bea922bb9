/*
 * Posts one mod colour (image data, colour name and price) for an existing brand, then asks the
 * user whether to add another. onPreExecute shows a progress dialog, and sendRequest runs off the
 * UI thread and leaves the reply in responseText. onPostExecute then closes the progress dialog
 * and builds a yes/no popup, which it stores in the colour screen's dialog field. The two nested
 * listeners reach that popup and the screen's inputs through the task: the first clears the inputs
 * and stays on the screen, the second leaves for the colour list.
 */
package com.ixtefen.localvape.mods;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtefen.localvape.R;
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

final class AddModColorTask extends AsyncTask {
	/**
	 * Supplies brandId, imageData, colorName, price, userId and brandName, and owns the popup and
	 * input fields that the listeners change.
	 */
	final AddmodColorDetail colorScreen;
	InputStream inputStream;
	String responseText;
	public JSONArray jsonArray;
	ProgressDialog progressDialog;

	AddModColorTask(AddmodColorDetail detail)
	{
		colorScreen = detail;
		inputStream = null;
		responseText = "";
		jsonArray = null;
	}

	/**
	 * Encodes the form fields as UTF-8 and posts them with BasicResponseHandler, which throws on a
	 * non-success status. Both failures are swallowed, so responseText keeps its initial value
	 * when no body arrives, and onPostExecute treats that as a failed save.
	 */
	private Void sendRequest()
	{
		try
		{
			DefaultHttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(ApiConfig.baseUrl);
			List<BasicNameValuePair> nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("task", "addmodstype"));
			nameValuePairs.add(new BasicNameValuePair("brand_id", colorScreen.brandId));
			nameValuePairs.add(new BasicNameValuePair("image", colorScreen.imageData));
			nameValuePairs.add(new BasicNameValuePair("mod_color", colorScreen.colorName));
			nameValuePairs.add(new BasicNameValuePair("price", colorScreen.price));
			nameValuePairs.add(new BasicNameValuePair("user_id", colorScreen.userId));
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			Log.v("response registration", "1");
			BasicResponseHandler responseHandler = new BasicResponseHandler();
			try
			{
				responseText = (String)client.execute(post, responseHandler);
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
		}
		catch(Exception exception1)
		{
		}
		return null;
	}

	protected final Object doInBackground(Object aobj[])
	{
		return sendRequest();
	}

	/**
	 * The follow-up dialog is shown only when the server sent a response; an empty responseText
	 * means the request failed.
	 */
	protected final void onPostExecute(Object obj)
	{
		// Any exception while building or showing the popup is swallowed, so the user then sees
		// neither the popup nor an error message.
		try
		{
			progressDialog.dismiss();
			if(responseText == null || responseText.length() == 0)
			{
				Toast.makeText(colorScreen, "Could not save the colour. Please try again.", Toast.LENGTH_LONG).show();
				return;
			}
			// Stored on the screen rather than in a local variable so that both listeners can
			// dismiss it later.
			colorScreen.dialog = new Dialog(colorScreen, android.R.style.Theme_Translucent_NoTitleBar);
			colorScreen.dialog.setContentView(R.layout.next_validation_popup);
			TextView textViewYes = (TextView)colorScreen.dialog.findViewById(R.id.yes);
			TextView textViewNo = (TextView)colorScreen.dialog.findViewById(R.id.no);
			TextView textViewTitle = (TextView)colorScreen.dialog.findViewById(R.id.text);
			textViewTitle.setText("Would you like to add another juice\n flavor to this brand?");
			textViewYes.setOnClickListener(new AddAnotherColorListener(this));
			textViewNo.setOnClickListener(new ShowModColorsListener(this));
			colorScreen.dialog.show();
		}
		catch(Exception exception)
		{
		}
	}

	protected final void onPreExecute()
	{
		progressDialog = new ProgressDialog(colorScreen);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
		super.onPreExecute();
	}

	/**
	 * Handles the "yes" answer. It empties the colour and price inputs and closes the popup,
	 * leaving the screen open on the same brand for the next colour.
	 */
	static final class AddAnotherColorListener implements android.view.View.OnClickListener {
		final AddModColorTask owner;

		AddAnotherColorListener(AddModColorTask task) {
			owner = task;
		}

		public final void onClick(View view) {
			owner.colorScreen.colorInput.setText("");
			owner.colorScreen.priceInput.setText("");
			owner.colorScreen.dialog.dismiss();
		}
	}

	/**
	 * Handles the "no" answer. It closes the popup, finishes the colour screen and opens ModColors
	 * for the same brand, passing the brand id and name under the extras "brandidd" and
	 * "brandnamee".
	 */
	static final class ShowModColorsListener implements android.view.View.OnClickListener {
		final AddModColorTask owner;

		ShowModColorsListener(AddModColorTask task) {
			owner = task;
		}

		public final void onClick(View view) {
			// Dismissing before finish() keeps the popup from outliving the activity window it is
			// attached to.
			owner.colorScreen.dialog.dismiss();
			owner.colorScreen.finish();
			Intent intent = new Intent(owner.colorScreen, ModColors.class);
			intent.putExtra("brandidd", owner.colorScreen.brandId);
			intent.putExtra("brandnamee", owner.colorScreen.brandName);
			owner.colorScreen.startActivity(intent);
		}
	}
}
