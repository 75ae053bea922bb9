package com.ixtefen.localvape.socialvapeboss;

/**
 * The users that the user of the "user_id" extra follows.
 */
public class Following extends Followers {

	public Following() {
		action = "getmyfollowing";
		title = "Following";
	}
}
