package com.alibaba.android.teleconf.mozi.biz.beautify;

import androidx.fragment.app.Fragment;

import com.alibaba.android.mozisdk.conf.beauty.BeautyFilterConfigService;
import com.alibaba.android.teleconf.mozi.biz.beautify.fragment.TeleBeautifyPanelAbsFragment;
import com.alibaba.android.teleconf.mozi.biz.videoeffect.IVideoEffectView;

import owt.conference.videoeffect.beautify.BeautyFilterFeature;

import unnamed.BeautyState;

/**
 * Drives the beauty panels: the panel shown picks the feature (skin or filter) whose strength the
 * bar shows and sets, in percent, on the session's beauty service; reset puts the defaults back.
 */
public class TeleBeautifyEffectPresenter {
    private final BeautyState state;
    private final BeautyFilterConfigService service;
    private final IVideoEffectView view;
    private BeautyFilterFeature feature;

    public TeleBeautifyEffectPresenter(BeautyState state, BeautyFilterConfigService service, IVideoEffectView view) {
        this.state = state;
        this.service = service;
        this.view = view;
    }

    /** A beauty panel shows its feature's bar and the reset button; other panels (virtual background) hide both. */
    public void setSelectedFragment(Fragment fragment) {
        feature = fragment instanceof TeleBeautifyPanelAbsFragment ? ((TeleBeautifyPanelAbsFragment) fragment).getFeature() : null;
        refresh();
    }

    public void handleSeekBarEvent(int progress, boolean fromUser) {
        if (!fromUser || feature == null || service == null) {
            return;
        }
        service.setBeautyFilterConfig(feature, progress / 100f);
        service.updateBeautyFilterConfig(feature, true);
        state.setBeautyEnable(true);
    }

    public void handleResetEvent() {
        if (service != null) {
            service.resetBeautyFilterConfigs();
        }
        refresh();
    }

    private void refresh() {
        Float value = feature == null || service == null ? null : service.getBeautyFilterConfig(feature);
        view.updateSeekBarState(feature != null, value == null ? 0 : Math.round(value * 100));
        view.updateResetButtonState(feature != null);
    }
}
