// Stand-in for the card ability kit (outside code): where an ability hands its asynchronous result,
// by result kind ("success", "fail", ...).
package com.taobao.android.abilitykit;

public interface AKIAbilityCallback {
    void callback(String kind, Object result);
}
