/*
 * Shows the mod colors of one brand, passed in by id and name, as an alphabetical list with letter
 * header rows, a prefix search box, a side letter index, a bottom tab bar and a Flurry banner ad.
 * Each onResume starts LoadColorsTask when the network is up and then clears the search box, which
 * fires afterTextChanged. That method rebuilds the adapter rows from allItems and, in step with
 * them, displayItems and sectionPositions. A list click reads displayItems at the clicked
 * position, and a side index touch reads sectionPositions to scroll. Flurry sessions and ads are
 * opened in onResume and closed in onPause.
 */
package com.ixtefen.localvape.mods;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.ixtefen.localvape.util1.NetworkUtil;
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The lint warning for case conversion without a locale is silenced, so the toUpperCase and
 * toLowerCase calls below use the device's default locale.
 */
@SuppressLint("DefaultLocale")
public class ModColors  extends ListActivity implements TextWatcher ,FlurryAdListener

{        List filteredItems = new ArrayList(); 
          AlertDialog dialog = null;
         /**
          * Height in pixels of the side index, read again by scrollToSideIndex before each use.
          */
         private int sideIndexHeight;
         /**
          * Number of entries in indexLetters, set by buildSideIndex. scrollToSideIndex divides the
          * index height by it, so touches map over all 27 letters even when fewer labels are
          * drawn.
          */
         private int sectionCount;
         ArrayList headerItems = new ArrayList();
         /**
          * One adapter instance is reused by every rebuild; afterTextChanged gives it fresh rows
          * and attaches it again.
          */
         ModListAdapter listAdapter = new ModListAdapter();
         /**
          * Side index letters in order: "#" for names that start with a digit, then A to Z, 27
          * entries, filled in onCreate.
          */
         private List indexLetters = new ArrayList();
         /**
          * Maps a header letter to the adapter position of its header row and is rebuilt on each
          * search change. Only letters present in the current rows have an entry.
          */
         HashMap<String, Integer> sectionPositions = new HashMap<String, Integer>();
         /**
          * Read from the "brandidd" extra and passed to the add screen as "brandyid".
          */
         String brandId;
         ImageView addButton;
         LinearLayout feedLayout,databaseLayout,postLayout,localShopLayout,menuLayout;
     	 TextView feedText,databaseText,postText,localShopText,menuText;
     	 TextView brandNameText;
     	 ImageView feedImage,databaseImage,postImage,localShopImage,menuImage;
         
         /**
          * displayItems runs parallel to the adapter rows: it holds a "headerhere" placeholder
          * wherever the adapter has a header, so one row position indexes both lists. allItems is
          * the unfiltered source for every rebuild.
          */
         List allItems, pendingItems, displayItems;
         EditText searchInput;
         /**
          * The last query, with all whitespace removed.
          */
         String searchQuery;

         
         private Context context;
 		 private final String flurryTag = "FlurryAdServingAPI";

 		/**
 		 * Read from resources in onCreate; because it is static, every instance of this class
 		 * shares it.
 		 */
 		public static String flurryAdId;

 		private String flurryAdSpace;

 		/**
 		 * The container the Flurry banner is fetched into, shown in and removed from.
 		 */
 		FrameLayout bannerLayout;
 		
 		private GestureDetector gestureDetector;
 	    /**
 	     * Coordinates of the latest side index touch, static and so shared across instances; only
 	     * touchY is read, by scrollToSideIndex.
 	     */
 	    static float touchX, touchY;
 	    
