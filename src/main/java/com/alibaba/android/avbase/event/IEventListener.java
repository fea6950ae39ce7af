/*
 * Receives an Event together with an untyped payload object.
 */
package com.alibaba.android.avbase.event;

public interface IEventListener {
    void onEvent(com.alibaba.android.avbase.event.Event a0, Object a1);
}
