/*
 * Binds each post map in the posts list to a recycled feed row and routes the row's taps back to
 * the HomeScreen. getView inflates a row only when none is recycled, keeps its child views in a
 * PostViewHolder stored as the view's tag, then fills icons, texts, images and counts from string
 * keys in the post's HashMap. Listeners write shared HomeScreen fields (postId, selectedPostIndex,
 * likeOverlay, likeButton, savedListState, dialog, intent) before starting the activity or task
 * that reads them, so those assignments have to come first. Up to four comments per row come from
 * screen.app.getCommentLists() at the same position, so that list must line up with posts index
 * for index.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.localvape.ImageTransform;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class PostAdapter extends BaseAdapter {

    
	       
        /**
         * The activity used as context for Picasso, intents and dialogs, and also the shared state
         * that the row listeners write into.
         */
        final HomeScreen screen;
     
	LayoutInflater inflater;

	/**
	 * posts is kept by reference, not copied; each element is read as a HashMap with String values
	 * under keys such as "post_id", "type", "total_likes" and "commentcount".
	 */
	public PostAdapter(HomeScreen screen, Context context, ArrayList posts) {
		this.screen = screen;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.posts = posts;

	}

	/**
	 * Row count comes from posts, but getView also indexes getCommentLists() and, in some
	 * listeners, getPosts() by the same position, so those lists need at least as many entries.
	 */
	public int getCount() {
		return posts.size();
	}

	/**
	 * getView reads posts directly by position and does not go through getItem or getItemId.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * position is final because every listener below captures it; a recycled row gets new
	 * listeners on each bind, replacing the ones set for its previous position.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		final PostViewHolder holder;

		// A null convertView means a new row, so the layout is inflated and every child looked up
		// once; otherwise the holder saved in the tag is reused.
		if (convertView == null) {
			holder = new PostViewHolder(screen);
			convertView = inflater.inflate(R.layout.homepostitems, null);

			holder.userImage = (ImageView) convertView
					.findViewById(R.id.post_user_img);
			holder.postImage = (ImageView) convertView
					.findViewById(R.id.feedimgview);
			holder.userMessage = (TextView) convertView
					.findViewById(R.id.post_user_msg);
			holder.postTime = (TextView) convertView
					.findViewById(R.id.post_time);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.progress);

			holder.viewAllComments = (TextView) convertView
					.findViewById(R.id.view_all_comments);

			holder.likeButton = (ImageView) convertView
					.findViewById(R.id.like_comment_btn);

			holder.commentsButton = (ImageView) convertView
					.findViewById(R.id.comments_btn);
			holder.moreButton = (ImageView) convertView
					.findViewById(R.id.more_btn);
			holder.likeImage = (ImageView) convertView
					.findViewById(R.id.like_image);

			holder.commentList = (LinearLayout) convertView
					.findViewById(R.id.user_comment_list);
			// The four comment slots are looked up inside commentList rather than the whole row.
			holder.commentLayout1 = (RelativeLayout) holder.commentList
					.findViewById(R.id.commentLayout1);
			holder.commentLayout2 = (RelativeLayout) holder.commentList
					.findViewById(R.id.commentLayout2);
			holder.commentLayout3 = (RelativeLayout) holder.commentList
					.findViewById(R.id.commentLayout3);
			holder.commentLayout4 = (RelativeLayout) holder.commentList
					.findViewById(R.id.commentLayout4);

			holder.likeCount = (TextView) convertView
					.findViewById(R.id.user_like_count);

			holder.postComment = (TextView) convertView
					.findViewById(R.id.post_comment);

			holder.playButton = (ImageView) convertView
					.findViewById(R.id.play_button);

			// Storing the holder as the tag lets the else branch skip all findViewById calls on
			// recycled rows.
			convertView.setTag(holder);

		} else {
			holder = (PostViewHolder) convertView.getTag();
		}

		// A missing key or non-String value throws inside this block and jumps to the catch,
		// leaving the remaining bindings and listeners of this block unset for the row; the
		// comments button and comment slots after the catch still run.
		try {

			// "1" in like_Postflag, in any letter case, shows the selected drawable; any other
			// value shows the plain one, so a recycled row never keeps the previous post's state.
			if (((String) ((HashMap) posts.get(position))
					.get("like_Postflag"))
					.equalsIgnoreCase("1")) {

				holder.likeButton.setImageResource(R.drawable.like_selected);
			} else {

				holder.likeButton.setImageResource(R.drawable.like_button);
			}

			// post_comment is optional; it is cleared to "" when absent so a recycled row does not
			// show the previous post's text.
			if (((HashMap) posts.get(position)).containsKey("post_comment"))
				holder.postComment.setText((String) ((HashMap) posts.get(position)).get("post_comment"));
			else
				holder.postComment.setText("");

			// Spaces are escaped before Picasso loads the URL, e.g. "my pic.jpg" becomes
			// "my%20pic.jpg".
			String user_image = ((String) ((HashMap) posts.get(position))
					.get("user_image")).replace(" ", "%20");

			String post_image = ((String) ((HashMap) posts.get(position))
					.get("post_image")).replace(" ", "%20");

			com.squareup.picasso.Picasso.with(screen).load(user_image)
					.transform(new ImageTransform()).into(holder.userImage);

			
			 // Read for every post; spaces are escaped only when it is used for a video.
			 String post_thumbnail = (String) ((HashMap) posts
			 .get(position)).get("post_thumbnail");
			 
			 
			// A "video" type shows the thumbnail plus the play button; any other type loads
			// post_image through ImageUrls.resolve and hides the play button, which a recycled
			// video row may have left visible.
			if (((String) ((HashMap) posts.get(position))
					.get("type"))
					.equalsIgnoreCase("video")) {

				holder.postImage.setVisibility(View.VISIBLE);
				com.squareup.picasso.Picasso.with(screen).load(post_thumbnail.replace(" ", "%20")).into(holder.postImage);
				holder.playButton.setVisibility(View.VISIBLE);
				
				
			} else {
				com.squareup.picasso.Picasso.with(context)
						.load(ImageUrls.resolve(post_image))
						.into(holder.postImage);
				holder.postImage.setVisibility(View.VISIBLE);
				holder.playButton.setVisibility(View.GONE);
			}

			holder.userMessage.setText((String) ((HashMap) posts
					.get(position)).get("user_name"));
			holder.postTime.setText((String) ((HashMap) posts.get(position))
					.get("date"));
		
			
			// Tapping the user name opens OtherUserProfile for this post's user_id.
			holder.userMessage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent intent = new Intent(screen,
							OtherUserProfile.class);
					intent.putExtra("user_id",
							(String) ((HashMap) posts.get(position))
									.get("user_id"));

					screen.startActivity(intent);

				}
			});

			// "0" and "1" both take the singular, giving "0 Like" and "1 Like"; any other string,
			// e.g. "5", gives "5 Likes".
			if (((String) ((HashMap) posts.get(position))
					.get("total_likes")).equalsIgnoreCase("0")) {

				holder.likeCount.setText(((String) ((HashMap) posts
						.get(position)).get("total_likes"))
						+ " Like");
			} else if (((String) ((HashMap) posts.get(position))
					.get("total_likes")).equalsIgnoreCase("1")) {

				holder.likeCount.setText(((String) ((HashMap) posts
						.get(position)).get("total_likes"))
						+ " Like");
			} else {

				holder.likeCount.setText(((String) ((HashMap) posts
						.get(position)).get("total_likes"))
						+ " Likes");
			}

			// Tapping the like count starts LikesLoadTask for this post's post_id.
			holder.likeCount.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					new LikesLoadTask(screen,
							(String) ((HashMap) posts.get(position))
									.get("post_id")).execute();

				}
			});

			// cachedFeeds is overwritten on every bind, so after a scroll it holds the comment
			// list of whichever row was bound last.
			screen.cachedFeeds = (ArrayList) screen.app
					.getCommentLists()
					.get(position);
		
			Log.e("TAG COMMENT", "" + screen.cachedFeeds);
			

			String commentcount = (String) ((HashMap) posts.get(position))
					.get("commentcount");

			// "0" hides the link, "1" gives "View All 1 Comment" and e.g. "7" gives "View All 7
			// Comments"; the visibility set here is overridden further down by the size of the
			// local comment list.
			if (commentcount.equalsIgnoreCase("0")) {
				holder.viewAllComments.setVisibility(View.GONE);

			} else {
				holder.viewAllComments.setVisibility(View.VISIBLE);
				
				if(commentcount.equalsIgnoreCase("1")){
				holder.viewAllComments.setText("View All "+ commentcount + " Comment");
				}else{
				holder.viewAllComments.setText("View All "+ commentcount + " Comments");	
				}
			}

			holder.viewAllComments.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Saving the list's scroll state lets PostsLoadTask or PostLikeTask restore it
					// after the feed is reloaded.
					screen.savedListState=((ListView) screen.pullToRefreshList.getRefreshableView()).onSaveInstanceState();	

					screen.intent = new Intent(screen, Comments.class);
					screen.intent.putExtra("post_id",
							(String) ((HashMap) posts.get(position))
									.get("post_id"));
					screen.startActivity(screen.intent);
				}
			});

			// One detector field is shared by all rows and replaced on each bind; since each is
			// built for the same screen, which post it acts on depends on the fields the touch
			// listener sets just before feeding it the event.
			gestureDetector = new GestureDetector(screen, new PostGestureListener(screen));

			holder.postImage
					.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							
							// These fields are set on every touch, before the event reaches the
							// detector, so a double tap handled by PostGestureListener targets the
							// post that was actually touched.
							screen.likeOverlay = holder.likeImage;
							screen.selectedPostIndex = position;
							screen.likeButton = holder.likeButton;

							((String) ((HashMap) posts.get(position))
									.get("type"))
									.equalsIgnoreCase("video");

							holder.postImage.setVisibility(View.VISIBLE);

							return gestureDetector.onTouchEvent(event);
						}
					});

			// Returning false leaves the touch unconsumed, and the parent is allowed to intercept
			// it, so scrolling over the comment area still moves the list.
			holder.commentList.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View view, MotionEvent event) {
					view.getParent().requestDisallowInterceptTouchEvent(false);
					return false;
				}
			});

			holder.likeButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Flow of a like: save scroll state, set screen.postId, flip the icon at once
					// without waiting for the server, then PostLikeTask reads screen.postId and
					// reloads the feed on success.
					screen.savedListState=((ListView) screen.pullToRefreshList.getRefreshableView()).onSaveInstanceState();
					screen.postId = (String) ((HashMap) screen.app
							.getPosts().get(position))
							.get("post_id");

					if (((String) ((HashMap) posts.get(position))
							.get("like_Postflag"))
							.equalsIgnoreCase("1")) {

						holder.likeButton
								.setImageResource(R.drawable.like_button);
					} else {

						holder.likeButton
								.setImageResource(R.drawable.like_selected);
					}

					new PostLikeTask(screen).execute(new String[0]);

				}
			});


			holder.playButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// selectedPostIndex is set first so openVideo knows which post was tapped.
					screen.selectedPostIndex = position;	
					screen.openVideo();
					
				}
			});
			
			holder.moreButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// A post whose user_id matches screen.userId, ignoring case, gets the delete
					// popup; any other post gets the flag popup.
					if (((String) ((HashMap) posts.get(position))
							.get("user_id"))
							.equalsIgnoreCase(screen.userId)) {

						screen.dialog = new Dialog(screen,
								android.R.style.Theme_Translucent_NoTitleBar);

						screen.dialog
								.setContentView(R.layout.delete_post_popup);

						// The animation is loaded before show() but started on dialog_rel only
						// after the popup's listeners are attached.
						Animation slide_down_dialog = AnimationUtils
								.loadAnimation(screen, R.anim.bottom_up);

						screen.dialog.show();

						RelativeLayout rl = (RelativeLayout) screen.dialog
								.findViewById(R.id.dialog_rel);

						TextView deleteText = (TextView) screen.dialog
								.findViewById(R.id.delete_text);

						TextView cancelText = (TextView) screen.dialog
								.findViewById(R.id.cancel_text);

						deleteText.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								screen.dialog.dismiss();

								// DeletePostTask reads screen.postId, so it is set before
								// execute.
								screen.postId = (String) ((HashMap) screen.app
										.getPosts().get(position)).get("post_id");

								new DeletePostTask(screen)
										.execute(new String[0]);

							}
						});
						cancelText.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								screen.dialog.dismiss();

							}
						});

						rl.startAnimation(slide_down_dialog);
					} else {

						screen.dialog = new Dialog(screen,
								android.R.style.Theme_Translucent_NoTitleBar);

						screen.dialog
								.setContentView(R.layout.flag_post_popup);

					

						Animation slide_down_dialog = AnimationUtils
								.loadAnimation(screen, R.anim.bottom_up);

						screen.dialog.show();

						RelativeLayout rl = (RelativeLayout) screen.dialog
								.findViewById(R.id.dialog_rel);

						TextView flagText = (TextView) screen.dialog
								.findViewById(R.id.flag_text);

						TextView cancelText = (TextView) screen.dialog
								.findViewById(R.id.cancel_text);

						flagText.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								screen.dialog.dismiss();

								// FlagPostTask reads screen.postId, so it is set before execute.
								screen.postId = (String) ((HashMap) screen.app
										.getPosts().get(position)).get("post_id");

								new FlagPostTask(screen).execute(new String[0]);

							}
						});
						cancelText.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								screen.dialog.dismiss();

							}
						});

						rl.startAnimation(slide_down_dialog);
					
					}

				}
			});

			// Called on each bind so the pull-to-refresh indicator stops once rows are being
			// drawn.
			screen.pullToRefreshList.onRefreshComplete();

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("iame", "" + e);
		}

		// Set outside the try so the comments button still opens Comments even if binding above
		// threw partway through.
		holder.commentsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				screen.savedListState=((ListView) screen.pullToRefreshList.getRefreshableView()).onSaveInstanceState();
				screen.intent = new Intent(screen, Comments.class);
				screen.intent.putExtra("post_id",
						(String) ((HashMap) posts.get(position))
								.get("post_id"));
				screen.startActivity(screen.intent);

			}
		});

		Log.e("TYPE___", (String) ((HashMap) screen.app
				.getPosts().get(position)).get("type"));

		ArrayList<HashMap<String, String>> list = ((ArrayList) screen.app
				.getCommentLists().get(position));

		// Slot choice by list size: 1 fills slot 1, 2 fills slots 1–2, 3 fills slots 1–3, and 4 or
		// more fill all four with the first four comments, e.g. a list of 6 shows indices 0 to 3.
		// Slots 2–4 hide their comments_image, so the icon appears only beside the first comment.
		if (list.size() > 0) {

			if (list.size() == 1) {

				holder.commentLayout1.setVisibility(View.VISIBLE);
				holder.commentLayout2.setVisibility(View.GONE);
				holder.commentLayout3.setVisibility(View.GONE);
				holder.commentLayout4.setVisibility(View.GONE);

				
				screen.setupCommentLayout(
										holder.commentLayout1,
										(HashMap<String, String>) list.get(0));

			} else if (list.size() == 2) {

				holder.commentLayout1.setVisibility(View.VISIBLE);
				holder.commentLayout2.setVisibility(View.VISIBLE);
				holder.commentLayout3.setVisibility(View.GONE);
				holder.commentLayout4.setVisibility(View.GONE);

				
				screen.setupCommentLayout(
										holder.commentLayout1,
										(HashMap<String, String>) list.get(0));

				screen.setupCommentLayout(
										holder.commentLayout2,
										(HashMap<String, String>) list.get(1));
				((ImageView) holder.commentLayout2.findViewById(R.id.comments_image)).setVisibility(View.INVISIBLE);

			} else if (list.size() == 3) {

				holder.commentLayout1.setVisibility(View.VISIBLE);
				holder.commentLayout2.setVisibility(View.VISIBLE);
				holder.commentLayout3.setVisibility(View.VISIBLE);
				holder.commentLayout4.setVisibility(View.GONE);

				
				screen.setupCommentLayout(
										holder.commentLayout1,
										(HashMap<String, String>) list.get(0));

				screen.setupCommentLayout(
										holder.commentLayout2,
										(HashMap<String, String>) list.get(1));

				screen.setupCommentLayout(
										holder.commentLayout3,
										(HashMap<String, String>) list.get(2));
				((ImageView) holder.commentLayout2.findViewById(R.id.comments_image)).setVisibility(View.INVISIBLE);
				((ImageView) holder.commentLayout3.findViewById(R.id.comments_image)).setVisibility(View.INVISIBLE);

			} else {
				holder.commentLayout1.setVisibility(View.VISIBLE);
				holder.commentLayout2.setVisibility(View.VISIBLE);
				holder.commentLayout3.setVisibility(View.VISIBLE);
				holder.commentLayout4.setVisibility(View.VISIBLE);

				
				screen.setupCommentLayout(
										holder.commentLayout1,
										(HashMap<String, String>) list.get(0));

				screen.setupCommentLayout(
										holder.commentLayout2,
										(HashMap<String, String>) list.get(1));

				screen.setupCommentLayout(
										holder.commentLayout3,
										(HashMap<String, String>) list.get(2));

				screen.setupCommentLayout(
										holder.commentLayout4,
										(HashMap<String, String>) list.get(3));

				((ImageView) holder.commentLayout2.findViewById(R.id.comments_image)).setVisibility(View.INVISIBLE);
				((ImageView) holder.commentLayout3.findViewById(R.id.comments_image)).setVisibility(View.INVISIBLE);
				((ImageView) holder.commentLayout4.findViewById(R.id.comments_image)).setVisibility(View.INVISIBLE);

			}

		}

		// The whole comment area is hidden when the list is empty, so an unused layout takes no
		// space.
		if (list.size() > 0) {

			holder.commentList.setVisibility(View.VISIBLE);

		} else {
			holder.commentList.setVisibility(View.GONE);

		}
		// This overrides the visibility chosen from commentcount: the link shows only when more
		// than two comments are in the local list, e.g. commentcount "1" with one local comment
		// leaves it hidden.
		if (list.size() > 2) {
			holder.viewAllComments.setVisibility(View.VISIBLE);
		} else {
			holder.viewAllComments.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Used for the Picasso load of non-video images; the other loads use screen.
	 */
	Context context;
	/**
	 * The empty list here is replaced by the constructor's argument.
	 */
	ArrayList posts = new ArrayList();
	GestureDetector gestureDetector;
	
}
