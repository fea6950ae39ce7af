/*
 * Declares the search screen for mail results: a plain list (no section mode), with no hub card,
 * under the mail title and the MAIL search group.
 */
package com.alibaba.android.search.fragment;

import com.alibaba.android.search.SearchGroupType;

import unnamed.SearchResIds;

/**
 * 邮件搜索界面
 */
public class MailSearchFragment extends BaseSearchFragment {
    @Override
    public int getTitleResId() {
        return SearchResIds.search_mail;
    }

    @Override
    public boolean isHubCardSupported() {
        return false;
    }

    @Override
    public SearchGroupType getGroupType() {
        return SearchGroupType.MAIL;
    }

    @Override
    public boolean isSectionMode() {
        return false;
    }
}
