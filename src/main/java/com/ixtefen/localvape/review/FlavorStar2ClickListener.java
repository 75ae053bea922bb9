/*
 * Sets the third rating row to two clouds when its second cloud is tapped, and stores the choice
 * on the shared screen.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

/**
 * Row 3, second star: fills stars 1 and 2, empties stars 3 to 5 and sets rating3 to "2".
 */
final class  FlavorStar2ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	FlavorStar2ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	/**
	 * All five clouds are set on every tap, so going from four down to two also empties clouds
	 * three and four.
	 */
	@Override
	public final void onClick(View v) {
		activity.rating3Star1.setImageResource(R.drawable.cloudfill);
		activity.rating3Star2.setImageResource(R.drawable.cloudfill);
		activity.rating3Star3.setImageResource(R.drawable.cloudempty);
		activity.rating3Star4.setImageResource(R.drawable.cloudempty);
		activity.rating3Star5.setImageResource(R.drawable.cloudempty);
		activity.rating3="2";
	}
}
