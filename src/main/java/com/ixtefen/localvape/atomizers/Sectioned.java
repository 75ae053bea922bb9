/*
 * Lets list items report whether they are section headers.
 */
package com.ixtefen.localvape.atomizers;

public abstract interface Sectioned {
	public abstract boolean isSection();
}
