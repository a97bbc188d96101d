/*
 * Keeps one process-wide list of live activities so code anywhere can finish or recreate the whole
 * stack at once; each addActivity needs a matching removeActivity, or the activity stays
 * referenced by the list.
 */
package com.vallato.frame.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理所有存活的 Activity, fed by VallatoApplication's lifecycle callbacks
 */
public class ActivityManagerUtils {

    private static final ActivityManagerUtils instance = new ActivityManagerUtils();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManagerUtils() {
    }

    public static ActivityManagerUtils getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有 Activity
     */
    public void finishAllActivity() {
        // Loops over a copy because finishing or recreating can lead to removeActivity during the
        // loop, which would make the live list's iterator throw ConcurrentModificationException;
        // activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Recreates every live activity, so a new language shows on the whole stack.
     */
    public void activityRecreate() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.recreate();
            }
        }
    }
}
