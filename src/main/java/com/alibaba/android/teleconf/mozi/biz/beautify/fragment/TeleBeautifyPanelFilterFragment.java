package com.alibaba.android.teleconf.mozi.biz.beautify.fragment;

import owt.conference.videoeffect.beautify.BeautyFilterFeature;

/** The colour filter panel. */
public class TeleBeautifyPanelFilterFragment extends TeleBeautifyPanelAbsFragment {
    @Override
    public BeautyFilterFeature getFeature() {
        return BeautyFilterFeature.Filter;
    }
}
