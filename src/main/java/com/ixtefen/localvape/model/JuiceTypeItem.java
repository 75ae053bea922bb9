/*
 * Holds one juice type's values as strings, each null until its setter runs. Only brandId, typeId,
 * typeName and imageUrl can be read back.
 */
package com.ixtefen.localvape.model;

/**
 * One juice type (flavour) of a brand, from the flavours response. A key absent from the response
 * leaves its field null.
 */
public class JuiceTypeItem {

	/**
	 * Fields without a getter here, such as userId, juiceId and the review and flavour profile
	 * fields, are stored but cannot be read back through this class.
	 */
	private String userId;
	private String brandId;
	private String typeId;
	private String juiceId;
	private String idNum;
	private String top10Juice;
	private String typeName;
	private String imageUrl;
	private String juiceDescription;
	private String blogReview1;
	private String blogReview2;
	private String blogReviewSel1;
	private String blogReviewSel2;
	private String videoReview1;
	private String videoReview2;
	private String videoReviewSel1;
	private String videoReviewSel2;
	private String newJuice;
	private String featuredJuice;
	private String flavorProfile1;
	private String flavorProfile2;
	private String flavorProfile3;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * JuiceTypeListTask passes brandId and typeId as TypeActivity's brandidd and typeidd extras.
	 */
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

	public void setJuiceId(String juiceId) {
		this.juiceId = juiceId;
	}

	public void setIdNum(String idNum) {
		this.idNum = idNum;
	}

	public void setTop10Juice(String top10Juice) {
		this.top10Juice = top10Juice;
	}

	/**
	 * typeName is both the row text in JuiceTypeAdapter and the typename extra of the click.
	 */
	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * May be null or empty; JuiceTypeAdapter treats both as no image and shows noimage.
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setJuiceDescription(String juiceDescription) {
		this.juiceDescription = juiceDescription;
	}

	public void setBlogReview1(String blogReview1) {
		this.blogReview1 = blogReview1;
	}

	public void setBlogReview2(String blogReview2) {
		this.blogReview2 = blogReview2;
	}

	public void setBlogReviewSel1(String blogReviewSel1) {
		this.blogReviewSel1 = blogReviewSel1;
	}

	public void setBlogReviewSel2(String blogReviewSel2) {
		this.blogReviewSel2 = blogReviewSel2;
	}

	public void setVideoReview1(String videoReview1) {
		this.videoReview1 = videoReview1;
	}

	public void setVideoReview2(String videoReview2) {
		this.videoReview2 = videoReview2;
	}

	public void setVideoReviewSel1(String videoReviewSel1) {
		this.videoReviewSel1 = videoReviewSel1;
	}

	public void setVideoReviewSel2(String videoReviewSel2) {
		this.videoReviewSel2 = videoReviewSel2;
	}

	public void setNewJuice(String newJuice) {
		this.newJuice = newJuice;
	}

	public void setFeaturedJuice(String featuredJuice) {
		this.featuredJuice = featuredJuice;
	}

	public void setFlavorProfile1(String flavorProfile1) {
		this.flavorProfile1 = flavorProfile1;
	}

	public void setFlavorProfile2(String flavorProfile2) {
		this.flavorProfile2 = flavorProfile2;
	}

	public void setFlavorProfile3(String flavorProfile3) {
		this.flavorProfile3 = flavorProfile3;
	}
}
