// Stand-in for the security AOP SDK's (outside code) replacement of android.os.Environment: the
// calls that the SDK rewrites go through here and on to Android's own.
package com.alibaba.wireless.security.aopsdk.replace.android.os;

import java.io.File;

public class Environment {
    public static File getExternalStorageDirectory() {
        return android.os.Environment.getExternalStorageDirectory();
    }
}
