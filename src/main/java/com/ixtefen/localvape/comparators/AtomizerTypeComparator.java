/*
 * Orders AtomizerItem objects by their lowercased names, so case does not affect order; a null
 * name throws NullPointerException.
 */
package com.ixtefen.localvape.comparators;

import com.ixtefen.localvape.atomizers.AtomizerItem;

import java.util.Comparator;

public final class AtomizerTypeComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {
		AtomizerItem first = (AtomizerItem) o1;
		AtomizerItem second = (AtomizerItem) o2;
		return first.getName().toLowerCase().compareTo(second.getName().toLowerCase());
	}
}
