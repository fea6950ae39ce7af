/*
 * Holds a live's play URLs at four resolutions and names its default resolution.
 */
package com.alibaba.android.dingtalk.livebase.model;

public class ResolutionUrlObject implements java.io.Serializable {
    public String liveUrl1080;
    public String liveUrl720;
    public String liveUrl360;
    public String liveUrl180;
    public String defaultResolution;
}
