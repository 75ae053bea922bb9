/*
 * A named entry that ListRowAdapter shows in its rowss layout.
 */
package com.ixtefen.localvape.mods;

public final class ListRow extends ListRowEntry {
	public final String name;

	public ListRow(String name) {
		this.name = name;
	}
}
