/*
 * Shows eight tour images, tour0 to tour7, as one layout's background, stepped by previous and
 * next buttons. Each click changes tourIndex, updateTourImage repaints, and the previous button's
 * visibility and the next button's label are set from the new index.
 */
package com.ixtefen.localvape;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AppTourActivity extends Activity implements View.OnClickListener{

	FrameLayout background;
	TextView prevButton;
	TextView nextButton;
	/**
	 * The current page starts at 0, Java's int default, which matches the tour0 image set in
	 * onCreate.
	 */
	int tourIndex;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_tour);
		background = (FrameLayout) findViewById(R.id.bgLayout);
		prevButton = (TextView) findViewById(R.id.prevBtn);
		nextButton = (TextView) findViewById(R.id.nextBtn);
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		background.setBackgroundResource(R.drawable.tour0);
	}

	
	/**
	 * An index outside 0 to 7 falls to default, so the image already shown stays.
	 */
	private void updateTourImage() {
		switch (tourIndex) {
		case 0:
			background.setBackgroundResource(R.drawable.tour0);
			break;
		case 1:
			background.setBackgroundResource(R.drawable.tour1);
			break;
		case 2:
			background.setBackgroundResource(R.drawable.tour2);
			break;
		case 3:
			background.setBackgroundResource(R.drawable.tour3);
			break;
		case 4:
			background.setBackgroundResource(R.drawable.tour4);
			break;
		case 5:
			background.setBackgroundResource(R.drawable.tour5);
			break;
		case 6:
			background.setBackgroundResource(R.drawable.tour6);
			break;
		case 7:
			background.setBackgroundResource(R.drawable.tour7);
			break;
		default:
			break;
		}
	}
	
	
	@Override
	public void onClick(View v) {
		if (v == nextButton) {
			if (tourIndex == 7) {
				finish();
			}
			tourIndex++;
			updateTourImage();
			// After a next click the index is at least 1, so previous shows; going from 6 to 7
			// also relabels next as Finish.
			if (tourIndex > 0) {
				prevButton.setVisibility(View.VISIBLE);
			} else {
				prevButton.setVisibility(View.INVISIBLE);
			}
			if (tourIndex == 7) {
				nextButton.setText("Finish");
			} else {
				nextButton.setText("Next");
			}
		} else if (v == prevButton) {
			tourIndex--;
			updateTourImage();
			// Previous is hidden only on reaching page 0, so it can't be clicked there to go below
			// zero.
			if (tourIndex == 0) {
				prevButton.setVisibility(View.INVISIBLE);
			}
		}
		
	}

}
