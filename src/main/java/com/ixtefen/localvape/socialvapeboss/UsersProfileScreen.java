/*
 * Shows the logged-in user's profile with a bottom bar of five round buttons; each button
 * highlights itself, greys the others and opens another screen. onCreate reads the stored user id
 * from the "VapeBoss" preferences and wires the views and listeners. onResume resets the bar to
 * the feed button and, when logged in, starts a ProfileLoadTask. Profile and post data are read
 * from the shared Global application object rather than held here, so the grid taps and the
 * website link depend on what is stored there. onClick routes taps on the back, edit, website and
 * follower/following views through one switch.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.util.LoginUtil;

/**
 * Acts as its own click listener so that one switch in onClick handles the header and profile
 * views, while the bottom-bar buttons get separate anonymous listeners.
 */
public class UsersProfileScreen extends Activity implements OnClickListener {

    LinearLayout followersLayout, followingLayout,
            backLayout, createMenuLayout, feedLayout, databaseLayout, postLayout, localShopLayout, menuLayout;

    ImageView profileImage, feedImage, databaseImage, postImage, localShopImage, menuImage,
            backImage, createMenuImage;

    GridView gridView;
    TextView databaseText, localShopText, postText, menuText, feedText, websiteUrlView,
            editProfileButton, headerText, followersCount, followingCount, postCount, bioText,
            solutionButton;

