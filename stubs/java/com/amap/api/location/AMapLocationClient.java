// Stand-in for AMap location's AMapLocationClient: written from this app's calls, not the SDK's code.
// The real SDK locates only through AMap's servers, which can't be reached here: this client
// reports the position and address set in location.properties beside it (keys province, city,
// district, street, streetNum, address, latitude, longitude, errorCode), each overridable by the
// system property amap.location.<key>. The fix goes to the listener on the main thread after
// startLocation, then every interval unless the option asks for one fix only.
package com.amap.api.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AMapLocationClient {
    private static final Properties settings = new Properties();

    static {
        try (InputStream in = AMapLocationClient.class.getResourceAsStream("location.properties")) {
            if (in != null) {
                settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException("can't read location.properties", e);
        }
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private int notificationId = -1;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(readLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        disableBackgroundLocation(true);
        listener = null;
    }

    /** Shows the notification that tells the user location runs in the background. */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
        notificationManager().notify(notificationId, notification);
        this.notificationId = notificationId;
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        if (removeNotification && notificationId != -1) {
            notificationManager().cancel(notificationId);
        }
        notificationId = -1;
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String setting(String key, String def) {
        return System.getProperty("amap.location." + key, settings.getProperty(key, def));
    }

    private static AMapLocation readLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(Integer.parseInt(setting("errorCode", "0")));
        location.setLatitude(Double.parseDouble(setting("latitude", "0")));
        location.setLongitude(Double.parseDouble(setting("longitude", "0")));
        location.setTime(System.currentTimeMillis());
        location.setProvince(setting("province", ""));
        location.setCity(setting("city", ""));
        location.setDistrict(setting("district", ""));
        location.setStreet(setting("street", ""));
        location.setStreetNum(setting("streetNum", ""));
        location.setAddress(setting("address", ""));
        return location;
    }
}
