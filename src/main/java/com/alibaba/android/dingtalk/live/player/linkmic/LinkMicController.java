/*
 * Runs the viewer side of a link-mic session in a live room. It listens for invite pushes, moves a
 * small integer state machine through apply, invite, accept, reject, cancel, end and kick actions,
 * and owns the ILinkMicClientInterface that joins and leaves the conference. Server pushes and
 * user actions change linkMicStatus only through onLinkMicAction and transitionStatus, then call
 * into LinkMicContract.View and the registered LinkMicCallback list. initClient creates the client
 * when an invite is handled, and destroyClient tears it down along with its listeners, the
 * background listener and the stats collector. Play and engine events and SDK stats go to the
 * holmes workers, some only when feature switches allow, and destroyPresenter is the final call
 * that removes both push listeners and the pending status check.
 */
package com.alibaba.android.dingtalk.live.player.linkmic;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.avbase.linkmic.ILinkMicManager;
import com.alibaba.android.avbase.utils.SimpleCallBack;
import com.alibaba.android.dingtalk.live.business.holmes.AnchorHolmesWorker;
import com.alibaba.android.dingtalk.live.business.holmes.EngineStatsCollector;
import com.alibaba.android.dingtalk.live.business.holmes.IHolmesWorker;
import com.alibaba.android.dingtalk.live.business.holmes.PlayHolmesWorker;
import com.alibaba.android.dingtalk.live.linkmics.models.ApplyForLinkMicReqModel;
import com.alibaba.android.dingtalk.live.linkmics.models.ApplyForLinkMicRspModel;
import com.alibaba.android.dingtalk.live.linkmics.models.CancelApplyForLinkMicReqModel;
import com.alibaba.android.dingtalk.live.linkmics.models.CancelApplyForLinkMicRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicInvitePushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicMemberStatusPushModel;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.utils.IActionListener;
import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mcslive.LiveMember;
import com.alibaba.android.mcslive.RejectType;
import com.alibaba.android.mcslive.commands.CommandTypeV2;
import com.alibaba.android.mcslive.error.ErrorListener;
import com.alibaba.android.mcslive.push.IPushEventListener;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.teleconf.mozi.biz.videoeffect.VideoEffectType;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.taolive.sdk.utils.DingTalkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.Nullable;

import owt.base.utils.LogData;
import owt.base.utils.SdkStats;
import owt.base.utils.SdkStatsList;

import unnamed.CurrentUserProvider;
import unnamed.DDError;
import unnamed.LinkMicActivityHolder;
import unnamed.LiveSessionError;
import unnamed.LinkMicPeerUtils;
import unnamed.SdkStatsReporter;
import unnamed.PushEventCenter;
import unnamed.ActivityUtils;
import unnamed.LiveFeatures;
import unnamed.LiveNavigator;
import unnamed.LiveErrorReporter;
import unnamed.InitParams;
import unnamed.CollectionUtils4;
import unnamed.LiveRpcCalls;
import unnamed.StringResIds;
import unnamed.LivePlayerManager;
import unnamed.NumberParser;
import unnamed.MainHandler2;
import unnamed.OneLiveLogger;
import unnamed.SdkStatsLog;
import unnamed.ToastUtils2;
import unnamed.AppStates;
import unnamed.StringUtils4;
import unnamed.LinkMicClientImpl;
import unnamed.CallbackWrapper;

/**
 * Serves as the presenter for LinkMicContract and as the client's member and member-command
 * listener. The client adds it as member listener when init finishes and as command listener in
 * onLiveViewCreated, and destroyClient removes both registrations.
 */
