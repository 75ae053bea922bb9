/*
 * Sets the third rating row to four clouds when its fourth cloud is tapped, and stores the choice
 * on the shared screen.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

/**
 * Row 3, fourth star: fills stars 1 to 4, empties star 5 and sets rating3 to "4".
 */
final class  FlavorStar4ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	FlavorStar4ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	/**
	 * Each tap rewrites the whole row, so picking four after five empties only the last cloud.
	 */
	@Override
	public final void onClick(View v) {
		activity.rating3Star1.setImageResource(R.drawable.cloudfill);
		activity.rating3Star2.setImageResource(R.drawable.cloudfill);
		activity.rating3Star3.setImageResource(R.drawable.cloudfill);
		activity.rating3Star4.setImageResource(R.drawable.cloudfill);
		activity.rating3Star5.setImageResource(R.drawable.cloudempty);
		activity.rating3="4";
	}
}
