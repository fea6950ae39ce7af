/*
 * Builds the call-record detail page in code: a summary line from the serialized record in the
 * arguments, and a link that asks the host callback to switch to page 1, the member page. The
 * callback comes from newInstance, or from the parent fragment or activity when it is null.
 */
package com.alibaba.android.teleconf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.teleconf.data.ConfRecordItem;
import com.alibaba.android.teleconf.home.video.record.SwitchFragmentCallback;

import unnamed.TeleconfResources;

/** The detail page of a call record (the record is the intent's "record_item"), with a way to its members. */
public class TeleConfRecordDetailFragment extends Fragment {
    public static final String EXTRA_RECORD = "record_item";

    private SwitchFragmentCallback callback;

    /**
     * The record travels in the arguments, but callback is a plain field that Android does not
     * restore when it recreates the fragment.
     */
    public static TeleConfRecordDetailFragment newInstance(Intent intent, SwitchFragmentCallback callback) {
        TeleConfRecordDetailFragment fragment = new TeleConfRecordDetailFragment();
        fragment.setArguments(intent.getExtras());
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent fragment is checked before the activity, so a hosting fragment wins when both
        // implement the callback.
        if (callback == null) {
            if (getParentFragment() instanceof SwitchFragmentCallback) {
                callback = (SwitchFragmentCallback) getParentFragment();
            } else if (getActivity() instanceof SwitchFragmentCallback) {
                callback = (SwitchFragmentCallback) getActivity();
            }
        }
        // A missing bundle or record leaves the summary blank, while the members link still shows.
        ConfRecordItem record = getArguments() == null ? null : (ConfRecordItem) getArguments().getSerializable(EXTRA_RECORD);
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 32, 32, 32);
        TextView summary = new TextView(getContext());
        if (record != null) {
            // beginTime is in seconds and DateFormat wants milliseconds, so 1700000000 becomes
            // 1700000000000 before formatting.
            summary.setText(getString(TeleconfResources.tele_conf_record_detail_summary, record.callerId,
                    DateFormat.format("yyyy-MM-dd HH:mm", record.beginTime * 1000L),
                    getString(record.isMissedVoIPCall() ? TeleconfResources.tele_conf_record_missed : TeleconfResources.tele_conf_record_answered)));
        }
        page.addView(summary);
        TextView members = new TextView(getContext());
        members.setPadding(0, 32, 0, 32);
        members.setTextColor(0xFF3296FA);
        members.setText(TeleconfResources.tele_conf_record_members);
        members.setOnClickListener(v -> {
            if (callback != null) {
                // A null callback makes the tap do nothing.
                callback.switchFragment(1);
            }
        });
        page.addView(members);
        return page;
    }
}