    /**
     * Wires the screen once: ad ids, the swipe detector, the index letters, the tab bar, the add
     * button, the search watcher and list clicks. No data is loaded here; onResume loads it each
     * time the screen returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.typemodcolorlist);
                
                bannerLayout = (FrameLayout) findViewById(R.id.banner);
                context = this;
        		flurryAdId = this.getResources().getString(R.string.flurryadid);
        		flurryAdSpace = this.getResources().getString(R.string.flurryadspace);
        		FlurryAgent.setLogEnabled(true);
        		FlurryAgent.setLogLevel(Log.VERBOSE);
        		  
        		// Touches that reach the activity itself are passed to this detector by
        		// onTouchEvent.
        		gestureDetector = new GestureDetector(this, new SideSwipeListener(this));
                // The order must match the side index, because scrollToSideIndex turns a touch
                // height into a position in this list.
                indexLetters.add("#");
   		        indexLetters.add("A"); indexLetters.add("B");
   		        indexLetters.add("C"); indexLetters.add("D");
   		        indexLetters.add("E"); indexLetters.add("F");
   		        indexLetters.add("G"); indexLetters.add("H");
   		        indexLetters.add("I"); indexLetters.add("J");
   		        indexLetters.add("K"); indexLetters.add("L");
   		        indexLetters.add("M"); indexLetters.add("N");
   		        indexLetters.add("O"); indexLetters.add("P");
   		        indexLetters.add("Q"); indexLetters.add("R");
   		        indexLetters.add("S"); indexLetters.add("T");
   		        indexLetters.add("U"); indexLetters.add("V");
   		        indexLetters.add("W"); indexLetters.add("X");
   		        indexLetters.add("Y"); indexLetters.add("Z");
   		        
                feedLayout = (LinearLayout)findViewById(R.id.feedlyt);
               	databaseLayout = (LinearLayout)findViewById(R.id.databaselyt);
               	postLayout = (LinearLayout)findViewById(R.id.postlyt);
               	localShopLayout = (LinearLayout)findViewById(R.id.localshoplyt);
               	menuLayout = (LinearLayout)findViewById(R.id.menulyt);
               	
               	feedText = (TextView)findViewById(R.id.feedtext);
               	databaseText = (TextView)findViewById(R.id.databasetext); 
               	// Marks the database tab as the active tab.
               	databaseText.setTextColor(Color.parseColor("#007078"));
               	
               	feedImage=(ImageView)findViewById(R.id.feedimg);
               	databaseImage=(ImageView)findViewById(R.id.databaseimg);
               	postImage=(ImageView)findViewById(R.id.postimg);
               	localShopImage=(ImageView)findViewById(R.id.localshopimg);
               	menuImage=(ImageView)findViewById(R.id.menuimg);
               	databaseImage.setImageResource(R.drawable.brandsnew_active);
                
               	postText = (TextView)findViewById(R.id.posttext);
               	localShopText = (TextView)findViewById(R.id.localshoptxt);
               	menuText = (TextView)findViewById(R.id.menutxt); 	 
     		     	
               	brandNameText=(TextView)findViewById(R.id.textView1);
                 Intent intent = getIntent();
                 // Both extras are read without checks: a missing brand name shows empty text, and
                 // a missing id is passed on as null.
                 brandId = intent.getStringExtra("brandidd");
                 brandNameText.setText(intent.getStringExtra("brandnamee"));
                 addButton = (ImageView)findViewById(R.id.buttonaddmodcolordetails);
                 
     			addButton.setOnClickListener(new View.OnClickListener()
     			{
     				@Override
     				public void onClick(View v) {
     					// Opens the add screen for this brand. The brand name comes from the
     					// visible title, which holds the "brandnamee" extra.
     					Intent cameraIntent=new Intent(ModColors.this,AddmodColorDetail.class);
     					cameraIntent.putExtra("brandyid",brandId);
     					cameraIntent.putExtra("brandname",brandNameText.getText().toString());
     					cameraIntent.putExtra("page","modtypeitem");
                         startActivity(cameraIntent);
     				}
     			});
     		
     			searchInput =(EditText) findViewById(R.id.input_search_query);
     			searchInput.addTextChangedListener(this);
     			
     			
                 getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() 
                 {
      			@Override
 				public void onItemClick(@SuppressWarnings("rawtypes") AdapterView parent, View view, int position, long id) 
                    {
                 	// position is an adapter row index. displayItems mirrors those rows, so a
                 	// header row yields a placeholder item here rather than a real color.
                 	ColorItem item = (ColorItem) displayItems.get(position);
                 	// header placeholders open nothing
                 	if (item.getName().equalsIgnoreCase("headerhere")) 
                 	{
 						
 					}
                 	else
                 	{
                         Intent uploadIntent=new Intent(ModColors.this,ModColorDescription.class);
                         // The brand id, type id and name are trimmed before they are passed on.
                         uploadIntent.putExtra("brandidd",item.getBrandId().toString().trim());
                         uploadIntent.putExtra("typeidd",item.getTypeId().toString().trim());
                         uploadIntent.putExtra("typename",item.getName().toString().trim());
                         uploadIntent.putExtra("way","brands");
                         startActivity(uploadIntent);
                 	}
      						
                    }
                 });
                 
      			
      			// The tab views are looked up again and the database tab is restyled. The
      			// listeners below read these fields when clicked, not when registered.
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
               	
               	

               	databaseText.setTextColor(Color.parseColor("#007078"));
               	
               	feedImage=(ImageView)findViewById(R.id.feedimg);
               	databaseImage=(ImageView)findViewById(R.id.databaseimg);
               	postImage=(ImageView)findViewById(R.id.postimg);
               	localShopImage=(ImageView)findViewById(R.id.localshopimg);
               	menuImage=(ImageView)findViewById(R.id.menuimg);
               	
                   databaseImage.setImageResource(R.drawable.brandsnew_active);
               	
      		     
      		    // Each tab listener restyles all five tabs so only the tapped one is highlighted,
      		    // then starts that tab's screen. This screen is not finished, so it stays on the
      		    // back stack.
      		    feedLayout.setOnClickListener(new View.OnClickListener() {
      		    public void onClick(View v) 
      					{
      						feedText.setTextColor(Color.parseColor("#007078"));
                           	databaseText.setTextColor(Color.DKGRAY);
                           	postText.setTextColor(Color.DKGRAY);
                         	localShopText.setTextColor(Color.DKGRAY);
                         	menuText.setTextColor(Color.DKGRAY);
                         	
                         	feedImage.setImageResource(R.drawable.feeds_active);
                          	databaseImage.setImageResource(R.drawable.brandsnew_inactive);
                          	postImage.setImageResource(R.drawable.posts_inactive);
                         	localShopImage.setImageResource(R.drawable.local_shop_inactive);
                         	menuImage.setImageResource(R.drawable.more_inactive);
                         	
                         	Intent feedIntent=new Intent(ModColors.this,HomeScreen.class);
  						 	startActivity(feedIntent);
      						
      					}
      				});

                      // Tapping the database tab opens the brand selection screen rather than
                      // staying here.
                      databaseLayout.setOnClickListener(new View.OnClickListener() {
                         public void onClick(View v) 
                         {
                          	databaseText.setTextColor(Color.parseColor("#007078"));
                                                     	feedText.setTextColor(Color.DKGRAY);
                                                     	postText.setTextColor(Color.DKGRAY);
                                                   	localShopText.setTextColor(Color.DKGRAY);
                                                   	menuText.setTextColor(Color.DKGRAY);
                                                   	
                                                   	feedImage.setImageResource(R.drawable.feeds_inactive);
                                                   	databaseImage.setImageResource(R.drawable.brandsnew_active);
                                                   	postImage.setImageResource(R.drawable.posts_inactive);
                                                   	localShopImage.setImageResource(R.drawable.local_shop_inactive);
                                                   	menuImage.setImageResource(R.drawable.more_inactive);
                         	
                         	Intent databaseIntent=new Intent(ModColors.this,BrandSelectionMenu.class);
                         	startActivity(databaseIntent);
                         }
                     });




      				postLayout.setOnClickListener(new View.OnClickListener() { public void onClick(View v) 
      				{
      					postText.setTextColor(Color.parseColor("#007078"));
                              				    feedText.setTextColor(Color.DKGRAY);
                              				    databaseText.setTextColor(Color.DKGRAY); 
                              				    localShopText.setTextColor(Color.DKGRAY);
                              				    menuText.setTextColor(Color.DKGRAY);
                              				    
                              				    feedImage.setImageResource(R.drawable.feeds_inactive);
                              				    databaseImage.setImageResource(R.drawable.brandsnew_inactive);
                              				    postImage.setImageResource(R.drawable.posts_active);
                              					localShopImage.setImageResource(R.drawable.local_shop_inactive);
                              					menuImage.setImageResource(R.drawable.more_inactive);
      					Intent postIntent=new Intent(ModColors.this,PostScreen.class);
      					startActivity(postIntent);
      					
      				}
      				});

      				localShopLayout.setOnClickListener(new View.OnClickListener() { public void onClick(View v) 
      				{
      					localShopText.setTextColor(Color.parseColor("#007078"));
      					   feedText.setTextColor(Color.DKGRAY);
      					   databaseText.setTextColor(Color.DKGRAY); 
      					   postText.setTextColor(Color.DKGRAY);
      					   menuText.setTextColor(Color.DKGRAY);
      					   
      					   feedImage.setImageResource(R.drawable.feeds_inactive);
   				    databaseImage.setImageResource(R.drawable.brandsnew_inactive);
   				    postImage.setImageResource(R.drawable.posts_inactive);
   					localShopImage.setImageResource(R.drawable.local_shop_active);
   					menuImage.setImageResource(R.drawable.more_inactive);
                  

          
      					// The local shop tab opens the booking availability screen.
      					Intent bookingIntent=new Intent(ModColors.this,BookingAvailablity.class);
      					startActivity(bookingIntent);
      				}
      				});

      				menuLayout.setOnClickListener(new View.OnClickListener() { public void onClick(View v) 
      				{
      					menuText.setTextColor(Color.parseColor("#007078"));
   					   feedText.setTextColor(Color.DKGRAY);
   					   databaseText.setTextColor(Color.DKGRAY); 
   					   localShopText.setTextColor(Color.DKGRAY);
   					   postText.setTextColor(Color.DKGRAY);
   					   
   					   feedImage.setImageResource(R.drawable.feeds_inactive);
   				    databaseImage.setImageResource(R.drawable.brandsnew_inactive);
   				    postImage.setImageResource(R.drawable.posts_inactive);
   					localShopImage.setImageResource(R.drawable.local_shop_inactive);
   					menuImage.setImageResource(R.drawable.more_active);
                  

          
   					Intent menuIntent=new Intent(ModColors.this,MenuOption.class);
      					startActivity(menuIntent);
      				}
      				});

      	}
    
    /**
     * Leaves the screen, then puts the tab bar back to the database-tab style.
     */
    @Override
    public void onBackPressed()
   	{
       super.onBackPressed();
   	    finish();
   		
   		databaseText.setTextColor(Color.parseColor("#007078"));
       	feedText.setTextColor(Color.DKGRAY);
       	postText.setTextColor(Color.DKGRAY);
       	localShopText.setTextColor(Color.DKGRAY);
       	menuText.setTextColor(Color.DKGRAY);
       	
       	feedImage.setImageResource(R.drawable.feeds_inactive);
       	databaseImage.setImageResource(R.drawable.brandsnew_active);
       	postImage.setImageResource(R.drawable.posts_inactive);
      	localShopImage.setImageResource(R.drawable.local_shop_inactive);
      	menuImage.setImageResource(R.drawable.more_inactive);
   	}
    
