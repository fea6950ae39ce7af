package com.alibaba.android.dingtalk.live.anchor.fragment;

import unnamed.LayoutResIds;

/** The live room's dynamic msg area of the anchor's page. */
public class AnchorDynamicMsgFragment extends BaseAnchorFragment {
    @Override
    public int getLayoutId() {
        return LayoutResIds.fragment_live_anchor_area;
    }
}
