/*
 * Shows the named items of one mod type as an alphabetical list with letter section headers, a
 * letter side index for jumping, a search box that filters by name prefix, a bottom tab bar and a
 * banner ad. onResume starts the ad session and, when the network is up, a LoadBrandsTask, then
 * clears the search box. That clearing and each later edit run afterTextChanged, which rebuilds
 * the adapter rows, the parallel rowItems list and the letter-to-position map sectionPositions.
 * The side index reads that map to scroll, and a row tap reads rowItems at the tapped position to
 * open ModColors. onPause ends the ad session that onResume began.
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("DefaultLocale")
public class ModTypes extends ListActivity implements  TextWatcher, FlurryAdListener {
    /**
     * Mirrors the adapter rows one to one: each section header has a NamedItem named "headerhere"
     * at the same position, so a list position can index this list directly in the click handler.
     * It must be non-null before afterTextChanged runs.
     */
    List rowItems;
    private GestureDetector gestureDetector;
    /**
     * Static, so the last side-index touch is shared by every instance of this activity; only the
     * Y value is used to pick a letter.
     */
    static float lastTouchX;
    static float lastTouchY;
    /**
     * Read again from the live side index on each scroll, so the value stored while building the
     * index is only a snapshot.
     */
    private int sideIndexHeight;
    /**
     * Number of entries in sideIndexLetters (27 once onCreate has filled it), not the number of
     * letter views shown; scrolling divides the index height by this count.
     */
    private int indexCount;
    private String flurryAdSpace;
    private final String TAG = "FlurryAdServingAPI";
    /**
     * Static and reassigned from resources in every onCreate, then passed to
     * FlurryAgent.onStartSession in onResume.
     */
    public static String flurryAdId;
    private Context context;
    String modType;
    ImageView addDetailsButton;
    LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout, menuLayout;
    TextView feedText, databaseText, postText, localShopText, menuText, headerTitle;
    /**
     * Prefix matches for the current query; cleared at the start of each afterTextChanged run.
     */
    List allBrands, filteredItems = new ArrayList();
    EditText searchInput;
    String searchQuery;
    ImageView feedImage, databaseImage, postImage, localShopImage, menuImage;
    FrameLayout bannerLayout;
    List cachedItems;
    AlertDialog dialog = null;
    /**
     * One adapter instance is reused: each rebuild replaces its items and sets it as the list
     * adapter again.
     */
    ListRowAdapter adapter = new ListRowAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.typemodlist);
        // Container that fetchAd and displayAd fill and that onPause clears with removeAd.
        bannerLayout = (FrameLayout) findViewById(R.id.banner);

        // The activity itself is the Context handed to the Flurry calls in the lifecycle methods
        // and listener callbacks.
        context = this;
        flurryAdId = getResources().getString(R.string.flurryadid);
        flurryAdSpace = getResources().getString(R.string.flurryadspace);
        // Verbose logging is set here and lowered to debug in each onResume.
        FlurryAgent.setLogEnabled(true);
        FlurryAgent.setLogLevel(Log.VERBOSE);

        // Screen touches not consumed by child views reach onTouchEvent, which forwards them to
        // this detector.
        gestureDetector = new GestureDetector(this, new SideIndexGestureListener(this));
        // Index letters in display order: "#" first for names starting with a digit, then A to Z.
        // afterTextChanged uses the same "#" key, which is how index letters and sectionPositions
        // keys meet.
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
        feedLayout = (LinearLayout) findViewById(R.id.feedlyt);
        databaseLayout = (LinearLayout) findViewById(R.id.databaselyt);
        postLayout = (LinearLayout) findViewById(R.id.postlyt);
        localShopLayout = (LinearLayout) findViewById(R.id.localshoplyt);
        menuLayout = (LinearLayout) findViewById(R.id.menulyt);
        feedText = (TextView) findViewById(R.id.feedtext);
        databaseText = (TextView) findViewById(R.id.databasetext);
        databaseText.setTextColor(Color.parseColor("#007078"));
        feedImage = (ImageView) findViewById(R.id.feedimg);
        databaseImage = (ImageView) findViewById(R.id.databaseimg);
        postImage = (ImageView) findViewById(R.id.postimg);
        localShopImage = (ImageView) findViewById(R.id.localshopimg);
        menuImage = (ImageView) findViewById(R.id.menuimg);
        // Marks the database tab as the current one before any tab is tapped.
        databaseImage.setImageResource(R.drawable.brandsnew_active);
        postText = (TextView) findViewById(R.id.posttext);
        localShopText = (TextView) findViewById(R.id.localshoptxt);
        menuText = (TextView) findViewById(R.id.menutxt);
        headerTitle = (TextView) findViewById(R.id.textView1);
        // The caller must supply the "modtype" extra, because a missing one makes equalsIgnoreCase
        // throw. Values other than the two checked leave the header text as the layout defines it.
        modType = getIntent().getStringExtra("modtype");
        if (modType.equalsIgnoreCase("mechanical")) {
            headerTitle.setText("Mechanical Mods");
        } else if (modType.equalsIgnoreCase("regulated")) {
            headerTitle.setText("Regulated Mods");
        }
        addDetailsButton = (ImageView) findViewById(R.id.buttonaddmoddetails);
        addDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mod type is passed on so AddModBrand receives the same value this screen was
                // opened with.
                Intent dbBrandIntent = new Intent(ModTypes.this, AddModBrand.class);
                dbBrandIntent.putExtra("modtype", modType);
                dbBrandIntent.putExtra("page", "addmodbrand");
                startActivity(dbBrandIntent);
            }
        });
        searchInput = (EditText) findViewById(R.id.input_search_query);
        // Registering this activity as the watcher makes every edit, and the clearing in onResume,
        // run afterTextChanged.
        searchInput.addTextChangedListener(this);
        feedLayout = (LinearLayout) findViewById(R.id.feedlyt);
        databaseLayout = (LinearLayout) findViewById(R.id.databaselyt);
        postLayout = (LinearLayout) findViewById(R.id.postlyt);
        localShopLayout = (LinearLayout) findViewById(R.id.localshoplyt);
        menuLayout = (LinearLayout) findViewById(R.id.menulyt);
        feedText = (TextView) findViewById(R.id.feedtext);
        databaseText = (TextView) findViewById(R.id.databasetext);
        postText = (TextView) findViewById(R.id.posttext);
        localShopText = (TextView) findViewById(R.id.localshoptxt);
        menuText = (TextView) findViewById(R.id.menutxt);
        databaseText.setTextColor(Color.parseColor("#007078"));
        feedImage = (ImageView) findViewById(R.id.feedimg);
        databaseImage = (ImageView) findViewById(R.id.databaseimg);
        postImage = (ImageView) findViewById(R.id.postimg);
        localShopImage = (ImageView) findViewById(R.id.localshopimg);
        menuImage = (ImageView) findViewById(R.id.menuimg);
        databaseImage.setImageResource(R.drawable.brandsnew_active);

        // Each of the five tab handlers paints its own tab teal with the active icon, greys the
        // other four with inactive icons, then starts that tab's activity. onResume and
        // onBackPressed reset the highlight to the database tab.
        feedLayout.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View DownloadAboutSessions) {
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
                        Intent toHome = new Intent(ModTypes.this, HomeScreen.class);
                        startActivity(toHome);
                    }
                }
        );
        databaseLayout.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View DownloadAboutSessions) {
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
                        Intent toHome = new Intent(ModTypes.this, BrandSelectionMenu.class);
                        startActivity(toHome);
                    }
                }
        );
        postLayout.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View DownloadAboutSessions) {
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
                        Intent toHome = new Intent(ModTypes.this, PostScreen.class);
                        startActivity(toHome);
                    }
                }
        );
        localShopLayout.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View DownloadAboutSessions) {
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
                        Intent toHome = new Intent(ModTypes.this, BookingAvailablity.class);
                        startActivity(toHome);
                    }
                }
        );
        menuLayout.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View DownloadAboutSessions) {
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
                        Intent toHome = new Intent(ModTypes.this, MenuOption.class);
                        startActivity(toHome);
                    }
                }
        );
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {


                // Positions index rowItems because it is built in step with the adapter rows. A
                // tap on a header finds the "headerhere" placeholder and does nothing.
                NamedItem L = (NamedItem) rowItems.get(position);
                if (L.getName().equalsIgnoreCase("headerhere") == false) {
                    Intent intent = new Intent(ModTypes.this, ModColors.class);
                    intent.putExtra("brandidd", L.getId());
                    intent.putExtra("brandnamee", L.getName());
                    intent.putExtra("modetype", "modetype");
                    startActivity(intent);

                }

            }
        });
    }

    private List sideIndexLetters = new ArrayList();
    HashMap sectionPositions = new HashMap();

    /**
     * Fills the side index with letter views, skipping letters when the view is too short. The
     * shown count is halved until it fits, then the step is indexCount / count in integer
     * division. With 27 letters and a 400 px height, maxSize is 20, count falls to 13, the step is
     * 2 and 14 letters (#, B, D, ... Z) are shown. At 0 px height count halves down to 0, the step
     * stays 1 and all 27 letters appear.
     */
    public final void buildSideIndex() {
        LinearLayout sideIndex = (LinearLayout) findViewById(R.id.sideIndex);
        // Clearing first keeps repeated calls from stacking duplicate letter views.
        sideIndex.removeAllViews();

        indexCount = sideIndexLetters.size();

        if (indexCount > 0) {
            double scaleDay = 1;
            // at most one letter per 20 pixels of the index height
            int maxSize = (int) Math.floor(sideIndex.getHeight() / 20);
            int count = indexCount;
            while (count > maxSize) {
                count = count / 2;
            }
            if (count > 0) {
                scaleDay = indexCount / count;
            }

            for (double i = 1; i <= indexCount; i = i + scaleDay) {
                String day = (String) sideIndexLetters.get((int) i - 1);
                TextView indexView = new TextView(this);
                indexView.setText(day);
                indexView.setGravity(Gravity.CENTER);
                indexView.setTextSize(10f);
                indexView.setTextColor(Color.parseColor("#37a5af"));
                // Weight 1 on each view shares the index height equally among the shown letters.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                indexView.setLayoutParams(params);
                sideIndex.addView(indexView);

            }
            sideIndexHeight = sideIndex.getHeight();
            // Each touch records its coordinates and scrolls at once. Returning false leaves the
            // event unconsumed by this listener.
            sideIndex.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    scrollToSideIndexSection();
                    return false;
                }
            });
        }
    }

    /**
     * Maps lastTouchY to a letter as if all indexCount letters shared the height equally, even
     * when buildSideIndex showed fewer. At 540 px and 27 letters each letter gets 20 px, so a
     * touch at y = 45 gives position 2, "B", and the list jumps to the sectionPositions entry for
     * B.
     */
    public final void scrollToSideIndexSection() {

        try {
            LinearLayout sideIndex = (LinearLayout) findViewById(R.id.sideIndex);

            sideIndexHeight = sideIndex.getHeight();

            double pixelsPerLetter = (double) sideIndexHeight / (double) indexCount;
            int dayPosition = (int) (lastTouchY / pixelsPerLetter);


            // Touches below the last slot are ignored. A touch far enough above the top gives a
            // negative position whose get throws, and the catch swallows that.
            if (dayPosition < sideIndexLetters.size()) {

                String day = (String) sideIndexLetters.get(dayPosition);

                // A letter with no section returns null and unboxing it throws. The empty catch
                // turns that into no scroll. Keys are the uppercased first letters that
                // afterTextChanged records.
                int position = (Integer) sectionPositions.get(day);

                getListView().setSelection(position);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // finish follows the default back handling; the tab highlight is then restored to the
        // database tab.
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
    public boolean onTouchEvent(MotionEvent event) {
        // Returns whatever the detector reports, so gestures it does not handle are not consumed.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ad setup failures are only logged, so the list still loads when the ad library throws.
        try {
            Log.d("FlurryAdServingAPI", "onStartSession:  " + flurryAdId);

            FlurryAgent.onStartSession(context, flurryAdId);
            FlurryAgent.setLogEnabled(true);
            FlurryAgent.setLogLevel(Log.DEBUG);

            // Registering this activity makes the FlurryAdListener callbacks below fire for this
            // screen's ad space; onPause unregisters it.
            FlurryAds.setAdListener(this);
            FlurryAds.fetchAd(context, flurryAdSpace, bannerLayout, FlurryAdSize.BANNER_BOTTOM);
        } catch (Exception e) {
            Log.e("FlurryAdServingAPI", String.valueOf(e.getMessage()));
        }

        // Items are reloaded on every resume, not only on first creation.
        if (NetworkUtil.isNetworkAvailable(this)) {
            LoadBrandsTask task = new LoadBrandsTask(this);
            task.execute();
        } else {
            NetworkUtil.showNetworkError(this);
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

        try {
            // setText notifies the watcher registered in onCreate, so afterTextChanged rebuilds
            // the unfiltered list with an empty query.
            searchInput.setText("");


        } catch (Exception e) {
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            int start = 0;
            String shortnamewise, oldshortname;
            Pattern p;
            ArrayList Items;
            filteredItems.clear();
            sectionPositions.clear();
            searchQuery = searchInput.getText().toString().trim();
            // All whitespace is removed from the query and, when comparing, from names too. So
            // "big b" becomes "bigb" and still matches "Big Bear".
            searchQuery = searchQuery.replaceAll("\\s", "");
            if (allBrands.size() > 0 && searchQuery.length() > 0) {
                Items = null;
                // The rows are rebuilt from filteredItems inside this loop after every item is
                // tested, so only the pass after the last item decides what Items holds.
                for (Iterator it = allBrands.iterator(); it.hasNext(); ) {
                    NamedItem item = (NamedItem) it.next();
                    // This is a case-insensitive prefix test on the space-free name, so "bb"
                    // matches "Big Bear" but "bear" does not.
                    if (item.getName().replaceAll("\\s", "").toLowerCase().startsWith(searchQuery.toLowerCase())) {
                        filteredItems.add(item);
                    }
                    Items = new ArrayList();
                    p = Pattern.compile("[0-9]");

                    rowItems.clear();

                    oldshortname = null;
                    int filteredStart = 0;
                    for (Iterator it2 = filteredItems.iterator(); it2.hasNext(); ) {
                        NamedItem filtereditem = (NamedItem) it2.next();
                        // A leading digit collapses to "#", and letters are uppercased, so the
                        // keys match the side index entries.
                        shortnamewise = filtereditem.getName().substring(0, 1).toUpperCase();
                        Matcher m = p.matcher(shortnamewise);
                        boolean b = m.matches();

                        if (b)
                            shortnamewise = "#";


                        // When the letter changes, end is the last index already in Items, so
                        // filteredStart becomes Items.size(), the position the new header is about
                        // to take.
                        if (oldshortname != null) {
                            if (!shortnamewise.equalsIgnoreCase(oldshortname)) {
                                int end = Items.size() - 1;
                                Object[] section = {oldshortname.toUpperCase(Locale.UK), filteredStart, end};
                                filteredStart = end + 1;
                            }
                        }


                        // Rows are grouped only while consecutive items share a letter, so the
                        // list relies on items arriving in first-letter order. A letter that
                        // recurs later gets a second header, and its map entry moves to the later
                        // position.
                        if (shortnamewise.equalsIgnoreCase(oldshortname) == false) {
                            Items.add(new ListRowHeader(shortnamewise));
                            // placeholder row so list positions line up with the section headers
                            NamedItem item2 = new NamedItem();
                            item2.setName("headerhere");
                            rowItems.add(item2);
                            sectionPositions.put(shortnamewise, filteredStart);
                        }
                        Items.add(new ListRow(filtereditem.getName()));
                        rowItems.add(filtereditem);
                        oldshortname = shortnamewise;


                    }
                    if (oldshortname != null) {
                        int end = Items.size() - 1;
                        Object[] section = {oldshortname.toUpperCase(Locale.UK), filteredStart, end};
                    }

                }
                // Since allBrands is non-empty on this path, the loop ran at least once and Items
                // is not null here.
                adapter.setItems(Items);
                setListAdapter(adapter);
            } else {
                ArrayList items2 = new ArrayList();
                p = Pattern.compile("[0-9]");
                oldshortname = null;
                rowItems.clear();


                for (Iterator it = allBrands.iterator(); it.hasNext(); ) {
                    NamedItem item = (NamedItem) it.next();
                    shortnamewise = item.getName().substring(0, 1).toUpperCase();
                    Matcher m = p.matcher(shortnamewise);
                    boolean b = m.matches();

                    if (b)
                        shortnamewise = "#";


                    // For Aspire, Avid, Box: A's header sits at 0 with rows at 1 and 2. At Box,
                    // end is 2 and start becomes 3, so B maps to 3, which is exactly its header's
                    // list position.
                    if (oldshortname != null) {
                        if (!shortnamewise.equalsIgnoreCase(oldshortname)) {
                            int end = items2.size() - 1;
                            Object[] section = {oldshortname.toUpperCase(Locale.UK), start, end};
                            start = end + 1;
                        }
                    }


                    if (shortnamewise.equalsIgnoreCase(oldshortname) == false) {
                        items2.add(new ListRowHeader(shortnamewise));
                        NamedItem item2 = new NamedItem();
                        item2.setName("headerhere");
                        rowItems.add(item2);
                        sectionPositions.put(shortnamewise, start);

                    }
                    items2.add(new ListRow(item.getName()));
                    rowItems.add(item);
                    oldshortname = shortnamewise;

                }
                if (oldshortname != null) {
                    int end = items2.size() - 1;
                    Object[] section = {oldshortname.toUpperCase(Locale.UK), start, end};
                }
                filteredItems.clear();
                adapter.setItems(items2);
                setListAdapter(adapter);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onAdClicked(String arg0) {
        // The listener callbacks from here on only log their arguments, apart from
        // shouldDisplayAd, which returns true, and spaceDidReceiveAd, which displays the ad.
        Log.d("FlurryAdServingAPI", "onAdClicked( " + arg0 + " )");

    }

    @Override
    public void onAdClosed(String arg0) {
        Log.d("FlurryAdServingAPI", "onAdClosed( " + arg0 + " )");

    }

    @Override
    public void onAdOpened(String arg0) {
        Log.d("FlurryAdServingAPI", "onAdOpened( " + arg0 + " )");

    }

    @Override
    public void onApplicationExit(String arg0) {
        Log.d("FlurryAdServingAPI", "onApplicationExit( " + arg0 + " )");

    }

    @Override
    public void onRenderFailed(String arg0) {
        Log.d("FlurryAdServingAPI", "onRenderFailed( " + arg0 + " )");

    }

    @Override
    public void onRendered(String arg0) {
        Log.d("FlurryAdServingAPI", "onRendered( " + arg0 + " )");

    }

    @Override
    public void onVideoCompleted(String arg0) {
        Log.d("FlurryAdServingAPI", "onVideoCompleted( " + arg0 + " )");

    }

    @Override
    public boolean shouldDisplayAd(String arg0, FlurryAdType arg1) {
        Log.d("FlurryAdServingAPI", "shouldDisplayAd( " + arg0 + ", " + arg1 + " )");
        // Always allows display, so every ad this space receives is eligible to be shown.
        return true;
    }

    @Override
    public void spaceDidFailToReceiveAd(String arg0) {
        Log.d("FlurryAdServingAPI", "spaceDidFailToReceiveAd(" + arg0 + " )");

    }

    @Override
    public void spaceDidReceiveAd(String arg0) {
        Log.d("FlurryAdServingAPI", "spaceDidReceiveAd( " + arg0 + " )");
        // fetchAd in onResume only loads the ad; it reaches the screen when this callback puts it
        // into bannerLayout.
        FlurryAds.displayAd(context, arg0, bannerLayout);
    }

    @Override
    public void onPause() {
        // Undoes onResume's ad setup: removes the banner, drops this listener so callbacks stop
        // reaching a paused activity, then ends the session.
        super.onPause();
        Log.d("FlurryAdServingAPI", "onEndSession ");
        FlurryAds.removeAd(ModTypes.this, flurryAdSpace, bannerLayout);
        FlurryAds.setAdListener(null);
        FlurryAgent.onEndSession(this);

    }

}
