/*
 * Fills nine inputs from the launching intent's extras. On the update button it copies their
 * trimmed text into the public fields before checking the network, so the fields hold the latest
 * input even when offline. update() then hands this activity to UpdateModTask. userId comes from
 * the VapeBoss preferences, and brandId and typeId come from the brand_id and type_id extras.
 */
package com.ixtefen.localvape.mods;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.NetworkUtil;

/**
 * Edits a mod colour's description and its blog and video reviews, opened from
 * ModColorDescription with the current values; UpdateModTask sends them (EditAtomizerDescription
 * hands them to the atomizers' task).
 */
public class EditModDescription extends Activity {
	/**
	 * Public so the task given this activity can read them; atomDesc holds the description text.
	 * Each value field stays null until the first update click.
	 */
	public String brandId, typeId, userId, atomDesc, blogReview1, blogReview2, videoReview1, videoReview2,
			blogReview1Text, blogReview2Text, videoReview1Text, videoReview2Text;
	public SharedPreferences sharedPreferences;
	EditText descriptionInput, blogReview1Input, blogReview2Input, videoReview1Input, videoReview2Input,
			blogName1Input, blogName2Input, videoName1Input, videoName2Input;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editdescription);
		sharedPreferences = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		// Falls back to the text "user id not exist" when no userid is stored.
		userId = sharedPreferences.getString("userid", "user id not exist");
		Intent intent = getIntent();
		brandId = intent.getStringExtra("brand_id");
		typeId = intent.getStringExtra("type_id");
		descriptionInput = (EditText) findViewById(R.id.editdescription);
		blogReview1Input = (EditText) findViewById(R.id.editblogreview1);
		blogReview2Input = (EditText) findViewById(R.id.editblogreview2);
		videoReview1Input = (EditText) findViewById(R.id.editvideoreview1);
		videoReview2Input = (EditText) findViewById(R.id.editvideoreview2);
		blogName1Input = (EditText) findViewById(R.id.editblogname1);
		blogName2Input = (EditText) findViewById(R.id.editblogname2);
		videoName1Input = (EditText) findViewById(R.id.editvideoname1);
		videoName2Input = (EditText) findViewById(R.id.editvideoname2);
		// Each value comes from a fixed extra key. The reviews come from blog_review_N and
		// video_review_N, and the matching name inputs come from the same keys with _text added.
		descriptionInput.setText(intent.getStringExtra("description"));
		blogReview1Input.setText(intent.getStringExtra("blog_review_1"));
		blogReview2Input.setText(intent.getStringExtra("blog_review_2"));
		videoReview1Input.setText(intent.getStringExtra("video_review_1"));
		videoReview2Input.setText(intent.getStringExtra("video_review_2"));
		blogName1Input.setText(intent.getStringExtra("blog_review_1_text"));
		blogName2Input.setText(intent.getStringExtra("blog_review_2_text"));
		videoName1Input.setText(intent.getStringExtra("video_review_1_text"));
		videoName2Input.setText(intent.getStringExtra("video_review_2_text"));

		findViewById(R.id.update_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming removes leading and trailing spaces, so an input of only spaces becomes
				// an empty string.
				atomDesc = descriptionInput.getText().toString().trim();
				blogReview1 = blogReview1Input.getText().toString().trim();
				blogReview2 = blogReview2Input.getText().toString().trim();
				videoReview1 = videoReview1Input.getText().toString().trim();
				videoReview2 = videoReview2Input.getText().toString().trim();
				blogReview1Text = blogName1Input.getText().toString().trim();
				blogReview2Text = blogName2Input.getText().toString().trim();
				videoReview1Text = videoName1Input.getText().toString().trim();
				videoReview2Text = videoName2Input.getText().toString().trim();
				// Offline, the fields are already updated but no task is started.
				if (NetworkUtil.isNetworkAvailable(EditModDescription.this)) {
					update();
				} else {
					NetworkUtil.showNetworkError(EditModDescription.this);
				}
			}
		});
	}

	/** Sends the edited values. */
	protected void update() {
		// Protected so a subclass can send the same fields through another task. A new task is
		// created on every click because an AsyncTask runs only once.
		new UpdateModTask(this).execute();
	}
}
