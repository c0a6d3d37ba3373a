package com.example.shenzhen_world.weight;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.LogUtils;

/*
        LocationManager是位置管理器类，无法直接实例化，但可以通过调用Context的getSystemService
        (String name)来获得，在getSystemService方法中，name的值为Context.LOCATION_SERVICE
        将context传进来即可---------
*/

public class LocationUtils {
    /**
     * These hold the last fix that was read. They stay 0.0 until a location is found, and keep the
     * old values when none is.
     */
    public static double latitude;
    public static double longitude;
    /**
     * 初始化经纬度
     *
     * */
    public static void initLocation(Context context){
//        1. 获取位置管理器
            LocationManager locationManager = (LocationManager)context.getSystemService(context.LOCATION_SERVICE);
//        2. 获取位置提供者，GPS是更精确的位置提供者
        Location location;
        // Both getLastKnownLocation and requestSingleUpdate throw SecurityException without
        // location permission, so without it the coordinates stay as before. When GPS is enabled,
        // only the cached GPS fix is read and no updates are requested.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (locationManager.isProviderEnabled(locationManager.GPS_PROVIDER)){
             location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            LogUtils.d("location","111111111111111111");
            if (location!=null){
                LogUtils.d("location","2222222222222222");
                LocationUtils.latitude =location.getLatitude();
                LocationUtils.longitude=location.getLongitude();
            }
        }else{
            LogUtils.d("location","22222222222eeeeee22222");
            // One network update is requested; the system drops the listener after that fix, so no
            // updates keep running. The listener only logs and does not store coordinates.
            locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER,
                    new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            if (location!=null){
                                LogUtils.d("location","44444444444444444444" );
                            }
                        }
                        @Override
                        public void onStatusChanged(String s, int i, Bundle bundle) {}
                        @Override
                        public void onProviderEnabled(String provider) {}

                        @Override
                        public void onProviderDisabled(String provider) {
                        }
                    }, null);
            // This is read right after registering, so on a first call the network fix may still
            // be null and the coordinates stay as before.
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location!=null){
                LogUtils.d("location","222222222222555555555555552222" );
                LocationUtils.latitude =location.getLatitude();
                LocationUtils.longitude=location.getLongitude();
                LogUtils.i("location",LocationUtils.latitude+LocationUtils.longitude);
            }
        }
    }
}
