/*
 * Hands out a MediaPlayCenterKit for each requested name and reports itself as always supported
 * and ready, so callers need no setup before creating kits.
 */
package com.alibaba.android.dingtalk.videokit;

import android.content.Context;

import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.VideoKitInterface;

/** The "module_videokit" plugin that the app registers: its players are MediaPlayCenterKits. */
public class VideoKitInterfaceImpl extends VideoKitInterface {

    @Override
    public IVideoKit createVideoKitByName(Context context, String videokitName) {
        // A new kit is built on every call; none is cached.
        return new MediaPlayCenterKit(context, videokitName);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
