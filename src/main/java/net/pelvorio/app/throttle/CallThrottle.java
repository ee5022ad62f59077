/*
 * Decides whether to skip a call because its key was seen less than a second ago. Each key maps to
 * one ThrottleEntry held in a static cache created with size 20.
 */
package net.pelvorio.app.throttle;

/*
使用方法：
if (CallThrottle.shouldThrottle(this)) {    // this可以是任何对象，如activity实例，可空
    return;
}
// 待调用的操作
 */

public class CallThrottle {

    private static FixedSizeCache<ThrottleEntry> cache = new FixedSizeCache<>(20);

    public static boolean shouldThrottle(Object object) {
        String key;
        if (object == null) {
            // 传入为空时以调用者的方法名作为键
            key = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            key = object.toString();
        }
        // The scan matches keys by string equality, so two objects with equal toString values
        // share one timer.
        for (ThrottleEntry entry : cache.getAll()) {
            if (entry.getKey().equals(key)) {
                return entry.isThrottled();
            }
        }
        ThrottleEntry entry = new ThrottleEntry(key);
        cache.add(entry);
        return entry.isThrottled();
    }
}
