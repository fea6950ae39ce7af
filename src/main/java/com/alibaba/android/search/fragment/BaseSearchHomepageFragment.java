/*
 * Base for search homepage fragments, holding the selected search group type, which starts at ALL.
 */
package com.alibaba.android.search.fragment;

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.search.SearchGroupType;

public abstract class BaseSearchHomepageFragment extends DingtalkBaseFragment {
    public SearchGroupType currentGroupType = SearchGroupType.ALL;
}
