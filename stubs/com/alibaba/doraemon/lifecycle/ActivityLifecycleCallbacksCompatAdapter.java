// Stand-in for outside code that no registry serves: only the members that the app calls.
package com.alibaba.doraemon.lifecycle;

public class ActivityLifecycleCallbacksCompatAdapter {
    public void onActivityPaused(android.app.Activity activity) { }
    public void onActivityResumed(android.app.Activity activity) { }
    public void onActivityStarted(android.app.Activity activity) { }
    public void onActivityStopped(android.app.Activity activity) { }
    public void onActivityDestroyed(android.app.Activity activity) { }
}
