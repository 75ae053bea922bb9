/*
 * Sets the first rating row to four clouds when its fourth cloud is tapped, and stores the choice
 * on the shared screen.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

/**
 * Row 1, fourth star: fills stars 1 to 4, empties star 5 and sets rating1 to "4".
 */
final class  RatingStar4ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	RatingStar4ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	/**
	 * The whole row is rewritten, and rating1 becomes "4", so the post check passes. Picking four
	 * after five empties only the last cloud.
	 */
	@Override
	public final void onClick(View v) {
		activity.rating1Star1.setImageResource(R.drawable.cloudfill);
		activity.rating1Star2.setImageResource(R.drawable.cloudfill);
		activity.rating1Star3.setImageResource(R.drawable.cloudfill);
		activity.rating1Star4.setImageResource(R.drawable.cloudfill);
		activity.rating1Star5.setImageResource(R.drawable.cloudempty);
		activity.rating1="4";
	}
}
