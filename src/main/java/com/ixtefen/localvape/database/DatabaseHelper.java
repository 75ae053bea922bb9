package com.ixtefen.localvape.database;

import android.content.Context;

/**
 * The app's local store. Adapters and screens construct it with their context; nothing is kept
 * in it yet.
 */
public class DatabaseHelper {

	final Context context;

	public DatabaseHelper(Context context) {
		this.context = context;
	}
}
