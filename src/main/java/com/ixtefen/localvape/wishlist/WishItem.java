/*
 * Data holder for one wish-list entry, with every value kept as a String exactly as read from the
 * server's JSON. LoadWishTask fills it through the setters, and WishListAdapter reads it through
 * the getters to show a row and to take the ids for a delete. The class has a setter but no getter
 * for userId, and each field stays null until its setter is called.
 */
package com.ixtefen.localvape.wishlist;

public final class WishItem {
	private String userId;
	
	public final String getBrandId() {
		return brandId;
	}
	
	public final void setUserId(String userId) {
		this.userId = userId;
	}
	
	public final String getTypeId() {
		return typeId;
	}
	private String brandId;
	
	public final void setBrandId(String brandId) {
		this.brandId = brandId;
	}
	
	public final String getBrandName() {
		return brandName;
	}
	private String typeId;
	
	public final void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	
	public final String getFlavorName() {
		return flavorName;
	}
	private String brandName;
	
	public final void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	
	public final String getImageUrl() {
		return imageUrl;
	}
	private String flavorName;
	
	public final void setFlavorName(String flavorName) {
		this.flavorName = flavorName;
	}
	
	public final String getDate() {
		return date;
	}
	private String imageUrl;
	
	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public final String getModColor() {
		return modColor;
	}
	/**
	 * Stored as the raw server text and shown as is, with no parsing or formatting.
	 */
	private String date;
	
	public final void setDate(String date) {
		this.date = date;
	}
	
	public final String getAtomizerColor() {
		return atomizerColor;
	}
	private String modColor;
	
	public final void setModColor(String modColor) {
		this.modColor = modColor;
	}
	private String atomizerColor;
	
	public final void setAtomizerColor(String atomizerColor) {
		this.atomizerColor = atomizerColor;
	}
}
