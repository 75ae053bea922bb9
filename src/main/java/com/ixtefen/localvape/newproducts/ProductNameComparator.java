/*
 * Orders Product objects by sort key, lowercasing both keys so that case is ignored; the atomizer
 * list is sorted with it.
 */
package com.ixtefen.localvape.newproducts;

import java.util.Comparator;

public final class ProductNameComparator implements Comparator {
	public int compare(Object ob1, Object ob2) {

		Product s1 = (Product) ob1;
		Product s2 = (Product) ob2;

		return s1.getSortKey().toLowerCase()
				.compareTo(s2.getSortKey().toLowerCase());
	}
}
