/*
 * Shows a list of AtomizerItem entries grouped under letter headers, with a prefix search box, a
 * touchable side index, a bottom navigation bar and a Flurry banner ad. onCreate wires the views
 * and listeners and reads the atomizer id and title from the launching intent. Each onResume
 * starts the Flurry session, fetches an ad, starts LoadAtomizersTask when the network is
 * available, and clears the search box. Every search text change runs afterTextChanged, which
 * rebuilds the adapter rows from atomizers along with two shared structures: listEntries, aligned
 * row for row with the adapter, and letterPositions, mapping each letter to its header row. Item
 * clicks read listEntries, and side index touches read letterPositions through scrollToSideIndex.
 */
package com.ixtefen.localvape.atomizers;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.mods.AlphabetHeader;
import com.ixtefen.localvape.mods.ModItem;
import com.ixtefen.localvape.mods.ModListAdapter;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Serves as its own TextWatcher for the search box and its own FlurryAdListener for banner
 * callbacks; onResume registers the ad listener and onPause clears it again.
 */
public class AtomizerColors extends Activity implements TextWatcher, FlurryAdListener {
   private final String flurryTag = "FlurryAdServingAPI";
   /**
    * Set from resources in onCreate and passed to FlurryAgent.onStartSession in each onResume.
    */
   public static String flurryAdId;
   private String flurryAdSpace;
   /**
    * The one container that ads are fetched into (onResume), shown in (spaceDidReceiveAd) and
    * removed from (onPause).
    */
   FrameLayout bannerLayout;
   private Context activityContext;
   String atomId;
   String atomColor;
   /**
    * Number of side index letters, set by updateSideIndex; scrollToSideIndex divides the index
    * height by it to get one letter's slice.
    */
   private int sectionCount;
   ImageView addButton;

   /**
    * Static, so the last side-index touch is shared by every instance of this screen.
    * SideIndexTouchListener writes it before each scrollToSideIndex call.
    */
   static float touchX;
   /**
    * scrollToSideIndex reads only touchY, so the letter is picked by vertical position alone.
    */
   static float touchY;


   // side index scrolling
   private int indexHeight;



   /**
    * Rows for the unfiltered list (AlphabetHeader and ModItem objects); a new list is made on
    * every afterTextChanged call.
    */
   List rows;

   ModListAdapter adapter;
   EditText searchInput;
   ListView listView;
   /**
    * Items whose whitespace-free name starts with the query; cleared at the start of every
    * rebuild.
    */
   List matches = new ArrayList();
   String searchQuery;
   AlertDialog dialog = null;


   ArrayList pendingItems = new ArrayList();
   AtomizerListAdapter helper = null;
   private GestureDetector gestureDetector;

   /**
    * Source list that afterTextChanged groups and filters; it holds AtomizerItem objects.
    */
   List atomizers;
   List cachedItems;
   /**
    * Rows for the filtered list while a query is active; also rebuilt from scratch on every text
    * change.
    */
   List filteredRows;
   /**
    * Kept in step with the adapter rows: one placeholder AtomizerItem named "headerhere" per
    * header row and the real AtomizerItem per item row, so a list position can be looked up
    * directly.
    */
   List listEntries;

   LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout,
      menuLayout;
   TextView feedText, databaseText, postText, localShopText,
      menuText;
   TextView titleText;
   ImageView feedImage,databaseImage, postImage, localShopImage,
      menuImage;
   /**
    * Filled in onCreate with "#" then A to Z, 27 entries; the order defines which letter each side
    * index slice stands for.
    */
   private List sideIndexLetters = new ArrayList();
   /**
    * Value is the row index of that letter's header in the current adapter data; a letter with no
    * items has no entry.
    */
   HashMap letterPositions = new HashMap();//storing the starting position of each letter
   
   
   @Override
   public boolean onTouchEvent(MotionEvent event)
   {
      // Touches that no child view consumed go to the GestureDetector built in onCreate, and its
      // answer decides whether the event counts as handled.
      return gestureDetector.onTouchEvent(event); 
   }
   

