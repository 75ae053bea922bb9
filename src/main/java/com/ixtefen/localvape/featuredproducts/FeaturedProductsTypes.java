/*
 * Shows the shop's featured products in one list. onCreate wires the row click and, when the
 * network is up, starts LoadFeaturedTask. The task fetches a JSON array off the main thread,
 * rebuilds products and entries from it in onPostExecute, sorts products and sets an adapter over
 * that same list, so a row's position indexes products directly. The click handler reads the
 * product at that position and its raw entry to choose the detail screen and its extras. products
 * and entries must be filled together, since each click needs both.
 */
package com.ixtefen.localvape.featuredproducts;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.TabBar;
import com.ixtefen.localvape.atomizers.AtomizerColorDescription;
import com.ixtefen.localvape.brand.TypeActivity;
import com.ixtefen.localvape.mods.ModColorDescription;
import com.ixtefen.localvape.util1.ApiConfig;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The featured juices, mods and atomizers of this app's shop (the custom_id resource), under the
 * menu tab, grouped by their kind ("juice", "mods", "atomizers"), which is their sort key. A row
 * opens the product's detail screen of its kind.
 */
public class FeaturedProductsTypes extends Activity {

	/**
	 * Sorted in place after loading; the adapter and the click handler both read it by position.
	 */
	ArrayList<FeaturedProduct> products = new ArrayList<FeaturedProduct>();
	ListView listView;
	/** Each product's entry in the answer, with the type_id and type_name that its detail screen takes. */
	HashMap<FeaturedProduct, JSONObject> entries = new HashMap<FeaturedProduct, JSONObject>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myfavouriteitemsdetails_activity);

		((TextView) findViewById(R.id.textView1)).setText("Featured Products");
		listView = (ListView) findViewById(R.id.listmyfavouriteitemss);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				FeaturedProduct product = products.get(position);
				// optString gives an empty string rather than throwing when type_id is absent.
				String typeId = entries.get(product).optString("type_id");
				Intent intent;
				// Any sort key other than juice or mods opens the atomizer screen, including an
				// unexpected one. That screen takes its ids under the atombrandidd and atomtypeidd
				// keys instead.
				if (product.getSortKey().equals("juice")) {
					intent = new Intent(FeaturedProductsTypes.this, TypeActivity.class);
					intent.putExtra("brandidd", product.getBrandId());
					intent.putExtra("typeidd", typeId);
					intent.putExtra("typename", entries.get(product).optString("type_name"));
				} else if (product.getSortKey().equals("mods")) {
					intent = new Intent(FeaturedProductsTypes.this, ModColorDescription.class);
					intent.putExtra("brandidd", product.getBrandId());
					intent.putExtra("typeidd", typeId);
				} else {
					intent = new Intent(FeaturedProductsTypes.this, AtomizerColorDescription.class);
					intent.putExtra("atombrandidd", product.getBrandId());
					intent.putExtra("atomtypeidd", typeId);
				}
				// Every branch sends way=more.
				intent.putExtra("way", "more");
				startActivity(intent);
			}
		});
		TabBar.join(this);

		// Offline, the list gets no adapter and only the network error is shown.
		if (NetworkUtil.isNetworkAvailable(this)) {
			new LoadFeaturedTask().execute();
		} else {
			NetworkUtil.showNetworkError(this);
		}
	}

	/**
	 * Loads the featured products and lists each with its image, name and kind.
	 */
	final class LoadFeaturedTask extends AsyncTask<Void, Void, String> {
		ProgressDialog progressDialog;
		String customId;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(FeaturedProductsTypes.this);
			progressDialog.setMessage("Loading...");
			progressDialog.show();
			// Read on the main thread before the fetch, so doInBackground only needs the string.
			customId = getResources().getString(R.string.custom_id);
		}

		@Override
		protected String doInBackground(Void... params) {
			// The query is baseUrl followed by task=getfeaturedproducts&user_id= and the custom_id
			// value.
			return NetworkUtil.fetch(ApiConfig.baseUrl + "task=getfeaturedproducts&user_id=" + customId);
		}

		@Override
		protected void onPostExecute(String response) {
			// Dismissed first, so the dialog closes even when parsing fails.
			progressDialog.dismiss();
			try {
				JSONArray array = new JSONArray(response);
				// Cleared so that a repeated load does not append to the previous rows.
				products.clear();
				entries.clear();
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					FeaturedProduct product = new FeaturedProduct();
					// getString throws when a key is missing, which ends the loop and goes to the
					// toast without setting an adapter.
					product.setName(object.getString("name"));
					product.setImageUrl(object.getString("image_url"));
					product.setSortKey(object.getString("type"));
					product.setBrandId(object.getString("brand_id"));
					entries.put(product, object);
					products.add(product);
				}
				// Sorting before setAdapter keeps positions the same for the adapter and the click
				// handler.
				Collections.sort(products);
				listView.setAdapter(new ArrayAdapter<FeaturedProduct>(FeaturedProductsTypes.this, R.layout.newlistproducts, products) {

					@Override
					public View getView(int position, View convertView, ViewGroup parent) {
						// A new row is inflated on every call; convertView is not reused.
						View row = getLayoutInflater().inflate(R.layout.newlistproducts, parent, false);
						FeaturedProduct product = getItem(position);
						((TextView) row.findViewById(R.id.typetxtdet)).setText(product.getName());
						((TextView) row.findViewById(R.id.typesubtext)).setText(product.getSortKey());
						ImageView image = (ImageView) row.findViewById(R.id.imgproduct);
						// An empty image_url shows the noimage drawable. Otherwise the trimmed URL
						// goes through ImageUrls.resolve, and Picasso fits and centre-crops it
						// into the view.
						if (product.getImageUrl().equals("")) {
							image.setImageResource(R.drawable.noimage);
						} else {
							Picasso.with(FeaturedProductsTypes.this).load(ImageUrls.resolve(product.getImageUrl().trim())).fit().centerCrop().into(image);
						}
						return row;
					}
				});
			} catch (Exception e) {
				Toast.makeText(FeaturedProductsTypes.this, "Could not load products.", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
