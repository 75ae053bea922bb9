/*
 * Shows one post in detail: the author's avatar and name, the post image or, for videos, its
 * thumbnail under a play button, the date, the like count and up to four comments whose @mentions
 * and #hashtags become tappable links. Each onResume resets the bottom tab bar to the posts tab
 * and reads the stored user id and the post id and type from the launching intent. It then starts
 * LoadPostTask if the user is logged in, or prompts a login otherwise. showPostDetail reads the
 * first entry of postList and the per-post lists from globalApp.getPostComments, then wires the
 * like, comments, like-count, more and touch listeners. The static nested listeners reach the
 * activity through an outer field and hand work to LikeTask, LikesLoadTask, DeletePostTask or
 * FlagPostTask, or to the Comments and profile screens.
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
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.localvape.ImageTransform;
import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.util.LoginUtil;
import com.ixtefen.localvape.util.TextClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fields are package-visible so the static nested listeners below can read and change them;
 * postList, postType, userId, postId, popupDialog and the view fields are the state they share.
 */
public class PostDetail extends Activity {
	/**
	 * Raw list of TextSpanHolder entries for the comment being linkified; bindComment replaces it
	 * with a fresh list before each linkifyComment call.
	 */
	private ArrayList linkList;
	LinearLayout feedLayout;
	TextView feedText;
	ImageView feedIcon;
	TextView headerText;
	LinearLayout databaseLayout;
	TextView databaseText;
	ImageView databaseIcon;
	LinearLayout postLayout;
	TextView postText;
	ImageView postIcon;
	LinearLayout localShopLayout;
	TextView localShopText;
	ImageView localShopIcon;
	LinearLayout menuLayout;
	TextView menuText;
	ImageView menuIcon;
	RelativeLayout commentLayout1, commentLayout2, commentLayout3, commentLayout4;
	ImageView playButtonView, userImage, postImage, moreButton, likeImage, likeButton, commentsButton;
	/**
	 * Application object, cast in onCreate; it holds the post details, per-post comment lists and
	 * feed pages read throughout this screen.
	 */
	Global globalApp;
	Dialog popupDialog;
	RelativeLayout dialogLayout;
	TextView commentTextView,postUserMessage,postTime,viewAllCommentsText,likeCountText;
	ProgressDialog progressDialog;
	ProgressBar progressBar;
	Animation popupAnimation;
	Intent intent;
	SharedPreferences prefs;
	GestureDetector gestureDetector;
	LinearLayout commentList ;
	String pageTag="postdetail";
	String userId="",postId,addLikeTask="addlikepost",addFlagTask="addflagpost",deletePhotosTask="deletephotos";
	ArrayList postList = new ArrayList();
	String postType="";
	Pattern mentionPattern = Pattern.compile("(@[a-zA-Z0-9_]+)");
	/**
	 * Hashtags also allow a hyphen: in "#cloud-chasing, wow" the match is "#cloud-chasing".
	 */
	Pattern hashtagPattern = Pattern.compile("(#[a-zA-Z0-9_-]+)");
	/**
	 * Reassigned in onTextClick to each feed page it searches, so after a search it points at the
	 * page where the search stopped.
	 */
	ArrayList userList = new ArrayList();