   /**
    * Fills the side index with as many letters as fit at 20 px each, halving the count until it
    * fits and then stepping through sideIndexLetters evenly. Example: 27 letters and a 300 px
    * index give maxIndex 15; 27 halves to 13, delta is 27/13 = 2 by integer division, so entries
    * 1, 3, 5 through 27 are drawn (#, B, D through Z), 14 letters.
    */
   public final void updateSideIndex()
   {
	  
      //adding side index for ascending sorting
      
     
      LinearLayout sideIndex = (LinearLayout) findViewById(R.id.sideIndex);
      // Removing the old letters first lets repeated calls replace the index instead of stacking a
      // second copy.
      sideIndex.removeAllViews();
      sectionCount = sideIndexLetters.size();
      
      if (sectionCount > 0)
      {
        
    	  int maxIndex=(int) Math.floor(sideIndex.getHeight()/20);
    	  int maxSize=sectionCount;
    	  // dividing by 2 until we get a size that will fit
    	  while(maxSize>maxIndex)
    	  {
    		  maxSize/=2;
    	  }
    	  double delta;
    	  // maxSize reaches 0 only when the index height is under 20 px (for example 0 before
    	  // layout); delta 1 then draws all letters.
    	  if(maxSize>0)
    		  delta=sectionCount/maxSize;
    	  else
    		  delta=1;
    	  // making a letter view with each item separately added
    	 
    	  double currentValue=1;
    	  // currentValue is 1-based, hence the -1 when indexing; it advances by delta, so only
    	  // every delta-th letter is drawn.
    	  while(currentValue<=sectionCount)
    	  {
    		  String currentLetter=(String)sideIndexLetters.get((int)currentValue-1);
    		  
    		  TextView letter=new TextView(this); 
        	  letter.setText(currentLetter);
        	  letter.setGravity(Gravity.CENTER);
        	  letter.setTextSize(10);
        	  letter.setTextColor(Color.parseColor("#37a5af"));
 
        	  // Equal weight 1.0f makes every letter share the index height equally.
        	  LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
        			  android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        	  letter.setLayoutParams(params );
        	  sideIndex.addView(letter); 
        	  currentValue+=delta;
    	  }
    	  
    	  // Stored so the touch mapping uses the height the letters were laid out in.
    	  indexHeight=sideIndex.getHeight();
    	  // A new touch listener replaces the old one on each call.
    	  sideIndex.setOnTouchListener(new SideIndexTouchListener(this));
      }
      
   }
   
