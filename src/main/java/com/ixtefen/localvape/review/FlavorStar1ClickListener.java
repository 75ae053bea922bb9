/*
 * Sets the third rating row to one. The first cloud is filled, the other four are emptied, and
 * rating3 becomes "1", so any earlier choice in that row is overwritten in both the images and the
 * value.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

final class  FlavorStar1ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	FlavorStar1ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.rating3Star1.setImageResource(R.drawable.cloudfill);
		activity.rating3Star2.setImageResource(R.drawable.cloudempty);
		activity.rating3Star3.setImageResource(R.drawable.cloudempty);
		activity.rating3Star4.setImageResource(R.drawable.cloudempty);
		activity.rating3Star5.setImageResource(R.drawable.cloudempty);
		activity.rating3="1";
	}
}
