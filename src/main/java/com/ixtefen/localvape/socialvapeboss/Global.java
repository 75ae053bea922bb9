package com.ixtefen.localvape.socialvapeboss;

import android.app.Application;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The application object: the lists that the social screens and their tasks share, and the
 * menu's links. Each list is filled by the task named beside it.
 */
public class Global extends Application {

	// feed (PasswordService.loadFeeds): the posts of the page shown, each post's comments, and
	// every page loaded (by page number from 1), where mentions are looked up
	ArrayList posts = new ArrayList();
	ArrayList commentLists = new ArrayList();
	ArrayList feedPages = new ArrayList();
	// Explore (LoadFeedTask, LoadSearchTask, SearchUserTask)
	ArrayList postList = new ArrayList();
	ArrayList userList = new ArrayList();
	// PostDetail (LoadPostTask): the post and its comments
	ArrayList postDetails = new ArrayList();
	ArrayList postComments = new ArrayList();
	// Comments (CommentsLoader), and the followers suggested while a name is typed
	ArrayList comments = new ArrayList();
	ArrayList followers = new ArrayList();
	// OtherUserProfile and UsersProfileScreen (ProfileLoadTask)
	ArrayList<HashMap<String, String>> profileDetails = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> profilePosts = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> userProfile = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> userPosts = new ArrayList<HashMap<String, String>>();
	// MenuOption (MenuLoadTask)
	ArrayList items = new ArrayList();
	ArrayList userDetails = new ArrayList();

	public String responseMessage = "";
	public boolean imageAvailable;
	Bitmap imageBitmap;
	String imagePath;

	public ArrayList getPosts() {
		return posts;
	}

	public ArrayList getCommentLists() {
		return commentLists;
	}

	public ArrayList getFeedPages() {
		return feedPages;
	}

	public ArrayList getPostList() {
		return postList;
	}

	public ArrayList getUserList() {
		return userList;
	}

	public ArrayList getPostDetails() {
		return postDetails;
	}

	public ArrayList getPostComments() {
		return postComments;
	}

	public ArrayList getComments() {
		return comments;
	}

	public ArrayList getFollowers() {
		return followers;
	}

	public ArrayList<HashMap<String, String>> getProfileDetails() {
		return profileDetails;
	}

	public ArrayList<HashMap<String, String>> getProfilePosts() {
		return profilePosts;
	}

	public ArrayList<HashMap<String, String>> getUserProfile() {
		return userProfile;
	}

	public ArrayList<HashMap<String, String>> getUserPosts() {
		return userPosts;
	}

	public ArrayList getItems() {
		return items;
	}

	public ArrayList getUserDetails() {
		return userDetails;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setImageAvailable(boolean imageAvailable) {
		this.imageAvailable = imageAvailable;
	}

	public Bitmap getImageBitmap() {
		return imageBitmap;
	}

	public String getImagePath() {
		return imagePath;
	}
}
