/*
 * Shows the comments on one post and lets the user add a comment that names people they follow.
 * onCreate binds the views and the bottom tab bar. It also sets up a suggestion list that filters
 * allFollowers while the user types an @word, and a send button that gathers the ids of named
 * followers into taggedUserIds before starting CommentPoster. onCreate ends by starting
 * FollowingLoader with allFollowers. onResume rereads post_id from the launching intent, restores
 * the saved scroll position of the comments list and starts CommentsLoader, so comments are
 * fetched again each time the screen returns. showLinkedText and collectLinks turn @mentions and
 * #hashtags in a text into clickable spans.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.util.TextClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Comments extends Activity {

	/**
	 * Holds the TextSpanHolder entries from the last showLinkedText call; each call replaces the
	 * list rather than adding to it.
	 */
	ArrayList links;
	TextClickListener helper;
   SharedPreferences prefs;
	
	Pattern mentionPattern=Pattern.compile("(@[a-zA-Z0-9_]+)");
	Pattern hashtagPattern=Pattern.compile("(#[a-zA-Z0-9_-]+)");
	
	/**
	 * userId is filled in onCreate and postId in onResume; getFollowingAction is handed to
	 * FollowingLoader.
	 */
	String getCommentsAction="getpostcomments",postId="",addCommentAction="addcommentpost",userId="",getFollowingAction="getmyfollowing";
	Global app;
	Button commentButton;
	String lastTypedText;
	EditText commentBox;
	TextView headerText,loadingText,commentTarget;
	/**
	 * Scroll position of commentsList, saved at the end of onCreate, on each scroll-state change
	 * and before opening a profile, then restored in onResume.
	 */
	Parcelable listState;
	ListView commentsList,followersList;
	ProgressDialog progressDialog;
	
	LinearLayout feedLayout,databaseLayout,postLayout,localShopLayout,menuLayout;
	TextView feedText,databaseText,postText,localShopText,menuText;
	ImageView feedImage,databaseImage,postImage,localShopImage,menuImage;
	
	// Makes mentions and hashtags in the text clickable and shows it in the given view
	static void showLinkedText(Comments comments, String text, TextView target) {
		
		SpannableString string = new SpannableString(text);
		comments.commentTarget = target;
		comments.links = new ArrayList();
		// Mentions are collected before hashtags, so links holds every mention in text order
		// followed by every hashtag; since the spans never overlap, this order does not change
		// what is shown.
		comments.collectLinks(comments.links, string, comments.mentionPattern);
		comments.collectLinks(comments.links, string, comments.hashtagPattern);
		
		for (int i = 0; i < comments.links.size(); i++) {
			TextSpanHolder link = (TextSpanHolder) comments.links.get(i);
			Log.v("listOfLinks :: " + link.text, "listOfLinks :: " + link.text);
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing over characters inserted right at
			// its start or end; start and end come straight from the matcher, with end exclusive.
			string.setSpan(link.span, link.start, link.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		comments.commentTarget.setText(string);
	}
	
	final void collectLinks(ArrayList list_arg, Spannable text_arg, Pattern pattern){
		
		// Each match becomes a TextSpanHolder whose span is a LinkSpan built from the matched
		// text. For "hi @bo #x" the mention pass adds start 3, end 6 and the hashtag pass adds
		// start 7, end 9. No match adds nothing.
		Matcher m_local = pattern.matcher(text_arg);

		while (m_local.find()){
			
			int start=m_local.start();
			int end = m_local.end();
			
			TextSpanHolder line=new TextSpanHolder(this);
			line.text=text_arg.subSequence(start, end);			
			line.span=new LinkSpan(this, line.text.toString());
			line.start=start;
			line.end=end;
			list_arg.add(line);
		}
	}
	
	public final void setHelper(TextClickListener mHelper) {
		
		this.helper = mHelper;
	}
	
	// Hides the soft keyboard on every touch
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// When nothing has focus, getCurrentFocus returns null and the call throws; the catch
		// swallows that, so the touch is still passed on below.
		try {

			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
					.getWindowToken(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return super.dispatchTouchEvent(ev);
	}
	
	   
	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.comments);
	        app=(Global)getApplicationContext();
	        // A missing "userid" entry leaves userId empty, and that empty value is what
	        // FollowingLoader receives.
	        prefs=getSharedPreferences("VapeBoss", MODE_PRIVATE);
	        userId=prefs.getString("userid", "");
	        headerText=(TextView)findViewById(R.id.header_txt);
	        headerText.setText("Comments");
	        loadingText=(TextView)findViewById(R.id.loading_text);
	        commentsList=(ListView)findViewById(R.id.comments_list);
	        followersList=(ListView)findViewById(R.id.followers_list);
	        commentButton=(Button)findViewById(R.id.comment_button);
	        commentBox=(EditText)findViewById(R.id.add_comment_box);
	        
	        feedLayout=(LinearLayout)findViewById(R.id.feedlyt);
	        databaseLayout=(LinearLayout)findViewById(R.id.databaselyt);
	        postLayout=(LinearLayout)findViewById(R.id.postlyt);
	        localShopLayout=(LinearLayout)findViewById(R.id.localshoplyt);
	        menuLayout=(LinearLayout)findViewById(R.id.menulyt);

	        feedText=(TextView)findViewById(R.id.feedtext);
	        databaseText=(TextView)findViewById(R.id.databasetext);
	        postText=(TextView)findViewById(R.id.posttext);
	        localShopText=(TextView)findViewById(R.id.localshoptxt);
	        menuText=(TextView)findViewById(R.id.menutxt);
	        // The feed tab starts out highlighted; onResume sets the same state again.
	        feedText.setTextColor(Color.parseColor("#007078"));

	        feedImage=(ImageView)findViewById(R.id.feedimg);
	        databaseImage=(ImageView)findViewById(R.id.databaseimg);
	        postImage=(ImageView)findViewById(R.id.postimg);
	        localShopImage=(ImageView)findViewById(R.id.localshopimg);
	        menuImage=(ImageView)findViewById(R.id.menuimg);
	        
	        feedImage.setImageResource(R.drawable.feeds_active);
	        
	        // Each of the five tab handlers paints its own label #007078 with its active icon,
	        // turns the other four gray with inactive icons, then starts that tab's screen.
	        feedLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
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
					
					Intent feed=new Intent(Comments.this,HomeScreen.class);
					startActivity(feed);
				}
			});
	        
	        databaseLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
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
					
					Intent database=new Intent(Comments.this,BrandSelectionMenu.class);
					startActivity(database);
				}
			});
	        
	        postLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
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
					
					Intent post=new Intent(Comments.this,PostScreen.class);
					startActivity(post);
				}
			});
	        
	        localShopLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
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
					
					Intent local=new Intent(Comments.this,BookingAvailablity.class);
					startActivity(local);
				}
			});
	        
	        menuLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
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
					
					Intent menu=new Intent(Comments.this,MenuOption.class);
					startActivity(menu);
				}
			});
	        
	        followersList.setOnTouchListener(new View.OnTouchListener()
	        {
	            public boolean onTouch(View view, MotionEvent event)
	            {
	                // Stops the parent view from intercepting the gesture, so the suggestion list
	                // can scroll inside its container; returning false lets the list still handle
	                // the event itself.
	                view.getParent().requestDisallowInterceptTouchEvent(true);
	                return false;
	            }
	        });	
	        
	        followersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {

					Log.e("builder---------1", "1");
					
					app.getFollowers().addAll(allFollowers);

					currentText = commentBox.getText().toString();
					lastTypedText = currentText;

					Log.e("tag ", ""
							+ (String) ((HashMap) followersList.getItemAtPosition(arg2))
									.get("user_name"));
					String tag = (String) ((HashMap) followersList.getItemAtPosition(arg2))
							.get("user_name");
					// Replace the text after the last '@' with the chosen user name
					StringBuilder builder = new StringBuilder(currentText);
					// lastTypedText equals currentText here, so the range runs from just after the
					// last '@' to the end. For "hi @bo" and tag "bob" that is 4 to 6, giving "hi
					// @bob". With no '@', lastIndexOf gives -1 and the whole text becomes the user
					// name.
					String finalStr = builder.replace(lastTypedText.lastIndexOf("@")+1,currentText.length(), tag).toString();
					
					commentBox.setText(finalStr);
					// Puts the cursor at the end so typing continues after the inserted name.
					commentBox.setSelection(finalStr.length());
					Log.e("arr size Global Followers", "" + app.getFollowers().size());
					

					// A fresh adapter over app.getFollowers() is set and the list is hidden until
					// the next @word is typed.
					followersList.setAdapter(new FollowersAdapter(Comments.this,
							Comments.this, app.getFollowers()));
					followersList.setVisibility(View.GONE);

					Log.e("On item string", lastTypedText);
					Log.e("builder", builder.toString());

					app.getFollowers().addAll(allFollowers);
				}
			});
	        
	        
	        
	        commentBox.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

					if (commentBox.getText().toString().length() > 0) {

						commentBox.setError(null);

						currentText = commentBox.getText().toString();
						
						// The shared follower list is rebuilt from allFollowers on each change.
						// For example, "hi @bo" splits into "hi" and "@bo"; the last word starts
						// with '@' and "@bob" contains it, so bob is kept while a follower named
						// ann is not.
						app.getFollowers().clear();
						for (int i = 0; i < allFollowers.size(); i++) {

							String nameToContain = "@"	+ (String) allFollowers.get(i).get("user_name");
							String[] splitted_string = currentText.split(" ");
							for (int j = 0; j < splitted_string.length; j++) {
								if (splitted_string[j].startsWith("@")) {
									// Visibility follows the last word checked; the loop stops
									// at the @word that matches.
									followersList.setVisibility(View.VISIBLE);
								} else {
									followersList.setVisibility(View.GONE);
								}

								// A follower is kept when "@"+name contains the last word, an
								// @word, so "@bo" keeps "@bob".
								if (j == splitted_string.length - 1 && splitted_string[j].startsWith("@") && nameToContain.contains(splitted_string[j])) {
									Log.e("split", splitted_string[j]);
									
									app.getFollowers().add(allFollowers.get(i));
									
									break;

								}
							}
							
							// The adapter is rebuilt once per follower inside the loop, so after
							// the last pass it shows the full filtered list; with no followers
							// this point is never reached.
							followersList.setAdapter(new FollowersAdapter(
									Comments.this, Comments.this, app.getFollowers()));
						}

						} else {
							// An empty box hides the suggestions and adds allFollowers to the
							// shared list, shown through a new adapter.
							followersList.setVisibility(View.GONE);
							app.getFollowers().addAll(allFollowers);
							followersList.setAdapter(new FollowersAdapter(
									Comments.this, Comments.this, app.getFollowers()));
						}
					}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
			
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
	        
	        commentsList.setOnScrollListener(new AbsListView.OnScrollListener() {
				
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					// Saving on each scroll-state change keeps listState current for onResume.
					listState = commentsList.onSaveInstanceState();
				}
				
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
						int totalItemCount) {
					
				}
			});
	        
	        commentsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
					Intent userProfile=new Intent(Comments.this,OtherUserProfile.class);
					
					// position indexes app.getComments(), so the list rows must be in the same
					// order as that list.
					userProfile.putExtra("user_id",(String) ((HashMap) app.getComments().get(position)).get("user_id"));
					
					// Saved before leaving so onResume can put the list back at this scroll
					// position.
					listState = commentsList.onSaveInstanceState();
					
					startActivity(userProfile);
				}
			});
	        
	        
		        commentButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						// Collect the ids of the followed users named in the comment
						String finalRef="";
						Log.i("Global FOLLOWERS", ""+app.getFollowers());
						for (int i=0;i<allFollowers.size();i++)
					{
						// The match is on the bare user name anywhere in the text, with or without
						// '@', so a name inside a longer word also counts.
						String nameToContain=(String) allFollowers.get(i).get("user_name");
						
						if (commentBox.getText().toString().contains(nameToContain)) {
											
						String follow_user_id=(String) allFollowers.get(i).get("follow_user_id");
						
						// Skips an id if it already occurs in finalRef as a whole entry.
						if (("," + finalRef + ",").contains("," + follow_user_id + ",")) {
							
							
						} else {
							
							// Ids are joined with commas and the leading comma is cut: ids 12 then
							// 7 give ",12", then "12", then "12,7".
							finalRef+=","+follow_user_id;							
							
							if (finalRef.startsWith(",", 0)) {
								finalRef=finalRef.substring(1);	
								
							}
							
							
							// taggedUserIds is only written when an id is added, so when no name
							// matches it keeps the value from the previous send.
							taggedUserIds=finalRef;
						}
					}
						
					}
					
					Log.e("String ", finalRef);
					Log.e("TAGGED FINALE ",taggedUserIds);
					
					// The ids are gathered before this check, but CommentPoster runs only when the
					// trimmed text is not blank; a blank box just shows the error.
					if (commentBox.getText().toString().trim().length()==0)
						{
						commentBox.setError("Please Enter a Comment");
						}
					else{
					
					new CommentPoster(Comments.this).execute();
					}
						
						
					}
				});
		        
		        
	    	
		        try{
		// Gives onResume a state to restore on the first pass; any exception here is printed and
		// ignored.
		listState = commentsList.onSaveInstanceState();
		        }
		        catch(Exception e){e.printStackTrace();}
		        
		        // allFollowers itself is handed to FollowingLoader; the typing filter, the
		        // suggestion clicks and the send button all read that same list.
		        new FollowingLoader(this, getFollowingAction, userId, allFollowers, null).execute();
		        
	    }
	 
	  
	  @Override
	  protected void onResume() {
	  	super.onResume();
	  	
	  	// Returning to this screen resets the tab bar to the feed tab, undoing the highlight a tab
	  	// click set before leaving.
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
	  	
	  
	  try{
	  	// Restores the position saved before leaving; on an exception the list keeps its current
	  	// position.
	  	commentsList.onRestoreInstanceState(listState);
	  }
	  catch(Exception e){e.printStackTrace();}
	  	
	 Intent intent=getIntent();
	 
	 // post_id is read on each resume, so a missing extra leaves postId null before CommentsLoader
	 // starts.
	 postId=intent.getStringExtra("post_id");
	 
	 
	 // Comments are loaded again on every resume, including after returning from a profile.
	 new CommentsLoader(Comments.this).execute();
	  }
	  
	    /**
	     * Text of the comment box, updated on each non-empty change and on each suggestion click.
	     */
	    String currentText;
	    ArrayList<HashMap<String, Object>> followerList = new ArrayList<HashMap<String,Object>>();
	    /**
	     * Every followed user, each a map read here for "user_name" and "follow_user_id";
	     * app.getFollowers() is the filtered list the suggestions show.
	     */
	    ArrayList<HashMap<String, Object>> allFollowers = new ArrayList<HashMap<String,Object>>();
	    
	    /**
	     * Comma-separated ids of followed users named in the comment, built by the send button.
	     */
	    String taggedUserIds="";
	    
}
