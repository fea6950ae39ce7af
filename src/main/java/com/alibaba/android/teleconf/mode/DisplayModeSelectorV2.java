package com.alibaba.android.teleconf.mode;

import com.alibaba.android.moziapp.extra.DisplayModeManager;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;
import com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode;
import com.alibaba.android.teleconf.mozi.setting.data.item.PageLayoutModeSetting;

import unnamed.SettingsAccessor;

/**
 * The refactored layout choice (switch refactor_display_mode): as the first one, and beyond two
 * members the layout that the user picked (the speaker's gallery, or the grid's pages).
 */
public class DisplayModeSelectorV2 extends DisplayModeSelector {
    public DisplayModeSelectorV2(IConfSession session) {
        super(session);
    }

    @Override
    public DisplayModeManager.DisplayMode selectMode(IConfSession session, DisplayModeManager.DisplayMode defaultMode) {
        DisplayModeManager.DisplayMode mode = super.selectMode(session, defaultMode);
        if (mode == DisplayModeManager.DisplayMode.OneToOne) {
            return mode;
        }
        PageLayoutModeSetting setting = (PageLayoutModeSetting) SettingsAccessor.get(session, TeleSettingKey.PageLayoutMode);
        if (setting != null) {
            return setting.get(LayoutMode.FourGrid) == LayoutMode.Speaker ? DisplayModeManager.DisplayMode.Gallery : DisplayModeManager.DisplayMode.Pager;
        }
        return mode;
    }
}
