package com.alibaba.android.teleconf.mozi.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.TeleConfStringResources;

/** The invite page of contacts: the screen hands in the contacts that the search picked. */
public class TeleConfSearchInviteFragment extends TeleConfInviteBaseFragment {

    @Override
    protected View createInput(LinearLayout page) {
        TextView hint = new TextView(getContext());
        hint.setText(TeleConfStringResources.tele_conf_invite_search_dd_contact);
        return hint;
    }
}
