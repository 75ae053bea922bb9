/*
 * Downloads a JSON array of products over HTTP, maps each object to a StaffSpecialItem and sorts
 * the list by the colour field for the screen's type. It then either binds the list to the
 * screen's list view or shows a "no result found" dialog. The task reads task and type from the
 * owning StaffSpecialItems and writes items, dialog and the list adapter back into it.
 * onPreExecute must run first because it reads customId, which parseData puts in the request URL.
 * doInBackground only fills result; all parsing happens in onPostExecute on the UI thread.
 */
package com.ixtefen.localvape.staffspecial;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.ApiConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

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

/**
 * Fetches the specials (or, by activity.task, the staff favourites) for activity.type in the
 * background, then parses, sorts and shows them on the UI thread. The progress dialog opens in
 * onPreExecute and is dismissed first thing in onPostExecute.
 */
final class StaffSpecialLoader extends AsyncTask<Object, Object, Object> {

	/**
	 * The screen whose task, type, items, dialog and listView this loader reads and writes.
	 */
	final StaffSpecialItems activity;
	InputStream is = null;
	/**
	 * Raw response body. It stays empty when the request fails, so new JSONArray(result) then
	 * throws and the catch in onPostExecute shows the error toast.
	 */
	String result = "";
	public JSONArray jsonArray = null;
	ProgressDialog pd;
	String customId;

	StaffSpecialLoader(StaffSpecialItems staffSpecialPage){
		activity=staffSpecialPage;
	}

