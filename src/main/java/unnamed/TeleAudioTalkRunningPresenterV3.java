package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.activity.TeleVideoConfActivity;
import com.alibaba.android.teleconf.mozi.object.McsUserInfo;
import com.alibaba.android.teleconf.mozi.v3.audio.TeleAudioTalkRunningContractV3;

import java.util.Locale;

/**
 * The running audio call's presenter: it shows who the user talks to, the call's status while it
 * rings, its time while it runs and its end, following the meeting engine's call; it calls the
 * same person again when asked.
 */
public class TeleAudioTalkRunningPresenterV3 implements IConfSession.ConfStateListener, IConfSession.MemberListener {
    private final TeleAudioTalkRunningContractV3.View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IConfSession session;
    private ConfMember talker;
    private long runningSince;
    private boolean ended;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - runningSince) / 1000;
            view.updateCallTimer(formatDuration(seconds));
            handler.postDelayed(this, 1000);
        }
    };

    public TeleAudioTalkRunningPresenterV3(TeleAudioTalkRunningContractV3.View view) {
        this.view = view;
    }

    /** A call's time as the page shows it: minutes and seconds, with the hours once it passes one. */
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    public void init() {
        session = ConfEngine.getInstance().getCurrentSession();
        if (session == null) {
            ended = true;
            view.showEndPage(getString(CommonStringResources.dt_conf_call_ended));
            return;
        }
        session.addConfStateListener(this);
        session.addMemberListener(this);
        updateTalker();
        showState(session.getState());
    }

    /** The org has a business number that the ended call can be made again through. */
    public boolean isBizCallValid() {
        return session != null && session.getConfInfo() != null && session.getConfInfo().isBizCall();
    }

    /** Calls the same person again, as a plain VoIP call. */
    public void createNormalCall() {
        callAgain(false);
    }

    /** Calls the same person again, through the org's business number. */
    public void createBizCall() {
        callAgain(true);
    }

    /** Opens the Ding that the call came from; this app's calls come from none. */
    public void navToDingDetail() {
        ConfLogger.warn("TeleAudioTalkRunningPresenterV3", "no ding for this call");
    }

    /** Rings the person again within the call. */
    public void recall() {
        if (session != null && talker != null) {
            ConfCallActions.inviteMember(session, talker, null);
            view.updateCallStatus(getString(CommonStringResources.conf_txt_status_calling));
        }
    }

    private void callAgain(boolean bizCall) {
        if (talker == null) {
            return;
        }
        Context context = AppContextHolder.getInstance().getContext();
        Intent intent = TeleVideoConfActivity.callIntent(context, talker.getUid(), talker.getDisplayName(), bizCall);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void updateTalker() {
        talker = null;
        for (ConfMember member : session.getMemberList(null)) {
            if (!member.isSelf()) {
                talker = member;
                break;
            }
        }
        view.updateTalkerInfo(talker == null ? null : new McsUserInfo(talker.getUid(), talker.getDisplayName(), null));
    }

    private void showState(IConfSession.ConfState state) {
        if (ended) {
            return;
        }
        switch (state) {
            case Calling:
                view.updateCallStatus(getString(CommonStringResources.conf_txt_status_calling));
                break;
            case Running:
                view.updateCallStatus("");
                if (runningSince == 0) {
                    runningSince = SystemClock.elapsedRealtime();
                    tick.run();
                }
                view.updateControlView();
                break;
            case Ended:
                ended = true;
                handler.removeCallbacks(tick);
                session.removeConfStateListener(this);
                session.removeMemberListener(this);
                view.showEndPageRemain(getString(CommonStringResources.dt_conf_call_ended), talker != null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStateChange(IConfSession.ConfState oldState, final IConfSession.ConfState newState) {
        handler.post(() -> showState(newState));
    }

    @Override
    public void onMemberAdd(ConfMember member) {
        handler.post(this::updateTalker);
    }

    @Override
    public void onMemberRemove(ConfMember member) {
        handler.post(this::updateTalker);
    }

    @Override
    public void onMemberStateChange(ConfMember.StateChangeEvent event) {
    }

    private static String getString(int id) {
        return AppContextHolder.getInstance().getContext().getString(id);
    }
}
