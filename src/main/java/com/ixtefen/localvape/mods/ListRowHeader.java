/*
 * Header entry whose letter ListRowAdapter shows in alphabetheader layout.
 */
package com.ixtefen.localvape.mods;

public final class ListRowHeader extends ListRowEntry {
	public final String letter;

	public ListRowHeader(String letter) {
		this.letter = letter;
	}

}
