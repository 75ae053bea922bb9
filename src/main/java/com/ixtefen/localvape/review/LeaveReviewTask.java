/*
 * Sends a review from the LeaveReviewDetail screen to the server in the background, then reports
 * the result and moves to a follow-up screen. onPreExecute shows a progress dialog, and
 * doInBackground calls submitRating, which posts the review as a form and records the response
 * body and the failed flag. onPostExecute runs on the UI thread after the background work has
 * returned, so it always sees the final value of that flag. It dismisses the dialog and then shows
 * either an error toast or success navigation based on the review type.
 */
package com.ixtefen.localvape.review;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ixtefen.localvape.Base64InputStream;
import com.ixtefen.localvape.atomizers.AtomizerColorDescription;
import com.ixtefen.localvape.brand.TypeActivity;
import com.ixtefen.localvape.mods.ModColorDescription;
import com.ixtefen.localvape.util1.ApiConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

final class LeaveReviewTask extends AsyncTask
{
	ProgressDialog progressDialog;
	Base64InputStream ratingInfo = null;
	String response = "";
	/**
	 * Set when the HTTP execute call throws; onPostExecute reads it to choose the error toast over
	 * finishing and navigating.
	 */
	boolean failed = false;
	final LeaveReviewDetail detail;

	LeaveReviewTask(LeaveReviewDetail leaveReviewDetail)
	{
		super();
		detail = leaveReviewDetail;
	}

	private Void submitRating()
	{
		try
		{
			DefaultHttpClient defaulthttpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(ApiConfig.baseUrl);
			// Fifteen form fields in all; "task" is fixed to addrating and every other value is
			// copied as-is from the detail activity's fields.
			List list = new ArrayList();
			list.add(new BasicNameValuePair("task", "addrating"));
			list.add(new BasicNameValuePair("type", detail.whichType));
			list.add(new BasicNameValuePair("user_id", detail.userId));
			list.add(new BasicNameValuePair("brand_id", detail.brandId));
			list.add(new BasicNameValuePair("type_id", detail.typeId));
			list.add(new BasicNameValuePair("rating", detail.rating1));
			list.add(new BasicNameValuePair("strength", detail.strengthText));
			list.add(new BasicNameValuePair("vapor_production",
					detail.rating2));
			list.add(new BasicNameValuePair("flavor", detail.rating3));
			list.add(new BasicNameValuePair("throat_hit", detail.rating4));
			list.add(new BasicNameValuePair("value", detail.rating5));
			list.add(new BasicNameValuePair("note", detail.writingText));
			list.add(new BasicNameValuePair("image", detail.photoBase64));
			list.add(new BasicNameValuePair("date", detail.reviewDate));
			list.add(new BasicNameValuePair("steeptime", detail.selectedSteep));
			// UTF-8 form encoding percent-encodes non-ASCII note text and the image string as
			// UTF-8 bytes.
			httppost.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
			Log.v("response registration", "1");
			BasicResponseHandler basicresponsehandler = new BasicResponseHandler();
			try
			{
				// BasicResponseHandler returns the body as a string and throws for status 300 or
				// above, so a non-success status also sets failed.
				response = (String) defaulthttpclient.execute(httppost,
						basicresponsehandler);
			} catch (Exception e)
			{
				e.printStackTrace();
				failed = true;
			}

			Log.e("review taass_tag", response);

			return null;
		} catch (Exception exception)
		{
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return submitRating();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		try
		{
			// Dismissed before the branch so the dialog closes on both the failure and success
			// paths.
			progressDialog.dismiss();

			if (failed)
			{
				Toast.makeText(detail, "Could not add review, please try again",
						Toast.LENGTH_SHORT).show();
				return;
			}

			// Finishing first takes the review screen off the back stack before the follow-up
			// screen is started.
			detail.finish();
			Toast.makeText(detail, "Successfully Added",
					Toast.LENGTH_SHORT).show();

			// Matching ignores case; juice and mods exclude each other, atomizers is checked on
			// its own, and any other type only finishes with the success toast.
			if (detail.whichType.equalsIgnoreCase("juice"))
			{

				SharedPreferences.Editor preEditor = detail.prefs.edit();

				// commit writes synchronously, so the marker is stored before TypeActivity starts.
				preEditor.putString("resumebrandtype", "leavereview");
				preEditor.commit();

				Intent intent = new Intent(detail, TypeActivity.class);
				intent.putExtra("brandidd", detail.brandId);
				intent.putExtra("typeidd", detail.typeId);
				intent.putExtra("typename", detail.whichType);
				detail.startActivity(intent);
			} else if (detail.whichType.equalsIgnoreCase("mods"))
			{
				Intent in = new Intent(detail, ModColorDescription.class);

				in.putExtra("brandidd", detail.brandId);
				in.putExtra("typeidd", detail.typeId);
				detail.startActivity(in);
			}

			if (detail.whichType.equalsIgnoreCase("atomizers"))
			{

				Intent in = new Intent(detail,
						AtomizerColorDescription.class);
				// The atomizer screen reads extras under atom-prefixed keys rather than
				// brandidd/typeidd.
				in.putExtra("atombrandidd", detail.brandId);
				in.putExtra("atomtypeidd", detail.typeId);
				detail.startActivity(in);
			}

		} catch (Exception desc)
		{
		}

	}

	@Override
	protected final void onPreExecute()
	{
		// Created on the UI thread with the activity as context before doInBackground runs;
		// onPostExecute dismisses it.
		progressDialog = new ProgressDialog(detail);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
		super.onPreExecute();
	}

}
