/*
 * Sets the fifth rating row to five. Every cloud in the row is filled and rating5 becomes "5",
 * overwriting any lower value picked earlier.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

final class  ValueStar5ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	ValueStar5ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.rating5Star1.setImageResource(R.drawable.cloudfill);
		activity.rating5Star2.setImageResource(R.drawable.cloudfill);
		activity.rating5Star3.setImageResource(R.drawable.cloudfill);
		activity.rating5Star4.setImageResource(R.drawable.cloudfill);
		activity.rating5Star5.setImageResource(R.drawable.cloudfill);
		activity.rating5="5";
	}
}