    /**
     * Rebuilds the list after each edit. A non-empty query filters allItems by name prefix;
     * otherwise every item in allItems is laid out. Both paths build one row list with an
     * AlphabetHeader before each run of names that share a first letter, and record each header's
     * position in sectionPositions. displayItems gets a placeholder for every header, so the two
     * lists stay aligned.
     */
    @Override
	public void afterTextChanged(Editable s)
    {
		try 
		{
			 // The whole rebuild runs inside a catch that ignores every exception. If allItems or
			 // displayItems are still null, or a name has no first character, the list is emptied
			 // with no error shown.
			 int previousHeaderPos = 0;
			 ArrayList<Object> a1 = new ArrayList<Object>();
			 ArrayList<Object> a2 = new ArrayList<Object>();
						 
			// Both collections are cleared first so letters from the previous query cannot scroll
			// to old positions.
			filteredItems.clear();
			sectionPositions.clear();
			// All whitespace is removed from the query and the names, so "blue green" matches
			// names starting with "bluegreen" or "Blue Green". A query of only whitespace counts
			// as empty and shows the full list.
			searchQuery = searchInput.getText().toString().trim().replaceAll("\\s", "");
			// An empty allItems also takes the else path, which then produces an empty list.
			if (allItems.size() > 0 && searchQuery.length() > 0) 
			{
				
				for (Object object : allItems) 
				{
					ColorItem item = (ColorItem) object;
					// Case-insensitive prefix match: the query "az" keeps "Azure" and "AZ Blue"
					// but not "Lazuli".
					if (item.getName().replaceAll("\\s", "").toLowerCase().startsWith(searchQuery.toLowerCase())) 
					{
					    filteredItems.add(item);
					    
					}
				}
				
		              
		              
				 Log.e("", ""+filteredItems.size());
		              String previousFirstLetter = null;
		          	// Digits are grouped under "#", matching the first entry of indexLetters. Any
		          	// other non-letter or accented first character gets its own header, which the
		          	// side index cannot reach.
		          	Pattern p = Pattern.compile("[0-9]");
		                
		              displayItems.clear();
		                      
		              for (Object object : filteredItems) 
		              {
		            	    ColorItem item = (ColorItem) object;
		          				 String firstletter = item.getName().substring(0, 1).toUpperCase();
		          	     			if(p.matcher(firstletter).matches()){
		          	     				
		          	     				firstletter = "#";
		          	     			}
		                      
		                      // On a letter change, previousHeaderPos becomes a1.size(), the index
		                      // the new header is about to take. For Aqua, Azure, Blue, a1 becomes
		                      // [A, Aqua, Azure, B, Blue]; at Blue, end is 2 and the B header
		                      // lands at 3.
		                      if (previousFirstLetter != null && !firstletter.equalsIgnoreCase(previousFirstLetter)) 
		                      {
		                            int end = a1.size()-1;
		                            Object[] sectionRange = {previousFirstLetter.toUpperCase(Locale.UK), previousHeaderPos, end};
		                            previousHeaderPos = end + 1;
		                            
		                      }
		                      
		                      // A header is added whenever the letter differs from the previous
		                      // item's, so the input must already be grouped by first letter. With
		                      // Blue, Aqua, Bronze the B header appears twice, and
		                      // sectionPositions keeps the later position.
		                      if (!firstletter.equalsIgnoreCase(previousFirstLetter)) 
		                      {
		                    	  AlphabetHeader albheader = new AlphabetHeader(firstletter);
		                    	  a1.add(albheader); // this comes first
		                            
		                    	  Log.e("firstletter  ",""+firstletter);
		                    	  // placeholder keeps displayItems aligned with the header rows
		                    	  ColorItem feedItem = new ColorItem();
		                    	  feedItem.setName("headerhere");
		                    	  displayItems.add(feedItem);
		          			    // In the example above this records A as 0 and B as 3, positions
		          			    // that setSelection later uses directly.
		          			    sectionPositions.put(firstletter,previousHeaderPos);
		          		        
		                      }
		                  
		                      // Adapter rows carry only the name and image URL; clicks go through
		                      // displayItems to get the ids.
		                      a1.add(new ModItem(item.getName(), item.getImageUrl()));
		              
		                      Log.e("atom color...", item.getName()+"");
		                      	
		          		        // The real item takes the same index in displayItems that its
		          		        // ModItem takes in a1.
		          		        displayItems.add(item);
		                      previousFirstLetter = firstletter; // need it for next iteration
		          		       
		              }
		                  
		              if (previousFirstLetter != null) 
		              {
		                    Object[] sectionRange = {previousFirstLetter.toUpperCase(Locale.UK), previousHeaderPos, a1.size() - 1};
		              }
		                      
		              	Log.e("Print",a1.toString());
		        		Log.e("Print",a1.size()+"");
		              
		          		// An empty match list gives an adapter with no rows and no headers.
		          		listAdapter.setData(a1,ModColors.this);
		                setListAdapter(listAdapter);
			}
			
			else 
			{
					// The same grouping as above, applied to every item of allItems in its stored
					// order.
					Pattern p2 = Pattern.compile("[0-9]");
					
		            displayItems.clear();
		            String previousFirstLetter2 = null;
		            
		          for (Object object : allItems) 
		          {
		        	  ColorItem item = (ColorItem) object;
		              String firstLetter = item.getName().substring(0, 1).toUpperCase();
		              
		              if (p2.matcher(firstLetter).matches()) 
				         {
				             firstLetter = "#";
				         }
				         
				         if (previousFirstLetter2 != null && !firstLetter.equalsIgnoreCase(previousFirstLetter2)) 
		                  {
		                        int end = a2.size()-1;
		                        Object[] sectionRange = {previousFirstLetter2.toUpperCase(Locale.UK), previousHeaderPos, end};
		                        previousHeaderPos = end + 1;
		                  }
				         
		              if (!firstLetter.equalsIgnoreCase(previousFirstLetter2)) 
		              {
		            	 	AlphabetHeader albheader2 = new AlphabetHeader(firstLetter);
		            	 	a2.add(albheader2); // this comes first
		                    
		                    ColorItem feedItem = new ColorItem();
		                    feedItem.setName("headerhere");
		                    displayItems.add(feedItem);
		                    sectionPositions.put(firstLetter,previousHeaderPos);

		              }
		              a2.add(new ModItem(item.getName(), item.getImageUrl()));
		              displayItems.add(item);
		              previousFirstLetter2 = firstLetter;
					 }
				
		          if (previousFirstLetter2 != null) 
		          {
		                Object[] sectionRange = {previousFirstLetter2.toUpperCase(Locale.UK), previousHeaderPos, a2.size() - 1};
		          }
		    	 // filteredItems is cleared because no filter is in effect.
		    	 filteredItems.clear();
		        listAdapter.setData(a2,ModColors.this);
		        setListAdapter(listAdapter);
				
		       

			}
			
			
		} 
		catch (Exception e) 
		{
			// keep displayItems and the adapter rows in step after a failed rebuild
			if (displayItems != null) displayItems.clear();
			sectionPositions.clear();
			listAdapter.setData(new ArrayList<Object>(), ModColors.this);
			setListAdapter(listAdapter);
		}
	}

