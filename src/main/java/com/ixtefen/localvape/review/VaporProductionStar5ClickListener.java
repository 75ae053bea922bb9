/*
 * Sets the second rating row to five: all five clouds are filled and rating2 becomes "5". The
 * row's images and its string value are the only state this changes.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

final class  VaporProductionStar5ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	VaporProductionStar5ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.rating2Star1.setImageResource(R.drawable.cloudfill);
		activity.rating2Star2.setImageResource(R.drawable.cloudfill);
		activity.rating2Star3.setImageResource(R.drawable.cloudfill);
		activity.rating2Star4.setImageResource(R.drawable.cloudfill);
		activity.rating2Star5.setImageResource(R.drawable.cloudfill);
		activity.rating2="5";
	}
}
