/*
 * Base for track home pages that react to three local broadcast actions. Two of them ask for
 * summary or stack data to be reloaded through hooks that do nothing unless a subclass overrides
 * them. The third passes a tick value to the abstract updateTick. The receiver is registered with
 * the activity's LocalBroadcastManager once the activity is created and unregistered in onDestroy,
 * so broadcasts arrive only between those two callbacks.
 */
package com.alibaba.android.track.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalkui.actionbar.DtToolbar;

import unnamed.IntentExtras;

public abstract class BaseTrackHomeFragment extends BaseTrackPageFragment {

    /**
     * Gets the "intent_key_tick" extra of a reset broadcast, or -1 when the intent does not carry
     * it.
     */
    public abstract void updateTick(long tick);
    public BroadcastReceiver trackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                //主动刷新
                case "action_refresh_summary_data":
                    refreshSummaryData();
                    break;
                case "action_refresh_stack_data":
                    refreshStackData();
                    break;
                case "action_reset_clean_bars":
                    long tick = IntentExtras.getLong(intent, "intent_key_tick", -1L);
                    updateTick(tick);
                    break;
                default:
                    break;
            }
        }
    };

    private void registerTrackReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_reset_clean_bars");
        intentFilter.addAction("action_refresh_stack_data");
        intentFilter.addAction("action_refresh_summary_data");
        // The same receiver instance is later passed to unregisterReceiver, which is why it is
        // kept in a field rather than created here.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(trackReceiver, intentFilter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerTrackReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterTrackReceiver();
    }

    private void unregisterTrackReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(trackReceiver);
    }

    public void setupMenu(Menu menu, DtToolbar toolbar) {

    }

    public void refreshStackData() {

    }

    public void refreshSummaryData() {

    }
}
