/*
 * Shows a conference header naming whoever is currently speaking, and briefly shows hints when a
 * member's attend sub-status changes. refreshSpeakers decides visibility and text. It runs on
 * setConfSession, on attach, on both speaker-change callbacks, on page-layout setting changes and
 * on local focus changes. onAttachedToWindow registers this view with the session, the
 * voice-activity service, the page-layout setting and the local focus manager, and
 * onDetachedFromWindow removes it. Listeners are only registered if a session is set before the
 * view attaches. The attached flag gates every visibility change and every async user-info result,
 * and hideRunnable ends timed hints.
 */
package com.alibaba.android.teleconf.mozi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfNode;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.SpeakDetectService;
import com.alibaba.android.mozisdk.conf.service.VoiceActiveDetectService;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.android.teleconf.mozi.manager.LocalFocusManager;
import com.alibaba.android.teleconf.mozi.object.McsUserInfo;
import com.alibaba.android.teleconf.mozi.setting.data.OnSettingChangedListener;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;
import com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode;
import com.alibaba.android.teleconf.mozi.setting.data.item.PageLayoutModeSetting;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;

import java.util.List;

import unnamed.ListUtils;
import unnamed.DDError;
import unnamed.R_id;
import unnamed.MemberNameUtils;
import unnamed.PstnHelper;
import unnamed.Strings;
import unnamed.ResourceUtils;
import unnamed.UserInfoLoader;
import unnamed.UidUtils;
import unnamed.ConfLimitStringResources;
import unnamed.MainHandler3;
import unnamed.TeleSettingManager;
import unnamed.ImLogger2;
import unnamed.ConfFeatureFlags;
import unnamed.StringUtils4;
import unnamed.LayoutResources;

