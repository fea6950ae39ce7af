package com.alibaba.android.avbase.idl.model;

import com.alibaba.android.avbase.idl.object.LivePunchVOObject;

/** The interaction plugins active in a live room: its running check-in. */
public class ListRoomActivePluginsRspModel {
    public LivePunchVOObject punchModel;
}
