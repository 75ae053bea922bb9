/*
 * List adapter for the notes screen that builds one row per NoteItem, showing brand name, type
 * name and type image, with a delete control shown only in edit mode. NotesItems and
 * NotesFetchTask create a fresh adapter with editMode "no" or "yes" whenever the mode changes,
 * instead of changing an existing one. A delete goes through two taps. The first reveals the row's
 * delete button, and the second copies the row's ids into this adapter's fields and starts
 * DeleteNoteTask, which is handed the adapter itself.
 */
package com.ixtefen.localvape.viewnotes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.database.DatabaseHelper;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;

@SuppressLint("ViewHolder")
public final class NotesAdapter extends ArrayAdapter
{
	  String type,editMode;
	  ArrayList items;
	  final Activity activity;
	  /**
	   * Written by the delete-button handler just before DeleteNoteTask is created with this
	   * adapter, so they describe the last row whose delete was tapped.
	   */
	  String selectedBrandId,selectedTypeId,whichType,userId,customId;
	  DatabaseHelper database;
	  
	  public NotesAdapter( final Activity activity,
	                                    final ArrayList items,
	                                    final String type,String editMode )
	  {
	      // The parent gets only the row layout and no data, so getCount and getView below read
	      // the items list directly.
	      super(activity, R.layout.myfavouritelistitemsview );
	        this.items = items;
	        this.activity = activity;
	        this.type = type;	
	        this.editMode=editMode;
	        database= new DatabaseHelper(activity);
	    }

	    /**
	     * Count comes from the list passed in; a null list makes this throw.
	     */
	    public final  int getCount()
	    {
	        return items.size();
	    }

	    @Override
	    public final  View getView( int position,
	                                          View view,
	                                          ViewGroup parent )
	    {
	        // A new row is inflated on every call and the recycled view is ignored, which is why
	        // the ViewHolder lint warning is suppressed.
	        final View         row         = activity.getLayoutInflater().inflate( R.layout.myfavouritelistitemsview, null, true );
	        final NoteItem user=(NoteItem) items.get(position);
	        TextView type_name_new=(TextView) row.findViewById(R.id.typetxtdet);
	        TextView flavor_name_new=(TextView) row.findViewById(R.id.typetxtval);
		        
	        type_name_new.setText(user.getBrandName());
	    	flavor_name_new.setText(user.getTypeName());
	    	ImageView image=(ImageView) row.findViewById(R.id.atomimage);
	    	
			// A null or empty image name shows the bundled placeholder; anything else is resolved
			// to a URL and loaded by Picasso, scaled to fill the view.
			if(user.getTypeImage()!=null&&!user.getTypeImage().equals(""))
			{
				String imageurl=ImageUrls.resolve(user
						.getTypeImage().trim().toString());
				
				String url=ImageUrls.resolve(imageurl);
				Picasso.with(activity)
						.load(url).fit().centerCrop().into(image);
			}
			else {
				image.setImageResource(R.drawable.noimage);
			}
	    	ImageView delete=(ImageView) row.findViewById(R.id.atomdel);
	    	// Values other than "yes" or "no" leave the delete icon at whatever visibility the
	    	// layout declares.
	    	if(editMode.equals("yes"))
	    	{
	    		delete.setVisibility(View.VISIBLE);
	    	}
	    	else if(editMode.equals("no"))
	    	{
	    		delete.setVisibility(View.GONE);
	    	}
	    	final Button delButton=(Button) row.findViewById(R.id.deletebutton);
	    	delete.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					delButton.setVisibility(View.VISIBLE);
				}
			});
	    	delButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
				 selectedBrandId=user.getBrandId();
				 selectedTypeId=user.getTypeId();
				// Offline, only the network error is shown, and the ids copied just above stay in
				// the fields without any request being sent.
				if(NetworkUtil.isNetworkAvailable(activity))
				{
					whichType=user.getUserId();
					userId=user.getBrandId();
					customId=user.getTypeId();
					new DeleteNoteTask(NotesAdapter.this).execute();
				}
				else
				{                                  
					NetworkUtil.showNetworkError(activity);
				}
					
				}
			});
	        return row;
	    }
	}
