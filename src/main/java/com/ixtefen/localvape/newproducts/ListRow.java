/*
 * Common base type for header and product rows in the adapter.
 */
package com.ixtefen.localvape.newproducts;

public abstract class ListRow {
	public ListRow() {
		super();
	}
}
