/*
 * A white text view for subtitles, whose visibility setVisible controls even before the view
 * exists.
 */
package com.alibaba.android.teleconf.mozi.biz.subtitle.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** The meeting's subtitles, shown while the subtitle service runs; the decor hides and shows them. */
public class TeleConfSubtitleContentFragment extends Fragment {
    /**
     * Kept so that a choice made before onCreateView, or before the view is rebuilt, still applies
     * to the new view.
     */
    private boolean visible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setTextColor(0xFFFFFFFF);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return view;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // With no view yet, or after it is destroyed, only the field is stored.
        if (getView() != null) {
            getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
