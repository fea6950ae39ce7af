package com.alibaba.android.avbase.idl.object;

/** A live object as the live module keeps it. */
public class LivePunchVOObject {

    public static LivePunchVOObject fromIdl(com.alibaba.android.avbase.idl.model.LivePunchVO model) {
        if (model == null) {
            return null;
        }
        LivePunchVOObject result = new LivePunchVOObject();
        return result;
    }
}
