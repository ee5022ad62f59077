/*
 * Keeps the last allowed call time for one key and answers whether a new call comes too soon.
 */
package net.pelvorio.app.throttle;

import java.util.Calendar;

public class ThrottleEntry {

    private long lastCallTime = 0;
    private String key;

    public ThrottleEntry(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public boolean isThrottled() {
        long now = Calendar.getInstance().getTimeInMillis();
        // 距上次调用超过1秒则重置并放行
        if (now - lastCallTime > 1000) {
            // Only allowed calls move the window. If a call is allowed at T, calls at T+500 and
            // T+1000 are throttled and a call at T+1001 passes.
            lastCallTime = now;
            return false;
        } else {
            return true;
        }
    }
}
