/*
 * Holds every registered activity in one shared list; an activity leaves the list only through
 * finishActivity.
 */
package com.velnetor.normallib.base.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open wallet screens, so that a flow can close the screens before the last one.
 */
public class CusActivityManager {
    private static final CusActivityManager INSTANCE = new CusActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static CusActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Class<? extends Activity> cls) {
        // Matches the exact class, so subclasses are left alone, and every matching instance is
        // finished. Removing through the iterator avoids a ConcurrentModificationException during
        // the loop.
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity.getClass() == cls) {
                activity.finish();
                it.remove();
            }
        }
    }
}
