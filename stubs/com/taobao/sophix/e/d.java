/*
 * Stand-in for the Sophix SDK's internal logger (com.taobao.sophix.e.d; Alibaba's hot-fix host SDK, not served on
 * Maven Central), with the one call the odd file com/ta/utdid2/device/SophixInvoker makes: d.a(tag, message).
 */
package com.taobao.sophix.e;

import android.util.Log;

public class d {

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