	/**
	 * Only the final text matters, so the other two watcher callbacks are empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		
	}
	
	 /**
	  * Fills the side index with letter labels sized to its current height, allowing about 20
	  * pixels per label. The count is halved until it fits, then every delta-th letter is drawn.
	  * For example, a height of 300 allows 15: 27 halves to 13, delta is 27 / 13 = 2, and 14
	  * labels are drawn: #, B, D, through Z.
	  */
	 public final void buildSideIndex() 
		{
			LinearLayout sideIndex = (LinearLayout) ModColors.this.findViewById(R.id.sideIndex);
			 // Existing labels are removed so repeated calls do not stack them.
			 sideIndex.removeAllViews();
			 TextView textView;
			 
			 int maxNumberOfIndexItems;
		      sectionCount = indexLetters.size();		      
		      if (sectionCount > 0) {
		          // getHeight() / 20 is integer division, so floor changes nothing. Heights under
		          // 20, including an unmeasured 0, allow no labels at all.
		          maxNumberOfIndexItems = (int) Math.floor(sideIndex.getHeight() / 20);
		          // halve the shown letters until they fit the side index height
		          int shownItems = sectionCount;
		          while (shownItems > maxNumberOfIndexItems) {
		        	  shownItems = shownItems / 2;
		          }
		          double delta;
		          // shownItems only reaches 0 when that limit is 0; delta then becomes 1 and all
		          // 27 letters are drawn.
		          if (shownItems > 0) {
		              // The division is done in integers before widening to double, so delta is
		              // always a whole number.
		              delta = indexLetters.size() / shownItems;
		          } else {
		              delta = 1;
		          }
		          // i counts from 1, so i - 1 is the list index; with delta 2 the loop visits
		          // indices 0, 2, up to 26.
		          for (double i = 1; i <= indexLetters.size(); i = i + delta) {
		              String index = (String) indexLetters.get((int) i - 1);
		              textView = new TextView(this);
		              textView.setText(index);
		              textView.setGravity(Gravity.CENTER);
		              textView.setTextSize(10);
		              textView.setTextColor(Color.parseColor("#37a5af"));
		              // Weight 1 spreads the labels evenly over the index height.
		              LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		                      LinearLayout.LayoutParams.WRAP_CONTENT,
		                      LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		              textView.setLayoutParams(params);
		              sideIndex.addView(textView);
		          }
		          sideIndexHeight = sideIndex.getHeight();

		          // A touch anywhere on the index, not only on a label, scrolls the list;
		          // returning false leaves the event unconsumed.
		          sideIndex.setOnTouchListener(new View.OnTouchListener() {



					@Override
	    			public boolean onTouch(View v, MotionEvent event) 
	    			{
	    				touchX = event.getX();
	    		        touchY = event.getY();
		           		scrollToSideIndex();
						return false;
	    			}
		              

		          });
		      }
		
	    }
	
