/*
 * Builds a privacy settings screen of switches for add-me verification, friend and colleague
 * recommendation, joining teams and writing the official phone number to local contacts, plus rows
 * that open other settings pages. onCreate inflates the layout and calls initView, which reads
 * each switch's starting state and then attaches its change listener. Starting states come from IM
 * cloud settings under "dt_user", from a local preference, or from an asynchronous phonebook-match
 * query. Each listener logs a click event and writes the new value back, mostly as a "1" or "0"
 * string to the cloud settings. Most switches get their state before their listener is attached,
 * but the friend-recommendation switch has its listener first and receives its state later from
 * the query.
 */
package com.alibaba.android.user.settings.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.permission.annotation.NeedsPermission;
import com.alibaba.android.dingtalk.permission.annotation.OnNeverAskAgain;
import com.alibaba.android.dingtalk.permission.annotation.RuntimePermissions;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView;
import com.alibaba.android.dingtalkui.widget.DtSwitchView;
import com.alibaba.android.user.UserBaseActivity;
import com.alibaba.android.user.contact.utils.ContactRouter;
import com.alibaba.android.user.settings.utils.SettingsUtils;
import com.alibaba.android.user.statistic.UserStatistics;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.settings.CloudSetting;
import com.alibaba.wukong.settings.CloudSettingService;

import unnamed.ContactMatchService;
import unnamed.GroupPermissionTips;
import unnamed.ItemTypes;
import unnamed.ContactIdRes;
import unnamed.ActivityUtils;
import unnamed.PermissionCallback;
import unnamed.Log2;
import unnamed.ConfigHelper;
import unnamed.NumberParser;
import unnamed.PhonebookMatchManager;
import unnamed.PermissionUtils;
import unnamed.StringIds;
import unnamed.AppFlags;
import unnamed.PreferenceStore;
import unnamed.AppContextHolder;
import unnamed.KeyValueStore;
import unnamed.PhonebookMatchSettings;
import unnamed.ViewUtils;
import unnamed.PermissionHelper;

/**
 * The class-level annotation pairs with the NeedsPermission and OnNeverAskAgain handlers near the
 * end, and onRequestPermissionsResult passes permission results to PermissionHelper.
 */
@RuntimePermissions
public class FriendOrgAuthorityActivity extends UserBaseActivity {
    /**
     * Used as the log tag for the outcomes of the contacts permission request made by the
     * write-phone switch.
     */
    public final String logTag = "FriendOrgAuthorityActivity";
    /**
     * Each switch is taken from its list item in initView or its helpers;
     * confirmFriendRequestSwitch and writePhoneToContactSwitch stay null when their rows are
     * hidden, because those helpers return before assigning them.
     */
    public DtSwitchView confirmFriendRequestSwitch;
    public DtSwitchView recommendFriendSwitch;
    public DtSwitchView recommendWorkmateSwitch;
    public DtSwitchView writePhoneToContactSwitch;
    public DtSwitchView joinTeamSwitch;
    /**
     * Read once from ConfigHelper in initView; it also decides whether the add-me-type row is
     * shown.
     */
    public boolean addMeVerificationEnabled = false;//Whether the switch of item_add_me_verification will show

