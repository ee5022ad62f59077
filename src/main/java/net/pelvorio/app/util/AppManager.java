/*
 * One eager instance holds the stack. Activities are pushed on top and leave it either through
 * these finish methods or through finishActivity when they are destroyed. Every finish method
 * takes the activity off the stack before calling finish(), so the later onDestroy call finds
 * nothing left to do.
 */
package net.pelvorio.app.util;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

/**
 * Stack of the open activities: BaseActivity pushes itself in onCreate and is removed in
 * onDestroy, so the top is the activity the user sees.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Null when no activity is open.
     */
    public Activity getTopActivity() {
        // lastElement is the most recent push.
        return activities.isEmpty() ? null : activities.lastElement();
    }

    public void finishTopActivity() {
        finishActivity(getTopActivity());
    }

    public void finishCurrentActivity() {
        finishTopActivity();
    }

    /**
     * Does nothing for an activity no longer on the stack, so the call from onDestroy of an
     * activity finished here returns at once.
     */
    public void finishActivity(Activity activity) {
        if (activity != null && activities.remove(activity)) {
            activity.finish();
        }
    }

    public void finishActivitiesByClass(Class<?> cls) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Exact class match, so subclasses of cls stay open.
            if (activity.getClass().equals(cls)) {
                // Removing through the iterator avoids ConcurrentModificationException while the
                // loop runs.
                it.remove();
                activity.finish();
            }
        }
    }

    public void finishOtherActivities(Activity keep) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity != keep) {
                it.remove();
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity; the process itself keeps running.
     */
    public void exitApp(Context context) {
        // A null keep matches no activity, so every one is finished.
        finishOtherActivities(null);
    }
}
