/*
 * When its OK is tapped, closes the "Please add rating" dialog that the post listener last stored
 * on the activity.
 */
package com.ixtefen.localvape.review;

import android.view.View;

final class AddRatingDialogOkListener implements View.OnClickListener {
	
	final PostReviewClickListener host;
	
	AddRatingDialogOkListener(PostReviewClickListener host){
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) {
		host.activity.reviewDialog.dismiss();
	}
}
