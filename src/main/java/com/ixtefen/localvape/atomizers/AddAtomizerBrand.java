/*
 * Collects a new atomizer brand from a form and, after the user confirms, starts
 * AddAtomizerBrandTask with this activity. The type arrives in the "atomtype" extra and is shown
 * in a disabled field, while the user id comes from the "VapeBoss" preferences. Each tap on the
 * add button copies the trimmed inputs into the String fields before any dialog or task runs, and
 * only an empty brand name stops the flow.
 */
package com.ixtefen.localvape.atomizers;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.NetworkUtil;

/**
 * Form for adding an atomizer brand of the type in the "atomtype" extra, shown read-only. After a
 * confirmation AddAtomizerBrandTask sends it and opens AddAtomizerColorDetail for its first colour.
 */
public class AddAtomizerBrand extends Activity {
	EditText brandNameInput, atomTypeInput, blogReview1Input, blogReview2Input, videoReview1Input, videoReview2Input,
			blogName1Input, blogName2Input, videoName1Input, videoName2Input, descriptionInput;
	/**
	 * These hold the trimmed input of the last tap on the add button and stay null until the first
	 * tap.
	 */
	String brandName, atomType, atomDescription, blogReview1, blogReview2, videoReview1, videoReview2,
			blogName1, blogName2, videoName1, videoName2;
	/**
	 * Falls back to the text "user id not exist" when no "userid" is stored.
	 */
	String userId;
	SharedPreferences prefs;
	Dialog d;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.addmodbrand_activity);
		brandNameInput = (EditText) findViewById(R.id.editmodbrandname);
		atomTypeInput = (EditText) findViewById(R.id.editmodtype);
		blogReview1Input = (EditText) findViewById(R.id.editmodbolgreview1);
		blogReview2Input = (EditText) findViewById(R.id.editmodbolgreview2);
		videoReview1Input = (EditText) findViewById(R.id.editmodvideoreview1);
		videoReview2Input = (EditText) findViewById(R.id.editmodvideoreview2);
		blogName1Input = (EditText) findViewById(R.id.editmodbolgname1);
		blogName2Input = (EditText) findViewById(R.id.editmodbolgname2);
		videoName1Input = (EditText) findViewById(R.id.editmodvideoname1);
		videoName2Input = (EditText) findViewById(R.id.editmodvideoname2);
		descriptionInput = (EditText) findViewById(R.id.editmoddescription);
		atomType = getIntent().getStringExtra("atomtype");
		prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		userId = prefs.getString("userid", "user id not exist");
		atomTypeInput.setText(atomType);
		// Disabled so the type stays the one passed by the caller; the click handler never reads
		// this field's text back.
		atomTypeInput.setEnabled(false);

		findViewById(R.id.addbrand_button).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming means a name of only spaces counts as empty and gets the "Please enter
				// brand name" dialog.
				brandName = brandNameInput.getText().toString().trim();
				blogReview1 = blogReview1Input.getText().toString().trim();
				blogReview2 = blogReview2Input.getText().toString().trim();
				videoReview1 = videoReview1Input.getText().toString().trim();
				videoReview2 = videoReview2Input.getText().toString().trim();
				blogName1 = blogName1Input.getText().toString().trim();
				blogName2 = blogName2Input.getText().toString().trim();
				videoName1 = videoName1Input.getText().toString().trim();
				videoName2 = videoName2Input.getText().toString().trim();
				atomDescription = descriptionInput.getText().toString().trim();
				// A new dialog is built on every tap, and the listeners below dismiss whichever
				// one d holds when they run.
				d = new Dialog(AddAtomizerBrand.this, android.R.style.Theme_Translucent_NoTitleBar);
				if (!brandName.equals("")) {
					d.setContentView(R.layout.next_validation_popup);
					d.findViewById(R.id.yes).setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							d.dismiss();
							if (NetworkUtil.isNetworkAvailable(AddAtomizerBrand.this)) {
								// Runs only when a connection is reported; otherwise NetworkUtil
								// shows its error and the form stays open for another try.
								new AddAtomizerBrandTask(AddAtomizerBrand.this).execute();
							} else {
								NetworkUtil.showNetworkError(AddAtomizerBrand.this);
							}
						}
					});
					d.findViewById(R.id.no).setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							d.dismiss();
							// Declining closes the dialog and the whole form, discarding what was
							// typed.
							AddAtomizerBrand.this.finish();
						}
					});
				} else {
					d.setContentView(R.layout.add_detail_dialog);
					((TextView) d.findViewById(R.id.detailtext)).setText("Please enter brand name");
					d.findViewById(R.id.ok).setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							d.dismiss();
						}
					});
				}
				d.show();
			}
		});
	}
}
