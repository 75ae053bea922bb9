/*
 * Shows one store's details, either from intent extras or fetched by LoadStoreTask. Both paths go
 * through showStore, which fills the text views, loads the images and keeps storeName, latitude
 * and longitude for the directions link. onClick matches the two text links by id and the five tab
 * layouts by view identity. The tab highlighted at the bottom depends only on the "way" extra.
 */
package com.ixtefen.localvape.prefferedshops;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.findnearme.GPSTracker;
import com.ixtefen.localvape.brand.JuiceBrandsTab;
import com.ixtefen.localvape.localvapeshops.GetGooglePathActivity;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.ixtefen.localvape.util1.ApiConfig;
import com.ixtefen.localvape.util1.NetworkUtil;

import org.json.JSONObject;

/**
 * One store's detail. StoreInfo hands over every field as an extra; the local shop list hands
 * over only "storeidd", and the store is then loaded. "way" is the tab the screen came from:
 * "more" highlights the menu tab, anything else the brands tab.
 */
public class PreferredShopsItemsDescription extends Activity implements View.OnClickListener {

	/**
	 * storeId comes from the intent on both paths. The other three are set only by showStore and
	 * are null until it runs.
	 */
	String storeId, storeName, latitude, longitude;
	TextView nameText, hoursText, addressText, phoneText, emailText, descText;
	ImageView logoImage, photo1Image, photo2Image, photo3Image, photo4Image;
	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout, menuLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preferredshopsitemsdescription);

		nameText = (TextView) findViewById(R.id.textstorename);
		hoursText = (TextView) findViewById(R.id.textstorehrs);
		addressText = (TextView) findViewById(R.id.textstoreaddress);
		phoneText = (TextView) findViewById(R.id.textstorephno);
		emailText = (TextView) findViewById(R.id.textstoreemail);
		descText = (TextView) findViewById(R.id.textstoredesc);
		logoImage = (ImageView) findViewById(R.id.imgstorelogo);
		photo1Image = (ImageView) findViewById(R.id.imgstorephoto1);
		photo2Image = (ImageView) findViewById(R.id.imgstorephoto2);
		photo3Image = (ImageView) findViewById(R.id.imgstorephoto3);
		photo4Image = (ImageView) findViewById(R.id.imgstorephoto4);
		findViewById(R.id.textgetdirections).setOnClickListener(this);
		findViewById(R.id.textjuiceswecarry).setOnClickListener(this);

		feedLayout = (LinearLayout) findViewById(R.id.feedlyt);
		databaseLayout = (LinearLayout) findViewById(R.id.databaselyt);
		postLayout = (LinearLayout) findViewById(R.id.postlyt);
		localShopLayout = (LinearLayout) findViewById(R.id.localshoplyt);
		menuLayout = (LinearLayout) findViewById(R.id.menulyt);
		feedLayout.setOnClickListener(this);
		databaseLayout.setOnClickListener(this);
		postLayout.setOnClickListener(this);
		localShopLayout.setOnClickListener(this);
		menuLayout.setOnClickListener(this);

		Intent intent = getIntent();
		// Calling equals on the constant handles a missing "way" extra: null falls to the brands
		// tab.
		if ("more".equals(intent.getStringExtra("way"))) {
			((TextView) findViewById(R.id.menutxt)).setTextColor(Color.parseColor("#007078"));
			((ImageView) findViewById(R.id.menuimg)).setImageResource(R.drawable.more_active);
		} else {
			((TextView) findViewById(R.id.databasetext)).setTextColor(Color.parseColor("#007078"));
			((ImageView) findViewById(R.id.databaseimg)).setImageResource(R.drawable.brandsnew_active);
		}

		storeId = intent.getStringExtra("storeidd");
		// The presence of "storename" alone chooses the path. Any other extra that is missing
		// arrives as null and shows as empty text or no image.
		if (intent.hasExtra("storename")) {
			showStore(intent.getStringExtra("storename"), intent.getStringExtra("storelogo"),
					intent.getStringExtra("storehrs"), intent.getStringExtra("storeaddress"),
					intent.getStringExtra("storephno"), intent.getStringExtra("storeemail"),
					intent.getStringExtra("storedesc"), intent.getStringExtra("storephoto1"),
					intent.getStringExtra("storephoto2"), intent.getStringExtra("storephoto3"),
					intent.getStringExtra("storephoto4"), intent.getStringExtra("latitude"),
					intent.getStringExtra("longitude"));
		} else if (NetworkUtil.isNetworkAvailable(this)) {
			// Reached only when there is no "storename" extra and the network is up. Offline, the
			// fields stay as the layout left them.
			new LoadStoreTask().execute();
		} else {
			NetworkUtil.showNetworkError(this);
		}
	}

	/**
	 * Parameter order matches both the extras list and the JSON keys used by LoadStoreTask.
	 */
	final void showStore(String name, String logo, String hours, String address, String phone,
			String email, String description, String photo1, String photo2, String photo3,
			String photo4, String lat, String lng) {
		storeName = name;
		latitude = lat;
		longitude = lng;
		nameText.setText(name);
		hoursText.setText(hours);
		addressText.setText(address);
		phoneText.setText(phone);
		emailText.setText(email);
		descText.setText(description);
		loadImage(logo, logoImage);
		loadImage(photo1, photo1Image);
		loadImage(photo2, photo2Image);
		loadImage(photo3, photo3Image);
		loadImage(photo4, photo4Image);
	}

	private void loadImage(String image, ImageView view) {
		// A null or blank value leaves the view untouched, so the layout's own image stays. The
		// value is trimmed before it is resolved.
		if (image != null && !image.trim().equals("")) {
			// fit().centerCrop() scales the image to fill the view and crops the overflow.
			Picasso.with(this).load(ImageUrls.resolve(image.trim())).fit().centerCrop().into(view);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.textgetdirections) {
			// The route starts at the device's position and ends at the store.
			GPSTracker gps = new GPSTracker(this);
			Intent intent = new Intent(this, GetGooglePathActivity.class);
			// Coordinates are passed as strings, as showStore kept them.
			intent.putExtra("Api_Latitude", latitude);
			intent.putExtra("Api_Longitude", longitude);
			intent.putExtra("currentlat", String.valueOf(gps.getLatitude()));
			intent.putExtra("currentlong", String.valueOf(gps.getLongitude()));
			intent.putExtra("title", storeName);
			// Stopped after both coordinates are read and before the next activity starts.
			gps.stopUsingGPS();
			startActivity(intent);
		} else if (v.getId() == R.id.textjuiceswecarry) {
			Intent intent = new Intent(this, JuiceBrandsTab.class);
			// storeId is the same on both load paths, so this link works whichever path filled the
			// screen.
			intent.putExtra("storeidd", storeId);
			startActivity(intent);
		} else if (v == feedLayout) {
			startActivity(new Intent(this, HomeScreen.class));
		} else if (v == databaseLayout) {
			startActivity(new Intent(this, BrandSelectionMenu.class));
		} else if (v == postLayout) {
			startActivity(new Intent(this, PostScreen.class));
		} else if (v == localShopLayout) {
			startActivity(new Intent(this, BookingAvailablity.class));
		} else if (v == menuLayout) {
			startActivity(new Intent(this, MenuOption.class));
		}
	}

	/**
	 * Loads the store named by storeId and shows it.
	 */
	final class LoadStoreTask extends AsyncTask<Void, Void, String> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(PreferredShopsItemsDescription.this);
			progressDialog.setMessage("Loading...");
			progressDialog.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// Only the store id is sent; this request has no user id.
			return NetworkUtil.fetch(ApiConfig.baseUrl + "task=getstoredetail&store_id=" + storeId);
		}

		@Override
		protected void onPostExecute(String response) {
			progressDialog.dismiss();
			try {
				// optString gives "" for an absent key, so missing fields show empty and loadImage
				// skips missing images. Only a response that is not a JSON object reaches the
				// toast.
				JSONObject store = new JSONObject(response);
				showStore(store.optString("name"), store.optString("logo"), store.optString("store_hours"),
						store.optString("address"), store.optString("phone"), store.optString("email"),
						store.optString("description"), store.optString("photos"), store.optString("photos2"),
						store.optString("photos3"), store.optString("photos4"), store.optString("latitude"),
						store.optString("longitude"));
			} catch (Exception e) {
				Toast.makeText(PreferredShopsItemsDescription.this, "Could not load the shop.", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
