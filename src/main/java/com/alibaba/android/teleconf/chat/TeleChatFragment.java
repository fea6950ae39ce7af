package com.alibaba.android.teleconf.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * The running meeting's chat layer over the pictures, added once the meeting runs. The first
 * commit tells nothing of what it shows, so it is an empty, see-through layer.
 */
public class TeleChatFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
