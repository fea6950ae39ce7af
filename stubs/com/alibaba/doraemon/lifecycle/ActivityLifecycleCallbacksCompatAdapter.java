// Stand-in for the base framework's (outside code) activity lifecycle callbacks, told by its
// LifecycleMonitor; a caller overrides the ones it needs.
package com.alibaba.doraemon.lifecycle;

import android.app.Activity;

public class ActivityLifecycleCallbacksCompatAdapter {
    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
