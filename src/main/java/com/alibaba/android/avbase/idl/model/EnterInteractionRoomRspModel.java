package com.alibaba.android.avbase.idl.model;

/** The answer on entering a live's interaction room. */
public class EnterInteractionRoomRspModel {
    public String roomId;
    public String cid;
    public boolean subscribed;
    /** The room's settings for the user (mute, comments on). */
    public InteractionConfigModel configModel;
}
