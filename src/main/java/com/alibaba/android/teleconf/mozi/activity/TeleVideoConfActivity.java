package com.alibaba.android.teleconf.mozi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.v3.audio.TeleAudioTalkRunningFragmentV3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.ConfirmDialogs;
import unnamed.InviteMember;
import unnamed.R_id;

/**
 * The meeting screen: it hosts the page of the meeting that runs now. A VoIP call shows the audio
 * call page. Started with a callee (EXTRA_CALLEE_UID, or several in EXTRA_CALLEE_UIDS), it starts
 * the call through the meeting engine first: the engine rings each callee until the call runs.
 */
public class TeleVideoConfActivity extends DingtalkBaseActivity {
    public static final String EXTRA_CALLEE_UID = "callee_uid";
    public static final String EXTRA_CALLEE_NAME = "callee_name";
    public static final String EXTRA_BIZ_CALL = "biz_call";
    public static final String EXTRA_KEEP_ALIVE_ON_FINISH = "keep_alive_on_finish";
    public static final String EXTRA_VIDEO = "video";
    public static final String EXTRA_CALLEE_UIDS = "callee_uids";
    public static final String EXTRA_CALLEE_NAMES = "callee_names";
    private static final String PAGE_TAG = "conf_page";

    /** The intent that calls that person. */
    public static Intent callIntent(Context context, String uid, String name, boolean bizCall) {
        return new Intent(context, TeleVideoConfActivity.class)
                .putExtra(EXTRA_CALLEE_UID, uid)
                .putExtra(EXTRA_CALLEE_NAME, name)
                .putExtra(EXTRA_BIZ_CALL, bizCall);
    }

    /** The intent that calls that person by video. */
    public static Intent videoCallIntent(Context context, String uid, String name) {
        return callIntent(context, uid, name, false).putExtra(EXTRA_VIDEO, true);
    }

    /** The intent that calls those people (by video when video is true), each invited to the meeting. */
    public static Intent callIntent(Context context, List<UserIdentityObject> users, boolean video) {
        ArrayList<String> uids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (UserIdentityObject user : users) {
            uids.add(String.valueOf(user.uid));
            names.add(user.displayName != null ? user.displayName : user.nick);
        }
        return new Intent(context, TeleVideoConfActivity.class)
                .putStringArrayListExtra(EXTRA_CALLEE_UIDS, uids)
                .putStringArrayListExtra(EXTRA_CALLEE_NAMES, names)
                .putExtra(EXTRA_VIDEO, video);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R_id.fl_conf_page_container);
        setContentView(container);
        String calleeUid = getIntent().getStringExtra(EXTRA_CALLEE_UID);
        List<String> uids = getIntent().getStringArrayListExtra(EXTRA_CALLEE_UIDS);
        List<String> names = getIntent().getStringArrayListExtra(EXTRA_CALLEE_NAMES);
        if (!TextUtils.isEmpty(calleeUid)) {
            uids = Collections.singletonList(calleeUid);
            names = Collections.singletonList(getIntent().getStringExtra(EXTRA_CALLEE_NAME));
        }
        if (savedInstanceState == null && uids != null && !uids.isEmpty()) {
            startCall(uids, names, getIntent().getBooleanExtra(EXTRA_BIZ_CALL, false));
        }
        if (savedInstanceState == null) {
            showRunning();
        }
    }

    /** A new VoIP call to those people, which becomes the engine's current meeting. */
    private void startCall(List<String> uids, List<String> names, boolean bizCall) {
        ConfEngine.getInstance().endSession();
        ConfSession session = ConfEngine.getInstance().startSession(AppContextHolder.getInstance().getContext());
        boolean video = getIntent().getBooleanExtra(EXTRA_VIDEO, false);
        session.setBizType(video ? ConfirmDialogs.BIZ_TYPE_VIDEO_CALL : ConfirmDialogs.BIZ_TYPE_VOIP);
        session.getSelf().setCameraOpen(video);
        session.getConfInfo().bizCall = bizCall;
        for (int i = 0; i < uids.size(); i++) {
            ConfMember callee = new ConfMember();
            callee.setUser(uids.get(i), names != null && i < names.size() ? names.get(i) : null);
            callee.setAttendState(ConfMember.AttendState.Inviting);
            session.addMember(callee);
        }
        session.setState(IConfSession.ConfState.Calling);
        session.invite(new InviteMember(uids), null);
        session.joinRoom();
    }

    /** Shows the page of the meeting that runs now: the running video meeting for a video call. */
    public void showRunning() {
        androidx.fragment.app.Fragment page = ConfirmDialogs.isVideoCall(ConfEngine.getInstance().getCurrentSession())
                ? new com.alibaba.android.teleconf.mozi.v3.conf.running.TeleVideoConfRunningV3Fragment()
                : new TeleAudioTalkRunningFragmentV3();
        getSupportFragmentManager().beginTransaction()
                .replace(R_id.fl_conf_page_container, page, PAGE_TAG)
                .commitAllowingStateLoss();
    }

    /** The meeting changed its kind: its page is chosen again. */
    public void switchAudioConfOrVideoTalkFragment() {
        showRunning();
    }

    /** The meeting goes on when the screen finishes. */
    public boolean isKeepAliveOnFinish() {
        return getIntent().getBooleanExtra(EXTRA_KEEP_ALIVE_ON_FINISH, false);
    }
}
