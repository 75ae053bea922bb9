package com.ixtefen.localvape.model;

import java.util.Comparator;

/**
 * Orders brands by name, ignoring case.
 */
public class BrandNameComparator implements Comparator<BrandItem> {

	@Override
	public int compare(BrandItem first, BrandItem second) {
		return first.getBrandName().compareToIgnoreCase(second.getBrandName());
	}
}
