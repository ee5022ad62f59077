/*
 * Handles JPush broadcast intents by comparing the action with fixed action strings. For each
 * action it logs the relevant extras and may start MainActivity. The registration, notification,
 * rich-push and connection actions are only logged. A custom message is forwarded as a local
 * broadcast when the static forwardEnabled flag is on. After that, the message is handed to the
 * receiving context if that context implements MessageListener and is in listeners. Opening a
 * notification starts MainActivity with the push extras. Every branch runs inside a single try, so
 * an exception in any step ends handling of that intent quietly.
 */
package net.pelvorio.app.service.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.pelvorio.app.util.JsonUtils;
import net.pelvorio.app.util.Logger;
import net.pelvorio.app.ui.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：JPush 推送消息接收器
 */
public class JPushCustomReceiver extends BroadcastReceiver {

  /**
   * Both lists are created empty in the constructor. onReceive only reads listeners, through
   * contains.
   */
  private List<Context> contexts;
  private List<MessageListener> listeners;
  /**
   * A static flag shared by every instance. It starts false, and forwardMessage does nothing until
   * it is set.
   */
  public static boolean forwardEnabled = false;

  @Override public void onReceive(Context context, Intent intent) {
    try {
      // getExtras can return null. In that case bundleToString throws on keySet, and the outer
      // catch ends processing before any action is checked.
      Bundle bundle = intent.getExtras();
      Logger.debug("JIGUANG-Example",
              "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

      // The constant is written first in each comparison, so a null action falls through to the
      // final else instead of throwing.
      if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
        String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
        Logger.debug("JIGUANG-Example", "[MyReceiver] 接收Registration Id : " + regId);

      } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
        Logger.debug("JIGUANG-Example", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        forwardMessage(context, bundle);
        // onMessage is called only when the context both implements MessageListener and is
        // contained in listeners.
        if (context instanceof MessageListener) {
          if (listeners.contains(context)) {
            ((MessageListener) context).onMessage(intent);
          }
        }

      } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
        Logger.debug("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知");
        int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
        Logger.debug("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

      } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
        Logger.debug("JIGUANG-Example", "[MyReceiver] 用户点击打开了通知");
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an Activity.
        // CLEAR_TOP brings an existing MainActivity forward and removes the activities above it.
        Intent intentMainActivity = new Intent(context, MainActivity.class);
        // All push extras are copied so that MainActivity can read them from its intent.
        intentMainActivity.putExtras(bundle);
        intentMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intentMainActivity);
      } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
        Logger.debug("JIGUANG-Example", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

      } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
        // Defaults to false when the extra is absent.
        boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
        Logger.warn("JIGUANG-Example", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
      } else {
        Logger.debug("JIGUANG-Example", "[MyReceiver] Unhandled intent - " + intent.getAction());
      }
    } catch (Exception e) {

    }

  }

  /**
   * The constructor is public, so the system can create this receiver from the manifest.
   */
  public JPushCustomReceiver() {
    contexts = new ArrayList<>();
    listeners = new ArrayList<>();
  }

  // 打印所有的 intent extra 数据
  private static String bundleToString(Bundle bundle) {
    StringBuilder sb = new StringBuilder();
    for (String key : bundle.keySet()) {
      if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
        sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
      } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
        sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
      } else if (key.equals("cn.jpush.android.EXTRA")) {
        if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
          Logger.info("JIGUANG-Example", "This message has no Extra data");
          continue;
        }

        try {
          JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
          Iterator<String> it = json.keys();

          while (it.hasNext()) {
            String myKey = it.next();
            sb.append("\nkey:" + key + ", value: [" +
                    myKey + " - " + json.optString(myKey) + "]");
          }
        } catch (JSONException e) {
          Logger.errorWithTag("JIGUANG-Example", "Get message extra JSON error!");
        }

      } else {
        // Any other key is read as a String. Bundle.getString returns null for a value of another
        // type, so such a value is printed as "null".
        sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
      }
    }
    return sb.toString();
  }

  // forward the custom message as a local broadcast
  private void forwardMessage(Context context, Bundle bundle) {
    if (!JPushCustomReceiver.forwardEnabled) return;

    String message = bundle.getString("cn.jpush.android.MESSAGE");
    String extras = bundle.getString("cn.jpush.android.EXTRA");

    Intent msgIntent = new Intent("net.pelvorio.app.MESSAGE_RECEIVED_ACTION");
    msgIntent.putExtra("message", message);
    if (!JsonUtils.isEmpty(extras)) {
      try {
        JSONObject extraJson = new JSONObject(extras);
        if (extraJson.length() > 0) {
          msgIntent.putExtra("extras", extras);
        }
      } catch (JSONException e) {

      }
    }
    // Sent with the action string created above, so only receivers registered with
    // LocalBroadcaster for that action get it.
    LocalBroadcaster.getInstance(context).sendBroadcast(msgIntent);
  }

  /**
   * Implemented by a context that wants the raw push intent passed to it from the custom-message
   * branch.
   */
  public interface MessageListener {
    void onMessage(Intent intent);
  }
}
