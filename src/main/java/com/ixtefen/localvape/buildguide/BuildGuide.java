/*
 * Shows the web page named in the launching Intent inside a WebView. The page sits under a
 * five-tab bottom bar and above a banner ad slot. onCreate reads the "linkurls", "way" and
 * "source" extras, highlights the tab chosen by "way", opens a loading dialog the user cannot
 * dismiss, and starts the load. The WebViewClient closes that dialog on the first finished page
 * and, when "source" is empty, shows the page title in the header. Each tab click recolors the bar
 * and opens another screen. The ad session and banner start in onResume and are removed in
 * onPause, with this activity acting as the ad listener between those two calls.
 */
package com.ixtefen.localvape.buildguide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

public class BuildGuide extends Activity implements FlurryAdListener{
	/**
	 * Each tab has a layout that takes clicks, a label and an icon. One tab is shown active: its
	 * label gets the highlight color and its icon the _active drawable, while the others get dark
	 * gray and _inactive.
	 */
	LinearLayout feedLayout, postLayout, menuLayout,
			databaseLayout, localShopLayout;
	TextView feedText, postText, menuText, databaseText,
			localShopText;
	ImageView feedImage, postImage, menuImage, databaseImage, localShopImage;
	WebView webView;
	/**
	 * Header text from the "source" extra. An empty string means the page title replaces it once
	 * the first page finishes.
	 */
	String source;
	String linkUrl;
	ProgressDialog loadingDialog;
	/**
	 * Tab to highlight on entry: "local", "more" or "brands". Any other value keeps only the
	 * menu-tab highlight applied just after the views are looked up.
	 */
	String launchWay = "";
	TextView titleText;
	
	FrameLayout bannerContainer;
	
	private Context context;

	/**
	 * Static, so it is shared by every instance of this screen. It is read from resources in
	 * onCreate and passed to the analytics session start in onResume.
	 */
	public static String flurryAdId;

	/**
	 * Names the banner slot used for fetch, display and removal.
	 */
	private String adSpaceId;

		
	private final String logTag = "FlurryAdServingAPI";