   /**
    * Maps the last touch Y over all sectionCount letters, not only the drawn ones, then jumps the
    * list to that letter's header. Any exception, such as a touch above the top giving index -1,
    * is swallowed and the list does not move.
    */
   public final void scrollToSideIndex()
   {
	   try
	   { 
		  
	   LinearLayout sideIndex = (LinearLayout) findViewById(R.id.sideIndex);
	   indexHeight=sideIndex.getHeight();
	   // Example: a 540 px index with 27 letters gives 20 px per letter; touchY 65 gives index 3,
	   // which is "C".
	   double sectionHeight=((double)indexHeight)/((double)sectionCount);
	   int indexValue=(int) (touchY/sectionHeight);	   
	   // A touch below the last slice gives an index past the end and is ignored.
	   if(indexValue<sideIndexLetters.size()) //0 based List
	   {
		 String currentLetter=   (String) sideIndexLetters.get(indexValue);
		// A letter with no header in the current list returns null here; unboxing it throws, the
		// catch below takes it, and nothing scrolls.
		int currentPositionValue= (Integer) letterPositions.get(currentLetter);
		
		// The position is the header row, so the letter's header lands at the top.
		listView.setSelection(currentPositionValue);
	   }
	   }
	   catch(Exception ex)
	   {
	   }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Every findViewById below depends on this layout being set first.
      setContentView(R.layout.typeatomizercolorlist);
      bannerLayout = (FrameLayout) findViewById(R.id.banner);

      activityContext = this;

      // get flurry id & space
      flurryAdId = getResources().getString(R.string.flurryadid);
      flurryAdSpace = getResources().getString(R.string.flurryadspace);

      // set up Flurry Logging:
      FlurryAgent.setLogEnabled(true);
      FlurryAgent.setLogLevel(2);
    //sideindex swipe gesture detector      
      gestureDetector = new GestureDetector(this,new SwipeGestureListener(this));
      // Starts empty; the full-list branch of afterTextChanged fills and reuses this instance,
      // while the search branch replaces it.
      adapter = new ModListAdapter();
      
      //creating side index for sorted values
      sideIndexLetters.add("#");
      sideIndexLetters.add("A");
      sideIndexLetters.add("B");
      sideIndexLetters.add("C");
      sideIndexLetters.add("D");
      sideIndexLetters.add("E");
      sideIndexLetters.add("F");
      sideIndexLetters.add("G");
      sideIndexLetters.add("H");
      sideIndexLetters.add("I");
      sideIndexLetters.add("J");
      sideIndexLetters.add("K");
      sideIndexLetters.add("L");
      sideIndexLetters.add("M");
      sideIndexLetters.add("N");
      sideIndexLetters.add("O");
      sideIndexLetters.add("P");
      sideIndexLetters.add("Q");
      sideIndexLetters.add("R");
      sideIndexLetters.add("S");
      sideIndexLetters.add("T");
      sideIndexLetters.add("U");
      sideIndexLetters.add("V");
      sideIndexLetters.add("W");
      sideIndexLetters.add("X");
      sideIndexLetters.add("Y");
      sideIndexLetters.add("Z");
      
		
		//bottom layout
		
		feedLayout=(LinearLayout) findViewById(R.id.feedlyt);
		databaseLayout=(LinearLayout) findViewById(R.id.databaselyt);
		postLayout=(LinearLayout)findViewById(R.id.postlyt);
		localShopLayout=(LinearLayout) findViewById(R.id.localshoplyt);
		 menuLayout=(LinearLayout) findViewById(R.id.menulyt);
		
		feedText = (TextView)findViewById(R.id.feedtext);
		databaseText = (TextView)findViewById(R.id.databasetext);
		postText=(TextView) findViewById(R.id.posttext);
		localShopText = (TextView)findViewById(R.id.localshoptxt);
		
		menuText=(TextView) findViewById(R.id.menutxt);
		// This screen belongs to the database tab, so that tab starts highlighted.
		databaseText.setTextColor(Color.parseColor("#007078"));
		feedImage=(ImageView)findViewById(R.id.feedimg);
		databaseImage=(ImageView)findViewById(R.id.databaseimg);
		postImage=(ImageView)findViewById(R.id.postimg);
		localShopImage=(ImageView)findViewById(R.id.localshopimg);
		menuImage=(ImageView)findViewById(R.id.menuimg);
		
		databaseImage.setImageResource(R.drawable.brandsnew_active);
		searchInput = (EditText) findViewById(R.id.input_search_query);
		titleText = (TextView) findViewById(R.id.textView1);
		Intent intent = getIntent();
		// atomId is later forwarded by the add button; atomColor becomes the title and is
		// forwarded as "brandname".
		atomId = intent.getStringExtra("atomidd");
		atomColor = intent.getStringExtra("atomcolor");
		titleText.setText(atomColor);
		addButton = (ImageView) findViewById(R.id.buttonaddatomcolordetails);
		addButton.setOnClickListener(new AddColorClickListener(this));

		// From here on every setText on searchInput, including those in onResume and the add
		// button, triggers a full list rebuild.
		searchInput.addTextChangedListener(this);
		listView = (ListView) findViewById(R.id.list);
		feedLayout.setOnClickListener(new FeedTabClickListener(this));
		
		databaseLayout.setOnClickListener(new DatabaseTabClickListener(this));
		
		postLayout.setOnClickListener(new PostTabClickListener(this));
		
		localShopLayout.setOnClickListener(new LocalShopTabClickListener(this));
		
		menuLayout.setOnClickListener(new MenuTabClickListener(this));
		
		// Positions reported by the list index into listEntries, which afterTextChanged keeps
		// aligned with the adapter rows.
		listView.setOnItemClickListener(new ColorItemClickListener(this));
   }

