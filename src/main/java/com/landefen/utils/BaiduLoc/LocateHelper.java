/*
 * Gets one device position from the location SDK and reports it to a server. The constructor
 * creates a LocationService and registers the inner listener. start() applies the default client
 * options and begins locating. Each fix received stops the service. A usable fix is saved in the
 * static LATITUDE, LONGITUDE and mProvince fields, then sent as a signed GET request through the
 * shared Volley queue, and the outcome goes to the LocCallBack if one is set.
 */
package com.landefen.utils.BaiduLoc;

import android.net.Uri;
import android.util.Log;

import com.landefen.utils.GlobalContext;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.middleware.ApiUtilsFacade;
import com.landefen.utils.middleware.MySingletonFacade;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import org.json.JSONObject;

public class LocateHelper {

    public LocationService locationService;
    private LocCallBack locCallBack;
    /**
     * Held in a field so destroy() unregisters the same instance the constructor registered.
     */
    private MyLocationListener mListener = new MyLocationListener();

    public LocateHelper() {
        locationService = new LocationService(GlobalContext.mContext);

        locationService.registerListener(mListener);
    }

    public void start() {
        // Any callback set before start() is discarded here, so callers must call setLocCallBack
        // after start() to get results.
        setLocCallBack(null);
        if (locationService != null) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
            locationService.start();// 定位SDK
        }
    }

    public void setLocCallBack(LocCallBack locCallBack) {
        this.locCallBack = locCallBack;
    }

    public void stop() {
        if (locationService != null) {
            locationService.stop();
        }
    }

    public void destroy() {
        // Only unregisters the listener and does not call stop().
        if (locationService != null)
            locationService.unregisterListener(mListener); //注销掉监听
    }

    /**
     * String.valueOf turns a null SDK field into the text "null", so no query value is ever null;
     * for example, an address "A B" is encoded as "A%20B".
     */
    private static String enc(String value) {
        return Uri.encode(String.valueOf(value));
    }

    /**
     * 实现实位回调监听
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.e("doRequestLoc", "onReceiveLocation: code :" + location.getLocType());
            // Stops the service before handling the fix, so locating does not keep running after
            // this result.
            stop();
            try {
                int errorCode = location.getLocType();
                // Only GPS, offline and network fixes and type code 68 are treated as usable; any
                // other type goes straight to locFailed with that code.
                if (errorCode == BDLocation.TypeGpsLocation
                        || errorCode == BDLocation.TypeOffLineLocation
                        || errorCode == BDLocation.TypeNetWorkLocation
                        || errorCode == 68) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // These keep the last usable fix for other code and stay -1 until one arrives.
                    LONGITUDE = location.getLongitude();
                    LATITUDE = location.getLatitude();
                    float radius = location.getRadius();
                    String coorType = location.getCoorType();
                    String addr = location.getAddrStr();
                    String country = location.getCountry();
                    final String province = location.getProvince();
                    final String city = location.getCity();
                    String district = location.getDistrict();
                    String street = location.getStreet();
                    mProvince = province;
                    final String describe = location.getLocationDescribe();
                    // Unix seconds; the same value goes into both the time parameter and the key.
                    final long nowTime = System.currentTimeMillis() / 1000l;

                    // x carries latitude and y longitude. key is the MD5 of a fixed prefix
                    // followed by latitude, longitude, province, city, address and time, joined
                    // raw and unencoded, while the query values themselves are encoded.
                    String param = "&x=" + latitude + "&y=" + longitude
                            + "&address=" + enc(addr) + "&time=" + nowTime
                            + "&key=" + OtherUtils.md5_code("YOUR_LOCATE_SIGN_SALT"
                            + latitude + longitude + province + city + addr + nowTime)
                            + "&country=" + enc(country) + "&province=" + enc(province) + "&city=" + enc(city)
                            + "&district=" + enc(district) + "&street=" + enc(street) + "&describe=" + enc(describe);
                    String mUrl = ApiUtilsFacade.INSTANCE.getApiUserLocate(param);
                    JsonObjectRequest mRequest = new JsonObjectRequest(mUrl, null, response -> {
                        try {
                            JSONObject result = MySingletonFacade.INSTANCE.decodeJson(GlobalContext.mContext, response);
                            // locComplete fires only when decodeJson returns an object; a null
                            // result triggers neither callback.
                            if (result != null) {
                                if (locCallBack != null)
                                    locCallBack.locComplete();
                            }
                            Log.e("doRequestLoc", "onReceiveLocation:  locComplete");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, error -> {
                        error.printStackTrace();
                        // Passes the location type of the fix that was accepted, not an HTTP
                        // status.
                        if (locCallBack != null)
                            locCallBack.locFailed(errorCode);
                        Log.e("doRequestLoc", "onReceiveLocation: error :" + error.getMessage());
                    });
                    MySingletonFacade.INSTANCE.getSingletonRequestQueue().add(mRequest);
                } else {
                    if (locCallBack != null)
                        locCallBack.locFailed(errorCode);
                    Log.e("doRequestLoc", "onReceiveLocation:  locFailed");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while reading the fix or building the request is reported with code 0.
                if (locCallBack != null)
                    locCallBack.locFailed(0);
                Log.e("doRequestLoc", "onReceiveLocation:  locFailed " + e.getMessage());
            }
        }

    }

    public interface LocCallBack {

        void locComplete();

        void locFailed(int errorCode);
    }

    public static double LATITUDE = -1; //纬度
    public static double LONGITUDE = -1; //经度
    public static String mProvince;
}