    public final void initView() {
        // Must be set before initAddMeVerification runs, since that method reads the flag to
        // decide whether to build its row at all.
        addMeVerificationEnabled = ConfigHelper.isAddMeSettingEnabled();
        ViewUtils.setVisibility(findViewById(ContactIdRes.item_add_me_type), addMeVerificationEnabled ? View.VISIBLE : View.GONE);
        initAddMeVerification();
        DtCommonListItemView myRecommendFriendItem = (DtCommonListItemView) findViewById(ContactIdRes.item_recommend_friend);
        recommendFriendSwitch = myRecommendFriendItem.getSwitch();
        initRecommendFriendSwitch();
        // Runs after recommendFriendSwitch is assigned, because the query's callback calls
        // setChecked on that field.
        loadPhonebookMatch();
        initOfficialPhoneSwitch();
        DtCommonListItemView myJoinTeamItem = (DtCommonListItemView) findViewById(ContactIdRes.item_join_team);
        joinTeamSwitch = myJoinTeamItem.getSwitch();
        CloudSettingService imService = IMEngine.getIMService(CloudSettingService.class);
        CloudSetting joinTeamSettings = imService.getSetting("dt_user", "join_team_setting");
        // Only the exact value "1" turns the switch on: "1" gives checked, while "0", any other
        // text, an empty value or a missing setting all give unchecked.
        if (joinTeamSettings != null && !TextUtils.isEmpty(joinTeamSettings.getValue())) {
            joinTeamSwitch.setChecked("1".equals(joinTeamSettings.getValue()));
        } else {
            joinTeamSwitch.setChecked(false);
        }
        initJoinTeamSwitch();
        // The join-team row is hidden even though its switch state and listener have just been set
        // up, so users cannot change it from this screen.
        myJoinTeamItem.setVisibility(View.GONE);
        CloudSettingService settingService = IMEngine.getIMService(CloudSettingService.class);
        CloudSetting recommendWorkmateSetting = settingService.getSetting("dt_user", "recommend_workmate");
        Boolean isOpen = null;
        if (recommendWorkmateSetting != null) {
            String recommendWorkmateValue = recommendWorkmateSetting.getValue();
            if (!TextUtils.isEmpty(recommendWorkmateValue)) {
                // Any non-empty value other than "0" counts as on, so "1" or "2" both give true,
                // and "0" gives false; a missing or empty value leaves isOpen null.
                isOpen = !"0".equals(recommendWorkmateValue);
            }
        }

        // Without a usable cloud value, the local preference saved by the workmate listener
        // decides, defaulting to 1, so a first run shows the switch as on.
        if (isOpen == null) {
            // load workmate open status from local cache
            boolean workmateOpenStatus = PreferenceStore.getInt(this, "pref_key_workmate_recommend", 1) == 1;
            isOpen = workmateOpenStatus;
        }
        DtCommonListItemView workmateRecommendItem = (DtCommonListItemView) findViewById(ContactIdRes.item_recommend_workmate);
        recommendWorkmateSwitch = workmateRecommendItem.getSwitch();
        // Unboxing is safe here because the fallback above always fills isOpen.
        recommendWorkmateSwitch.setChecked(isOpen);
        initRecommendWorkmateSwitch();
        initGroupPermissionTips();
    }

    /**
     * Asks ContactMatchService whether phonebook matching is on; the answer arrives later through
     * the listener, so the switch keeps its layout default until then.
     */
    public final void loadPhonebookMatch() {
        ApiEventListener listener = new ApiEventListener<Boolean>() {
            @Override
            public void onDataReceived(Boolean phonebookMatchSwitch) {
                boolean matchValue = NumberParser.safeUnbox(phonebookMatchSwitch);
                // The received value is cached in PhonebookMatchSettings as well as shown on the
                // switch, so both agree after each successful query.
                PhonebookMatchSettings.setPhonebookMatchEnabled(matchValue);
                getRecommendFriendSwitch(FriendOrgAuthorityActivity.this).setChecked(matchValue);
                Log2.v("match_contact", "PrivateActivity checkPhonebookMatch success, phonebookMatchSwitch=%b", phonebookMatchSwitch);
            }

            @Override
            public void onException(String errorCode, String errorReason) {
                // Failures are only logged; the switch and the cached setting are left as they
                // were.
                Log2.v("match_contact", "PrivateActivity checkPhonebookMatch exception, code=%s, reason=%s", errorCode, errorReason);
            }

            @Override
            public void onProgress(Object progress, int percent) {
                //empty impl
            }
        };

        // When the activity is still valid, the listener is wrapped through EventButler with this
        // activity passed as its owner; otherwise the plain listener is handed to the service.
        if (ActivityUtils.isActivityValid(this)) {
            listener = ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(listener, ApiEventListener.class, this);
        }
        ContactMatchService.getService().checkPhonebookMatch(listener);
    }

