/*
 * Shows one conference participant as a list row and turns taps on it into profile, invite,
 * cancel-call or call-menu actions. The row inflates its own layout once. bindMember then stores
 * the session and member, and refresh fills in the avatar and name, tags, mic indicator,
 * hand-up/leave icon and invite button. The avatar and name arrive later through UserInfoLoader;
 * the static bindUserInfo drops a result whose uid no longer matches the member. The row listens
 * for member state changes only while it is attached to a window, and bindMember,
 * onAttachedToWindow and onDetachedFromWindow keep that registration on the current member.
 * onClick, inviteUser and cancelCall read fragmentProxy, so setFragmentProxy has to run before the
 * row can be tapped.
 */
package com.alibaba.android.teleconf.mozi.v3.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.android.teleconf.mozi.fragment.IFragmentProxy;
import com.alibaba.android.teleconf.mozi.object.McsUserInfo;
import com.alibaba.android.teleconf.saascore.mozi.utils.DeviceUtils;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.Analytics;
import unnamed.CommonNotifier;
import unnamed.CommonStringResources;
import unnamed.ConfCallActions;
import unnamed.ConfCallLauncher;
import unnamed.ConfIcons;
import unnamed.ConfLogger;
import unnamed.ConfMemberRules;
import unnamed.ConfirmDialogs;
import unnamed.DDError;
import unnamed.LayoutIds;
import unnamed.NumberParser;
import unnamed.ResourceUtils;
import unnamed.SpeakerStateSync;
import unnamed.Strings;
import unnamed.TagManager;
import unnamed.UserInfoLoader;
import unnamed.ViewIdResIds;
import unnamed.ViewUtils;

public class MoziMemberListItemView extends FrameLayout implements View.OnClickListener, ConfMember.StateChangeListener {
    /**
     * Each method first asks AndroidInstantRuntime whether its id string has a replacement. If it
     * does, the arguments go to ipc$dispatch and the method's own body is skipped.
     */
    private static transient IpChange $ipChange;

    /**
     * All three constructors run initViews, so the child views and listeners exist however the row
     * is created.
     */
    public MoziMemberListItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public MoziMemberListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MoziMemberListItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public AvatarImageView avatarView;
    public TextView nameView;
    public TagManager tagManager;
    public ImageView chatStateView;
    public TeleConfMicStatusViewV3 micStatusView;
    public View inviteView;
    public View moreView;
    public View itemLayout;
    // 0: invite the member, 1: cancel the ongoing call
    public int callState = 0;
    /**
     * Supplies the source page spm for analytics and the host fragment manager for the call menu.
     */
    public IFragmentProxy fragmentProxy;

    public IConfSession session;
    public ConfMember member;
    /**
     * Holds the raw screen coordinates of the last ACTION_DOWN, but only on half-fold devices.
     * Elsewhere it stays at (0,0) and is passed as is to ConfCallLauncher.
     */
    public final Point touchPoint = new Point();

