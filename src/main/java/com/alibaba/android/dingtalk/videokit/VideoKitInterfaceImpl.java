package com.alibaba.android.dingtalk.videokit;

import android.content.Context;

import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.VideoKitInterface;
import com.alibaba.android.dingtalk.videokit.base.model.DDPlayerType;
import com.alibaba.android.dingtalk.videokit.base.model.SubBusinessTypeKey;

/** The "module_videokit" plugin that the app registers: its players are MediaPlayCenterKits. */
public class VideoKitInterfaceImpl extends VideoKitInterface {

    @Override
    public IVideoKit createVideoKit(Context context, SubBusinessTypeKey subBusinessType, DDPlayerType playerType) {
        return new MediaPlayCenterKit(context, subBusinessType.name());
    }

    @Override
    public IVideoKit createVideoKitByName(Context context, String videokitName) {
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
