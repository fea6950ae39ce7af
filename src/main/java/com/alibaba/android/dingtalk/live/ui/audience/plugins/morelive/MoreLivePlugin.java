package com.alibaba.android.dingtalk.live.ui.audience.plugins.morelive;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.avbase.event.Event;

import unnamed.BaseViewPlugin;

/** The room's entry to the anchor's other lives: a tap asks the room for the more-lives list. */
public class MoreLivePlugin extends BaseViewPlugin {

    public MoreLivePlugin(android.widget.RelativeLayout container, android.widget.RelativeLayout.LayoutParams params) {
        super(container, params);
    }

    @Override
    public View createView(Context context) {
        return createButton(context, unnamed.R.string.dt_live_more_live, Event.UI_ROOM_CLICK_MORE_LIVE);
    }
}
