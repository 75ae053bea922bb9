/*
 * Immutable product row: display name, image URL, subtitle text and one extra string.
 */
package com.ixtefen.localvape.newproducts;

public final class ProductEntry extends ListRow {
	public final String name;
	public final String imageUrl;
	public final String subtitle;
	public final String extra;
	
	public ProductEntry(String n, String u, String s, String e) {
		name = n;
		imageUrl = u;
		subtitle = s;
		extra = e;
	}
}
