// Stand-in for the base framework's (outside code) app state listener: told when the app goes to
// the background and comes back.
package com.alibaba.doraemon.lifecycle;

public interface APPStateListener {
    void onEnterBackground();

    void onEnterForeground();
}
