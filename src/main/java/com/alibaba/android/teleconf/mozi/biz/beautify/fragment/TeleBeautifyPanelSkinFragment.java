/*
 * The skin panel: its feature is Skin, and its entries come from TeleBeautifySkinType, with the
 * switch first.
 */
package com.alibaba.android.teleconf.mozi.biz.beautify.fragment;

import com.alibaba.android.teleconf.mozi.biz.beautify.TeleBeautifyEffectPresenter;

import owt.conference.videoeffect.beautify.BeautyFilterFeature;

/** The skin smoothing panel. */
public class TeleBeautifyPanelSkinFragment extends TeleBeautifyPanelAbsFragment {
    @Override
    public BeautyFilterFeature getFeature() {
        return BeautyFilterFeature.Skin;
    }

    /**
     * Calls the base factory with this class; the cast holds because the base instantiates exactly
     * the class it is given.
     */
    public static TeleBeautifyPanelSkinFragment newInstance(TeleBeautifyEffectPresenter presenter, boolean live) {
        return (TeleBeautifyPanelSkinFragment) newInstance(presenter, TeleBeautifyPanelSkinFragment.class);
    }

    /** The skin switch, then each skin parameter. */
    @Override
    protected java.util.List<unnamed.BeautyFilterItem> getItems(android.content.Context context) {
        java.util.List<unnamed.BeautyFilterItem> list = new java.util.ArrayList<>();
        // None (-1) through SkinResolution (7) gives nine entries: the switch at index 0, then
        // parameter k at index k + 1.
        for (int type = com.alibaba.android.teleconf.mozi.biz.beautify.data.TeleBeautifySkinType.None;
                type <= com.alibaba.android.teleconf.mozi.biz.beautify.data.TeleBeautifySkinType.SkinResolution; type++) {
            list.add(unnamed.BeautyFilterItem.createSkinParam(type));
        }
        return list;
    }
}
