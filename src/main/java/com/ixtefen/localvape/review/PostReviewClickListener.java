/*
 * Handles the post button. It copies the two text fields and the spinner choice into the activity,
 * then checks that the first rating row was set. Without a first rating it shows a dialog asking
 * for one; otherwise it hides the keyboard and, if the network is up, starts LeaveReviewTask with
 * the activity.
 */
package com.ixtefen.localvape.review;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.NetworkUtil;

final class  PostReviewClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	PostReviewClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.writingText=activity.writingInput.getText().toString();
		activity.strengthText=activity.strengthInput.getText().toString();
		
		activity.selectedSteep=activity.steepSpinner.getSelectedItem().toString();
		
		// Only rating1 is checked; the other four rows may stay "0" and still be posted.
		if(activity.rating1.equalsIgnoreCase("0"))
		{
			// A new dialog is built on each failed attempt and replaces the activity field, and
			// the OK listener dismisses it from there.
			activity.reviewDialog= new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
			activity.reviewDialog.setContentView(R.layout.add_detail_dialog);
			TextView ok=(TextView)activity.reviewDialog.findViewById(R.id.ok);
			TextView dialogDetail=(TextView)activity.reviewDialog.findViewById(R.id.detailtext);
			dialogDetail.setText("Please add rating");
			ok.setOnClickListener(new AddRatingDialogOkListener(this));
			activity.reviewDialog.show();
		}
		else
		{
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(
			Context.INPUT_METHOD_SERVICE);
			
			imm.hideSoftInputFromWindow(activity.postReviewButton.getWindowToken(), 0);
			
			boolean networkCheckIsAvalable = NetworkUtil.isNetworkAvailable(activity);
			
			if(networkCheckIsAvalable)
			{
				LeaveReviewTask reviewTask=new LeaveReviewTask(activity);
				reviewTask.execute();	
			}
			else
			{
				NetworkUtil.showNetworkError(activity);
				// Without a network the screen closes, so the typed text and chosen ratings are
				// not kept.
				activity.finish();	
			}
		}
	}
}
