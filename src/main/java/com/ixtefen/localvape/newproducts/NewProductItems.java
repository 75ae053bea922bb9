/*
 * Shows the new products of one type (juice, mods or atomizers, from the "typees" intent extra) as
 * an alphabetical list with letter headers, a side index for jumping to a letter, a bottom tab bar
 * and a Flurry banner ad. onResume starts the ad session and, when the network is up, runs
 * FetchProductsTask; buildList turns items into the rows and builds the side index. rowItems and
 * clickItems are filled in step so a list position means the same entry in both, with header
 * placeholders in clickItems. sectionPositions links each letter to its header row, and touches on
 * the side index go through the static touch fields into scrollToTouchedSection.
 */
package com.ixtefen.localvape.newproducts;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.atomizers.AtomizerColorDescription;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.brand.TypeActivity;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.mods.ModColorDescription;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.ixtefen.localvape.util1.NetworkUtil;
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class NewProductItems extends Activity implements
		AdapterView.OnItemClickListener, FlurryAdListener {
	private ProductListAdapter adapter = new ProductListAdapter();
	/**
	 * Holds 27 labels, "#" then A to Z; scrollToTouchedSection picks a label by its position in
	 * this list.
	 */
	private List sideIndexLabels = new ArrayList();
	/**
	 * Maps a section letter to the row index of its header in rowItems; filled by buildList.
	 */
	private HashMap sectionPositions = new HashMap();
	/**
	 * Set from the label count in buildSideIndex; while still 0 the slot height in
	 * scrollToTouchedSection divides to infinity or NaN and every touch maps to slot 0.
	 */
	private int indexCount;
	private int sideIndexHeight;
	ArrayList<Product> items;
	private GestureDetector gestureDetector;
	ListView listView;
	/**
	 * Static, so shared by every instance; read from resources in onCreate and used to start the
	 * Flurry session.
	 */
	public static String flurryAdId;
	private String flurryAdSpace;
	private Context context;

	public static final String Prefs = "VapeBoss";
	String userId;
	ImageView menuImage, feedImage, brandsImage, postsImage,
			localShopImage;
	TextView titleText, menuText, feedText, databaseText, postText,
			localShopText;
	LinearLayout feedLayout, databaseLayout, postLayout,
			localShopLayout, menuLayout;
	Dialog dialog;
	SharedPreferences prefs;
	AlertDialog alertDialog = null;
	FrameLayout bannerLayout;
	String type;

	/**
	 * Returning true lets every ad space show its ad.
	 */
	public boolean shouldDisplayAd(String adSpace, FlurryAdType type) {
		Log.d(flurryLogTag, "shouldDisplayAd( " + adSpace + ", " + type + " )");
		return true;
	}

	private final String flurryLogTag = "FlurryAdServingAPI";

	public void onAdClicked(String adSpace) {
		Log.d(flurryLogTag, "onAdClicked( " + adSpace + " )");
	}

	public void onAdClosed(String adSpace) {
		Log.d(flurryLogTag, "onAdClosed( " + adSpace + " )");
	}

	public void onAdOpened(String adSpace) {
		Log.d(flurryLogTag, "onAdOpened( " + adSpace + " )");
	}

	public void onApplicationExit(String adSpace) {
		Log.d(flurryLogTag, "onApplicationExit( " + adSpace + " )");
	}

	public void onRenderFailed(String adSpace) {
		Log.d(flurryLogTag, "onRenderFailed( " + adSpace + " )");
	}

	public void onRendered(String adSpace) {
		Log.d(flurryLogTag, "onRendered( " + adSpace + " )");
	}

	public void spaceDidFailToReceiveAd(String adSpace) {
		Log.d(flurryLogTag, "spaceDidFailToReceiveAd(" + adSpace + " )");
	}

	public void spaceDidReceiveAd(String adSpace) {
		Log.d(flurryLogTag, "spaceDidReceiveAd( " + adSpace + " )");
		// Shows the ad requested by fetchAd in onResume inside bannerLayout.
		FlurryAds.displayAd(context, adSpace, bannerLayout);
	}

	public void onVideoCompleted(String adSpace) {
		Log.d(flurryLogTag, "onVideoCompleted( " + adSpace + " )");
	}

	/**
	 * After finishing, puts the tab bar back to its Menu-active state, as in onCreate and
	 * onResume.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		menuText.setTextColor(Color.parseColor("#007078"));
		feedText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);
		feedImage.setImageResource(R.drawable.feeds_inactive);
		brandsImage.setImageResource(R.drawable.brandsnew_inactive);
		postsImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_active);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addnewproductactivity);
		// Receives the touches that onTouchEvent passes to gestureDetector.
		gestureDetector = new GestureDetector(this, new ItemScrollListener(
				this));
		this.sideIndexLabels.add("#");
		this.sideIndexLabels.add("A");
		this.sideIndexLabels.add("B");
		this.sideIndexLabels.add("C");
		this.sideIndexLabels.add("D");
		this.sideIndexLabels.add("E");
		this.sideIndexLabels.add("F");
		this.sideIndexLabels.add("G");
		this.sideIndexLabels.add("H");
		this.sideIndexLabels.add("I");
		this.sideIndexLabels.add("J");
		this.sideIndexLabels.add("K");
		this.sideIndexLabels.add("L");
		this.sideIndexLabels.add("M");
		this.sideIndexLabels.add("N");
		this.sideIndexLabels.add("O");
		this.sideIndexLabels.add("P");
		this.sideIndexLabels.add("Q");
		this.sideIndexLabels.add("R");
		this.sideIndexLabels.add("S");
		this.sideIndexLabels.add("T");
		this.sideIndexLabels.add("U");
		this.sideIndexLabels.add("V");
		this.sideIndexLabels.add("W");
		this.sideIndexLabels.add("X");
		this.sideIndexLabels.add("Y");
		this.sideIndexLabels.add("Z");
		bannerLayout = (FrameLayout) findViewById(R.id.banner);
		context = this;
		flurryAdId = getResources().getString(R.string.flurryadid);
		flurryAdSpace = getResources().getString(R.string.flurryadspace);
		FlurryAgent.setLogEnabled(true);
		FlurryAgent.setLogLevel(Log.VERBOSE);
		// type drives the title, the sort key, the row text and the screen opened on click; the
		// extra must be present, as a null type makes the equals call below throw.
		type = getIntent().getStringExtra("typees");

		titleText = (TextView) findViewById(R.id.textView1);

		if (type.equals("juice")) {
			titleText.setText("New Juices");
		} else if (type.equals("mods")) {
			titleText.setText("New Mods");
		} else if (type.equals("atomizers")) {
			titleText.setText("New Atomizers");
		}

		prefs = getSharedPreferences(Prefs, MODE_PRIVATE);
		// Falls back to a placeholder string when no user id is stored.
		userId = prefs.getString("userid", "user id not exist");

		// tabbed setup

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
		brandsImage = (ImageView) findViewById(R.id.databaseimg);
		postsImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);
		menuImage.setImageResource(R.drawable.more_active);

		listView = (ListView) findViewById(R.id.listmyfavouriteitemss);
		listView.setOnItemClickListener(this);

		// Each tab listener highlights its own tab, greys the other four and starts that tab's
		// screen; this activity is not finished.
		feedLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				feedText.setTextColor(Color.parseColor("#007078"));
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_active);
				brandsImage.setImageResource(R.drawable.brandsnew_inactive);
				postsImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent intent = new Intent(NewProductItems.this,
						HomeScreen.class);
				startActivity(intent);
			}
		});

		databaseLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				databaseText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				brandsImage.setImageResource(R.drawable.brandsnew_active);
				postsImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);

				Intent intent = new Intent(NewProductItems.this,
						BrandSelectionMenu.class);
				startActivity(intent);
			}
		});
		postLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				postText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				brandsImage.setImageResource(R.drawable.brandsnew_inactive);
				postsImage.setImageResource(R.drawable.posts_active);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);

				Intent intent = new Intent(NewProductItems.this,
						PostScreen.class);
				startActivity(intent);
			}
		});

		localShopLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				localShopText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				brandsImage.setImageResource(R.drawable.brandsnew_inactive);
				postsImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_active);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent intent = new Intent(NewProductItems.this,
						BookingAvailablity.class);
				startActivity(intent);

			}
		});

		menuLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				menuText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				brandsImage.setImageResource(R.drawable.brandsnew_inactive);
				postsImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_active);
				Intent intent = new Intent(NewProductItems.this,
						MenuOption.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * Static, so shared by every instance; the side index touch listener writes them just before
	 * calling scrollToTouchedSection, which reads touchY.
	 */
	static float touchX;
	static float touchY;

	/* Scrolls the list to the section of the side index label under the last touch. */
	public final void scrollToTouchedSection() {

		try {
			LinearLayout llSideIndexLayout = (LinearLayout) findViewById(R.id.sideIndex);
			this.sideIndexHeight = llSideIndexLayout.getHeight();
			// Slot height is layout height divided by the full label count. Example: height 540
			// and 27 labels give 20 px slots, so touchY 105 gives k = 5, label "E". k indexes the
			// full label list even when buildSideIndex shows fewer labels.
			double tempdouble = Double.valueOf(this.sideIndexHeight)
					/ this.indexCount;
			int k = (int) (touchY / tempdouble);

			if (k < sideIndexLabels.size()) {
				String selected_section_label = (String) this.sideIndexLabels
						.get(k);
				// A letter with no products has no entry, so unboxing the null throws; the catch
				// below leaves the list where it is.
				int i = ((Integer) this.sectionPositions
						.get(selected_section_label)).intValue();
				this.listView.setSelection(i);
			}

		} catch (Exception localException) {
		}

	}

	/**
	 * Filled together so both lists share indexes; clickItems holds a placeholder Product wherever
	 * rowItems holds a header.
	 */
	List rowItems;
	List clickItems;

	/* Builds the list rows with a letter header before each new first letter. */
	public final void buildList() {
		// Groups only consecutive items with the same first letter, so items must already be
		// ordered by the key for this type; otherwise a letter gets several headers and
		// sectionPositions keeps the last.
		rowItems = new ArrayList();

		// A first character that is a single digit is grouped under "#".
		Pattern pp = java.util.regex.Pattern.compile("[0-9]");

		clickItems = new ArrayList();
		int currentLength = 0;
		String previousFLetter = null;
		String currentFLetter;
		for (Object object : items) {
			currentFLetter = null;
			// The key is the name for juice, the brand for mods and the sort key for atomizers.
			// Any other type leaves currentFLetter null and the matcher call throws; an empty key
			// makes substring throw.
			if (type.equals("juice")) {
				currentFLetter = ((Product) object).getName().toUpperCase()
						.substring(0, 1);
			}

			if (type.equals("mods")) {
				currentFLetter = ((Product) object).getBrand().toUpperCase()
						.substring(0, 1);
			}
			
			if (type.equals("atomizers")) {
				currentFLetter = ((Product) object).getSortKey().toUpperCase().substring(0,
						1);
			}
			if (pp.matcher(currentFLetter).matches()) {
				currentFLetter = "#";
			}
			// On a letter change, the finished section's letter, start row and last row are packed
			// into an array, and currentLength becomes the row the next header takes. Example:
			// header "A" plus three products leaves size 4, so header "B" goes to row 4.
			if ((previousFLetter != null)
					&& (!currentFLetter.equalsIgnoreCase(previousFLetter))) {
				String s = previousFLetter;
				Object calculatedIndex[] = new Object[3];
				Locale locale = Locale.UK;
				int i = currentLength;
				s = s.toUpperCase(locale);
				calculatedIndex[0] = s;
				calculatedIndex[1] = Integer.valueOf(i);
				int i1 = rowItems.size() - 1;
				calculatedIndex[2] = Integer.valueOf(i1);

				currentLength = rowItems.size() - 1 + 1;
			}

			// equalsIgnoreCase(null) is false, so the first item always opens a section.
			if (!currentFLetter.equalsIgnoreCase(previousFLetter)) {
				rowItems.add(new AlphabetHeader(currentFLetter));

				Product p = new Product();
				// The "headerhere" flavor marks the placeholder so onItemClick ignores taps on
				// headers.
				p.setFlavor("headerhere");
				clickItems.add(p);

				// For the first header currentLength is still 0, matching its row index 0.
				sectionPositions.put(currentFLetter, currentLength);
			}

			if (type.equals("juice")) {

				previousFLetter = currentFLetter;
				rowItems.add(new ProductEntry(((Product) object).getFlavor(), ((Product) object).getImageUrl(),
						((Product) object).getName(), type));

			} else {
				previousFLetter = currentFLetter;

			}

			if (type.equals("mods")) {
				rowItems.add(new ProductEntry(((Product) object).getFlavor(), ((Product) object).getImageUrl(),
						((Product) object).getBrand(), type));

			}
			
			if (type.equals("atomizers")) {
				rowItems.add(new ProductEntry(((Product) object).getFlavor(), ((Product) object).getImageUrl(),
						((Product) object).getSortKey(), type));

			}
			clickItems.add(object);

		}
		// Same packing of letter, start row and last row for the final section.
		if (previousFLetter != null) {
			String s = previousFLetter;
			Object calculatedIndex[] = new Object[3];
			Locale locale = Locale.UK;
			int i = currentLength;
			s = s.toUpperCase(locale);
			calculatedIndex[0] = s;
			calculatedIndex[1] = Integer.valueOf(i);

			int i1 = rowItems.size() - 1;
			calculatedIndex[2] = Integer.valueOf(i1);

		}

		adapter.setItems(rowItems, this);
		this.listView.setAdapter(adapter);

		// Built after the adapter is set, so the side index is rebuilt each time the list is
		// rebuilt.
		buildSideIndex();

	}

 /* Fills the side index; labels are skipped when they don't all fit the layout's height. */
 private void buildSideIndex()
  {
    LinearLayout llSideIndexLayout = (LinearLayout)findViewById(R.id.sideIndex);
    // Cleared first so rebuilding does not append a second set of labels.
    llSideIndexLayout.removeAllViews();
     this.indexCount = this.sideIndexLabels.size();

    if (indexCount > 0)
    {
      // Allows one label per 20 px; the division is integer before floor. Example: height 300
      // gives 15, j halves from 27 to 13, d = 27 / 13 = 2, so positions 1, 3, …, 27 show 14
      // labels: "#", "B", "D" … "Z". A height of 0 halves j to 0 and d becomes 1, showing all 27.
      int maxLabels = (int)Math.floor(llSideIndexLayout.getHeight() / 20);
       int j = this.indexCount;

     while (j > maxLabels)
        j /= 2;
      double d = (j > 0 ? this.indexCount / j : 1);
       for(double sideIndex=1; sideIndex <= this.indexCount ;sideIndex += d)
      {
        String indexName = (String)this.sideIndexLabels.get((int)sideIndex - 1);
        TextView tvSideIndex = new TextView(this);
        tvSideIndex.setText(indexName);
        // 17 is Gravity.CENTER.
        tvSideIndex.setGravity(17);
        tvSideIndex.setTextSize(10);
       tvSideIndex.setTextColor(Color.parseColor("#37a5af"));
        // -2 is WRAP_CONTENT; weight 1 spreads the labels evenly down the layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2, 1);
         tvSideIndex.setLayoutParams(params);
        llSideIndexLayout.addView(tvSideIndex);
      }

      this.sideIndexHeight = llSideIndexLayout.getHeight();
    // Stores the touch point in the static fields and scrolls; returning false leaves the event
    // unconsumed.
    llSideIndexLayout.setOnTouchListener(new View.OnTouchListener()
       {
        public boolean onTouch(View v, MotionEvent event)
          {

            NewProductItems.touchX = event.getX();
            NewProductItems.touchY = event.getY();
           NewProductItems.this.scrollToTouchedSection();
            return false;
          }
      });
     }

 }


	/**
	 * The position indexes clickItems, which lines up with the rows because buildList fills both
	 * lists together. getTitle and getPrice are sent as the brand and type id extras; header
	 * placeholders do nothing, and atomizers use their own extra keys.
	 */
	public void onItemClick(AdapterView adapterview, View view, int index, long l) {
		Product pi = (Product) clickItems.get(index);
		String brandid = pi.getTitle();
		String typeid = pi.getPrice();
		String typename = pi.getFlavor();
		if (type.equals("juice")) {

			if (typename.equalsIgnoreCase("headerhere")) {

			} else {
				Intent intent = new Intent(this, TypeActivity.class);
				intent.putExtra("brandidd", brandid);
				intent.putExtra("typeidd", typeid);
				intent.putExtra("typename", typename);
				intent.putExtra("way", "more");
				startActivity(intent);
			}
		}

		if (type.equals("mods")) {

			if (typename.equalsIgnoreCase("headerhere")) {

			} else {
				Intent intent = new Intent(this, ModColorDescription.class);
				intent.putExtra("brandidd", brandid);
				intent.putExtra("typeidd", typeid);
				intent.putExtra("way", "more");
				startActivity(intent);
			}
		}

		if (type.equals("atomizers")) {

			if (typename.equalsIgnoreCase("headerhere")) {

			} else {
				Intent intent = new Intent(this, AtomizerColorDescription.class);
				intent.putExtra("atombrandidd", brandid);
				intent.putExtra("atomtypeidd", typeid);
				intent.putExtra("way", "more");
				startActivity(intent);
			}
		}

	}

	/**
	 * Undoes onResume: removes the banner, clears the ad listener and ends the Flurry session.
	 */
	public void onPause() {
		super.onPause();
		Log.d(flurryLogTag, "onEndSession " );
		FlurryAds.removeAd(context, flurryAdSpace, bannerLayout);

		FlurryAds.setAdListener(null);
		FlurryAgent.onEndSession(this);

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Ad setup errors are only logged, so product loading below still runs.
		try {

			Log.d(flurryLogTag, "onStartSession:  " + flurryAdId);
			FlurryAgent.onStartSession(context, flurryAdId);
			FlurryAgent.setLogEnabled(true);
			FlurryAgent.setLogLevel(Log.DEBUG);
			FlurryAds.setAdListener(this);
			FlurryAds.fetchAd(context, flurryAdSpace, bannerLayout,
					FlurryAdSize.BANNER_BOTTOM);

		} catch (Exception e) {
			Log.e(flurryLogTag, String.valueOf(e.getMessage()));

		}

		// Runs on every resume, so coming back to this screen reloads the list; without a network
		// it shows the error and closes the screen.
		if (NetworkUtil.isNetworkAvailable(this)) {
			FetchProductsTask fpts = new FetchProductsTask(this);
			fpts.execute();

		} else {
			NetworkUtil.showNetworkError(this);
			finish();
		}
		menuText.setTextColor(Color.parseColor("#007078"));
		feedText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);
		feedImage.setImageResource(R.drawable.feeds_inactive);
		brandsImage.setImageResource(R.drawable.brandsnew_inactive);
		postsImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_active);
	}

	/**
	 * Passes activity touches to gestureDetector and returns whether it handled them.
	 */
	public boolean onTouchEvent(MotionEvent me) {
		return gestureDetector.onTouchEvent(me);
	}

}