	/**
	 * The default back handling closes the activity, and the bar is then reset to show the menu
	 * tab as active.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		menuText.setTextColor(Color.parseColor("#007078"));
		feedText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);
		feedImage.setImageResource(R.drawable.feeds_inactive);
		databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		postImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_active);
	}

	@Override
	protected void onDestroy() {
		// Closes the dialog if it is still up, so it is not left attached to a destroyed window;
		// this happens when the screen closes before any page finishes.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.buildguideactivity);
		
		bannerContainer = (FrameLayout) findViewById(R.id.banner);
		context = this;

		
		flurryAdId = getResources().getString(R.string.flurryadid);
		adSpaceId = getResources().getString(R.string.flurryadspace);
		
		// Logging starts at verbose here, but every onResume sets it to debug.
		FlurryAgent.setLogEnabled(true);
		FlurryAgent.setLogLevel(Log.VERBOSE);

		Intent filter = getIntent();
		linkUrl = filter.getStringExtra("linkurls");
		// Prefix a scheme when the link has none
		if(!(linkUrl.startsWith("http://"))&&!(linkUrl.startsWith("https://")))
		{
			linkUrl="http://"+linkUrl;
		}
		Log.i("link urlllllssssss", linkUrl);
		launchWay = filter.getStringExtra("way");
		source = filter.getStringExtra("source");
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
		menuText.setTextColor(Color.parseColor("#007078"));
		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);
		menuImage.setImageResource(R.drawable.more_active);
		webView = (WebView) findViewById(R.id.webl);
		titleText = (TextView) findViewById(R.id.titlename);
		// Only these three values change the highlight. The comparison is made on launchWay, so
		// the "way" extra must be present.
		if (launchWay.equals("local")) {
			localShopText.setTextColor(Color.parseColor("#007078"));
			feedText.setTextColor(Color.DKGRAY);
			postText.setTextColor(Color.DKGRAY);
			databaseText.setTextColor(Color.DKGRAY);
			menuText.setTextColor(Color.DKGRAY);
			feedImage.setImageResource(R.drawable.feeds_inactive);
			databaseImage.setImageResource(R.drawable.brandsnew_inactive);
			postImage.setImageResource(R.drawable.posts_inactive);
			localShopImage.setImageResource(R.drawable.local_shop_active);
			menuImage.setImageResource(R.drawable.more_inactive);
		} else if (launchWay.equals("more")) {
			menuText.setTextColor(Color.parseColor("#007078"));
			feedText.setTextColor(Color.DKGRAY);
			postText.setTextColor(Color.DKGRAY);
			databaseText.setTextColor(Color.DKGRAY);
			localShopText.setTextColor(Color.DKGRAY);
			feedImage.setImageResource(R.drawable.feeds_inactive);
			databaseImage.setImageResource(R.drawable.brandsnew_inactive);
			postImage.setImageResource(R.drawable.posts_inactive);
			localShopImage.setImageResource(R.drawable.local_shop_inactive);
			menuImage.setImageResource(R.drawable.more_active);
		} else if (launchWay.equals("brands")) {
			databaseText.setTextColor(Color.parseColor("#007078"));
			feedText.setTextColor(Color.DKGRAY);
			postText.setTextColor(Color.DKGRAY);
			menuText.setTextColor(Color.DKGRAY);
			localShopText.setTextColor(Color.DKGRAY);
			feedImage.setImageResource(R.drawable.feeds_inactive);
			databaseImage.setImageResource(R.drawable.brandsnew_active);
			postImage.setImageResource(R.drawable.posts_inactive);
			localShopImage.setImageResource(R.drawable.local_shop_inactive);
			menuImage.setImageResource(R.drawable.more_inactive);
		}

		webView.getSettings().setJavaScriptEnabled(true);
		// The user cannot cancel this dialog; only onPageFinished or onDestroy close it.
		loadingDialog = new ProgressDialog(BuildGuide.this);
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setMessage("Loading...");
		loadingDialog.show();

		webView.setWebViewClient(new WebViewClient() {
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Load errors are only logged here.
				Log.e("erroee.ss", "Error: " + errorCode + "  " + description);
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				// Do not load pages whose certificate fails validation
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String urll) {
				// Opens every clicked link in this same view. Returning true tells the WebView the
				// navigation has already been handled.
				view.loadUrl(urll);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {

				// The isShowing check means only the first finished page closes the dialog and may
				// set the title. Later pages, such as followed links, leave the header unchanged.
				if (loadingDialog.isShowing()) {
					try {
						loadingDialog.dismiss();
						String tt = webView.getTitle();
						// An empty "source" means the caller gave no title, so the page's own
						// title is shown instead of the text set before loading.
						if (source.equals("")) {
							titleText.setText(tt);
						}

					} catch (Exception e) {

					}
				}

			}
		});
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// The caller's title shows at once, before any page has loaded.
		titleText.setText(source);
		webView.loadUrl(linkUrl);

		// Back presses walk the WebView history first. Returning false when there is no history
		// lets the activity's back handling close the screen.
		webView.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only key-down is acted on, so one press moves back a single page.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					WebView webView = (WebView) v;

					switch (keyCode) {
					case KeyEvent.KEYCODE_BACK:
						if (webView.canGoBack()) {
							webView.goBack();
							return true;
						}
						break;
					}
				}

				return false;
			}

		});
		
		// Each tab listener first moves the highlight to its own tab and then opens that tab's
		// screen on top of this one, without finishing this activity.
		feedLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				feedText.setTextColor(Color.parseColor("#007078"));
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_active);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent feedIntent = new Intent(BuildGuide.this, HomeScreen.class);
				BuildGuide.this.startActivity(feedIntent);

			}
		});

		databaseLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				databaseText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_active);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent brandIntent = new Intent(BuildGuide.this, BrandSelectionMenu.class);
				BuildGuide.this.startActivity(brandIntent);

			}
		});

		postLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				postText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_active);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent postIntent = new Intent(BuildGuide.this, PostScreen.class);
				BuildGuide.this.startActivity(postIntent);

			}
		});

		localShopLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				localShopText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_active);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent localintent = new Intent(BuildGuide.this, BookingAvailablity.class);
				BuildGuide.this.startActivity(localintent);

			}
		});

		menuLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				menuText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_active);
				Intent menuIntent = new Intent(BuildGuide.this, MenuOption.class);
				BuildGuide.this.startActivity(menuIntent);

			}
		});
		
	}
	/**
	 * Undoes what onResume set up, in reverse: removes the banner, clears this activity as ad
	 * listener, then ends the session, so no ad callbacks reach a paused screen.
	 */
	public void onPause() {
		super.onPause();
		Log.d(logTag, "onEndSession ");
		FlurryAds.removeAd(this, adSpaceId, bannerContainer);
		FlurryAds.setAdListener(null);
		FlurryAgent.onEndSession(this);
	}
	
