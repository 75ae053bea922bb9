package com.ixtefen.localvape.mods;

import java.util.Comparator;

/**
 * Orders ListEntry3 (brands and colours) by lowercased name, so "apple" sorts before "Banana", not
 * after.
 */
public final class CaseInsensitiveComparator implements Comparator {

	@Override
	public final int compare(Object first, Object second) {
		return ((ListEntry3) first).getName().toLowerCase().compareTo(((ListEntry3) second).getName().toLowerCase());
	}
}
