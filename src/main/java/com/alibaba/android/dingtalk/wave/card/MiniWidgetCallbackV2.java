package com.alibaba.android.dingtalk.wave.card;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.IMiniWidget;

/** A mini widget's callback that also hears the card's newly formatted data, by the view's unique id. */
public interface MiniWidgetCallbackV2 extends IMiniWidget.ICallback {
    void onNewFormatData(long cardId, long cardVersion, JSONObject value, int formatStatus);

    void onNewFormatDataV2(String uniqueId, long cardId, long cardVersion, JSONObject value, int formatStatus);
}
