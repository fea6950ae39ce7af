/*
 * Carries the two values that route a card event: contextKey selects a registered event handler,
 * and uniqueId is handed to that handler. toContextJsonStr serializes a tag with JsonParser, and
 * the manager's event dispatch reads the same two names back.
 */
package com.alibaba.android.dingtalk.wave;

import androidx.annotation.NonNull;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.Serializable;

import unnamed.JsonParser;

public class WaveDurboCardEventContextTag implements Serializable {
    private static transient IpChange $ipChange;
    public String contextKey;
    public String uniqueId;

    public WaveDurboCardEventContextTag(@NonNull String contextKey, @NonNull String uniqueId) {
        this.contextKey = contextKey;
        this.uniqueId = uniqueId;
    }

    public static String toContextJsonStr(@NonNull WaveDurboCardEventContextTag waveDurboCardEventContextTag) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1256095933") ? (String) ipChange.ipc$dispatch("-1256095933", new Object[]{waveDurboCardEventContextTag}) : JsonParser.toJsonString(waveDurboCardEventContextTag);
    }
}
