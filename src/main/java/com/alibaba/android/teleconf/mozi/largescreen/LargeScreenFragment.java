/*
 * Shows as text which member holds the large screen's first slot. It fetches the current session
 * when its view is made and listens to the slot selector while started. On start it shows the
 * slot's node at once instead of waiting for the next change. Changes to any other slot are
 * ignored.
 */
package com.alibaba.android.teleconf.mozi.largescreen;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfNode;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector;

/**
 * The meeting's large screen: the picture that the large screen shows (Screen1), named, with
 * "(screen)" for a shared screen; no video is drawn (no media runs).
 */
public class LargeScreenFragment extends Fragment implements LargeScreenNodeSelector.OnLargeNodeChangeListener {
    private IConfSession session;
    private TextView nameView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        session = ConfEngine.getInstance().getCurrentSession();
        nameView = new TextView(inflater.getContext());
        nameView.setGravity(Gravity.CENTER);
        nameView.setTextColor(0xFFFFFFFF);
        nameView.setTextSize(20);
        return nameView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening only between onStart and onStop keeps updates away while the page is stopped.
        // The immediate show here covers any change made during that time.
        LargeScreenNodeSelector selector = LargeScreenNodeSelector.from(session);
        if (selector != null) {
            selector.addListener(this);
            show(selector.getNode(LargeScreenNodeSelector.Screen.Screen1));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LargeScreenNodeSelector selector = LargeScreenNodeSelector.from(session);
        if (selector != null) {
            selector.removeListener(this);
        }
    }

    @Override
    public void onNodeChange(LargeScreenNodeSelector.Screen screen, ConfNode oldNode, ConfNode node) {
        if (screen == LargeScreenNodeSelector.Screen.Screen1) {
            show(node);
        }
    }

    /**
     * An empty slot, or a node with no member, clears the text. A screen-cast node puts the name
     * into the share string; every other type shows the bare display name. If the view has not
     * been made yet, nothing happens.
     */
    private void show(ConfNode node) {
        if (nameView == null) {
            return;
        }
        if (node == null || node.getMember() == null) {
            nameView.setText("");
            return;
        }
        String name = node.getMember().getDisplayName();
        nameView.setText("screen-cast".equals(node.getType()) ? getString(com.alibaba.android.rimet.R.string.conf_large_screen_share, name) : name);
    }
}
