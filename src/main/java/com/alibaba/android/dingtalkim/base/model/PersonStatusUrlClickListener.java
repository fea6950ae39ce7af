package com.alibaba.android.dingtalkim.base.model;

import com.alibaba.android.dingtalk.userbase.model.PersonStatusLinkObject;

/** Hears a tap on the link of a shown status. */
public interface PersonStatusUrlClickListener {
    void onUrlClick(PersonStatusLinkObject personStatusLinkObject);
}
