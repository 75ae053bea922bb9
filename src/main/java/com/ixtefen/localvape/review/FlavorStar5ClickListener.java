/*
 * Sets the third rating row to five. All five clouds are filled and rating3 becomes the string
 * "5", replacing any earlier choice in that row; the images and the value change together.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

final class  FlavorStar5ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	FlavorStar5ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.rating3Star1.setImageResource(R.drawable.cloudfill);
		activity.rating3Star2.setImageResource(R.drawable.cloudfill);
		activity.rating3Star3.setImageResource(R.drawable.cloudfill);
		activity.rating3Star4.setImageResource(R.drawable.cloudfill);
		activity.rating3Star5.setImageResource(R.drawable.cloudfill);
		activity.rating3="5";
	}
}
