/*
 * Sets up SophixManager inside attachBaseContext, before the application named by the nested
 * stub's annotation runs. It reads the installed version name, configures the manager through one
 * chained call ending in initialize(), and registers a listener that logs patch-load results.
 */
package net.pelvorio.app;

import android.content.Context;
import androidx.annotation.Keep;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String tag = "SophixStubApplication";

    @Keep
    @SophixEntry(BSApplication.class)
    static class RealApplicationStub {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so that the context and package manager are usable.
        initSophix();
    }

    private void initSophix() {
        // Kept as a fallback when the package lookup throws; the exception is ignored.
        String appVersion = "2.2.1";
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_APP_ID", "YOUR_APP_SECRET", "YOUR_RSA_SECRET")
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    // Codes other than 1 and 12 produce no log.
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.i(tag, "sophix load patch success!");
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启应用！
                            Log.i(tag, "sophix preload patch success. restart app to make effect.");
                        }
                    }
                }).initialize();
    }
}
