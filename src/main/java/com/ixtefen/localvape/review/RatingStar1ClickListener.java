/*
 * Sets the first rating row, the only one the post button requires, to one. The first cloud is
 * filled, the other four are emptied, and rating1 becomes "1", which is enough to pass the post
 * check.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

final class  RatingStar1ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	RatingStar1ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.rating1Star1.setImageResource(R.drawable.cloudfill);
		activity.rating1Star2.setImageResource(R.drawable.cloudempty);
		activity.rating1Star3.setImageResource(R.drawable.cloudempty);
		activity.rating1Star4.setImageResource(R.drawable.cloudempty);
		activity.rating1Star5.setImageResource(R.drawable.cloudempty);
		activity.rating1="1";
	}
}
