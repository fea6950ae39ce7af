/*
 * Base for the beauty panels: a subclass names its feature and may list entries, and newInstance
 * builds the subclass by reflection and hands it the presenter. When the view is made, the entries
 * are fetched. With none, the panel shows only the feature's name, centred. Otherwise it shows a
 * horizontally scrolling row with one tappable label per entry. A tap marks that entry selected
 * and every other one unselected, and highlights only its label.
 */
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

    /**
     * Uses the subclass's public no-argument constructor and sets presenter on the instance. Any
     * reflective failure becomes an IllegalArgumentException carrying the class name.
     */
    public static TeleBeautifyPanelAbsFragment newInstance(TeleBeautifyEffectPresenter presenter, Class<? extends TeleBeautifyPanelAbsFragment> type) {
        try {
            TeleBeautifyPanelAbsFragment fragment = type.newInstance();
            fragment.presenter = presenter;
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }

    /** The panel's entries (BeautyFilterItem), none by default. */
    protected java.util.List<unnamed.BeautyFilterItem> getItems(android.content.Context context) {
        return java.util.Collections.emptyList();
    }

    /** The entries shown, in order. */
    public java.util.List<unnamed.BeautyFilterItem> items = java.util.Collections.emptyList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaced on every view creation; the tap handlers read this field when tapped.
        items = getItems(inflater.getContext());
        if (items.isEmpty()) {
            TextView label = new TextView(inflater.getContext());
            label.setGravity(Gravity.CENTER);
            label.setText(getFeature().name());
            return label;
        }
        // a row of the panel's entries: a tap selects one
        android.widget.LinearLayout row = new android.widget.LinearLayout(inflater.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        for (unnamed.BeautyFilterItem item : items) {
            TextView entry = new TextView(inflater.getContext());
            entry.setText(item.getTitle());
            entry.setTextColor(0xFFFFFFFF);
            entry.setPadding(24, 16, 24, 16);
            // A disabled label takes no clicks, so its entry cannot be selected from here.
            entry.setEnabled(item.getEnabled());
            entry.setOnClickListener(v -> {
                // Child i of row is entry i's label because labels are added in list order.
                // Tapping the third of twelve selects index 2, clears the other eleven and colours
                // only child 2.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelected(items.get(i) == item);
                    row.getChildAt(i).setBackgroundColor(items.get(i) == item ? 0xFF3296FA : 0);
                }
            });
            row.addView(entry);
        }
        android.widget.HorizontalScrollView scroll = new android.widget.HorizontalScrollView(inflater.getContext());
        scroll.addView(row);
        return scroll;
    }
}
