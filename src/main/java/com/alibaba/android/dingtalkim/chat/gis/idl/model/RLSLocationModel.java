package com.alibaba.android.dingtalkim.chat.gis.idl.model;

/** A position on the map. */
public class RLSLocationModel {
    public double latitude;
    public double longitude;
}
