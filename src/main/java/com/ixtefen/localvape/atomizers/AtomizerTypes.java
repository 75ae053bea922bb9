package com.ixtefen.localvape.atomizers;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.mods.ListRowAdapter;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the atomizer brands of one type ("RDA", "RBA" or "Genesis-Style", the "atomtype" extra)
 * under letter headers, with a side letter index and an add button. LoadAtomizerTypesTask fills
 * the list on every resume; a brand opens its colours in AtomizerColors.
 */
public class AtomizerTypes extends ListActivity {
	/**
	 * The last touch on the side index, or the scroll totals that ScrollGestureListener adds up.
	 */
	static float scrollX, scrollY;
	String typeName;
	List atomizerList;
	/**
	 * The adapter's rows (headers and names) and, one for one, the brands with a "headerhere"
	 * placeholder at each header.
	 */
	List sections, sectionedEntries;
	/**
	 * Maps a header letter to its row in sections.
	 */
	HashMap sectionIndex = new HashMap();
	ListRowAdapter adapter = new ListRowAdapter();
	private GestureDetector gestureDetector;
	private String indexLetters = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.typeatomizerlist);
		typeName = getIntent().getStringExtra("atomtype");
		((TextView) findViewById(R.id.textView1)).setText(typeName + " Atomizers");
		gestureDetector = new GestureDetector(this, new ScrollGestureListener(this));
		findViewById(R.id.buttonaddatomdetails).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AtomizerTypes.this, AddAtomizerBrand.class);
				intent.putExtra("atomtype", typeName);
				startActivity(intent);
			}
		});
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				AtomizerEntry entry = (AtomizerEntry) sectionedEntries.get(position);
				// Taps on header rows are ignored.
				if (!entry.getName().equalsIgnoreCase("headerhere")) {
					Intent intent = new Intent(AtomizerTypes.this, AtomizerColors.class);
					intent.putExtra("atomidd", entry.getBrandId());
					intent.putExtra("atomcolor", entry.getName());
					startActivity(intent);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (NetworkUtil.isNetworkAvailable(this)) {
			new LoadAtomizerTypesTask(this).execute();
		} else {
			NetworkUtil.showNetworkError(this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Draws the side index letters after a load, at most one per 20 pixels of its height, and
	 * routes touches on it to scrollChanged.
	 */
	public final void refreshList() {
		LinearLayout sideIndex = (LinearLayout) findViewById(R.id.sideIndex);
		sideIndex.removeAllViews();
		int count = indexLetters.length();
		int maxSize = sideIndex.getHeight() / 20;
		while (count > maxSize) {
			count = count / 2;
		}
		int step = count > 0 ? indexLetters.length() / count : 1;
		for (int i = 0; i < indexLetters.length(); i = i + step) {
			TextView letter = new TextView(this);
			letter.setText(indexLetters.substring(i, i + 1));
			letter.setGravity(Gravity.CENTER);
			letter.setTextSize(10f);
			letter.setTextColor(Color.parseColor("#37a5af"));
			letter.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			sideIndex.addView(letter);
		}
		sideIndex.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scrollX = event.getX();
				scrollY = event.getY();
				scrollChanged();
				return false;
			}
		});
	}

	/**
	 * Selects the header of the letter under scrollY; a letter with no brands leaves the list as
	 * it is.
	 */
	public final void scrollChanged() {
		LinearLayout sideIndex = (LinearLayout) findViewById(R.id.sideIndex);
		int letter = (int) (scrollY / ((float) sideIndex.getHeight() / indexLetters.length()));
		if (letter < indexLetters.length()) {
			Object position = sectionIndex.get(indexLetters.substring(letter, letter + 1));
			if (position != null)
				getListView().setSelection((Integer) position);
		}
	}
}
