/*
 * Holds the text fields of one review, all strings that start as null, and carries them between
 * Android components by flattening them into a Parcel. writeToParcel writes the twelve fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The two lists must be kept in step whenever a field is added, removed or moved.
 */
package com.ixtefen.localvape.mods;

import android.os.Parcel;
import android.os.Parcelable;

public class ModReviewModel implements Parcelable {

	private String title = null;
	private String author = null;
	private String content = null;
	private String rating = null;
	private String date = null;
	private String imageUrl = null;
	private String thumbUrl = null;
	private String website = null;
	private String category = null;
	private String brand = null;
	private String model = null;
	private String summary = null;
	
	public ModReviewModel() {

	}
	
	/**
	 * Rebuilds an instance by reading strings by position. A field read out of order silently
	 * receives its neighbour's value, because nothing in the stream names the fields.
	 */
	public ModReviewModel(Parcel in) {
		title = in.readString();
		author = in.readString();
		content = in.readString();
		rating = in.readString();
		date = in.readString();
		imageUrl = in.readString();
		thumbUrl = in.readString();
		website = in.readString();
		category = in.readString();
		brand = in.readString();
		model = in.readString();
		summary = in.readString();
	}
	
	public final String getSummary() {
		return summary;
	}
	public final void setSummary(String summary) {
		this.summary = summary;
	}
	public final String getAuthor() {
		return author;
	}

	public final void setAuthor(String author) {
		this.author = author;
	}

	public final String getModel() {
		return model;
	}

	public final void setModel(String model) {
		this.model = model;
	}

	public final String getBrand() {
		return brand;
	}

	public final void setBrand(String brand) {
		this.brand = brand;
	}

	/**
	 * Zero declares that the parcel holds no special objects such as file descriptors, which fits
	 * a class that writes only strings.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public final String getCategory() {
		return category;
	}

	public final void setCategory(String category) {
		this.category = category;
	}

	public final String getDate() {
		return date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getThumbUrl() {
		return thumbUrl;
	}

	public final void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public final String getContent() {
		return content;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getRating() {
		return rating;
	}

	public final void setRating(String rating) {
		this.rating = rating;
	}

	public final String getWebsite() {
		return website;
	}

	public final void setWebsite(String website) {
		this.website = website;
	}

	/**
	 * The flags argument is not used. Null fields are written as null strings and read back as
	 * null by the Parcel constructor.
	 */
	public void writeToParcel(Parcel dest, int paramInt)
	{
		dest.writeString(title);
		dest.writeString(author);
		dest.writeString(content);
		dest.writeString(rating);
		dest.writeString(date);
		dest.writeString(imageUrl);
		dest.writeString(thumbUrl);
		dest.writeString(website);
		dest.writeString(category);
		dest.writeString(brand);
		dest.writeString(model);
		dest.writeString(summary);
	}

	/**
	 * Lets the platform recreate single instances and arrays from a Parcel; Parcelable looks up
	 * the static field with exactly this name.
	 */
	public static final Creator CREATOR = new Creator() {
		public ModReviewModel createFromParcel(Parcel source) {
			return new ModReviewModel(source);
		}

		public ModReviewModel[] newArray(int size) {
			return new ModReviewModel[size];
		}
	};
}
