/*
 * Posts one colour entry for an existing atomizer brand, then asks whether to add another. The
 * values come from the AddAtomizerColorDetail screen's fields on the background thread, and the
 * reply is kept in responseBody for onPostExecute on the UI thread. Any non-empty reply, whatever
 * it says, counts as saved and opens a yes/no popup kept in the activity's dialog field; an empty
 * reply gives a retry toast. onPreExecute must create the progress dialog before onPostExecute
 * dismisses it.
 */
package com.ixtefen.localvape.atomizers;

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

import org.apache.http.NameValuePair;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

final class AddAtomizerTypeTask extends AsyncTask {
	final AddAtomizerColorDetail activity;
	InputStream responseStream = null;
	String responseBody = "";
	ProgressDialog progressDialog;
	public JSONArray typeList = null;

	AddAtomizerTypeTask(AddAtomizerColorDetail activity) {
		this.activity = activity;
	}

	/**
	 * Errors are caught and responseBody stays "". onPostExecute then shows a retry message
	 * instead of the follow-up prompt.
	 */
	private Void submitAtomizerType() {
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(ApiConfig.baseUrl);

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("task",
					"addatomtype"));
			// The same activity brandId is passed on as the atomidd extra when the user declines
			// to add more.
			nameValuePairs.add(new BasicNameValuePair("brand_id",
					activity.brandId));
			nameValuePairs
					.add(new BasicNameValuePair("image", activity.image));
			nameValuePairs.add(new BasicNameValuePair("atom_color",
					activity.atomColor));
			nameValuePairs.add(new BasicNameValuePair("price", activity.price));
			nameValuePairs.add(new BasicNameValuePair("user_id", activity.userId));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

			Log.v("response registration", "1");
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			try {
				responseBody = httpClient.execute(httpPost, responseHandler);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
		}

		return null;

	}

	@Override
	protected final Object doInBackground(Object... params) {
		return submitAtomizerType();
	}

	@Override
	protected final void onPostExecute(Object result) {
		try {

			// The progress dialog is dismissed before either branch, so the empty-reply path and
			// any later exception both leave it closed.
			progressDialog.dismiss();
			// Only an empty reply counts as failure here. The body is not parsed, so an error
			// message from the server still reaches the popup.
			if (responseBody == null || responseBody.length() == 0) {
				Toast.makeText(activity, "Could not save the colour. Please try again.", Toast.LENGTH_LONG).show();
				return;
			}
			// The popup is stored on the activity so the click listeners below can dismiss it
			// through that shared field.
			activity.dialog = new Dialog(activity,
					android.R.style.Theme_Translucent_NoTitleBar);
			activity.dialog.setContentView(R.layout.next_validation_popup);
			TextView yes = (TextView) activity.dialog.findViewById(R.id.yes);
			TextView no = (TextView) activity.dialog.findViewById(R.id.no);
			TextView desc = (TextView) activity.dialog.findViewById(R.id.text);
			desc.setText("Would you like to add another juice\n flavor to this brand?");
			yes.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Yes keeps the screen and the brand and clears only the colour and price
					// inputs for the next entry.
					activity.colorInput.setText("");
					activity.priceInput.setText("");
					activity.dialog.dismiss();

				}
			});
			no.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					activity.dialog.dismiss();
					// No finishes the colour screen and opens the colour list for this brand,
					// passing the brand id and the activity's atomColorName.
					activity.finish();
					Intent childAct = new Intent(activity,
							AtomizerColors.class);
					childAct.putExtra("atomidd", activity.brandId);
					childAct.putExtra("atomcolor", activity.atomColorName);
					activity.startActivity(childAct);
				}
			});
			activity.dialog.show();

		} catch (Exception e) {
		}

	}

	@Override
	protected final void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
		super.onPreExecute();
	}
}
