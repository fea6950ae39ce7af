package com.alibaba.android.rimet.exclusive.crashrecognize;

import java.io.File;

/**
 * handleCrash must run first; the other methods return what that parse found.
 */
public interface CrashTombStoneHandler {
    /**
     * 处理这次崩溃
     *
     * @param crashFile 这次崩溃感知的日志文件
     * @return 这次崩溃是否是pxn崩溃
     */
    boolean handleCrash(File crashFile);

    /**
     * 获取这次崩溃的原因行
     */
    String getCrashReasonLine();

    /**
     * 获取这次崩溃解析的崩溃日志
     */
    String getCrashStack();

    String getBundleId();

    /**
     * 给崩溃原因行追加崩溃信息
     *
     * @param previous 崩溃原因行
     */
    String appendCrashInfo(String previous);
}
