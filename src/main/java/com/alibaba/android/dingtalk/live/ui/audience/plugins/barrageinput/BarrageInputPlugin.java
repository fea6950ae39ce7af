/*
 * Builds a horizontal box that holds a weighted input label and, when withEmoji is set, an emoji
 * button. Taps publish scene events and do no editing here. The hint is set when the view is
 * created and refreshed on interaction-setting or live-detail events, reading the player data each
 * time.
 */
package com.alibaba.android.dingtalk.live.ui.audience.plugins.barrageinput;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;

import unnamed.BaseViewPlugin;

/**
 * The room's comment box: a tap asks the page for the input panel (UI_COMMENT_INPUT_CLICK); the
 * box says when the live takes no comments. With withEmoji an emoji button sits beside it.
 */
public class BarrageInputPlugin extends BaseViewPlugin {
    public final boolean dark;
    public final boolean withEmoji;
    public TextView inputView;

    public BarrageInputPlugin(LinearLayout container, LinearLayout.LayoutParams params, boolean dark, boolean withEmoji) {
        super(container, params);
        this.dark = dark;
        this.withEmoji = withEmoji;
    }

    @Override
    public View createView(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setBackgroundResource(unnamed.R.drawable.live_bg_scene_button);
        inputView = new TextView(context);
        inputView.setId(unnamed.R.id.live_barrage_input);
        // dark picks dark text for a light background. Otherwise the text is translucent white.
        inputView.setTextColor(dark ? 0xFF333333 : 0xCCFFFFFF);
        inputView.setPadding(24, 0, 24, 0);
        inputView.setGravity(android.view.Gravity.CENTER_VERTICAL);
        inputView.setOnClickListener(v -> publishEvent(Event.UI_COMMENT_INPUT_CLICK, null));
        // Width 0 with weight 1 lets the input fill whatever space the emoji button leaves.
        box.addView(inputView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        if (withEmoji) {
            TextView emoji = new TextView(context);
            emoji.setText(unnamed.R.string.dt_live_emoji);
            emoji.setTextColor(0xFFFFFFFF);
            emoji.setGravity(android.view.Gravity.CENTER);
            emoji.setPadding(16, 0, 16, 0);
            emoji.setOnClickListener(v -> publishEvent(Event.UI_COMMENT_EMOTION_CLICK, null));
            box.addView(emoji, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The hint is set at once, so the box shows text before the first event.
        updateHint();
        return box;
    }

    @Override
    public void onSceneEvent(Event event, Object data) {
        // Only these two events refresh the hint. All other events are ignored.
        if (event == Event.PM_INTERACTION_SETTING_CHANGED || event == Event.DATA_GET_LIVE_DETAIL) {
            updateHint();
        }
    }

    public final void updateHint() {
        // Before createView runs, inputView is null and nothing changes. Missing player data
        // counts as comments allowed.
        PlayerData data = loadPlayerData();
        if (inputView != null) {
            inputView.setText(data != null && data.isCommentDisabled()
                    ? unnamed.R.string.dt_live_comment_disable_tips : unnamed.R.string.dt_live_say_something);
        }
    }
}