public class LinkMicController implements ILiveSession.MemberListener, LinkMicContract.Presenter,
        ILiveSession.MemberCommandListener {
    /**
     * Checked at the top of every method except the constructor. When
     * AndroidInstantRuntime.support reports the method's key, ipc$dispatch gets the receiver and
     * arguments, the body below is skipped, and any result comes from that dispatch.
     */
    private static transient IpChange $ipChange;
    /**
     * Non-null only between registerAppStateListener and unregisterAppStateListener; the null
     * check in registration keeps a second call from adding another listener.
     */
    public APPStateListener appStateListener;
    @Nullable
    public ILinkMicClientInterface client;
    public final String cid;
    /**
     * Set from the invite push before handleInvite runs. Both the join in acceptLinkMic and the
     * setLiveInfo call after init read it, so it holds the conference of the latest accepted
     * invite.
     */
    public String conferenceId;
    public ErrorListener errorListener;
    /**
     * Created in initClient only when stream reporting and holmesEnabled both hold; destroyClient
     * releases it and sets it to null.
     */
    public EngineStatsCollector holmesSession;
    public final long anchorUserId;
    public final ILinkMicManager.DataProvider dataProvider;
    public final String uuid;
    public IPushEventListener<LinkMicInvitePushModel> invitePushListener;
    public ILiveSession.LiveSdkStatsListener liveSdkStatsListener;
    /**
     * Being copy-on-write, the list lets a callback add or remove callbacks while a notify loop
     * iterates, without a ConcurrentModificationException. addCallback keeps entries unique.
     */
    public final List<ILinkMicManager.LinkMicCallback> callbacks = new CopyOnWriteArrayList<>();
    @ILinkMicManager.LinkMicStatus
    public int linkMicStatus;
    /**
     * Read once when the controller is built, so a later change of the switch does not affect this
     * instance.
     */
    public final boolean holmesEnabled = LiveFeatures.isHolmesEventEnabled();
    public IPushEventListener<LinkMicMemberStatusPushModel> memberStatusPushListener;
    /**
     * Delayed check posted after a successful join. It is kept so that a new join or
     * destroyPresenter can remove it from the main handler before it runs.
     */
    public Runnable pendingStatusCheck;
    public final LinkMicContract.View view;

    /**
     * Copies the room ids from liveInfo and builds the view with this presenter. It then starts
     * listening for invites at once, so an invite push can be handled before any other call.
     */
    public LinkMicController(@NonNull ILinkMicManager.LiveInfo liveInfo, ILinkMicManager.DataProvider dataProvider) {
        this.cid = liveInfo.cid;
        this.uuid = liveInfo.uuid;
        this.anchorUserId = liveInfo.anchorId;
        this.dataProvider = dataProvider;
        this.view = new LinkMicView(this, dataProvider);
        watchInvitePush();
    }

    /**
     * Fans the invite out to the registered callbacks in insertion order. handleInvite calls it on
     * every branch, whether or not a dialog is shown.
     */
    public final void notifyInvite() {
        if (!AndroidInstantRuntime.support($ipChange, "-1109605381")) {
            for (ILinkMicManager.LinkMicCallback linkMicCallback : this.callbacks) {
                linkMicCallback.onInvite();
            }
            return;
        }
        $ipChange.ipc$dispatch("-1109605381", new Object[]{this});
    }

    /**
     * Called from cleanupLinkMic after destroyClient, so callbacks hear of the end only after the
     * client has been released.
     */
    public final void notifyLinkMicEnd() {
        if (!AndroidInstantRuntime.support($ipChange, "-1954423882")) {
            for (ILinkMicManager.LinkMicCallback linkMicCallback : this.callbacks) {
                linkMicCallback.onLinkMicEnd();
            }
            return;
        }
        $ipChange.ipc$dispatch("-1954423882", new Object[]{this});
    }

    /**
     * Called from the join success path after the status has reached 4 and member-status pushes
     * have been dropped.
     */
    public final void notifyLinkMicSuccess() {
        if (!AndroidInstantRuntime.support($ipChange, "-1771891314")) {
            for (ILinkMicManager.LinkMicCallback linkMicCallback : this.callbacks) {
                linkMicCallback.onLinkMicSuccess();
            }
            return;
        }
        $ipChange.ipc$dispatch("-1771891314", new Object[]{this});
    }

    /**
     * Handles the removal of the current user. It shows the anchor's end toast when an activity
     * exists, reports an end with status "1", then tears down the view, the client and the
     * callbacks through cleanupLinkMic. onMemberRemove has already reset the status to 0 before
     * calling this.
     */
    public final void onSelfKicked() {
        if (!AndroidInstantRuntime.support($ipChange, "-1982341764")) {
            if (this.dataProvider.getActivity() != null) {
                DingTalkUtils.showLinkMicRefuseToast(this.dataProvider.getActivity(), this.anchorUserId, StringResIds.dt_lv_linkmic_end);
            }
            OneLiveLogger.log("[mcs] self be kicked, release liveSession");
            // Reported before cleanupLinkMic because the report reads the peer id through the
            // client, and cleanup sets the client to null.
            reportLinkMicEnd("1", "end link mic by anchor");
            cleanupLinkMic();
            return;
        }
        $ipChange.ipc$dispatch("-1982341764", new Object[]{this});
    }

    /**
     * status is sent as "status". This class passes "0" for an end by self, "1" for an end by
     * the anchor and "2" for an end on entering background; message is the matching message. With
     * no play worker nothing is reported, and the workers' link-mic flags are not cleared either.
     */
    public final void reportLinkMicEnd(String status, String message) {
        if (!AndroidInstantRuntime.support($ipChange, "-191027618")) {
            IHolmesWorker playHolmes = LivePlayerManager.getInstance().getPlayHolmesWorker();
            if (playHolmes != null) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("event", "link_mic_end");
                hashMap.put("feed_id", this.uuid);
                hashMap.put("peer_id", LinkMicPeerUtils.getPeerId(this.client));
                hashMap.put("status", status);
                hashMap.put("error_msg", message);
                // The duration is fetched while the play worker's link-mic state is still true,
                // before both flags are cleared and performance event 3 is sent.
                hashMap.put("duration", PlayHolmesWorker.getLinkMicDuration(playHolmes));
                playHolmes.onEvent("play_flow", "link_mic_end", hashMap);
                PlayHolmesWorker.setLinkMicState(playHolmes, false);
                AnchorHolmesWorker.setLinkMicState(false);
                playHolmes.reportPerformanceEvent(3);
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("-191027618", new Object[]{this, status, message});
    }

    /**
     * Acts on an invite push only when all of these hold: the push carries conference info and an
     * invitee, the invitee is the current user with attendStatus 1, and the status is 0 or 1. Any
     * other push is logged and dropped.
     */
    public final void handleInvitePush(LinkMicInvitePushModel linkMicInvitePushModel) {
        if (!AndroidInstantRuntime.support($ipChange, "663740008")) {
            if (linkMicInvitePushModel.confInfo == null || linkMicInvitePushModel.confInvitee == null) {
                OneLiveLogger.log("[mcs] LinkMicController-", "invited: invalid data");
                return;
            }
            String selfId = String.valueOf(CurrentUserProvider.getCurrentUid());
            LinkMicConfUserModel invitee = linkMicInvitePushModel.confInvitee;
            OneLiveLogger.log("[mcs] LinkMicController-", "[mcs] self=", selfId, "; userId=", invitee.attendStatus);
            // Example: with current uid 42, an invitee userId "42", attendStatus 1 and status 1
            // pass all three tests. The same push while the status is 4 fails the last test and is
            // ignored, so a second invite cannot disturb an active link.
            if (!TextUtils.equals(selfId, invitee.userId) || invitee.attendStatus.intValue() != 1 || (getLinkMicStatus() != 1 && getLinkMicStatus() != 0)) {
                OneLiveLogger.log("[mcs] not self");
                return;
            }
            // Action 1 moves status 0 to 3, or 1 to 2, before the conference id is stored and
            // handleInvite runs. The status test above guarantees that this transition succeeds.
            onLinkMicAction(1);
            this.conferenceId = linkMicInvitePushModel.confInfo.conferenceId;
            handleInvite();
            return;
        }
        $ipChange.ipc$dispatch("663740008", new Object[]{this, linkMicInvitePushModel});
    }

    /**
     * Every status change goes through here. A refused transition leaves linkMicStatus unchanged
     * and is only logged and reported, and callers carry on with their own steps either way.
     */
    public final void onLinkMicAction(@LinkMicController.Action int action) {
        if (!AndroidInstantRuntime.support($ipChange, "-1661904246")) {
            int preStatus = this.linkMicStatus;
            boolean success = transitionStatus(action);
            OneLiveLogger.log("[mcs] LinkMicController-", "onLinkMicAction preStatus=", Integer.valueOf(preStatus), "; action=", Integer.valueOf(action), "; success=", Boolean.valueOf(success));
            if (!success) {
                LiveErrorReporter.report("[mcs] LinkMicController-onLinkMicAction");
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("-1661904246", new Object[]{this, Integer.valueOf(action)});
    }

    /**
     * Releases the client in a fixed order. The stats, command, member and error listeners come
     * off before destroy, so no callback reaches a destroyed client. After that, performance event
     * 4 is sent and the engine stats collector is released.
     */
    public final void destroyClient() {
        if (!AndroidInstantRuntime.support($ipChange, "1394778744")) {
            OneLiveLogger.log("[mcs] LinkMicController-", "destroyClient mClient = ", this.client);
            ILinkMicClientInterface iLinkMicClientInterface = this.client;
            if (iLinkMicClientInterface != null) {
                iLinkMicClientInterface.removeLiveSdkStatsListener(this.liveSdkStatsListener);
                this.client.removeMemberCommandListener(this);
                this.client.removeMemberListener(this);
                ErrorListener listener = this.errorListener;
                if (listener != null) {
                    this.client.removeErrorListener(listener);
                }
                this.client.destroy();
                this.client = null;
                IHolmesWorker playHolmes = LivePlayerManager.getInstance().getPlayHolmesWorker();
                if (playHolmes != null) {
                    playHolmes.reportPerformanceEvent(4);
                }
                if (this.holmesEnabled) {
                    EngineStatsCollector collector = this.holmesSession;
                    if (collector != null) {
                        collector.release();
                        this.holmesSession = null;
                    }
                }
            }
            // Runs even when there was no client, so the background listener and the held activity
            // are cleared in every case.
            unregisterAppStateListener();
            LinkMicActivityHolder.setActivity(null);
            return;
        }
        $ipChange.ipc$dispatch("1394778744", new Object[]{this});
    }

    /**
     * Installs one background listener per client lifetime. Entering the background ends the link
     * with reason 2, which endLinkMic reports as status "2".
     */
    public final void registerAppStateListener() {
        if (!AndroidInstantRuntime.support($ipChange, "-354516071")) {
            if (this.appStateListener == null) {
                OneLiveLogger.log("[mcs] LinkMicController-", "registerAppStatusListener");
                this.appStateListener = new APPStateListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onEnterForeground() {
                        if (AndroidInstantRuntime.support($ipChange, "-481560424")) {
                            $ipChange.ipc$dispatch("-481560424", new Object[]{this});
                        }
                    }

                    @Override
                    public void onEnterBackground() {
                        if (!AndroidInstantRuntime.support($ipChange, "-1109720883")) {
                            OneLiveLogger.log("[mcs] LinkMicController-", "end linkmic by enter background");
                            LinkMicController.this.endLinkMic(2);
                            return;
                        }
                        $ipChange.ipc$dispatch("-1109720883", new Object[]{this});
                    }
                };
                ((LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE")).registerAppStateListener(this.appStateListener);
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("-354516071", new Object[]{this});
    }

    /**
     * A second call finds the field null and does nothing.
     */
    public final void unregisterAppStateListener() {
        if (!AndroidInstantRuntime.support($ipChange, "463230202")) {
            if (this.appStateListener != null) {
                OneLiveLogger.log("[mcs] LinkMicController-", "removeAppStatusListener");
                ((LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE")).unregisterAppStateListener(this.appStateListener);
                this.appStateListener = null;
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("463230202", new Object[]{this});
    }

    /**
     * Shows the apply dialog only from status 0. Any other status is reported as an error and
     * nothing is shown.
     */
    public void requestShowApplyDialog() {
        if (!AndroidInstantRuntime.support($ipChange, "961638724")) {
            if (this.linkMicStatus != 0) {
                LiveErrorReporter.report("[mcs] LinkMicController-showApplyDialog");
            } else {
                this.view.showApplyDialog();
            }
        } else {
            $ipChange.ipc$dispatch("961638724", new Object[]{this});
        }
    }

    /**
     * Same guard as the apply dialog, but for status 1.
     */
    public void requestShowApplyingDialog() {
        if (!AndroidInstantRuntime.support($ipChange, "-1946720300")) {
            if (this.linkMicStatus != 1) {
                LiveErrorReporter.report("[mcs] LinkMicController-showApplyingDialog");
            } else {
                this.view.showApplyingDialog();
            }
        } else {
            $ipChange.ipc$dispatch("-1946720300", new Object[]{this});
        }
    }

    /**
     * Same guard again, but for status 4, where the link is up.
     */
    public void requestShowLinkListDialog() {
        if (!AndroidInstantRuntime.support($ipChange, "-1512285616")) {
            if (this.linkMicStatus != 4) {
                LiveErrorReporter.report("[mcs] LinkMicController-showLinkListDialog");
            } else {
                this.view.showLinkListDialog();
            }
        } else {
            $ipChange.ipc$dispatch("-1512285616", new Object[]{this});
        }
    }

    /**
     * Drops the invite listener that the constructor registered. After this, no invite push
     * reaches handleInvitePush until watchInvitePush registers a fresh listener.
     */
    public final void unwatchInvitePush() {
        if (!AndroidInstantRuntime.support($ipChange, "1429806628")) {
            OneLiveLogger.log("[mcs] LinkMicController-", "unwatchInvitePush mInvitePushListener = ", this.invitePushListener);
            IPushEventListener<LinkMicInvitePushModel> iPushEventListener = this.invitePushListener;
            if (iPushEventListener != null) {
                PushEventCenter.linkMicInvite.unregister(iPushEventListener);
                this.invitePushListener = null;
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("1429806628", new Object[]{this});
    }

    /**
     * Called whenever waiting for the anchor's answer ends: join success, cancel success, refusal
     * by push, init completion and destroyPresenter. Nothing happens when no listener is
     * registered.
     */
    public final void unwatchMemberStatusPush() {
        if (!AndroidInstantRuntime.support($ipChange, "-1040710277")) {
            IPushEventListener<LinkMicMemberStatusPushModel> iPushEventListener = this.memberStatusPushListener;
            if (iPushEventListener != null) {
                PushEventCenter.linkMicMemberStatus.unregister(iPushEventListener);
                this.memberStatusPushListener = null;
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("-1040710277", new Object[]{this});
    }

    // Applies an action to the link-mic state machine; returns false if the action is not allowed in the current status.
    public final boolean transitionStatus(@LinkMicController.Action int action) {
        if (AndroidInstantRuntime.support($ipChange, "1006680224")) {
            return ((Boolean) $ipChange.ipc$dispatch("1006680224", new Object[]{this, Integer.valueOf(action)})).booleanValue();
        }
        // Example: from status 1, action 1 gives 2 and action 4 then gives 4. From status 4,
        // action 0 returns false and leaves 4 in place.
        switch (action) {
            // Applying is allowed only from status 0.
            case 0:
                if (this.linkMicStatus == 0) {
                    this.linkMicStatus = 1;
                    return true;
                }
                break;
            // An invite from 0 goes to 3 and an invite while applying goes to 2; from any other
            // status it is refused.
            case 1:
                int status = this.linkMicStatus;
                if (status == 0) {
                    this.linkMicStatus = 3;
                    return true;
                } else if (status == 1) {
                    this.linkMicStatus = 2;
                    return true;
                }
                break;
            // These five actions reset to 0 from any status and never fail. That is why cancel,
            // failure, reject, end and kick always clear the state, even without a client.
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                this.linkMicStatus = 0;
                return true;
            // Linking needs an invited status, 2 or 3. A join success that arrives at status 0 is
            // refused and reported, yet acceptLinkMic's success path still goes on to notify and
            // update the view.
            case 4:
                int current = this.linkMicStatus;
                if (current == 2 || current == 3) {
                    this.linkMicStatus = 4;
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Registers at most one invite listener; the log line shows the previous listener, which is
     * null on the first call.
     */
    public final void watchInvitePush() {
        if (!AndroidInstantRuntime.support($ipChange, "-1022630453")) {
            OneLiveLogger.log("[mcs] LinkMicController-", "watchInvitePush mInvitePushListener = ", this.invitePushListener);
            if (this.invitePushListener == null) {
                this.invitePushListener = new IPushEventListener<LinkMicInvitePushModel>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onPushEvent(@NonNull LinkMicInvitePushModel linkMicInvitePushModel) {
                        if (!AndroidInstantRuntime.support($ipChange, "-12473784")) {
                            LinkMicController.this.handleInvitePush(linkMicInvitePushModel);
                        } else {
                            $ipChange.ipc$dispatch("-12473784", new Object[]{this, linkMicInvitePushModel});
                        }
                    }
                };
                PushEventCenter.linkMicInvite.register(this.invitePushListener);
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("-1022630453", new Object[]{this});
    }

    /**
     * Listens for member status changes while an apply is pending. applyLinkMic starts it after a
     * "200" reply.
     */
    public final void watchMemberStatusPush() {
        if (!AndroidInstantRuntime.support($ipChange, "859695540")) {
            if (this.memberStatusPushListener == null) {
                this.memberStatusPushListener = new IPushEventListener<LinkMicMemberStatusPushModel>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onPushEvent(@NonNull LinkMicMemberStatusPushModel linkMicMemberStatusPushModel) {
                        if (!AndroidInstantRuntime.support($ipChange, "-2095578770")) {
                            List<LinkMicConfUserModel> list = linkMicMemberStatusPushModel.userList;
                            // An empty user list changes nothing.
                            if (!CollectionUtils4.isEmpty(list)) {
                                String selfId = String.valueOf(CurrentUserProvider.getCurrentUid());
                                for (LinkMicConfUserModel linkMicConfUserModel : list) {
                                    // A self entry with attendStatus 5 means the apply was
                                    // refused: action 5 resets the status, the listener is removed
                                    // and the view is told. The loop keeps going over the
                                    // remaining entries, so a list that names the current user
                                    // twice reaches the view twice.
                                    if (TextUtils.equals(selfId, linkMicConfUserModel.userId) && linkMicConfUserModel.attendStatus.intValue() == 5) {
                                        OneLiveLogger.log("[mcs] LinkMicController-", "member status change self kicked, apply rejected");
                                        LinkMicController.this.onLinkMicAction(5);
                                        LinkMicController.this.unwatchMemberStatusPush();
                                        LinkMicController.this.view.onApplyRejected();
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        $ipChange.ipc$dispatch("-2095578770", new Object[]{this, linkMicMemberStatusPushModel});
                    }
                };
                PushEventCenter.linkMicMemberStatus.register(this.memberStatusPushListener);
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("859695540", new Object[]{this});
    }

    /**
     * Joins the conference using cid, uuid and the invite's conferenceId. The status moves only
     * when the join reports back: to 4 on success, to 0 on failure.
     */
    @Override
    public void acceptLinkMic() {
        if (!AndroidInstantRuntime.support($ipChange, "-573811432")) {
            final IHolmesWorker playHolmes = LivePlayerManager.getInstance().getPlayHolmesWorker();
            OneLiveLogger.log("[mcs] LinkMicController-", "acceptLinkMic cid=", this.cid, "; uuid=", this.uuid, "; confId=", this.conferenceId);
            ILinkMicClientInterface iLinkMicClientInterface = this.client;
            // With no client, nothing is reported and the status stays at 2 or 3.
            if (iLinkMicClientInterface == null) {
                OneLiveLogger.log("[mcs] LinkMicController-", "acceptLinkMic mClient = null");
                return;
            }
            if (playHolmes != null) {
                // Performance event 0 marks the start of the join. Event 1 follows on success, 2
                // after the delayed check, 3 when the end is reported and 4 when the client is
                // destroyed.
                playHolmes.reportPerformanceEvent(0);
            }
            iLinkMicClientInterface.join(this.cid, this.uuid, this.conferenceId, new DDCallback<Object>() {
                private static transient IpChange $ipChange;

                @Override
                public void onFail(DDError dDError) {
                    if (!AndroidInstantRuntime.support($ipChange, "1017906529")) {
                        // On failure the reason is toasted and a link_mic_start event with result
                        // "0" and an empty peer id is sent. Action 2 then resets the status to 0
                        // so that a new apply is possible.
                        OneLiveLogger.log("[mcs] LinkMicController-", "getConfToken failed, code=", dDError.getCode(), "; reason=", dDError.getReason());
                        ToastUtils2.show(dDError.getReason());
                        IHolmesWorker iHolmesWorker = playHolmes;
                        if (iHolmesWorker != null) {
                            Map<String, String> hashMap = new HashMap<>();
                            hashMap.put("event", "link_mic_start");
                            hashMap.put("feed_id", LinkMicController.this.uuid);
                            hashMap.put("peer_id", "");
                            hashMap.put("result", "0");
                            hashMap.put("error_code", dDError.getCode());
                            hashMap.put("error_msg", dDError.getReason());
                            playHolmes.onEvent("play_flow", "link_mic_start", hashMap);
                        }
                        LinkMicController.this.onLinkMicAction(2);
                        return;
                    }
                    $ipChange.ipc$dispatch("1017906529", new Object[]{this, dDError});
                }

                @Override
                public void onSuccess(Object obj) {
                    if (!AndroidInstantRuntime.support($ipChange, "1172498378")) {
                        ILinkMicClientInterface iLinkMicClientInterface = LinkMicController.this.client;
                        // If the client was destroyed while joining, for example by rejectLinkMic
                        // or destroyPresenter, this callback does nothing, so no success is
                        // reported for a torn-down session.
                        if (iLinkMicClientInterface != null) {
                            Map<String, String> hashMap = new HashMap<>();
                            hashMap.put("event", "link_mic_start");
                            hashMap.put("feed_id", LinkMicController.this.uuid);
                            hashMap.put("result", "1");
                            hashMap.put("peer_id", LinkMicPeerUtils.getPeerId(LinkMicController.this.client));
                            IHolmesWorker iHolmesWorker = playHolmes;
                            if (iHolmesWorker != null) {
                                // Both link-mic flags are set and the start time is stored before
                                // the optional delayed check below.
                                PlayHolmesWorker.setLinkMicState(iHolmesWorker, true);
                                AnchorHolmesWorker.setLinkMicState(true);
                                playHolmes.onEvent("play_flow", "link_mic_start", hashMap);
                                playHolmes.putExtraParams("play_flow", "link_mic_start_time", String.valueOf(ActivityUtils.currentTime()));
                                // With play-biz reporting on, any earlier pending check is removed
                                // and a new one is posted for 15000 ms. If the status is still 4
                                // when it runs, event 2 is sent, so a link that ends within 15
                                // seconds produces no event 2.
                                if (LiveFeatures.isReportLivePlayBizType()) {
                                    playHolmes.reportPerformanceEvent(1);
                                    if (LinkMicController.this.pendingStatusCheck != null) {
                                        MainHandler2.getHandler().removeCallbacks(LinkMicController.this.pendingStatusCheck);
                                    }
                                    MainHandler2.getHandler().postDelayed(LinkMicController.this.pendingStatusCheck = new Runnable() {
                                        private static transient IpChange $ipChange;

                                        @Override
                                        public void run() {
                                            if (AndroidInstantRuntime.support($ipChange, "158164724")) {
                                                $ipChange.ipc$dispatch("158164724", new Object[]{this});
                                            } else if (LinkMicController.this.linkMicStatus == 4) {
                                                playHolmes.reportPerformanceEvent(2);
                                            }
                                        }
                                    }, 15000L);
                                }
                            }
                            // The callbacks and the view are told only after the status has moved
                            // to 4, so getLinkMicStatus already reads 4 from inside them.
                            LinkMicController.this.onLinkMicAction(4);
                            LinkMicController.this.unwatchMemberStatusPush();
                            LinkMicController.this.notifyLinkMicSuccess();
                            LinkMicController.this.view.onLinkmicSuccess();
                        }
                    } else {
                        $ipChange.ipc$dispatch("1172498378", new Object[]{this, obj});
                    }
                }
            });
            return;
        }
        $ipChange.ipc$dispatch("-573811432", new Object[]{this});
    }

    @Override
    public void applyLinkMic() {
        if (!AndroidInstantRuntime.support($ipChange, "-1695213586")) {
            ApplyForLinkMicReqModel applyForLinkMicReqModel = new ApplyForLinkMicReqModel();
            applyForLinkMicReqModel.cid = this.cid;
            applyForLinkMicReqModel.uuid = this.uuid;
            OneLiveLogger.log("[mcs] LinkMicController-", "applyLinkMic, cid=", applyForLinkMicReqModel.cid, "; uuid=", applyForLinkMicReqModel.uuid);
            LiveRpcCalls.applyForLinkMicUniform(applyForLinkMicReqModel, new Callback<ApplyForLinkMicRspModel>() {
                private static transient IpChange $ipChange;

                @Override
                public void onProgress(ApplyForLinkMicRspModel applyForLinkMicRspModel, int i) {
                    if (AndroidInstantRuntime.support($ipChange, "-526692927")) {
                        $ipChange.ipc$dispatch("-526692927", new Object[]{this, applyForLinkMicRspModel, Integer.valueOf(i)});
                    }
                }

                @Override
                public void onException(String code, String reason) {
                    if (!AndroidInstantRuntime.support($ipChange, "211686836")) {
                        // RPC errors only toast the reason, and the status stays where it was.
                        OneLiveLogger.log("[mcs] LinkMicController-", "applyLinkMic error code=", code, "; reason=", reason);
                        ToastUtils2.show(reason);
                        return;
                    }
                    $ipChange.ipc$dispatch("211686836", new Object[]{this, code, reason});
                }

                @Override
                public void onSuccess(final ApplyForLinkMicRspModel applyForLinkMicRspModel) {
                    if (!AndroidInstantRuntime.support($ipChange, "350919396")) {
                        // A null reply is ignored without a toast.
                        if (applyForLinkMicRspModel != null) {
                            CallbackUtils.runOnUiThread(new Runnable() {
                                private static transient IpChange $ipChange;

                                @Override
                                public void run() {
                                    if (!AndroidInstantRuntime.support($ipChange, "-542899854")) {
                                        OneLiveLogger.log("[mcs] LinkMicController-", "applyLinkMic success");
                                        // The reply is handled on the UI thread. A "200" code
                                        // moves 0 to 1 and starts watching member status so that a
                                        // refusal can arrive; any other code only toasts retMsg.
                                        if ("200".equals(applyForLinkMicRspModel.retCode)) {
                                            LinkMicController.this.onLinkMicAction(0);
                                            LinkMicController.this.watchMemberStatusPush();
                                            LinkMicController.this.view.onApplySuccess();
                                            return;
                                        }
                                        ToastUtils2.show(applyForLinkMicRspModel.retMsg);
                                        return;
                                    }
                                    $ipChange.ipc$dispatch("-542899854", new Object[]{this});
                                }
                            });
                            return;
                        }
                        return;
                    }
                    $ipChange.ipc$dispatch("350919396", new Object[]{this, applyForLinkMicRspModel});
                }
            });
            return;
        }
        $ipChange.ipc$dispatch("-1695213586", new Object[]{this});
    }

    @Override
    public void cancelApply() {
        if (!AndroidInstantRuntime.support($ipChange, "655371625")) {
            // Acts only while applying, status 1. In any other status the request is not sent.
            if (!isApplying()) {
                OneLiveLogger.log("[mcs] LinkMicController-", "cancelLinkMic not applying");
                return;
            }
            OneLiveLogger.log("[mcs] cancelLinkMic, cid = ", this.cid, ", uuid = ", this.uuid);
            CancelApplyForLinkMicReqModel cancelApplyForLinkMicReqModel = new CancelApplyForLinkMicReqModel();
            cancelApplyForLinkMicReqModel.cid = this.cid;
            cancelApplyForLinkMicReqModel.uuid = this.uuid;
            LiveRpcCalls.cancelApplyForLinkMic2(cancelApplyForLinkMicReqModel, new Callback<CancelApplyForLinkMicRspModel>() {
                private static transient IpChange $ipChange;

                @Override
                public void onProgress(CancelApplyForLinkMicRspModel cancelApplyForLinkMicRspModel, int i) {
                    if (AndroidInstantRuntime.support($ipChange, "635448198")) {
                        $ipChange.ipc$dispatch("635448198", new Object[]{this, cancelApplyForLinkMicRspModel, Integer.valueOf(i)});
                    }
                }

                @Override
                public void onException(String code, String reason) {
                    if (!AndroidInstantRuntime.support($ipChange, "-1713846475")) {
                        // A failed cancel is only logged. The status stays 1 and member-status
                        // pushes keep arriving.
                        OneLiveLogger.log("[mcs] cancelLinkMic failed, code = ", code, ", reason = ", reason);
                    } else {
                        $ipChange.ipc$dispatch("-1713846475", new Object[]{this, code, reason});
                    }
                }

                @Override
                public void onSuccess(final CancelApplyForLinkMicRspModel cancelApplyForLinkMicRspModel) {
                    if (!AndroidInstantRuntime.support($ipChange, "1264972509")) {
                        CallbackUtils.runOnUiThread(new Runnable() {
                            private static transient IpChange $ipChange;

                            @Override
                            public void run() {
                                if (!AndroidInstantRuntime.support($ipChange, "1955116083")) {
                                    OneLiveLogger.log("[mcs] cancelLinkMic success");
                                    CancelApplyForLinkMicRspModel rspModel = cancelApplyForLinkMicRspModel;
                                    // A null reply leaves the status at 1 and the watch in place.
                                    if (rspModel == null) {
                                        OneLiveLogger.log("[mcs] cancelLinkMic model null");
                                        return;
                                    }
                                    // A non-200 retCode toasts retMsg, but the steps below still
                                    // run, so the local status returns to 0 whatever the server
                                    // answered.
                                    if (!"200".equals(rspModel.retCode)) {
                                        ToastUtils2.show(cancelApplyForLinkMicRspModel.retMsg);
                                    }
                                    LinkMicController.this.onLinkMicAction(2);
                                    LinkMicController.this.unwatchMemberStatusPush();
                                    LinkMicController.this.view.onCancelApplySuccess();
                                    return;
                                }
                                $ipChange.ipc$dispatch("1955116083", new Object[]{this});
                            }
                        });
                    } else {
                        $ipChange.ipc$dispatch("1264972509", new Object[]{this, cancelApplyForLinkMicRspModel});
                    }
                }
            });
            return;
        }
        $ipChange.ipc$dispatch("655371625", new Object[]{this});
    }

    /**
     * reason 2 means the app went to background; every other value is reported as an end by self.
     */
    @Override
    public void endLinkMic(int reason) {
        if (!AndroidInstantRuntime.support($ipChange, "377970504")) {
            OneLiveLogger.log("[mcs] LinkMicController-", "endLinkMic endReason=", Integer.valueOf(reason));
            // Action 6 resets the status first, so even without a client the controller is back at
            // 0.
            onLinkMicAction(6);
            if (this.client == null) {
                OneLiveLogger.log("[mcs] LinkMicController-", "endLinkMic empty client");
                return;
            }
            LiveErrorReporter.trace("[mcs] LinkMicController-endLinkMic");
            // Example: reason 2 reports status "2" with the background message, while reason 0 or
            // 1 reports status "0" with the self message.
            boolean inBackground = reason == 2;
            reportLinkMicEnd(inBackground ? "2" : "0", inBackground ? "end link mic when enter background" : "end link mic by self");
            // leave is sent before cleanupLinkMic destroys the client; in the other order it would
            // be called on a null client.
            this.client.leave();
            cleanupLinkMic();
            return;
        }
        $ipChange.ipc$dispatch("377970504", new Object[]{this, Integer.valueOf(reason)});
    }

    /**
     * When the player attaches while the status is 3, the pending invite is handled again through
     * handleInvite, which also notifies the callbacks again.
     */
    @Override
    public void onLivePlayerAttached() {
        if (!AndroidInstantRuntime.support($ipChange, "-1951553795")) {
            if (getLinkMicStatus() == 3) {
                handleInvite();
            }
        } else {
            $ipChange.ipc$dispatch("-1951553795", new Object[]{this});
        }
    }

    @Override
    public void onLiveViewCreated() {
        if (!AndroidInstantRuntime.support($ipChange, "853767653")) {
            // Command listening starts only here, once the live view exists. With no client yet
            // this call does nothing, and no other path in this class adds the command listener.
            if (this.client == null) {
                OneLiveLogger.log("[mcs] LinkMicController-", "onLiveViewCreated mClient = null");
                return;
            }
            OneLiveLogger.log("[mcs] LinkMicController-", "onLiveViewCreated ");
            this.client.addMemberCommandListener(this);
            return;
        }
        $ipChange.ipc$dispatch("853767653", new Object[]{this});
    }

    @Override
    public void onMemberCommand(String uid, final CommandTypeV2 commandTypeV2) {
        if (!AndroidInstantRuntime.support($ipChange, "-1014844349")) {
            OneLiveLogger.log("[mcs] LinkMicController-", "onMemberCommand uid=", uid, "; commandType=", commandTypeV2);
            // Commands for other users are ignored. For the current user, the anchor's profile is
            // fetched so that dialogs and toasts can name the anchor by nick. A missing activity,
            // a failed fetch, a null profile or an empty nick means the command is dropped.
            if (NumberParser.toLong(uid) == CurrentUserProvider.getCurrentUid()) {
                if (this.dataProvider.getActivity() == null) {
                    OneLiveLogger.log("[mcs] LinkMicController-", "onMemberCommand activity = null");
                } else {
                    ContactInterface.getInstance().fetchUserProfile(this.anchorUserId, CallbackWrapper.wrap(new ApiEventListener<UserProfileObject>() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onProgress(Object obj, int i) {
                            if (AndroidInstantRuntime.support($ipChange, "-1832735685")) {
                                $ipChange.ipc$dispatch("-1832735685", new Object[]{this, obj, Integer.valueOf(i)});
                            }
                        }

                        @Override
                        public void onException(String code, String reason) {
                            if (!AndroidInstantRuntime.support($ipChange, "-898055018")) {
                                OneLiveLogger.log(StringUtils4.concat("onMemberCommand error=", code, ", reason=", reason));
                                return;
                            }
                            $ipChange.ipc$dispatch("-898055018", new Object[]{this, code, reason});
                        }

                        @Override
                        public void onDataReceived(UserProfileObject userProfileObject) {
                            if (!AndroidInstantRuntime.support($ipChange, "-1969714773")) {
                                // The profile arrives asynchronously, so the client is checked
                                // again; it may have been destroyed after the command came in.
                                if (LinkMicController.this.client == null) {
                                    OneLiveLogger.log("[mcs] LinkMicController-", "onMemberCommand onDataReceived mClient = null");
                                } else if (userProfileObject != null && !TextUtils.isEmpty(userProfileObject.nick)) {
                                    String nick = userProfileObject.nick;
                                    // Unmute requests ask for the user's consent through a dialog,
                                    // while mute requests are applied at once and then shown.
                                    // muteSelf's flag carries the open state, as toggleMic and
                                    // toggleCamera pass it, so true turns the device on.
                                    switch (commandTypeV2) {
                                        case COMMAND_UNMUTE:
                                            LinkMicController.this.view.showUnMuteMicDialog(nick, new DialogInterface.OnClickListener() {
                                                private static transient IpChange $ipChange;

                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    if (!AndroidInstantRuntime.support($ipChange, "-1904792429")) {
                                                        LinkMicController.this.client.muteSelf(ILiveSession.MuteType.AUDIO, true);
                                                        return;
                                                    }
                                                    $ipChange.ipc$dispatch("-1904792429", new Object[]{this, dialogInterface, Integer.valueOf(i)});
                                                }
                                            });
                                            return;
                                        case COMMAND_MUTE:
                                            LinkMicController.this.client.muteSelf(ILiveSession.MuteType.AUDIO, false);
                                            LinkMicController.this.view.onCommandMute(nick);
                                            return;
                                        case COMMAND_UNMUTE_VIDEO:
                                            LinkMicController.this.view.showUnMuteCameraDialog(nick, new DialogInterface.OnClickListener() {
                                                private static transient IpChange $ipChange;

                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    if (!AndroidInstantRuntime.support($ipChange, "66147028")) {
                                                        LinkMicController.this.client.muteSelf(ILiveSession.MuteType.VIDEO, true);
                                                        return;
                                                    }
                                                    $ipChange.ipc$dispatch("66147028", new Object[]{this, dialogInterface, Integer.valueOf(i)});
                                                }
                                            });
                                            return;
                                        case COMMAND_MUTE_VIDEO:
                                            LinkMicController.this.client.muteSelf(ILiveSession.MuteType.VIDEO, false);
                                            LinkMicController.this.view.onCommandMuteVideo(nick);
                                            return;
                                        default:
                                            // Any other command type is only logged.
                                            OneLiveLogger.log("[mcs] LinkMicController-", "onMemberCommand unknown command: ", commandTypeV2.getCode());
                                            return;
                                    }
                                }
                            } else {
                                $ipChange.ipc$dispatch("-1969714773", new Object[]{this, userProfileObject});
                            }
                        }
                    }, ApiEventListener.class, this.dataProvider.getActivity()));
                }
            }
        } else {
            $ipChange.ipc$dispatch("-1014844349", new Object[]{this, uid, commandTypeV2});
        }
    }

    @Override
    public void onMemberAdd(LiveMember liveMember) {
        if (AndroidInstantRuntime.support($ipChange, "1834725111")) {
            $ipChange.ipc$dispatch("1834725111", new Object[]{this, liveMember});
        }
    }

    @Override
    public void onMemberRemove(LiveMember liveMember) {
        if (!AndroidInstantRuntime.support($ipChange, "-628518638")) {
            // A null member, or one without a uid, is logged and skipped.
            if (liveMember == null || TextUtils.isEmpty(liveMember.getUid())) {
                OneLiveLogger.log("[mcs] LinkMicController-", "onMemberRemove liveMember empty");
            } else if (liveMember.isSelf()) {
                if (liveMember.getAttendState() == LiveMember.AttendState.Kicked) {
                    onLinkMicAction(7);
                } else {
                    onLinkMicAction(6);
                }
                onSelfKicked();
            }
        } else {
            $ipChange.ipc$dispatch("-628518638", new Object[]{this, liveMember});
        }
    }

    @Override
    public void onMemberStateChange(LiveMember.StateChange stateChange) {
        if (AndroidInstantRuntime.support($ipChange, "-1794315876")) {
            $ipChange.ipc$dispatch("-1794315876", new Object[]{this, stateChange});
        }
    }

    /**
     * Attaches one error listener to the current client and stores it so that destroyClient can
     * remove it. It is called only after init completes with stream reporting on.
     */
    public final void registerErrorListener() {
        if (!AndroidInstantRuntime.support($ipChange, "1208205138")) {
            ILinkMicClientInterface iLinkMicClientInterface = this.client;
            if (iLinkMicClientInterface != null) {
                ErrorListener listener = new ErrorListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onError(LiveSessionError error) {
                        if (!AndroidInstantRuntime.support($ipChange, "-499973167")) {
                            // Each non-null session error becomes an engine_flow error event
                            // carrying its code and message; a null error is ignored.
                            if (error != null) {
                                IHolmesWorker worker = IHolmesWorker.Holder.get();
                                Map<String, String> hashMap = new HashMap<>();
                                hashMap.put("error_code", String.valueOf(error.code));
                                hashMap.put("error_msg", error.message);
                                worker.onEvent("engine_flow", "error", hashMap);
                                return;
                            }
                            return;
                        }
                        $ipChange.ipc$dispatch("-499973167", new Object[]{this, error});
                    }
                };
                this.errorListener = listener;
                iLinkMicClientInterface.addErrorListener(listener);
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("1208205138", new Object[]{this});
    }

    /**
     * Null and already-present callbacks are ignored, so no callback is notified twice for one
     * event.
     */
    public void addCallback(ILinkMicManager.LinkMicCallback linkMicCallback) {
        if (!AndroidInstantRuntime.support($ipChange, "994891582")) {
            if (linkMicCallback != null && !this.callbacks.contains(linkMicCallback)) {
                this.callbacks.add(linkMicCallback);
            }
        } else {
            $ipChange.ipc$dispatch("994891582", new Object[]{this, linkMicCallback});
        }
    }

    /**
     * timeout selects FAIL_TIMEOUT over FAIL_REJECT, and byPermission is passed on unchanged. The
     * status resets to 0 even when there is no client.
     */
    @Override
    public void rejectLinkMic(boolean timeout, boolean byPermission) {
        if (!AndroidInstantRuntime.support($ipChange, "-35693137")) {
            OneLiveLogger.log("[mcs] LinkMicController-", "rejectLinkMic timeout=", Boolean.valueOf(timeout), "; byPermission=", Boolean.valueOf(byPermission));
            // Action 3 resets the status to 0 before the client check.
            onLinkMicAction(3);
            // Example: timeout true sends the code of RejectType.FAIL_TIMEOUT, and timeout false
            // sends the code of FAIL_REJECT.
            int rejectCode = (timeout ? RejectType.FAIL_TIMEOUT : RejectType.FAIL_REJECT).code;
            ILinkMicClientInterface iLinkMicClientInterface = this.client;
            if (iLinkMicClientInterface == null) {
                OneLiveLogger.log("[mcs] LinkMicController-", "rejectLinkMic mClient = null");
                return;
            }
            // The refusal goes out through the client before destroyClient releases it.
            iLinkMicClientInterface.refuseLinkMic(rejectCode, byPermission);
            destroyClient();
            return;
        }
        $ipChange.ipc$dispatch("-35693137", new Object[]{this, Boolean.valueOf(timeout), Boolean.valueOf(byPermission)});
    }

    /**
     * Adds a stats listener only when a client exists and stream reporting is on. Each reported
     * log line is forwarded with the link-mic flag set and the client's screencasting state at
     * that moment.
     */
    public final void registerLiveSdkStatsListener() {
        if (!AndroidInstantRuntime.support($ipChange, "-40701545")) {
            if (this.client != null && LiveFeatures.isReportLiveStreamBizType()) {
                ILiveSession.LiveSdkStatsListener statsListener = new ILiveSession.LiveSdkStatsListener() {
                    private static transient IpChange $ipChange;
                    // Bound to the client that is present when the listener is created.
                    public final SdkStatsReporter statsHelper = new SdkStatsReporter(LinkMicController.this.client);

                    @Override
                    public void onStats(SdkStatsList sdkStatsList) {
                        if (!AndroidInstantRuntime.support($ipChange, "46455538")) {
                            if (!(sdkStatsList == null || sdkStatsList.getStatsList() == null)) {
                                // Example: two stats entries with three logs each give six
                                // reports. Null entries, null log lists and null logs are skipped.
                                for (SdkStats sdkStats : sdkStatsList.getStatsList()) {
                                    if (!(sdkStats == null || sdkStats.getLogs() == null)) {
                                        for (LogData logData : sdkStats.getLogs()) {
                                            if (logData != null) {
                                                SdkStatsLog statsLog = new SdkStatsLog();
                                                statsLog.content = logData.toString();
                                                statsLog.linkMic = true;
                                                // The client is read from the field at report time.
                                                // destroyClient removes this listener before it
                                                // clears the field.
                                                statsLog.screencasting = LinkMicController.this.client.isScreencasting();
                                                this.statsHelper.report(IHolmesWorker.Holder.get(), statsLog);
                                            }
                                        }
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        $ipChange.ipc$dispatch("46455538", new Object[]{this, sdkStatsList});
                    }
                };
                this.liveSdkStatsListener = statsListener;
                this.client.addLiveSdkStatsListener(statsListener);
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("-40701545", new Object[]{this});
    }

    /**
     * Like the other camera and preview controls below, this does nothing when there is no client.
     */
    @Override
    public void setMirror(boolean mirror) {
        if (!AndroidInstantRuntime.support($ipChange, "1295119288")) {
            ILinkMicClientInterface iLinkMicClientInterface = this.client;
            if (iLinkMicClientInterface != null) {
                iLinkMicClientInterface.setMirror(mirror);
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("1295119288", new Object[]{this, Boolean.valueOf(mirror)});
    }

    @Override
    public void startPreview(ViewGroup viewGroup, boolean previewFill) {
        if (!AndroidInstantRuntime.support($ipChange, "1873621550")) {
            ILinkMicClientInterface iLinkMicClientInterface = this.client;
            if (iLinkMicClientInterface != null) {
                // The preview parent is set before previewSelf, so the preview has its container
                // when it starts.
                iLinkMicClientInterface.setPreviewParent(viewGroup);
                this.client.previewSelf(previewFill);
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("1873621550", new Object[]{this, viewGroup, Boolean.valueOf(previewFill)});
    }

    @Override
    public void stopPreview() {
        if (!AndroidInstantRuntime.support($ipChange, "-867989545")) {
            ILinkMicClientInterface iLinkMicClientInterface = this.client;
            if (iLinkMicClientInterface != null) {
                iLinkMicClientInterface.stopPreviewSelf();
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("-867989545", new Object[]{this});
    }

    @Override
    public void switchCamera() {
        if (!AndroidInstantRuntime.support($ipChange, "141755092")) {
            ILinkMicClientInterface iLinkMicClientInterface = this.client;
            if (iLinkMicClientInterface != null) {
                iLinkMicClientInterface.switchCamera();
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("141755092", new Object[]{this});
    }

    /**
     * Final teardown. The view goes first, then both push listeners, then the client, and last the
     * delayed status check, so no push, member event or timer reaches the controller afterwards.
     */
    public void destroyPresenter() {
        if (!AndroidInstantRuntime.support($ipChange, "-147210045")) {
            OneLiveLogger.log("[mcs] LinkMicController-", "destroy ");
            this.view.onDestroy();
            unwatchInvitePush();
            unwatchMemberStatusPush();
            destroyClient();
            Runnable runnable = this.pendingStatusCheck;
            if (runnable != null) {
                MainHandler2.getHandler().removeCallbacks(runnable);
                this.pendingStatusCheck = null;
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("-147210045", new Object[]{this});
    }

    @Override
    public void toggleBeauty(boolean on) {
        if (!AndroidInstantRuntime.support($ipChange, "-1876152201")) {
            ILinkMicClientInterface iLinkMicClientInterface = this.client;
            if (iLinkMicClientInterface != null) {
                iLinkMicClientInterface.setBeautyEnable(on);
                // Callbacks hear of the beauty change only when a client applied it.
                notifyBeautyChange(on);
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("-1876152201", new Object[]{this, Boolean.valueOf(on)});
    }

    @Override
    public void toggleCamera(boolean open) {
        if (!AndroidInstantRuntime.support($ipChange, "-1093507424")) {
            ILinkMicClientInterface iLinkMicClientInterface = this.client;
            if (iLinkMicClientInterface != null) {
                // The open flag goes straight to muteSelf for video; toggleMic below does the same
                // for audio.
                iLinkMicClientInterface.muteSelf(ILiveSession.MuteType.VIDEO, open);
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("-1093507424", new Object[]{this, Boolean.valueOf(open)});
    }

    @Override
    public void toggleMic(boolean open) {
        if (!AndroidInstantRuntime.support($ipChange, "-1903895990")) {
            ILinkMicClientInterface iLinkMicClientInterface = this.client;
            if (iLinkMicClientInterface != null) {
                iLinkMicClientInterface.muteSelf(ILiveSession.MuteType.AUDIO, open);
                return;
            }
            return;
        }
        $ipChange.ipc$dispatch("-1903895990", new Object[]{this, Boolean.valueOf(open)});
    }

    /**
     * Shared by onSelfKicked and endLinkMic. It ends the view first, then destroys the client,
     * then notifies the callbacks.
     */
    public final void cleanupLinkMic() {
        if (!AndroidInstantRuntime.support($ipChange, "1376288723")) {
            this.view.onEndLinkMic();
            destroyClient();
            notifyLinkMicEnd();
            return;
        }
        $ipChange.ipc$dispatch("1376288723", new Object[]{this});
    }

    public final void handleInvite() {
        if (!AndroidInstantRuntime.support($ipChange, "-223594500")) {
            // In the foreground, a missing client is created and the invite dialog is shown once
            // init completes. An existing client shows the dialog at once, but only if its session
            // is inited; otherwise nothing is shown. In the background, initClient is used without
            // that session check.
            if (AppStates.isForeground()) {
                ILinkMicClientInterface iLinkMicClientInterface = this.client;
                if (iLinkMicClientInterface == null) {
                    initClient(new IActionListener() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onDone() {
                            if (!AndroidInstantRuntime.support($ipChange, "-907459460")) {
                                if (LinkMicController.this.client == null) {
                                    OneLiveLogger.log("[mcs] LinkMicController-", "initClient onDone mClient still null");
                                    return;
                                }
                                LinkMicController.this.client.setLiveInfo(LinkMicController.this.cid, LinkMicController.this.uuid, LinkMicController.this.conferenceId);
                                LinkMicController.this.view.showInviteOrAgreedDialog();
                                OneLiveLogger.log("[mcs] LinkMicController-", "initClient onDone");
                                return;
                            }
                            $ipChange.ipc$dispatch("-907459460", new Object[]{this});
                        }
                    });
                } else if (iLinkMicClientInterface.isSessionInited()) {
                    OneLiveLogger.log("[mcs] LinkMicController-", "handleInvite client already inited, show invite dialog");
                    this.view.showInviteOrAgreedDialog();
                }
            } else {
                // initClient calls onDone at once when a client already exists, so this path shows
                // the dialog for an existing client too.
                initClient(new IActionListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onDone() {
                        if (!AndroidInstantRuntime.support($ipChange, "-778376741")) {
                            if (LinkMicController.this.client == null) {
                                OneLiveLogger.log("[mcs] LinkMicController-", "initClient onDone mClient still null");
                                return;
                            }
                            LinkMicController.this.client.setLiveInfo(LinkMicController.this.cid, LinkMicController.this.uuid, LinkMicController.this.conferenceId);
                            LinkMicController.this.view.showInviteOrAgreedDialog();
                            OneLiveLogger.log("[mcs] LinkMicController-", "initClient onDone");
                            return;
                        }
                        $ipChange.ipc$dispatch("-778376741", new Object[]{this});
                    }
                });
            }
            // Callbacks are told of the invite on every branch, including when no dialog was
            // shown.
            notifyInvite();
            return;
        }
        $ipChange.ipc$dispatch("-223594500", new Object[]{this});
    }

    public final void initClient(final IActionListener iActionListener) {
        if (!AndroidInstantRuntime.support($ipChange, "1655818047")) {
            LiveErrorReporter.trace("[mcs] LinkMicController-initClient");
            OneLiveLogger.log("[mcs] LinkMicController-", "initClient ");
            // With a client present, only the listener's onDone runs, synchronously, and nothing
            // runs for a null listener.
            if (this.client != null) {
                if (iActionListener != null) {
                    iActionListener.onDone();
                    return;
                }
                return;
            }
            InitParams initParams = new InitParams();
            // Session type 3 in link-mic mode, with the anchor's id passed as a string; video
            // effects follow the feature switch.
            initParams.sessionType = 3;
            initParams.linkMicMode = true;
            initParams.anchorId = String.valueOf(this.anchorUserId);
            initParams.videoEffectEnabled = LiveFeatures.isVideoEffectEnabled();
            // The field is set before init returns, so a repeated handleInvite during init takes
            // the existing-client path instead of creating a second client.
            this.client = new LinkMicClientImpl();
            if (LiveFeatures.isReportLiveStreamBizType()) {
                IHolmesWorker worker = IHolmesWorker.Holder.get();
                // The engine start time is stored under the same key that the stage report after
                // init names.
                worker.putExtraParams("engine_flow", "engine_init_start_time", String.valueOf(ActivityUtils.currentTime()));
                if (this.holmesEnabled) {
                    this.holmesSession = new EngineStatsCollector(worker);
                }
            }
            this.client.init(initParams, new IActionListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onDone() {
                    if (!AndroidInstantRuntime.support($ipChange, "-1294707617")) {
                        // Member-status pushes stop here whether or not the client survived init.
                        unwatchMemberStatusPush();
                        // If the client was destroyed while init was running, processing ends
                        // here: no listeners are attached to the dead session and the caller's
                        // listener is not called.
                        if (LinkMicController.this.client == null) {
                            OneLiveLogger.log("[mcs] LinkMicController-", "initClient onDone but client already destroyed");
                            return;
                        }
                        LinkMicController.this.client.addMemberListener(LinkMicController.this);
                        registerLiveSdkStatsListener();
                        if (LinkMicController.this.dataProvider.getActivity() != null) {
                            LinkMicActivityHolder.setActivity(LinkMicController.this.dataProvider.getActivity());
                        }
                        // The caller's listener runs after the member and stats listeners are
                        // attached and before the error listener is registered.
                        IActionListener listener = iActionListener;
                        if (listener != null) {
                            listener.onDone();
                        }
                        if (LiveFeatures.isReportLiveStreamBizType()) {
                            registerErrorListener();
                            AnchorHolmesWorker.reportStage("launch", "engine_init_start_time", true, null, null);
                        }
                    } else {
                        $ipChange.ipc$dispatch("-1294707617", new Object[]{this});
                    }
                }
            });
            // Registered right after init starts rather than when it finishes, so going to the
            // background during init already ends the link.
            registerAppStateListener();
            return;
        }
        $ipChange.ipc$dispatch("1655818047", new Object[]{this, iActionListener});
    }

    public final void notifyBeautyChange(boolean enabled) {
        if (!AndroidInstantRuntime.support($ipChange, "1564866923")) {
            for (ILinkMicManager.LinkMicCallback linkMicCallback : this.callbacks) {
                // Called only from toggleBeauty after the client applied the change.
                linkMicCallback.onBeautyChange(enabled);
            }
            return;
        }
        $ipChange.ipc$dispatch("1564866923", new Object[]{this, Boolean.valueOf(enabled)});
    }

    public void removeCallback(ILinkMicManager.LinkMicCallback linkMicCallback) {
        if (!AndroidInstantRuntime.support($ipChange, "170529009")) {
            // Null is ignored, and removing a callback that is not present changes nothing.
            if (linkMicCallback != null) {
                this.callbacks.remove(linkMicCallback);
            }
        } else {
            $ipChange.ipc$dispatch("170529009", new Object[]{this, linkMicCallback});
        }
    }

    public void tryCloseLinkMicWithWarning(SimpleCallBack<Object> simpleCallBack) {
        if (!AndroidInstantRuntime.support($ipChange, "-841347843")) {
            // Delegates to the view, which handles the warning and the callback.
            this.view.tryCloseLinkMicWithWarning(simpleCallBack);
        } else {
            $ipChange.ipc$dispatch("-841347843", new Object[]{this, simpleCallBack});
        }
    }

    @Override
    public ILinkMicClientInterface getClient() {
        if (AndroidInstantRuntime.support($ipChange, "-46843377")) {
            return (ILinkMicClientInterface) $ipChange.ipc$dispatch("-46843377", new Object[]{this});
        }
        // Null before initClient and after destroyClient.
        return this.client;
    }

    @Override
    @ILinkMicManager.LinkMicStatus
    public int getLinkMicStatus() {
        if (AndroidInstantRuntime.support($ipChange, "1617937847")) {
            return ((Integer) $ipChange.ipc$dispatch("1617937847", new Object[]{this})).intValue();
        }
        return this.linkMicStatus;
    }

    @Override
    public boolean isBeautyOn() {
        if (AndroidInstantRuntime.support($ipChange, "1217481228")) {
            return ((Boolean) $ipChange.ipc$dispatch("1217481228", new Object[]{this})).booleanValue();
        }
        // Returns false whenever there is no client; the camera queries below follow the same
        // rule.
        ILinkMicClientInterface iLinkMicClientInterface = this.client;
        if (iLinkMicClientInterface != null && iLinkMicClientInterface.isBeautyEnable()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isCameraFront() {
        if (AndroidInstantRuntime.support($ipChange, "-737930169")) {
            return ((Boolean) $ipChange.ipc$dispatch("-737930169", new Object[]{this})).booleanValue();
        }
        ILinkMicClientInterface iLinkMicClientInterface = this.client;
        if (iLinkMicClientInterface != null && iLinkMicClientInterface.isCameraFront()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isCameraMirror() {
        if (AndroidInstantRuntime.support($ipChange, "-1194057053")) {
            return ((Boolean) $ipChange.ipc$dispatch("-1194057053", new Object[]{this})).booleanValue();
        }
        ILinkMicClientInterface iLinkMicClientInterface = this.client;
        if (iLinkMicClientInterface != null && iLinkMicClientInterface.isCameraMirror()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isCameraOpen() {
        if (AndroidInstantRuntime.support($ipChange, "277059192")) {
            return ((Boolean) $ipChange.ipc$dispatch("277059192", new Object[]{this})).booleanValue();
        }
        ILinkMicClientInterface iLinkMicClientInterface = this.client;
        if (iLinkMicClientInterface != null && iLinkMicClientInterface.isCameraOpen()) {
            return true;
        }
        return false;
    }

    @Override
    public void videoEffectSetting(VideoEffectType videoEffectType) {
        if (!AndroidInstantRuntime.support($ipChange, "-560027409")) {
            // Opens the effect settings with the dataProvider's activity and the current client,
            // which can be null.
            LiveNavigator.openVideoEffect(this.dataProvider.getActivity(), videoEffectType, this.client);
        } else {
            $ipChange.ipc$dispatch("-560027409", new Object[]{this, videoEffectType});
        }
    }

    public boolean isApplying() {
        if (AndroidInstantRuntime.support($ipChange, "718252339")) {
            return ((Boolean) $ipChange.ipc$dispatch("718252339", new Object[]{this})).booleanValue();
        }
        // True only for status 1, which a "200" apply reply sets and any later transition leaves.
        return this.linkMicStatus == 1;
    }

    /**
     * The step that transitionStatus takes: 0 applied, 1 invited, 2 cancelled or failed, 3 rejected,
     * 4 linked, 5 apply rejected, 6 ended, 7 kicked.
     */
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.SOURCE)
    public @interface Action {
    }
}