      /**
       * Maps touchY onto indexLetters by splitting the index height into sectionCount equal bands,
       * however many labels were drawn. For example, a height of 540 and 27 letters give 20-pixel
       * bands; touchY 45 selects index 2, "B", and the list jumps to B's header row.
       */
      public final void scrollToSideIndex()
      {
          try
          {
        	  // The height is read again because it may have changed since buildSideIndex ran.
        	  sideIndexHeight = ((LinearLayout) ModColors.this.findViewById(R.id.sideIndex)).getHeight();
              double listSize = (double) sideIndexHeight / sectionCount;
              int listPosition = (int) (touchY / listSize);
             
	              // Touches below the last band are ignored by this check. A touch far enough
	              // above the index gives a negative index, which throws and is swallowed by the
	              // catch.
	              if (listPosition < indexLetters.size()) 
	              {
	                  String letter = (String) indexLetters.get(listPosition);
	                  int pos;
	                  // If the letter has no rows in the current list, get returns null, unboxing
	                  // throws, and the catch leaves the list where it is.
	                  pos = sectionPositions.get(letter);
	                
	                  getListView().setSelection(pos);
	              }

          }
          catch(Exception e){}
      }
      
      
      /**
       * Touches not taken by a child view go to the swipe detector, and its result decides whether
       * the activity consumes them.
       */
      @Override
  	public boolean onTouchEvent(MotionEvent event) 
  	{
          return gestureDetector.onTouchEvent(event);
  	}

