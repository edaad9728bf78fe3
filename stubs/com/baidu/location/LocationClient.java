// Stand-in for Baidu Location SDK's com.baidu.location.LocationClient (not served by any registry): fixes come from the platform LocationManager, the address from the platform Geocoder.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        if (manager != null) {
            if (option.openGps && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            } else if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            }
        }
        if (provider == null) {
            handler.post(() -> deliver(new BDLocation()));
            return;
        }
        try {
            // A scanSpan under 1000, including the default 0, gives an update every second until
            // stop() in this stub, whereas the Baidu SDK takes 0 to mean a single fix.
            manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0f, platformListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            handler.post(() -> deliver(new BDLocation()));
        }
    }

    public void stop() {
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) manager.removeUpdates(platformListener);
    }

    private void report(Location location) {
        final BDLocation result = new BDLocation();
        result.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        result.radius = location.getAccuracy();
        // The coordinates stay as the platform reports them and are only labelled with the
        // requested type; the Baidu SDK converts them into that system, such as gcj02 or bd09ll.
        result.coorType = option.coorType;
        if (!option.needAddress || !Geocoder.isPresent()) {
            deliver(result);
            return;
        }
        new Thread(() -> {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(result.latitude, result.longitude, 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    result.addrStr = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                    result.country = a.getCountryName();
                    result.province = a.getAdminArea();
                    result.city = a.getLocality();
                    result.district = a.getSubLocality();
                    result.street = a.getThoroughfare();
                    result.locationDescribe = a.getFeatureName();
                }
            } catch (Exception ignored) {
            }
            handler.post(() -> deliver(result));
        }).start();
    }

    private void deliver(BDLocation location) {
        for (BDLocationListener l : listeners) l.onReceiveLocation(location);
    }
}