    /**
     * Builds the display name in a fixed order. It takes the agent nick if present, else the
     * sensitive nick. An MCU member then gets a fixed avatar and, if the name is empty and the
     * member is not self, the meeting-place text. Finally the self row gets the "me" suffix, or
     * another row may get the origin nick in brackets.
     */
    public static void bindUserInfo(@Nullable McsUserInfo userInfo, @Nullable ConfMember member, @Nullable AvatarImageView avatarView, @Nullable TextView nameView, IConfSession session) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "933679840")) {
            ipChange.ipc$dispatch("933679840", new Object[]{userInfo, member, avatarView, nameView, session});
            return;
        }
        if (userInfo == null || member == null) {
            return;
        }
        // UserInfoLoader answers later, and by then a reused row may show someone else. Results
        // whose uid differs from the member's are ignored.
        if (!userInfo.isEqual(member.getUid())) {
            return;
        }
        // If the agent's userNick is "Ann", the row shows "Ann" whatever the profile holds. Only
        // an empty userNick falls back to getSensitiveNick.
        String name = !TextUtils.isEmpty(member.getAgent().userNick) ? member.getAgent().userNick : userInfo.getSensitiveNick();
        if (ConfMemberRules.isMcuMember(member)) {
            if (avatarView != null) {
                avatarView.showAvatar(userInfo.getNick(), "@lALPDgQ9zdv_92BYWA");
            }
            if (!member.isSelf() && Strings.isEmpty(name)) {
                name = ResourceUtils.getString(CommonStringResources.dt_conf_mcu_meeting_place);
            }
        } else {
            if (avatarView != null) {
                avatarView.showAvatar(name, userInfo.getAvatar());
            }
        }
        // The self check comes first, so the self row never gets the origin nick. For example,
        // "Ann" becomes "Ann(" + the me-flag text + ")".
        if (member.isSelf()) {
            name = Strings.concat(name, "(", ResourceUtils.getString(CommonStringResources.conf_txt_me_flag), ")");
        } else if (ConfirmDialogs.isShowOriginNick(session, true)) {
            String originalName = member.getAgent().originNick;
            // With name "Ann" and originNick "Anna" the result is "Ann(Anna)". If originNick is
            // empty or equal to the name, nothing is appended.
            boolean showOriginName = !TextUtils.isEmpty(originalName) && !TextUtils.equals(name, originalName);
            if (showOriginName) {
                name = Strings.concat(name, "(", originalName, ")");
            }
        }
        if (nameView != null) {
            nameView.setText(name);
        }
    }

    public final void initViews() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1742927520")) {
            ipChange.ipc$dispatch("1742927520", new Object[]{this});
            return;
        }
        int memberItemLayoutId = LayoutIds.layout_mozi_member_list_item_v2;
        // Inflating with this view as root adds the layout's children straight into this
        // FrameLayout. The findViewById calls below depend on that.
        LayoutInflater.from(getContext()).inflate(memberItemLayoutId, this);
        avatarView = findViewById(ViewIdResIds.conf_member_list_item_avatar);
        nameView = findViewById(ViewIdResIds.conf_member_list_item_name);
        TagLayout statusView = findViewById(ViewIdResIds.conf_member_list_item_status_list);
        tagManager = new TagManager(statusView);
        chatStateView = findViewById(ViewIdResIds.iv_chat_state);
        micStatusView = findViewById(ViewIdResIds.conf_member_list_item_action_mute);
        // Rows always use the slash-style mic glyphs, whatever the layout's XML attribute says.
        micStatusView.setUseSlashIcon(true);
        moreView = findViewById(ViewIdResIds.conf_member_list_item_more);
        itemLayout = findViewById(ViewIdResIds.lyt_conf_member_list_item_view);
        // The whole row, the invite button and the avatar all share onClick, which tells them
        // apart by comparing view identity.
        itemLayout.setOnClickListener(this);
        if (DeviceUtils.isHalfFoldDevice()) {
            // remember where the touch started so the member menu can be anchored there
            itemLayout.setOnTouchListener(new View.OnTouchListener() {
                private static transient IpChange $ipChange;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "982720772")) {
                        return ((Boolean) ipChange.ipc$dispatch("982720772", new Object[]{this, v, event}))
                                .booleanValue();
                    }

                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        MoziMemberListItemView.this.touchPoint.x = (int) event.getRawX();
                        MoziMemberListItemView.this.touchPoint.y = (int) event.getRawY();
                    }
                    // Returning false lets the event go on to the click listener, so recording the
                    // point does not block the tap.
                    return false;
                }
            });
        }
        inviteView = findViewById(ViewIdResIds.conf_manage_invite);
        inviteView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the button text and callState together, so a later tap on the button knows whether to
     * cancel or invite.
     */
    public final void updateInviteButton() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-876161022")) {
            ipChange.ipc$dispatch("-876161022", new Object[]{this});
            return;
        }
        // callState keeps its previous value here, but a hidden button cannot be tapped, so
        // onClick never reads that stale value.
        if (!ConfMemberRules.canInvite(session)) {
            inviteView.setVisibility(View.GONE);
            return;
        }
        if (ConfMemberRules.isCallingMember(session, member)){
            if (inviteView instanceof TextView) {
                ((TextView) inviteView).setText(CommonStringResources.dt_conf_collect_info_confirm_cancel);
            }
            inviteView.setVisibility(View.VISIBLE);
            // A member who is being called always gets a visible Cancel button, even where
            // shouldShowInvite would hide the invite.
            callState = 1;
        } else {
            if (inviteView instanceof TextView) {
                ((TextView) inviteView).setText(CommonStringResources.dt_conf_callselect_btn_make_call);
            }
            callState = 0;
            updateInviteVisibility();
        }
    }

    /**
     * Swaps the row to a new session and member, then redraws it in full. Passing a null member
     * clears the listener link but leaves the old content on screen, because refresh returns
     * early.
     */
    public void bindMember(IConfSession confSession, ConfMember member) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-567146647")) {
            ipChange.ipc$dispatch("-567146647", new Object[]{this, confSession, member});
            return;
        }
        // An attached row hands its state listener on from the member it showed to the new one.
        if (isAttachedToWindow() && this.member != null) {
            this.member.removeStateChangeListener(this);
        }
        this.session = confSession;
        this.member = member;
        // A detached row registers nothing here. onAttachedToWindow adds the listener later, so it
        // is never added twice.
        if (isAttachedToWindow() && member != null) {
            member.addStateChangeListener(this);
        }
        // The tag manager must have the new session and member before refresh calls
        // tagManager.refresh.
        tagManager.setSession(confSession);
        tagManager.setMember(member);
        refresh();
    }

    /**
     * Only STATE_HAND_UP and STATE_LEAVE have icons. Any other state leaves iconRes at -1, which
     * hides the view.
     */
    public final void updateChatState(ConfMember.ChatState chatState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-167646880")) {
            ipChange.ipc$dispatch("-167646880", new Object[]{this, chatState});
            return;
        }
        int iconRes = -1;
        switch (chatState) {
            case STATE_HAND_UP:
                iconRes = ConfIcons.icon_hands_up;
                break;
            case STATE_LEAVE:
                iconRes = ConfIcons.icon_leave;
                break;
        }
        if (iconRes == -1) {
            chatStateView.setVisibility(View.GONE);
        } else {
            chatStateView.setVisibility(View.VISIBLE);
            chatStateView.setImageResource(iconRes);
        }
    }

    /**
     * Does nothing until a member is bound. The session must also be set, because it is used below
     * without a check.
     */
    public final void refresh() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1654389293")) {
            ipChange.ipc$dispatch("-1654389293", new Object[]{this});
            return;
        }
        if (member == null) {
            return;
        }
        UserInfoLoader.load(
            member,
            new DDCallback<McsUserInfo>() {
                private static transient IpChange $ipChange;

                @Override
                public void onSuccess(@Nullable McsUserInfo userInfo) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-270204529")) {
                        ipChange.ipc$dispatch("-270204529", new Object[]{this, userInfo});
                        return;
                    }
                    // The callback reads the member and session fields when it runs, not when it
                    // was created. bindUserInfo's uid check then drops a result that belongs to a
                    // previous member.
                    bindUserInfo(userInfo, member, avatarView, nameView, session);
                }

                @Override
                public void onFail(@Nullable DDError error) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "89400311")) {
                        ipChange.ipc$dispatch("89400311", new Object[]{this, error});
                        return;
                    }
                    DDLog.logError("MoziMemberListItemView", Strings.concat("updateUi getProfile failed: ", DDError.getMessage(error)));
                }
            }
        );

        tagManager.refresh();
        // Only active attendees show a mic state and chat icon. Others hide the mic and pass
        // STATE_NONE so that an old hand-up icon is cleared. The speaking animation is allowed
        // only when the conference is not large.
        if (member.getAttendState() == ConfMember.AttendState.Active) {
            micStatusView.setVisibility(VISIBLE);
            micStatusView.updateMicState(member, !session.isLargeConf());
            updateChatState(member.getChatState());
        } else {
            micStatusView.setVisibility(GONE);
            updateChatState(ConfMember.ChatState.STATE_NONE);
        }
        // The self row never shows an invite or cancel button.
        if (!member.isSelf()) {
            updateInviteButton();
        } else {
            inviteView.setVisibility(GONE);
        }

        // The more icon follows the same canInvite rule that decides whether a row tap does
        // anything.
        ViewUtils.setVisible(moreView, ConfMemberRules.canInvite(session));
    }

    @Override
    public void onAttachedToWindow() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "128257954")) {
            ipChange.ipc$dispatch("128257954", new Object[]{this});
            return;
        }
        super.onAttachedToWindow();
        // This pairs with onDetachedFromWindow, so only attached rows receive state changes.
        if (member != null) {
            member.addStateChangeListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1675835745")) {
            ipChange.ipc$dispatch("1675835745", new Object[]{this, v});
            return;
        }
        if (session == null || member == null) {
            ConfLogger.warn("MoziMemberListItemView", "mConfSession is null or mMember is null, so return");
            return;
        }
        // getContext is cast to Activity, so the row must have been created with an Activity
        // context. The uid string is turned into a long before the profile opens.
        if (v == avatarView) {
            Analytics.trackEvent(
                fragmentProxy.getSourcePageSpm(),
                "tapUserAvatar");
            SpeakerStateSync.openProfile( (Activity) getContext(), session, NumberParser.toLong(member.getUid()));
        } else if (v == inviteView){
            // This reads the callState set by the last updateInviteButton; 1 means the member is
            // being called.
            if (callState == 1) {
                cancelCall();
            } else {
                inviteUser();
            }
        } else if (v == itemLayout) {
            // Without invite permission a row tap is ignored. Otherwise it opens the call menu as
            // a popup anchored at touchPoint.
            if (!ConfMemberRules.canInvite(session)) {
                return;
            }
            Analytics.trackEvent(
                fragmentProxy.getSourcePageSpm(),
                "tapUser");
            ConfCallLauncher.launch(
                getContext(),
                fragmentProxy.getHostFragmentManager(),
                session,
                member,
                new ConfCallLauncher.Options()
                    .setSourceSpm(fragmentProxy.getSourcePageSpm())
                    .setPopupEnabled(true)
                    .setTouchPoint(touchPoint)
            );
        }
    }

    /**
     * Sends the invite with a null callback and shows the calling notice at once, without waiting
     * for a result. The button text changes only when refresh runs updateInviteButton again.
     */
    public final void inviteUser() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1160643966")) {
            ipChange.ipc$dispatch("1160643966", new Object[]{this});
            return;
        }
        Analytics.trackEvent(
            fragmentProxy.getSourcePageSpm(),
            "inviteUser");
        ConfCallActions.inviteMember(session, member, null);
        CommonNotifier.getInstance().commonStringNotify(
            getResources().getString(CommonStringResources.conf_txt_status_calling));
    }

    public final void cancelCall() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "274593005")) {
            ipChange.ipc$dispatch("274593005", new Object[]{this});
            return;
        }
        if (member == null) {
            ConfLogger.warn("MoziMemberListItemView", "mMember == null ,so doCancelCall return");
            return;
        }
        // Calls to SIP or phone (PSTN) members cannot be cancelled from here. The user sees a
        // notice, the case is logged, and nothing is sent.
        if (member.isSipUser() || member.getAgent().isPstnUser()) {
            CommonNotifier.getInstance().commonNotify(CommonStringResources.dt_conf_cancel_not_support_phone_sip);
            ConfLogger.warn("MoziMemberListItemView",
                "doCancelCall return, as member is sip or pstn user, uid is : " + member.getUid());
            return;
        }

        Analytics.trackEvent(fragmentProxy.getSourcePageSpm(), "Inmeeting_menu_bar_paticipants_cancel_call");
        ConfCallActions.cancelCall(session, member, null);
    }


    @Override
    public void onDetachedFromWindow() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2087257669")) {
            ipChange.ipc$dispatch("2087257669", new Object[]{this});
            return;
        }
        super.onDetachedFromWindow();
        if (member != null) {
            member.removeStateChangeListener(this);
        }
    }

    /**
     * For a member not being called, ConfMemberRules.shouldShowInvite alone decides whether the
     * invite button shows.
     */
    public final void updateInviteVisibility() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-534861740")) {
            ipChange.ipc$dispatch("-534861740", new Object[]{this});
            return;
        }
        ViewUtils.setVisible(inviteView, ConfMemberRules.shouldShowInvite(session, member));
    }

    @Override
    public void onStateChange(ConfMember.StateChangeEvent change) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1535659316")) {
            ipChange.ipc$dispatch("-1535659316", new Object[]{this, change});
        }
    }

    public void setFragmentProxy(IFragmentProxy fragmentProxy) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-198744137")) {
            ipChange.ipc$dispatch("-198744137", new Object[]{this, fragmentProxy});
            return;
        }
        this.fragmentProxy = fragmentProxy;
    }
}
