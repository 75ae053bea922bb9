/*
 * Lists the shops near the device and runs the bottom tab bar with this tab highlighted. onCreate
 * reads the optional product filter and gets a position from GPSTracker. With a network, it stores
 * latitude and longitude as strings and starts FetchStoresTask on this activity. The search inputs
 * and the loaded stores are kept in public fields for that task.
 */
package com.ixtefen.localvape.events;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.findnearme.FetchStoresTask;
import com.ixtefen.localvape.findnearme.GPSTracker;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;

/**
 * The local shop tab: the shops near the device's position, nearest first, loaded by
 * FetchStoresTask. A product's detail screen passes its "brandid" and "type" extras to list only
 * the shops that carry that product.
 */
public class BookingAvailablity extends Activity implements View.OnClickListener {

	public String task = "findnearme";
	public String brandId, type, latitude, longitude;
	/** The search radius in miles. */
	public String distance = "50";
	public ArrayList stores;
	public ListView listView;
	public Dialog dialog;
	LinearLayout feedLayout, databaseLayout, postLayout, menuLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.localshops);

		listView = (ListView) findViewById(R.id.listlocalshops);

		feedLayout = (LinearLayout) findViewById(R.id.feedlyt);
		databaseLayout = (LinearLayout) findViewById(R.id.databaselyt);
		postLayout = (LinearLayout) findViewById(R.id.postlyt);
		menuLayout = (LinearLayout) findViewById(R.id.menulyt);
		feedLayout.setOnClickListener(this);
		databaseLayout.setOnClickListener(this);
		postLayout.setOnClickListener(this);
		menuLayout.setOnClickListener(this);
		((TextView) findViewById(R.id.localshoptxt)).setTextColor(Color.parseColor("#007078"));
		((ImageView) findViewById(R.id.localshopimg)).setImageResource(R.drawable.local_shop_active);

		brandId = getIntent().getStringExtra("brandid");
		type = getIntent().getStringExtra("type");
		// Without a product filter both brandId and type become empty strings, so neither is null,
		// and type is cleared even if it was sent.
		if (brandId == null) {
			brandId = "";
			type = "";
		}

		// When location can't be read, only the settings alert is shown and no request is made,
		// leaving latitude and longitude null.
		GPSTracker gps = new GPSTracker(this);
		if (!gps.canGetLocation()) {
			gps.showSettingsAlert();
		} else if (NetworkUtil.isNetworkAvailable(this)) {
			latitude = String.valueOf(gps.getLatitude());
			longitude = String.valueOf(gps.getLongitude());
			new FetchStoresTask(this).execute();
		} else {
			NetworkUtil.showNetworkError(this);
		}
		// Location updates are stopped whichever branch ran, because this screen uses only a
		// single reading.
		gps.stopUsingGPS();
	}

	/**
	 * The other four tabs open their screens; this one stays highlighted.
	 */
	@Override
	public void onClick(View v) {
		// Views are compared by identity against the four tab layouts, so a click from any other
		// view does nothing.
		if (v == feedLayout) {
			startActivity(new Intent(this, HomeScreen.class));
		} else if (v == databaseLayout) {
			startActivity(new Intent(this, BrandSelectionMenu.class));
		} else if (v == postLayout) {
			startActivity(new Intent(this, PostScreen.class));
		} else if (v == menuLayout) {
			startActivity(new Intent(this, MenuOption.class));
		}
	}
}