	/**
	 * The listener methods below only log, except shouldDisplayAd and spaceDidReceiveAd, which
	 * decide and show the ad.
	 */
	public void onAdClicked(String arg0) {
		Log.d(logTag, "onAdClicked( " + arg0 + " )");
	}

	public void onAdClosed(String arg0) {
		Log.d(logTag, "onAdClosed( " + arg0 + " )");
	}

	@Override
	public void onAdOpened(String adSpace) {
		Log.d(logTag, "onAdOpened( " + adSpace + " )");
	}

	@Override
	public void onApplicationExit(String adSpace) {
		Log.d(logTag, "onApplicationExit( " + adSpace + " )");
	}

	@Override
	public void onRenderFailed(String adSpace) {
		Log.d(logTag, "onRenderFailed( " + adSpace + " )");
	}

	@Override
	public void onRendered(String adSpace) {
		Log.d(logTag, "onRendered( " + adSpace + " )");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs each time the screen returns to the foreground. It starts the session, registers
		// this activity as ad listener and requests a bottom banner for adSpaceId; any exception
		// is logged and the screen carries on without ads.
		try {
			Log.d(logTag, "onStartSession:  " + flurryAdId);

			FlurryAgent.onStartSession(context, flurryAdId);
			FlurryAgent.setLogEnabled(true);
			FlurryAgent.setLogLevel(Log.DEBUG);

			FlurryAds.setAdListener(this);
			FlurryAds.fetchAd(context, adSpaceId, bannerContainer,
					FlurryAdSize.BANNER_BOTTOM);

		} catch (Exception e) {
			// String.valueOf turns a null message into the text "null", so the log call always
			// gets a string.
			Log.e(logTag, String.valueOf(e.getMessage()));

		}
	}

	public void onVideoCompleted(String arg0) {
		Log.d(logTag, "onVideoCompleted( " + arg0 + " )");
	}

	/**
	 * Returning true lets every ad type in every space be shown.
	 */
	public boolean shouldDisplayAd(String arg0, FlurryAdType arg1) {
		Log.d(logTag, "shouldDisplayAd( " + arg0 + ", " + arg1 + " )");
		return true;
	}

	public void spaceDidFailToReceiveAd(String arg0) {
		Log.d(logTag, "spaceDidFailToReceiveAd(" + arg0 + " )");
	}

	public void spaceDidReceiveAd(String arg0) {
		Log.d(logTag, "spaceDidReceiveAd( " + arg0 + " )");
		// Reached after a fetch from onResume succeeds. The ad is shown in the same container it
		// was fetched for.
		FlurryAds.displayAd(context, arg0, bannerContainer);
	}
}
