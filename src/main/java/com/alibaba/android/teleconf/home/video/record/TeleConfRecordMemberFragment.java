/*
 * Shows the caller of a call record in one padded text view. The factory copies the starting
 * intent's extras into the fragment's arguments, and onCreateView reads the serialized record back
 * from them under the detail fragment's record key.
 */
package com.alibaba.android.teleconf.home.video.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.teleconf.data.ConfRecordItem;
import com.alibaba.android.teleconf.fragment.TeleConfRecordDetailFragment;

import unnamed.TeleconfResources;

/** The member page of a call record (the record is the intent's "record_item"). */
public class TeleConfRecordMemberFragment extends Fragment {

    public static TeleConfRecordMemberFragment newInstance(Intent intent, SwitchFragmentCallback callback) {
        TeleConfRecordMemberFragment fragment = new TeleConfRecordMemberFragment();
        // getExtras() returns null when the intent has no extras, so the arguments may be null;
        // onCreateView checks for that.
        fragment.setArguments(intent.getExtras());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments, or nothing under the key, the record is null and the text view is
        // returned with no text.
        ConfRecordItem record = getArguments() == null ? null
                : (ConfRecordItem) getArguments().getSerializable(TeleConfRecordDetailFragment.EXTRA_RECORD);
        TextView member = new TextView(getContext());
        // setPadding takes pixels, so the inset is 32 px on each side whatever the screen density.
        member.setPadding(32, 32, 32, 32);
        if (record != null) {
            // The caller id is the single format argument of the member string.
            member.setText(getString(TeleconfResources.tele_conf_record_member_caller, record.callerId));
        }
        return member;
    }
}
