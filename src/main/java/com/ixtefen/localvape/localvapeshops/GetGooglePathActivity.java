/*
 * Shows a map route between two points that arrive as string extras in the launching Intent, and a
 * five-tab bottom bar that starts other screens. onCreate parses the extras into a current point
 * and a destination. If a map is available, it builds a Directions API URL from the two points,
 * hands it to a DirectionsTask together with the map, and centres the camera on the current point.
 * Each tab click highlights its own label and icon, greys the other four, then starts the matching
 * activity. onResume and onBackPressed put the highlight back on the brand tab, and the location
 * and Play services callbacks do nothing.
 */
package com.ixtefen.localvape.localvapeshops;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * This class draw path between two given location on google map.
 */
public class GetGooglePathActivity extends FragmentActivity implements
		LocationListener,com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks,com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener {
	/**
	 * Built once in onCreate from the Intent extras and reused for the markers, the request URL
	 * and the camera position.
	 */
	private LatLng destinationLatLng, currentLatLng;
	/**
	 * Null whenever the fragment returns no map; every use of it in onCreate sits behind a null
	 * check.
	 */
	com.google.android.gms.maps.GoogleMap map;
	/**
	 * Boxed values parsed from the string extras; they are only used to build the two LatLng
	 * fields.
	 */
	Double longitude, latitude, currentLatitude, currentLongitude;
	final String TAG = "PathGoogleMapActivity";
	/**
	 * The five tab containers; each gets a click listener in onCreate that leaves this screen for
	 * another activity.
	 */
	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout,
			menuLayout;
	TextView feedText, databaseText, postText, localShopText, menuText;
	ImageView feedImage, brandImage, postImage, localShopImage, menuImage;
	/**
	 * Label for the destination marker, taken from the "title" extra; it is null when the extra is
	 * absent.
	 */
	String title;

	/**
	 * This and the two callbacks below have empty bodies, so Play services connection events never
	 * change the screen.
	 */
	@Override
	public final void onConnected(Bundle connectionHint) {

	}

	@Override
	public final void onDisconnected() {

	}

	@Override
	public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
	}

	@Override
	public void onBackPressed() {
		// The parent call runs first, and the brand tab is then re-highlighted with the same
		// settings onResume uses.
		super.onBackPressed();
		databaseText.setTextColor(Color.parseColor("#007078"));
		feedText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		menuText.setTextColor(Color.DKGRAY);

		feedImage.setImageResource(R.drawable.feeds_inactive);
		brandImage.setImageResource(R.drawable.brandsnew_active);
		postImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_inactive);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or every view lookup below returns
		// null.
		setContentView(R.layout.drawpathmapactivity);
		feedLayout = (LinearLayout) findViewById(R.id.feedlyt);
		databaseLayout = (LinearLayout) findViewById(R.id.databaselyt);
		postLayout = (LinearLayout) findViewById(R.id.postlyt);
		localShopLayout = (LinearLayout) findViewById(R.id.localshoplyt);
		menuLayout = (LinearLayout) findViewById(R.id.menulyt);

		// Initialization of Textview
		feedText = (TextView) findViewById(R.id.feedtext);
		// All five labels and icons must be found here, because the click listeners, onResume and
		// onBackPressed dereference them without null checks.
		databaseText = (TextView) findViewById(R.id.databasetext);
		postText = (TextView) findViewById(R.id.posttext);
		localShopText = (TextView) findViewById(R.id.localshoptxt);
		menuText = (TextView) findViewById(R.id.menutxt);

		// Settings of Textview
		databaseText.setTextColor(Color.parseColor("#007078"));

		feedImage = (ImageView) findViewById(R.id.feedimg);
		brandImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);

		brandImage.setImageResource(R.drawable.brandsnew_active);

		// The four coordinate extras are preconditions: Double.parseDouble throws on a missing
		// (null) or non-numeric string, which ends onCreate before the map or tabs are set up.
		Intent intent = getIntent();
		longitude = Double.parseDouble(intent.getStringExtra("Api_Longitude"));
		latitude = Double.parseDouble(intent.getStringExtra("Api_Latitude"));

		currentLatitude = Double.parseDouble(intent.getStringExtra("currentlat"));
		currentLongitude = Double.parseDouble(intent.getStringExtra("currentlong"));
		title = intent.getStringExtra("title");
		currentLatLng = new LatLng(currentLatitude, currentLongitude);
		destinationLatLng = new LatLng(latitude, longitude);
		Log.d("", currentLatLng + "-----------" + destinationLatLng);

		// Getting reference to SupportMapFragment of the activity layout
		SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);

		// Getting Map for the SupportMapFragment
		map = fm.getMap();

		// When no map is available, this block is skipped entirely, so no route request is sent
		// and the camera is not moved.
		if (map != null) {
		// Clearing first means the markers and route drawn afterwards are the only overlays on the
		// map.
		map.clear();
		MarkerOptions mp = new MarkerOptions();

		mp.position(currentLatLng);

		mp.position(destinationLatLng);

		map.addMarker(mp);

		// Joined after the origin and destination, so the query ends in "&sensor=false".
		String sensor = "sensor=false";
		// The current point goes into the origin parameter and the destination into the
		// destination parameter. For example, if the current point's a and b are 40.1 and -74.2
		// and the destination's are 40.3 and -74.5, this gives
		// "origin=40.1,-74.2&destination=40.3,-74.5".
		String waypoints = "origin="

				+ currentLatLng.latitude + "," + currentLatLng.longitude

				+ "&destination=" + destinationLatLng.latitude + ","

				+ destinationLatLng.longitude;

		String params = waypoints + "&" + sensor;

		String output = "json";

		// The URL is the task's base address, then "json", then "?" and the query. With the
		// example points above it ends in
		// "json?origin=40.1,-74.2&destination=40.3,-74.5&sensor=false".
		String url = DirectionsTask.directionsUrl + output
				+ "?" + params;

		// The task receives this map instance, and execute runs it on a background thread so the
		// download does not block onCreate.
		DirectionsTask downloadTask = new DirectionsTask(map);

		// Start downloading json data from Google Directions API

		downloadTask.execute(url);

		// Zoom level 15.0 on the current point; the destination may fall outside the first view if
		// it is far away.
		map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(currentLatLng, 15.0f));
		}

		if (map != null) {
			// Hue 120 gives a green default marker for the current point, and hue 0 below gives a
			// red one for the destination.
			map.addMarker(new MarkerOptions().position(currentLatLng)
					.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(120.0f))
					.title("Current Location"));

			map.addMarker(new MarkerOptions().position(destinationLatLng)
					.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(0.0f))
					.title(title));

		}
		
		// On Click will open HomeScreen Activity
		feedLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Every tab listener follows the same pattern: its own label gets the highlight
				// colour, the other four labels turn dark grey, and the icons swap to their active
				// or inactive drawables before the new activity starts.
				feedText.setTextColor(Color.parseColor("#007078"));
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);

				feedImage.setImageResource(R.drawable.feeds_active);
				brandImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent intent = new Intent(GetGooglePathActivity.this,
						HomeScreen.class);
				// This activity stays on the back stack, so on return onResume moves the highlight
				// back to the brand tab.
				startActivity(intent);

			}

		});
		// will open BrandSelectionMenu Activity

		databaseLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				databaseText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);

				feedImage.setImageResource(R.drawable.feeds_inactive);
				brandImage.setImageResource(R.drawable.brandsnew_active);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent intent = new Intent(GetGooglePathActivity.this,
						BrandSelectionMenu.class);
				startActivity(intent);
			}
		});
		// will open PostScreen Activity
		postLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				postText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);

				feedImage.setImageResource(R.drawable.feeds_inactive);
				brandImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_active);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);

				Intent intent = new Intent(GetGooglePathActivity.this,
						PostScreen.class);
				startActivity(intent);
			}

		});

		// will open BookingAvailablity Activity
		localShopLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				localShopText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);

				feedImage.setImageResource(R.drawable.feeds_inactive);
				brandImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_active);
				menuImage.setImageResource(R.drawable.more_inactive);

				Intent intent = new Intent(GetGooglePathActivity.this,
						BookingAvailablity.class);
				startActivity(intent);

			}

		});
		// will open MenuOption Activity

		menuLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				menuText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);

				feedImage.setImageResource(R.drawable.feeds_inactive);
				brandImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_active);

				Intent intent = new Intent(GetGooglePathActivity.this,
						MenuOption.class);
				startActivity(intent);

			}

		});
	}

	/**
	 * The location callbacks are empty; both points come only from the Intent, so the route never
	 * follows the device.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	/**
	 * Runs after onCreate and on every return from a tab's activity, resetting all five labels and
	 * icons to the brand-tab state whichever tab was tapped last.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		databaseText.setTextColor(Color.parseColor("#007078"));
		feedText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		menuText.setTextColor(Color.DKGRAY);

		feedImage.setImageResource(R.drawable.feeds_inactive);
		brandImage.setImageResource(R.drawable.brandsnew_active);
		postImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_inactive);
	}

}
