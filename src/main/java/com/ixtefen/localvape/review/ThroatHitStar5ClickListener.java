/*
 * Sets the fourth rating row to five: all five clouds are filled and rating4 becomes "5". The post
 * check does not require this row, so its value may also stay "0".
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

final class  ThroatHitStar5ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	ThroatHitStar5ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.rating4Star1.setImageResource(R.drawable.cloudfill);
		activity.rating4Star2.setImageResource(R.drawable.cloudfill);
		activity.rating4Star3.setImageResource(R.drawable.cloudfill);
		activity.rating4Star4.setImageResource(R.drawable.cloudfill);
		activity.rating4Star5.setImageResource(R.drawable.cloudfill);
		activity.rating4="5";
	}
}
