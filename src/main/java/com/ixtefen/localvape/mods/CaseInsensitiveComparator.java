package com.ixtefen.localvape.mods;

import java.util.Comparator;

/**
 * Orders ModItem by lowercased name, so "apple" sorts before "Banana", not after.
 */
public final class CaseInsensitiveComparator implements Comparator {

	@Override
	public final int compare(Object first, Object second) {
		return ((ModItem) first).getName().toLowerCase().compareTo(((ModItem) second).getName().toLowerCase());
	}
}
