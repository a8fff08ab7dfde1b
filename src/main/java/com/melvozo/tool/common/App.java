/*
 * Keeps a process-wide handle to the Application and a live list of open activities so that exit()
 * can finish them all. The list is filled by lifecycle callbacks registered in onCreate.
 * getInstance() returns null until onCreate has run. Third-party setup runs at startup only when
 * consent was saved earlier; otherwise nothing here calls initThirdSdk().
 */
package com.melvozo.tool.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.melvozo.tool.oss.OssManager;
import com.viterbi.common.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    private static App instance;
    /**
     * Holds each activity from its creation until its destruction, in creation order. Only the
     * lifecycle callbacks and exit() touch it, and those run on the main thread.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK setup below, so anything that setup reaches can already call
        // getInstance().
        instance = this;
        // utilcode sets itself up from its manifest provider, which the app's unmerged manifest lacks.
        Utils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        // SDKs that wait for consent start here only when consent was saved before.
        if (SharedPreferencesUtil.getArgeePrivacy(this)) {
            initThirdSdk();
        }
    }

    public void initThirdSdk() {
        OssManager.getInstance().init(this);
    }

    /**
     * Finishes every open activity; the process itself is left alone.
     */
    public void exit() {
        // Walks a copy because finish() can lead to onActivityDestroyed removing entries from the
        // list being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
