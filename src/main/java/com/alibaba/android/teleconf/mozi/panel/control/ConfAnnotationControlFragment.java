/*
 * Builds the annotation control as a single white text view. A tap looks up the view state of the
 * engine's current session and clears its annotating flag.
 */
package com.alibaba.android.teleconf.mozi.panel.control;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.teleconf.mozi.manager.MCSViewState;

/** The annotation's controls while the user annotates a shared screen: a tap ends the annotation. */
public class ConfAnnotationControlFragment extends Fragment {
    /**
     * Takes no arguments, so a fragment that the system rebuilds from the empty constructor
     * behaves the same.
     */
    public static ConfAnnotationControlFragment newInstance() {
        return new ConfAnnotationControlFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(com.alibaba.android.rimet.R.string.conf_annotation_end);
        view.setTextColor(0xFFFFFFFF);
        view.setOnClickListener(v -> {
            // The session is read when the tap happens, not when the view is made, so the tap acts
            // on whichever meeting is current then. With no view state for that session, the tap
            // does nothing.
            MCSViewState state = MCSViewState.getInstance(ConfEngine.getInstance().getCurrentSession());
            if (state != null) {
                state.setAnnotating(false);
            }
        });
        return view;
    }
}
