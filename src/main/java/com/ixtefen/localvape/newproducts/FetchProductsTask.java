/*
 * Loads the product list for one category from the web API and turns it into Product objects for a
 * NewProductItems screen. onPreExecute shows a progress dialog that cannot be cancelled and reads
 * the user id from resources. doInBackground posts to a URL built from items.type and that id, and
 * keeps the raw body in responseText. onPostExecute parses the body as a JSON array, fills
 * items.items, sorts the list with a comparator chosen by type and calls items.buildList. Request
 * and parse errors are logged, and a parse error also shows a toast.
 */
package com.ixtefen.localvape.newproducts;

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
import java.util.Collections;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONObject;

final class FetchProductsTask extends AsyncTask {
    /**
     * The screen that supplies the type and the Context, and that receives the parsed list in its
     * items field.
     */
    final NewProductItems items;
	ProgressDialog progressDialog;
	InputStream stream = null;
	/**
	 * Starts empty, so a failed request leaves nothing to parse; onPostExecute then fails on the
	 * empty text and shows its error toast.
	 */
	String responseText = "";
	public JSONArray jsonArray = null;
	/**
	 * Set in onPreExecute on the UI thread, so it is ready before fetchProducts builds the URL in
	 * the background.
	 */
	String customId;

	
	FetchProductsTask(NewProductItems newproductitems)
    {
        super();
        items = newproductitems;
    }

