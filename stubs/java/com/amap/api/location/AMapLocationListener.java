// Stand-in for AMap location's AMapLocationListener: written from this app's calls, not the SDK's code.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
