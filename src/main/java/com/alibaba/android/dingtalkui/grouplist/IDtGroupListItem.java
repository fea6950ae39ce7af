package com.alibaba.android.dingtalkui.grouplist;

import android.view.View;

/** An item of a grouped list: its dividers, its visibility and where its header and content start. */
public interface IDtGroupListItem {
    View getBeginDivider();

    View getEndDivider();

    int getItemVisibility();

    void getContentAlign(IGetAlignMargin alignMargin);

    void getHeaderAlign(IGetAlignMargin alignMargin);
}