  	/**
  	 * Runs on every return to the screen: starts the ad session and banner fetch, reloads colors
  	 * when online, restyles the tabs and clears the search.
  	 */
  	@Override
  	protected void onResume() 
  	{
  		super.onResume();
  		
  		try {
  			Log.d(flurryTag, "onStartSession:  " + flurryAdId);
  			// The session opened here is closed in onPause, so the two calls must stay paired.
  			FlurryAgent.onStartSession(context, flurryAdId);
  			FlurryAgent.setLogEnabled(true);
  	        FlurryAgent.setLogLevel(Log.DEBUG);
  	        FlurryAds.setAdListener(this);
  	        FlurryAds.fetchAd(context, flurryAdSpace, bannerLayout,
  	        FlurryAdSize.BANNER_BOTTOM);
  		} catch (Exception e) {
  			Log.e(flurryTag, String.valueOf(e.getMessage()));
  		}
  		
  		// Without a network, the error is shown and the screen is finished; the rest of this
  		// method still runs before the screen closes.
  		if (NetworkUtil.isNetworkAvailable(ModColors.this)) {

	            // A new task starts on every resume, so the data reloads each time the screen
	            // comes back.
	            new LoadColorsTask(this).execute();
	        }
	        else {

	            NetworkUtil.showNetworkError(ModColors.this);

	            ModColors.this.finish();
	        }
  		
  		 databaseText.setTextColor(Color.parseColor("#007078"));
         feedText.setTextColor(Color.DKGRAY);
         postText.setTextColor(Color.DKGRAY);
       	localShopText.setTextColor(Color.DKGRAY);
       	menuText.setTextColor(Color.DKGRAY);
       	
       	feedImage.setImageResource(R.drawable.feeds_inactive);
       	databaseImage.setImageResource(R.drawable.brandsnew_active);
       	postImage.setImageResource(R.drawable.posts_inactive);
      	localShopImage.setImageResource(R.drawable.local_shop_inactive);
      	menuImage.setImageResource(R.drawable.more_inactive);
  		
      	try 
      	{
      		// setText fires afterTextChanged, so the list is rebuilt from allItems with an empty
      		// query and any earlier search is dropped.
      		searchInput.setText("");	
		} catch (Exception e) 
		{
		}
      	
      	
      	
}