   @Override
   public void onBackPressed() {
      // The default back handling finishes the activity; the footer is then reset to the database
      // tab.
      super.onBackPressed();


      this.finish();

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

   @Override
   public void afterTextChanged(Editable editable) {
      try
         {
         Locale locale=Locale.UK;
         // Fresh row lists and cleared maps keep data from an earlier query from leaking into this
         // one.
         filteredRows =new ArrayList();
         rows=new ArrayList();
         matches.clear();
         letterPositions.clear();
         // Removes all whitespace, inner spaces too: "ab c" searches for "abc", and names are
         // compared without their whitespace too.
         searchQuery = searchInput.getText().toString().trim().replaceAll("\\s","");
         // Row index where the current letter's header goes; it advances each time the first
         // letter changes.
         int start=0;
         if (atomizers.size() > 0 && searchQuery.length() > 0) {




               for (int i = 0; i < atomizers.size(); i++) {
                  AtomizerItem item = (AtomizerItem) atomizers.get(i);
                  // Both sides are lowercased, so matching ignores case as well as whitespace.
                  if (item.getName().replaceAll("\\s","").toLowerCase().startsWith(searchQuery.toLowerCase())) {
                     matches.add(item);
                  }
               }
               Log.e("", matches.size() + "");

               // A leading digit is grouped under "#"; other characters keep their own uppercased
               // header.
               Pattern pattern = Pattern.compile("[0-9]");

               String currentLetter = null;
               listEntries.clear();
               for (Iterator iterator = matches.iterator(); iterator.hasNext();) {
                  AtomizerItem item = (AtomizerItem) iterator.next();
                  // An empty name makes substring throw, which ends the whole rebuild in the catch
                  // below.
                  String firstLetter = item.getName().substring(0, 1).toUpperCase();
                  if (pattern.matcher(firstLetter).matches())
                     firstLetter = "#";

                  // On a letter change the new header's index equals the current row count.
                  // Example: "Aero", "Arc", "Bolt" give header A at 0, items at 1 and 2, then end
                  // 2 and start 3, so header B sits at 3 and Bolt at 4.
                  if (currentLetter != null && !firstLetter.equalsIgnoreCase(currentLetter)) {
                     int end = filteredRows.size() - 1;
                     Object[] sections = {
                        currentLetter.toUpperCase(locale),
                        Integer.valueOf(start),
                        Integer.valueOf(end)
                    };
                      start=end+1;
                  }
                  // A header is added whenever the letter differs from the previous item's, so
                  // grouping assumes atomizers are ordered by first letter; a letter that comes
                  // back later gets a second header and its letterPositions entry moves to it.
                  if (!firstLetter.equalsIgnoreCase(currentLetter)) {
                     filteredRows.add(new AlphabetHeader(firstLetter));
                     
                     Log.e("firstletter  ", firstLetter); 
                      // The placeholder keeps listEntries aligned with the header row just added;
                      // item clicks recognise it by this name.
                      AtomizerItem headerItem = new AtomizerItem();
                     headerItem.setName("headerhere");
                      listEntries.add(headerItem);
                      // Records the header's row index for scrollToSideIndex.
                      letterPositions.put(firstLetter, start);
                  }
                  // Each item row gets its matching listEntries entry below, preserving the
                  // one-to-one alignment.
                  filteredRows.add(new ModItem(item.getName(), item.getImage()));
                  Log.e("atom color...", item.getName());
                 
                 listEntries.add(item);
                 
                  currentLetter = firstLetter;
               }
               
               if (currentLetter != null) {
                  Object[] sections = {
                     currentLetter.toUpperCase(locale),
                     Integer.valueOf(start),
                     Integer.valueOf(filteredRows.size() - 1)
                  };
               }
               
               Log.e("Print", filteredRows.toString());
               Log.e("Print", filteredRows.size() + "");

               // Search results get a new adapter each time; the full-list branch reuses the field
               // instead.
               adapter = new ModListAdapter();
               adapter.setData(filteredRows,this);
               listView.setAdapter(adapter);

            }
            else
            {
            	
                // Runs when the query is empty or there are no atomizers; with no atomizers the
                // list becomes empty.
                Pattern pattern = Pattern.compile("[0-9]");

                String currentLetter = null;
                listEntries.clear();
                for (Iterator iterator = atomizers.iterator(); iterator.hasNext();) {
                   AtomizerItem item = (AtomizerItem) iterator.next();
                   String firstLetter = item.getName().substring(0, 1).toUpperCase();
                   if (pattern.matcher(firstLetter).matches())
                      firstLetter = "#";

                   if (currentLetter != null && !firstLetter.equalsIgnoreCase(currentLetter)) {
                      // Same start arithmetic as the search branch, counted over rows.
                      int end = rows.size() - 1;
                      Object[] sections = {
                         currentLetter.toUpperCase(locale),
                         Integer.valueOf(start),
                         Integer.valueOf(end)
                     };
                      start=end+1;
                   }
                   if (!firstLetter.equalsIgnoreCase(currentLetter)) {
                      rows.add(new AlphabetHeader(firstLetter));
                     AtomizerItem headerItem = new AtomizerItem();
                      headerItem.setName("headerhere");

                      listEntries.add(headerItem);
                   letterPositions.put(firstLetter, start);
                   }
                   rows.add(new ModItem(item.getName(), item.getImage()));

                   listEntries.add(item);
                   
                   currentLetter = firstLetter;
                }
                if (currentLetter != null) {
                   Object[] sections = {
                      currentLetter.toUpperCase(locale),
                      Integer.valueOf(start),
                      Integer.valueOf(rows.size() - 1)
                   };
                }
            	
            	
            	
            // Dropping matches here means no search result outlives a return to the full list.
            matches.clear();
            // The adapter built in onCreate is refilled and reattached.
            adapter.setData(rows,this);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetInvalidated();
            }
      }
      catch(Exception ex)
      {
         
      }
   }

   @Override
   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

   }

