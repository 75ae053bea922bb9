/*
 * Handles incoming Google Cloud Messaging intents on the IntentService worker thread and turns
 * them into notifications that open UserActivityRecord. onHandleIntent reads the message type and
 * extras and stores the sender name and text in fields. It checks three switches in the shared
 * "VapeBoss" preferences and calls showNotification, which reads those fields. On every path it
 * then hands the intent back to GcmBroadcastReceiver to finish the wakeful handling.
 */
package com.ixtefen.localvape;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.ixtefen.localvape.socialvapeboss.Global;
import com.ixtefen.localvape.socialvapeboss.UserActivityRecord;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {

    private NotificationManager notificationManager;
    String logTag = "Log";
    /**
     * onHandleIntent writes userId, userName and message before showNotification reads them. For
     * error types they keep the values of the last gcm message, or their start values.
     */
    String userId = "";
    String userName = "";
    String extraText = "";
    String message;
    Global globalState;
    SharedPreferences preferences;
    Context context;

    public GcmIntentService() {
        // IntentService uses this name for its worker thread.
        super("GCMIntentService");
    }

    private void showNotification()
    {

    	
    	notificationManager = (NotificationManager) this
		        .getSystemService(Context.NOTIFICATION_SERVICE);
		    // The PendingIntent opens UserActivityRecord when the notification is tapped;
		    // setAutoCancel removes the notification at that point.
		    PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
		        new Intent(this, UserActivityRecord.class), 0);
		 
		    
		      NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
		          this).setSmallIcon(R.drawable.app_logo).setContentTitle(userName).setAutoCancel(true)
		          .setContentText(message)
		          .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
		    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		       // Vibrate for 500 milliseconds
		       v.vibrate(500);
		    
		    
		 
		    notificationBuilder.setContentIntent(contentIntent);
		 
		 // Every notification uses id 1, so a new one replaces the one already shown instead of
		 // adding a second.
		 notificationManager.notify(1, notificationBuilder.build());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The intent passed here must be the intent received in the BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);
        context = getApplicationContext();
        globalState = (Global)getApplicationContext();
        // The same file name the login screen writes to. The switches below default to true, so
        // notifications stay on until a stored false turns them off.
        preferences = context.getSharedPreferences("VapeBoss", Context.MODE_PRIVATE);
        // With empty extras no notification is posted, but the wakeful intent is still completed
        // below.
        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            /**
             * Filter messages based on message type; unrecognized types are ignored.
             **/
            if (("send_error".equals(messageType))) {
                String errorText = "Send error:" + extras.toString();
                showNotification();
            } else if ("deleted_messages".equals(messageType)) {
                String errorText = "Deleted messages on server: " + extras.toString();
                showNotification();
            } else if ("gcm".equals(messageType)) {
            	
            	Log.i("res", ""+extras.toString());
                String res = extras.getString("message");
                message = extras.getString("message");
                userId = extras.getString("uid");
                userName = extras.getString("name");
          

                boolean isNewComment = preferences.getBoolean("is_new_comment", true);
                boolean isNewFollower = preferences.getBoolean("is_new_follower", true);
                boolean isNewMention = preferences.getBoolean("is_new_mention", true);
                
                	// Each enabled switch calls showNotification on its own, so with all three at
                	// their default, it runs three times. The shared id leaves one visible
                	// notification, but the device vibrates each time.
                	if(isNewComment)
                	{
                		showNotification();
                	}
                	if(isNewFollower)
                	{
                		showNotification();
                	}
                	if(isNewMention)
                	{
                		showNotification();
                	}
                Log.i(logTag, "Message: " + extras.toString());
            }
        }
        // This runs for every message type, ignored ones included.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}
