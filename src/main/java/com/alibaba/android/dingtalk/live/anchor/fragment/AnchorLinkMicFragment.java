package com.alibaba.android.dingtalk.live.anchor.fragment;

import unnamed.LayoutResIds;

/** The live room's linkmic area of the anchor's page. */
public class AnchorLinkMicFragment extends BaseAnchorFragment {
    @Override
    public int getLayoutId() {
        return LayoutResIds.fragment_live_anchor_area;
    }
}
