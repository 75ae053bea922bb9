/*
 * Sets the second rating row to four clouds when its fourth cloud is tapped, and stores the choice
 * on the shared screen.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

/**
 * Row 2, fourth star: fills stars 1 to 4, empties star 5 and sets rating2 to "4".
 */
final class  VaporProductionStar4ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	VaporProductionStar4ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	/**
	 * Each tap rewrites the whole row, so picking four after five empties only the last cloud.
	 */
	@Override
	public final void onClick(View v) {
		activity.rating2Star1.setImageResource(R.drawable.cloudfill);
		activity.rating2Star2.setImageResource(R.drawable.cloudfill);
		activity.rating2Star3.setImageResource(R.drawable.cloudfill);
		activity.rating2Star4.setImageResource(R.drawable.cloudfill);
		activity.rating2Star5.setImageResource(R.drawable.cloudempty);
		activity.rating2="4";
	}
}
