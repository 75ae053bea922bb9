/*
 * Stores the display width and height in the "VapeBoss" preferences and then waits 3 seconds.
 * After that it opens the login and registration screen if no "userid" is stored, or brand
 * selection otherwise, and finishes itself either way.
 */
package com.ixtefen.localvape;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;

import com.ixtefen.localvape.brand.BrandSelectionMenu;

/**
 * Splash Screen activity displays for 3 seconds and navigate to next page
 */
public class SplashScreenActivity extends Activity
{
	SharedPreferences	prefs;
	int					screenWidth, screenHeight;
	Handler				handler;
	String				userId;
	private Context context = this;// set context
	public static Context appContext;
	public static String loginState = "no";
	private String[] titles = null;
	private String[] values = null;
	private int selectedIndex = 0;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		try
		{
			// A static reference to this activity, set on every onCreate.
			appContext = this;
			Display display = getWindowManager().getDefaultDisplay();
			screenWidth = display.getWidth();
			screenHeight = display.getHeight();
			prefs = getSharedPreferences("VapeBoss", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			// userid is read once here, so a change during the 3-second wait is not seen.
			userId = prefs.getString("userid", "");
			// RegistrationScreen reads these values back under the same keys.
			editor.putInt("height", screenHeight);
			editor.putInt("width", screenWidth);
			editor.commit();
			handler = new Handler();
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					/**
					 * If user logged in then navigate to brand selection
					 * else navigate to login options
					 */
					if (userId.equals(""))
					{
						Intent intent = new Intent(SplashScreenActivity.this, LoginOptionsAndRegistration.class);//Login & Register page
						startActivity(intent);
						finish();
					} else
					{
						Intent intent = new Intent(SplashScreenActivity.this, BrandSelectionMenu.class);
						startActivity(intent);
						finish();
					}

				}
			}, 3000);
		} catch (Exception e)
		{
		}
	}
	

	@Override
	public void onResume()
	{
		super.onResume();
	}

}
