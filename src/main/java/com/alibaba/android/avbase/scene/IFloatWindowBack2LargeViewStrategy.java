package com.alibaba.android.avbase.scene;

import java.util.Map;

/** How a tap on the float window goes back to the live's large view. */
public interface IFloatWindowBack2LargeViewStrategy {
    void back2LargeView(String cid, String sourceUrl, Map<String, Object> extra);
}
