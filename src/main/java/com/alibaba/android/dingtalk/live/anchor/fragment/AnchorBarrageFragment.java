package com.alibaba.android.dingtalk.live.anchor.fragment;

import unnamed.LayoutResIds;

/** The live room's barrage area of the anchor's page. */
public class AnchorBarrageFragment extends BaseAnchorFragment {
    @Override
    public int getLayoutId() {
        return LayoutResIds.fragment_live_anchor_area;
    }
}
