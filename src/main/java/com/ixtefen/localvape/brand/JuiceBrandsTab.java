package com.ixtefen.localvape.brand;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.juiceswecarry.LoadBrandsTask;
import com.ixtefen.localvape.model.BrandItem;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The juice brands A to Z, under letter headers, with a side letter index and a prefix search box.
 * Started with a store's id in "storeidd", it lists the brands that store carries instead of the
 * whole catalogue. A brand row opens its JuiceTypes; the add button opens AddBrand.
 */
public class JuiceBrandsTab extends ListActivity implements TextWatcher {

	private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/** The loaded brands, sorted by name. */
	public ArrayList<BrandItem> brands;
	/** The rows shown: AlphabetHeader and BrandRow entries. */
	public ArrayList entries;
	/** Index-aligned with entries: the brand of each row, or a "headerhere" item at a header. */
	public ArrayList<BrandItem> listItems;
	/** The position of each letter's header in entries. */
	public HashMap<String, Integer> letterIndex = new HashMap<String, Integer>();
	public BrandListAdapter brandAdapter = new BrandListAdapter();
	/** The last touch position on the side index. */
	static float scrollX, scrollY;
	/** The store whose carried brands are listed, or null for all brands. */
	public String brandId;

	GestureDetector gestureDetector;
	EditText searchInput;
	ImageView addBrandButton;
	LinearLayout sideIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.juicebrandstab);

		brandId = getIntent().getStringExtra("storeidd");
		gestureDetector = new GestureDetector(this, new ScrollGestureListener(this));
		sideIndex = (LinearLayout) findViewById(R.id.sideIndex);
		searchInput = (EditText) findViewById(R.id.input_search_query);
		searchInput.addTextChangedListener(this);

		addBrandButton = (ImageView) findViewById(R.id.buttonaddbrand);
		addBrandButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(JuiceBrandsTab.this, AddBrand.class));
			}
		});

		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				BrandItem item = listItems.get(position);
				// Taps on letter headers are ignored.
				if (!item.getBrandName().equalsIgnoreCase("headerhere")) {
					Intent intent = new Intent(JuiceBrandsTab.this, JuiceTypes.class);
					intent.putExtra("brandid", item.getBrandId());
					intent.putExtra("brandname", item.getBrandName());
					startActivity(intent);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so a brand added meanwhile shows up.
		if (NetworkUtil.isNetworkAvailable(this)) {
			searchInput.setText("");
			letterIndex.clear();
			if (brandId == null) {
				new JuiceBrandsFetchTask(this).execute();
			} else {
				new LoadBrandsTask(this).execute();
			}
		} else {
			NetworkUtil.showNetworkError(this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Called by the loaders once the list is set: fills the side index with the letters, each
	 * touch on it jumping to that letter's header.
	 */
	public void onBrandsLoaded() {
		sideIndex.removeAllViews();
		for (int i = 0; i < LETTERS.length(); i++) {
			TextView letter = new TextView(this);
			letter.setText(LETTERS.substring(i, i + 1));
			letter.setGravity(Gravity.CENTER);
			letter.setTextSize(10f);
			letter.setTextColor(Color.parseColor("#37a5af"));
			letter.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			sideIndex.addView(letter);
		}
		sideIndex.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scrollX = event.getX();
				scrollY = event.getY();
				onScrollGesture();
				return true;
			}
		});
	}

	/**
	 * Selects the header of the letter at scrollY on the side index, if the list has that letter.
	 */
	public void onScrollGesture() {
		int index = (int) (scrollY / ((float) sideIndex.getHeight() / LETTERS.length()));
		if (index < LETTERS.length()) {
			String letter = LETTERS.substring(index, index + 1);
			Integer position = letterIndex.get(letter);
			if (position == null) {
				position = letterIndex.get(letter.toLowerCase());
			}
			if (position != null) {
				getListView().setSelection(position);
			}
		}
	}

	/**
	 * Rebuilds the rows from the brands whose names start with the search text, ignoring case.
	 */
	@Override
	public void afterTextChanged(Editable editable) {
		if (brands == null) {
			return;
		}
		String query = editable.toString().trim().toLowerCase();
		entries = new ArrayList();
		listItems = new ArrayList<BrandItem>();
		letterIndex.clear();
		String lastLetter = null;
		for (BrandItem brand : brands) {
			String name = brand.getBrandName();
			if (!name.toLowerCase().startsWith(query)) {
				continue;
			}
			String letter = name.substring(0, 1).matches("[0-9]") ? "#" : name.substring(0, 1);
			if (!letter.equalsIgnoreCase(lastLetter)) {
				letterIndex.put(letter, entries.size());
				entries.add(new AlphabetHeader(letter));
				BrandItem headerItem = new BrandItem();
				headerItem.setBrandName("headerhere");
				listItems.add(headerItem);
			}
			entries.add(new BrandRow(name));
			listItems.add(brand);
			lastLetter = letter;
		}
		brandAdapter.setItems(entries);
		setListAdapter(brandAdapter);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
