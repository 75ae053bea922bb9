package com.ixtefen.localvape.mods;

import java.util.Comparator;

/**
 * Orders NamedItem (brands and colours) by lowercased name, so "apple" sorts before "Banana", not
 * after.
 */
public final class CaseInsensitiveComparator implements Comparator {

	@Override
	public final int compare(Object first, Object second) {
		return ((NamedItem) first).getName().toLowerCase().compareTo(((NamedItem) second).getName().toLowerCase());
	}
}