   @Override
   public void onTextChanged(CharSequence sequence, int start, int before, int count) {

   }

   // Flurry Code ----------------------------------
   @Override
   public boolean shouldDisplayAd(String adSpace, FlurryAdType type) {
      // Allows the app to control if an ad will be displayed.
      Log.d(flurryTag, "shouldDisplayAd( " + adSpace + ", " + type + " )");
      // Returning true lets Flurry show every ad it offers.
      return true;
   }

   @Override
   public void onRendered(String adSpace) {
      // Called if/when an ad object is successfully rendered.
      Log.d(flurryTag, "onRendered( " + adSpace + " )");
   }

   @Override
   public void onRenderFailed(String adSpace) {
      // Called if/when an ad object fails to render.
      Log.d(flurryTag, "onRenderFailed( " + adSpace + " )");
   }

   @Override
   public void spaceDidReceiveAd(String adSpace) {
      // Called when an ad has been fetched and is ready to display.
      Log.d(flurryTag, "spaceDidReceiveAd( " + adSpace + " )");
      // The fetched ad is shown in the same bannerLayout it was fetched for in onResume.
      FlurryAds.displayAd(activityContext, adSpace, bannerLayout);
   }

   @Override
   public void spaceDidFailToReceiveAd(String adSpace) {
      // Called if/when an ad fails to be fetched.
      Log.d(flurryTag, "spaceDidFailToReceiveAd(" + adSpace + " )")
         ;
   }

