/*
 * Sets the first rating row to three clouds when its third cloud is tapped, and stores the choice
 * on the shared screen.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

/**
 * Row 1, third star: fills stars 1 to 3, empties stars 4 and 5 and sets rating1 to "3".
 */
final class  RatingStar3ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	RatingStar3ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	/**
	 * The whole row is rewritten, and rating1 becomes "3", so the post check in
	 * PostReviewClickListener passes from here on.
	 */
	@Override
	public final void onClick(View v) {
		activity.rating1Star1.setImageResource(R.drawable.cloudfill);
		activity.rating1Star2.setImageResource(R.drawable.cloudfill);
		activity.rating1Star3.setImageResource(R.drawable.cloudfill);
		activity.rating1Star4.setImageResource(R.drawable.cloudempty);
		activity.rating1Star5.setImageResource(R.drawable.cloudempty);
		activity.rating1="3";
	}
}
