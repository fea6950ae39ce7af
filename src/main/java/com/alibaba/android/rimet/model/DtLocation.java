package com.alibaba.android.rimet.model;

/**
 * A located position: latitude, longitude, accuracy in metres, and the time it was taken.
 */
public class DtLocation {
    public double latitude;
    public double longitude;
    public float accuracy;
    public long time;
}
