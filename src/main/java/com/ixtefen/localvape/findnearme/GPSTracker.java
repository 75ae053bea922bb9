/*
 * Looks up the device position once, when the object is constructed, through the platform
 * LocationManager. The network provider is tried first, and the GPS provider only when the network
 * gives no last-known fix. Both register this object for updates, but the update callbacks are
 * empty, so the stored location never changes after construction. Callers check canGetLocation,
 * read the cached coordinates, may show a settings prompt, and should call stopUsingGPS to
 * unregister the listener.
 */
package com.ixtefen.localvape.findnearme;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public class GPSTracker extends Service implements LocationListener {
	 
    /**
     * Used for the system service, for the settings alert, and by SettingsClickListener to start
     * the settings screen.
     */
    final Context context;
 
    boolean gpsEnabled = false;
 
    boolean networkEnabled = false;
 
    /**
     * Set when at least one provider is enabled, even if no fix was actually obtained.
     */
    boolean canGetLocation = false;
 
    Location location; // location
    /**
     * These stay 0.0 when no last-known location was found.
     */
    double latitude; // latitude
    double longitude; // longitude
 
    // Declaring a Location Manager
    protected LocationManager locationManager;
 
    /**
     * Although this is a Service subclass, it is used as a plain object; all location work happens
     * here in the constructor.
     */
    public GPSTracker(Context context) {
        this.context = context;
        getLocation();
    }
 
    private Location getLocation() {
        try {
            // LOCATION_SERVICE is the Context constant inherited through Service; the lookup uses
            // the supplied context, not the service itself.
            locationManager = (LocationManager) context
                    .getSystemService(LOCATION_SERVICE);
 
            // getting GPS status
            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
 
            // getting network status
            networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
 
            // With both providers off, canGetLocation stays false and location stays null.
            if (!gpsEnabled && !networkEnabled) {
                // no network provider is enabled
            } else {
                this.canGetLocation = true;

                if (networkEnabled) {
                    // Asks for updates at most every 60000 ms (one minute) or 10 meters of
                    // movement; onLocationChanged ignores them.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            60000,
                            10, this);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        location = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }
                // if GPS Enabled get lat/long using GPS Services
                if (gpsEnabled) {
                    // GPS is consulted only as a fallback: if the network provider already
                    // returned a fix, no GPS updates are requested at all.
                    if (location == null) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                60000,
                                10, this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }
                    }
                }
            }
 
        } catch (Exception e) {
            // Failures, such as a SecurityException when location permission is missing, are only
            // printed; fields keep whatever was set before the throw.
            e.printStackTrace();
        }
 
        // The constructor discards this value; results are read through the getters.
        return location;
    }
 
   
    /**
     * Unregisters this listener from every provider it was registered with; without this call the
     * registrations remain active.
     */
    public final void stopUsingGPS(){
        if(locationManager != null){
            locationManager.removeUpdates(GPSTracker.this);
        }       
    }
   
    /**
     * Because location is fixed after construction, this returns the same value on every call.
     */
    public final double getLatitude(){
        if(location != null){
            latitude = location.getLatitude();
        }
       
        // return latitude
        return latitude;
    }
   
    public final double getLongitude(){
        if(location != null){
            longitude = location.getLongitude();
        }
       
        // return longitude
        return longitude;
    }
   
    public final boolean canGetLocation() {
        return this.canGetLocation;
    }
   
    /**
     * The Settings button opens the system location settings through SettingsClickListener, and
     * Cancel closes the alert through CancelClickListener.
     */
    public final void showSettingsAlert(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
       
        // Setting Dialog Title
        alertDialog.setTitle("GPS is settings");
 
        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
 
        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new SettingsClickListener(this));
 
        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new CancelClickListener(this));
 
        // Showing Alert Message
        alertDialog.show();
    }
   
    @Override
    public void onLocationChanged(Location location) {
    }
 
    @Override
    public void onProviderDisabled(String provider) {
    }
 
    @Override
    public void onProviderEnabled(String provider) {
    }
 
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
 
    /**
     * Binding is not supported; returning null refuses any bind request.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
