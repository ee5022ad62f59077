/*
 * Wraps one shared AMap location client for one-shot, high-accuracy position requests. init must
 * run first, or requestLocation returns silently. Each request installs a new listener and starts
 * locating. The first non-null fix stops the client, is cached in the static location field and is
 * passed to the callback.
 */
package net.pelvorio.app.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {
    private static AMapLocationClient client;
    public static AMapLocation location;
    public static AMapLocationClientOption clientOption;

    public static void init(Context context) {
        client = new AMapLocationClient(context);
        clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Fixes are attempted every 2000 ms until the listener stops the client.
        clientOption.setInterval(2000);
        client.setLocationOption(clientOption);
    }

    public static void requestLocation(LocationCallback callback) {
        if (client == null) {
            return;
        }
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation loca) {
                if (loca != null) {
                    client.stopLocation();
                    location = loca;
                    callback.result(loca);
                }
            }
        });
        client.startLocation();
    }

    public interface LocationCallback {
        void result(AMapLocation location);
    }
}