    /**
     * Shows and wires the add-me verification row only when addMeVerificationEnabled is set;
     * otherwise the row is hidden and confirmFriendRequestSwitch is never assigned.
     */
    public final void initAddMeVerification() {
        final DtCommonListItemView addMeVerificationView = (DtCommonListItemView) findViewById(ContactIdRes.item_add_me_verification);
        if (!addMeVerificationEnabled) {
            ViewUtils.setVisibility(addMeVerificationView, View.GONE);
            return;
        }
        ViewUtils.setVisibility(addMeVerificationView, View.VISIBLE);
        confirmFriendRequestSwitch = addMeVerificationView.getSwitch();

        CloudSettingService settingServiceIMService = IMEngine.getIMService(CloudSettingService.class);
        CloudSetting recommendFriendSetting = settingServiceIMService.getSetting("dt_user", "confirm_friend_request");
        // SettingsUtils reads the confirm_friend_request setting with true passed as its second
        // argument.
        boolean isSwitchOpen = SettingsUtils.getBooleanSetting(recommendFriendSetting, true);
        confirmFriendRequestSwitch.setChecked(isSwitchOpen);
        confirmFriendRequestSwitch.setOnCheckedChangeListener(new DtSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                // The new state is sent as "1" or "0" with scope ALL and a null callback, so the
                // result of the update is not reported back to this screen.
                String checked = isChecked ? "1" : "0";
                CloudSettingService settingService = IMEngine.getIMService(CloudSettingService.class);
                // update cloud setting
                settingService.updateString("dt_user", "confirm_friend_request", checked, CloudSetting.EffectScopeType.ALL, null);
            }
        });
    }

    /**
     * Hands the tips text view and the two group-invite rows to GroupPermissionTips, which does
     * the binding itself.
     */
    public final void initGroupPermissionTips() {
        new GroupPermissionTips().bind(
                findViewById(ContactIdRes.tv_group_permission_tips),
                (DtCommonListItemView) findViewById(ContactIdRes.item_invite_join_normal_group),
                (DtCommonListItemView) findViewById(ContactIdRes.item_invite_join_inner_group));
    }

    /**
     * Each of the three rows opens its own web page through the Navigator artifact; the rewriter
     * returns the intent unchanged. Clicks on views with any other ID do nothing.
     */
    public void onClick(View v) {
        if (v.getId() == ContactIdRes.item_add_me_type) {
            Navigator navigator = (Navigator) Doraemon.getArtifact("NAVIGATOR");
            navigator.from(this).to("https://qr.app.example/settings/add_me_type.html", new IntentRewriter() {
                @Override
                public Intent onIntentRewrite(Intent intent) {
                    return intent;
                }
            });
        } else if (v.getId() == ContactIdRes.item_contact_blacklist) {
            // The blacklist and phone-share rows log a click event before navigating; the
            // add-me-type row does not.
            DoraemonUT.uploadClickPropsWithSpmD(v, "BlockList", null, "BlockList");
            Navigator navigator = (Navigator) Doraemon.getArtifact("NAVIGATOR");
            navigator.from(this).to("https://qr.app.example/settings/black_list.html", new IntentRewriter() {
                @Override
                public Intent onIntentRewrite(Intent intent) {
                    return intent;
                }
            });
        } else if (v.getId() == ContactIdRes.item_phone_info_privacy) {
            DoraemonUT.uploadClickPropsWithSpmD(v, "PhoneNumberShareList", null, "PhoneNumberShareList");
            Navigator navigator = (Navigator) Doraemon.getArtifact("NAVIGATOR");
            navigator.from(this).to("https://qr.app.example/settings/friend_share_list.html", new IntentRewriter() {
                @Override
                public Intent onIntentRewrite(Intent intent) {
                    return intent;
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since initView and its helpers find every row by
        // ID in it.
        setContentView(ItemTypes.activity_friend_org_authority);
        mActionBar.setTitle(StringIds.dt_setting_friend_org_authority);
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // After the base class handles the result, the activity, request code and grant results
        // are also passed to PermissionHelper.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Hides the official-phone row when AppFlags asks for it; otherwise the switch starts from the
     * local boolean preference, which defaults to false, and then gets its listener.
     */
    public final void initOfficialPhoneSwitch() {
        DtCommonListItemView officialPhoneSwitchView = (DtCommonListItemView) findViewById(ContactIdRes.item_dingtalk_official_phone);
        if (AppFlags.shouldHideOfficialPhone() == true) {
            officialPhoneSwitchView.setVisibility(View.GONE);
            return;
        }
        officialPhoneSwitchView.setVisibility(View.VISIBLE);
        writePhoneToContactSwitch = officialPhoneSwitchView.getSwitch();
        boolean isSwitchOpen = KeyValueStore.getBoolean("pref_key_enable_write_phone_to_local_contact", false);
        writePhoneToContactSwitch.setChecked(isSwitchOpen);
        initWritePhoneSwitch();
    }

    /**
     * These static helpers let the anonymous listeners reach the activity's fields and its
     * saveJoinTeamSetting method.
     */
    public static DtSwitchView getRecommendFriendSwitch(FriendOrgAuthorityActivity activity) {
        return activity.recommendFriendSwitch;
    }

    public static DtSwitchView getJoinTeamSwitch(FriendOrgAuthorityActivity activity) {
        return activity.joinTeamSwitch;
    }

    public static void applyJoinTeamSetting(FriendOrgAuthorityActivity activity, boolean checked) {
        activity.saveJoinTeamSetting(checked);
    }

    /**
     * Logs a click event and then saves the switch's current state, which it reads back from
     * joinTeamSwitch instead of using the isChecked argument.
     */
    public final void initJoinTeamSwitch() {
        joinTeamSwitch.setOnCheckedChangeListener(new DtSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                if (isChecked) {
                    DoraemonUT.uploadClickPropsWithSpmD(view, "enableFriendConfirmation", null, "enableFriendConfirmation");
                } else {
                    DoraemonUT.uploadClickPropsWithSpmD(view, "disableFriendConfirmation", null, "disableFriendConfirmation");
                }
                FriendOrgAuthorityActivity activity = FriendOrgAuthorityActivity.this;
                applyJoinTeamSetting(activity, getJoinTeamSwitch(activity).isChecked());
            }
        });
    }

    /**
     * Turning the switch on uploads a phonebook-match update tagged with a new statistic ID,
     * caches the enabled flag, starts the READ_CONTACTS check and broadcasts locally to hide the
     * contact-match guide. Turning it off calls disablePhonebookMatch.
     */
    public final void initRecommendFriendSwitch() {
        recommendFriendSwitch.setOnCheckedChangeListener(new DtSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                if (isChecked) {
                    DoraemonUT.uploadClickPropsWithSpmD(view, "enableFriendRecommendation", null, "enableFriendRecommendation");
                    String statisticId = UserStatistics.getInstance().genStatisticId("phone_contact_upload", "s_open_recommend");
                    PhonebookMatchManager.getInstance().updatePhonebookMatch(true, statisticId);
                    PhonebookMatchSettings.setPhonebookMatchEnabled(true);
                    Log2.v("match_contact", "set switch true");
                    PermissionHelper.checkReadContactsPermission(FriendOrgAuthorityActivity.this);

                    LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext())
                            .sendBroadcast(new Intent("action_hide_contact_match_guide"));
                } else {
                    DoraemonUT.uploadClickPropsWithSpmD(view, "disableFriendRecommendation", null, "disableFriendRecommendation");
                    PhonebookMatchSettings.disablePhonebookMatch();
                    Log2.v("match_contact", "set switch false");
                }
            }
        });
    }

    /**
     * Sends the new state to the cloud as "1" or "0". The local preference that initView falls
     * back on is written only in onSuccess, so a failed update leaves the earlier cached value in
     * place.
     */
    public final void initRecommendWorkmateSwitch() {
        recommendWorkmateSwitch.setOnCheckedChangeListener(new DtSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                if (isChecked) {
                    DoraemonUT.uploadClickPropsWithSpmD(view, "enableColleagueRecommendation", null, "enableColleagueRecommendation");
                } else {
                    DoraemonUT.uploadClickPropsWithSpmD(view, "disableColleagueRecommendation", null, "disableColleagueRecommendation");
                }
                CloudSettingService settingService = IMEngine.getIMService(CloudSettingService.class);
                settingService.updateString("dt_user", "recommend_workmate", String.valueOf(isChecked ? 1 : 0), CloudSetting.EffectScopeType.ALL, new Callback<CloudSetting>() {
                    @Override
                    public void onSuccess(CloudSetting cloudSetting) {
                        // Stores 1 or 0 to match the value sent, which keeps it in the form
                        // initView compares against 1.
                        PreferenceStore.putInt(FriendOrgAuthorityActivity.this, "pref_key_workmate_recommend", isChecked ? 1 : 0);
                    }

                    @Override
                    public void onProgress(CloudSetting cloudSetting, int i) {
                        //empty implement
                    }

                    @Override
                    public void onException(String errorCode, String reason) {
                        //empty implement
                    }
                });
            }
        });
    }

    /**
     * Turning the switch on requests WRITE_CONTACTS and READ_CONTACTS with request code 1, and
     * each outcome is only logged. The preference is saved right after the request is started, for
     * both on and off, without waiting for the permission result.
     */
    public final void initWritePhoneSwitch() {
        writePhoneToContactSwitch.setOnCheckedChangeListener(new DtSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                if (isChecked) {
                    PermissionUtils.requestPermissions(
                            FriendOrgAuthorityActivity.this,
                            1,
                            new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS},
                            new PermissionCallback() {
                                @Override
                                public void onDenied() {
                                    super.onDenied();
                                    Log2.v(logTag, "WritePhoneToLocalContactSwitch deny permission");
                                }

                                @Override
                                public void onNeverAsk() {
                                    super.onNeverAsk();
                                    Log2.v(logTag, "WritePhoneToLocalContactSwitch never ask permission");
                                }

                                @Override
                                public void grant() {
                                    Log2.v(logTag, "WritePhoneToLocalContactSwitch grant permission");
                                }
                            }

                    );
                }
                KeyValueStore.putBoolean("pref_key_enable_write_phone_to_local_contact", isChecked);
            }
        });
    }

    /**
     * Has an empty body; nothing further happens once READ_CONTACTS is granted.
     */
    @NeedsPermission("android.permission.READ_CONTACTS")
    public void onReadContactsGranted() {
        // no action needed once the permission is granted
    }

    /**
     * When the user has chosen never to be asked again for READ_CONTACTS, a guide is shown through
     * ContactRouter.
     */
    @OnNeverAskAgain("android.permission.READ_CONTACTS")
    public void onReadContactsNeverAskAgain() {
        ContactRouter.showContactPermissionGuide(this);
    }

    /**
     * Maps the choice to "1" or "0", the same form initView reads back, and sends it with scope
     * ALL and no callback.
     */
    public final void saveJoinTeamSetting(boolean accept) {
        String settingsValue = accept ? "1" : "0";
        CloudSettingService settingService = IMEngine.getIMService(CloudSettingService.class);
        // update cloud setting
        settingService.updateString("dt_user", "join_team_setting", settingsValue, CloudSetting.EffectScopeType.ALL, null);
    }
}
