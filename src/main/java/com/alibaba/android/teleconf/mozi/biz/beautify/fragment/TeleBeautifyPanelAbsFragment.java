package com.alibaba.android.teleconf.mozi.biz.beautify.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.teleconf.mozi.biz.beautify.TeleBeautifyEffectPresenter;

import owt.conference.videoeffect.beautify.BeautyFilterFeature;

/** A beauty panel of the video effect dialog: the feature whose strength the presenter's bar sets while it shows. */
public abstract class TeleBeautifyPanelAbsFragment extends Fragment {
    protected TeleBeautifyEffectPresenter presenter;

    public abstract BeautyFilterFeature getFeature();

    public static TeleBeautifyPanelAbsFragment newInstance(TeleBeautifyEffectPresenter presenter, Class<? extends TeleBeautifyPanelAbsFragment> type) {
        try {
            TeleBeautifyPanelAbsFragment fragment = type.newInstance();
            fragment.presenter = presenter;
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView label = new TextView(inflater.getContext());
        label.setGravity(Gravity.CENTER);
        label.setText(getFeature().name());
        return label;
    }
}
