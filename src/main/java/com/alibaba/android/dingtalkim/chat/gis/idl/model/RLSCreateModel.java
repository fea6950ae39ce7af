package com.alibaba.android.dingtalkim.chat.gis.idl.model;

/** Starts sharing one's real-time location in a conversation. */
public class RLSCreateModel {
    public String cid;
    public RLSLocationModel location;
    public String previewMediaId;
}
