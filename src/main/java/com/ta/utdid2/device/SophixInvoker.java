/*
 * Builds an extra-info map holding a version string, sends it through AMSDevReporter.asyncReport
 * as the hotfix SDK type for the given Application, then passes a tag and message to d.a.
 */
package com.ta.utdid2.device;

import android.app.Application;

import com.alibaba.sdk.android.utils.AMSDevReporter;
import com.taobao.sophix.e.d;

import java.util.HashMap;
import java.util.Map;

public class SophixInvoker {
    private static final String TAG = "SophixInvoker";

    public static void invokeAlicloudReport(Application paramApplication) {
        Map<String, Object> localHashMap = new HashMap<>();
        localHashMap.put(AMSDevReporter.AMSSdkExtInfoKeyEnum.AMS_EXTINFO_KEY_VERSION.toString(), "3.2.4");
        AMSDevReporter.asyncReport(paramApplication, AMSDevReporter.AMSSdkTypeEnum.AMS_HOTFIX, localHashMap);
        d.a("SophixInvoker", "device is active.");
    }
}
