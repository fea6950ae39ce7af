/*
 * Builds a dark dial pad in code: a digits line on top, then four rows of three keys taken in
 * order from KEYS. Each key appends its character to the digits line. Static show and dismiss add
 * or remove one instance under TAG, committing with state loss allowed so they can run after the
 * activity has saved its state.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running.dial;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** The dial pad of a call to a phone: its keys, and the digits pressed so far. */
public class TeleCloudCallDialPadFragment extends Fragment {
    public static final String TAG = "cloud_call_dial_pad";
    /**
     * Read row by row at index row*3+col, so row 3, column 0 is index 9, the '*' key. The loops
     * need exactly twelve characters.
     */
    private static final String KEYS = "123456789*0#";

    public TextView digitsView;

    public static void show(FragmentManager fragmentManager, int containerId) {
        // The tag check keeps a second show call from stacking another pad.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            fragmentManager.beginTransaction().add(containerId, new TeleCloudCallDialPadFragment(), TAG).commitAllowingStateLoss();
        }
    }

    public static void dismiss(FragmentManager fragmentManager) {
        Fragment pad = fragmentManager.findFragmentByTag(TAG);
        if (pad != null) {
            fragmentManager.beginTransaction().remove(pad).commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout pad = new LinearLayout(inflater.getContext());
        pad.setOrientation(LinearLayout.VERTICAL);
        pad.setBackgroundColor(0xFF1C1C1E);
        digitsView = new TextView(inflater.getContext());
        digitsView.setGravity(Gravity.CENTER);
        digitsView.setTextColor(0xFFFFFFFF);
        digitsView.setTextSize(24f);
        pad.addView(digitsView);
        for (int row = 0; row < 4; row++) {
            LinearLayout keys = new LinearLayout(inflater.getContext());
            for (int col = 0; col < 3; col++) {
                // Declared inside the loop, so each click lambda captures its own key.
                final char key = KEYS.charAt(row * 3 + col);
                TextView keyView = new TextView(inflater.getContext());
                keyView.setText(String.valueOf(key));
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(0xFFFFFFFF);
                keyView.setTextSize(22f);
                // Padding values are raw pixels, not dp.
                keyView.setPadding(0, 24, 0, 24);
                keyView.setOnClickListener(v -> digitsView.append(String.valueOf(key)));
                // Width 0 with weight 1 splits each row into three equal columns.
                keys.addView(keyView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            pad.addView(keys);
        }
        return pad;
    }
}
