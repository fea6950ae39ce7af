/*
 * Builds a horizontal radio row with one button per entry of BACKGROUNDS and checks the one
 * matching the service's selected name. On a change, it writes the chosen name to the service and
 * tells the effect view whether a virtual background is now on. Both collaborators come from
 * newInstance and may be null.
 */
package com.alibaba.android.teleconf.mozi.v3.video.vbackground;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.mozisdk.conf.virtualbg.VirtualBackgroundService;
import com.alibaba.android.teleconf.mozi.biz.videoeffect.IVideoEffectView;
import com.alibaba.android.teleconf.mozi.biz.videoeffect.VideoEffectType;

/**
 * The virtual background panel of the live's video effect dialog: no background or one of the
 * plain ones, chosen on the session's virtual background service.
 */
public class TeleVideoEffectVBFragmentV2 extends Fragment {
    /**
     * Array order sets button order; the empty name is the "none" choice and turns the effect off.
     */
    private static final String[] BACKGROUNDS = {"", "blur", "office", "plain"};
    private IVideoEffectView effectView;
    private VirtualBackgroundService service;

    public static TeleVideoEffectVBFragmentV2 newInstance(IVideoEffectView effectView, VirtualBackgroundService service) {
        TeleVideoEffectVBFragmentV2 fragment = new TeleVideoEffectVBFragmentV2();
        fragment.effectView = effectView;
        fragment.service = service;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RadioGroup group = new RadioGroup(inflater.getContext());
        group.setOrientation(RadioGroup.HORIZONTAL);
        // Without a service the empty name counts as selected, so "none" starts checked.
        String selected = service == null ? "" : service.getSelectedVirtualBgName();
        for (int i = 0; i < BACKGROUNDS.length; i++) {
            RadioButton button = new RadioButton(inflater.getContext());
            // Ids start at 1 and the listener maps them back with id - 1, so each index and its id
            // stay one apart.
            button.setId(i + 1);
            button.setText(BACKGROUNDS[i].isEmpty() ? "none" : BACKGROUNDS[i]);
            group.addView(button);
            button.setChecked(BACKGROUNDS[i].equals(selected));
        }
        // Set after the loop, so the initial setChecked calls never write back to the service.
        group.setOnCheckedChangeListener((g, id) -> {
            String name = BACKGROUNDS[id - 1];
            if (service != null) {
                service.setSelectedVirtualBg(name);
            }
            if (effectView != null) {
                effectView.notifyEffectChanged(VideoEffectType.VirtualBg, !name.isEmpty());
            }
        });
        return group;
    }
}
