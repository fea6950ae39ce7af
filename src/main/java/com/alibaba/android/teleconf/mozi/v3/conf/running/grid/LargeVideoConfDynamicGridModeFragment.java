/*
 * Draws every member node of the current session as a two-column grid of coloured text tiles,
 * rebuilding the whole grid on each change. Between onStart and onStop it listens to the node
 * manager for nodes added or removed and to the session for member state changes; each of these
 * triggers a full refresh. The member add and remove callbacks are empty, so the grid follows node
 * events instead.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running.grid;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.MemberNode;
import com.alibaba.android.mozisdk.conf.MemberNodeManager;

/**
 * The meeting's grid: a tile for each member's picture, in the order of the meeting's pictures (two columns),
 * naming the member (the user with the "me" flag, as the member list does) and telling when the camera or the mic is off (no video is drawn: no media
 * runs). It follows the pictures and the members' states while shown.
 */
public class LargeVideoConfDynamicGridModeFragment extends Fragment implements MemberNodeManager.MemberNodeListener, IConfSession.MemberListener {
    private IConfSession session;
    private GridLayout grid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fixed at view creation; a later change of current session is not followed until the view
        // is made again.
        session = ConfEngine.getInstance().getCurrentSession();
        grid = new GridLayout(inflater.getContext());
        grid.setColumnCount(2);
        return grid;
    }

    @Override
    public void onStart() {
        super.onStart();
        MemberNodeManager manager = MemberNodeManager.getInstance(session);
        // Both listeners depend on the node manager existing, the same check onStop makes, so they
        // are added and removed together.
        if (manager != null) {
            manager.addMemberNodeListener(this);
            session.addMemberListener(this);
        }
        // Draws once at start so the grid shows the present state before any callback.
        refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        MemberNodeManager manager = MemberNodeManager.getInstance(session);
        if (manager != null) {
            manager.removeMemberNodeListener(this);
            session.removeMemberListener(this);
        }
    }

    private void refresh() {
        if (grid == null) {
            return;
        }
        // The grid is rebuilt every time, so tile order always matches getNodes().
        grid.removeAllViews();
        MemberNodeManager manager = MemberNodeManager.getInstance(session);
        if (manager == null) {
            return;
        }
        // 180 dp in pixels: at density 2.0 a tile is 360 px tall.
        int height = (int) (180 * getResources().getDisplayMetrics().density);
        for (MemberNode node : manager.getNodes()) {
            ConfMember member = node.getMember();
            TextView tile = new TextView(grid.getContext());
            tile.setTag(member.getUid());
            tile.setGravity(Gravity.CENTER);
            tile.setTextColor(0xFFFFFFFF);
            // Blue when the camera is on, dark grey when it is off.
            tile.setBackgroundColor(member.isCameraOpen() ? 0xFF3370FF : 0xFF2B2F36);
            // A null display name becomes an empty first line.
            StringBuilder text = new StringBuilder(member.getDisplayName() == null ? "" : member.getDisplayName());
            if (member.isSelf()) {
                // A self tile with camera and mic off reads: the name, the me flag in brackets,
                // then a camera-off line and a mic-off line.
                text.append('(').append(getString(unnamed.CommonStringResources.conf_txt_me_flag)).append(')');
            }
            if (!member.isCameraOpen()) {
                text.append('\n').append(getString(com.alibaba.android.rimet.R.string.conf_grid_camera_off));
            }
            if (!member.isMicOpen()) {
                text.append('\n').append(getString(com.alibaba.android.rimet.R.string.conf_grid_mic_off));
            }
            tile.setText(text);
            // A weighted column spec with width 0 splits each row equally between the two columns;
            // the unspecified row lets tiles fill left to right.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = height;
            grid.addView(tile, params);
        }
    }

    @Override
    public void onMemberNodeAdd(MemberNode node) {
        refresh();
    }

    @Override
    public void onMemberNodeRemove(MemberNode node) {
        refresh();
    }

    @Override
    public void onMemberAdd(ConfMember member) {
    }

    @Override
    public void onMemberRemove(ConfMember member) {
    }

    @Override
    public void onMemberStateChange(ConfMember.StateChangeEvent event) {
        refresh();
    }
}
