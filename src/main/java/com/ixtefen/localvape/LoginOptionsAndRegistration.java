/*
 * Entry screen offering Facebook sign-up, email sign-up or login. On first run it launches
 * AppTourActivity once and stores the display size in the "VapeBoss" preferences. The Facebook
 * path restores a saved token and authorizes only if the session is invalid. Then
 * requestUserProfile fetches /me, fills the user fields, downloads the profile picture on the UI
 * thread and starts ProfileSyncTask.
 */
package com.ixtefen.localvape;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.localvape.util1.NetworkUtil;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class LoginOptionsAndRegistration extends Activity{

	
	
	ImageView registerFbButton;
	ImageView registerEmailButton;
	ImageView loginButton;
	TextView alreadyText;
	/**
	 * Given to the Facebook session constructor on each Facebook button click.
	 */
	static String facebookAppId = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Where Facebook profile pictures are fetched from. It is a setting: the start and the tests
	 * point it at a server on this machine.
	 */
	public static String pictureUrl = "https://graph.facebook.com/";
	String userId;
	String email;
	String name;
	String firstName;
	Bitmap profilePicture;
	int width;
	SharedPreferences prefs;
	int height;
	public Context context;
	/**
	 * Static, so these are reachable without an instance. currentActivity is set in onCreate and
	 * session on each Facebook click.
	 */
	public static Activity currentActivity;
	public static Facebook session;
	AsyncFacebookRunner request;
	
	/**
	 * Builds pictureUrl + id + "/picture?type=large"; id 42 gives pictureUrl +
	 * "42/picture?type=large". It decodes the stream into a Bitmap. An IOException is caught and
	 * returns null. The read blocks, so a caller on the main thread stalls until the download
	 * ends.
	 */
	public static Bitmap downloadProfilePicture(final String userId){
	    Bitmap mIcon11 = null;
	    URL img_value = null;
	    try {
	        img_value = new URL(pictureUrl+ userId +"/picture?type=large");;
	    } catch (MalformedURLException e) {
	    }
	    try {
	        mIcon11 = BitmapFactory.decodeStream(img_value.openConnection().getInputStream());
	    } catch (IOException e) {
	    }
	    return mIcon11;
	}


	
	/**
	 * request must already have been created by the Facebook click handler before this is called.
	 */
	protected final void requestUserProfile() {
		try {
			Log.v("response fb", "ingo");
			request.request("/me", new Bundle(), "GET", new AsyncFacebookRunner.RequestListener() {
				@Override
				public void onComplete(String response, Object state) {
					Log.v("response fb", response);
					JSONObject responseObject;
					try {
						responseObject = new JSONObject(response);

						if (responseObject.has("id")) {
							userId = responseObject.getString("id");
						}
						if (responseObject.has("name")) {
							name = responseObject.getString("name");
						}
						if (responseObject.has("first_name")) {
							firstName = responseObject.getString("first_name");
						}
						if (responseObject.has("email")) {
							email = responseObject.getString("email");
						}
						
						// The download runs on the main thread. That works with the permitAll
						// thread policy set in onCreate.
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								if(NetworkUtil.isNetworkAvailable(LoginOptionsAndRegistration.this))
								{
									profilePicture=downloadProfilePicture(userId);	
								}
								
							}
						});
						
						// The task starts right after the download is posted, not after it
						// finishes, so profilePicture may not be set when the task runs.
						ProfileSyncTask epsTask=new ProfileSyncTask(LoginOptionsAndRegistration.this);
						epsTask.execute();
						
						
						
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			});
		} catch (Exception e) {
			
		}
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginoptionandregistration);
		registerFbButton=(ImageView) findViewById(R.id.registerfb);
		registerEmailButton=(ImageView) findViewById(R.id.registeremail);
		loginButton=(ImageView) findViewById(R.id.loginbttn);
		alreadyText=(TextView) findViewById(R.id.staticalready);
		currentActivity=this;

		try {
			// Allows all operations on the main thread, including the picture download
			// requestUserProfile posts there.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		} catch (Exception e) {
		}
		try {
			this.context = this;
			Display display = getWindowManager().getDefaultDisplay();
			width = display.getWidth();
			height = display.getHeight();
			// The pixel size of the default display is saved under "height" and "width".
			prefs = getSharedPreferences("VapeBoss", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putInt("height", height);
			edit.putInt("width", width);
			edit.commit();
		} catch (Exception e) {
		}
		
		// The flag is set as soon as the tour starts, so the tour appears only on first launch,
		// even if it is left early.
		if (!prefs.getBoolean("isShownTutorial", false)) {
			startActivity(new Intent(this, AppTourActivity.class));
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("isShownTutorial", true);
			edit.commit();
		}

		registerFbButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					session = new Facebook(facebookAppId);
					request = new AsyncFacebookRunner(session);
					// Rebinds prefs from "VapeBoss" to the "facebook" file. The authorize callback
					// below writes the token through this same field.
					prefs = getSharedPreferences("facebook", Context.MODE_PRIVATE);
					if (NetworkUtil.isNetworkAvailable(LoginOptionsAndRegistration.this))
					{
						try {
							String access_token = prefs.getString("access_token", null);
							long expires = prefs.getLong("access_expires", 0);
							if (access_token != null) {
								session.setAccessToken(access_token);
							}
							// 0 is the default when no expiry was saved, so it means no stored
							// expiry.
							if (expires != 0) {
								session.setAccessExpires(expires);
							}
							// The login dialog runs only when the restored token is missing or
							// expired. On success the new token and expiry are committed before
							// the profile request.
							if (!session.isSessionValid()) {
								session.authorize(LoginOptionsAndRegistration.this,new String[] { "email", "publish_stream" },new Facebook.DialogListener() {
											@Override
											public void onComplete(Bundle values) {
												SharedPreferences.Editor editor = prefs.edit();
												editor.putString("access_token",session.getAccessToken());
												editor.putLong("access_expires",session.getAccessExpires());
												editor.commit();
												requestUserProfile();
											}
										});
							} else {
								requestUserProfile();
							}
						} catch (Exception e) {
						}

					}
					else
					{
						NetworkUtil.showNetworkError(LoginOptionsAndRegistration.this);
					} 
					
				} 
				catch (Exception e) {
					e.printStackTrace();
					Log.e("EXCEPTION", "EXCEP", e);
				}
			}
		});

		registerEmailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in=new Intent(LoginOptionsAndRegistration.this,RegistrationScreen.class);
				// RegistrationScreen receives the extra "btnname" with the value "mobile".
				in.putExtra("btnname", "mobile");
				startActivity(in);
			}
		});
		
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in=new Intent(LoginOptionsAndRegistration.this,LoginScreen.class);
				startActivity(in);
			}
		});
		
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
