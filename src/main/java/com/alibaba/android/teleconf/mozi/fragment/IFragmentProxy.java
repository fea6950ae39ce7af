package com.alibaba.android.teleconf.mozi.fragment;

import androidx.fragment.app.FragmentManager;

/** A meeting page that lists members: where it was opened from and where its dialogs go. */
public interface IFragmentProxy {
    String getSourcePageSpm();

    FragmentManager getHostFragmentManager();
}
