package com.ixtefen.localvape.mods;

/**
 * One colour of a mod brand in ModColors' list, or the "headerhere" placeholder kept at a header
 * row.
 */
public final class ColorItem extends NamedItem {
	private String brandId;
	private String typeId;
	private String imageUrl;

	public final String getBrandId() {
		return brandId;
	}

	public final void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public final String getTypeId() {
		return typeId;
	}

	public final void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
