/*
 * Logs the result of each JPush tag, alias and mobile-number operation under one tag. Every
 * callback writes the JPushMessage's string form and ignores the context. The handler keeps no
 * state, so the single shared instance can serve every callback.
 */
package net.pelvorio.app.service.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import net.pelvorio.app.util.Logger;

/**
 * Receives the results of JPush tag, alias and mobile-number operations.
 */
public class PushCallbackHandler {

    /**
     * All four callbacks log under this tag, so filtering the log by it shows every operation
     * result together.
     */
    private static final String TAG = "JIGUANG-TagAlias";
    /**
     * Created eagerly when the class loads. The class has no instance fields, so sharing one
     * instance carries no state between calls.
     */
    private static final PushCallbackHandler INSTANCE = new PushCallbackHandler();

    public static PushCallbackHandler getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // String concatenation calls jPushMessage.toString(); a null message is logged as the text
        // null.
        Logger.info(TAG, "tag operation result: " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.info(TAG, "check tag operation result: " + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.info(TAG, "alias operation result: " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.info(TAG, "mobile number operation result: " + jPushMessage);
    }
}
