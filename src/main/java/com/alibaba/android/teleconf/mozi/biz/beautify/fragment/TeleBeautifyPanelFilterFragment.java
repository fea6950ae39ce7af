/*
 * The colour filter panel: its feature is Filter, and its entries are built from
 * TeleBeautifyFilterType.
 */
package com.alibaba.android.teleconf.mozi.biz.beautify.fragment;

import owt.conference.videoeffect.beautify.BeautyFilterFeature;

/** The colour filter panel. */
public class TeleBeautifyPanelFilterFragment extends TeleBeautifyPanelAbsFragment {
    @Override
    public BeautyFilterFeature getFeature() {
        return BeautyFilterFeature.Filter;
    }

    /** No filter, then each preset filter. */
    @Override
    protected java.util.List<unnamed.BeautyFilterItem> getItems(android.content.Context context) {
        java.util.List<unnamed.BeautyFilterItem> list = new java.util.ArrayList<>();
        // Runs from None (-1) through Blue (10), so the list holds twelve entries: no filter at
        // index 0, then preset k at index k + 1.
        for (int type = com.alibaba.android.teleconf.mozi.biz.beautify.data.TeleBeautifyFilterType.None;
                type <= com.alibaba.android.teleconf.mozi.biz.beautify.data.TeleBeautifyFilterType.Blue; type++) {
            list.add(unnamed.BeautyFilterItem.createFilter(context, type));
        }
        return list;
    }
}
