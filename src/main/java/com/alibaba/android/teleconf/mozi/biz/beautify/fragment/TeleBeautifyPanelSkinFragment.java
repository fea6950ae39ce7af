package com.alibaba.android.teleconf.mozi.biz.beautify.fragment;

import com.alibaba.android.teleconf.mozi.biz.beautify.TeleBeautifyEffectPresenter;

import owt.conference.videoeffect.beautify.BeautyFilterFeature;

/** The skin smoothing panel. */
public class TeleBeautifyPanelSkinFragment extends TeleBeautifyPanelAbsFragment {
    @Override
    public BeautyFilterFeature getFeature() {
        return BeautyFilterFeature.Skin;
    }

    public static TeleBeautifyPanelSkinFragment newInstance(TeleBeautifyEffectPresenter presenter, boolean live) {
        return (TeleBeautifyPanelSkinFragment) newInstance(presenter, TeleBeautifyPanelSkinFragment.class);
    }
}
