/*
 * Holds one atomizer review as text fields. ReviewLoadTask fills an instance through the setters
 * from one element of the server's JSON array. ReviewAdapter reads back the brand, type, user
 * name, date, rating, image flag, image URL and user id to build one list row. Every value,
 * numeric ones included, is stored as a String.
 */
package com.ixtefen.localvape.latestreviews;

public final class AtomizerReview implements Comparable{
	
	private String userId;
	private String userName;
	private String atomId;
	private String brandName;
	private String imageUrl;
	private String typeId;
	private String typeName;
	/**
	 * Kept as text because ReviewAdapter compares it against "0" to "4" exactly; for example, "4"
	 * selects four filled icons.
	 */
	private String rating;
	private String note;
	private String date;
	private String strength;
	private String vaporProduction;
	private String flavor;
	private String throatHit;
	private String value;
	/**
	 * ReviewAdapter loads imageUrl only when this holds a non-empty string, and shows a
	 * placeholder otherwise.
	 */
	private String image;
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getAtomId() {
		return atomId;
	}
	public void setAtomId(String atomId) {
		this.atomId = atomId;
	}
	/**
	 * Every pair compares as equal, so a stable sort such as Collections.sort keeps the order the
	 * server sent.
	 */
	@Override
	public int compareTo(Object another) {
		
		return 0;
	}
	public String getTypeId() {
		return typeId;
	}
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	public String getRating() {
		return rating;
	}
	public void setRating(String rating) {
		this.rating = rating;
	}
	public String getDate() {
		return date;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getImage() {
		return image;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getUserName() {
		return userName;
	}
	public void setStrength(String strength) {
		this.strength = strength;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setVaporProduction(String vaporProduction) {
		this.vaporProduction = vaporProduction;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setFlavor(String flavor) {
		this.flavor = flavor;
	}
	public void setThroatHit(String throatHit) {
		this.throatHit = throatHit;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

}
