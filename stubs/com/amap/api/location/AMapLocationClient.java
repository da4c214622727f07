/*
 * A stand-in for com.amap.api.location.AMapLocationClient of the map SDK's location library
 * (com.amap.api:location 6.5.1), whose positioning needs the maker's network service and so cannot
 * run here. It replaces that one class of the jar (same name, compiled before the jar on the class
 * path); the other classes of the package (AMapLocation, the option and the listener) are the
 * jar's. Only the members the app calls are here. Fixes come from Android's LocationManager (every
 * enabled provider), are moved from WGS-84 to GCJ-02 as the SDK does while the option's offset is
 * on, and get their address and city from Android's Geocoder when the option asks for an address.
 * A missing location permission is reported as the SDK does, as a location with an error code.
 */
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

import app.util2.CoordinateTransform;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final LocationListener systemListener = this::deliver;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        started = true;
        Location last = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
                manager.requestLocationUpdates(provider, option.getInterval(), 0f, systemListener,
                        Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            started = false;
            AMapLocation error = new AMapLocation("");
            error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            error.setErrorInfo(e.getMessage());
            if (listener != null) listener.onLocationChanged(error);
            return;
        }
        if (last != null) deliver(last);
    }

    public void stopLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(systemListener);
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location fix) {
        if (!started || listener == null) return;
        AMapLocation location = new AMapLocation(fix);
        if (option.isOffset()) {
            LatLng gcj = CoordinateTransform.INSTANCE.wgs2GCJ(fix.getLatitude(), fix.getLongitude());
            location.setLatitude(gcj.latitude);
            location.setLongitude(gcj.longitude);
        }
        location.setAddress("");
        location.setCity("");
        if (option.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    location.setAddress(address.getMaxAddressLineIndex() >= 0
                            ? address.getAddressLine(0) : "");
                    location.setCity(address.getLocality() == null ? "" : address.getLocality());
                    location.setProvince(address.getAdminArea());
                    location.setCountry(address.getCountryName());
                }
            } catch (java.io.IOException e) {
                location.setLocationDetail(e.getMessage());
            }
        }
        if (option.isOnceLocation()) stopLocation();
        listener.onLocationChanged(location);
    }
}
