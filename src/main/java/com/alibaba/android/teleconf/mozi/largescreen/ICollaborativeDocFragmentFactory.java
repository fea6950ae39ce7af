package com.alibaba.android.teleconf.mozi.largescreen;

import androidx.fragment.app.Fragment;

/** Makes the page of a collaboration's document for the large screen. */
public interface ICollaborativeDocFragmentFactory {
    Fragment create();
}
