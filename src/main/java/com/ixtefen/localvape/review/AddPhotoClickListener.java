/*
 * Opens the photo source picker for the review screen. A click hides the soft keyboard, inflates a
 * bottom popup with camera, gallery and cancel buttons, and stores that popup on the activity.
 * Each button gets a listener that holds this object and reaches the activity through it, so those
 * listeners can dismiss the same popup later.
 */
package com.ixtefen.localvape.review;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ixtefen.localvape.R;

final class AddPhotoClickListener implements View.OnClickListener{

	/**
	 * The camera, gallery and cancel listeners share this through their host field to reach the
	 * popup and the activity's photo state.
	 */
	final LeaveReviewDetail activity;
	
	AddPhotoClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The add-photo button's window token picks the screen's window, so the keyboard is closed
		// before the popup appears over the lower part of the screen.
		imm.hideSoftInputFromWindow(activity.addPhotoButton.getWindowToken(), 0);

		LayoutInflater layoutInflater = (LayoutInflater) activity.getLayoutInflater();
		// here is the custom menu dialog popup layout
		final View popupView = layoutInflater.inflate(R.layout.opencameragallerydialog, null);
		// The popup is stored on the activity rather than held locally, because the three button
		// listeners dismiss it from there.
		activity.imagePickerPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,true);
		activity.imagePickerPopup.setAnimationStyle(android.R.style.Animation_Dialog);
	
		activity.imagePickerPopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

		Button btnCamera = (Button) popupView.findViewById(R.id.btncamera);
		btnCamera.setOnClickListener(new CameraClickListener(this));

		Button btngallery = (Button) popupView.findViewById(R.id.btngallery);
		btngallery.setOnClickListener(new GalleryClickListener(this));

		Button btnCancel = (Button) popupView.findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new PhotoPopupCancelClickListener(this));
	}
}
