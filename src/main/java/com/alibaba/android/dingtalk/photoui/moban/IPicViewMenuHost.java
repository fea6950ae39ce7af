package com.alibaba.android.dingtalk.photoui.moban;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.laiwang.photokit.browser.PhotoObject;

import unnamed.PicMenuContext;

/** The picture viewer as its menu and water-mark plugins see it. */
public interface IPicViewMenuHost {
    RawConfig getRawConfig();

    void setRawConfig(RawConfig rawConfig);

    PicViewWaterMarkPlugin getWaterMarkPlugin();

    /** Keeps a picture that its menu removed, for the page to report when it closes. */
    void collectRemovedImage(PhotoObject removedImageObject);

    /** Shows the menu that the plugins filled. */
    void tryShowMenuDialog(PicMenuContext menuContext);
}
