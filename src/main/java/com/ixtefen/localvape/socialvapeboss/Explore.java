/*
 * Shows a pull-to-refresh grid of posts, a list of user search results and a bottom tab bar that
 * opens other screens. onCreate wires every view and listener, then starts a LoadFeedTask when the
 * user is logged in and the intent has no "search" extra; with that extra, onResume runs
 * LoadSearchTask instead. Typing in the search box swaps the grid for the user list at once, and a
 * Handler message delayed by searchDelayMs runs SearchUserTask once typing pauses. Click handlers
 * index by position into the post and user lists held by the Global application object, and pull
 * gestures change the page field before starting a new load task.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.util.LoginUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.HashMap;

public class Explore extends Activity {

	GridView gridView;
	Global app;
	EditText searchBox;
	/**
	 * First page number; pull-down never moves page below this value.
	 */
	private final int initialPage = 1;
	/**
	 * Current page: pull-up adds one, and pull-down steps back two with a floor of 1.
	 */
	int page = initialPage;

	ProgressDialog progressDialog;
	String latestAction = "getlatestposts";

	String userId = "";
	/**
	 * Debounce interval for the search box; afterTextChanged reposts message 1 with this delay on
	 * every edit.
	 */
	private final long searchDelayMs = 1000;

	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout,
			menuLayout;
	ImageView feedImage, databaseImage, postImage, localShopImage, menuImage;
	TextView feedText, databaseText, postText, localShopText, menuText;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Any touch anywhere hides the soft keyboard. getCurrentFocus() returns null when no view
		// has focus, so the call can throw; the catch keeps that from stopping the touch.
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
					.getWindowToken(), 0);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The event is always passed on, so hiding the keyboard never consumes a tap meant for a
		// view.
		return super.dispatchTouchEvent(ev);
	}

	SharedPreferences prefs;
	ListView exploreList;

	PullToRefreshGridView pullGrid;

	ImageView refreshButton;
	String searchAction = "searchuser";
	TextView headerText,loadingText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explore);
		app = (Global) getApplicationContext();
		// Empties the shared post list so the grid click handler's size check reflects only what
		// this screen loads.
		app.getPostList().clear();
		prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		// userId is an empty string when no "userid" preference has been saved.
		userId = prefs.getString("userid", "");

		loadingText = (TextView) findViewById(R.id.loading_text);
		searchBox = (EditText) findViewById(R.id.et_search);
		exploreList = (ListView) findViewById(R.id.explore_list);
		refreshButton = (ImageView) findViewById(R.id.refresh_feed);
		headerText=(TextView)findViewById(R.id.header_txt);
		headerText.setText("Explore");
		pullGrid = (PullToRefreshGridView) findViewById(R.id.explore_grid);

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

		/** Event on single user search from the list **/
		exploreList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					// The clicked position is used directly as an index into app.getUserList(), so
					// that list must be in the same order as the rows the list adapter shows.
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						Intent i = new Intent(Explore.this,
								OtherUserProfile.class);
						i.putExtra("user_id",
								(String) ((HashMap) app.getUserList().get(arg2)).get("user_id"));
						startActivity(i);

					}
				});
		/** Refresh event button **/
		refreshButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Login status is kept as a string and matched against "true" ignoring case; any
				// other value, including a missing one, shows the login prompt instead of loading.
				if (LoginUtil.getLoginStatus(Explore.this).equalsIgnoreCase("true")) {
					// The "search" extra decides whether a refresh reruns the search or reloads
					// the latest feed; the same choice is repeated in the typing handler and both
					// pull handlers.
					if (getIntent().hasExtra("search")) {
						new LoadSearchTask(Explore.this).execute();
					} else {
						new LoadFeedTask(Explore.this).execute();
					}
				} else {
					LoginUtil.promptLogin(Explore.this);
				}
			}
		});

		// Each tab handler highlights its own label in #007078 and its active icon, greys the
		// other four, then starts that tab's activity; onResume sets the highlight back to the
		// feed tab on return.
		feedLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				feedText.setTextColor(Color.parseColor("#007078"));
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_active);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage
						.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);

				Intent intent = new Intent(Explore.this, HomeScreen.class);
				startActivity(intent);
			}
		});

		databaseLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				databaseText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_active);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage
						.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);

				Intent intent = new Intent(Explore.this,
						BrandSelectionMenu.class);
				startActivity(intent);
			}
		});

		postLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				postText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_active);
				localShopImage
						.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);

				Intent intent = new Intent(Explore.this, PostScreen.class);
				startActivity(intent);
			}
		});

		localShopLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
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

				Intent intent = new Intent(Explore.this,
						BookingAvailablity.class);
				startActivity(intent);
			}
		});

		menuLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				menuText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);

				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage
						.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_active);

				Intent intent = new Intent(Explore.this, MenuOption.class);
				startActivity(intent);
			}
		});

		pullGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// A non-empty post list means the grid is showing posts, so the position opens
				// PostDetail with that post's id and type; an empty post list means it holds
				// users, so the same position is looked up in the user list.
				if (app.getPostList().size() > 0) {
					Intent i = new Intent(Explore.this, PostDetail.class);
					i.putExtra("post_id",
							(String) ((HashMap) app.getPostList().get(arg2)).get("post_id"));
					i.putExtra("type", (String) ((HashMap) app.getPostList().get(arg2))
							.get("type"));
					startActivity(i);
				} else {
					Intent i = new Intent(Explore.this,
							OtherUserProfile.class);
					i.putExtra("user_id",
							(String) ((HashMap) app.getUserList().get(arg2)).get("user_id"));
					Log.i("bundle", "" + i.getExtras());
					startActivity(i);
				}
			}
		});

		searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView arg0, int arg1,
					KeyEvent arg2) {

				// Blank or whitespace-only input only shows an error; returning false lets the
				// editor's default action handling still run.
				if (searchBox.getText().toString().trim().length() == 0) {

					searchBox.setError("Please Enter User to Search");

				} else {
					new SearchUserTask(Explore.this).execute();
				}
				return false;
			}
		});
		/**
		 * Event on edit text change
		 */
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Message 1 is the debounced trigger posted by afterTextChanged; it decides what
				// to load from the text as it stands when the delay ends.
				if (msg.what == 1) {

					// An empty box brings back the grid and reloads feed or search results. This
					// check does not trim but the next one does, so text such as "  " (length 2,
					// trimmed length 0) matches neither branch and nothing is loaded.
					if (searchBox.getText().toString().length() == 0) {
						gridView.setVisibility(View.VISIBLE);
						exploreList.setVisibility(View.GONE);
						if (getIntent().hasExtra("search")) {
							new LoadSearchTask(Explore.this).execute();
						} else {
							new LoadFeedTask(Explore.this).execute();
						}

					}
					if (searchBox.getText().toString().trim().length() > 0) {
						searchBox.setError(null);
						gridView.setVisibility(View.GONE);
						exploreList.setVisibility(View.VISIBLE);
						new SearchUserTask(Explore.this).execute();
					}

				}
			}
		};

		searchBox.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Visibility switches at once on every change, while the network search waits for
				// the debounced message.
				if (searchBox.getText().toString().length() == 0) {
					gridView.setVisibility(View.VISIBLE);
					exploreList.setVisibility(View.GONE);
				}
				if (searchBox.getText().toString().trim().length() > 0) {
					searchBox.setError(null);
					gridView.setVisibility(View.GONE);
					exploreList.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Restart the delay so the search runs once typing pauses
				handler.removeMessages(1);

				// Removing the pending message first means only the last edit fires: edits at 0,
				// 400 and 900 ms leave a single message due at 1900 ms.
				handler.sendEmptyMessageDelayed(1, searchDelayMs);

			}
		});
		// With a "search" extra nothing loads here, because onResume, which runs after onCreate,
		// starts LoadSearchTask; loading here as well would run the search twice.
		if (LoginUtil.getLoginStatus(this).equalsIgnoreCase("true")) {
			if (getIntent().hasExtra("search")) {

			} else {
				new LoadFeedTask(Explore.this).execute();
			}
		} else {
			LoginUtil.promptLogin(this);
		}

		// gridView is only assigned here, after the listeners that use it are registered; they
		// read it when they run, not when they are created.
		gridView = (GridView) pullGrid.getRefreshableView();
		pullGrid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				// Do work to refresh the list here.

				if (page > 2) {
					page = page - 2;
				} else {
					page = 1;
				}
				if (LoginUtil.getLoginStatus(Explore.this).equalsIgnoreCase("true")) {
					if (getIntent().hasExtra("search")) {
						new LoadSearchTask(Explore.this).execute();
					} else {
						new LoadFeedTask(Explore.this).execute();
					}
				} else {
					LoginUtil.promptLogin(Explore.this);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				// increase page count
				page++;
				if (LoginUtil.getLoginStatus(Explore.this).equalsIgnoreCase("true")) {
					if (getIntent().hasExtra("search")) {
						new LoadSearchTask(Explore.this).execute();
					} else {
						new LoadFeedTask(Explore.this).execute();
					}
				} else {
					LoginUtil.promptLogin(Explore.this);
				}

			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent lets getIntent() in onResume and in the handlers see the
		// extras of the newest launch, not those this activity was first created with.
		setIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();

		Log.v("onresume", "explore");
		// The search is cleared and rerun on every resume while the extra is present, including on
		// return from a profile or post detail screen.
		if (getIntent().hasExtra("search")) {
			Log.v("search", getIntent().getExtras().getString("search"));
			app.getPostList().clear();
			new LoadSearchTask(Explore.this).execute();
		}

		// Sets the tab bar back to the feed highlight, undoing whichever tab was tapped before
		// leaving this screen.
		feedText.setTextColor(Color.parseColor("#007078"));
		menuText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);

		feedImage.setImageResource(R.drawable.feeds_active);
		databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		postImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_inactive);

	}

}
