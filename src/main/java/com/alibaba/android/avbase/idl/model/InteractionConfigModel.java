package com.alibaba.android.avbase.idl.model;

/** The interaction settings of a live's room for the user who entered it. */
public class InteractionConfigModel {
    /** 1: the user may not comment. */
    public Integer muteStatus;
    /** False: the room's comments are switched off (degraded). */
    public Boolean enableBarrage;
}
