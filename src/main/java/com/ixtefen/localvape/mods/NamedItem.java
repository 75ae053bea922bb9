package com.ixtefen.localvape.mods;

/**
 * One mod brand in ModTypes' list, or the "headerhere" placeholder kept at a header row. ColorItem
 * builds on it, so CaseInsensitiveComparator orders both by name.
 */
public class NamedItem {
	private String id;
	private String name;

	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}
}
