/*
 * Builds each row of the likes list from a LikeItemsBean: the user's name, an avatar loaded with
 * Picasso or a placeholder, and a follow icon. Tapping the icon stores the row in the activity's
 * selectedPosition, flips the icon at once, and starts an unfollow or follow task according to the
 * bean's flag. If that task succeeds, it replaces this adapter with a new one built over the same
 * list.
 */
package com.ixtefen.localvape.likes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtefen.localvape.ImageTransform;
import com.ixtefen.localvape.R;

import java.util.ArrayList;

final class LikeItemsAdapter extends ArrayAdapter
{
    /**
     * Activity whose shared fields the rows read and write.
     */
    final LikeItems likeItems;
    ArrayList  items;
    private final Activity activity;
	
	    public LikeItemsAdapter(LikeItems likeItems, Activity paramActivity, ArrayList paramArrayList)
	    {
	      super(paramActivity, R.layout.likeitemdetail);
	      this.likeItems=likeItems;
	      this.items=paramArrayList;
	      activity = paramActivity;
		}
	    
 
	    /**
	     * The count comes from the list passed in, not from the ArrayAdapter's own storage, which
	     * the constructor leaves empty.
	     */
	    public final int getCount()
	    {
	      return this.items.size();
	    }
	    
	    @SuppressLint({"ViewHolder", "InflateParams"})
	    public final View getView(int position, View paramView, ViewGroup paramViewGroup)
	    {
		      // A new row view is inflated on every call; paramView is never reused.
		      View rowView = this.activity.getLayoutInflater().inflate(
		    		  R.layout.likeitemdetail, null);
		      
		      final LikeItemsBean bean = (LikeItemsBean) this.items.get(position);
		      
		      final TextView typetxt=(TextView)rowView.findViewById(R.id.typetxtdet);
		      
		      Log.e("IS FOLLOWING", bean.getIsFollowing());
		      final ImageView follow_unfollow = (ImageView) rowView.findViewById(R.id.follow_unfollow_text1);
		      likeItems.followState = bean.getIsFollowing();
				// "1", compared without regard to case, means the viewer follows this user; any
				// other value shows the inactive icon.
				if(likeItems.followState.equalsIgnoreCase("1"))
				{
					follow_unfollow.setImageResource(R.drawable.add_active);
				}
				else
				{
					follow_unfollow.setImageResource(R.drawable.add_inactive);
				}
				
				// no follow button on the user's own entry
				if(bean.getUserId().equals(likeItems.userId))
				{
					// Hiding the icon on the viewer's own row means the viewer can never follow or
					// unfollow themselves.
					follow_unfollow.setVisibility(View.GONE);
				}
			
				follow_unfollow.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
						{
							likeItems.selectedPosition = position;
							Log.i("followposition", position + "");
							Log.i("is following...",  bean.getIsFollowing()+ "");
							String isFollowing = bean.getIsFollowing();
								
							// The flag is read when the icon is tapped. The bean changes only when
							// a task succeeds, so after a failure the icon stays flipped while the
							// flag keeps its earlier value until the rows are redrawn.
							if(isFollowing.equalsIgnoreCase("1"))
								{
									follow_unfollow.setImageResource(R.drawable.add_inactive);
									new UnfollowUserTask(likeItems, bean.getUserId()).execute(new String[0]);
								}
							else
								{
									follow_unfollow.setImageResource(R.drawable.add_active);
									new FollowUserTask(likeItems, bean.getUserId()).execute(new String[0]);
								}
						}
				});
 
				final ImageView imageView=(ImageView) rowView.findViewById(R.id.atomimage);
				final ProgressBar progressBar = (ProgressBar) rowView.findViewById(R.id.progress);
				// A null or empty URL shows the noimage placeholder instead of starting a load.
				if(bean.getImageUrl()==null || bean.getImageUrl().equals(""))
					{
						progressBar.setVisibility(progressBar.GONE);
						imageView.setImageResource(R.drawable.noimage);
					}
				else
					{
						com.squareup.picasso.Picasso.with(activity)
						.load(bean.getImageUrl())
						.transform(new ImageTransform())
						.into(imageView);
						// The progress bar is hidden right after the load is queued, not when the
						// image arrives.
						progressBar.setVisibility(progressBar.GONE);
					}

				typetxt.setText(bean.getName());
 
		      return rowView;
	    }
    
  }
