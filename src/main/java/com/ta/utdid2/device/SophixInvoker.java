package com.ta.utdid2.device;

import android.app.Application;

import com.alibaba.a.a.a.a_2;
import com.taobao.sophix.e.d_2;

import java.util.HashMap;
import java.util.Map;

public class SophixInvoker {
    private static final String TAG = "SophixInvoker";

    public static void invokeAlicloudReport(Application paramApplication) {
        // Builds a one-entry map under the version key, holding a fixed version string, then
        // passes it with the application.
        Map<String, Object> localHashMap = new HashMap<>();
        localHashMap.put(a_2.b_2.AMS_EXTINFO_KEY_VERSION.toString(), "3.2.4");
        a_2.a(paramApplication, a_2.c_2.AMS_HOTFIX, localHashMap);
        d_2.a("SophixInvoker", "device is active.");
    }
}
