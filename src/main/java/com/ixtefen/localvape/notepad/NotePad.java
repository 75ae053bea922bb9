/*
 * Lets the user write or edit a note for one brand and flavor and save it to the server through
 * AddNoteTask. onCreate binds the views, reads ids, labels and any existing note from the
 * launching intent, records today's date, then wires the save button and five bottom tabs.
 * AddNoteTask reads the fields userId, brandId, typeId, whichType, noteDate and encodedNote
 * directly, so each must be set before a task is executed; the save handler sets encodedNote just
 * before starting one. Each tab recolors the labels and starts another screen.
 */
package com.ixtefen.localvape.notepad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NotePad extends Activity {
    String userId;
    String brandId;
    String typeId;
    String whichType;
    String flavor;
    String brandName;
    String noteDate;
    String notesStatus;
    EditText noteEdit;
    LinearLayout feedLayout;
    LinearLayout databaseLayout;
    LinearLayout postLayout;
    LinearLayout localShopLayout;
    LinearLayout menuLayout;
    TextView feedText;
    TextView databaseText;
    TextView postText;
    TextView localShopText;
    TextView menuText;
    TextView saveButton;
    TextView numberText;
    TextView colorText;
    TextView dateText;
    String encodedNote;

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The keyboard stays hidden when the screen opens; the user must tap the field to type.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.vapenotesactivity);
        feedLayout = findViewById(R.id.feedlyt);
        databaseLayout = findViewById(R.id.databaselyt);
        postLayout = findViewById(R.id.postlyt);
        localShopLayout = findViewById(R.id.localshoplyt);
        menuLayout = findViewById(R.id.menulyt);
        feedText = findViewById(R.id.feedtext);
        databaseText = findViewById(R.id.databasetext);
        // Starts with the database tab marked in blue as the current section; tab clicks later
        // switch to a different highlight color.
        databaseText.setTextColor(Color.parseColor("#0000ff"));
        postText = findViewById(R.id.posttext);
        localShopText = findViewById(R.id.localshoptxt);
        menuText = findViewById(R.id.menutxt);
        saveButton = findViewById(R.id.savebuttonnote);
        numberText = findViewById(R.id.textnumber);
        colorText = findViewById(R.id.textcolor);
        dateText = findViewById(R.id.textdate);
        noteEdit = findViewById(R.id.editnote);

        Intent noteIntent = getIntent();
        // Either the saved note text or the marker "not found notes"; the extra must be present
        // because it is dereferenced at the check below.
        notesStatus = noteIntent.getStringExtra("notesstatus");

        userId = noteIntent.getStringExtra("user_id");
        brandId = noteIntent.getStringExtra("brand_id");
        typeId = noteIntent.getStringExtra("type_id");
        whichType = noteIntent.getStringExtra("whichtype");
        flavor = noteIntent.getStringExtra("flavor");
        brandName = noteIntent.getStringExtra("brandname");


        // Today's date in the device's default time zone, as two-digit month, two-digit day and
        // four-digit year; it is shown in the header and sent with the note.
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        Date date = Calendar.getInstance().getTime();
        noteDate = dateFormat.format(date);

        numberText.setText(brandName);
        colorText.setText(flavor);
        dateText.setText(noteDate);
        // The marker is never shown; only real note text is loaded for editing.
        if (!notesStatus.equals("not found notes")) {
            noteEdit.setText(notesStatus);
        }

        saveButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Trimming makes a whitespace-only note count as empty.
                String editNote = noteEdit.getText().toString().trim();
                try {
                    // Encoded before the emptiness check, so encodedNote is set on every click;
                    // spaces become '+', e.g. "too sweet" becomes "too+sweet".
                    encodedNote = URLEncoder.encode(editNote, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Log.i("Notesssssss........", encodedNote);
                // A non-empty note is sent; an empty one only shows the reminder dialog.
                if (!editNote.equals("")) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard tied to this window before the progress dialog appears.
                    imm.hideSoftInputFromWindow(saveButton.getWindowToken(), 0);

                    // Without a connection no task runs, and the typed note stays in the editor.
                    if (NetworkUtil.isNetworkAvailable(NotePad.this)) {
                        // A fresh task is created on each click, since an AsyncTask instance can
                        // execute only once; it reads this activity's fields when it builds the
                        // URL.
                        new AddNoteTask(NotePad.this).execute();
                    } else {
                        NetworkUtil.showNetworkError(NotePad.this);
                    }
                } else {
                    // Full-screen translucent dialog without a title bar; its OK label only
                    // dismisses it.
                    final Dialog detailDialog = new Dialog(NotePad.this, android.R.style.Theme_Translucent_NoTitleBar);
                    detailDialog.setContentView(R.layout.add_detail_dialog);
                    TextView okDialog = detailDialog.findViewById(R.id.ok);
                    TextView detailText = detailDialog.findViewById(R.id.detailtext);
                    detailText.setText("Please add note.");
                    okDialog.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            detailDialog.dismiss();
                        }
                    });

                    detailDialog.show();
                }
            }
        });

        // Each tab handler highlights its own label, greys the other four and opens its screen.
        // Only the database tab passes a flag, so the other tabs leave NotePad on the back stack.
        feedLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                feedText.setTextColor(Color.parseColor("#37a5af"));
                databaseText.setTextColor(Color.DKGRAY);
                postText.setTextColor(Color.DKGRAY);
                localShopText.setTextColor(Color.DKGRAY);
                menuText.setTextColor(Color.DKGRAY);
                Intent notePadIntent = new Intent(NotePad.this, HomeScreen.class);
                startActivity(notePadIntent);
            }
        });

        databaseLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                databaseText.setTextColor(Color.parseColor("#37a5af"));
                feedText.setTextColor(Color.DKGRAY);
                postText.setTextColor(Color.DKGRAY);
                localShopText.setTextColor(Color.DKGRAY);
                menuText.setTextColor(Color.DKGRAY);
                Intent brandIntent = new Intent(NotePad.this, BrandSelectionMenu.class);
                // CLEAR_TOP finishes this activity and any others above an existing
                // BrandSelectionMenu in the task, returning to that instance instead of stacking a
                // new one.
                brandIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(brandIntent);
            }
        });

        postLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                postText.setTextColor(Color.parseColor("#37a5af"));
                feedText.setTextColor(Color.DKGRAY);
                databaseText.setTextColor(Color.DKGRAY);
                localShopText.setTextColor(Color.DKGRAY);
                menuText.setTextColor(Color.DKGRAY);
                Intent intent = new Intent(NotePad.this, PostScreen.class);
                startActivity(intent);

            }
        });

        localShopLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                localShopText.setTextColor(Color.parseColor("#37a5af"));
                feedText.setTextColor(Color.DKGRAY);
                databaseText.setTextColor(Color.DKGRAY);
                postText.setTextColor(Color.DKGRAY);
                menuText.setTextColor(Color.DKGRAY);

                Intent intent2 = new Intent(NotePad.this, BookingAvailablity.class);
                startActivity(intent2);
            }
        });

        // Last of the five tabs; its highlight uses the same color as the other tabs, not the blue
        // set in onCreate.
        menuLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                menuText.setTextColor(Color.parseColor("#37a5af"));
                feedText.setTextColor(Color.DKGRAY);
                databaseText.setTextColor(Color.DKGRAY);
                localShopText.setTextColor(Color.DKGRAY);
                postText.setTextColor(Color.DKGRAY);
                Intent intent1 = new Intent(NotePad.this, MenuOption.class);
                startActivity(intent1);
            }
        });
    }
}
