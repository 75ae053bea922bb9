/*
 * Loads the user's wish list for one item type into the owning WishListItems screen. onPreExecute
 * shows a progress dialog. fetchWishlist runs on the background thread, posts a "viewwishlist"
 * query built from owner.type and owner.userId, and stores the raw body in response. onPostExecute
 * parses that body as a JSON array of objects and turns each object into a WishItem in
 * owner.items. It then either shows a "no result found" dialog or sets a WishListAdapter on
 * owner.itemList. A failed request is only logged, so response stays "" and the parse fails, which
 * leads to the error toast.
 */
package com.ixtefen.localvape.wishlist;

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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

final class LoadWishTask extends AsyncTask {
	
	ProgressDialog progressDialog;
	final WishListItems owner;
	InputStream input;
	String response;
	/**
	 * This task never assigns the field, so it stays null.
	 */
	public JSONArray jsonResult;

LoadWishTask(WishListItems wishListItems) {
owner = wishListItems;
input = null;
response = "";
jsonResult = null;
}

private Void fetchWishlist() {
	try
    {
		// Example URL suffix: type "mods" and userId "42" give
		// "task=viewwishlist&type=mods&user_id=42". Only spaces are encoded, and the text is
		// appended straight to baseUrl.
		HttpPost httppost = new HttpPost((new StringBuilder(String
				.valueOf(ApiConfig.baseUrl)))
			.append("task=viewwishlist&type=").append(owner.type).append("&user_id=")
			.append(owner.userId).toString()
			.replaceAll(" ", "%20"));
	     	// Logs a separately built copy of the request URL, which must be kept in step with the
	     	// one above.
	     	Log.v("response modtypes api", (new StringBuilder(String
					.valueOf(ApiConfig.baseUrl)))
					.append("task=viewwishlist&type=").append(owner.type).append("&user_id=").append(owner.userId).toString()
					.replaceAll(" ", "%20"));
	    	HttpParams httpparameters = new BasicHttpParams();            
		    HttpConnectionParams.setConnectionTimeout(httpparameters, 30000);
		    HttpConnectionParams.setSoTimeout(httpparameters, 30000);
		    
		    HttpClient httpclient = new DefaultHttpClient(httpparameters);
		    HttpResponse httpResponse = httpclient.execute(httppost);
		    HttpEntity httpEntity = httpResponse.getEntity();
		    input = httpEntity.getContent(); 
		    
		    // The body is read line by line as UTF-8 with "\n" re-appended. The result must
		    // parse as JSON below.
		    BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(input, "UTF-8"), 8);
		    StringBuilder stringbuilder = new StringBuilder();
		    
            String line = null;
            do
            {
                line = bufferedreader.readLine();
                if(line == null)
                    break;
                stringbuilder.append(line + "\n");
            } while(true);
            input.close();
            response = stringbuilder.toString();
            Log.i("Response.......Mod colors..... ", response);
    }
    catch(Exception exception){
        // The error is logged and response keeps "". The empty string then fails to parse as a
        // JSONArray in onPostExecute, which shows the toast.
        Log.e("LoadWishTask", "wish list request failed", exception);
    }
    finally {
        if (input != null) {
            try { input.close(); } catch (Exception ignored) { }
        }
    }
    return null;
}

@Override
protected Object doInBackground(Object... arg0) {
	
	
	return fetchWishlist();
}

@Override
protected void onPostExecute(final Object result) {
	
	try {
		
		
		progressDialog.dismiss();
		
		// A fresh list replaces the old one before parsing. If parsing fails partway, owner.items
		// holds the entries read so far and no new adapter is set.
		owner.items = new ArrayList();


		final JSONArray arr = new JSONArray(response);

		for (int i = 0; i < arr.length(); i++) {
			
			// Each element is cast to JSONObject, so a non-object element throws and the outer
			// catch shows the toast.
			JSONObject jo = (JSONObject) arr.get(i);
			
			WishItem feed = new WishItem();
			// Every key is optional, and a missing key leaves that WishItem field null. The
			// adapter shows a placeholder image when imageUrl is null or "".
			if (jo.has("user_id")) {
				feed.setUserId((jo.getString("user_id")));
		}
			if (jo.has("brand_id")) {
				feed.setBrandId((jo.getString("brand_id")));
		}
		if (jo.has("type_id")) {
			feed.setTypeId((jo.getString("type_id")));
    }
		if (jo.has("brand_name")) {
			feed.setBrandName((jo.getString("brand_name")));
		}
		if (jo.has("flavor_name")) {
			feed.setFlavorName(jo.getString("flavor_name"));
		}
		if (jo.has("image_url")) {
			feed.setImageUrl(jo.getString("image_url"));
		}
		if (jo.has("date")) {
			feed.setDate(jo.getString("date"));
		}
		if (jo.has("mod_color")) {
			feed.setModColor(jo.getString("mod_color"));
		}
		if (jo.has("atomizer_color")) {
			feed.setAtomizerColor(jo.getString("atomizer_color"));
		}
		owner.items.add(feed);

	}
		
		// An empty array "[]" lands here. The dialog is shown, and the adapter already on itemList
		// is left as it was.
		if (owner.items.size() ==0) {
			// The dialog is stored on the owner so that the OK listener dismisses this same
			// instance.
			owner.dialog = new Dialog(owner,
					android.R.style.Theme_Translucent_NoTitleBar);
			owner.dialog.setContentView(R.layout.add_detail_dialog);

			TextView diaTxt = (TextView) owner.dialog.findViewById(R.id.ok);

			TextView detxt = (TextView) owner.dialog.findViewById(R.id.detailtext);
			detxt.setText("no result found");

			diaTxt.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					owner.dialog.dismiss();

				}
			});
			owner.dialog.show();
			
		}else {

		// Passing "no" as showDelete makes each row hide its delete icon.
		WishListAdapter adapter = new WishListAdapter(owner,owner.items, owner.type, "no", owner.userId);				
		owner.itemList.setAdapter(adapter);
		}

} catch (Exception e) {
	// This catches failures in parsing and in building the dialog or adapter. Because the progress
	// dialog is dismissed first, it is usually gone already.
	Toast.makeText(owner, "Could not load the wish list.", Toast.LENGTH_SHORT).show();
}
} 
	
	@Override
	protected void onPreExecute() {
		// Unlike the delete task, the dialog's cancelable setting is not changed here.
		progressDialog = new ProgressDialog(owner);
		progressDialog.setMessage("Loading...");

		progressDialog.show();
		super.onPreExecute();
	}
}
