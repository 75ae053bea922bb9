/*
 * Sets the first rating row to five by filling all five clouds and storing "5" in rating1; any
 * value other than "0" there lets the post go ahead.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

final class  RatingStar5ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	RatingStar5ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.rating1Star1.setImageResource(R.drawable.cloudfill);
		activity.rating1Star2.setImageResource(R.drawable.cloudfill);
		activity.rating1Star3.setImageResource(R.drawable.cloudfill);
		activity.rating1Star4.setImageResource(R.drawable.cloudfill);
		activity.rating1Star5.setImageResource(R.drawable.cloudfill);
		activity.rating1="5";
	}
}
