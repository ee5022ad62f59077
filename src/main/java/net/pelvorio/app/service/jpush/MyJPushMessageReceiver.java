/*
 * Receives results of JPush tag, tag-check, alias and mobile-number operations and hands each one
 * to the shared PushCallbackHandler instance before calling the superclass. Because the handler
 * always runs first, its work is done even if the superclass does nothing further.
 */
package net.pelvorio.app.service.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

  @Override
  public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    // Handler first, then super; both receive the same context and message objects unchanged.
    PushCallbackHandler.getInstance().onTagOperatorResult(context, jPushMessage);
    super.onTagOperatorResult(context, jPushMessage);
  }

  @Override
  public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    PushCallbackHandler.getInstance().onCheckTagOperatorResult(context, jPushMessage);
    super.onCheckTagOperatorResult(context, jPushMessage);
  }

  @Override
  public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    PushCallbackHandler.getInstance().onAliasOperatorResult(context, jPushMessage);
    super.onAliasOperatorResult(context, jPushMessage);
  }

  @Override
  public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    PushCallbackHandler.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
    super.onMobileNumberOperatorResult(context, jPushMessage);
  }

}