	// Opens the search for a hashtag or the profile of a mentioned user
	TextClickListener textClickListener = new TextClickListener() {

		// Hashtags open Explore with the tag, "#" included, as the search text. Mentions drop
		// every "@" and are compared case-insensitively with user_name in every list from
		// getFeedPages. The first matching entry starts its profile screen and ends the search,
		// and no match does nothing. Every entry needs a non-null user_name, or the comparison
		// throws.
		@Override
		public void onTextClick(String text) {
			if (text.startsWith("#")) {
				startActivity(new Intent(PostDetail.this, Explore.class).putExtra("search", text));
			} else {
				String userName = text.replace("@", "");
				for (int i = 0; i < globalApp.getFeedPages().size(); i++) {
					userList = new ArrayList();
					userList = (ArrayList) globalApp.getFeedPages().get(i);
					for (int j = 0; j < userList.size(); j++) {
						Log.e("on Text click 2", "" + userName);
						if (((String) ((HashMap) userList.get(j)).get("user_name")).equalsIgnoreCase(userName)) {
							Log.e("on Text click -Inside condition", "" + userName);
							String clickedName = (String) ((HashMap) userList.get(j)).get("user_name");
							String clickedId = (String) ((HashMap) userList.get(j)).get("user_id");
							Log.e("clicked userId", clickedId);
							Log.e("clicked username", clickedName);
							Intent profile = new Intent(PostDetail.this, OtherUserProfile.class);
							profile.putExtra("user_id", clickedId);
							Log.e("mIntent", "" + profile.getExtras());
							startActivity(profile);
							return;
						}
					}
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_detail);
		// The cast requires the app's application class to be Global; any other class makes it
		// throw ClassCastException.
		globalApp = (Global) getApplicationContext();
		headerText=(TextView)findViewById(R.id.header_txt);
		headerText.setText("Photo");
		playButtonView = (ImageView) findViewById(R.id.play_button);
		userImage = (ImageView) findViewById(R.id.post_user_img);
		postImage = (ImageView) findViewById(R.id.feedimgview);
		postUserMessage = (TextView) findViewById(R.id.post_user_msg);
		postTime = (TextView) findViewById(R.id.post_time);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		viewAllCommentsText = (TextView) findViewById(R.id.view_all_comments);
		likeButton =  (ImageView) findViewById(R.id.like_comment_btn);
		commentsButton = (ImageView) findViewById(R.id.comments_btn);
		moreButton = (ImageView) findViewById(R.id.more_btn);
		likeImage = (ImageView) findViewById(R.id.like_image);
		commentList =  (LinearLayout) findViewById(R.id.user_comment_list);
		commentLayout1 = (RelativeLayout) commentList.findViewById(R.id.commentLayout1);
		commentLayout2 = (RelativeLayout) commentList.findViewById(R.id.commentLayout2);
		commentLayout3 = (RelativeLayout) commentList.findViewById(R.id.commentLayout3);
		commentLayout4 = (RelativeLayout) commentList.findViewById(R.id.commentLayout4);
		likeCountText = (TextView) findViewById(R.id.user_like_count);
		
		feedLayout = (LinearLayout) findViewById(R.id.feedlyt);
		databaseLayout = (LinearLayout) findViewById(R.id.databaselyt);
		postLayout = (LinearLayout) findViewById(R.id.postlyt);
		localShopLayout = (LinearLayout) findViewById(R.id.localshoplyt);
		menuLayout = (LinearLayout) findViewById(R.id.menulyt);
		
		
		feedText=(TextView)findViewById(R.id.feedtext);
		databaseText=(TextView)findViewById(R.id.databasetext);
		postText=(TextView)findViewById(R.id.posttext);
		localShopText=(TextView)findViewById(R.id.localshoptxt);
		menuText=(TextView)findViewById(R.id.menutxt);
		
		// The posts tab starts highlighted in teal with its active icon, while the other four tabs
		// keep their layout defaults until onResume sets them.
		postText.setTextColor(Color.parseColor("#007078"));
		
		feedIcon=(ImageView)findViewById(R.id.feedimg);
		databaseIcon=(ImageView)findViewById(R.id.databaseimg);
		postIcon=(ImageView)findViewById(R.id.postimg);
		localShopIcon=(ImageView)findViewById(R.id.localshopimg);
		menuIcon=(ImageView)findViewById(R.id.menuimg);
		
		postIcon.setImageResource(R.drawable.posts_active);
		// Each tab listener highlights its own tab and greys the others before starting its
		// screen, and none of them finishes this activity, so the user can come back to it.
		feedLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				feedText.setTextColor(Color.parseColor("#007078"));
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);

				feedIcon.setImageResource(R.drawable.feeds_active);
				databaseIcon.setImageResource(R.drawable.brandsnew_inactive);
				postIcon.setImageResource(R.drawable.posts_inactive);
				localShopIcon.setImageResource(R.drawable.local_shop_inactive);
				menuIcon.setImageResource(R.drawable.more_inactive);
				
			

				Intent feed = new Intent(PostDetail.this, HomeScreen.class);
				startActivity(feed);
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
				feedIcon.setImageResource(R.drawable.feeds_inactive);
				databaseIcon.setImageResource(R.drawable.brandsnew_active);
				postIcon.setImageResource(R.drawable.posts_inactive);
				localShopIcon.setImageResource(R.drawable.local_shop_inactive);
				menuIcon.setImageResource(R.drawable.more_inactive);
				
				Intent databse = new Intent(PostDetail.this, BrandSelectionMenu.class);
				startActivity(databse);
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
				feedIcon.setImageResource(R.drawable.feeds_inactive);
				databaseIcon.setImageResource(R.drawable.brandsnew_inactive);
				postIcon.setImageResource(R.drawable.posts_active);
				localShopIcon.setImageResource(R.drawable.local_shop_inactive);
				menuIcon.setImageResource(R.drawable.more_inactive);
				
				Intent post = new Intent(PostDetail.this, PostScreen.class);
				startActivity(post);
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
				feedIcon.setImageResource(R.drawable.feeds_inactive);
				databaseIcon.setImageResource(R.drawable.brandsnew_inactive);
				postIcon.setImageResource(R.drawable.posts_inactive);
				localShopIcon.setImageResource(R.drawable.local_shop_active);
				menuIcon.setImageResource(R.drawable.more_inactive);
				
				Intent localshop = new Intent(PostDetail.this, BookingAvailablity.class);
				startActivity(localshop);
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
				feedIcon.setImageResource(R.drawable.feeds_inactive);
				databaseIcon.setImageResource(R.drawable.brandsnew_inactive);
				postIcon.setImageResource(R.drawable.posts_inactive);
				localShopIcon.setImageResource(R.drawable.local_shop_inactive);
				menuIcon.setImageResource(R.drawable.more_active);
				
				Intent menu = new Intent(PostDetail.this, MenuOption.class);
				startActivity(menu);
			}
		});
		
		// The play button only acts for video posts, because playVideo ignores every other type.
		playButtonView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				playVideo();
			}
		});
		
		postUserMessage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent othrUser = new Intent(PostDetail.this, OtherUserProfile.class);
				// Reads the author id from globalApp.getPostDetails rather than postList, so that
				// list must hold at least one entry when the name is tapped.
				othrUser.putExtra("user_id", (String)((HashMap)globalApp.getPostDetails().get(0)).get("user_id"));
				startActivity(othrUser);
			}
		});

		
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		// A tab click recolours the bar before leaving this screen, so without this reset, coming
		// back would still show the other tab as active.
		postText.setTextColor(Color.parseColor("#007078"));
		menuText.setTextColor(Color.DKGRAY);
		feedText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);
		feedIcon.setImageResource(R.drawable.feeds_inactive);
		databaseIcon.setImageResource(R.drawable.brandsnew_inactive);
		postIcon.setImageResource(R.drawable.posts_active);
		localShopIcon.setImageResource(R.drawable.local_shop_inactive);
		menuIcon.setImageResource(R.drawable.more_inactive);
		// An empty userId means no user is stored; MoreButtonListener compares it with the post
		// owner's id to decide between the delete and flag popups.
		prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		userId = prefs.getString("userid", "");
		// The launching intent must carry "type". postType is later dereferenced with
		// equalsIgnoreCase, so a missing extra leaves it null and those calls throw.
		postId = getIntent().getStringExtra("post_id");
		postType =  getIntent().getStringExtra("type");
		
		// Login status is stored as text, and only "true" in any case loads the post; because this
		// runs in onResume, every return to the screen reloads it.
		if(LoginUtil.getLoginStatus(PostDetail.this).equalsIgnoreCase("true")) 
		{
			new LoadPostTask(PostDetail.this).execute();
		}
		else
		{
			LoginUtil.promptLogin(this);
		}
		
		
	}

	/**
	 * Fills one comment row: the commenter's name, the comment with its mentions and hashtags
	 * turned into links, and a name tap that opens that commenter's profile.
	 */
	private void bindComment(RelativeLayout commentLayout,HashMap comments) {
		// Captured as final so the click listener below opens the profile of this row's commenter,
		// even when bindComment is later called for other rows.
		final String user_id = (String)comments.get("user_id");
		TextView userNameText = (TextView) commentLayout.findViewById(R.id.comments_name);
		TextView commentText = (TextView) commentLayout.findViewById(R.id.comments_text);
		
		userNameText.setText((String)comments.get("user_name"));
		commentText.setText((String)comments.get("comment"));
		// A fresh list is needed for each comment, because linkifyComment applies every entry in
		// linkList. Reusing the list would reapply the previous comment's spans at their old
		// offsets, which can fall outside this text.
		linkList = new ArrayList();
		linkifyComment((String)comments.get("comment"), commentText);
		commentText.setTextColor(Color.BLACK);
		commentText.setLinkTextColor(Color.BLUE);
		// LinkMovementMethod is what routes taps to the LinkSpan objects. It is set only when the
		// view has none of that kind yet and its links are clickable.
		MovementMethod m = commentText.getMovementMethod();
		if ((m == null) || !(m instanceof LinkMovementMethod)) {
			if (commentText.getLinksClickable()) {
				commentText.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}
		
		userNameText.setOnClickListener(new OnClickListener() {
		
			@Override
			public void onClick(View v) {
				Intent othrUser = new Intent(PostDetail.this,OtherUserProfile.class);
				othrUser.putExtra("user_id", user_id);
				startActivity(othrUser);
			}
		});
	}

	/**
	 * Expects postList to hold at least one post, and globalApp.getPostComments to hold one
	 * comment list for each post index. A missing field in the first post gives null, and the cast
	 * or string call on it throws.
	 */
	void showPostDetail() {
		// A like_Postflag of "1" marks the post as already liked by the current user, which shows
		// the selected icon.
		if(((String)((HashMap)postList.get(0)).get("like_Postflag")).equalsIgnoreCase("1"))
		{
			likeButton.setImageResource(R.drawable.like_selected);
		}
		else
		{
			likeButton.setImageResource(R.drawable.like_button);
		}
		// Only spaces are escaped, so "my photo.jpg" becomes "my%20photo.jpg"; every other
		// character passes through unchanged.
		String userImageUrl = ((String)((HashMap)postList.get(0)).get("user_image")).replace(" ", "%20");
		String imageUrl = ((String)((HashMap)postList.get(0)).get("image")).replace(" ", "%20");
		String thumbnailUrl = ((String)((HashMap)postList.get(0)).get("post_thumbnail")).replace(" ", "%20");
		// The avatar URL goes in as is, while the post image goes through ImageUrls.resolve.
		com.squareup.picasso.Picasso.with(this).load(userImageUrl).transform(new ImageTransform()).into(userImage);
		Log.e("received type---------------", postType);
		// Videos show their thumbnail with the play button over it; every other type hides the
		// button and loads the full image.
		if(postType.equalsIgnoreCase("video"))
		{
			playButtonView.setVisibility(View.VISIBLE);
			com.squareup.picasso.Picasso.with(this).load(ImageUrls.resolve(thumbnailUrl)).into(postImage);
		}
		else
		{
			playButtonView.setVisibility(View.GONE);
			com.squareup.picasso.Picasso.with(this).load(ImageUrls.resolve(imageUrl)).into(postImage);
		}
		postUserMessage.setText((String)((HashMap)postList.get(0)).get("user_name"));
		postTime.setText((String)((HashMap)postList.get(0)).get("date"));
		String totalLikes = (String)((HashMap)postList.get(0)).get("total_likes");
		// The count is compared as text, so "0" reads "0 Like", "1" reads "1 Like" and "12" reads
		// "12 Likes".
		if(totalLikes.equalsIgnoreCase("0") || totalLikes.equalsIgnoreCase("1"))
		{
			likeCountText.setText(totalLikes + " Like");
		}
		else
		{
			likeCountText.setText(totalLikes + " Likes");
		}
		// Listeners are built anew on each call and replace the previous ones, so a reload rebinds
		// every control to this activity.
		commentsButton.setOnClickListener(new CommentsButtonListener(this));
		likeCountText.setOnClickListener(new LikeCountListener(this));
		viewAllCommentsText.setOnClickListener(new ViewAllCommentsListener(this));
		// The detector must exist before the next line installs the image touch listener, because
		// that listener passes every touch on the image to it.
		gestureDetector = new GestureDetector(this, new PostGestureListener(this));
		postImage.setOnTouchListener(new PostImageTouchListener(this));
		commentList.setOnTouchListener(new CommentListTouchListener(this));
		likeButton.setOnClickListener(new LikeButtonListener(this));
		moreButton.setOnClickListener(new MoreButtonListener(this));

		// Shows up to four comments; only the first one keeps its comment icon
		for (int i = 0; i < postList.size(); i++) {
			// Each pass writes to the same four rows, so with several posts the last post's
			// comments are the ones left on screen.
			ArrayList comments = (ArrayList) globalApp.getPostComments().get(i);
			// Rows beyond the comment count are hidden, so each size from one to three shows
			// exactly that many rows.
			if (comments.size() > 0) {
				if (comments.size() == 1) {
					commentLayout1.setVisibility(View.VISIBLE);
					commentLayout2.setVisibility(View.GONE);
					commentLayout3.setVisibility(View.GONE);
					commentLayout4.setVisibility(View.GONE);
					bindComment(commentLayout1, (HashMap) comments.get(0));
				} else if (comments.size() == 2) {
					commentLayout1.setVisibility(View.VISIBLE);
					commentLayout2.setVisibility(View.VISIBLE);
					commentLayout3.setVisibility(View.GONE);
					commentLayout4.setVisibility(View.GONE);
					bindComment(commentLayout1, (HashMap) comments.get(0));
					bindComment(commentLayout2, (HashMap) comments.get(1));
					((ImageView) commentLayout2.findViewById(R.id.comments_image)).setVisibility(View.INVISIBLE);
				} else if (comments.size() == 3) {
					commentLayout1.setVisibility(View.VISIBLE);
					commentLayout2.setVisibility(View.VISIBLE);
					commentLayout3.setVisibility(View.VISIBLE);
					commentLayout4.setVisibility(View.GONE);
					bindComment(commentLayout1, (HashMap) comments.get(0));
					bindComment(commentLayout2, (HashMap) comments.get(1));
					bindComment(commentLayout3, (HashMap) comments.get(2));
					((ImageView) commentLayout2.findViewById(R.id.comments_image)).setVisibility(View.INVISIBLE);
					((ImageView) commentLayout3.findViewById(R.id.comments_image)).setVisibility(View.INVISIBLE);
				} else {
					// Four or more comments show every row, filled from the first four entries;
					// later entries are not shown on this screen.
					commentLayout1.setVisibility(View.VISIBLE);
					commentLayout2.setVisibility(View.VISIBLE);
					commentLayout3.setVisibility(View.VISIBLE);
					commentLayout4.setVisibility(View.VISIBLE);
					bindComment(commentLayout1, (HashMap) comments.get(0));
					bindComment(commentLayout2, (HashMap) comments.get(1));
					bindComment(commentLayout3, (HashMap) comments.get(2));
					bindComment(commentLayout4, (HashMap) comments.get(3));
					((ImageView) commentLayout2.findViewById(R.id.comments_image)).setVisibility(View.INVISIBLE);
					((ImageView) commentLayout3.findViewById(R.id.comments_image)).setVisibility(View.INVISIBLE);
					((ImageView) commentLayout4.findViewById(R.id.comments_image)).setVisibility(View.INVISIBLE);
				}
			}
			String.valueOf(comments.size());
			// With no comments, every row and the View All Comments link are hidden; otherwise the
			// link is shown with its fixed text.
			if (comments.size() == 0) {
				viewAllCommentsText.setVisibility(View.GONE);
				commentLayout1.setVisibility(View.GONE);
				commentLayout2.setVisibility(View.GONE);
				commentLayout3.setVisibility(View.GONE);
				commentLayout4.setVisibility(View.GONE);
			} else {
				viewAllCommentsText.setVisibility(View.VISIBLE);
				viewAllCommentsText.setText("View All Comments");
			}
		}
	}
	
	
	
    private void linkifyComment(String text, TextView commentView) 
    {
    	 Spannable spanText = Spannable.Factory.getInstance().newSpannable(text);
         // Kept in a field, so it always refers to the last comment view that was linkified.
         commentTextView = commentView;
         collectLinks(linkList, spanText ,mentionPattern);
         collectLinks(linkList, spanText,hashtagPattern);
         
         
         for (int i = 0; i < linkList.size(); i++) {
        	 TextSpanHolder linkSpec = (TextSpanHolder)linkList.get(i);
             
             Log.v("listOfLinks :: "+linkSpec.text, "listOfLinks :: "+linkSpec.text);
             
             // EXCLUSIVE_EXCLUSIVE keeps each span to exactly its match. Matches never overlap,
             // since a mention stops at "#" and a hashtag stops at "@".
             spanText.setSpan(linkSpec.span, linkSpec.start, linkSpec.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         }
         
         
         commentTextView.setText(spanText);
     }
    
    
    private final void collectLinks(ArrayList links, Spannable spanText, Pattern pattern) {
        //add links to the list
        Matcher m = pattern.matcher(spanText);
        
        while (m.find()) {
        	int start = m.start();
            int end = m.end();
            TextSpanHolder spec = new TextSpanHolder(this);
            spec.text = spanText.subSequence(start, end);
            spec.span= new LinkSpan(this, spec.text.toString());
            spec.start = start;
            spec.end = end;

            links.add(spec);
        }              
    }
    
    
    
    /**
     * Shows the like overlay for two seconds, flips the like icon based on the current flag, and
     * sends the like through LikeTask. The icon is chosen from like_Postflag as it stands, because
     * this method does not change the flag.
     */
    final void showLikeAnimation()
    {
    	Log.e("Image View", "clicked");
		if(postType.equalsIgnoreCase("image"))
			popupAnimation =  AnimationUtils.loadAnimation(PostDetail.this, R.anim.fade_out);
		else
			popupAnimation =  AnimationUtils.loadAnimation(PostDetail.this, R.anim.fade_out);
		likeImage.startAnimation(popupAnimation);
		likeImage.setVisibility(View.VISIBLE);
		
		
		// A flag of "1" (already liked) shows the plain icon and any other value shows the
		// selected one, the reverse of the mapping in showPostDetail.
		if(((HashMap)postList.get(0)).get("like_Postflag").toString().equalsIgnoreCase("1"))
    	{
    		likeButton.setImageResource(R.drawable.like_button);
    	}
    	else
    	{
    		likeButton.setImageResource(R.drawable.like_selected);
    	}
		
		// The Handler is bound to the calling thread, so the overlay is hidden on that thread 2000
		// ms later; a second tap within that time does not cancel the first pending hide.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				likeImage.setVisibility(View.GONE);
				
			}
		}, 2000);
		
		// postId is reset from getPostDetails before LikeTask runs, which overwrites the value
		// onResume took from the intent.
		postId = (String)((HashMap)globalApp.getPostDetails().get(0)).get("post_id");
		new LikeTask(PostDetail.this).execute();
    }

    
    /**
     * Opens the post's video in whichever app handles video/mp4; for any other post type it does
     * nothing.
     */
    final void playVideo()
    {
    	if(postType.equalsIgnoreCase("video"))
    	{
    		// The "image" field is used as the video address here, while showPostDetail shows
    		// post_thumbnail for the same post.
    		String urlAddress = ((HashMap)postList.get(0)).get("image").toString();
			Intent intent = new Intent(Intent.ACTION_VIEW,
			        Uri.parse(urlAddress));
			// setDataAndType replaces the URI set by the constructor with the same URI plus the
			// MIME type. If no installed app accepts it, startActivity throws
			// ActivityNotFoundException.
			intent.setDataAndType(Uri.parse(urlAddress), "video/mp4");
			startActivity(intent);
    	}
    
    }
    
    

	/**
	 * Starts LikesLoadTask with the first post's post_id when the like count is tapped; like every
	 * listener below, it is static and holds the activity in a field.
	 */
	static final class LikeCountListener
	    implements android.view.View.OnClickListener
	{
		final PostDetail outer;
		
	    @Override
	    public final void onClick(View view)
	    {
	        new LikesLoadTask(outer, (String)((HashMap)outer.postList.get(0)).get("post_id")).execute();
	    }

	    LikeCountListener(PostDetail detail)
	    {
	        outer = detail;
	    }
	}

	/**
	 * Opens the Comments screen with the first post's post_id, the same as CommentsButtonListener,
	 * and stores the intent in the activity's intent field.
	 */
	static final class ViewAllCommentsListener
	    implements android.view.View.OnClickListener
	{
	    final PostDetail outer;

	    @Override
	    public final void onClick(View view)
	    {
	        outer.intent = new Intent(outer, Comments.class);
	        outer.intent.putExtra("post_id", (String)((HashMap)outer.postList.get(0)).get("post_id"));
	        outer.startActivity(outer.intent);
	    }

	    ViewAllCommentsListener(PostDetail detail)
	    {
	        outer = detail;
	    }
	}

	/**
	 * Routes touches on the post image to the gesture detector created in showPostDetail; the
	 * detector's return value decides whether the touch is consumed.
	 */
	static final class PostImageTouchListener
	    implements android.view.View.OnTouchListener
	{
	    final PostDetail outer;

	    @Override
	    public final boolean onTouch(View view, MotionEvent event)
	    {
	    	// For non-video posts, every touch makes sure the image is visible; video posts leave
	    	// the image as it is.
	    	if(!(outer.postType.equalsIgnoreCase("video")))
			{
				outer.postImage.setVisibility(View.VISIBLE);
				
			}
	        return outer.gestureDetector.onTouchEvent(event);
	    }

	    PostImageTouchListener(PostDetail detail)
	    {
	        outer = detail;
	    }
	}

	/**
	 * Returns false, so the touch still reaches the comment rows and their links.
	 */
	static final class CommentListTouchListener
	    implements android.view.View.OnTouchListener
	{
	    final PostDetail outer;

	    @Override
	    public final boolean onTouch(View view, MotionEvent event)
	    {
	        // Passing false undoes any earlier request by a child to block interception, so a
	        // scrolling parent can take over the gesture again.
	        view.getParent().requestDisallowInterceptTouchEvent(false);
	        return false;
	    }

	    CommentListTouchListener(PostDetail detail)
	    {
	        outer = detail;
	    }
	}

	/**
	 * Flips the like icon based on the current flag and starts LikeTask, as showLikeAnimation
	 * does, but without the overlay and without resetting postId.
	 */
	static final class LikeButtonListener
	    implements android.view.View.OnClickListener
	{
	    final PostDetail outer;

	    @Override
	    public final void onClick(View v)
	    {
	        if(((HashMap)outer.postList.get(0)).get("like_Postflag").toString().equalsIgnoreCase("1"))
	        {
	            outer.likeButton.setImageResource(R.drawable.like_button);
	        } else
	        {
	            outer.likeButton.setImageResource(R.drawable.like_selected);
	        }
	        (new LikeTask(outer)).execute(new String[0]);
	    }

	    LikeButtonListener(PostDetail detail)
	    {
	        outer = detail;
	    }
	}

	/**
	 * Opens a popup that rises from the bottom: the post's owner gets delete and cancel, and
	 * anyone else gets flag and cancel.
	 */
	static final class MoreButtonListener
	    implements android.view.View.OnClickListener
	{
	    final PostDetail outer;

	    @Override
	    public final void onClick(View view)
	    {
	        // Ownership is decided by comparing the post's user_id with the stored userId,
	        // ignoring case; a null user_id makes the call throw.
	        if(((String)((HashMap)outer.postList.get(0)).get("user_id")).equalsIgnoreCase(outer.userId))
	        {
	            // Each tap builds a new Dialog and stores it in popupDialog, which the confirm and
	            // cancel listeners dismiss.
	            outer.popupDialog = new Dialog(outer, android.R.style.Theme_Translucent_NoTitleBar);
	            outer.popupDialog.setContentView(R.layout.delete_post_popup);
	            outer.popupAnimation = AnimationUtils.loadAnimation(outer, R.anim.bottom_up);
	            outer.popupDialog.show();
	            outer.dialogLayout = (RelativeLayout)outer.popupDialog.findViewById(R.id.dialog_rel);
	            TextView textview = (TextView)outer.popupDialog.findViewById(R.id.delete_text);
	            TextView textview1 = (TextView)outer.popupDialog.findViewById(R.id.cancel_text);
	            textview.setOnClickListener(new DeleteConfirmListener(this));
	            textview1.setOnClickListener(new DeleteCancelListener(this));
	            outer.dialogLayout.startAnimation(outer.popupAnimation);
	        } else
	        {
	            outer.popupDialog = new Dialog(outer, android.R.style.Theme_Translucent_NoTitleBar);
	            outer.popupDialog.setContentView(R.layout.flag_post_popup);
	            outer.popupAnimation = AnimationUtils.loadAnimation(outer, R.anim.bottom_up);
	            outer.popupDialog.show();
	            outer.dialogLayout = (RelativeLayout)outer.popupDialog.findViewById(R.id.dialog_rel);
	            TextView textview2 = (TextView)outer.popupDialog.findViewById(R.id.flag_text);
	            TextView textview3 = (TextView)outer.popupDialog.findViewById(R.id.cancel_text);
	            textview2.setOnClickListener(new FlagConfirmListener(this));
	            textview3.setOnClickListener(new FlagCancelListener(this));
	        }
	        // Both popup layouts need a dialog_rel view; otherwise dialogLayout is null here and
	        // the call throws.
	        outer.dialogLayout.startAnimation(outer.popupAnimation);
	    }

	    MoreButtonListener(PostDetail detail)
	    {
	        outer = detail;
	    }
	}

	/**
	 * The delete and flag listeners keep the MoreButtonListener and reach the activity through its
	 * outer field.
	 */
	static final class DeleteConfirmListener
	    implements android.view.View.OnClickListener
	{

		DeleteConfirmListener(MoreButtonListener post){
			
			this.outer = post;
		}
		
	  final MoreButtonListener outer;


	@Override
	public final void onClick(View v) {
		// The dialog is dismissed before DeletePostTask starts on the activity.
		outer.outer.popupDialog.dismiss();		
	    (new DeletePostTask(outer.outer)).execute(new String[0]);
		
	}

	}

	/**
	 * Cancel only dismisses the delete popup; no task is started.
	 */
	static final class DeleteCancelListener
	    implements android.view.View.OnClickListener
	{
		final MoreButtonListener outer;

		DeleteCancelListener(MoreButtonListener post){
			
			this.outer = post;
		}
		
		
	@Override
	public final void onClick(View v) {
		outer.outer.popupDialog.dismiss();					
		
	}

	  
	}

	/**
	 * Dismisses the popup, then starts FlagPostTask on the activity.
	 */
	static final class FlagConfirmListener
	    implements android.view.View.OnClickListener
	{
		final MoreButtonListener outer;

		FlagConfirmListener(MoreButtonListener post){
			
			this.outer = post;
		}
		
	@Override
	public final void onClick(View v) {
		outer.outer.popupDialog.dismiss();
	    (new FlagPostTask(outer.outer)).execute(new String[0]);
	}
	}

	/**
	 * Closes the flag popup without flagging the post.
	 */
	static final class FlagCancelListener
	    implements android.view.View.OnClickListener
	{

		final MoreButtonListener outer;

		FlagCancelListener(MoreButtonListener post){
			
			this.outer = post;
		}
		
	@Override
	public final void onClick(View v) {
		outer.outer.popupDialog.dismiss();					
	}
	}

	/**
	 * Opens the Comments screen with the first post's post_id when the comments button is tapped.
	 */
	static final class CommentsButtonListener
	    implements android.view.View.OnClickListener
	{
	    final PostDetail outer;

	    CommentsButtonListener(PostDetail detail)
	    {
	        outer = detail;
	    }

	    @Override
	    public final void onClick(View view)
	    {
	        outer.intent = new Intent(outer, Comments.class);
	        outer.intent.putExtra("post_id", (String)((HashMap)outer.postList.get(0)).get("post_id"));
	        outer.startActivity(outer.intent);
	    }

		
	}
}