	/**
	 * Makes the blocking HTTP POST and keeps the whole body as text. It returns null because the
	 * result travels to onPostExecute in responseText, and any exception is logged and leaves
	 * responseText unchanged.
	 */
	private Void fetchProducts() {
		String url;
		try {
			url = ApiConfig.baseUrl + "task=getCustNewDetails" + "&type=" + items.type + "&user_id=" + customId;
			// Only spaces are escaped: a user id of "a b" becomes "a%20b", and other reserved
			// characters pass through as they are.
			url = url.replaceAll(" ", "%20");
			HttpPost request = new HttpPost(url);
			Log.v("response modtypes api",
					(ApiConfig.baseUrl + "task=getCustNewDetails" + "&type=" + items.type + "&user_id=" + customId)
							.replaceAll(" ", "%20"));
			 BasicHttpParams httpParameters = new BasicHttpParams();
		        // Set the timeout in milliseconds until a connection is established.
		        int timeoutConnection = 30000;
		        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		        HttpConnectionParams.setSoTimeout(httpParameters, timeoutConnection);
		        
		        HttpClient client = new DefaultHttpClient(httpParameters);
			HttpResponse response = client.execute(request);
			HttpEntity entity = response.getEntity();
			stream = entity.getContent();

			// The body is decoded as UTF-8 with an 8-char buffer, and every line ends with
			// "\n".
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					stream, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			stream.close();
			responseText = sb.toString();

			responseText = sb.toString();
			Log.i("Response.......Mod colors..... ", responseText);

		} catch (Exception e) {
			Log.e("FetchProductsTask", "Fetching products failed", e);
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception closeError) {
				}
			}
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return fetchProducts();
	}

	@Override
	protected void onPostExecute(Object result) {

		try {
			// Dismissed before parsing, so the dialog goes away even when the JSON is invalid.
			progressDialog.dismiss();

			// A new list replaces any earlier one, so running the task again does not append
			// duplicates.
			items.items = new ArrayList<Product>();

			JSONArray jSONArray = new JSONArray(responseText);

			for (int i = 0; i < jSONArray.length(); i++) {

				// Each element must be a JSON object; any other value makes the cast throw, and
				// the catch below reports it.
				JSONObject jSONObject = (JSONObject) jSONArray.get(i);

				Product product = new Product();

				// A field is copied only when its key is present; a missing key just skips that
				// setter.
				if (jSONObject.has("user_id")) {
					product.setCode(jSONObject.getString("user_id"));
				}
				
				// JUICE DATA STARTS

				if (jSONObject.has("juice_id")) {
					product.setTitle(jSONObject.getString("juice_id"));
				}
				if (jSONObject.has("flavour_id")) {
					product.setPrice(jSONObject.getString("flavour_id"));
				}

				if (jSONObject.has("juice name")) {
					product.setFlavor(jSONObject.getString("juice name"));
				}
				
				if (jSONObject.has("image_url")) {
					product.setImageUrl(jSONObject.getString("image_url"));
				}
				if (jSONObject.has("flavour_name")) {
					product.setName(jSONObject.getString("flavour_name"));
				}
				if (jSONObject.has("Fifteenml_price")) {
					product.setCategory(jSONObject.getString("Fifteenml_price"));
				}
				if (jSONObject.has("Thirtyml_price")) {
					product.setSize(jSONObject.getString("Thirtyml_price"));
				}
				if (jSONObject.has("staff_favorites")) {
					product.setStrength(jSONObject.getString("staff_favorites"));
				}
				if (jSONObject.has("staff_favorites_contents")) {
					product.setVolume(jSONObject.getString("staff_favorites_contents"));
				}
				if (jSONObject.has("top_10_juice")) {
					product.setColor(jSONObject.getString("top_10_juice"));

				}
				if (jSONObject.has("market_url")) {
					product.setQuantity(jSONObject.getString("market_url"));
				}
				
				// JUICE DATA FINISHED 
				
				// MOD DATA STARTS
				
				if (jSONObject.has("mod_id")) {
					// The mod keys reuse the juice setters, and later blocks overwrite earlier
					// ones: an object with juice_id "5" and mod_id "9" ends with title "9".
					product.setTitle(jSONObject.getString("mod_id"));
				}
				if (jSONObject.has("mod_color_id")) {
					product.setPrice(jSONObject.getString("mod_color_id"));
				}

				if (jSONObject.has("mod name")) {
					product.setFlavor(jSONObject.getString("mod name"));
				}
				
				if (jSONObject.has("mod_color_name")) {
					product.setName(jSONObject.getString("mod_color_name"));
				}
				if (jSONObject.has("specials")) {
					product.setDescription(jSONObject.getString("specials"));
				}
				if (jSONObject.has("specials_contents")) {
					product.setUrl(jSONObject.getString("specials_contents"));
				}
				if (jSONObject.has("outofstack")) {
					product.setThumbnail(jSONObject.getString("outofstack"));
				}
				
				
				// mod_color_name also fills the brand, which the mods branch below sorts with
				// Product.brandComparator and logs.
				if (jSONObject.has("mod_color_name")) {
					product.setBrand(jSONObject.getString("mod_color_name"));
					Log.i("arraylist....mod", jSONObject.getString("mod_color_name"));
				}
				

				// MOD DATA FINISHED 
				
				// ATOMS DATA STARTS
				
				if (jSONObject.has("atom_id")) {
					product.setTitle(jSONObject.getString("atom_id"));
				}
				if (jSONObject.has("atom_color_id")) {
					product.setPrice(jSONObject.getString("atom_color_id"));
				}
				if (jSONObject.has("atom_name")) {
					product.setFlavor(jSONObject.getString("atom_name"));
				}
				if (jSONObject.has("atom_color_name")) {
					product.setName(jSONObject.getString("atom_color_name"));
				}
				
				if (jSONObject.has("atom_color_name")) {
					// The atom color name becomes the sort key that ProductNameComparator orders
					// atomizers by.
					product.setSortKey(jSONObject.getString("atom_color_name"));
				}
				// ATOMS DATA FINISHED 
				
				items.items.add(product);		
			}

			Log.i("arraylist....", items.items.size() +"");

			// An empty array stops here with a toast, so the sorts below can read element 0
			// without an index error.
			if (items.items != null && items.items.size() != 0) {
			
			} else {

				Toast.makeText(items, "No data found from web!!!",
						Toast.LENGTH_LONG).show();
				return;

			}

			// At most one sort applies; a type other than these three keeps the order the server
			// sent.
			if (items.type.equals("juice")) {
				Collections.sort(items.items, Product.nameComparator);	
				Log.i("arraylist....mods", items.items.get(0).getName());
			}
			
			if (items.type.equals("mods")) {
				Collections.sort(items.items, Product.brandComparator);	
				Log.i("arraylist....mods", items.items.get(0).getBrand());
			}
			
			if (items.type.equals("atomizers")) {
				Collections.sort(items.items, new ProductNameComparator());	
				Log.i("arraylist....atoms", items.items.get(0).getSortKey());
			}

			if (items.items.size() == 0) {
				items.dialog = new Dialog(items, android.R.style.Theme_Translucent_NoTitleBar);
				items.dialog.setContentView(R.layout.add_detail_dialog);
				TextView dailog_ok = (TextView) items.dialog.findViewById(R.id.ok);
				TextView detailtext = (TextView) items.dialog
						.findViewById(R.id.detailtext);
				detailtext.setText("no result found");
				dailog_ok.setOnClickListener(new View.OnClickListener() {

					public void onClick(View paramView) {
						items.dialog.dismiss();
					}
				});
			} else {
				items.buildList();
			}

		} catch (Exception e) {
			// Also catches the parse error on the empty text a failed fetch leaves behind.
			Log.e("FetchProductsTask", "Handling products failed", e);
			Toast.makeText(items, "Could not load products",
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Built here because onPreExecute runs on the UI thread; with both cancel flags off,
		// neither back nor an outside tap closes it before onPostExecute.
		progressDialog = new ProgressDialog(items);
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		customId = items.getResources().getString(R.string.custom_id);

	}

}
