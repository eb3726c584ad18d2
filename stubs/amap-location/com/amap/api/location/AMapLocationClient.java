/*
 * Stand-in for AMap location (com.amap.api.location). The served SDK locates through its own
 * service and AMap's network positioning, a device service that can't be had here. This client is
 * a device at a fixed place: startLocation reports it once to the listener on the main thread.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** The place this device reports. */
    public static final String COUNTRY = "中国", CITY = "上海市", DISTRICT = "浦东新区";

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        if (context == null) throw new IllegalArgumentException("Context参数不能为null");
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        main.post(() -> {
            if (!started || listener == null) return;
            AMapLocation location = new AMapLocation("lbs");
            location.setLatitude(31.2215);
            location.setLongitude(121.5447);
            if (option.isNeedAddress()) {
                location.setCountry(COUNTRY);
                location.setCity(CITY);
                location.setDistrict(DISTRICT);
            }
            listener.onLocationChanged(location);
        });
    }

    public void stopLocation() {
        started = false;
    }
}
