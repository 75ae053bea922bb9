/*
 * A list item that always reports itself as a section header and exposes a char letter, which
 * starts as 0.
 */
package com.ixtefen.localvape.atomizers;

public final class LetterSection implements Sectioned {
	private char letter = 0;
	
	@Override
	public final boolean isSection() {
		return true;
	}
	
	public final char getLetter() {
		return this.letter;
	}
}
