package com.alibaba.android.dingtalk.live.ui.audience.plugins.linkmic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.avbase.event.Event;

import unnamed.BaseViewPlugin;

/** The viewer's link-mic button in the room's bottom row: a tap asks the player for link mic. */
public class LinkMicPlugin extends BaseViewPlugin {

    public LinkMicPlugin(android.app.Activity activity, android.widget.LinearLayout container, android.widget.LinearLayout.LayoutParams params) {
        super(container, params);
    }

    @Override
    public View createView(Context context) {
        return createButton(context, unnamed.R.string.dt_live_link_mic, Event.UI_START_LINK_MIC_CALL);
    }
}
