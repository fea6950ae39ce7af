/*
 * Gives the room a button that locks or unlocks the screen. Each tap flips the locked flag in the
 * player data that the plugin loads, relabels the button to the next action, and publishes
 * UI_SCREEN_LOCK_CHANGED with the new state.
 */
package com.alibaba.android.dingtalk.live.ui.audience.plugins.lockscreen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;

import unnamed.BaseViewPlugin;

/** The room's screen lock: a tap locks the controls and gestures, another unlocks them (UI_SCREEN_LOCK_CHANGED). */
public class LockScreenPlugin extends BaseViewPlugin {

    public LockScreenPlugin(View sceneView, android.widget.RelativeLayout.LayoutParams params) {
        // sceneView must be a ViewGroup, because the cast throws otherwise.
        super((ViewGroup) sceneView, params);
    }

    @Override
    public View createView(Context context) {
        android.widget.TextView button = createButton(context, unnamed.R.string.dt_live_lock_screen, Event.UI_SCREEN_LOCK_CHANGED);
        // Setting this listener replaces any listener the button already had, so a tap runs only
        // this toggle.
        button.setOnClickListener(v -> {
            PlayerData data = loadPlayerData();
            // Without player data a tap does nothing: the label stays and no event is sent.
            if (data != null) {
                data.setScreenLocked(!data.isScreenLocked());
                // The label names the next action, so a locked screen shows "unlock".
                button.setText(data.isScreenLocked() ? unnamed.R.string.dt_live_unlock_screen : unnamed.R.string.dt_live_lock_screen);
                publishEvent(Event.UI_SCREEN_LOCK_CHANGED, data.isScreenLocked());
            }
        });
        return button;
    }
}