    /**
     * Undoes what onResume set up: the banner is removed, the listener is cleared so no ad
     * callbacks arrive while paused, and the session is ended.
     */
    @Override
  	public void onPause() 
  	{
  		super.onPause();
  		Log.d(flurryTag, "onEndSession ");
  		FlurryAds.removeAd(this, flurryAdSpace, bannerLayout);
          FlurryAds.setAdListener(null);
  		FlurryAgent.onEndSession(this);
  		

  	}

      /**
       * Every offered ad is accepted, whatever its space or type.
       */
      @Override
  	public boolean shouldDisplayAd(String adSpace, FlurryAdType type) 
  	{
  		Log.d(flurryTag, "shouldDisplayAd( " + adSpace + ", " + type + " )");
  		return true;
  	}

  	/**
  	 * Once the space has an ad, it is shown in the banner container; fetchAd in onResume only
  	 * requests it.
  	 */
  	@Override
  	public void spaceDidReceiveAd(String adSpace) 
  	{
  		Log.d(flurryTag, "spaceDidReceiveAd( " + adSpace + " )");
  		FlurryAds.displayAd(context, adSpace, bannerLayout);
  	}

  	/**
  	 * This and the remaining callbacks only log. A failed fetch leaves the banner empty until the
  	 * next onResume fetches again.
  	 */
  	@Override
  	public void spaceDidFailToReceiveAd(String adSpace) 
  	{
  		Log.d(flurryTag, "spaceDidFailToReceiveAd(" + adSpace + " )");
  	}

  	@Override
  	public void onRendered(String adSpace) 
  	{
  		Log.d(flurryTag, "onRendered( " + adSpace + " )");
  	}

  	@Override
  	public void onAdClosed(String adSpace) 
  	{
  		Log.d(flurryTag, "onAdClosed( " + adSpace + " )");
  	}

  	@Override
  	public void onAdOpened(String adSpace) 
  	{
  		Log.d(flurryTag, "onAdOpened( " + adSpace + " )");
  	}

  	@Override
  	public void onApplicationExit(String adSpace) 
  	{
  		Log.d(flurryTag, "onApplicationExit( " + adSpace + " )");		
  	}

  	@Override
  	public void onRenderFailed(String adSpace) 
  	{
  		Log.d(flurryTag, "onRenderFailed( " + adSpace + " )");
  	}

  	@Override
  	public void onVideoCompleted(String adSpace) 
  	{
  		Log.d(flurryTag, "onVideoCompleted( " + adSpace + " )");
  	}

  	@Override
  	public void onAdClicked(String adSpace) 
  	{
  		Log.d(flurryTag, "onAdClicked( " + adSpace + " )");
  	}
 }