   @Override
   public void onAdClosed(String adSpace) {
      // Called if/when an ad object is closed from full screen display.
      Log.d(flurryTag, "onAdClosed( " + adSpace + " )");
   }

   @Override
   public void onAdOpened(String adSpace) {
      // Called if/when an ad object has been launched from an ad click and
      // will be opening over the top of this app.
      Log.d(flurryTag, "onAdOpened( " + adSpace + " )");
   }

   @Override
   public void onApplicationExit(String adSpace) {
      // Called if/when an ad click takes the user outside this app.
      Log.d(flurryTag, "onApplicationExit( " + adSpace + " )");
   }

   @Override
   public void onAdClicked(String adSpace) {
      // Called if/when an ad view is clicked.
      Log.d(flurryTag, "onAdClicked( " + adSpace + " )");
   }

   @Override
   public void onVideoCompleted(String adSpace) {
      // Called if/when a video is completed through an ad object.
      Log.d(flurryTag, "onVideoCompleted( " + adSpace + " )");
   }

   @Override
   protected void onResume() {
      // Paired with onPause: session start, listener and ad fetch here; ad removal, listener clear
      // and session end there.
      super.onResume();

      try {
         Log.d(flurryTag, "onStartSession:  " + flurryAdId);
         FlurryAgent.onStartSession(activityContext, flurryAdId);

         FlurryAgent.setLogEnabled(true);
         FlurryAgent.setLogLevel(Log.DEBUG);
         // Associate an ad listener with the ad serving callback
         FlurryAds.setAdListener(this);

         // Fetch an ad for this ad space into the banner layout
         FlurryAds.fetchAd(activityContext, flurryAdSpace, bannerLayout, FlurryAdSize.BANNER_BOTTOM);
      } catch (Exception ex) {

         // String.valueOf turns a null message into "null", so the log call works for any
         // exception, and the rest of onResume still runs.
         Log.e(flurryTag, String.valueOf(ex.getMessage()));
      }

      // The list data is requested only when the network is up; otherwise NetworkUtil shows its
      // error and the list keeps what it had.
      if (com.ixtefen.localvape.util1.NetworkUtil.isNetworkAvailable(this)) {
         new LoadAtomizersTask(this).execute();
      } else {
         com.ixtefen.localvape.util1.NetworkUtil.showNetworkError(this);
      }
      
      
	  //nav footer
		databaseText.setTextColor(Color.parseColor("#007078"));
		// Restores the footer to the database tab, undoing the highlight a tab click set before
		// leaving this screen.
		feedText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		menuText.setTextColor(Color.DKGRAY);
		feedImage.setImageResource(R.drawable.feeds_inactive);
		databaseImage.setImageResource(R.drawable.brandsnew_active);
		postImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_inactive);
      
      
      
      
      
      try {
         // Through the text watcher this rebuilds the full list from whatever atomizers holds at
         // that moment.
         searchInput.setText("");
      } catch (Exception ex) {
      }
   }


   @Override
   public void onPause() {

      // Reverses onResume: the banner ad is removed and the listener cleared before the Flurry
      // session ends.
      super.onPause();

      Log.d(flurryTag, "onEndSession ");
      FlurryAds.removeAd(this, flurryAdSpace, bannerLayout);
      FlurryAds.setAdListener(null);
      FlurryAgent.onEndSession(this);
   }
