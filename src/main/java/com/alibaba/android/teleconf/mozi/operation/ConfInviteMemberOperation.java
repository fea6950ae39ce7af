/*
 * Runs the flow of adding people to a conference: choosing between app-user and phone (PSTN)
 * invitation, preparing selector parameters, opening the user selector and sending the invite for
 * the picked users. invite checks PSTN availability and, through TelNumberCheckCallback, reaches
 * doDingtalkInvite or doPstnInvite, which set inviteMode and call openMemberSelect. selectMember
 * enters the same path with a caller's own SelectCallback. openMemberSelect fills a
 * MemberSelectParams, resolves member limits, then opens the selector through gotoSelectByRaw or
 * gotoSelectByInvite. When booking is enabled, selections are wrapped so licenses are booked
 * first, and licenseSessionId plus a lifecycle observer let an abandoned booking be released.
 */
package com.alibaba.android.teleconf.mozi.operation;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.performance.preload.BaseLifecycleObserverWrapper;
import com.alibaba.android.mozisdk.SessionConfig;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.alibaba.android.mozisdk.mozi.idl.models.MoziConfUserModel;
import com.alibaba.android.mozisdk.mozi.idl.models.biz.MoziBookConfResourceModel;
import com.alibaba.android.mozisdk.mozi.idl.models.biz.MoziBookConfResourceResultModel;
import com.alibaba.android.mozisdk.mozi.idl.models.biz.MoziReleaseConfResourceModel;
import com.alibaba.android.mozisdk.mozi.idl.models.biz.MoziReleaseConfResourceResultModel;
import com.alibaba.android.mozisdk.mozi.idl.service.MoziConfFunctionService;
import com.alibaba.android.mozisdk.request.CreateConfRequest;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.android.teleconf.mozi.SelectCallback;
import com.alibaba.android.teleconf.mozi.UserSelector;
import com.alibaba.android.teleconf.mozi.dialog.RemoteConfigDialog;
import com.alibaba.android.teleconf.mozi.template.UiTemplate;
import com.alibaba.android.teleconf.operation.TeleConfConfigCenter;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import unnamed.ConfLogger;
import unnamed.DDError;
import unnamed.DDCallbackUtils;
import unnamed.RpcClient;
import unnamed.Strings;
import unnamed.ResourceUtils;
import unnamed.HostChecks;
import unnamed.ActivityUtils;
import unnamed.RoleChecker;
import unnamed.InviteMember;
import unnamed.ServiceLocator;
import unnamed.CommonStringResources;
import unnamed.LoadCallback;
import unnamed.NumberParser;
import unnamed.ConfirmDialogs;
import unnamed.LicenseErrorModel;
import unnamed.CommonNotifier;
import unnamed.ConfFeatureFlags;
import unnamed.StringUtils2;
import unnamed.InviteUser;
import unnamed.PstnInviteRequest;
import unnamed.MemberSelectParams;
import unnamed.CollectionUtils;
import unnamed.MemberCountLimiter;
import unnamed.InviteHelper;
import unnamed.TemplateResolver;
import unnamed.MemberQuery;

public class ConfInviteMemberOperation {
    /**
     * Each method first asks AndroidInstantRuntime whether this IpChange handles its key; if so,
     * the arguments go to ipc$dispatch and the local body is skipped.
     */
    private static transient IpChange $ipChange;
    /**
     * Loading dialogs show only for a DingtalkBaseActivity, lifecycle observation needs a
     * FragmentActivity, and TelNumberCheckCallback casts this to FragmentActivity for the type
     * dialog.
     */
    public Activity activity;
    /**
     * Read once in the constructor from the session config property, and false when the session is
     * null; when true, every selection is wrapped so licenses are booked before the callback runs.
     */
    public final boolean bookLimitEnabled;
    /**
     * Id from the latest booking result. It is sent with the next booking request and cleared by
     * releaseBookedLicense before the release request goes out.
     */
    public String licenseSessionId;
    /**
     * Set by observeActivityLifecycle; removeLifecycleObserver detaches it from the activity but
     * leaves the field set.
     */
    public LifecycleObserver lifecycleObserver;
    /**
     * Set to 1 by doDingtalkInvite and 2 by doPstnInvite; gotoSelectByInvite builds an invite
     * callback and opens a selector only for these two values.
     */
    public int inviteMode = 1;
    /**
     * The booking, invite and openMemberSelect paths check this for null and then do nothing,
     * except that booking reports success with a null id.
     */
    public IConfSession session;
    @NonNull
    public IGetMemberCountLimit memberCountLimiter = new MemberCountLimiter();

