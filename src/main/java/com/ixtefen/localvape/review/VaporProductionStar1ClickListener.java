/*
 * Sets LeaveReviewDetail's second rating to one: fills the first of its five clouds, empties the
 * other four and stores "1" in rating2.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

final class  VaporProductionStar1ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	VaporProductionStar1ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// All five clouds are reset, so tapping here after a higher rating clears the clouds past
		// the first.
		activity.rating2Star1.setImageResource(R.drawable.cloudfill);
		activity.rating2Star2.setImageResource(R.drawable.cloudempty);
		activity.rating2Star3.setImageResource(R.drawable.cloudempty);
		activity.rating2Star4.setImageResource(R.drawable.cloudempty);
		activity.rating2Star5.setImageResource(R.drawable.cloudempty);
		activity.rating2="1";
	}
}