    /**
     * Shared by all branches of onClick and overwritten by each navigation, so it only ever holds
     * the last intent built.
     */
    Intent intent;
    /**
     * userId stays empty until onCreate reads the stored id, and it stays empty if no "userid" key
     * was saved. It is sent as the user_id extra to both follower screens.
     */
    String profileAction = "getmyprofile", userId = "";
    SharedPreferences preferences;
    Global globalState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userprofilescreen);
        // The cast runs outside the try below, so an application object that is not a Global
        // throws here and is not swallowed.
        globalState = (Global) getApplicationContext();

        // All view lookups and listener setup share this one try, so an exception stops the wiring
        // at that point and every later field stays unset.
        try {

            // Opened in private mode by name, so any code that uses the same "VapeBoss" name reads
            // and writes the same stored values.
            preferences = getSharedPreferences("VapeBoss", MODE_PRIVATE);
            userId = preferences.getString("userid", "");

            followersLayout = (LinearLayout) findViewById(R.id.followers_layout);
            solutionButton = (TextView) findViewById(R.id.user_profile_solution_btn);
            followingLayout = (LinearLayout) findViewById(R.id.following_layout);
            followersCount = (TextView) findViewById(R.id.profile_total_followers);
            followingCount = (TextView) findViewById(R.id.profile_total_following);
            postCount = (TextView) findViewById(R.id.profile_total_post);
            bioText = (TextView) findViewById(R.id.bio_text);
            bioText.setOnClickListener(this);
            followersLayout.setOnClickListener(this);
            followingLayout.setOnClickListener(this);
            profileImage = (ImageView) findViewById(R.id.user_profile_img);
            editProfileButton = (TextView) findViewById(R.id.user_profile_edit_btn);
            editProfileButton.setOnClickListener(this);
            websiteUrlView = (TextView) findViewById(R.id.website_url);
            websiteUrlView.setOnClickListener(this);

            headerText = (TextView) findViewById(R.id.header_txt);
            headerText.setText("Profile");
            backLayout = (LinearLayout) findViewById(R.id.back_img_lyt);
            // The back control is hidden here but still gets a click listener, so onClick's back
            // case only fires if something makes it visible again.
            backLayout.setVisibility(View.GONE);
            backLayout.setOnClickListener(this);

            backImage = (ImageView) findViewById(R.id.back_img);
            backImage.setOnClickListener(this);

            createMenuLayout = (LinearLayout) findViewById(R.id.create_menu_lyt);
            createMenuLayout.setVisibility(View.GONE);

            createMenuImage = (ImageView) findViewById(R.id.create_menu);

            gridView = (GridView) findViewById(R.id.grid);

            //ROUND BUTTONS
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
            // Marks feed as the current tab at start-up; onResume applies the same state again on
            // every return.
            feedText.setTextColor(Color.parseColor("#007078"));

            feedImage = (ImageView) findViewById(R.id.feedimg);
            databaseImage = (ImageView) findViewById(R.id.databaseimg);
            postImage = (ImageView) findViewById(R.id.postimg);
            localShopImage = (ImageView) findViewById(R.id.localshopimg);
            menuImage = (ImageView) findViewById(R.id.menuimg);

            feedImage.setImageResource(R.drawable.feeds_active);

            // Each of the five bar listeners follows the same pattern: it sets its own label to
            // the highlight colour and its icon to the active drawable, sets the other four to
            // grey and inactive, then starts its screen without finishing this one.
            feedLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    feedText.setTextColor(Color.parseColor("#007078"));
                    databaseText.setTextColor(Color.DKGRAY);
                    postText.setTextColor(Color.DKGRAY);
                    localShopText.setTextColor(Color.DKGRAY);
                    menuText.setTextColor(Color.DKGRAY);

                    feedImage.setImageResource(R.drawable.feeds_active);
                    databaseImage.setImageResource(R.drawable.brandsnew_inactive);
                    postImage
                            .setImageResource(R.drawable.posts_inactive);
                    localShopImage
                            .setImageResource(R.drawable.local_shop_inactive);
                    menuImage.setImageResource(R.drawable.more_inactive);
                    Intent intent = new Intent(UsersProfileScreen.this,
                            HomeScreen.class);
                    UsersProfileScreen.this.startActivity(intent);

                }
            });

            databaseLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    databaseText.setTextColor(Color.parseColor("#007078"));
                    feedText.setTextColor(Color.DKGRAY);
                    postText.setTextColor(Color.DKGRAY);
                    localShopText.setTextColor(Color.DKGRAY);
                    menuText.setTextColor(Color.DKGRAY);

                    feedImage.setImageResource(R.drawable.feeds_inactive);
                    databaseImage.setImageResource(R.drawable.brandsnew_active);
                    postImage
                            .setImageResource(R.drawable.posts_inactive);
                    localShopImage
                            .setImageResource(R.drawable.local_shop_inactive);
                    menuImage.setImageResource(R.drawable.more_inactive);
                    Intent intent = new Intent(UsersProfileScreen.this,
                            BrandSelectionMenu.class);
                    UsersProfileScreen.this.startActivity(intent);

                }
            });

            postLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    postText.setTextColor(Color.parseColor("#007078"));
                    feedText.setTextColor(Color.DKGRAY);
                    databaseText.setTextColor(Color.DKGRAY);
                    localShopText.setTextColor(Color.DKGRAY);
                    menuText.setTextColor(Color.DKGRAY);

                    feedImage.setImageResource(R.drawable.feeds_inactive);
                    databaseImage.setImageResource(R.drawable.brandsnew_inactive);
                    postImage
                            .setImageResource(R.drawable.posts_active);
                    localShopImage
                            .setImageResource(R.drawable.local_shop_inactive);
                    menuImage.setImageResource(R.drawable.more_inactive);
                    Intent intent = new Intent(UsersProfileScreen.this,
                            PostScreen.class);
                    UsersProfileScreen.this.startActivity(intent);

                }
            });

            localShopLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    localShopText.setTextColor(Color.parseColor("#007078"));
                    feedText.setTextColor(Color.DKGRAY);
                    databaseText.setTextColor(Color.DKGRAY);
                    postText.setTextColor(Color.DKGRAY);
                    menuText.setTextColor(Color.DKGRAY);

                    feedImage.setImageResource(R.drawable.feeds_inactive);
                    databaseImage.setImageResource(R.drawable.brandsnew_inactive);
                    postImage
                            .setImageResource(R.drawable.posts_inactive);
                    localShopImage
                            .setImageResource(R.drawable.local_shop_active);
                    menuImage.setImageResource(R.drawable.more_inactive);
                    Intent intent = new Intent(UsersProfileScreen.this,
                            BookingAvailablity.class);
                    UsersProfileScreen.this.startActivity(intent);

                }
            });

            menuLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    menuText.setTextColor(Color.parseColor("#007078"));
                    feedText.setTextColor(Color.DKGRAY);
                    databaseText.setTextColor(Color.DKGRAY);
                    localShopText.setTextColor(Color.DKGRAY);
                    postText.setTextColor(Color.DKGRAY);

                    feedImage.setImageResource(R.drawable.feeds_inactive);
                    databaseImage.setImageResource(R.drawable.brandsnew_inactive);
                    postImage
                            .setImageResource(R.drawable.posts_inactive);
                    localShopImage
                            .setImageResource(R.drawable.local_shop_inactive);
                    menuImage.setImageResource(R.drawable.more_active);
                    Intent intent = new Intent(UsersProfileScreen.this,
                            MenuOption.class);
                    UsersProfileScreen.this.startActivity(intent);


                }
            });

            // The tapped position indexes the Global user-post list, where each entry is a map of
            // post fields. A map with no entries shows "No Posts..." instead of opening
            // PostDetail, and a position past the end of that list makes get throw.
            gridView.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    if (globalState.getUserPosts().get(position).size() == 0) {
                        Toast.makeText(UsersProfileScreen.this, "No Posts...",
                                Toast.LENGTH_SHORT).show();

                    } else {
                        Intent intent = new Intent(UsersProfileScreen.this,
                                PostDetail.class);
                        // post_id and type are copied from the same map, so a map without either
                        // key sends a null extra.
                        intent.putExtra("post_id", globalState.getUserPosts().get(position)
                                .get("post_id"));
                        intent.putExtra("type", globalState.getUserPosts().get(position)
                                .get("type"));

                        startActivity(intent);
                    }
                }
            });

            // Let the parent keep intercepting touch events on the grid
            gridView.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    // Returning false leaves the event unconsumed, so the grid still scrolls and
                    // reports item clicks.
                    return false;
                }
            });
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Runs after onCreate and on each return to this screen. It resets the bar because a bar tap
     * highlighted another button just before leaving.
     */
    @Override
    protected void onResume() {
        super.onResume();
        feedText.setTextColor(Color.parseColor("#007078"));
        menuText.setTextColor(Color.DKGRAY);
        postText.setTextColor(Color.DKGRAY);
        localShopText.setTextColor(Color.DKGRAY);
        databaseText.setTextColor(Color.DKGRAY);

        feedImage.setImageResource(R.drawable.feeds_active);
        databaseImage.setImageResource(R.drawable.brandsnew_inactive);
        postImage
                .setImageResource(R.drawable.posts_inactive);
        localShopImage
                .setImageResource(R.drawable.local_shop_inactive);
        menuImage.setImageResource(R.drawable.more_inactive);

        // Only a case-insensitive "true" counts as logged in; any other value shows the login
        // prompt. The profile is reloaded on each resume, so changes made on other screens appear
        // on return.
        String isLoggedIn = LoginUtil.getLoginStatus(UsersProfileScreen.this);
        if (isLoggedIn.equalsIgnoreCase("true")) {
            ProfileLoadTask loadProfile = new ProfileLoadTask(
                    UsersProfileScreen.this);
            // A new task is built on every resume because an AsyncTask instance can execute only
            // once.
            loadProfile.execute();
        } else {
            LoginUtil.promptLogin(this);
        }
    }

    /**
     * Dispatches on the view id. The back image and its layout share one case. The bio text is
     * registered with this listener but has no case, so taps on it fall to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_img:
            case R.id.back_img_lyt:
                finish();
                break;

            case R.id.user_profile_edit_btn:
                // The edit button opens ChangePassword with no extras.
                intent = new Intent(UsersProfileScreen.this, ChangePassword.class);
                startActivity(intent);
                break;

            case R.id.website_url:
                if (globalState.getUserProfile() == null || globalState.getUserProfile().isEmpty()) {
                    break;
                }

                intent = new Intent(UsersProfileScreen.this, WebsiteActivity.class);
                // Reads the first profile entry; the tap does nothing until the profile is
                // loaded (a non-empty list).
                intent.putExtra("website_link", globalState.getUserProfile().get(0).get("website_link"));
                startActivity(intent);

                break;

            case R.id.followers_layout:
                // Followers and Following both receive the id read from preferences, which is the
                // empty string when none was stored.
                intent = new Intent(UsersProfileScreen.this, Followers.class);
                intent.putExtra("user_id", userId);
                startActivity(intent);
                break;

            case R.id.following_layout:
                intent = new Intent(UsersProfileScreen.this, Following.class);
                intent.putExtra("user_id", userId);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
}
