package com.ixtefen.localvape.atomizers;

/**
 * One colour of an atomizer brand in AtomizerColors' list, or the "headerhere" placeholder kept at
 * a header row.
 */
public final class AtomizerItem {
	private String name;
	private String brandId;
	private String typeId;
	private String image;

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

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

	public final String getImage() {
		return image;
	}

	public final void setImage(String image) {
		this.image = image;
	}
}
