/*
 * Hosts the class's title fragment inside a bare frame and answers the two listener callbacks. The
 * control button opens a dialog that lists the session's members, and the comments entrance opens
 * a show or hide choice whose answer goes back into the title fragment. Only the member dialog
 * needs the session, which it reads from the shared holder, so it shows nothing until a session is
 * held.
 */
package com.alibaba.android.dingtalk.classroom.biz.page.running;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalk.classroom.biz.page.running.title.ClassroomRunningTitleFragment;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.rimet.R;

import java.util.List;

import unnamed.ClassroomSessionHolder;

/**
 * The running class page: its title bar, the member panel that the bar's control opens, and the
 * comments setting that the bar's comments entrance opens.
 */
public class ClassroomRunningFragment extends Fragment implements OnSettingButtonClickListener, OnBarrageSettingListener {
    private ClassroomRunningTitleFragment titleFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // A fixed id gives the child fragment manager a container to replace into in
        // onViewCreated.
        root.setId(android.R.id.widget_frame);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh title fragment replaces whatever child the frame holds, so titleFragment refers
        // to the one now shown, which the comments choice updates.
        titleFragment = ClassroomRunningTitleFragment.Companion.create();
        getChildFragmentManager().beginTransaction().replace(view.getId(), titleFragment).commitNow();
    }

    /** The member panel: who is in the class. */
    @Override
    public void onSettingButtonClick() {
        IConfSession session = ClassroomSessionHolder.INSTANCE.getSession();
        // With no session, or once the fragment is detached from its activity, the tap does
        // nothing.
        if (session == null || getActivity() == null) {
            return;
        }
        List<ConfMember> members = session.getMemberList(null);
        String[] names = new String[members.size()];
        for (int i = 0; i < names.length; i++) {
            ConfMember member = members.get(i);
            // A member with no display name is listed by uid, so a member with uid 42 and no name
            // shows as "42".
            names[i] = member.getDisplayName() != null ? member.getDisplayName() : String.valueOf(member.getUid());
        }
        // The title carries the member count, and the items have a null click listener, so the
        // list can only be read.
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.classroom_member_count, names.length))
                .setItems(names, null)
                .show();
    }

    /** The comments setting: show or hide the class's comments. */
    @Override
    public void onBarrageSetting() {
        // A detached fragment has no activity to build the dialog on, so the tap is ignored.
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setItems(new CharSequence[] {getString(R.string.classroom_barrage_show), getString(R.string.classroom_barrage_hide)},
                        (dialog, which) -> titleFragment.setShowBarrage(which == 0))
                .show();
    }
}