// end flurry code ---------------------------------------------------

   /**
    * Add button: clears the search, then opens AddAtomizerColorDetail with atomId under "brandyid"
    * and the brand name under "brandname".
    */
   static final class AddColorClickListener implements android.view.View.OnClickListener {

       final AtomizerColors activity;

       @Override
       public final void onClick(View view)
       {
           // Through the text watcher this also rebuilds the full list before the next screen
           // opens.
           activity.searchInput.setText("");
           Intent intent = new Intent(activity, AddAtomizerColorDetail.class);
           intent.putExtra("brandyid", activity.atomId);
           intent.putExtra("brandname", activity.atomColor);
           // Tells AddAtomizerColorDetail which action it was opened for.
           intent.putExtra("page", "addatomizeritem");
           activity.startActivity(intent);
       }

       AddColorClickListener(AtomizerColors colors)
       {
           activity = colors;
       }
   }

   /**
    * Each of the five tab listeners follows the same pattern: highlight its own text in #007078,
    * grey the others, swap each icon to its active or inactive drawable, then start that tab's
    * activity on top of this one. This one opens HomeScreen.
    */
   static final class FeedTabClickListener
       implements android.view.View.OnClickListener
   {

       final AtomizerColors activity;

       @Override
       public final void onClick(View view)
       {
           activity.feedText.setTextColor(Color.parseColor("#007078"));
           activity.databaseText.setTextColor(Color.DKGRAY);
           activity.postText.setTextColor(Color.DKGRAY);
           activity.localShopText.setTextColor(Color.DKGRAY);
           activity.menuText.setTextColor(Color.DKGRAY);
           activity.feedImage.setImageResource(R.drawable.feeds_active);
           activity.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
           activity.postImage.setImageResource(R.drawable.posts_inactive);
           activity.localShopImage.setImageResource(R.drawable.local_shop_inactive);
           activity.menuImage.setImageResource(R.drawable.more_inactive);
           Intent intent = new Intent(activity, HomeScreen.class);
           activity.startActivity(intent);
       }

       FeedTabClickListener(AtomizerColors colors)
       {
           activity = colors;
       }
   }

   /**
    * Keeps the database tab highlighted and opens BrandSelectionMenu as a new activity.
    */
   static final class DatabaseTabClickListener
       implements android.view.View.OnClickListener
   {

       final AtomizerColors activity;

       @Override
       public final void onClick(View v)
       {
           activity.databaseText.setTextColor(Color.parseColor("#007078"));
           activity.feedText.setTextColor(Color.DKGRAY);
           activity.postText.setTextColor(Color.DKGRAY);
           activity.localShopText.setTextColor(Color.DKGRAY);
           activity.menuText.setTextColor(Color.DKGRAY);
           activity.feedImage.setImageResource(R.drawable.feeds_inactive);
           activity.databaseImage.setImageResource(R.drawable.brandsnew_active);
           activity.postImage.setImageResource(R.drawable.posts_inactive);
           activity.localShopImage.setImageResource(R.drawable.local_shop_inactive);
           activity.menuImage.setImageResource(R.drawable.more_inactive);
           Intent intent = new Intent(activity, BrandSelectionMenu.class);
           activity.startActivity(intent);
       }

       DatabaseTabClickListener(AtomizerColors colors)
       {
           activity = colors;
       }
   }

   /**
    * Highlights the post tab and opens PostScreen.
    */
   static final class PostTabClickListener
       implements android.view.View.OnClickListener
   {

       final AtomizerColors activity;

       @Override
       public final void onClick(View view)
       {
           activity.postText.setTextColor(Color.parseColor("#007078"));
           activity.feedText.setTextColor(Color.DKGRAY);
           activity.databaseText.setTextColor(Color.DKGRAY);
           activity.localShopText.setTextColor(Color.DKGRAY);
           activity.menuText.setTextColor(Color.DKGRAY);
           activity.feedImage.setImageResource(R.drawable.feeds_inactive);
           activity.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
           activity.postImage.setImageResource(R.drawable.posts_active);
           activity.localShopImage.setImageResource(R.drawable.local_shop_inactive);
           activity.menuImage.setImageResource(R.drawable.more_inactive);
           Intent intent = new Intent(activity, PostScreen.class);
           activity.startActivity(intent);
       }

       PostTabClickListener(AtomizerColors colors)
       {
           activity = colors;
       }
   }

   /**
    * Highlights the local shop tab and opens BookingAvailablity.
    */
   static final class LocalShopTabClickListener
       implements android.view.View.OnClickListener
   {

       final AtomizerColors activity;

       @Override
       public final void onClick(View view)
       {
           activity.localShopText.setTextColor(Color.parseColor("#007078"));
           activity.feedText.setTextColor(Color.DKGRAY);
           activity.databaseText.setTextColor(Color.DKGRAY);
           activity.postText.setTextColor(Color.DKGRAY);
           activity.menuText.setTextColor(Color.DKGRAY);
           activity.feedImage.setImageResource(R.drawable.feeds_inactive);
           activity.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
           activity.postImage.setImageResource(R.drawable.posts_inactive);
           activity.localShopImage.setImageResource(R.drawable.local_shop_active);
           activity.menuImage.setImageResource(R.drawable.more_inactive);
           Intent intent = new Intent(activity, BookingAvailablity.class);
           activity.startActivity(intent);
       }

       LocalShopTabClickListener(AtomizerColors colors)
       {
           activity = colors;
       }
   }

   /**
    * Highlights the menu tab and opens MenuOption.
    */
   static final class MenuTabClickListener
       implements android.view.View.OnClickListener
   {

       final AtomizerColors activity;

       @Override
       public final void onClick(View view)
       {
           activity.menuText.setTextColor(Color.parseColor("#007078"));
           activity.feedText.setTextColor(Color.DKGRAY);
           activity.databaseText.setTextColor(Color.DKGRAY);
           activity.localShopText.setTextColor(Color.DKGRAY);
           activity.postText.setTextColor(Color.DKGRAY);
           activity.feedImage.setImageResource(R.drawable.feeds_inactive);
           activity.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
           activity.postImage.setImageResource(R.drawable.posts_inactive);
           activity.localShopImage.setImageResource(R.drawable.local_shop_inactive);
           activity.menuImage.setImageResource(R.drawable.more_active);
           Intent intent = new Intent(activity, MenuOption.class);
           activity.startActivity(intent);
       }

       MenuTabClickListener(AtomizerColors colors)
       {
           activity = colors;
       }
   }

   /**
    * Opens AtomizerColorDescription for the tapped item, using listEntries to turn the list
    * position into its AtomizerItem.
    */
   static final class ColorItemClickListener
       implements android.widget.AdapterView.OnItemClickListener
   {

       final AtomizerColors activity;

       @Override
       public final void onItemClick(AdapterView adapterview, View view, int i, long l)
       {
           // Position i also counts header rows, which is why listEntries holds placeholders for
           // them.
           AtomizerItem atomizeritem = (AtomizerItem)activity.listEntries.get(i);
           // Header rows carry the "headerhere" placeholder, so tapping a header does nothing.
           if(!atomizeritem.getName().equalsIgnoreCase("headerhere"))
           {
               Intent intent = new Intent(activity, AtomizerColorDescription.class);
               // Ids and name are trimmed before being passed; "way" is set to "brands" for the
               // next screen.
               intent.putExtra("atombrandidd", atomizeritem.getBrandId().toString().trim());
               intent.putExtra("atomtypeidd", atomizeritem.getTypeId().toString().trim());
               intent.putExtra("atomtypename", atomizeritem.getName().toString().trim());
               intent.putExtra("way", "brands");
               activity.startActivity(intent);
           }
       }

       ColorItemClickListener(AtomizerColors colors)
       {
           activity = colors;
       }
   }

   /**
    * Stores each touch on the side index in the static fields and scrolls the list at once.
    */
   static final class SideIndexTouchListener
       implements android.view.View.OnTouchListener
   {

       final AtomizerColors activity;

       @Override
       public final boolean onTouch(View view, MotionEvent motionevent)
       {
           AtomizerColors.touchX = motionevent.getX();
           AtomizerColors.touchY = motionevent.getY();
           activity.scrollToSideIndex();
           // Returning false leaves the touch unconsumed, so the view's own touch handling still
           // runs.
           return false;
       }

       SideIndexTouchListener(AtomizerColors colors)
       {
           activity = colors;
       }
   }
}
