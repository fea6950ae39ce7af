package com.alibaba.android.teleconf.mozi.v3.conf.running.floatfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * The running meeting's bottom float over the pictures (its actions). The first commit tells
 * nothing of what it holds, so it is an empty layer.
 */
public class MoziVideoConfRunningBottomFloatFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
