/*
 * Declares a parse entry point taking a playlist path, plus a listener interface that receives a
 * speed value.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

public class M3U8InfoParser {
    public interface IInfoParseListener {
        void onGetM3U8Info(float speed);
    }
    public static Object parse(String path, com.alibaba.android.dingtalk.live.ui.replay.M3U8InfoParser.IInfoParseListener listener) { return null; }
}
