/*
 * Builds one white, single-line title view in createView and fills it through update, both at
 * creation and on each live-detail or watch-count event. update reads the player data on every
 * call and does nothing until the view exists and the data is there.
 */
package com.alibaba.android.avbase.plugin.title;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;

import unnamed.BaseViewPlugin;
import unnamed.LiveIntroParams;

/** The live room's title bar: the live's title, and its watch count once the server tells it. */
public class TitlePlugin extends BaseViewPlugin {
    public final LiveIntroParams introParams;
    public TextView titleView;

    public TitlePlugin(RelativeLayout container, RelativeLayout.LayoutParams params, LiveIntroParams introParams) {
        super(container, params);
        this.introParams = introParams;
    }

    @Override
    public View createView(Context context) {
        titleView = new TextView(context);
        titleView.setId(unnamed.R.id.live_room_title);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Fills the text at once rather than waiting for the first event.
        update();
        return titleView;
    }

    @Override
    public void onSceneEvent(Event event, Object data) {
        if (event == Event.DATA_GET_LIVE_DETAIL || event == Event.DATA_WATCH_COUNT) {
            update();
        }
    }

    /** The title of the live's detail, else of the object it was opened with; the watch count after it. */
    public final void update() {
        PlayerData data = loadPlayerData();
        if (titleView == null || data == null) {
            return;
        }
        String title = data.getLiveTitle();
        // Falls back to the title the plugin was opened with when the detail's title is null or
        // empty.
        if (TextUtils.isEmpty(title) && introParams != null && !TextUtils.isEmpty(introParams.title)) {
            title = introParams.title;
        }
        // A count above 0 goes through the title-with-count string resource, given the title and
        // the count. A count of 0 or less shows the title alone.
        titleView.setText(data.getWatchCount() > 0
                ? titleView.getContext().getString(unnamed.R.string.dt_live_title_watch_count, title, data.getWatchCount())
                : title);
    }
}