	/**
	 * Returns null in every case; the response reaches onPostExecute through the result field, not
	 * through the return value.
	 */
	private Void parseData() {
		
		HttpClient httpclient = null;
		try {
			// Only spaces are escaped to %20, so any other characters in task, type or customId go
			// into the URL unchanged.
			HttpPost httppost = new HttpPost((ApiConfig.baseUrl+"task="+activity.task+"&type="+activity.type+"&user_id="+customId).replaceAll(" ", "%20"));
			Log.v("response modtypes api", (ApiConfig.baseUrl+"task="+activity.task+"&type="+activity.type+"&user_id="+customId).replaceAll(" ", "%20"));
			HttpParams params = new BasicHttpParams();
			// Connect and read each time out after 30000 ms, that is 30 seconds. A timeout lands
			// in the empty catch and leaves result empty.
			params.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
			params.setIntParameter(HttpConnectionParams.SO_TIMEOUT, 30000);
			httpclient = new DefaultHttpClient(params);
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			is = entity.getContent();

			// The body is decoded as UTF-8, and every line is re-joined with "\n".
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"),8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null){
				sb.append(line + "\n");
			}
			is.close();
			result = sb.toString();
			Log.i("Featured products...... ", result);
		} catch(Exception e){
		} finally {
			// Closing here covers the paths where an exception skipped the close above. Shutting
			// down the connection manager releases the client's connections.
			if (is != null) {
				try { is.close(); } catch (Exception ignored) {}
			}
			if (httpclient != null)
				httpclient.getConnectionManager().shutdown();
		}

		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return parseData();
	}

	@Override
	protected void onPostExecute(Object res) {
		try {			
			pd.dismiss();

			JSONObject jsonData;
			// The list is replaced before parsing. If parsing fails, the screen's items hold only
			// the entries read so far, while the list view keeps its previous adapter.
			activity.items=new ArrayList();
			
			JSONArray array = new JSONArray(result);

			for (int i = 0; i < array.length(); i++){

				jsonData = array.getJSONObject(i);
				// Every key is optional; a missing key leaves that field null.
				StaffSpecialItem item=new StaffSpecialItem();
				
				if(jsonData.has("user_id"))
				item.setUserId(jsonData.getString("user_id"));

				if(jsonData.has("juice_id"))
					item.setItemId(jsonData.getString("juice_id"));

				if(jsonData.has("flavour_id"))
					item.setColorId(jsonData.getString("flavour_id"));

				if(jsonData.has("juice name"))
					item.setName(jsonData.getString("juice name"));

				if(jsonData.has("image_url"))
					item.setImageUrl(jsonData.getString("image_url"));

				if(jsonData.has("flavour_name"))
					item.setColorName(jsonData.getString("flavour_name"));

				if(jsonData.has("Fifteenml_price"))
					item.setFifteenMlPrice(jsonData.getString("Fifteenml_price"));

				if(jsonData.has("Thirtyml_price"))
					item.setThirtyMlPrice(jsonData.getString("Thirtyml_price"));

				if(jsonData.has("staff_favorites"))
					item.setStaffFavorites(jsonData.getString("staff_favorites"));

				if(jsonData.has("staff_favorites_contents"))
					item.setStaffFavoritesContents(jsonData.getString("staff_favorites_contents"));
				
				if(jsonData.has("top_10_juice"))
					item.setTop10Juice(jsonData.getString("top_10_juice"));
				
				if(jsonData.has("market_url"))
					item.setMarketUrl(jsonData.getString("market_url"));
				
				
				// Mod keys are read after juice keys, and atom keys after mod keys. When one
				// object carries several of them, the later family wins for itemId, colorId, name
				// and colorName.
				if(jsonData.has("mod_id"))
					item.setItemId(jsonData.getString("mod_id"));
				
				if(jsonData.has("mod_color_id"))
					item.setColorId(jsonData.getString("mod_color_id"));
				
				if(jsonData.has("mod name"))
					item.setName(jsonData.getString("mod name"));
				
				if(jsonData.has("mod_color_name"))
					item.setColorName(jsonData.getString("mod_color_name"));
				
				if(jsonData.has("specials"))
					item.setSpecials(jsonData.getString("specials"));
				
				if(jsonData.has("specials_contents"))
					item.setSpecialsContents(jsonData.getString("specials_contents"));
				
				if(jsonData.has("outofstack"))
					item.setOutOfStock(jsonData.getString("outofstack"));
				
				
				
				
				// mod_color_name is written to both colorName and modColorName, so modComparator
				// has a value to sort by.
				if(jsonData.has("mod_color_name")){
					item.setModColorName(jsonData.getString("mod_color_name"));
					Log.i("arraylist....mod", jsonData.getString("mod_color_name"));
				}
				
				
				if(jsonData.has("atom_id"))
					item.setItemId(jsonData.getString("atom_id"));
				
				if(jsonData.has("atom_color_id"))
					item.setColorId(jsonData.getString("atom_color_id"));
				
				if(jsonData.has("atom_name"))
					item.setName(jsonData.getString("atom_name"));
				
				if(jsonData.has("atom_color_name"))
					item.setColorName(jsonData.getString("atom_color_name"));				
				
				// In the same way, atom_color_name fills atomColorName for AtomColorComparator.
				if(jsonData.has("atom_color_name"))
					item.setAtomColorName(jsonData.getString("atom_color_name"));				
				
				activity.items.add(item);
			}

			// Each type sorts by the field its keys fill. An item missing that name makes the sort
			// throw NullPointerException, which the catch turns into the error toast with no
			// adapter set. Types other than these three keep the server's order.
			if(activity.type.equals("juice"))
				Collections.sort(activity.items, StaffSpecialItem.juiceComparator);

			if(activity.type.equals("mods")){
				Collections.sort(activity.items,StaffSpecialItem.modComparator);
				Log.i("arraylist....mods", activity.items.size()+"");}

			if(activity.type.equals("atomizers")){
				Collections.sort(activity.items,new AtomColorComparator());
				Log.i("arraylist....atoms", activity.items.size()+"");}


			Log.i("arraylist....",activity.items.size()+"");


			// For an empty result, shows a "no result found" dialog whose OK button dismisses it.
			if(activity.items.size()==0){
				// The dialog is stored on the activity so the OK handler below can reach it and
				// dismiss it.
				activity.dialog=new Dialog(activity,android.R.style.Theme_Translucent_NoTitleBar);
				activity.dialog.setContentView(R.layout.add_detail_dialog);
				TextView okBut =(TextView) activity.dialog.findViewById(R.id.ok);
				TextView detailText=(TextView)activity.dialog.findViewById(R.id.detailtext);
				detailText.setText("no result found");
				okBut.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {					
						activity.dialog.dismiss();
					}
				});
				activity.dialog.show();
			}else{
				StaffSpecialAdapter itemAdapter = new StaffSpecialAdapter(activity,activity.items,activity.type);
				activity.listView.setAdapter(itemAdapter);}

		}catch(Exception e){
			Log.e("StaffSpecialLoader", "Could not load items", e);
			Toast.makeText(activity, "Could not load items", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pd = new ProgressDialog(activity);
		pd.setMessage("Loading...");
		// Back and outside touches cannot cancel the dialog, so it stays up until onPostExecute
		// dismisses it.
		pd.setCancelable(false);
		pd.setCanceledOnTouchOutside(false);
		pd.show();	
		// Read here on the UI thread before doInBackground starts, because parseData builds the
		// URL from it.
		customId=activity.getResources().getString(R.string.custom_id);

	}
}
