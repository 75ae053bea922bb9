/*
 * Runs a screen where the user picks up to three ratio options from a list passed in by the
 * launching intent, then forwards the picks to JuiceFinderResult. onCreate binds fifteen option
 * TextViews and a five-tab bottom bar and installs every click handler. onResume then resets the
 * selection state, tags options 1–11 as "drop", and fills the visible options from pgvgOptions by
 * position. Each option handler toggles its view between "drop" and "pick", keeps selectedCount
 * and selectedItems in step, and refuses a fourth pick with a dialog. The next button passes the
 * quoted picks on only when at least one is held, and each tab starts another screen and finishes
 * this one.
 */
package com.ixtefen.localvape.juicefinder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;

import java.util.ArrayList;

/**
 * Selection state lives only in instance fields, so it is scoped to this activity instance.
 * onResume clears it every time the screen comes to the front, so no pick survives leaving and
 * returning.
 */
public class FindJuice extends Activity
{

	/**
	 * Fifteen option slots from juicefinder_activity, where slot n shows pgvgOptions entry n-1.
	 * Only slots 1–11 get the drop/pick toggle and a tag in onResume, and only slots 1–10 are
	 * filled with text by the onResume loop.
	 */
	TextView pgvgOption1,pgvgOption2,pgvgOption3,pgvgOption4,pgvgOption5,pgvgOption6,pgvgOption7,
	pgvgOption8,pgvgOption9,pgvgOption10,pgvgOption11,pgvgOption12,pgvgOption13,pgvgOption14,pgvgOption15;
	/**
	 * Ratio strings from the "pgvg_option" extra. Their order is what ties a slot to a value:
	 * onResume fills slot n from entry n-1, and slot n's handler compares against that same index.
	 */
	ArrayList pgvgOptions;
	/**
	 * Read from the "nicotine_level" extra in onCreate; the code shown never indexes it.
	 */
	ArrayList nicotineLevels;
	/**
	 * Read from the "flavor_profile" extra in onCreate, alongside the other two lists.
	 */
	ArrayList flavorProfiles;
	/**
	 * Bottom bar tabs. Each layout is the click target, while the matching text and image in the
	 * next two rows are only recoloured to mark the Menu tab as current.
	 */
	LinearLayout feedLayout,databaseLayout,postLayout,localShopLayout,menuLayout;
	TextView feedText,databaseText,postText,localShopText,menuText;
	ImageView feedImage,databaseImage,postImage,localShopImage,menuImage;
	/**
	 * Starts JuiceFinderResult with the picks, but only when at least one option is held.
	 */
	private ImageView nextButton;

	/**
	 * Kept in a field so the OK listener can reach and dismiss the dialog it was built for.
	 */
	Dialog limitDialog;
	/**
	 * Count of picked options, from 0 to 3. It rises and falls by one in the option handlers and
	 * is reset to 0 in onResume; the check against 3 before each new pick is what holds the cap.
	 */
	int  selectedCount;
	/**
	 * Picked ratios, each wrapped in single quotes, e.g. "50/50" is stored as "'50/50'". This
	 * exact list is sent onward as the "selected_items" extra, and removals must use the same
	 * quoted form to match.
	 */
	ArrayList selectedItems;

	/**
	 * Shows a translucent, untitled dialog with the three-item limit message and one OK button.
	 * The option handlers call it only when a fourth pick is tried, and it changes no selection
	 * state.
	 */
	public final void showLimitDialog()
	{

		// A new Dialog is built on every call and replaces the field, so the listener below always
		// dismisses the one just shown.
		limitDialog = new Dialog(FindJuice.this,android.R.style.Theme_Translucent_NoTitleBar);
		limitDialog.setContentView(R.layout.add_detail_dialog);
		TextView ok = (TextView)limitDialog.findViewById(R.id.ok);
		TextView detail = (TextView)limitDialog.findViewById(R.id.detailtext);
		detail.setText("You can select upto 3 items only");
		ok.setOnClickListener(new OnClickListener() {

			public void onClick(View v)
			{
				limitDialog.dismiss();
			}
		});
		limitDialog.show();
	}

