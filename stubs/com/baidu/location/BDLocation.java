// Stand-in for Baidu Location SDK's com.baidu.location.BDLocation (not served by any registry): one location fix.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    /**
     * These fields can be filled only from inside this package, by LocationClient; the SDK's
     * BDLocation also offers public setters for them.
     */
    int locType = TypeCriteriaException;
    double latitude;
    double longitude;
    float radius;
    String coorType;
    String addrStr;
    String country;
    String province;
    String city;
    String district;
    String street;
    String locationDescribe;

    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public String getCoorType() { return coorType; }
    public String getAddrStr() { return addrStr; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getLocationDescribe() { return locationDescribe; }
}
