/*
 * Keeps one system LocationListener in a static field and forwards its updates to the caller's
 * listener on the main looper. register first drops any earlier registration, prefers the network
 * provider to GPS, may hand over the last known fix, then requests updates. unregister removes the
 * stored listener and clears the field. Both are synchronized on the class, so concurrent calls
 * cannot leave two registrations alive. The manager comes from the Application held by Utils, so
 * Utils.init must run first.
 */
package com.galbetra.android.lib.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Location updates from the system's best enabled provider, one listener at a time.
 */
public class LocationUtils {
    /**
     * The single active registration; null when there is none, which makes unregister a no-op.
     */
    private static LocationListener current;

    public interface OnLocationChangeListener {
        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }

    public interface OnLocationListener extends OnLocationChangeListener {
        void onLastKnownLocation(Location location);
    }

    private static LocationManager manager() {
        return (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Network is chosen when both providers are on; null when neither is enabled, which register
     * treats as failure.
     */
    private static String provider(LocationManager manager) {
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        return null;
    }

    /**
     * Starts updates every minTime ms / minDistance m; first hands an OnLocationListener the last
     * known location. Returns false when no provider is enabled or the permission is missing.
     */
    public static synchronized boolean register(long minTime, long minDistance, final OnLocationChangeListener listener) {
        // Runs even when this call then fails, so a failed register still stops the previous
        // listener.
        unregister();
        LocationManager manager = manager();
        String provider = manager == null ? null : provider(manager);
        if (provider == null || listener == null) {
            return false;
        }
        try {
            // The listener may receive null here when the provider has no cached fix.
            if (listener instanceof OnLocationListener) {
                ((OnLocationListener) listener).onLastKnownLocation(manager.getLastKnownLocation(provider));
            }
            current = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    listener.onStatusChanged(provider, status, extras);
                }

                // Enable and disable events are dropped, since the caller's listener interfaces
                // have no methods for them.
                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Passing the main looper makes callbacks run on the UI thread whatever thread called
            // register; minDistance is widened to float for this call.
            manager.requestLocationUpdates(provider, minTime, minDistance, current, Looper.getMainLooper());
            return true;
        } catch (SecurityException e) {
            current = null;
            return false;
        }
    }

    public static boolean startLocation(long minTime, long minDistance, OnLocationListener listener) {
        return register(minTime, minDistance, listener);
    }

    public static synchronized void unregister() {
        if (current != null) {
            LocationManager manager = manager();
            if (manager != null) {
                manager.removeUpdates(current);
            }
            current = null;
        }
    }

    public static void stopLocation() {
        unregister();
    }
}
