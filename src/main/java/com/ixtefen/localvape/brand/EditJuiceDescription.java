/*
 * Lets the user rewrite one juice flavour's description. onCreate reads the user id from the
 * "VapeBoss" preferences, copies the fields of the passed details map into fields of its own, and
 * shows the flavour's name and current description. On save it trims the text into
 * juiceDescription and starts JuiceUpdateTask on this activity. Without a network only the error
 * is shown and nothing is sent.
 */
package com.ixtefen.localvape.brand;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.HashMap;

/**
 * Edits a flavour's description. The flavour's other fields come from the "details" extra (the
 * TypeActivity's details) and are sent back unchanged with the new description by JuiceUpdateTask.
 */
public class EditJuiceDescription extends Activity {

	SharedPreferences preferences;
	String userId, brandId, typeId, pgVg, nicLevels, juiceDescription;
	String blogReview1, blogReview2, videoReview1, videoReview2;
	String blogReview1Text, blogReview2Text, videoReview1Text, videoReview2Text;
	String flavorProfile1, flavorProfile2, flavorProfile3;
	EditText descriptionEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editjuicedescription);

		preferences = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		// When no id is stored, userId holds this fallback text rather than null.
		userId = preferences.getString("userid", "user id not exist");

		// The cast is unchecked, and a missing "details" extra leaves details null so the first
		// get throws, which is why callers must pass it as TypeActivity does.
		HashMap<String, String> details = (HashMap<String, String>) getIntent().getSerializableExtra("details");
		brandId = details.get("brand_id");
		typeId = details.get("type_id");
		pgVg = details.get("pg_vg");
		nicLevels = details.get("nic_levels");
		blogReview1 = details.get("blog_review_1");
		blogReview2 = details.get("blog_review_2");
		videoReview1 = details.get("video_review_1");
		videoReview2 = details.get("video_review_2");
		blogReview1Text = details.get("blog_review_1_text");
		blogReview2Text = details.get("blog_review_2_text");
		videoReview1Text = details.get("video_review_1_text");
		videoReview2Text = details.get("video_review_2_text");
		flavorProfile1 = details.get("flavor_profile_1");
		flavorProfile2 = details.get("flavor_profile_2");
		flavorProfile3 = details.get("flavor_profile_3");

		((TextView) findViewById(R.id.textView1)).setText(details.get("type_name"));
		descriptionEdit = (EditText) findViewById(R.id.editdescription);
		descriptionEdit.setText(details.get("juice_description"));

		findViewById(R.id.savebutton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Read when the button is tapped, not in onCreate, so the task gets the text as
				// edited, without leading or trailing blanks.
				juiceDescription = descriptionEdit.getText().toString().trim();
				if (NetworkUtil.isNetworkAvailable(EditJuiceDescription.this)) {
					new JuiceUpdateTask(EditJuiceDescription.this).execute();
				} else {
					NetworkUtil.showNetworkError(EditJuiceDescription.this);
				}
			}
		});
	}
}
