/*
 * Feeds a ListView with rows for one of three review kinds, chosen by listType: "juice" rows come
 * from ReviewEntry objects, "mods" rows from ModReview and "atomizers" rows from AtomizerReview.
 * ReviewLoadTask builds the list and calls the constructor whose parameter order matches that
 * kind, and that constructor stores only the matching list. getCount and getView select the list
 * again by comparing listType without regard to case, so listType must name the list that was
 * stored. Each row shows product, type, user name and date, a Picasso image or a placeholder, five
 * rating icons, and a user name that opens OtherUserProfile.
 */
package com.ixtefen.localvape.latestreviews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.review.ReviewEntry;
import com.ixtefen.localvape.socialvapeboss.OtherUserProfile;

import java.util.ArrayList;

public final class ReviewAdapter extends ArrayAdapter {
	
	/**
	 * Each instance sets exactly one of these three lists; the other two stay null.
	 */
	ArrayList juiceReviews;
	ArrayList modReviews;
	ArrayList atomizerReviews;
	String listType;
	Activity activity;
	
	
	/**
	 * Juice overload, with the activity first. The lists are raw ArrayLists, so the three
	 * constructors differ only in where the Activity and the String go; swapping arguments picks a
	 * different overload and fills a different list field.
	 */
	public ReviewAdapter(Activity activity,
			ArrayList juiceReviews,
			String listType)  
	
	{
			// The list is not passed to ArrayAdapter, so its own storage stays empty; getCount and
			// getView read the stored list directly.
			super(activity, R.layout.newlatestdetailslistdata);
			
		    this.juiceReviews=juiceReviews;
		    this.listType=listType;
		    this.activity=activity;
		    // Calling size here requires a non-null list.
		    Log.i("Response.......another side..... ",""+juiceReviews.size());
			Log.i("Response-1",""+juiceReviews.toString());
	    
	   }
	
	
	/**
	 * Mods overload: the list, then the activity, then listType.
	 */
	public ReviewAdapter(ArrayList modReviews, Activity activity,String listType)
	{
		super(activity,R.layout.newlatestdetailslistdata);
		
		this.modReviews=modReviews;
		this.listType=listType;
		this.activity=activity;
		Log.i("Response.......Mod colors..... ","modssssss");
		Log.i("Response-2",""+modReviews.toString());
		
		
	}
	/**
	 * Atomizers overload: the list, then listType, then the activity.
	 */
	public ReviewAdapter(ArrayList atomizerReviews, String listType, Activity activity2) {

		super(activity2,R.layout.newlatestdetailslistdata);
		this.atomizerReviews=atomizerReviews;
		this.listType=listType;
		this.activity=activity2;
		Log.i("Response.......Mod colors..... ","atomssssssss");
		Log.i("Response-3",""+atomizerReviews.toString());
		
	}
	@Override
	public int getCount() {

		// Stays 0 when listType matches none of the three names, so the list shows no rows; "Mods"
		// still matches and yields modReviews.size().
		int length = 0;
		
		if(listType.equalsIgnoreCase("juice"))
			length =  juiceReviews.size();
		
		if(listType.equalsIgnoreCase("mods"))
			length = modReviews.size();
		
		if(listType.equalsIgnoreCase("atomizers"))
			length = atomizerReviews.size();
		
		
		return length;
	}

	@Override
	public long getItemId(int position) {
		
		// The row position also serves as its id.
		return position;
	}

