package com.alibaba.android.mcslive;

public interface ILiveSession {
    final class MuteType {
        public static final int AUDIO = 1;
        public static final int VIDEO = 2;
    }
    void terminate();
    void setLiveInfo(String a0, String a1, String a2);
}
