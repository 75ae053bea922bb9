/*
 * Sets the fourth rating row to four clouds when its fourth cloud is tapped, and stores the choice
 * on the shared screen.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

/**
 * Row 4, fourth star: fills stars 1 to 4, empties star 5 and sets rating4 to "4".
 */
final class  ThroatHitStar4ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	ThroatHitStar4ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	/**
	 * Each tap rewrites the whole row, so picking four after five empties only the last cloud.
	 */
	@Override
	public final void onClick(View v) {
		activity.rating4Star1.setImageResource(R.drawable.cloudfill);
		activity.rating4Star2.setImageResource(R.drawable.cloudfill);
		activity.rating4Star3.setImageResource(R.drawable.cloudfill);
		activity.rating4Star4.setImageResource(R.drawable.cloudfill);
		activity.rating4Star5.setImageResource(R.drawable.cloudempty);
		activity.rating4="4";
	}
}