	/**
	 * The annotation silences the lint warning for the view-recycling pattern, because every call
	 * inflates a fresh row and the view argument is ignored.
	 */
	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position,View view,ViewGroup parent) 
	{
			Log.i("Response.......another side..... ","hello this is");
			
			LayoutInflater inflater=activity.getLayoutInflater();
			
			// With a null root, the attach flag has no effect and the row receives no layout
			// params from the parent.
			View rowview=inflater.inflate(R.layout.newlatestdetailslistdata, null,true);
			
			Log.i("Response.......another side..... ",""+position);
			
			final TextView product=(TextView)rowview.findViewById(R.id.juicename);
			TextView type=(TextView)rowview.findViewById(R.id.juicetype);
			TextView username=(TextView)rowview.findViewById(R.id.username);
			ImageView reviewImage=(ImageView)rowview.findViewById(R.id.imgjuicereview);
			TextView reviewDate=(TextView)rowview.findViewById(R.id.datetext);
			
			// This default of "0" draws five empty icons if no branch below replaces it.
			String rating = "0";
			if (listType.equalsIgnoreCase("juice")) 
			{
				// Declared final so the click listener can capture it. ReviewLoadTask stored the
				// juice JSON through setters with other names, so getDate returns brand_name,
				// getFlavor returns type_name, getValue returns date and getVaporProduction
				// returns rating.
				final ReviewEntry entry = (ReviewEntry) juiceReviews.get(position);
				product.setText(entry.getDate());
				type.setText(entry.getFlavor());
				username.setText(entry.getUserName());
				reviewDate.setText(entry.getValue());
				rating = entry.getVaporProduction();
				
				
				// getBrandId holds the JSON "image" value and getCategory holds "image_url", so
				// the URL is loaded only when "image" is non-empty. Juice rows fall back to
				// noimage, while mod and atomizer rows fall back to nomagefound.
				if(entry.getBrandId() != null && !entry.getBrandId().equals(""))
				{
					com.squareup.picasso.Picasso.with(activity).load(entry.getCategory()).fit().centerCrop().into(reviewImage);
				}
				else{
					reviewImage.setImageResource(R.drawable.noimage);
				}
				
				username.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {

							Intent userprofile = new Intent(activity,OtherUserProfile.class);
							// getReviewId carries the JSON user_id, which is passed on as the
							// "user_id" extra.
							userprofile.putExtra("user_id", entry.getReviewId());
							activity.startActivity(userprofile);
					}

				});
			}
			if(listType.equalsIgnoreCase("mods"))
			{
				final ModReview modReview=(ModReview)modReviews.get(position);
				product.setText(modReview.getBrandName());
				type.setText(modReview.getTypeName());
				username.setText(modReview.getUserName());
				reviewDate.setText(modReview.getDate());
				rating = modReview.getRating();
				
				// The non-empty check is made on image, but the picture is fetched from imageUrl;
				// fit and centerCrop scale it to fill the ImageView's bounds.
				if(modReview.getImage() != null && !modReview.getImage().equals(""))
				{
					com.squareup.picasso.Picasso.with(activity).load(modReview.getImageUrl()).fit().centerCrop().into(reviewImage);
				}
				else
				{
					reviewImage.setImageResource(R.drawable.nomagefound);
				}
				username.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {

							Intent userprofile = new Intent(activity,OtherUserProfile.class);
							userprofile.putExtra("user_id", modReview.getUserId());
							activity.startActivity(userprofile);
					}

				});
				

			}
			if(listType.equalsIgnoreCase("atomizers"))
			{
				final AtomizerReview atomizerReview = (AtomizerReview)atomizerReviews.get(position);
				product.setText(atomizerReview.getBrandName());
				type.setText(atomizerReview.getTypeName());
				username.setText(atomizerReview.getUserName());
				reviewDate.setText(atomizerReview.getDate());
				rating = atomizerReview.getRating();
				
				if(atomizerReview.getImage() != null && !atomizerReview.getImage().equals(""))
				{
					com.squareup.picasso.Picasso.with(activity).load(atomizerReview.getImageUrl()).fit().centerCrop().into(reviewImage);
				}
				else
				{
					reviewImage.setImageResource(R.drawable.nomagefound);
				}
				username.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {

							Intent userprofile = new Intent(activity,OtherUserProfile.class);
							userprofile.putExtra("user_id", atomizerReview.getUserId());
							activity.startActivity(userprofile);
					}

				});
				
			}
			
			ImageView star1,star2,star3,star4,star5;
		
		
				star1=(ImageView)rowview.findViewById(R.id.star1);
				star2=(ImageView)rowview.findViewById(R.id.star2);
				star3=(ImageView)rowview.findViewById(R.id.star3);
				star4=(ImageView)rowview.findViewById(R.id.star4);
				star5=(ImageView)rowview.findViewById(R.id.star5);
		    
			
			
			// The rating is matched as exact text: "3" fills the first three icons and leaves two
			// empty. Any text other than "0" to "4", such as "5", reaches the final branch and
			// fills all five icons.
			if(rating.equals("0"))
			{
			    star1.setImageResource(R.drawable.cloudempty);
				star2.setImageResource(R.drawable.cloudempty);
				star3.setImageResource(R.drawable.cloudempty);
				star4.setImageResource(R.drawable.cloudempty);
				star5.setImageResource(R.drawable.cloudempty);
			}
			
			else if(rating.equals("1"))
			{
				 star1.setImageResource(R.drawable.cloudfill);
					star2.setImageResource(R.drawable.cloudempty);
					star3.setImageResource(R.drawable.cloudempty);
					star4.setImageResource(R.drawable.cloudempty);
					star5.setImageResource(R.drawable.cloudempty);
				
			}
			else if(rating.equals("2"))
			{
				 star1.setImageResource(R.drawable.cloudfill);
					star2.setImageResource(R.drawable.cloudfill);
					star3.setImageResource(R.drawable.cloudempty);
					star4.setImageResource(R.drawable.cloudempty);
					star5.setImageResource(R.drawable.cloudempty);
				
			}
			else if(rating.equals("3"))
			{
				 star1.setImageResource(R.drawable.cloudfill);
					star2.setImageResource(R.drawable.cloudfill);
					star3.setImageResource(R.drawable.cloudfill);
					star4.setImageResource(R.drawable.cloudempty);
					star5.setImageResource(R.drawable.cloudempty);
				
			}
			else if(rating.equals("4"))
			{
				 star1.setImageResource(R.drawable.cloudfill);
					star2.setImageResource(R.drawable.cloudfill);
					star3.setImageResource(R.drawable.cloudfill);
					star4.setImageResource(R.drawable.cloudfill);
					star5.setImageResource(R.drawable.cloudempty);
				
			}
			else 
			{
				 star1.setImageResource(R.drawable.cloudfill);
					star2.setImageResource(R.drawable.cloudfill);
					star3.setImageResource(R.drawable.cloudfill);
					star4.setImageResource(R.drawable.cloudfill);
					star5.setImageResource(R.drawable.cloudfill);
				
			}
		
		return rowview;
	}
}
