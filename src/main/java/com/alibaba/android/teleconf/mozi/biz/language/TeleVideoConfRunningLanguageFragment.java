package com.alibaba.android.teleconf.mozi.biz.language;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** The meeting's language bar, shown in a meeting of several languages (no interpretation runs here). */
public class TeleVideoConfRunningLanguageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(com.alibaba.android.rimet.R.string.conf_language_bar);
        view.setTextColor(0xFFFFFFFF);
        return view;
    }
}
