/*
 * Sets the fourth rating row to one. The first cloud is filled, the other four are emptied, and
 * rating4 becomes "1", replacing whatever that row held before.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

final class  ThroatHitStar1ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	ThroatHitStar1ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.rating4Star1.setImageResource(R.drawable.cloudfill);
		activity.rating4Star2.setImageResource(R.drawable.cloudempty);
		activity.rating4Star3.setImageResource(R.drawable.cloudempty);
		activity.rating4Star4.setImageResource(R.drawable.cloudempty);
		activity.rating4Star5.setImageResource(R.drawable.cloudempty);
		activity.rating4="1";
	}
}
