/*
 * Shows a web page whose address arrives as the "website_link" intent extra, in a WebView with
 * JavaScript on and file access off. The screen also has the same five-button bottom bar as the
 * profile screen. Only http and https addresses are loaded, both for the first page and for links
 * followed inside the view, and other schemes are dropped. The back key steps through the WebView
 * history before it leaves the activity.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;

import android.content.Intent;

public class WebsiteActivity extends Activity {

	WebView webView;
	TextView headerText;
	/**
	 * Replaced in onCreate by the intent extra, which is null when the extra is absent; isWebUrl
	 * treats null as not a web address.
	 */
	String websiteLink = "";

	ImageView feedImage, databaseImage, postImage, localShopImage, menuImage;

	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout,
			menuLayout;

	TextView feedText, databaseText, postText, localShopText, menuText;

	/**
	 * Walks back through the page history first, so the activity closes only from the first page
	 * that was loaded.
	 */
	@Override
	public void onBackPressed() {

		if (webView.canGoBack() )
			webView.goBack();
		else {
			super.onBackPressed();
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.website);

		headerText = (TextView) findViewById(R.id.header_txt);
		headerText.setText("Website");

		webView = (WebView) findViewById(R.id.webView);

		// ROUND BUTTONS
		feedLayout = (LinearLayout) findViewById(R.id.feedlyt);
		databaseLayout = (LinearLayout) findViewById(R.id.databaselyt);
		postLayout = (LinearLayout) findViewById(R.id.postlyt);
		localShopLayout = (LinearLayout) findViewById(R.id.localshoplyt);
		menuLayout = (LinearLayout) findViewById(R.id.menulyt);

		feedText = (TextView) findViewById(R.id.feedtext);
		databaseText = (TextView) findViewById(R.id.databasetext);
		postText = (TextView) findViewById(R.id.posttext);
		localShopText = (TextView) findViewById(R.id.localshoptxt);
		menuText = (TextView) findViewById(R.id.menutxt);
		feedText.setTextColor(Color.parseColor("#007078"));

		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);

		feedImage.setImageResource(R.drawable.feeds_active);

		// The bar listeners here work like those on the profile screen: each highlights its own
		// button, greys the rest and starts its screen, leaving this one on the back stack.
		feedLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				feedText.setTextColor(Color.parseColor("#007078"));
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);

				feedImage.setImageResource(R.drawable.feeds_active);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage
						.setImageResource(R.drawable.posts_inactive);
				localShopImage
						.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent intent = new Intent(WebsiteActivity.this,
						HomeScreen.class);
				WebsiteActivity.this.startActivity(intent);

			}
		});

		databaseLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				databaseText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);

				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_active);
				postImage
						.setImageResource(R.drawable.posts_inactive);
				localShopImage
						.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent intent = new Intent(WebsiteActivity.this,
						BrandSelectionMenu.class);
				WebsiteActivity.this.startActivity(intent);

			}
		});

		postLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				postText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);

				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage
						.setImageResource(R.drawable.posts_active);
				localShopImage
						.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent intent = new Intent(WebsiteActivity.this,
						PostScreen.class);
				WebsiteActivity.this.startActivity(intent);

			}
		});

		localShopLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				localShopText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);

				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage
						.setImageResource(R.drawable.posts_inactive);
				localShopImage
						.setImageResource(R.drawable.local_shop_active);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent intent = new Intent(WebsiteActivity.this,
						BookingAvailablity.class);
				WebsiteActivity.this.startActivity(intent);

			}
		});

		menuLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				menuText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);

				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage
						.setImageResource(R.drawable.posts_inactive);
				localShopImage
						.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_active);
				Intent intent = new Intent(WebsiteActivity.this,
						MenuOption.class);
				WebsiteActivity.this.startActivity(intent);

			}
		});

		Intent intent = getIntent();

		websiteLink = intent.getStringExtra("website_link");
		// Logged at error level. String.valueOf prints "null" instead of throwing when the extra
		// is missing.
		Log.e("RECEIEVED URL", String.valueOf(websiteLink));
		String strWholeURL = websiteLink;

		// This custom client keeps navigation inside this WebView instead of handing links to
		// another app.
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true claims every address. Web links are loaded here, and any other
				// scheme, such as mailto or tel, is silently ignored rather than opened.
				if (isWebUrl(url)) {
					view.loadUrl(url);
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
			}

			@Override
			public void onLoadResource(WebView view, String url) {

			}

		});

		// JavaScript runs for page content, while file access is off; together with isWebUrl, this
		// means local files are never loaded.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(false);
		// A missing or non-web address leaves the view blank, and no message is shown.
		if (isWebUrl(strWholeURL)) {
			webView.loadUrl(strWholeURL);
		}
	}

	private static boolean isWebUrl(String url) {
		if (url == null) {
			return false;
		}
		String scheme = Uri.parse(url).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

	/**
	 * Resets the bar to feed every time the screen returns, because a bar tap highlighted another
	 * button just before leaving.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		feedText.setTextColor(Color.parseColor("#007078"));
		menuText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);

		feedImage.setImageResource(R.drawable.feeds_active);
		databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		postImage
				.setImageResource(R.drawable.posts_inactive);
		localShopImage
				.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_inactive);

	}
}