	/**
	 * Lets the default back handling run first, then repaints the bar with the Menu tab
	 * highlighted and the other four in dark grey, the same look that onResume applies.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		menuText.setTextColor(Color.parseColor("#007078"));
		feedText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);
		
		feedImage.setImageResource(R.drawable.feeds_inactive);
		databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		postImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_active);
	}
	
	/**
	 * Binds views and wires all listeners but sets no option text or tags. onResume does that and
	 * always runs after onCreate before the user can tap, so the "drop" tags that the handlers
	 * read already exist by the first click.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.juicefinder_activity);
		// Capacity 3 matches the pick limit. The handlers still recreate the list if it is ever
		// null before adding.
		selectedItems = new ArrayList(3);
		Intent i = this.getIntent();
		// From here on, entry k of this list belongs to slot k+1 for as long as the screen lives.
		pgvgOptions = i.getStringArrayListExtra("pgvg_option");
		nicotineLevels = i.getStringArrayListExtra("nicotine_level");
		flavorProfiles = i.getStringArrayListExtra("flavor_profile");
		nextButton = (ImageView)findViewById(R.id.nextbtn);

		// One typeface loaded from assets and shared by all fifteen option views.
		Typeface font = Typeface.createFromAsset(getAssets(),"JosefinSlab-Regular.ttf");
		pgvgOption1 = (TextView)findViewById(R.id.pgvgoption1); pgvgOption1.setTypeface(font);
		pgvgOption2 = (TextView)findViewById(R.id.pgvgoption2); pgvgOption2.setTypeface(font);
		pgvgOption3 = (TextView)findViewById(R.id.pgvgoption3); pgvgOption3.setTypeface(font);
		pgvgOption4 = (TextView)findViewById(R.id.pgvgoption4);	pgvgOption4.setTypeface(font);
		pgvgOption5 = (TextView)findViewById(R.id.pgvgoption5); pgvgOption5.setTypeface(font);
		pgvgOption6 = (TextView)findViewById(R.id.pgvgoption6);	pgvgOption6.setTypeface(font);
		pgvgOption7 = (TextView)findViewById(R.id.pgvgoption7); pgvgOption7.setTypeface(font);
		pgvgOption8 = (TextView)findViewById(R.id.pgvgoption8);	pgvgOption8.setTypeface(font);
		pgvgOption9 = (TextView)findViewById(R.id.pgvgoption9);	pgvgOption9.setTypeface(font);
		pgvgOption10 = (TextView)findViewById(R.id.pgvgoption10); pgvgOption10.setTypeface(font);
		pgvgOption11 = (TextView)findViewById(R.id.pgvgoption11); pgvgOption11.setTypeface(font);
		pgvgOption12 = (TextView)findViewById(R.id.pgvgoption12); pgvgOption12.setTypeface(font);
		pgvgOption13 = (TextView)findViewById(R.id.pgvgoption13); pgvgOption13.setTypeface(font);
		pgvgOption14 = (TextView)findViewById(R.id.pgvgoption14); pgvgOption14.setTypeface(font);
		pgvgOption15 = (TextView)findViewById(R.id.pgvgoption15); pgvgOption15.setTypeface(font);

		feedLayout = (LinearLayout)findViewById(R.id.feedlyt);
		databaseLayout = (LinearLayout)findViewById(R.id.databaselyt);
		postLayout = (LinearLayout)findViewById(R.id.postlyt);
		localShopLayout = (LinearLayout)findViewById(R.id.localshoplyt);
		menuLayout = (LinearLayout)findViewById(R.id.menulyt);
		feedText = (TextView)findViewById(R.id.feedtext);
		databaseText = (TextView)findViewById(R.id.databasetext);
		postText = (TextView)findViewById(R.id.posttext);
		localShopText = (TextView)findViewById(R.id.localshoptxt);
		menuText = (TextView)findViewById(R.id.menutxt);
		// The Menu tab text starts in the highlight colour. The other tabs keep their layout
		// colour until onResume sets them to dark grey.
		menuText.setTextColor(Color.parseColor("#007078"));
		
		feedImage = (ImageView)findViewById(R.id.feedimg);
		databaseImage = (ImageView)findViewById(R.id.databaseimg);
		postImage = (ImageView)findViewById(R.id.postimg);
		localShopImage = (ImageView)findViewById(R.id.localshopimg);
		menuImage = (ImageView)findViewById(R.id.menuimg);
		
		// The brands tab icon starts active here, but onResume, which follows, switches it to its
		// inactive image.
		databaseImage.setImageResource(R.drawable.brandsnew_active);

		// Every tab handler below follows the same order. It starts the target screen, finishes
		// this one so it is not returned to by back, then replaces the transition with a slide-in
		// from the left and the platform fade-out.
		feedLayout.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				Intent intent = new Intent(FindJuice.this,HomeScreen.class);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.slide_in_from_left, android.R.anim.fade_out);
			}
		});

		// databaseLayout opens BrandSelectionMenu with the same start, finish and transition
		// order.
		databaseLayout.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				Intent intent = new Intent(FindJuice.this,BrandSelectionMenu.class);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.slide_in_from_left, android.R.anim.fade_out);
			}
		});

		// postLayout opens PostScreen the same way.
		postLayout.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				Intent intent = new Intent(FindJuice.this,PostScreen.class);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.slide_in_from_left, android.R.anim.fade_out);
			}
		});

		// localShopLayout opens BookingAvailablity the same way.
		localShopLayout.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				Intent intent = new Intent(FindJuice.this,BookingAvailablity.class);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.slide_in_from_left, android.R.anim.fade_out);
			}
		});

		// menuLayout opens MenuOption, reopening the section this screen marks as current.
		menuLayout.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				Intent intent = new Intent(FindJuice.this,MenuOption.class);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.slide_in_from_left, android.R.anim.fade_out);
			}
		});

		// Toggle for slot 1. The tag is the selection state: "drop" means unpicked, and anything
		// else is treated as picked. A new pick is refused with the dialog when three are already
		// held. Otherwise the count rises before the value check, so the count and the list move
		// together only when the slot text matches pgvgOptions entry 0, as it does after onResume
		// set the text from that entry.
		pgvgOption1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				if(pgvgOption1.getTag().equals("drop"))
				{
					// An equality test is enough, because this branch is the only way the count
					// rises and it moves one step at a time.
					if(selectedCount == 3)
					{
						showLimitDialog();
					}
					else
					{
						selectedCount ++;
						pgvgOption1.setTag("pick");			
						// Both sides are trimmed and compared ignoring case, because onResume sets
						// the text from the untrimmed entry.
						String pgvgoptn = pgvgOption1.getText().toString().trim();    
						if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(0).toString().trim()))
						{
							if(selectedItems == null)
								selectedItems = new ArrayList(3);
							// Example: entry 0 is " 50/50". The text trims to "50/50", which
							// matches, so "'50/50'" is added.
							selectedItems.add("'"+pgvgOptions.get(0).toString().trim()+"'");
						}

						// The generic active background replaces the ratio-specific inactive one
						// that onResume chose.
						pgvgOption1.setBackgroundResource(R.drawable.active);	
					}		
				}
				else
				{
					// Unpicking needs no limit check. For example, with the count at 3, tapping a
					// picked slot brings it to 2, which allows another pick.
					selectedCount --;
					pgvgOption1.setTag("drop");
					String pgvgoptn = pgvgOption1.getText().toString().trim();    
					if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(0).toString().trim()))
					{
						// Removes by the same quoted string used when adding; the contains guard
						// turns a missing entry into a no-op.
						if(selectedItems!= null && selectedItems.contains("'"+pgvgOptions.get(0).toString().trim()+"'"))
							selectedItems.remove("'"+pgvgOptions.get(0).toString().trim()+"'");
					}
					// The deselected slot shows the generic inactive background rather than its
					// ratio image until the next onResume redraws it.
					pgvgOption1.setBackgroundResource(R.drawable.inactive);		
				}

			}
		});

		// Slot 2 runs the same toggle, compared against entry 1.
		pgvgOption2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				if(pgvgOption2.getTag().equals("drop"))
				{
					if(selectedCount == 3)
					{
						showLimitDialog();
					}
					else
					{
						selectedCount ++;
						pgvgOption2.setTag("pick");			
						String pgvgoptn = pgvgOption2.getText().toString().trim();    
						if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(1).toString().trim()))
						{
							if(selectedItems == null)
								selectedItems = new ArrayList(3);
							selectedItems.add("'"+pgvgOptions.get(1).toString().trim()+"'");
						}

						pgvgOption2.setBackgroundResource(R.drawable.active);	
					}		
				}
				else
				{
					selectedCount --;
					pgvgOption2.setTag("drop");
					String pgvgoptn = pgvgOption2.getText().toString().trim();    
					if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(1).toString().trim()))
					{
						if(selectedItems!= null && selectedItems.contains("'"+pgvgOptions.get(1).toString().trim()+"'"))
							selectedItems.remove("'"+pgvgOptions.get(1).toString().trim()+"'");
					}
					pgvgOption2.setBackgroundResource(R.drawable.inactive);		
				}

			}
		});



		// Slot 3 runs the same toggle against entry 2, sharing the count and the three-pick cap
		// with every other slot.
		pgvgOption3.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				if(pgvgOption3.getTag().equals("drop"))
				{
					if(selectedCount == 3)
					{
						showLimitDialog();
					}
					else
					{
						selectedCount ++;
						pgvgOption3.setTag("pick");			
						String pgvgoptn = pgvgOption3.getText().toString().trim();    
						if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(2).toString().trim()))
						{
							if(selectedItems == null)
								selectedItems = new ArrayList(3);
							selectedItems.add("'"+pgvgOptions.get(2).toString().trim()+"'");
						}

						pgvgOption3.setBackgroundResource(R.drawable.active);	
					}		
				}
				else
				{
					selectedCount --;
					pgvgOption3.setTag("drop");
					String pgvgoptn = pgvgOption3.getText().toString().trim();    
					if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(2).toString().trim()))
					{
						if(selectedItems!= null && selectedItems.contains("'"+pgvgOptions.get(2).toString().trim()+"'"))
							selectedItems.remove("'"+pgvgOptions.get(2).toString().trim()+"'");
					}
					pgvgOption3.setBackgroundResource(R.drawable.inactive);		
				}

			}
		});


		// Slot 4 runs the same toggle against entry 3.
		pgvgOption4.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				if(pgvgOption4.getTag().equals("drop"))
				{
					if(selectedCount == 3)
					{
						showLimitDialog();
					}
					else
					{
						selectedCount ++;
						pgvgOption4.setTag("pick");			
						String pgvgoptn = pgvgOption4.getText().toString().trim();    
						if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(3).toString().trim()))
						{
							if(selectedItems == null)
								selectedItems = new ArrayList(3);
							selectedItems.add("'"+pgvgOptions.get(3).toString().trim()+"'");
						}

						pgvgOption4.setBackgroundResource(R.drawable.active);	
					}		
				}
				else
				{
					selectedCount --;
					pgvgOption4.setTag("drop");
					String pgvgoptn = pgvgOption4.getText().toString().trim();    
					if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(3).toString().trim()))
					{
						if(selectedItems!= null && selectedItems.contains("'"+pgvgOptions.get(3).toString().trim()+"'"))
							selectedItems.remove("'"+pgvgOptions.get(3).toString().trim()+"'");
					}
					pgvgOption4.setBackgroundResource(R.drawable.inactive);		
				}

			}
		});



		// Slot 5 runs the same toggle against entry 4.
		pgvgOption5.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				if(pgvgOption5.getTag().equals("drop"))
				{
					if(selectedCount == 3)
					{
						showLimitDialog();
					}
					else
					{
						selectedCount ++;
						pgvgOption5.setTag("pick");			
						String pgvgoptn = pgvgOption5.getText().toString().trim();    
						if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(4).toString().trim()))
						{
							if(selectedItems == null)
								selectedItems = new ArrayList(3);
							selectedItems.add("'"+pgvgOptions.get(4).toString().trim()+"'");
						}

						pgvgOption5.setBackgroundResource(R.drawable.active);	
					}		
				}
				else
				{
					selectedCount --;
					pgvgOption5.setTag("drop");
					String pgvgoptn = pgvgOption5.getText().toString().trim();    
					if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(4).toString().trim()))
					{
						if(selectedItems!= null && selectedItems.contains("'"+pgvgOptions.get(4).toString().trim()+"'"))
							selectedItems.remove("'"+pgvgOptions.get(4).toString().trim()+"'");
					}
					pgvgOption5.setBackgroundResource(R.drawable.inactive);		
				}

			}
		});


		// Slot 6 runs the same toggle against entry 5.
		pgvgOption6.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				if(pgvgOption6.getTag().equals("drop"))
				{
					if(selectedCount == 3)
					{
						showLimitDialog();
					}
					else
					{
						selectedCount ++;
						pgvgOption6.setTag("pick");			
						String pgvgoptn = pgvgOption6.getText().toString().trim();    
						if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(5).toString().trim()))
						{
							if(selectedItems == null)
								selectedItems = new ArrayList(3);
							selectedItems.add("'"+pgvgOptions.get(5).toString().trim()+"'");
						}

						pgvgOption6.setBackgroundResource(R.drawable.active);	
					}		
				}
				else
				{
					selectedCount --;
					pgvgOption6.setTag("drop");
					String pgvgoptn = pgvgOption6.getText().toString().trim();    
					if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(5).toString().trim()))
					{
						if(selectedItems!= null && selectedItems.contains("'"+pgvgOptions.get(5).toString().trim()+"'"))
							selectedItems.remove("'"+pgvgOptions.get(5).toString().trim()+"'");
					}
					pgvgOption6.setBackgroundResource(R.drawable.inactive);		
				}

			}
		});




		// Slot 7 runs the same toggle against entry 6.
		pgvgOption7.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				if(pgvgOption7.getTag().equals("drop"))
				{
					if(selectedCount == 3)
					{
						showLimitDialog();
					}
					else
					{
						selectedCount ++;
						pgvgOption7.setTag("pick");			
						String pgvgoptn = pgvgOption7.getText().toString().trim();    
						if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(6).toString().trim()))
						{
							if(selectedItems == null)
								selectedItems = new ArrayList(3);
							selectedItems.add("'"+pgvgOptions.get(6).toString().trim()+"'");
						}

						pgvgOption7.setBackgroundResource(R.drawable.active);	
					}		
				}
				else
				{
					selectedCount --;
					pgvgOption7.setTag("drop");
					String pgvgoptn = pgvgOption7.getText().toString().trim();    
					if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(6).toString().trim()))
					{
						if(selectedItems!= null && selectedItems.contains("'"+pgvgOptions.get(6).toString().trim()+"'"))
							selectedItems.remove("'"+pgvgOptions.get(6).toString().trim()+"'");
					}
					pgvgOption7.setBackgroundResource(R.drawable.inactive);		
				}

			}
		});


		// Slot 8 runs the same toggle against entry 7.
		pgvgOption8.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				if(pgvgOption8.getTag().equals("drop"))
				{
					if(selectedCount == 3)
					{
						showLimitDialog();
					}
					else
					{
						selectedCount ++;
						pgvgOption8.setTag("pick");			
						String pgvgoptn = pgvgOption8.getText().toString().trim();    
						if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(7).toString().trim()))
						{
							if(selectedItems == null)
								selectedItems = new ArrayList(3);
							selectedItems.add("'"+pgvgOptions.get(7).toString().trim()+"'");
						}

						pgvgOption8.setBackgroundResource(R.drawable.active);	
					}		
				}
				else
				{
					selectedCount --;
					pgvgOption8.setTag("drop");
					String pgvgoptn = pgvgOption8.getText().toString().trim();    
					if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(7).toString().trim()))
					{
						if(selectedItems!= null && selectedItems.contains("'"+pgvgOptions.get(7).toString().trim()+"'"))
							selectedItems.remove("'"+pgvgOptions.get(7).toString().trim()+"'");
					}
					pgvgOption8.setBackgroundResource(R.drawable.inactive);		
				}

			}
		});


		// Slot 9 runs the same toggle against entry 8.
		pgvgOption9.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				if(pgvgOption9.getTag().equals("drop"))
				{
					if(selectedCount == 3)
					{
						showLimitDialog();
					}
					else
					{
						selectedCount ++;
						pgvgOption9.setTag("pick");			
						String pgvgoptn = pgvgOption9.getText().toString().trim();    
						if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(8).toString().trim()))
						{
							if(selectedItems == null)
								selectedItems = new ArrayList(3);
							selectedItems.add("'"+pgvgOptions.get(8).toString().trim()+"'");
						}

						pgvgOption9.setBackgroundResource(R.drawable.active);	
					}		
				}
				else
				{
					selectedCount --;
					pgvgOption9.setTag("drop");
					String pgvgoptn = pgvgOption9.getText().toString().trim();    
					if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(8).toString().trim()))
					{
						if(selectedItems!= null && selectedItems.contains("'"+pgvgOptions.get(8).toString().trim()+"'"))
							selectedItems.remove("'"+pgvgOptions.get(8).toString().trim()+"'");
					}
					pgvgOption9.setBackgroundResource(R.drawable.inactive);		
				}

			}
		});


		// Slot 10 runs the same toggle against entry 9, the last entry the onResume loop writes
		// into a slot.
		pgvgOption10.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				if(pgvgOption10.getTag().equals("drop"))
				{
					if(selectedCount == 3)
					{
						showLimitDialog();
					}
					else
					{
						selectedCount ++;
						pgvgOption10.setTag("pick");			
						String pgvgoptn = pgvgOption10.getText().toString().trim();    
						if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(9).toString().trim()))
						{
							if(selectedItems == null)
								selectedItems = new ArrayList(3);
							selectedItems.add("'"+pgvgOptions.get(9).toString().trim()+"'");
						}

						pgvgOption10.setBackgroundResource(R.drawable.active);	
					}		
				}
				else
				{
					selectedCount --;
					pgvgOption10.setTag("drop");
					String pgvgoptn = pgvgOption10.getText().toString().trim();    
					if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(9).toString().trim()))
					{
						if(selectedItems!= null && selectedItems.contains("'"+pgvgOptions.get(9).toString().trim()+"'"))
							selectedItems.remove("'"+pgvgOptions.get(9).toString().trim()+"'");
					}
					pgvgOption10.setBackgroundResource(R.drawable.inactive);		
				}

			}
		});


		// Slot 11 runs the same toggle against entry 10. onResume tags this slot, but its loop has
		// no i == 11 branch, so the text compared here is whatever the layout holds.
		pgvgOption11.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				if(pgvgOption11.getTag().equals("drop"))
				{
					if(selectedCount == 3)
					{
						showLimitDialog();
					}
					else
					{
						selectedCount ++;
						pgvgOption11.setTag("pick");			
						String pgvgoptn = pgvgOption11.getText().toString().trim();    
						if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(10).toString().trim()))
						{
							if(selectedItems == null)
								selectedItems = new ArrayList(3);
							selectedItems.add("'"+pgvgOptions.get(10).toString().trim()+"'");
						}

						pgvgOption11.setBackgroundResource(R.drawable.active);	
					}		
				}
				else
				{
					selectedCount --;
					pgvgOption11.setTag("drop");
					String pgvgoptn = pgvgOption11.getText().toString().trim();    
					if(pgvgoptn.equalsIgnoreCase(pgvgOptions.get(10).toString().trim()))
					{
						if(selectedItems!= null && selectedItems.contains("'"+pgvgOptions.get(10).toString().trim()+"'"))
							selectedItems.remove("'"+pgvgOptions.get(10).toString().trim()+"'");
					}
					pgvgOption11.setBackgroundResource(R.drawable.inactive);		
				}

			}
		});


		// Slots 12 to 15 get listeners with empty bodies, so taps on them change neither the count
		// nor the list.
		pgvgOption12.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

			}
		});

		pgvgOption13.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

			}
		});

		pgvgOption14.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

			}
		});

		pgvgOption15.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

			}
		});

		// Proceeds only when at least one pick is held; with none, the tap does nothing. The
		// ArrayList goes in as a Serializable extra under "selected_items", and this screen
		// finishes before the transition runs.
		nextButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				if(selectedItems != null && !selectedItems.isEmpty())
				{
					Intent i = new Intent(FindJuice.this,JuiceFinderResult.class);
					i.putExtra("selected_items", selectedItems);
					startActivity(i);
					finish();
					// Slides in from the right and out to the left, the opposite direction to the
					// tab transitions.
					overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
				}
			}
		});

	}	

	/**
	 * Runs on first show and whenever the screen returns to the front. It zeroes the count,
	 * empties the list, re-tags slots 1–11 as "drop" and redraws their backgrounds, so the
	 * visuals, tags, count and list all start from the unpicked state together.
	 */
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Any exception during the reset is swallowed. The count is assigned before clear, so it
		// is already zero even if clear throws.
		try
		{
			selectedCount = 0;
			if(selectedItems != null)
			{
				selectedItems.clear();
			}

		}catch(Exception e){}
		// Same tab colouring as onBackPressed, which also replaces the active brands icon set in
		// onCreate.
		menuText.setTextColor(Color.parseColor("#007078"));
		feedText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);
		
		feedImage.setImageResource(R.drawable.feeds_inactive);
		databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		postImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_active);
		
		// "drop" marks an option as not selected
		pgvgOption1.setTag("drop");
		// Tags for slots 1–11 must be in place before any tap, because each handler calls equals
		// on getTag without a null check.
		pgvgOption2.setTag("drop"); 
		pgvgOption3.setTag("drop");
		pgvgOption4.setTag("drop");
		pgvgOption5.setTag("drop");
		pgvgOption6.setTag("drop");
		pgvgOption7.setTag("drop");
		pgvgOption8.setTag("drop");
		pgvgOption9.setTag("drop");
		pgvgOption10.setTag("drop");
		pgvgOption11.setTag("drop");

		// Walks pgvgOptions by 1-based position i and fills slot i from entry i-1. Each slot
		// reached is made visible, but it only gets that entry as text and the matching ratio
		// background when its trimmed value equals one of ten known ratios, ignoring case.
		// Example: ["50/50","70/30"] shows slot 1 as "50/50" on the fifty background and slot 2 as
		// "70/30" on the seventy background. Slots past the list size keep their layout state.
		for(int i=1 ; i<=pgvgOptions.size();i++)
		{
			if(i == 1)
			{
				// Visibility is set before the ratio check, so an unrecognised value still shows
				// the slot with its layout text and background.
				pgvgOption1.setVisibility(View.VISIBLE);
				String pgvgoptn = pgvgOptions.get(i-1).toString().trim();
				if(pgvgoptn.equalsIgnoreCase("10/90"))
				{
					// The untrimmed entry becomes the text. The handlers trim both sides, so
					// padding does not break their match.
					pgvgOption1.setText((String)pgvgOptions.get(i-1));
					pgvgOption1.setBackgroundResource(R.drawable.teninactive);
				}						
				else if(pgvgoptn.equalsIgnoreCase("20/80"))
				{
					pgvgOption1.setText((String)pgvgOptions.get(i-1));
					pgvgOption1.setBackgroundResource(R.drawable.twentyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("30/70"))
				{
					pgvgOption1.setText((String)pgvgOptions.get(i-1));
					pgvgOption1.setBackgroundResource(R.drawable.thirtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("40/60"))
				{
					pgvgOption1.setText((String)pgvgOptions.get(i-1));
					pgvgOption1.setBackgroundResource(R.drawable.fortyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("50/50"))
				{
					pgvgOption1.setText((String)pgvgOptions.get(i-1));
					pgvgOption1.setBackgroundResource(R.drawable.fiftyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("60/40"))
				{
					pgvgOption1.setText((String)pgvgOptions.get(i-1));
					pgvgOption1.setBackgroundResource(R.drawable.sixtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("70/30"))
				{
					pgvgOption1.setText((String)pgvgOptions.get(i-1));
					pgvgOption1.setBackgroundResource(R.drawable.seventyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("80/20"))
				{
					pgvgOption1.setText((String)pgvgOptions.get(i-1));
					pgvgOption1.setBackgroundResource(R.drawable.eightyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("90/10"))
				{
					pgvgOption1.setText((String)pgvgOptions.get(i-1));
					pgvgOption1.setBackgroundResource(R.drawable.ninetyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("100/0"))
				{
					pgvgOption1.setText((String)pgvgOptions.get(i-1));
					// A value outside the ten ratios falls through every branch and leaves the
					// text and background as they were.
					pgvgOption1.setBackgroundResource(R.drawable.hundredinactive);
				}
			}
			else if(i == 2)
			{
				// Slot 2 is filled from entry 1 using the same ten-ratio table.
				pgvgOption2.setVisibility(View.VISIBLE);
				String pgvgoptn = pgvgOptions.get(i-1).toString().trim();
				if(pgvgoptn.equalsIgnoreCase("10/90"))
				{
					pgvgOption2.setText((String)pgvgOptions.get(i-1));
					pgvgOption2.setBackgroundResource(R.drawable.teninactive);
				}						
				else if(pgvgoptn.equalsIgnoreCase("20/80"))
				{
					pgvgOption2.setText((String)pgvgOptions.get(i-1));
					pgvgOption2.setBackgroundResource(R.drawable.twentyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("30/70"))
				{
					pgvgOption2.setText((String)pgvgOptions.get(i-1));
					pgvgOption2.setBackgroundResource(R.drawable.thirtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("40/60"))
				{
					pgvgOption2.setText((String)pgvgOptions.get(i-1));
					pgvgOption2.setBackgroundResource(R.drawable.fortyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("50/50"))
				{
					pgvgOption2.setText((String)pgvgOptions.get(i-1));
					pgvgOption2.setBackgroundResource(R.drawable.fiftyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("60/40"))
				{
					pgvgOption2.setText((String)pgvgOptions.get(i-1));
					pgvgOption2.setBackgroundResource(R.drawable.sixtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("70/30"))
				{
					pgvgOption2.setText((String)pgvgOptions.get(i-1));
					pgvgOption2.setBackgroundResource(R.drawable.seventyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("80/20"))
				{
					pgvgOption2.setText((String)pgvgOptions.get(i-1));
					pgvgOption2.setBackgroundResource(R.drawable.eightyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("90/10"))
				{
					pgvgOption2.setText((String)pgvgOptions.get(i-1));
					pgvgOption2.setBackgroundResource(R.drawable.ninetyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("100/0"))
				{
					pgvgOption2.setText((String)pgvgOptions.get(i-1));
					pgvgOption2.setBackgroundResource(R.drawable.hundredinactive);
				}
			}

			else if(i == 3)
			{
				// Slot 3 is filled from entry 2 with the same table.
				pgvgOption3.setVisibility(View.VISIBLE);
				String pgvgoptn = pgvgOptions.get(i-1).toString().trim();
				if(pgvgoptn.equalsIgnoreCase("10/90"))
				{
					pgvgOption3.setText((String)pgvgOptions.get(i-1));
					pgvgOption3.setBackgroundResource(R.drawable.teninactive);
				}						
				else if(pgvgoptn.equalsIgnoreCase("20/80"))
				{
					pgvgOption3.setText((String)pgvgOptions.get(i-1));
					pgvgOption3.setBackgroundResource(R.drawable.twentyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("30/70"))
				{
					pgvgOption3.setText((String)pgvgOptions.get(i-1));
					pgvgOption3.setBackgroundResource(R.drawable.thirtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("40/60"))
				{
					pgvgOption3.setText((String)pgvgOptions.get(i-1));
					pgvgOption3.setBackgroundResource(R.drawable.fortyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("50/50"))
				{
					pgvgOption3.setText((String)pgvgOptions.get(i-1));
					pgvgOption3.setBackgroundResource(R.drawable.fiftyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("60/40"))
				{
					pgvgOption3.setText((String)pgvgOptions.get(i-1));
					pgvgOption3.setBackgroundResource(R.drawable.sixtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("70/30"))
				{
					pgvgOption3.setText((String)pgvgOptions.get(i-1));
					pgvgOption3.setBackgroundResource(R.drawable.seventyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("80/20"))
				{
					pgvgOption3.setText((String)pgvgOptions.get(i-1));
					pgvgOption3.setBackgroundResource(R.drawable.eightyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("90/10"))
				{
					pgvgOption3.setText((String)pgvgOptions.get(i-1));
					pgvgOption3.setBackgroundResource(R.drawable.ninetyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("100/0"))
				{
					pgvgOption3.setText((String)pgvgOptions.get(i-1));
					pgvgOption3.setBackgroundResource(R.drawable.hundredinactive);
				}
			}

			else if(i == 4)
			{
				// Slot 4 is filled from entry 3 with the same table.
				pgvgOption4.setVisibility(View.VISIBLE);
				String pgvgoptn = pgvgOptions.get(i-1).toString().trim();
				if(pgvgoptn.equalsIgnoreCase("10/90"))
				{
					pgvgOption4.setText((String)pgvgOptions.get(i-1));
					pgvgOption4.setBackgroundResource(R.drawable.teninactive);
				}						
				else if(pgvgoptn.equalsIgnoreCase("20/80"))
				{
					pgvgOption4.setText((String)pgvgOptions.get(i-1));
					pgvgOption4.setBackgroundResource(R.drawable.twentyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("30/70"))
				{
					pgvgOption4.setText((String)pgvgOptions.get(i-1));
					pgvgOption4.setBackgroundResource(R.drawable.thirtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("40/60"))
				{
					pgvgOption4.setText((String)pgvgOptions.get(i-1));
					pgvgOption4.setBackgroundResource(R.drawable.fortyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("50/50"))
				{
					pgvgOption4.setText((String)pgvgOptions.get(i-1));
					pgvgOption4.setBackgroundResource(R.drawable.fiftyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("60/40"))
				{
					pgvgOption4.setText((String)pgvgOptions.get(i-1));
					pgvgOption4.setBackgroundResource(R.drawable.sixtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("70/30"))
				{
					pgvgOption4.setText((String)pgvgOptions.get(i-1));
					pgvgOption4.setBackgroundResource(R.drawable.seventyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("80/20"))
				{
					pgvgOption4.setText((String)pgvgOptions.get(i-1));
					pgvgOption4.setBackgroundResource(R.drawable.eightyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("90/10"))
				{
					pgvgOption4.setText((String)pgvgOptions.get(i-1));
					pgvgOption4.setBackgroundResource(R.drawable.ninetyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("100/0"))
				{
					pgvgOption4.setText((String)pgvgOptions.get(i-1));
					pgvgOption4.setBackgroundResource(R.drawable.hundredinactive);
				}
			}


			else if(i == 5)
			{
				// Slot 5 is filled from entry 4 with the same table.
				pgvgOption5.setVisibility(View.VISIBLE);
				String pgvgoptn = pgvgOptions.get(i-1).toString().trim();
				if(pgvgoptn.equalsIgnoreCase("10/90"))
				{
					pgvgOption5.setText((String)pgvgOptions.get(i-1));
					pgvgOption5.setBackgroundResource(R.drawable.teninactive);
				}						
				else if(pgvgoptn.equalsIgnoreCase("20/80"))
				{
					pgvgOption5.setText((String)pgvgOptions.get(i-1));
					pgvgOption5.setBackgroundResource(R.drawable.twentyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("30/70"))
				{
					pgvgOption5.setText((String)pgvgOptions.get(i-1));
					pgvgOption5.setBackgroundResource(R.drawable.thirtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("40/60"))
				{
					pgvgOption5.setText((String)pgvgOptions.get(i-1));
					pgvgOption5.setBackgroundResource(R.drawable.fortyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("50/50"))
				{
					pgvgOption5.setText((String)pgvgOptions.get(i-1));
					pgvgOption5.setBackgroundResource(R.drawable.fiftyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("60/40"))
				{
					pgvgOption5.setText((String)pgvgOptions.get(i-1));
					pgvgOption5.setBackgroundResource(R.drawable.sixtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("70/30"))
				{
					pgvgOption5.setText((String)pgvgOptions.get(i-1));
					pgvgOption5.setBackgroundResource(R.drawable.seventyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("80/20"))
				{
					pgvgOption5.setText((String)pgvgOptions.get(i-1));
					pgvgOption5.setBackgroundResource(R.drawable.eightyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("90/10"))
				{
					pgvgOption5.setText((String)pgvgOptions.get(i-1));
					pgvgOption5.setBackgroundResource(R.drawable.ninetyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("100/0"))
				{
					pgvgOption5.setText((String)pgvgOptions.get(i-1));
					pgvgOption5.setBackgroundResource(R.drawable.hundredinactive);
				}
			}

			else if(i == 6)
			{
				// Slot 6 is filled from entry 5 with the same table.
				pgvgOption6.setVisibility(View.VISIBLE);
				String pgvgoptn = pgvgOptions.get(i-1).toString().trim();
				if(pgvgoptn.equalsIgnoreCase("10/90"))
				{
					pgvgOption6.setText((String)pgvgOptions.get(i-1));
					pgvgOption6.setBackgroundResource(R.drawable.teninactive);
				}						
				else if(pgvgoptn.equalsIgnoreCase("20/80"))
				{
					pgvgOption6.setText((String)pgvgOptions.get(i-1));
					pgvgOption6.setBackgroundResource(R.drawable.twentyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("30/70"))
				{
					pgvgOption6.setText((String)pgvgOptions.get(i-1));
					pgvgOption6.setBackgroundResource(R.drawable.thirtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("40/60"))
				{
					pgvgOption6.setText((String)pgvgOptions.get(i-1));
					pgvgOption6.setBackgroundResource(R.drawable.fortyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("50/50"))
				{
					pgvgOption6.setText((String)pgvgOptions.get(i-1));
					pgvgOption6.setBackgroundResource(R.drawable.fiftyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("60/40"))
				{
					pgvgOption6.setText((String)pgvgOptions.get(i-1));
					pgvgOption6.setBackgroundResource(R.drawable.sixtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("70/30"))
				{
					pgvgOption6.setText((String)pgvgOptions.get(i-1));
					pgvgOption6.setBackgroundResource(R.drawable.seventyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("80/20"))
				{
					pgvgOption6.setText((String)pgvgOptions.get(i-1));
					pgvgOption6.setBackgroundResource(R.drawable.eightyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("90/10"))
				{
					pgvgOption6.setText((String)pgvgOptions.get(i-1));
					pgvgOption6.setBackgroundResource(R.drawable.ninetyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("100/0"))
				{
					pgvgOption6.setText((String)pgvgOptions.get(i-1));
					pgvgOption6.setBackgroundResource(R.drawable.hundredinactive);
				}
			}

			else if(i == 7)
			{
				// Slot 7 is filled from entry 6 with the same table.
				pgvgOption7.setVisibility(View.VISIBLE);
				String pgvgoptn = pgvgOptions.get(i-1).toString().trim();
				if(pgvgoptn.equalsIgnoreCase("10/90"))
				{
					pgvgOption7.setText((String)pgvgOptions.get(i-1));
					pgvgOption7.setBackgroundResource(R.drawable.teninactive);
				}						
				else if(pgvgoptn.equalsIgnoreCase("20/80"))
				{
					pgvgOption7.setText((String)pgvgOptions.get(i-1));
					pgvgOption7.setBackgroundResource(R.drawable.twentyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("30/70"))
				{
					pgvgOption7.setText((String)pgvgOptions.get(i-1));
					pgvgOption7.setBackgroundResource(R.drawable.thirtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("40/60"))
				{
					pgvgOption7.setText((String)pgvgOptions.get(i-1));
					pgvgOption7.setBackgroundResource(R.drawable.fortyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("50/50"))
				{
					pgvgOption7.setText((String)pgvgOptions.get(i-1));
					pgvgOption7.setBackgroundResource(R.drawable.fiftyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("60/40"))
				{
					pgvgOption7.setText((String)pgvgOptions.get(i-1));
					pgvgOption7.setBackgroundResource(R.drawable.sixtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("70/30"))
				{
					pgvgOption7.setText((String)pgvgOptions.get(i-1));
					pgvgOption7.setBackgroundResource(R.drawable.seventyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("80/20"))
				{
					pgvgOption7.setText((String)pgvgOptions.get(i-1));
					pgvgOption7.setBackgroundResource(R.drawable.eightyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("90/10"))
				{
					pgvgOption7.setText((String)pgvgOptions.get(i-1));
					pgvgOption7.setBackgroundResource(R.drawable.ninetyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("100/0"))
				{
					pgvgOption7.setText((String)pgvgOptions.get(i-1));
					pgvgOption7.setBackgroundResource(R.drawable.hundredinactive);
				}
			}

			else if(i == 8)
			{
				// Slot 8 is filled from entry 7 with the same table.
				pgvgOption8.setVisibility(View.VISIBLE);
				String pgvgoptn = pgvgOptions.get(i-1).toString().trim();
				if(pgvgoptn.equalsIgnoreCase("10/90"))
				{
					pgvgOption8.setText((String)pgvgOptions.get(i-1));
					pgvgOption8.setBackgroundResource(R.drawable.teninactive);
				}						
				else if(pgvgoptn.equalsIgnoreCase("20/80"))
				{
					pgvgOption8.setText((String)pgvgOptions.get(i-1));
					pgvgOption8.setBackgroundResource(R.drawable.twentyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("30/70"))
				{
					pgvgOption8.setText((String)pgvgOptions.get(i-1));
					pgvgOption8.setBackgroundResource(R.drawable.thirtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("40/60"))
				{
					pgvgOption8.setText((String)pgvgOptions.get(i-1));
					pgvgOption8.setBackgroundResource(R.drawable.fortyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("50/50"))
				{
					pgvgOption8.setText((String)pgvgOptions.get(i-1));
					pgvgOption8.setBackgroundResource(R.drawable.fiftyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("60/40"))
				{
					pgvgOption8.setText((String)pgvgOptions.get(i-1));
					pgvgOption8.setBackgroundResource(R.drawable.sixtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("70/30"))
				{
					pgvgOption8.setText((String)pgvgOptions.get(i-1));
					pgvgOption8.setBackgroundResource(R.drawable.seventyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("80/20"))
				{
					pgvgOption8.setText((String)pgvgOptions.get(i-1));
					pgvgOption8.setBackgroundResource(R.drawable.eightyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("90/10"))
				{
					pgvgOption8.setText((String)pgvgOptions.get(i-1));
					pgvgOption8.setBackgroundResource(R.drawable.ninetyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("100/0"))
				{
					pgvgOption8.setText((String)pgvgOptions.get(i-1));
					pgvgOption8.setBackgroundResource(R.drawable.hundredinactive);
				}
			}

			else if(i == 9)
			{
				// Slot 9 is filled from entry 8 with the same table.
				pgvgOption9.setVisibility(View.VISIBLE);
				String pgvgoptn = pgvgOptions.get(i-1).toString().trim();
				if(pgvgoptn.equalsIgnoreCase("10/90"))
				{
					pgvgOption9.setText((String)pgvgOptions.get(i-1));
					pgvgOption9.setBackgroundResource(R.drawable.teninactive);
				}						
				else if(pgvgoptn.equalsIgnoreCase("20/80"))
				{
					pgvgOption9.setText((String)pgvgOptions.get(i-1));
					pgvgOption9.setBackgroundResource(R.drawable.twentyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("30/70"))
				{
					pgvgOption9.setText((String)pgvgOptions.get(i-1));
					pgvgOption9.setBackgroundResource(R.drawable.thirtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("40/60"))
				{
					pgvgOption9.setText((String)pgvgOptions.get(i-1));
					pgvgOption9.setBackgroundResource(R.drawable.fortyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("50/50"))
				{
					pgvgOption9.setText((String)pgvgOptions.get(i-1));
					pgvgOption9.setBackgroundResource(R.drawable.fiftyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("60/40"))
				{
					pgvgOption9.setText((String)pgvgOptions.get(i-1));
					pgvgOption9.setBackgroundResource(R.drawable.sixtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("70/30"))
				{
					pgvgOption9.setText((String)pgvgOptions.get(i-1));
					pgvgOption9.setBackgroundResource(R.drawable.seventyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("80/20"))
				{
					pgvgOption9.setText((String)pgvgOptions.get(i-1));
					pgvgOption9.setBackgroundResource(R.drawable.eightyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("90/10"))
				{
					pgvgOption9.setText((String)pgvgOptions.get(i-1));
					pgvgOption9.setBackgroundResource(R.drawable.ninetyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("100/0"))
				{
					pgvgOption9.setText((String)pgvgOptions.get(i-1));
					pgvgOption9.setBackgroundResource(R.drawable.hundredinactive);
				}
			}
			else if(i == 10)
			{
				// Slot 10 is filled from entry 9, the last branch. Entries from index 10 onward
				// match no value of i, so they are skipped.
				pgvgOption10.setVisibility(View.VISIBLE);
				String pgvgoptn = pgvgOptions.get(i-1).toString().trim();
				if(pgvgoptn.equalsIgnoreCase("10/90"))
				{
					pgvgOption10.setText((String)pgvgOptions.get(i-1));
					pgvgOption10.setBackgroundResource(R.drawable.teninactive);
				}						
				else if(pgvgoptn.equalsIgnoreCase("20/80"))
				{
					pgvgOption10.setText((String)pgvgOptions.get(i-1));
					pgvgOption10.setBackgroundResource(R.drawable.twentyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("30/70"))
				{
					pgvgOption10.setText((String)pgvgOptions.get(i-1));
					pgvgOption10.setBackgroundResource(R.drawable.thirtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("40/60"))
				{
					pgvgOption10.setText((String)pgvgOptions.get(i-1));
					pgvgOption10.setBackgroundResource(R.drawable.fortyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("50/50"))
				{
					pgvgOption10.setText((String)pgvgOptions.get(i-1));
					pgvgOption10.setBackgroundResource(R.drawable.fiftyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("60/40"))
				{
					pgvgOption10.setText((String)pgvgOptions.get(i-1));
					pgvgOption10.setBackgroundResource(R.drawable.sixtyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("70/30"))
				{
					pgvgOption10.setText((String)pgvgOptions.get(i-1));
					pgvgOption10.setBackgroundResource(R.drawable.seventyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("80/20"))
				{
					pgvgOption10.setText((String)pgvgOptions.get(i-1));
					pgvgOption10.setBackgroundResource(R.drawable.eightyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("90/10"))
				{
					pgvgOption10.setText((String)pgvgOptions.get(i-1));
					pgvgOption10.setBackgroundResource(R.drawable.ninetyinactive);
				}
				else if(pgvgoptn.equalsIgnoreCase("100/0"))
				{
					pgvgOption10.setText((String)pgvgOptions.get(i-1));
					pgvgOption10.setBackgroundResource(R.drawable.hundredinactive);
				}
			}
		}
	} 
}
