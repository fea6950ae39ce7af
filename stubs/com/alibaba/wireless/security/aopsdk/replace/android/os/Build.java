// Stand-in for the security SDK's wrapper of android.os.Build (outside code): hands on to Build.
package com.alibaba.wireless.security.aopsdk.replace.android.os;

public class Build {
    public static String getMODEL() {
        return android.os.Build.MODEL;
    }

    public static class VERSION {
        public static String getRELEASE() {
            return android.os.Build.VERSION.RELEASE;
        }
    }
}
