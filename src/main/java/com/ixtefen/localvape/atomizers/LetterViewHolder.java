/*
 * Holds the letter TextView of a header view, stored as that view's tag by AtomizerListAdapter.
 */
package com.ixtefen.localvape.atomizers;

import android.widget.TextView;

public final class LetterViewHolder {
	public TextView letterText;
}