public class TeleConfHeaderView extends FrameLayout implements
        SpeakDetectService.SpeakListener,
        VoiceActiveDetectService.OnSpeakerChangeListener,
        IConfSession.MemberListener,
        OnSettingChangedListener,
        LocalFocusManager.OnLocalFocusedNodeChangeListener {

    /**
     * Null until setConfSession runs; every refresh and every listener registration checks it
     * first.
     */
    public IConfSession confSession;
    /**
     * Set true on attach and false on detach; show and hide change visibility only while it is
     * true.
     */
    public boolean attached;

    public TextView nicksText;

    public TextView descText;

    /**
     * Read once at construction; while true, onMemberStateChange never produces a hint.
     */
    public boolean skipMemberUpdates;

    /**
     * One shared instance, so show can cancel a pending delayed hide with removeCallbacks.
     */
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public TeleConfHeaderView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TeleConfHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TeleConfHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this, so the two text views are looked up before any other method
     * can use them.
     */
    private void initViews() {
        skipMemberUpdates = ConfFeatureFlags.shouldSkipMemberUpdates();
        LayoutInflater.from(getContext()).inflate(LayoutResources.layout_tele_conf_header_mozi, this);
        nicksText = findViewById(R_id.txt_action_nicks);
        descText = findViewById(R_id.txt_action_desc);
    }

    /**
     * show first removes any pending hide, so only the newest timer survives; a 3000 ms hint at
     * t=0 followed by another at t=1000 hides at t=4000.
     */
    private void setVisibleWithDuration(long duration) {
        show();
        MainHandler3.getHandler().postDelayed(hideRunnable, duration);
    }

    /**
     * 成员状态发生变化
     * @param memberState 成员状态
     */
    public final void showMemberStateHint(@NonNull ConfMember.StateChangeEvent memberState) {
        // Only AttendSubStatus events that carry a member id are handled; every other event
        // returns silently.
        if (memberState.getMemberId() == null || memberState.getStateType() != ConfMember.StateType.AttendSubStatus) {
            return;
        }
        // The nickname comes back asynchronously; the description line is the session's display
        // name for the same member.
        if (PstnHelper.isPstnUser(memberState.getMemberId())) {
            // 成员处于 PSTN 模式
            // 特殊情况处理，先查找出用户的显示昵称
            UserInfoLoader.loadUserInfo(memberState.getMemberId(), new DDCallback<McsUserInfo>() {
                @Override
                public void onSuccess(McsUserInfo mcsUserInfo) {
                    // The load may finish after detach, so a result that arrives once attached is
                    // false is dropped.
                    if (mcsUserInfo != null && attached) {
                        DDLog.info("TeleConfHeaderView", Strings.concat("showMemberInPstnMode: ", mcsUserInfo.getNick()));
                        setHeaderText(mcsUserInfo.getNick(), MemberNameUtils.getDisplayName(confSession, memberState.getMemberId()));
                        showTemporarily(TeleConfHeaderView.this, 3_000L);
                    }
                }

                @Override
                public void onFail(DDError error) {
                    DDLog.error("TeleConfHeaderView", Strings.concat("showMemberInPstnMode getUserInfo failed ", DDError.toMessage(error)));
                }
            });
        } else if (memberState.getExtras() != null) {
            // 原成员进入线上
            final int preAttendSubStatus = UidUtils.parseSubCode(
                    (String) memberState.getExtras().get("k_pre_sub_code"));
            // 之前的入会子状态为 22 或 23 时提示成员重新入会
            if (preAttendSubStatus == 22 || preAttendSubStatus == 23) {
                // 特殊情况处理，先查找出用户的显示昵称
                UserInfoLoader.loadUserInfo(memberState.getMemberId(), new DDCallback<McsUserInfo>() {
                    @Override
                    public void onSuccess(McsUserInfo mcsUserInfo) {
                        if (mcsUserInfo != null && attached) {
                            DDLog.info("TeleConfHeaderView", Strings.concat("showMemberRecoverFromPstnMode: ", mcsUserInfo.getNick()));
                            setHeaderText(mcsUserInfo.getNick(), ResourceUtils.getString(ConfLimitStringResources.dt_mozi_reconnect_to_conf));
                            showTemporarily(TeleConfHeaderView.this, 3_000L);
                        }
                    }

                    @Override
                    public void onFail(DDError error) {
                        DDLog.error("TeleConfHeaderView", Strings.concat("showMemberRecoverFromPstnMode getUserInfo failed ", DDError.toMessage(error)));
                    }
                });
            }
        }
    }

    /**
     * Returns false when no focus manager exists for the session, so a missing manager never
     * counts as cleared.
     */
    public final boolean isLocalFocusCleared() {
        LocalFocusManager localFocusManager = LocalFocusManager.get(confSession);
        return localFocusManager != null && localFocusManager.getFocusedNode() == null;
    }

    /**
     * Checks run in this order: a missing session or service hides the view; Speaker layout with
     * no local focus hides it; an empty speaker list hides it; otherwise each nickname is
     * truncated to 8 by StringUtils4 and joined with spaces. Because needSpace is set even for
     * null members, speakers [A, null, B] produce "A  B". Calling show here also cancels any
     * pending timed hint.
     */
    public void refreshSpeakers() {
        if (confSession != null && confSession.getAPI(SpeakDetectService.class) != null) {
            PageLayoutModeSetting layoutModeSetting
                    = (PageLayoutModeSetting) TeleSettingManager.getSetting(confSession, TeleSettingKey.PageLayoutMode);
            if (layoutModeSetting != null) {
                // The layout setting is read by passing FourGrid to get; only a Speaker result
                // combined with a cleared local focus hides the header.
                if (layoutModeSetting.get(LayoutMode.FourGrid) == LayoutMode.Speaker
                        && isLocalFocusCleared()) {
                    hide();
                    return;
                }
            }
            List<ConfMember> speakers = confSession.getAPI(SpeakDetectService.class).getSpeakers();
            if (ListUtils.isEmpty(speakers)) {
                hide();
            } else {
                show();
                boolean needSpace = false;
                DDStringBuilder nicks = DDStringBuilderProxy.getDDStringBuilder();
                for (ConfMember member : speakers) {
                    if (needSpace) {
                        nicks.append(" ");
                    }
                    if (member != null) {
                        nicks.append(StringUtils4.truncate(member.getAgent().userNick, 8));
                    }
                    needSpace = true;
                }
                setHeaderText(nicks.toString(),
                        ResourceUtils.getString(ConfLimitStringResources.dt_mozi_member_speaking));
            }
        } else {
            ImLogger2.warn("mozi_conf", "TeleConfHeaderView", "refreshSpeakers failed: no conf or service");
            hide();
        }
    }

    /**
     * Leaves any pending hideRunnable in place; INVISIBLE keeps the header's layout space.
     */
    public void hide() {
        if (attached) {
            setVisibility(View.INVISIBLE);
        }
    }

    public void show() {
        MainHandler3.getHandler().removeCallbacks(hideRunnable);
        if (attached) {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Has no attached check; callers decide whether the text is shown.
     */
    public void setHeaderText(String nicks, String desc) {
        nicksText.setText(nicks);
        descText.setText(desc);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Refreshes at once, because show and hide were ignored while the view was detached.
        refreshSpeakers();
        if (confSession != null) {
            confSession.addMemberListener(this);
            VoiceActiveDetectService vad = confSession.getAPI(VoiceActiveDetectService.class);
            if (vad != null) {
                vad.addSpeakerChangeListener(this);
            }
            PageLayoutModeSetting layoutModeSetting
                    = (PageLayoutModeSetting) TeleSettingManager.getSetting(confSession, TeleSettingKey.PageLayoutMode);
            if (layoutModeSetting != null) {
                layoutModeSetting.addSettingChangedListener(this);
            }
            LocalFocusManager localFocusManager = LocalFocusManager.get(confSession);
            if (localFocusManager != null) {
                localFocusManager.addFocusedNodeChangeListener(this);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared before unregistering, so callbacks that still arrive cannot change visibility.
        attached = false;
        if (confSession != null) {
            confSession.removeMemberListener(this);
            VoiceActiveDetectService vad = confSession.getAPI(VoiceActiveDetectService.class);
            if (vad != null) {
                vad.removeSpeakerChangeListener(this);
            }
            // The setting and the focus manager are looked up again instead of cached, so removal
            // reaches whatever instances the session returns now.
            PageLayoutModeSetting layoutModeSetting
                    = (PageLayoutModeSetting) TeleSettingManager.getSetting(confSession, TeleSettingKey.PageLayoutMode);
            if (layoutModeSetting != null) {
                layoutModeSetting.removeSettingChangedListener(this);
            }
            LocalFocusManager localFocusManager = LocalFocusManager.get(confSession);
            if (localFocusManager != null) {
                localFocusManager.removeFocusedNodeChangeListener(this);
            }
        }
    }

    @Override
    public void onSpeakerChange(List<ConfMember> list) {
        refreshSpeakers();
    }

    @Override
    public void onMemberAdd(ConfMember confMember) {

    }

    @Override
    public void onMemberRemove(ConfMember confMember) {

    }

    @Override
    public void onMemberStateChange(ConfMember.StateChangeEvent memberState) {
        // A hint needs a complete event, skipMemberUpdates off, and the feature flag enabled at
        // the moment of the event.
        if (memberState != null && memberState.getStateType() != null && memberState.getMemberId() != null
                && !skipMemberUpdates && ConfFeatureFlags.isMemberStateHintEnabled()) {
            showMemberStateHint(memberState);
        }
    }

    @Override
    public void onSignalSpeakerChange(List<ConfMember> list) {
        refreshSpeakers();
    }

    @Override
    public void onStreamSpeakerChange(@Nullable ConfMember lastMember, @Nullable ConfMember nowMember) {

    }

    @Override
    public void onSettingChanged(@NonNull TeleSettingKey key, @Nullable Object value) {
        if (key == TeleSettingKey.PageLayoutMode) {
            refreshSpeakers();
        }
    }

    /**
     * Does not move listeners between sessions; registration happens only in onAttachedToWindow.
     */
    public void setConfSession(IConfSession confSession) {
        this.confSession = confSession;
        refreshSpeakers();
    }

    public static void showTemporarily(TeleConfHeaderView headerView, long duration) {
        headerView.setVisibleWithDuration(duration);
    }

    @Override
    public void onLocalFocusedNodeChange(@Nullable ConfNode oldFocusNode, @Nullable ConfNode newFocusNode) {
        refreshSpeakers();
    }
}
