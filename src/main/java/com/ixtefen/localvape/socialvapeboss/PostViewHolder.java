/*
 * Holds one feed row's child views, looked up once when PostAdapter inflates the row and kept as
 * that view's tag, so recycled rows skip findViewById.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class PostViewHolder {
	    
       final HomeScreen screen;
       
       
       
	ImageView userImage,likeImage,playButton,likeButton,commentsButton,moreButton;
	ImageView postImage;
	TextView userMessage,postComment,postTime,viewAllComments,likeCount;
	ProgressBar progressBar;
	LinearLayout commentList;
	/**
	 * Comment slots inside commentList, filled in order from the first comment onward.
	 */
	RelativeLayout commentLayout1,commentLayout2,commentLayout3,commentLayout4;
           PostViewHolder(HomeScreen screen2) {
           super();
               screen = screen2;
           }

}
