package com.alibaba.android.dingtalkim.org;

import com.alibaba.android.dingtalkim.adapters.chooseorgholder.model.BaseChooseOrgItem;

/** Takes the org that the user chose for a new group, with its position in the list. */
public interface OnChooseOrgItemClickerListener {
    void onItemClick(BaseChooseOrgItem item, int position);
}
