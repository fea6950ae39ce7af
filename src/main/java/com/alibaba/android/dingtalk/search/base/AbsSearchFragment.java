package com.alibaba.android.dingtalk.search.base;

import com.alibaba.android.dingtalk.userbase.IChooseControl;
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;

/** The base of the search pages and their sections: a page that may choose people for its opener. */
public abstract class AbsSearchFragment extends DingtalkBaseFragment {
    /** The choosers that a picking opener hands in: the main one and the second one. */
    public IChooseControl primaryChooseControl;

    public IChooseControl secondaryChooseControl;
}
