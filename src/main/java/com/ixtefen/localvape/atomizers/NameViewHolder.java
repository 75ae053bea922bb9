/*
 * Holds the name TextView of an atomizer row view, stored as that view's tag by
 * AtomizerListAdapter.
 */
package com.ixtefen.localvape.atomizers;

import android.widget.TextView;

public final class NameViewHolder {
	public TextView nameText;
}
