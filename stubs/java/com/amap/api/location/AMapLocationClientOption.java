// Stand-in for AMap location's AMapLocationClientOption: written from this app's calls, not the SDK's code.
package com.amap.api.location;

public class AMapLocationClientOption {
    private long interval = 2000;
    private boolean onceLocation;

    /** the stand-in has one way to locate: the settings file */
    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    /** milliseconds between fixes */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /** one fix, then the client stops */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }
}
