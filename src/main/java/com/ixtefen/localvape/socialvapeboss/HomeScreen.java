/*
 * Runs the social feed screen. On create and on every resume it checks the login status from
 * LoginUtil, then either starts a background task or prompts for login. The refresh button and
 * pull-down step pageNumber back toward 1, pull-up raises it, and each of these reloads posts
 * through PostsLoadTask. savedListState is refreshed on pause, scroll and refresh so the list
 * position can be kept. Comment text gets clickable mention and hashtag spans through
 * setLinkedText and collectLinks. Nested static listeners hold the activity and change its views
 * directly, and the bottom-tab highlight is set again in onResume, onBackPressed and each tab
 * listener.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.util.LoginUtil;
import com.ixtefen.localvape.util.TextClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//Main Feeds Activity
public class HomeScreen extends Activity implements View.OnClickListener {
    
    public static int defaultPage = 1;
    /**
     * Page of the feed to request. The refresh paths step it down but never below 1, and
     * onPullUpToRefresh in FeedRefreshListener raises it.
     */
    int pageNumber = 1;
    /**
     * Filled in onCreate from the "userid" preference; it stays empty when that key is absent.
     */
    String userId = "";
    Intent intent;
    SharedPreferences prefs;
    ProgressBar feedsProgressBar ;
    String getFeedsAction = "getsocialfeeds";
    ProgressDialog progressDialog;
    ListView listView; 
    /**
     * savedListState is overwritten on pause, on scroll state changes and on pull refreshes.
     * feedListState is captured only once in onCreate, before any posts load, and the refresh
     * button copies it back into savedListState.
     */
    Parcelable savedListState,feedListState;
    TextView headerText,profileButton,homeButton,postButton,exploreButton,activityButton;
    ImageView refreshButton;
    PullToRefreshListView pullToRefreshList;
    /**
     * The application object, cast from getApplicationContext. Post lists come from getPosts and
     * the cached feed pages from getFeedPages.
     */
    Global app ;          // Variable to access global values
    String postId = "", likePostAction = "addlikepost", flagPostAction = "addflagpost", deletePhotosAction = "deletephotos";
    /**
     * onPostImageClick and HideLikeOverlayTask dereference these, so they must point at the
     * current row's views before a post image is clicked.
     */
    ImageView likeButton, likeOverlay;
    /**
     * Index into app.getPosts() that openVideo reads, so it must be set before openVideo is
     * called.
     */
    int selectedPostIndex ;
    LinearLayout feedLayout,databaseLayout,postLayout,localShopLayout,menuLayout;
    TextView feedText,databaseText,postText,localShopText,menuText;
    ImageView feedImage,databaseImage,postImage,localShopImage,menuImage;
   
	
    PostAdapter adapter ;                       // Adapter for loading posts in listview
    Pattern mentionPattern = Pattern.compile("(@[a-zA-Z0-9_]+)");
    Pattern hashtagPattern = Pattern.compile("(#[a-zA-Z0-9_-]+)");
    /**
     * Holds TextSpanHolder entries for the text being linked. setupCommentLayout replaces it
     * before each setLinkedText call; without that, spans from an earlier comment would be applied
     * again at offsets that may not fit the new text.
     */
    ArrayList linkList;
    TextView linkTextView;
    Dialog dialog;

    /**
     * FeedLinkClickListener points this at each cached feed page in turn while looking up a mentioned
     * user.
     */
    ArrayList cachedFeeds = new ArrayList();

    // fills a comment row and makes its mentions and hashtags clickable
    final void setupCommentLayout(RelativeLayout layout, HashMap map) {
	HomeScreen screen = this;
	String commentUserId = (String) map.get("user_id");
	TextView nameText = (TextView) layout.findViewById(R.id.comments_name);
	TextView commentText = (TextView) layout.findViewById(R.id.comments_text);
	nameText.setText((CharSequence) map.get("user_name"));
	commentText.setText((CharSequence) map.get("comment"));
	// A fresh list per comment, because setLinkedText appends to linkList and never clears it.
	screen.linkList = new ArrayList();
	// Replaces the plain text set just above with a SpannableString carrying the link spans.
	screen.setLinkedText((String) map.get("comment"), commentText);
	commentText.setTextColor(Color.BLACK);
	commentText.setLinkTextColor(Color.BLUE);
	MovementMethod movementMethod = commentText.getMovementMethod();
	// Clickable spans react to taps only with LinkMovementMethod installed. It is added only when
	// a different method (or none) is set and the view allows clickable links.
	if ((movementMethod == null || !(movementMethod instanceof LinkMovementMethod)) && commentText.getLinksClickable())
	{
	    commentText.setMovementMethod(LinkMovementMethod.getInstance());
	}
	// Tapping the author's name opens OtherUserProfile for the comment's user_id.
	nameText.setOnClickListener(new CommentAuthorClickListener(screen, commentUserId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.homescreen);
	app = (Global) getApplicationContext();


	// The login status is a string, compared to "true" ignoring case, so any other value or
	// spelling counts as logged out.
	if(LoginUtil.getLoginStatus(HomeScreen.this).equalsIgnoreCase("true"))
	{
	    new PostCheckTask(HomeScreen.this).execute();
	}
	else
	{
	    LoginUtil.promptLogin(HomeScreen.this);
	}
	

	try {
	    prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
	} catch (Exception e1) {
	    e1.printStackTrace();
	}
	// An empty default means a missing preference yields "" rather than null.
	userId = prefs.getString("userid", "");

	headerText = (TextView) findViewById(R.id.header_txt);
	refreshButton = (ImageView) findViewById(R.id.refresh_feed);
	refreshButton.setOnClickListener(this);
	headerText.setText("Social");


	homeButton = (TextView) findViewById(R.id.home_btn);
	postButton = (TextView) findViewById(R.id.post_btn);
	postButton.setOnClickListener(this);
	exploreButton = (TextView) findViewById(R.id.explore_btn);
	exploreButton.setOnClickListener(this);
	profileButton = (TextView) findViewById(R.id.profile_btn);
	profileButton.setOnClickListener(this);
	activityButton = (TextView) findViewById(R.id.activity_btn);
	activityButton.setOnClickListener(this);

	feedsProgressBar = (ProgressBar)findViewById(R.id.feeds_progressbar);
	
	pullToRefreshList = (PullToRefreshListView) findViewById(R.id.feedslistview);

	// remember the initial list state
	savedListState = ((ListView) pullToRefreshList.getRefreshableView()).onSaveInstanceState();
	// This snapshot of the empty list is never updated afterwards. The refresh button uses it to
	// reset savedListState to the top.
	feedListState = ((ListView) pullToRefreshList.getRefreshableView()).onSaveInstanceState();
	
	
	feedLayout = (LinearLayout)findViewById(R.id.feedlyt);
	databaseLayout = (LinearLayout)findViewById(R.id.databaselyt);
	postLayout = (LinearLayout)findViewById(R.id.postlyt);
	localShopLayout = (LinearLayout)findViewById(R.id.localshoplyt);
	menuLayout = (LinearLayout)findViewById(R.id.menulyt);
	
	feedText=(TextView)findViewById(R.id.feedtext);
	databaseText=(TextView)findViewById(R.id.databasetext);
	postText=(TextView)findViewById(R.id.posttext);
	localShopText=(TextView)findViewById(R.id.localshoptxt);
	menuText=(TextView)findViewById(R.id.menutxt);
	
	feedImage=(ImageView)findViewById(R.id.feedimg);
	databaseImage=(ImageView)findViewById(R.id.databaseimg);
	postImage=(ImageView)findViewById(R.id.postimg);
	localShopImage=(ImageView)findViewById(R.id.localshopimg);
	menuImage=(ImageView)findViewById(R.id.menuimg);
	

	// #007078 marks the active bottom tab. onResume, onBackPressed and the tab listeners
	// (FeedTabListener to MenuTabListener) use the same colour and icons, so change them together.
	feedText.setTextColor(Color.parseColor("#007078"));
	feedImage.setImageResource(R.drawable.feeds_active);
	
	// FeedTabListener to MenuTabListener each highlight their own tab, and all but FeedTabListener
	// open that tab's screen.
	feedLayout.setOnClickListener(new FeedTabListener(this));
	
	databaseLayout.setOnClickListener(new BrandTabListener(this));
	
	postLayout.setOnClickListener(new PostTabListener(this));
	
	localShopLayout.setOnClickListener(new LocalShopTabListener(this));
	
	menuLayout.setOnClickListener(new MenuTabListener(this));
	
	
    }

    @Override
    public void onBackPressed() {
	// Calls the framework back handling first, then puts the bottom tabs back to Feed active.
	super.onBackPressed();
	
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
	
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	    
	// Steps the page back by one but not below 1. For example, 5 becomes 4, 2 becomes 1 and 1
	// stays 1.
	case R.id.refresh_feed:
	    {
	    	if(pageNumber > 2)
	    	{
	    	    pageNumber--; 
	    	}
	    	else
	    	{
	    	    pageNumber = 1;
	    	}
	    			// saving last visited item
	    			savedListState = feedListState;
	    		    
	    		    if(LoginUtil.getLoginStatus(HomeScreen.this).equalsIgnoreCase("true"))
	    		    {
	    			//load post from server
	    			feedsProgressBar.setVisibility(View.VISIBLE);
	    			new PostsLoadTask(HomeScreen.this).execute();
	    		    }
	    		    else
	    		    {
	    			LoginUtil.promptLogin(HomeScreen.this);
	    		    }
	    			
	    }
	    break;
	
	case R.id.post_btn:
	{
	    try {
		
		// Makes Post the dark, active segment of the top button row; onResume sets Home back as
		// the active segment.
		homeButton.setBackgroundResource(R.drawable.button_layout_left_grey);
		homeButton.setTextColor(getResources().getColor(R.color.black));
		postButton.setBackgroundResource(R.drawable.button_layout_black);
		postButton.setTextColor(getResources().getColor(R.color.white));
		exploreButton.setBackgroundResource(R.drawable.button_layout_grey);
		exploreButton.setTextColor(getResources().getColor(R.color.black));
		activityButton.setBackgroundResource(R.drawable.button_layout_right_grey);
		
		activityButton.setTextColor(getResources().getColor(R.color.black));
		
		// The intent field is reused by each branch and holds the last screen started.
		intent = new Intent(HomeScreen.this, PostScreen.class);
	   startActivity(intent);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
	break;
	
	case R.id.explore_btn:
	{
	    try {
		intent = new Intent(HomeScreen.this, Explore.class);
		startActivity(intent);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
	break;
	
	case R.id.profile_btn:
	{
	    
		intent = new Intent(HomeScreen.this, UsersProfileScreen.class);
		startActivity(intent);
	  
	}
	break;
	
	case R.id.activity_btn:
	{
	    intent = new Intent(HomeScreen.this, UserActivityRecord.class);
	    startActivity(intent);
	}
	break;
	}
	
    }

    @Override
    protected void onPause() {
	// save index and top position
	super.onPause();
	// Snapshot of the list position at pause time, taken after super.onPause.
	savedListState = ((ListView) pullToRefreshList.getRefreshableView())
		.onSaveInstanceState();
    }

    @Override
    protected void onResume() {
	super.onResume();
	
	// Runs on every return to this screen, including right after onCreate. A logged-in first
	// launch therefore starts both PostCheckTask and PostsLoadTask.
	if(LoginUtil.getLoginStatus(HomeScreen.this).equalsIgnoreCase("true"))
	{
	    new PostsLoadTask(HomeScreen.this).execute();
	}
	else
	{
	    LoginUtil.promptLogin(HomeScreen.this);
	}
	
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
	
	
	// Only the Home and Post segments are reset here; Explore and Activity keep whatever styling
	// they had.
	homeButton.setBackgroundResource(R.drawable.button_layout_black_left);
	homeButton.setTextColor(getResources().getColor(R.color.white));
	postButton.setBackgroundResource(R.drawable.button_layout_grey);
	postButton.setTextColor(getResources().getColor(R.color.black));
	
	pullToRefreshList = (PullToRefreshListView) findViewById(R.id.feedslistview);

	try {
	    // listView stays null if getting the refreshable view throws, because the exception is
	    // only printed.
	    listView = (ListView) pullToRefreshList.getRefreshableView();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	
	
	// change the page and reload the feed on refresh
	pullToRefreshList.setOnRefreshListener(new FeedRefreshListener(this));
	
	pullToRefreshList.setOnScrollListener(new FeedScrollListener(this));

    }
    


   
    final void setLinkedText(String text, TextView tv) {
	// Convert plain text into Spannable object:
    final SpannableString ss = new SpannableString(text);
	// Records the last view linked, so only the most recent comment's TextView is held.
	linkTextView = tv;
	collectLinks(linkList, ss, mentionPattern);
	collectLinks(linkList, ss, hashtagPattern);

	for (int i = 0; i < linkList.size(); i++) {
	    TextSpanHolder currentSpan = (TextSpanHolder) linkList.get(i);
	    // Logs each link's text as both tag and message at verbose level.
	    Log.v("listOfLinks :: " + currentSpan.text, "listOfLinks :: " + currentSpan.text);
	    ss.setSpan(currentSpan.span, currentSpan.start, currentSpan.end,
		    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	tv.setText(ss);

    }

    /**
     * Scans the whole text with the pattern and adds one TextSpanHolder per match, in order of
     * appearance. Start is inclusive and end is exclusive, as Matcher reports them.
     */
    private final void collectLinks(ArrayList holder, Spannable s, Pattern pattern) {
	final Matcher m = pattern.matcher(s);
	
	while (m.find()) {
	    int start = m.start();
	    int end = m.end();
	    final TextSpanHolder sh = new TextSpanHolder(this);
	    sh.text=s.subSequence(start, end);
	    // The span's text keeps its leading "#" or "@"; FeedLinkClickListener.onTextClick chooses
	    // its branch by that first character.
	    sh.span=new LinkSpan(this, sh.text.toString());
	    sh.start=start;
	    sh.end=end;
	    holder.add(sh);
	}
	

    }
    
  
    


    /**
     * Click handler for mention and hashtag text, bound to this activity at construction.
     */
    TextClickListener linkClickListener = new FeedLinkClickListener(this);
    
    /**
     * Acts only on posts whose "type" is "video", ignoring case. It opens "post_flv" with
     * ACTION_VIEW and the MIME type video/mp4, so a video-capable app is picked. startActivity
     * throws ActivityNotFoundException if none can handle it.
     */
    final void openVideo()
    {
	if(((String) ((HashMap) app.getPosts().get(selectedPostIndex)).get("type"))
		.equalsIgnoreCase("video")) {
	    String url = ((String) ((HashMap) app.getPosts().get(selectedPostIndex)).get(
		    "post_flv"));
	    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

	    intent.setDataAndType(Uri.parse(url), "video/mp4");
	    startActivity(intent);
	}
    }
    
    // shows the like animation for the clicked post and sends the like
    final void onPostImageClick(final int positionID ) {

	    Log.e("Image View", "clicked");
	    
	    ((String) ((HashMap) app.getPosts().get(positionID)).get("type"))
			.equalsIgnoreCase("video");
		
		// The overlay is shown and faded out with the fade_out animation. The delayed task below
		// sets it to GONE afterwards.
		likeOverlay.setVisibility(View.VISIBLE);
		
		Animation likeOverlayAnimation = AnimationUtils.loadAnimation(this,R.anim.fade_out);
		likeOverlay.startAnimation(likeOverlayAnimation);
		
		// A like_Postflag of "1" shows like_button; any other value shows like_selected. The flag
		// in the post map is not changed here, so the icon depends only on the cached value.
		if(((String) ((HashMap) app.getPosts().get(positionID)).get("like_Postflag")).equalsIgnoreCase("1"))
		{
		    likeButton.setImageResource(R.drawable.like_button);
		}
		else
		{
		    likeButton.setImageResource(R.drawable.like_selected);
		}
	
		// Handler() binds to the calling thread's looper, so this must run on the UI thread;
		// HideLikeOverlayTask hides the overlay after 2000 ms.
		new Handler().postDelayed(new HideLikeOverlayTask(this), 2000);

		// Stored in the shared postId field before PostLikeTask is started with this activity.
		postId = ((String) ((HashMap) app.getPosts().get(positionID)).get("post_id"));
		new PostLikeTask(HomeScreen.this).execute();
		
    }
    

    // Opens the explore search for hashtags and the user's profile for mentions
    static final class FeedLinkClickListener implements TextClickListener {

	final HomeScreen screen;


	    FeedLinkClickListener(HomeScreen screen) {
		    this.screen = screen;
	    }


	    /**
	     * Hashtags open Explore with the tag, including its "#", as the "search" extra. Any other
	     * text is treated as a mention and looked up in the cached feed pages.
	     */
	    @Override
	    public
	    final
	    void onTextClick(String text){

		if(text.startsWith("#"))
		{
		    screen.startActivity( new Intent(screen, Explore.class).putExtra("search", text)) ;
		}
		else
		{
	    
		// Removes every "@", so "@sam" becomes "sam".
		text = text.replace("@", "");
	    
		// Pages are searched in order, and posts within each page in order. The first post whose
		// user_name matches opens that poster's profile and returns. With no match, nothing
		// happens.
		for(int i = 0 ; i < screen.app.getFeedPages().size();i++)
		{
		    screen.cachedFeeds = new ArrayList();
		    // cachedFeeds is left pointing at the last page searched.
		    screen.cachedFeeds = (ArrayList) screen.app.getFeedPages().get(i);
		    for(int j= 0 ; j <screen.cachedFeeds.size();j++)
		    {
			Log.e("on Text click 2",""+text);
		
			// The comparison ignores case, so "Sam" matches a post by "sam". Each post map must
			// hold a non-null "user_name" for this call.
			if(((String) ((HashMap)screen.cachedFeeds.get(j)).get("user_name")).equalsIgnoreCase(text))
			{
			    Log.e("on Text click -Inside condition",""+text);
			    String userName = (String) ((HashMap)screen.cachedFeeds.get(j)).get("user_name");
			    String userID = (String) ((HashMap)screen.cachedFeeds.get(j)).get("user_id");
		    	
			    Log.e("clicked userId",userID);
			    Log.e("clicked username",userName);
		    	
		    	
			    Intent mIntent = new Intent(screen,OtherUserProfile.class);
			    mIntent.putExtra("user_id", userID);
		        
			    Log.e("mIntent",""+mIntent.getExtras());
			    screen.startActivity(mIntent);
			    return;
			
			}
		    }
		}
	    }
	}
    	
	}

    /**
     * Posted by onPostImageClick with a 2000 ms delay. GONE also removes the overlay from layout,
     * not just from view.
     */
    static final class HideLikeOverlayTask implements Runnable {

	final HomeScreen screen;


	    HideLikeOverlayTask(HomeScreen screen) {
		    this.screen = screen;
	    }


	    @Override
	    public
	    final
	    void run() {
		// This method will be executed once the timer is
		// over
		screen.likeOverlay.setVisibility(View.GONE);
	    }
	}

    /**
     * The feed is the current screen, so this only restyles the tabs and starts nothing.
     */
    static final class FeedTabListener implements View.OnClickListener {

	final HomeScreen screen;


	    FeedTabListener(HomeScreen screen) {
		    this.screen = screen;
	    }


	    @Override
	    public
	    final
	    void onClick(final View arg0) {
		
		    screen.feedText.setTextColor(Color.parseColor("#007078"));
		    screen.databaseText.setTextColor(Color.DKGRAY);
		    screen.postText.setTextColor(Color.DKGRAY);
		    screen.localShopText.setTextColor(Color.DKGRAY);
		    screen.menuText.setTextColor(Color.DKGRAY);
		
		    screen.feedImage.setImageResource(R.drawable.feeds_active);
		    screen.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		    screen.postImage.setImageResource(R.drawable.posts_inactive);
		    screen.localShopImage.setImageResource(R.drawable.local_shop_inactive);
		    screen.menuImage.setImageResource(R.drawable.more_inactive);
		
		
		}
	    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing BrandSelectionMenu forward and closes the
     * activities above it, instead of stacking another copy.
     */
    static final class BrandTabListener implements View.OnClickListener {

	final HomeScreen screen;


	    BrandTabListener(HomeScreen screen) {
		    this.screen = screen;
	    }


	    @Override
	    public
	    final
	    void onClick(final View arg0) {
		    screen.databaseText.setTextColor(Color.parseColor("#007078"));
		    screen.feedText.setTextColor(Color.DKGRAY);
		    screen.postText.setTextColor(Color.DKGRAY);
		    screen.localShopText.setTextColor(Color.DKGRAY);
		    screen.menuText.setTextColor(Color.DKGRAY);
		
		
		    screen.feedImage.setImageResource(R.drawable.feeds_inactive);
		    screen.databaseImage.setImageResource(R.drawable.brandsnew_active);
		    screen.postImage.setImageResource(R.drawable.posts_inactive);
		    screen.localShopImage.setImageResource(R.drawable.local_shop_inactive);
		    screen.menuImage.setImageResource(R.drawable.more_inactive);
		
		    Intent mIntent = new Intent(screen,BrandSelectionMenu.class);
		    mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    screen.startActivity(mIntent);
		
		}
	    }

    /**
     * Each tap starts a new PostScreen, without intent flags.
     */
    static final class PostTabListener implements View.OnClickListener {

	final HomeScreen screen;


	    PostTabListener(HomeScreen screen) {
		    this.screen = screen;
	    }


	    @Override
	    public
	    final
	    void onClick(final View arg0) {
		
		    screen.postText.setTextColor(Color.parseColor("#007078"));
		    screen.feedText.setTextColor(Color.DKGRAY);
		    screen.databaseText.setTextColor(Color.DKGRAY);
		    screen.localShopText.setTextColor(Color.DKGRAY);
		    screen.menuText.setTextColor(Color.DKGRAY);
		
		
		    screen.feedImage.setImageResource(R.drawable.feeds_inactive);
		    screen.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		    screen.postImage.setImageResource(R.drawable.posts_active);
		    screen.localShopImage.setImageResource(R.drawable.local_shop_inactive);
		    screen.menuImage.setImageResource(R.drawable.more_inactive);
		
		    Intent mIntent = new Intent(screen,PostScreen.class);
		    screen.startActivity(mIntent);
		
		}
	    }

    /**
     * Highlights the local shop tab and starts BookingAvailablity on each tap.
     */
    static final class LocalShopTabListener implements View.OnClickListener {

	final HomeScreen screen;


	    LocalShopTabListener(HomeScreen screen) {
		    this.screen = screen;
	    }


	    @Override
	    public
	    final
	    void onClick(final View arg0) {
		
		    screen.localShopText.setTextColor(Color.parseColor("#007078"));
		    screen.feedText.setTextColor(Color.DKGRAY);
		    screen.databaseText.setTextColor(Color.DKGRAY);
		    screen.postText.setTextColor(Color.DKGRAY);
		    screen.menuText.setTextColor(Color.DKGRAY);
		
		
		    screen.feedImage.setImageResource(R.drawable.feeds_inactive);
		    screen.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		    screen.postImage.setImageResource(R.drawable.posts_inactive);
		    screen.localShopImage.setImageResource(R.drawable.local_shop_active);
		    screen.menuImage.setImageResource(R.drawable.more_inactive);
		
		    Intent mIntent = new Intent(screen,BookingAvailablity.class);
		    screen.startActivity(mIntent);
		
		}
	    }

    /**
     * Highlights the "more" tab and starts MenuOption on each tap.
     */
    static final class MenuTabListener implements View.OnClickListener {

	final HomeScreen screen;


	    MenuTabListener(HomeScreen screen) {
		    this.screen = screen;
	    }


	    @Override
	    public
	    final
	    void onClick(final View arg0) {
		
		    screen.menuText.setTextColor(Color.parseColor("#007078"));
		    screen.feedText.setTextColor(Color.DKGRAY);
		    screen.databaseText.setTextColor(Color.DKGRAY);
		    screen.localShopText.setTextColor(Color.DKGRAY);
		    screen.postText.setTextColor(Color.DKGRAY);
		

		    screen.feedImage.setImageResource(R.drawable.feeds_inactive);
		    screen.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		    screen.postImage.setImageResource(R.drawable.posts_inactive);
		    screen.localShopImage.setImageResource(R.drawable.local_shop_inactive);
		    screen.menuImage.setImageResource(R.drawable.more_active);
		
		    Intent mIntent = new Intent(screen,MenuOption.class);
		    screen.startActivity(mIntent);
		}
	    }

    /**
     * OnRefreshListener2 gives separate callbacks: pull-down moves to an earlier page and pull-up
     * moves to a later one.
     */
    static final class FeedRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final HomeScreen screen;


	    FeedRefreshListener(HomeScreen screen) {
		    this.screen = screen;
	    }


	    @Override
	    public
	    final
		    void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			
			    // The position is saved before the page changes, so the reload can come back to
			    // where the user was.
			    screen.savedListState = ((ListView) screen.pullToRefreshList
				    .getRefreshableView()).onSaveInstanceState();
		    // The same floor as the refresh button: 3 becomes 2, while 2 or 1 becomes 1.
		    if(screen.pageNumber > 2)
		    {
			screen.pageNumber--; 
		    
		    }
		    else
		    {
			screen.pageNumber = 1;
		    }
		   
			if(LoginUtil.getLoginStatus(screen).equalsIgnoreCase("true"))
			{
			    //load post from server
			    new PostsLoadTask(screen).execute();
			}
			else
			{
			    LoginUtil.promptLogin(screen);
			}
		    
		
		    }

		    @Override
		    public
		    final
		    void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			
		
			// There is no upper bound here; each pull-up adds one, so 1 becomes 2, then 3.
			screen.pageNumber++;
			    // add the scroll position into the saved list state
			screen.savedListState = ((ListView) screen.pullToRefreshList
			    .getRefreshableView()).onSaveInstanceState();

			    if(LoginUtil.getLoginStatus(screen).equalsIgnoreCase("true"))
				{
				    //load post from server
				    new PostsLoadTask(screen).execute();
				}
				else
				{
				    LoginUtil.promptLogin(screen);
				}

		    }
	    }

    /**
     * Takes a fresh snapshot on every scroll state change (touch scroll, fling or idle); onScroll
     * does nothing.
     */
    static final class FeedScrollListener implements AbsListView.OnScrollListener {

	final HomeScreen screen;


	    FeedScrollListener(HomeScreen screen) {
		    this.screen = screen;
	    }


	    @Override
	    public
	    final
		    void onScrollStateChanged(AbsListView view, int scrollState) {

		screen.savedListState = ((ListView) screen.pullToRefreshList
			    .getRefreshableView()).onSaveInstanceState();

		    }

		    @Override
		    public
		    final
		    void onScroll(AbsListView view, int firstVisibleItem,
				    int visibleItemCount, int totalItemCount) {
		    }
	    }

    /**
     * Captures the commenter's id when the row is filled, so a later tap opens that profile even
     * after the row's data changes.
     */
    static final class CommentAuthorClickListener implements View.OnClickListener {

	    final HomeScreen screen;
	    private final String userId;


	    CommentAuthorClickListener(HomeScreen screen, String str) {
		    this.screen = screen;
		    userId = str;
	    }


	    @Override
	    public
	    final
	    void onClick(final View v) {
		Intent profileIntent = new Intent(screen, OtherUserProfile.class);
	    profileIntent.putExtra("user_id",userId);
	    screen.startActivity(profileIntent);
	    }
	
	}
}
