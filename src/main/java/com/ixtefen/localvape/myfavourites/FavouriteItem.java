/*
 * Holds one favourite as returned by the favourites API, with every field a String that stays null
 * when the JSON object lacks its key. FavouriteLoader fills it through the setters, and
 * FavouriteAdapter reads the getters for display and deletion. userId has a setter but no getter.
 */
package com.ixtefen.localvape.myfavourites;

public final class FavouriteItem {

	private String userId;
	private String brandId;
	private String typeId;
	private String brandName;
	private String flavorName;
	private String imageUrl;
	private String date;
	/**
	 * The adapter displays only one of flavorName, modColor and atomizerColor, chosen by its type.
	 */
	private String modColor;
	private String atomizerColor;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getFlavorName() {
		return flavorName;
	}

	public void setFlavorName(String flavorName) {
		this.flavorName = flavorName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getModColor() {
		return modColor;
	}

	public void setModColor(String modColor) {
		this.modColor = modColor;
	}

	public String getAtomizerColor() {
		return atomizerColor;
	}

	public void setAtomizerColor(String atomizerColor) {
		this.atomizerColor = atomizerColor;
	}
	
}
