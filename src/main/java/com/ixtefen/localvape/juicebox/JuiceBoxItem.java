/*
 * Plain holder for one juice box entry. JuiceBoxLoader fills it from one JSON object of the server
 * reply, and JuiceBoxItems reads the brand and type ids from it when a row is tapped. Every field
 * is a String holding the JSON value as text, and a field stays null when its key was absent from
 * the reply.
 */
package com.ixtefen.localvape.juicebox;

public final class JuiceBoxItem {
	private String userId;
	private String brandId;
	private String typeId;
	private String brandName;
	private String quantity;
	private String flavorName;
	private String imageUrl;
	private String date;

	public final String getBrandId() {
		return brandId;
	}

	public final void setUserId(String s) {
		userId = s;
	}

	public final String getTypeId() {
		return typeId;
	}

	public final void setBrandId(String s) {
		brandId = s;
	}

	public final String getBrandName() {
		return brandName;
	}

	public final void setTypeId(String s) {
		typeId = s;
	}

	public final String getFlavorName() {
		return flavorName;
	}

	public final void setBrandName(String s) {
		brandName = s;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setQuantity(String s) {
		quantity = s;
	}

	public final String getDate() {
		return date;
	}

	public final void setFlavorName(String s) {
		flavorName = s;
	}

	public final void setImageUrl(String s) {
		imageUrl = s;
	}

	public final void setDate(String s) {
		date = s;
	}
}
