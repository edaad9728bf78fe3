/*
 * Wraps one Baidu LocationClient. The constructor applies the default option, and listeners are
 * added to or removed from the client. start and stop are guarded by objLock, so each acts only
 * when the client is in the opposite state. Changing the option stops a running client, so callers
 * start it again afterwards.
 */
package com.landefen.utils.BaiduLoc;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位客户端的封装：默认参数为 gcj02 坐标、需要地址、单次定位
 */
public class LocationService {

    private final LocationClient client;
    private LocationClientOption mOption;
    private final Object objLock = new Object();

    public LocationService(Context locationContext) {
        synchronized (objLock) {
            client = new LocationClient(locationContext);
            client.setLocOption(getDefaultLocationClientOption());
        }
    }

    public boolean registerListener(BDLocationListener listener) {
        // A null listener is refused and reported with false instead of reaching the client.
        if (listener == null) return false;
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) return false;
        if (client.isStarted()) {
            client.stop();
        }
        client.setLocOption(option);
        return true;
    }

    public LocationClientOption getDefaultLocationClientOption() {
        // The option is built once and cached, so every call returns the same object, and changes
        // a caller makes to it show up in later calls.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setCoorType("gcj02");
            mOption.setScanSpan(0);         //0 表示只定位一次
            mOption.setIsNeedAddress(true); //需要省市区街道
            mOption.setOpenGps(true);
        }
        return mOption;
    }

    public void start() {
        synchronized (objLock) {
            if (!client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client.isStarted()) {
                client.stop();
            }
        }
    }
}
