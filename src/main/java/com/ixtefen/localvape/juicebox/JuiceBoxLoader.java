/*
 * Background task that downloads the user's juice box from the server and fills the owning
 * JuiceBoxItems screen. onPreExecute shows a progress dialog on the UI thread. doInBackground
 * sends the request and keeps the raw body in responseText. onPostExecute dismisses the dialog,
 * parses the body into JuiceBoxItem objects and installs a normal-mode adapter. A failed request
 * is swallowed and leaves responseText as "", so the JSON parse in onPostExecute throws and the
 * user sees the error toast.
 */
package com.ixtefen.localvape.juicebox;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.ApiConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONObject;

final class JuiceBoxLoader extends AsyncTask {
	final JuiceBoxItems activity;
	InputStream inputStream = null;
	String responseText = "";
	public JSONArray jsonItems = null;
	ProgressDialog progressDialog;

	 JuiceBoxLoader(JuiceBoxItems juiceboxitems) {
		activity=juiceboxitems;
	
	}

	protected final Object doInBackground(Object... aobj) {
		return fetchJuiceBox();
	}

	private Void fetchJuiceBox() {
		try {
			StringBuilder str=new StringBuilder();
			// The request URL is ApiConfig.baseUrl plus "task=getjuicebox&user_id=" plus the user
			// id. Spaces are the only characters escaped, each becoming %20.
			str.append(ApiConfig.baseUrl).append("task=getjuicebox").append("&user_id=").append(activity.userId);
				HttpPost httppost = new HttpPost(str.toString().replaceAll(" ", "%20"));
				// A 30000 ms (30 s) limit, applied to making the connection and to waiting for data.
				int n = 30000;
				 Log.v("response modtypes api",str.toString().replaceAll(" ", "%20"));
			BasicHttpParams httpparams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpparams, n);
			HttpConnectionParams.setSoTimeout(httpparams, n);
			DefaultHttpClient defaulthttpclient = new DefaultHttpClient(
					httpparams);
			org.apache.http.HttpResponse httpresponse = defaulthttpclient
					.execute(httppost);
			inputStream = httpresponse.getEntity().getContent();
			BufferedReader bufferedreader = new BufferedReader(
					new InputStreamReader(inputStream, "UTF-8"), 8);
			StringBuilder stringbuilder = new StringBuilder();
			// readLine strips line endings, so a "\n" is added back after every line before the
			// full body is stored.
			do {
				String s = bufferedreader.readLine();
				if (s == null)
					break;
				stringbuilder.append((new StringBuilder(String.valueOf(s)))
						.append("\n").toString());
			} while (true);
			inputStream.close();
			responseText = stringbuilder.toString();
			Log.i("Response.......Mod colors..... ", responseText);
			
		} catch (Exception exception) {
		
		} finally {
			try {
				if (inputStream != null)
					inputStream.close();
			} catch (Exception e) {
			}
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object obj) {
		JuiceBoxAdapter adapter;
		try {
			// The dialog is dismissed before parsing, so it goes away on both the success path and
			// the failure path.
			progressDialog.dismiss();
		try {
			// Clearing the old list also empties whatever adapter still wraps it, and then a new
			// list takes its place.
			if (activity.juiceBoxItems != null)
				activity.juiceBoxItems.clear();
		} catch (Exception e) {

		}
		activity.juiceBoxItems = new ArrayList();

			JSONObject jobj = new JSONObject(responseText);
			// A reply carrying "message" has no item array. Only the text "No juicebox found",
			// matched without regard to case, shows a dialog, and its OK button finishes the
			// screen. Any other message leaves the new empty list, and no adapter is set.
			if (jobj.has("message")) {
				if(jobj.getString("message").equalsIgnoreCase("No juicebox found")){
					activity.dialog=new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
					activity.dialog.setContentView(R.layout.add_detail_dialog);
					TextView okText=(TextView)activity.dialog.findViewById(R.id.ok);
					TextView detailText=(TextView)activity.dialog.findViewById(R.id.detailtext);
					detailText.setText("no result found");
					okText.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							activity.finish();
							activity.dialog.dismiss();
						}
					});
					activity.dialog.show();
				}
			} else {

					JSONArray jsonArray = jobj.getJSONArray("juicebox");

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jobj2 = (JSONObject) jsonArray.get(i);
						JuiceBoxItem juiceBoxItem = new JuiceBoxItem();
						// Each field is set only when its key is present, so a missing key leaves
						// that field null on the item.
						if (jobj2.has("user_id")) {
							juiceBoxItem.setUserId(jobj2.getString("user_id"));
						}
						if (jobj2.has("brand_id")) {
							juiceBoxItem.setBrandId(jobj2.getString("brand_id"));
						}
						if (jobj2.has("type_id")) {
							juiceBoxItem.setTypeId(jobj2.getString("type_id"));
						}
						if (jobj2.has("brand_name")) {
							juiceBoxItem.setBrandName(jobj2.getString("brand_name"));
						}
						if (jobj2.has("juicebox_qnty")) {
							juiceBoxItem.setQuantity(jobj2.getString("juicebox_qnty"));
						}
						if (jobj2.has("flavor_name")) {
							juiceBoxItem.setFlavorName(jobj2.getString("flavor_name"));
						}
						if (jobj2.has("image_url")) {
							juiceBoxItem.setImageUrl(jobj2.getString("image_url"));
						}
						if (jobj2.has("date")) {
							juiceBoxItem.setDate(jobj2.getString("date"));
						}
						activity.juiceBoxItems.add(juiceBoxItem);
					

					}
					// The adapter always starts in normal mode ("no"), which matches the editMode
					// reset that onResume makes.
					adapter = new JuiceBoxAdapter(activity,
							activity.juiceBoxItems, activity.userId,"no");
					activity.listView.setAdapter(adapter);
				
				
			}

		} catch (Exception e) {
			Log.e("JuiceBoxLoader", "Could not load juice box", e);
			Toast.makeText(activity, "Unable to load juice box", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = new ProgressDialog(this.activity);

		progressDialog.setMessage("Loading...");
		// The dialog cannot be closed by the back key or by an outside touch, so the user waits
		// until onPostExecute dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		progressDialog.show();
		super.onPreExecute();
	}

}
