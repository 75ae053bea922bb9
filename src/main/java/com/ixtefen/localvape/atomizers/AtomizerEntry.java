/*
 * Holds one atomizer brand's fields as plain strings, each set through its own setter. Only
 * brandId and name can be read back; the other thirteen fields are written here but have no getter
 * in this class.
 */
package com.ixtefen.localvape.atomizers;

/**
 * One atomizer brand of a type as LoadAtomizerTypesTask reads it, or the "headerhere" placeholder
 * kept at a header row.
 */
public class AtomizerEntry {
	private String userId;
	/**
	 * Passed as the "atomidd" extra when AtomizerTypes opens AtomizerColors for this brand.
	 */
	private String brandId;
	/**
	 * For a header row this holds "headerhere", which AtomizerTypes compares ignoring case to skip
	 * taps, so a brand given that name would also be skipped.
	 */
	private String name;
	private String atomType;
	private String imageUrl;
	private String description;
	private String blogReview1;
	private String blogReview2;
	private String blogReviewSel1;
	private String blogReviewSel2;
	private String videoReview1;
	private String videoReview2;
	private String videoReviewSel1;
	private String videoReviewSel2;
	private String twitterUrl;

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	public final String getBrandId() {
		return brandId;
	}

	public final void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setAtomType(String atomType) {
		this.atomType = atomType;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final void setBlogReview1(String blogReview1) {
		this.blogReview1 = blogReview1;
	}

	public final void setBlogReview2(String blogReview2) {
		this.blogReview2 = blogReview2;
	}

	public final void setBlogReviewSel1(String blogReviewSel1) {
		this.blogReviewSel1 = blogReviewSel1;
	}

	public final void setBlogReviewSel2(String blogReviewSel2) {
		this.blogReviewSel2 = blogReviewSel2;
	}

	public final void setVideoReview1(String videoReview1) {
		this.videoReview1 = videoReview1;
	}

	public final void setVideoReview2(String videoReview2) {
		this.videoReview2 = videoReview2;
	}

	public final void setVideoReviewSel1(String videoReviewSel1) {
		this.videoReviewSel1 = videoReviewSel1;
	}

	public final void setVideoReviewSel2(String videoReviewSel2) {
		this.videoReviewSel2 = videoReviewSel2;
	}

	public final void setTwitterUrl(String twitterUrl) {
		this.twitterUrl = twitterUrl;
	}
}
