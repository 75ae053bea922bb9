package com.ixtefen.localvape.mods;

/**
 * List entry holding the letter text drawn as a section header.
 */
public final class AlphabetHeader2 extends ListEntry2 {
	public final String letter;

	public AlphabetHeader2(String letter) {
		this.letter = letter;
	}

}
