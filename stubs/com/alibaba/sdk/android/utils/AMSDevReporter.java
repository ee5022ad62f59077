/*
 * Stand-in for Alibaba's device reporter AMSDevReporter (bundled with the Sophix hot-fix SDK, not served on Maven
 * Central), with what the odd file com/ta/utdid2/device/SophixInvoker calls. The real one reports the SDK's use to
 * Alibaba's servers; this host has none, so the report is only logged.
 */
package com.alibaba.sdk.android.utils;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AMSDevReporter {

    public enum AMSSdkExtInfoKeyEnum {
        AMS_EXTINFO_KEY_VERSION
    }

    public enum AMSSdkTypeEnum {
        AMS_HOTFIX
    }

    public static void asyncReport(Context context, AMSSdkTypeEnum sdkType, Map<String, Object> extInfo) {
        Log.d("AMSDevReporter", sdkType + " " + extInfo);
    }
}
