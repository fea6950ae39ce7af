package com.alibaba.android.dingtalk.live.ui.create;

/** The encode settings of the cloud config that the anchor screen is opened with. */
public class LiveCloudEncodeConfig implements java.io.Serializable {
    /** The encode setting of each code level (clarity). */
    public java.util.HashMap<Integer, LiveEncodeInfo> levels = new java.util.HashMap<>();

    /** The encode setting of a code level, or null. */
    public LiveEncodeInfo get(int codeLevel) {
        return levels.get(codeLevel);
    }

    /** One code level's video size and bit rate. */
    public static class LiveEncodeInfo implements java.io.Serializable {
        public int width;
        public int height;
        public int bitrate;
    }
}
