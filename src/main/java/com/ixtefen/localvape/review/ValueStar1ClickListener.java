/*
 * Sets the fifth rating row to one. The first cloud is filled, the other four are emptied, and
 * rating5 becomes "1"; the images and the value change together.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

final class  ValueStar1ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	ValueStar1ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.rating5Star1.setImageResource(R.drawable.cloudfill);
		activity.rating5Star2.setImageResource(R.drawable.cloudempty);
		activity.rating5Star3.setImageResource(R.drawable.cloudempty);
		activity.rating5Star4.setImageResource(R.drawable.cloudempty);
		activity.rating5Star5.setImageResource(R.drawable.cloudempty);
		activity.rating5="1";
	}
}
