/*
 * Shows three note categories and a five-tab bottom bar. Tapping a category image opens NotesItems
 * and passes the category as a string extra. Tapping a tab highlights that tab's label and icon,
 * dims the other four, then starts that tab's screen without finishing this one. onCreate,
 * onResume and onBackPressed all put the highlight back on the menu tab. Every view field is bound
 * once in onCreate and then shared by the listeners and lifecycle callbacks, so those callbacks
 * depend on onCreate having run first.
 */
package com.ixtefen.localvape.viewnotes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;

public class NoteTypes extends Activity{
    /**
     * Category images; each starts NotesItems with a different category value.
     */
    ImageView juiceImage,modImage,atomImage;

    /**
     * The bottom-bar fields come in parallel groups of five (layout, label, icon). The highlight
     * rule is that one label is teal "#007078" with its *_active drawable, and the other four are
     * DKGRAY with *_inactive drawables.
     */
    LinearLayout feedLayout,databaseLayout,postLayout,localShopLayout,menuLayout;
    TextView feedText,databaseText,postText,localShopText,menuText,titleText;
    ImageView feedIcon,databaseIcon,postIcon,localShopIcon,menuIcon;

    @Override
    public void onBackPressed() {
        // super.onBackPressed() and finish() both end this activity. The recoloring after them
        // still runs, because the views stay bound until the activity is destroyed.
        super.onBackPressed();
        finish();
        menuText.setTextColor(Color.parseColor("#007078"));
        feedText.setTextColor(Color.DKGRAY);
        postText.setTextColor(Color.DKGRAY);
        localShopText.setTextColor(Color.DKGRAY);
        databaseText.setTextColor(Color.DKGRAY);


        feedIcon.setImageResource(R.drawable.feeds_inactive);
        databaseIcon.setImageResource(R.drawable.brandsnew_inactive);
        postIcon.setImageResource(R.drawable.posts_inactive);
        localShopIcon.setImageResource(R.drawable.local_shop_inactive);
        menuIcon.setImageResource(R.drawable.more_active);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain every id looked up below. findViewById returns null for an
        // absent id, and the first call on that field would then throw NullPointerException.
        setContentView(R.layout.newonejuiceatommod_activity);



        // The title view comes from the shared layout, so this screen sets its own heading.
        titleText = findViewById(R.id.titlename);
        titleText.setText("My Notes");


        juiceImage = findViewById(R.id.imagejuiceselection);
        modImage = findViewById(R.id.imagemodselection);
        atomImage = findViewById(R.id.imageatomselection);

        feedLayout = findViewById(R.id.feedlyt);
        databaseLayout  = findViewById(R.id.databaselyt);
        postLayout  = findViewById(R.id.postlyt);
        localShopLayout = findViewById(R.id.localshoplyt);
        menuLayout  = findViewById(R.id.menulyt);

        feedText = findViewById(R.id.feedtext);
        databaseText  = findViewById(R.id.databasetext);
        postText  = findViewById(R.id.posttext);
        localShopText  =  findViewById(R.id.localshoptxt);
        menuText =  findViewById(R.id.menutxt);

        // Marks the menu tab as current on first display. menuText is already bound at this point.
        // The matching icon is set once menuIcon is bound.
        menuText.setTextColor(Color.parseColor("#007078"));
        feedIcon = findViewById(R.id.feedimg);
        databaseIcon  = findViewById(R.id.databaseimg);
        postIcon  = findViewById(R.id.postimg);
        localShopIcon =   findViewById(R.id.localshopimg);
        menuIcon = findViewById(R.id.menuimg);

        menuIcon.setImageResource(R.drawable.more_active);

        // Each category listener differs only in the extra's value. For example, tapping modImage
        // sends "mods" and tapping atomImage sends "atomizers".
        juiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NoteTypes.this, NotesItems.class);
                // The extra key is spelled "typees", and the receiving screen has to read that
                // exact key to get the category.
                i.putExtra("typees","juice");
                startActivity(i);
            }
        });

        modImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NoteTypes.this, NotesItems.class);
                i.putExtra("typees","mods");
                startActivity(i);
            }
        });

        atomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NoteTypes.this, NotesItems.class);
                i.putExtra("typees","atomizers");
                startActivity(i);
            }
        });



        // Each tab listener repeats the same five-label, five-icon recolor with a different active
        // tab. Any new tab must update all five listeners and the three reset blocks, or two tabs
        // could show as active at once.
        feedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedText.setTextColor(Color.parseColor("#007078"));
                databaseText.setTextColor(Color.DKGRAY);
                postText.setTextColor(Color.DKGRAY);
                localShopText.setTextColor(Color.DKGRAY);
                menuText.setTextColor(Color.DKGRAY);


                feedIcon.setImageResource(R.drawable.feeds_active);
                databaseIcon.setImageResource(R.drawable.brandsnew_inactive);
                postIcon.setImageResource(R.drawable.posts_inactive);
                localShopIcon.setImageResource(R.drawable.local_shop_inactive);
                menuIcon.setImageResource(R.drawable.more_inactive);

                // startActivity leaves this screen on the back stack. Returning to it triggers
                // onResume, which moves the highlight back to menu.
                Intent intent  = new Intent(NoteTypes.this, HomeScreen.class);
                startActivity(intent);

            }
        });


        // Brands tab: highlights the database label and icon, then opens BrandSelectionMenu.
        databaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                databaseText.setTextColor(Color.parseColor("#007078"));
                feedText.setTextColor(Color.DKGRAY);
                postText.setTextColor(Color.DKGRAY);
                localShopText.setTextColor(Color.DKGRAY);
                menuText.setTextColor(Color.DKGRAY);


                feedIcon.setImageResource(R.drawable.feeds_inactive);
                databaseIcon.setImageResource(R.drawable.brandsnew_active);
                postIcon.setImageResource(R.drawable.posts_inactive);
                localShopIcon.setImageResource(R.drawable.local_shop_inactive);
                menuIcon.setImageResource(R.drawable.more_inactive);

                Intent intent  = new Intent(NoteTypes.this, BrandSelectionMenu.class);
                startActivity(intent);
            }
        });

        // Post tab: highlights the post label and icon, then opens PostScreen.
        postLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postText.setTextColor(Color.parseColor("#007078"));
                feedText.setTextColor(Color.DKGRAY);
                databaseText.setTextColor(Color.DKGRAY);
                localShopText.setTextColor(Color.DKGRAY);
                menuText.setTextColor(Color.DKGRAY);


                feedIcon.setImageResource(R.drawable.feeds_inactive);
                databaseIcon.setImageResource(R.drawable.brandsnew_inactive);
                postIcon.setImageResource(R.drawable.posts_active);
                localShopIcon.setImageResource(R.drawable.local_shop_inactive);
                menuIcon.setImageResource(R.drawable.more_inactive);

                Intent intent  = new Intent(NoteTypes.this, PostScreen.class);
                startActivity(intent);
            }
        });

        // Local-shop tab: highlights the local-shop label and icon, then opens BookingAvailablity.
        localShopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                localShopText.setTextColor(Color.parseColor("#007078"));
                feedText.setTextColor(Color.DKGRAY);
                databaseText.setTextColor(Color.DKGRAY);
                postText.setTextColor(Color.DKGRAY);
                menuText.setTextColor(Color.DKGRAY);

                feedIcon.setImageResource(R.drawable.feeds_inactive);
                databaseIcon.setImageResource(R.drawable.brandsnew_inactive);
                postIcon.setImageResource(R.drawable.posts_inactive);
                localShopIcon.setImageResource(R.drawable.local_shop_active);
                menuIcon.setImageResource(R.drawable.more_inactive);

                Intent intent  = new Intent(NoteTypes.this, BookingAvailablity.class);
                startActivity(intent);
            }
        });


        // Menu tab: the highlight is already on menu, so the recolor changes nothing visible. A
        // tap here still starts a new MenuOption screen.
        menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuText.setTextColor(Color.parseColor("#007078"));
                feedText.setTextColor(Color.DKGRAY);
                databaseText.setTextColor(Color.DKGRAY);
                localShopText.setTextColor(Color.DKGRAY);
                postText.setTextColor(Color.DKGRAY);


                feedIcon.setImageResource(R.drawable.feeds_inactive);
                databaseIcon.setImageResource(R.drawable.brandsnew_inactive);
                postIcon.setImageResource(R.drawable.posts_inactive);
                localShopIcon.setImageResource(R.drawable.local_shop_inactive);
                menuIcon.setImageResource(R.drawable.more_active);


                // A new MenuOption instance is started on every tap, because no intent flags are
                // set.
                Intent intent  = new Intent(NoteTypes.this, MenuOption.class);
                startActivity(intent);
            }
        });

    }


    @Override
    protected void onResume() {
        // Runs after onCreate and again every time this screen returns to the foreground. For
        // example, tapping the post tab highlights post and opens PostScreen; pressing back then
        // lands here, and this block restores the menu highlight.
        super.onResume();
        menuText.setTextColor(Color.parseColor("#007078"));
        feedText.setTextColor(Color.DKGRAY);
        postText.setTextColor(Color.DKGRAY);
        localShopText.setTextColor(Color.DKGRAY);
        databaseText.setTextColor(Color.DKGRAY);

        // Each icon is set explicitly rather than only the previously active one. This way the
        // result does not depend on which tab was tapped last.
        feedIcon.setImageResource(R.drawable.feeds_inactive);
        databaseIcon.setImageResource(R.drawable.brandsnew_inactive);
        postIcon.setImageResource(R.drawable.posts_inactive);
        localShopIcon.setImageResource(R.drawable.local_shop_inactive);
        menuIcon.setImageResource(R.drawable.more_active);
    }
}
