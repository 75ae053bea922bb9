package com.ixtefen.localvape.review;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.mods.ModReviewModel;

import java.util.ArrayList;

/**
 * The reviews of one product (juice flavour, mod or atomizer), one row each, for UserReviewData,
 * UserModsReviewData and UserAtomizerReviewData. The list holds the ModReviewModel parcels that the
 * detail screen passed as "reviews": author is the reviewer's name, rating the clouds "0" to "5",
 * date, content the review text and imageUrl the review's photo ("" for none). name and subName
 * head every row.
 */
public final class UserReviewAdapter extends ArrayAdapter {

	private final Activity activity;
	ArrayList reviews;
	String name, subName;

	public UserReviewAdapter(Activity activity, ArrayList reviews, String name, String subName) {
		super(activity, R.layout.newlatestdetailslistdata);
		this.activity = activity;
		this.reviews = reviews;
		this.name = name;
		this.subName = subName;
	}

	@Override
	public int getCount() {
		return reviews.size();
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View rowView = activity.getLayoutInflater().inflate(R.layout.newlatestdetailslistdata, null, true);
		ModReviewModel review = (ModReviewModel) reviews.get(position);

		((TextView) rowView.findViewById(R.id.juicename)).setText(name);
		((TextView) rowView.findViewById(R.id.juicetype)).setText(subName);
		((TextView) rowView.findViewById(R.id.username)).setText(review.getAuthor());
		((TextView) rowView.findViewById(R.id.datetext)).setText(review.getDate());
		((TextView) rowView.findViewById(R.id.reviewtext)).setText(review.getContent());

		ImageView photo = (ImageView) rowView.findViewById(R.id.imgjuicereview);
		if (review.getImageUrl() != null && !review.getImageUrl().equals("")) {
			Picasso.with(activity).load(review.getImageUrl()).fit().centerCrop().into(photo);
		} else {
			photo.setVisibility(View.GONE);
		}

		// Fills as many clouds from the left as the rating says.
		int rating = Integer.parseInt(review.getRating());
		int[] stars = { R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5 };
		for (int i = 0; i < stars.length; i++) {
			((ImageView) rowView.findViewById(stars[i])).setImageResource(i < rating ? R.drawable.cloudfill : R.drawable.cloudempty);
		}
		return rowView;
	}
}
