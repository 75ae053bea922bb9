/*
 * Holds one liker's fields and carries them between screens as a Parcelable. isFollowing is the
 * only field that can change after construction, through its setter.
 */
package com.ixtefen.localvape.likes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One user who liked a post, handed to LikeItems in its "likes" extra: the user's id, name and
 * image URL, and "1" when the logged-in user follows them.
 */
public class LikeItemsBean implements Parcelable {

	private String userId;
	private String name;
	private String imageUrl;
	private String isFollowing;

	public LikeItemsBean(String userId, String name, String imageUrl, String isFollowing) {
		this.userId = userId;
		this.name = name;
		this.imageUrl = imageUrl;
		this.isFollowing = isFollowing;
	}

	public String getUserId() {
		return userId;
	}

	public String getName() {
		return name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getIsFollowing() {
		return isFollowing;
	}

	public void setIsFollowing(String isFollowing) {
		this.isFollowing = isFollowing;
	}

	@Override
	public int describeContents() {
		// 0 because the bean holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order (userId, name, imageUrl, isFollowing) must match the reads in
		// createFromParcel.
		dest.writeString(userId);
		dest.writeString(name);
		dest.writeString(imageUrl);
		dest.writeString(isFollowing);
	}

	public static final Parcelable.Creator<LikeItemsBean> CREATOR = new Parcelable.Creator<LikeItemsBean>() {
		public LikeItemsBean createFromParcel(Parcel in) {
			// Java evaluates the four readString calls left to right, so they map onto the
			// constructor's parameters in write order.
			return new LikeItemsBean(in.readString(), in.readString(), in.readString(), in.readString());
		}

		public LikeItemsBean[] newArray(int size) {
			return new LikeItemsBean[size];
		}
	};
}