    /**
     * Limit step run before the selector opens: init gets the session and the params being built,
     * then getMemberCountLimit reports completion through Callback.
     */
    public interface IGetMemberCountLimit {
        void getMemberCountLimit(Callback callback);
        
        void init(IConfSession iConfSession, MemberSelectParams memberSelectParams);

        public interface Callback {
            void onFailed();

            void onSuccess();
        }
    }

    public interface InviteCallback {
        void onSuccess();
    }

    public ConfInviteMemberOperation(Activity activity, IConfSession session) {
        this.activity = activity;
        this.session = session;
        // Because the field is final and read here only, later changes to the session config do
        // not affect this instance.
        this.bookLimitEnabled = session != null && session.getSessionConfig().getProperty(SessionConfig.GrayKey.ENABLE_CONF_INVITE_MEMBER_BOOK_LIMIT);
    }

    public final void observeActivityLifecycle() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-308212797")) {
            ipChange.ipc$dispatch("-308212797", new Object[]{this});
            return;
        }
        // The previous observer is removed first, so opening the selector repeatedly never leaves
        // more than one observer attached.
        removeLifecycleObserver();
        // With any other activity type nothing is observed, so an abandoned booking is not
        // released automatically.
        if (this.activity instanceof FragmentActivity) {
            // Releases the booked license when the user comes back after leaving without selecting members.
            this.lifecycleObserver = new BaseLifecycleObserverWrapper() {
                private static transient IpChange $ipChange;
                // Set on every stop; the next resume acts on it once.
                public boolean pendingRelease;

                @Override
                public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1752874280")) {
                        ipChange.ipc$dispatch("1752874280", new Object[]{this, lifecycleOwner});
                    } else if (this.pendingRelease) {
                        // The flag is cleared and the observer detached before releasing, so this
                        // observer triggers at most one release.
                        this.pendingRelease = false;
                        ConfLogger.info("ConfInviteMemberOperation", "Activity resume and not select member, release booked license");
                        ConfInviteMemberOperation.this.removeLifecycleObserver();
                        ConfInviteMemberOperation.this.releaseBookedLicense();
                    }
                }

                @Override
                public void onStop(@NonNull LifecycleOwner lifecycleOwner) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1183873533")) {
                        ipChange.ipc$dispatch("1183873533", new Object[]{this, lifecycleOwner});
                    } else {
                        // A stop alone never releases. The selection wrappers detach the observer
                        // before booking, so a pick followed by a resume does not release the new
                        // booking.
                        this.pendingRelease = true;
                    }
                }
            };
            ((FragmentActivity) this.activity).getLifecycle().addObserver(this.lifecycleObserver);
        }
    }

    /**
     * Uses the same FragmentActivity check as when the observer was added, so it only removes from
     * a lifecycle it could have joined.
     */
    public final void removeLifecycleObserver() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2054440842")) {
            ipChange.ipc$dispatch("2054440842", new Object[]{this});
        } else if (this.lifecycleObserver != null && (this.activity instanceof FragmentActivity)) {
            ((FragmentActivity) this.activity).getLifecycle().removeObserver(this.lifecycleObserver);
        }
    }

    /**
     * Shows only when the activity is a DingtalkBaseActivity that ActivityUtils reports as valid;
     * dismissLoading applies the same check.
     */
    public final void showLoading() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1410292253")) {
            Activity activity = this.activity;
            if ((activity instanceof DingtalkBaseActivity) && ActivityUtils.isActivityValid(activity)) {
                ((DingtalkBaseActivity) this.activity).showLoadingDialog();
            }
        } else {
            ipChange.ipc$dispatch("1410292253", new Object[]{this});
        }
    }

    public final void dismissLoading() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1781272084")) {
            Activity activity = this.activity;
            if ((activity instanceof DingtalkBaseActivity) && ActivityUtils.isActivityValid(activity)) {
                ((DingtalkBaseActivity) this.activity).dismissLoadingDialog();
            }
        } else {
            ipChange.ipc$dispatch("-1781272084", new Object[]{this});
        }
    }

    /**
     * Does nothing when no id is held. The id is copied into the request and the field cleared
     * before the asynchronous call, so an immediate second call finds nothing to release. The
     * service result is only logged in either case.
     */
    public final void releaseBookedLicense() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1636288690")) {
            ipChange.ipc$dispatch("-1636288690", new Object[]{this});
        } else if (!TextUtils.isEmpty(this.licenseSessionId)) {
            ConfLogger.info("ConfInviteMemberOperation", "releaseBookMemberLicense id: " + this.licenseSessionId);
            MoziConfFunctionService moziConfFunctionService = ServiceLocator.get(MoziConfFunctionService.class);
            MoziReleaseConfResourceModel moziReleaseConfResourceModel = new MoziReleaseConfResourceModel();
            moziReleaseConfResourceModel.requestId = UUID.randomUUID().toString();
            moziReleaseConfResourceModel.licenseSessionId = this.licenseSessionId;
            this.licenseSessionId = null;
            moziConfFunctionService.releaseConfResource(moziReleaseConfResourceModel, new LoadCallback<MoziReleaseConfResourceResultModel>() {
                private static transient IpChange $ipChange;

                @Override
                public void onLoadSuccess(MoziReleaseConfResourceResultModel moziReleaseConfResourceResultModel) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-334338898")) {
                        ipChange.ipc$dispatch("-334338898", new Object[]{this, moziReleaseConfResourceResultModel});
                        return;
                    }
                    ConfLogger.info("ConfInviteMemberOperation", "releaseBookMemberLicense success, code = " + moziReleaseConfResourceResultModel.code);
                }

                @Override
                public void onException(String code, String reason, Throwable throwable) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1751579716")) {
                        ipChange.ipc$dispatch("1751579716", new Object[]{this, code, reason, throwable});
                        return;
                    }
                    ConfLogger.info("ConfInviteMemberOperation", "releaseBookMemberLicense failed, code = " + code + ", cause = " + reason);
                }
            });
        }
    }

    /**
     * Books license resources for the picked users and reports through resultCallback. Success
     * with an id means proceed holding that booking. Success with null means proceed without one.
     * Failure means the user chose to pick again. Without a session or with an empty list, it
     * succeeds with null at once.
     */
    public final void bookMemberResource(List<UserIdentityObject> list, final DDCallback<String> resultCallback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "952135324")) {
            ipChange.ipc$dispatch("952135324", new Object[]{this, list, resultCallback});
        } else if (this.session == null || CollectionUtils.isEmpty(list)) {
            ConfLogger.info("ConfInviteMemberOperation", "bookMemberResource invalid");
            DDCallbackUtils.invokeSuccess(resultCallback, null);
        } else {
            ConfLogger.info("ConfInviteMemberOperation", "bookMemberResource request size: " + list.size());
            MoziConfFunctionService moziConfFunctionService = ServiceLocator.get(MoziConfFunctionService.class);
            MoziBookConfResourceModel moziBookConfResourceModel = new MoziBookConfResourceModel();
            moziBookConfResourceModel.requestId = UUID.randomUUID().toString();
            moziBookConfResourceModel.conferenceId = this.session.getConfId();
            // The held id is sent along and is null on the first booking of a flow.
            moziBookConfResourceModel.licenseSessionId = this.licenseSessionId;
            // Each user becomes a model carrying only the uid as text; for example, uid 1001
            // becomes userId "1001".
            moziBookConfResourceModel.addedCalleeList = CollectionsKt.map(list, new Function1<UserIdentityObject, MoziConfUserModel>() {
                private static transient IpChange $ipChange;

                @Override
                public MoziConfUserModel invoke(UserIdentityObject userIdentityObject) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "232340657")) {
                        return (MoziConfUserModel) ipChange.ipc$dispatch("232340657", new Object[]{this, userIdentityObject});
                    }
                    MoziConfUserModel moziConfUserModel = new MoziConfUserModel();
                    moziConfUserModel.userId = String.valueOf(userIdentityObject.uid);
                    return moziConfUserModel;
                }
            });
            moziConfFunctionService.bookConfResource(moziBookConfResourceModel, new LoadCallback<MoziBookConfResourceResultModel>() {
                private static transient IpChange $ipChange;

                @Override
                public void onLoadSuccess(final MoziBookConfResourceResultModel moziBookConfResourceResultModel) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1245000417")) {
                        ipChange.ipc$dispatch("-1245000417", new Object[]{this, moziBookConfResourceResultModel});
                        return;
                    }
                    ConfLogger.info("ConfInviteMemberOperation", "bookMemberResource success, code = " + moziBookConfResourceResultModel.code + ", allowAddMembers = " + moziBookConfResourceResultModel.allowAddMembers + ", licenseId = " + moziBookConfResourceResultModel.licenseSessionId);
                    // Stored before branching, so releaseBookedLicense can free it even if the
                    // user then goes back to reselect.
                    ConfInviteMemberOperation.this.licenseSessionId = moziBookConfResourceResultModel.licenseSessionId;
                    // Proceeds with the id when adding is allowed or when the code reads 55003.
                    // String.valueOf lets the comparison work whatever type code holds.
                    if (moziBookConfResourceResultModel.allowAddMembers || "55003".equals(String.valueOf(moziBookConfResourceResultModel.code))) {
                        DDCallbackUtils.invokeSuccess(resultCallback, moziBookConfResourceResultModel.licenseSessionId);
                    } else if (TextUtils.isEmpty(moziBookConfResourceResultModel.popUpsMsg)) {
                        DDCallbackUtils.invokeSuccess(resultCallback, null);
                    } else if (ActivityUtils.canShowPopup(ConfInviteMemberOperation.this.activity)) {
                        RemoteConfigDialog.show(ConfInviteMemberOperation.this.activity, new LicenseErrorModel(moziBookConfResourceResultModel.popUpsMsg), new Runnable() {
                            private static transient IpChange $ipChange;

                            @Override
                            public void run() {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "-614030962")) {
                                    ipChange.ipc$dispatch("-614030962", new Object[]{this});
                                    return;
                                }
                                DDCallbackUtils.invokeSuccess(resultCallback, moziBookConfResourceResultModel.licenseSessionId);
                            }
                        }, new Runnable() {
                            private static transient IpChange $ipChange;

                            @Override
                            public void run() {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "1873481871")) {
                                    ipChange.ipc$dispatch("1873481871", new Object[]{this});
                                    return;
                                }
                                DDCallbackUtils.invokeFailure(resultCallback, DDError.ofMessage("to reselect members"));
                            }
                        }, null);
                    } else {
                        // When no popup can be shown, the flow proceeds with the id rather than
                        // stopping.
                        ConfLogger.info("ConfInviteMemberOperation", "bookMemberResource cannot show popup");
                        DDCallbackUtils.invokeSuccess(resultCallback, moziBookConfResourceResultModel.licenseSessionId);
                    }
                }

                @Override
                public void onException(String code, String reason, Throwable throwable) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1307968293")) {
                        ipChange.ipc$dispatch("1307968293", new Object[]{this, code, reason, throwable});
                        return;
                    }
                    ConfLogger.info("ConfInviteMemberOperation", "bookConfResource failed, code = " + code + ", msg = " + reason);
                    // A failed request is logged and reported as success with null, so the
                    // selection still goes ahead.
                    DDCallbackUtils.invokeSuccess(resultCallback, null);
                }
            });
        }
    }

    /**
     * Appends each non-null user's uid to params.addUids and creates the list on first use.
     * Existing entries are kept and duplicates are not removed. Null params are ignored.
     */
    public final void addUidsToParams(MemberSelectParams memberSelectParams, List<UserIdentityObject> list) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1281538473")) {
            ipChange.ipc$dispatch("1281538473", new Object[]{this, memberSelectParams, list});
        } else if (memberSelectParams != null) {
            if (memberSelectParams.addUids == null) {
                memberSelectParams.addUids = new ArrayList();
            }
            for (UserIdentityObject userIdentityObject : list) {
                if (userIdentityObject != null) {
                    memberSelectParams.addUids.add(Long.valueOf(userIdentityObject.uid));
                }
            }
        }
    }

    /**
     * Opens the app-user selector with a caller's callback. With booking on, the callback is
     * wrapped in RawBookSelectWrapper, which books licenses before forwarding, and the lifecycle
     * observer is armed so an unused booking can be released.
     */
    public final void gotoSelectByRaw(MemberSelectParams memberSelectParams, SelectCallback selectCallback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "395931361")) {
            ipChange.ipc$dispatch("395931361", new Object[]{this, memberSelectParams, selectCallback});
            return;
        }
        if (this.bookLimitEnabled) {
            ConfLogger.info("ConfInviteMemberOperation", "enable book member license by gotoSelectMemberByRaw");
            observeActivityLifecycle();
            selectCallback = new RawBookSelectWrapper(this, selectCallback, memberSelectParams);
        }
        UserSelector.getInstance().selectAppUsers(this.activity, memberSelectParams, selectCallback);
    }

    /**
     * Builds the callback that performs the invite for inviteMode, optionally wraps it for
     * booking, then opens the matching selector: app users for mode 1 and phone users for mode 2.
     */
    public final void gotoSelectByInvite(MemberSelectParams memberSelectParams, final InviteCallback inviteCallback) {
        SelectCallback selectCallback;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1485283943")) {
            ipChange.ipc$dispatch("1485283943", new Object[]{this, memberSelectParams, inviteCallback});
            return;
        }
        int callbackMode = this.inviteMode;
        if (callbackMode == 1) {
            selectCallback = new SelectCallback() {
                private static transient IpChange $ipChange;

                @Override
                public void onSelect(List<UserIdentityObject> list) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "954240909")) {
                        ipChange.ipc$dispatch("954240909", new Object[]{this, list});
                        return;
                    }
                    // App-user picks are invited through the session.
                    ConfInviteMemberOperation.this.inviteDingtalkUsers(list, inviteCallback);
                }
            };
        } else {
            selectCallback = callbackMode == 2 ? new SelectCallback() {
                private static transient IpChange $ipChange;

                @Override
                public void onSelect(List<UserIdentityObject> list) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "965557036")) {
                        ipChange.ipc$dispatch("965557036", new Object[]{this, list});
                        return;
                    }
                    ConfLogger.debug("tele_invite_pstn", "ConfInviteMemberOperation", "doPstnInvite(), selectedUsers = " + list);
                    // Phone picks go to the PSTN invite.
                    ConfInviteMemberOperation.this.invitePstnUsers(list, inviteCallback);
                }
            } : null;
        }
        if (this.bookLimitEnabled) {
            ConfLogger.info("ConfInviteMemberOperation", "enable book member license by gotoSelectMemberByInvite");
            observeActivityLifecycle();
            // RawSelectWrapper books before running the invite callback; if the booking is
            // refused, BookedSelectCallback calls this method again with the same params and
            // inviteCallback.
            selectCallback = new RawSelectWrapper(this, selectCallback, memberSelectParams, inviteCallback);
        }
        int selectorMode = this.inviteMode;
        if (selectorMode == 1) {
            UserSelector.getInstance().selectAppUsers(this.activity, memberSelectParams, selectCallback);
        } else if (selectorMode == 2) {
            UserSelector.getInstance().selectPhoneUsers(this.activity, memberSelectParams, selectCallback);
        }
    }

    /**
     * Invites picked app users who are not yet members, comparing uids as strings. Positive uids
     * are collected, then every member's agent userId is removed; for example, picks 5, 7 and 0
     * with member 7 leave ["5"]. Without a session or picks, nothing happens.
     */
    public final void inviteDingtalkUsers(List<UserIdentityObject> list, final InviteCallback inviteCallback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-560334214")) {
            ipChange.ipc$dispatch("-560334214", new Object[]{this, list, inviteCallback});
        } else if (this.session != null && !CollectionUtils.isEmpty(list)) {
            LinkedList inviteUids = new LinkedList();
            for (UserIdentityObject userIdentityObject : list) {
                if (userIdentityObject != null) {
                    long uid = userIdentityObject.uid;
                    if (uid > 0) {
                        inviteUids.add(String.valueOf(uid));
                    }
                }
            }
            List<ConfMember> memberList = this.session.getMemberList(null);
            ArrayList memberUids = new ArrayList();
            for (ConfMember confMember : memberList) {
                if (confMember != null) {
                    memberUids.add(confMember.getAgent().userId);
                }
            }
            // removeAll drops every occurrence of a member's id; if every pick is already a
            // member, the invite is still sent with an empty list.
            inviteUids.removeAll(memberUids);
            InviteMember inviteMember = new InviteMember(inviteUids);
            DDCallback inviteResult = new DDCallback() {
                private static transient IpChange $ipChange;

                @Override
                public void onSuccess(Object result) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1759342959")) {
                        ipChange.ipc$dispatch("1759342959", new Object[]{this, result});
                        return;
                    }
                    InviteCallback callback = inviteCallback;
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFail(DDError error) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1644351482")) {
                        ipChange.ipc$dispatch("-1644351482", new Object[]{this, error});
                        return;
                    }
                    // Failure is only logged, and inviteCallback is not called.
                    DDLog.warn("ConfInviteMemberOperation", Strings.concat("invite member failed: ", DDError.describe(error)));
                }
            };
            if (RoleChecker.check(this.session)) {
                InviteHelper.inviteUsers(this.session, inviteMember, inviteResult);
            } else {
                this.session.invite(inviteMember, inviteResult);
            }
        }
    }

    /**
     * Sends a PSTN invite only while the conference state is Running, the list is non-empty and a
     * ControlService is available; otherwise it returns without calling inviteCallback.
     */
    public final void invitePstnUsers(List<UserIdentityObject> list, final InviteCallback inviteCallback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1440010749")) {
            ipChange.ipc$dispatch("1440010749", new Object[]{this, list, inviteCallback});
            return;
        }
        IConfSession session = this.session;
        if (session != null && session.getState() == IConfSession.ConfState.Running && !CollectionUtils.isEmpty(list)) {
            // Leaves out users the session already matches as members.
            PstnInviteRequest buildNewInviteUsers = buildNewInviteUsers(list);
            ControlService controlService = this.session.getAPI(ControlService.class);
            if (controlService != null) {
                DDCallback<Object> inviteResult = new DDCallback<Object>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onFail(DDError error) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1013892857")) {
                            ipChange.ipc$dispatch("-1013892857", new Object[]{this, error});
                            return;
                        }
                        DDLog.warn("ConfInviteMemberOperation", Strings.concat("invite member failed: ", DDError.describe(error)));
                        // A failure with a message is shown through CommonNotifier; one without a
                        // message is only logged.
                        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                            CommonNotifier.getInstance().commonNotify(error.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-424333968")) {
                            ipChange.ipc$dispatch("-424333968", new Object[]{this, result});
                            return;
                        }
                        InviteCallback callback = inviteCallback;
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                };
                if (RoleChecker.check(this.session)) {
                    InviteHelper.pstnInviteUsers(this.session, buildNewInviteUsers, inviteResult);
                } else {
                    controlService.pstnInvite(buildNewInviteUsers, inviteResult);
                }
            }
        }
    }

    /**
     * Mode 1 is set before opening, so gotoSelectByInvite later picks the app-user selector and
     * the session invite.
     */
    public final void doDingtalkInvite(InviteCallback inviteCallback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "515725635")) {
            ipChange.ipc$dispatch("515725635", new Object[]{this, inviteCallback});
            return;
        }
        ConfLogger.debug("ConfInviteMemberOperation", "doDingtalkInviteInner");
        this.inviteMode = 1;
        openMemberSelect(inviteCallback, null, null, null);
    }

    /**
     * Mode 2 is set before opening, so gotoSelectByInvite later picks the phone-user selector and
     * the PSTN invite.
     */
    public final void doPstnInvite(InviteCallback inviteCallback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "278668758")) {
            ipChange.ipc$dispatch("278668758", new Object[]{this, inviteCallback});
            return;
        }
        ConfLogger.debug("ConfInviteMemberOperation", "doPstnInviteInner");
        this.inviteMode = 2;
        openMemberSelect(inviteCallback, null, null, null);
    }

    /**
     * Builds selector parameters and opens the selector once member limits are resolved. A
     * non-null selectCallback takes the raw path; otherwise the inviteCallback path is used. A
     * createConfRequest switches to creation setup, taking the conversation, labels and existing
     * uids from the request instead of the running session.
     */
    public final void openMemberSelect(final InviteCallback inviteCallback, final SelectCallback selectCallback, CreateConfRequest createConfRequest, TemplateResolver templateResolver) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1701862760")) {
            ipChange.ipc$dispatch("-1701862760", new Object[]{this, inviteCallback, selectCallback, createConfRequest, templateResolver});
        } else if (this.session != null) {
            // Opening is allowed when there is no self member, when self is host, or when
            // ConfirmDialogs does not block invites; otherwise a tip is shown and no selector
            // opens.
            if (this.session.getSelf() == null || this.session.getSelf().isHost(true) || !ConfirmDialogs.isInviteBlocked(this.session)) {
                final MemberSelectParams memberSelectParams = new MemberSelectParams();
                boolean isFeatureOn = ConfFeatureFlags.isFeatureOn();
                if (createConfRequest != null) {
                    memberSelectParams.conversationId = createConfRequest.getConversationId();
                } else if (!(this.session.getConfInfo() == null || StringUtils2.isEmpty(this.session.getConfInfo().getConversationId()) || !isFeatureOn)) {
                    memberSelectParams.conversationId = this.session.getConfInfo().getConversationId();
                }
                if (isFeatureOn) {
                    memberSelectParams.flagOne = true;
                    memberSelectParams.flagTwo = true;
                }
                memberSelectParams.extraInfo = HostChecks.resolveFlag(this.session);
                // Default cap and tip, set before memberCountLimiter.init receives the params.
                memberSelectParams.memberLimit = 200;
                memberSelectParams.limitTips = ResourceUtils.getString(CommonStringResources.dt_mozi_conf_member_limit_default_tips);
                if (createConfRequest != null) {
                    // selectMode 0 is set only on the creation path.
                    memberSelectParams.selectMode = 0;
                    UiTemplate uiTemplate = null;
                    // The resolver's template wins when non-null, and the ext-info template is
                    // used otherwise. Labels from the ext-info template are set first and then
                    // overwritten by whichever template is chosen.
                    if (templateResolver != null) {
                        uiTemplate = templateResolver.resolve(UiTemplate.forExtInfo(createConfRequest.getExtInfo()));
                        if (UiTemplate.forExtInfo(createConfRequest.getExtInfo()) != null) {
                            memberSelectParams.addMemberLabel = UiTemplate.forExtInfo(createConfRequest.getExtInfo()).getString(UiTemplate.UiTemplateKey.STRING_ADD_MEMBER);
                            memberSelectParams.createConfLabel = UiTemplate.forExtInfo(createConfRequest.getExtInfo()).getString(UiTemplate.UiTemplateKey.STRING_CREATE_CONF);
                        }
                    }
                    if (uiTemplate == null) {
                        uiTemplate = UiTemplate.forExtInfo(createConfRequest.getExtInfo());
                    }
                    if (uiTemplate != null) {
                        memberSelectParams.addMemberLabel = uiTemplate.getString(UiTemplate.UiTemplateKey.STRING_ADD_MEMBER);
                        memberSelectParams.createConfLabel = uiTemplate.getString(UiTemplate.UiTemplateKey.STRING_CREATE_CONF);
                    }
                } else {
                    // The running-session path sets only the add-member label, taken from the
                    // session's template.
                    memberSelectParams.addMemberLabel = UiTemplate.forSession(this.session).getString(UiTemplate.UiTemplateKey.STRING_ADD_MEMBER);
                }
                // Holds uids already present: current members for a running conference, or the
                // request's non-empty callee strings when creating; each is converted with
                // NumberParser.toLong.
                memberSelectParams.existingUids = new LinkedList();
                if (createConfRequest == null) {
                    List<ConfMember> memberList = this.session.getMemberList(null);
                    if (!CollectionUtils.isEmpty(memberList)) {
                        for (ConfMember confMember : memberList) {
                            if (confMember != null) {
                                memberSelectParams.existingUids.add(Long.valueOf(NumberParser.toLong(confMember.getUid())));
                            }
                        }
                    }
                } else {
                    List<String> calleeList = createConfRequest.getCalleeList();
                    if (!CollectionUtils.isEmpty(calleeList)) {
                        for (String str : calleeList) {
                            if (!TextUtils.isEmpty(str)) {
                                memberSelectParams.existingUids.add(Long.valueOf(NumberParser.toLong(str)));
                            }
                        }
                    }
                }
                // The loading dialog stays up until the limiter calls back. Both callbacks dismiss
                // it and open the same selector, so a failed limit lookup does not stop selection.
                showLoading();
                this.memberCountLimiter.init(this.session, memberSelectParams);
                this.memberCountLimiter.getMemberCountLimit(new IGetMemberCountLimit.Callback() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onSuccess() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1114029326")) {
                            ipChange.ipc$dispatch("1114029326", new Object[]{this});
                            return;
                        }
                        ConfInviteMemberOperation.this.dismissLoading();
                        SelectCallback callback = selectCallback;
                        if (callback != null) {
                            ConfInviteMemberOperation.this.gotoSelectByRaw(memberSelectParams, callback);
                        } else {
                            ConfInviteMemberOperation.this.gotoSelectByInvite(memberSelectParams, inviteCallback);
                        }
                    }

                    @Override
                    public void onFailed() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-476398052")) {
                            ipChange.ipc$dispatch("-476398052", new Object[]{this});
                            return;
                        }
                        ConfInviteMemberOperation.this.dismissLoading();
                        SelectCallback callback = selectCallback;
                        if (callback != null) {
                            ConfInviteMemberOperation.this.gotoSelectByRaw(memberSelectParams, callback);
                        } else {
                            ConfInviteMemberOperation.this.gotoSelectByInvite(memberSelectParams, inviteCallback);
                        }
                    }
                });
            } else {
                CommonNotifier.getInstance().commonNotify(CommonStringResources.dt_conf_disallow_invite_member_tips);
            }
        }
    }

    /**
     * Turns picks into InviteUser entries of uid text, mobile and display name; uid 42 gives "42",
     * and uid 0 or below gives "". Entries the session already finds as members are skipped, as
     * are null picks. The session must be non-null, which invitePstnUsers checks first.
     */
    public final PstnInviteRequest buildNewInviteUsers(List<UserIdentityObject> list) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1195480346")) {
            return (PstnInviteRequest) ipChange.ipc$dispatch("1195480346", new Object[]{this, list});
        }
        ArrayList inviteUsers = new ArrayList();
        for (UserIdentityObject userIdentityObject : list) {
            if (userIdentityObject != null) {
                InviteUser inviteUser = new InviteUser(userIdentityObject.uid > 0 ? String.valueOf(userIdentityObject.uid) : "", userIdentityObject.mobile, userIdentityObject.displayName);
                if (this.session.getMember(new MemberQuery(inviteUser)) == null) {
                    inviteUsers.add(inviteUser);
                }
            }
        }
        return new PstnInviteRequest(inviteUsers);
    }

    /**
     * Starts the invite flow for a running conference. When PSTN is enabled for the session,
     * telephone business number info is fetched and TelNumberCheckCallback chooses between a type
     * dialog and the app-user invite. Otherwise the app-user invite starts at once.
     */
    public void invite(InviteCallback inviteCallback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1110484332")) {
            ipChange.ipc$dispatch("-1110484332", new Object[]{this, inviteCallback});
            return;
        }
        boolean isPstnEnabled = RpcClient.isPstnEnabled(this.session);
        ConfLogger.debug("ConfInviteMemberOperation", StringUtils2.joinParts("enableTeleConfPstn = ", Boolean.valueOf(isPstnEnabled)));
        if (isPstnEnabled) {
            TeleConfConfigCenter.getInstance().getTelBizNumInfo(false, new TelNumberCheckCallback(this, inviteCallback));
        } else {
            doDingtalkInvite(inviteCallback);
        }
    }

    /**
     * Lets a caller handle the picks itself; for example, conference creation passes its
     * createConfRequest. inviteMode is not consulted on this path.
     */
    public void selectMember(SelectCallback selectCallback, CreateConfRequest createConfRequest, TemplateResolver templateResolver) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1546435784")) {
            ipChange.ipc$dispatch("1546435784", new Object[]{this, selectCallback, createConfRequest, templateResolver});
            return;
        }
        openMemberSelect(null, selectCallback, createConfRequest, templateResolver);
    }

    // Static entry points used by the helper callback classes of this package.
    public static void callDingtalkInvite(ConfInviteMemberOperation operation, InviteCallback callback) {
        operation.doDingtalkInvite(callback);
    }

    public static Activity getActivity(ConfInviteMemberOperation operation) {
        return operation.activity;
    }

    public static void bookMembersFor(ConfInviteMemberOperation operation, List list, DDCallback callback) {
        operation.bookMemberResource(list, callback);
    }

    public static void releaseBookedLicenseOf(ConfInviteMemberOperation operation) {
        operation.releaseBookedLicense();
    }

    public static String setLicenseSessionId(ConfInviteMemberOperation operation, String licenseSessionId) {
        operation.licenseSessionId = licenseSessionId;
        return licenseSessionId;
    }

    public static void callPstnInvite(ConfInviteMemberOperation operation, InviteCallback callback) {
        operation.doPstnInvite(callback);
    }

    public static void dismissLoadingOf(ConfInviteMemberOperation operation) {
        operation.dismissLoading();
    }

    public static void gotoSelectRawOf(ConfInviteMemberOperation operation, MemberSelectParams params, SelectCallback callback) {
        operation.gotoSelectByRaw(params, callback);
    }

    public static void gotoSelectByInviteOf(ConfInviteMemberOperation operation, MemberSelectParams params, InviteCallback callback) {
        operation.gotoSelectByInvite(params, callback);
    }

    public static void inviteDingtalkUsersOf(ConfInviteMemberOperation operation, List list, InviteCallback callback) {
        operation.inviteDingtalkUsers(list, callback);
    }

    public static void invitePstnUsersOf(ConfInviteMemberOperation operation, List list, InviteCallback callback) {
        operation.invitePstnUsers(list, callback);
    }

    public static void removeLifecycleOf(ConfInviteMemberOperation operation) {
        operation.removeLifecycleObserver();
    }

    public static void addUidsOf(ConfInviteMemberOperation operation, MemberSelectParams params, List list) {
        operation.addUidsToParams(params, list);
    }
}
