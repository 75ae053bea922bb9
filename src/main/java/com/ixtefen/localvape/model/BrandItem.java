package com.ixtefen.localvape.model;

/**
 * One juice brand of the brands list, or a "headerhere" placeholder at a letter header, so the
 * list of items stays index-aligned with the rows shown.
 */
public class BrandItem {

	private String userId;
	private String brandId;
	private String brandName;
	private String imageUrl;
	private String pgVg;
	private String nicLevels;
	private String fifteenMlPrice;
	private String thirtyMlPrice;
	private String twitterUrl;
	private String customId;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setPgVg(String pgVg) {
		this.pgVg = pgVg;
	}

	public void setNicLevels(String nicLevels) {
		this.nicLevels = nicLevels;
	}

	public void setFifteenMlPrice(String fifteenMlPrice) {
		this.fifteenMlPrice = fifteenMlPrice;
	}

	public void setThirtyMlPrice(String thirtyMlPrice) {
		this.thirtyMlPrice = thirtyMlPrice;
	}

	public void setTwitterUrl(String twitterUrl) {
		this.twitterUrl = twitterUrl;
	}

	public void setCustomId(String customId) {
		this.customId = customId;
	}
}
