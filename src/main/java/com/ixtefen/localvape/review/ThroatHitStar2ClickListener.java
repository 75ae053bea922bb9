/*
 * Sets the fourth rating row to two clouds when its second cloud is tapped, and stores the choice
 * on the shared screen.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

/**
 * Row 4, second star: fills stars 1 and 2, empties stars 3 to 5 and sets rating4 to "2".
 */
final class  ThroatHitStar2ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	ThroatHitStar2ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	/**
	 * All five clouds are set on every tap, so going from four down to two also empties clouds
	 * three and four.
	 */
	@Override
	public final void onClick(View v) {
		activity.rating4Star1.setImageResource(R.drawable.cloudfill);
		activity.rating4Star2.setImageResource(R.drawable.cloudfill);
		activity.rating4Star3.setImageResource(R.drawable.cloudempty);
		activity.rating4Star4.setImageResource(R.drawable.cloudempty);
		activity.rating4Star5.setImageResource(R.drawable.cloudempty);
		activity.rating4="2";
	}
}
