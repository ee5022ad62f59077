/*
 * Stand-in for JPush's JPushMessageReceiver (cn.jpush.android:jpush, not served on Maven Central): the receiver
 * the push service reports tag, alias and mobile-number operation results to. With no push service nothing is
 * delivered, so onReceive has nothing to dispatch and the callbacks are the base behaviour subclasses call.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
