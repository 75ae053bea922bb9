/*
 * Holds one review's fields as strings, filled through setters and read through getters, with
 * every field null until set. Nothing is parsed or checked, so ratings and dates keep whatever
 * text the caller stores.
 */
package com.ixtefen.localvape.review;

/**
 * The Comparable contract is implemented without any ordering between entries.
 */
public final class ReviewEntry implements Comparable {
	private String type;
	private String brandId;
	private String typeId;
	private String userName;
	private String date;
	private String category;
	private String rating;
	private String strength;
	private String vaporProduction;
	private String flavor;
	private String throatHit;
	private String value;
	private String notes;
	private String imageUrl;
	private String steepTime;
	/**
	 * Review identifier kept as text, with no numeric conversion.
	 */
	private String reviewId;

	public final String getCategory() {
		return category;
	}

	public final void setCategory(String category) {
		this.category = category;
	}

	public final String getReviewId() {
		return reviewId;
	}

	public final void setReviewId(String reviewId) {
		this.reviewId = reviewId;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public final int compareTo(Object arg0) {
		// Every entry compares equal to every other, so a stable sort such as Collections.sort
		// leaves the list in its original order.
		return 0;
	}

	public final String getRating() {
		return rating;
	}

	public final void setRating(String rating) {
		this.rating = rating;
	}

	public final String getVaporProduction() {
		return vaporProduction;
	}

	public final void setVaporProduction(String vaporProduction) {
		this.vaporProduction = vaporProduction;
	}

	public final String getValue() {
		return value;
	}

	public final void setThroatHit(String throatHit) {
		this.throatHit = throatHit;
	}

	public final String getBrandId() {
		return brandId;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	public final String getUserName() {
		return userName;
	}

	public final void setStrength(String strength) {
		this.strength = strength;
	}

	public final String getDate() {
		return date;
	}

	public final void setSteepTime(String steepTime) {
		this.steepTime = steepTime;
	}

	public final String getFlavor() {
		return flavor;
	}

	/**
	 * Stores into the notes field; the setter name differs from the field name.
	 */
	public final void setNote(String notes) {
		this.notes = notes;
	}

	public final void setType(String type) {
		this.type = type;
	}

	public final void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public final void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public final void setUserName(String userName) {
		this.userName = userName;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final void setFlavor(String flavor) {
		this.flavor = flavor;
	}
}
