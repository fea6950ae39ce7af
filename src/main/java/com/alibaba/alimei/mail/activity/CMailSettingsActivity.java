/*
 * Builds the mail settings screen: the account rows, conversation pinning, notification and
 * list-mode toggles, organisation mail entries, and links to sub-pages. onCreate inflates the
 * layout and wires every row. It then requests the mail conversation asynchronously, and the pin
 * and notification rows are set up only after that conversation arrives. The notification value
 * flows from the local preference to the toggle, is checked against the cloud setting, and is
 * stored locally on each tap; onPause uploads it when it was changed here. All the row click
 * handlers share one ClickGuard. Login and logout events from the base activity re-run
 * refreshMailEntries, which rebuilds the account rows from the mail managers.
 */
package com.alibaba.alimei.mail.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.collection.LongSparseArray;

import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;
import com.alibaba.alimei.idl.model.MailAdminOrgModel;
import com.alibaba.alimei.idl.model.SimpleUserMailLoginModeModel;
import com.alibaba.alimei.mail.account.MultiMailManager;
import com.alibaba.alimei.mail.adapter.OrgMailAdapter;
import com.alibaba.alimei.sdk.api.SettingApi;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.tools.CloudSettingMemCache;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkbase.widgets.dialog.DDProgressDialog;
import com.alibaba.android.dingtalkbase.widgets.views.SingleItemView;
import com.alibaba.android.dingtalkui.dialog.DtAlertDialogFragment;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.settings.CloudSetting;
import com.alibaba.wukong.settings.CloudSettingService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityGuard;
import unnamed.ActivityUtils;
import unnamed.AccountModeHelper;
import unnamed.AppResources;
import unnamed.AppContextHolder;
import unnamed.BuiltinMailManager;
import unnamed.CallbackWrapper;
import unnamed.ClickGuard;
import unnamed.ConversationHelper;
import unnamed.CurrentUserProvider2;
import unnamed.DbHelper;
import unnamed.MailIdRes;
import unnamed.MailLayoutRes;
import unnamed.Logger4;
import unnamed.MailAccountUtils;
import unnamed.MailNavigator;
import unnamed.NumberParser;
import unnamed.PreferenceStore;
import unnamed.SettingApiHolder;
import unnamed.SettingTextUtils;
import unnamed.StickyDesktopHelper;
import unnamed.SyncLogger;

/**
 * Settings activity. Its view fields are filled during onCreate and must exist before
 * refreshMailEntries, the click listeners or the account event handlers touch them.
 */
public class CMailSettingsActivity extends MailBaseActivity {
    /**
     * Action code passed to showMailChooseDialog and handleMailSettingAction to open the
     * per-account mail settings. SETTING_SIGN (2) is the other code.
     */
    public final int LABEL_NICKNAME = 1;
    /**
     * Last value chosen with the notification toggle, "00" or "01". It stays null until the user
     * taps that row, and onPause uploads it to the cloud setting only when it is non-null.
     */
    public String notificationSetting;
    /**
     * Created on first use in showProgressDialog and reused afterwards. Its dismiss and cancel
     * listeners re-enable the pin row.
     */
    public DDProgressDialog progressDialog;
    /**
     * Mail conversation, assigned by the onCreate callback. It is null until then, or if the
     * lookup fails, so every use of it checks for null first.
     */
    public Conversation conversation;

    public final int SETTING_SIGN = 2;

    /**
     * Organisations where the user's role is 1, in profile order. The org chooser and openOrgMail
     * index into this list by position.
     */
    public List<OrgMailAdapter.OrgMailItem> orgItems = new ArrayList<>();
    /**
     * Same item objects as orgItems, keyed by orgId. When updateOrgMailStatus writes statusText
     * through this map, the entries the chooser shows also change.
     */
    public LongSparseArray<OrgMailAdapter.OrgMailItem> orgItemsById = new LongSparseArray<>();

    public TextView builtinMail;
    public TextView builtinMailDesc;
    public View builtinMailLayout;
    public View addMailLine;
    public TextView addMail;
    public TextView agentMailText;
    public TextView builtinStatusDesc;

    public View orgMailLayout;
    public TextView orgMailDesc;
    public View orgMailDivider;
    public View agentMailLayout;
    public View agentMailLine;

    /**
     * Finds the account row views and then fills them. It must run after setContentView, because
     * refreshMailEntries writes to every view found here.
     */
    public final void bindMailViews() {
        builtinMail = (TextView) findViewById(MailIdRes.dingtalk_mail);
        builtinMailDesc = (TextView) findViewById(MailIdRes.dingtalk_mail_desc);
        builtinStatusDesc = (TextView) retrieveView(MailIdRes.dingtalk_status_desc);
        agentMailText = (TextView) findViewById(MailIdRes.agent_mail);
        addMail = (TextView) findViewById(MailIdRes.add_mail);

        builtinMailLayout = findViewById(MailIdRes.ll_dingtalk_mail);
        addMailLine = findViewById(MailIdRes.add_mail_line);
        agentMailLayout = findViewById(MailIdRes.agent_mail_layout);
        agentMailLine = findViewById(MailIdRes.agent_mail_line);
        agentMailDesc = (TextView) findViewById(MailIdRes.agent_mail_desc);

        // The login-mode query refreshes the rows again when its answer arrives. The direct
        // refresh on the next line paints the rows from the current state in the meantime.
        loadLoginModeState();
        refreshMailEntries();
    }

    /**
     * Shows and changes the mail list mode. A checked toggle means show type 0; unchecked means 1.
     */
    public final void initConversationToggle() {
        mailConversationToggle = (ToggleButton)findViewById(MailIdRes.mail_conversation_toggle);
        View mCMailConversationToggleContanier = findViewById(MailIdRes.mail_conversatin_toggle_container);
        SettingApi settingApi = SettingApiHolder.getSettingApi(null);
        // show type 0 is the conversation list, 1 the single mail list
        int showType = (settingApi != null) ? settingApi.getShownType() : 0;
        if (settingApi == null) {
            SyncLogger.warn("CMailAccountsActivity", "obtain settingApi fail, so set mail list showType to conversation");
        }
        // Without a SettingApi the toggle shows conversation mode, because the show type defaults
        // to 0.
        mailConversationToggle.setChecked(showType == 0);
        // Only the container reacts to taps, so the toggle works purely as a state display that
        // the click handler drives.
        mailConversationToggle.setClickable(false);
        mCMailConversationToggleContanier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle flips before the request is sent. The callbacks undo the flip if the
                // change does not go through.
                boolean isCheck = !mailConversationToggle.isChecked();
                mailConversationToggle.setChecked(isCheck);
                int showType = isCheck ? 0 : 1;
                SettingApi settingApi = SettingApiHolder.getSettingApi(null);
                if (settingApi != null) {
                    settingApi.setShownType(showType, new SDKListener<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                           // The activity may be gone by the time the answer arrives, and then the
                           // toggle must not be touched.
                           if (isDestroyed()){
                               return;
                           }
                            if (!NumberParser.isSuccess(data)) {
                                // Inverting the current state undoes the optimistic flip. For
                                // example, a tap turned the toggle on, the save fails, and the
                                // toggle goes back off and a toast is shown.
                                mailConversationToggle.setChecked(!mailConversationToggle.isChecked());
                                ActivityUtils.showToast(AppResources.set_import_errer);
                            }
                        }

                        @Override
                        public void onException(AlimeiSdkException exception) {
                            Logger4.logException("CMailAccountsActivity", exception);
                            if (isDestroyed()) {
                                return;
                            }
                            // On an exception the flip is undone without a toast; on a non-success
                            // result it is undone with a toast.
                            mailConversationToggle.setChecked(!mailConversationToggle.isChecked());
                        }
                    });
                } else {
                    SyncLogger.warn("CMailAccountsActivity", "setting conversation model fail for settingApi is null");
                }
            }
        });
    }

    /**
     * When the launch extras carry guide_push=true, opens the mail notification settings page with
     * the same extras and returns true. onCreate ignores the return value, so the settings screen
     * is built behind that page either way.
     */
    public final boolean handleGuidePush() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            boolean guidePsuh = bundle.getBoolean("guide_push", false);
            if (guidePsuh) {
                String url = "/page/mail_notification_setting.html";
                startActivity(url, bundle);
                return true;
            }
        }

        return false;
    }

    /**
     * Makes the download-detail row open its configuration page.
     */
    public final void initDownloadDetailEntry() {
        findViewById(MailIdRes.mail_download_detail_toggle_container)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity("/mail/downladDetailConfig.html");
                }
            });
    }

    /**
     * Runs after onCreate has already set the subscribe row's visibility, so it can only hide the
     * row further, never show it.
     */
    public final void hideSubscribeItemIfNeeded() {
        if(ContactInterface.getInstance().shouldHideSubscribe(this)){
            subscribeItem.setVisibility(View.GONE);
        }
    }

    /**
     * Assigned in initConversationToggle; its checked state mirrors the stored list show type.
     */
    public ToggleButton mailConversationToggle = null;

    public View stickyContainer = null;
    public ToggleButton desktopStickyToggle = null;
    public ToggleButton conversationStickyToggle = null;
    public ToggleButton mailNoticeToggle = null;
    public View stickyDesktopLayout = null;
    public View mailNoticeAccess = null;
    public View mailNotificationSetting = null;
    public View folderNotificationSetting = null;

    public View placeholderView = null;

    public boolean firstShow = true;
    public LinearLayout settingLayout = null;
    public ToggleButton settingToggle = null;

    public LinearLayout setting0Layout = null;
    public SingleItemView setting1Item = null;
    public SingleItemView setting2Item = null;
    public TextView subscribeRedDot = null;
    public View subscribeItem = null;

    /**
     * Red-dot flags for the two upgrade items. They are read from preferences with a default of
     * true, and each is cleared and persisted the first time its item is tapped.
     */
    public boolean upgradeNew = false;
    public boolean otherNew = false;
    public TextView agentMailDesc;
    public View helpRedHot;
    public TextView signRedHot;
    public View mailRedHot;

    /**
     * Shared by the pin row, the field click listener and the local listener in onCreate. While it
     * is locked, all of them ignore taps. The pin flow unlocks it in both of its callbacks.
     */
    public ClickGuard clickGuard = new ClickGuard();

    /**
     * Called only from the conversation callback, and only with a non-null conversation. It sets
     * up the pin row and the notification rows, then applies the stored notification value and
     * checks it against the server.
     */
    public final void initConversationSticky() {
        conversationStickyToggle = (ToggleButton) findViewById(MailIdRes.conversation_sticky_toggle);
        // A positive top value means the conversation is currently pinned.
        conversationStickyToggle.setChecked(conversation.getTop() > 0);
        conversationStickyToggle.setClickable(false);
        stickyContainer = findViewById(MailIdRes.rl_sticky_container);
        stickyContainer.setVisibility(View.VISIBLE);
        stickyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickGuard.isLocked()) {
                    return;
                }
                clickGuard.lock();
                // The state before the tap is captured here so that the success callback can set
                // the opposite value, regardless of what the toggle shows by then.
                final boolean wasChecked = conversationStickyToggle.isChecked();
                Callback callback = ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new Callback<Long>() {
                    @Override
                    public void onSuccess(Long data) {
                        dismissProgressDialog();
                        // The toggle changes only after the server accepts. A failure leaves it as
                        // it was and just logs the error.
                        conversationStickyToggle.setChecked(!wasChecked);
                        DbHelper.logStickyToggle(conversationStickyToggle.isChecked());
                        clickGuard.unlock();
                    }

                    @Override
                    public void onException(String errorCode, String reason) {
                        dismissProgressDialog();
                        Logger4.logError("mConversation.stayOnTop", errorCode, reason);
                        clickGuard.unlock();
                    }

                    @Override
                    public void onProgress(Long aLong, int i) {

                    }
                }, Callback.class, CMailSettingsActivity.this);

                // The row stays disabled until the progress dialog is dismissed or cancelled; both
                // dialog listeners re-enable it.
                stickyContainer.setClickable(false);
                stickyContainer.setEnabled(false);
                ConversationHelper.setStickyOnTop(!wasChecked, null, callback);
                // Pinning also makes the conversation visible again. Unpinning leaves its
                // visibility alone.
                if (conversation != null && !wasChecked) {
                    conversation.updateToVisible();
                }
                showProgressDialog();
            }
        });

        View _line = findViewById(MailIdRes.line);
        if (_line != null) {
            _line.setVisibility(View.VISIBLE);
        }
        View _line3 = findViewById(MailIdRes.line3);
        if (_line3 != null) {
            _line3.setVisibility(View.VISIBLE);
        }
        mailNotificationSetting = findViewById(MailIdRes.setting_mail_notification);
        mailNotificationSetting.setVisibility(View.VISIBLE);
        // Not clickable, so taps reach the notification row and toggleMailNotification decides the
        // new state from the toggle's current value.
        mailNoticeToggle = (ToggleButton) findViewById(MailIdRes.mailnotice_toggle);
        mailNoticeToggle.setClickable(false);
        mailNoticeAccess = findViewById(MailIdRes.mailnotice_access);
        mailNoticeAccess.setVisibility(View.VISIBLE);
        mailNotificationSetting.setOnClickListener(clickListener);

        folderNotificationSetting = findViewById(MailIdRes.setting_mail_folder_notification);
        folderNotificationSetting.setVisibility(View.VISIBLE);
        folderNotificationSetting.setOnClickListener(clickListener);
        mailNoticeToggle.setVisibility(View.VISIBLE);

        // The row tap runs toggleMailNotification, which flips the setting based on what the
        // toggle shows now.
        mailNotificationSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMailNotification();
            }
        });

        // This local shadows the notificationSetting field. Reading the stored value therefore
        // never arms the upload in onPause; only a tap does.
        String notificationSetting = null;
        try {
            // If the preference was stored with another type, getString throws. The fallback then
            // reads the raw value and converts it with String.valueOf. If that also throws, null
            // is passed on, and null counts as notifications on.
            notificationSetting = PreferenceStore.getString(AppContextHolder.get().getContext(), "pref_key_mail_notification");
        } catch (Throwable throwable) {
            try{
                notificationSetting = String.valueOf(PreferenceStore.getValue(AppContextHolder.get().getContext(), "pref_key_mail_notification"));
            } catch (Throwable exception){}
        }
        // true: shows the local value at once, then fetches the cloud value, which may replace it.
        updateNotificationState(notificationSetting, true);
    }

    /**
     * The answer's content is not used. Its arrival only triggers refreshMailEntries. An error
     * changes nothing.
     */
    public final void loadLoginModeState() {
        MultiMailManager.getInstance().queryLoginMode(((EventButler) Doraemon.getArtifact("EVENTBUTLER"))
            .newCallback(new ApiEventListener<SimpleUserMailLoginModeModel>() {
                @Override
                public void onDataReceived(SimpleUserMailLoginModeModel data) {
                    if(isDestroyed()) {
                        return;
                    }
                    refreshMailEntries();
                }

                @Override
                public void onException(String errorCode, String reason) {
                    if(isDestroyed()) {
                        return;
                    }
                }

                @Override
                public void onProgress(Object data, int progress) {

                }
            }, ApiEventListener.class, this));
    }

    /**
     * Rebuilds both org collections from the current profile. If there is no profile or the
     * profile lists no employees, the lists and the row are left untouched. For example, the
     * entries [org A role 1, org B role 0, org C role 1] give two items, the row becomes visible,
     * and its status is then fetched.
     */
    public final void loadOrgMailList() {
        UserProfileExtensionObject profile = CurrentUserProvider2.getCurrentUserProfile();
        if (profile != null && profile.orgEmployees != null && profile.orgEmployees.size() != 0) {
            // Both collections are cleared together so the map never points to items that are
            // missing from the list.
            orgItems.clear();
            orgItemsById.clear();
            for (OrgEmployeeObject orgEmployeeObject : profile.orgEmployees) {
                if (orgEmployeeObject != null && orgEmployeeObject.role == 1) {
                    OrgMailAdapter.OrgMailItem orgMailItem = new OrgMailAdapter.OrgMailItem(
                            orgEmployeeObject.orgId, orgEmployeeObject.orgName, null);
                    orgItems.add(orgMailItem);
                    orgItemsById.put(orgMailItem.orgId, orgMailItem);
                }
            }
            // No role-1 organisation means there is nothing to manage, so the row and its divider
            // are hidden.
            if (orgItems.isEmpty()) {
                orgMailLayout.setVisibility(View.GONE);
                orgMailDivider.setVisibility(View.GONE);
            } else {
                orgMailLayout.setVisibility(View.VISIBLE);
                orgMailDivider.setVisibility(View.VISIBLE);
                orgMailLayout.setOnClickListener(clickListener);
                ApiEventListener<List<MailAdminOrgModel>> listener = new ApiEventListener<List<MailAdminOrgModel>>() {
                    @Override
                    public void onDataReceived(List<MailAdminOrgModel> models) {
                        if(ActivityGuard.isActivityInvalid(CMailSettingsActivity.this)) {
                            return;
                        }
                        onOrgMailsLoaded(models);
                    }

                    @Override
                    public void onException(String errorCode, String reason) {
                        if(ActivityGuard.isActivityInvalid(CMailSettingsActivity.this)) {
                            return;
                        }
                        // Errors are routed through the same path with null, which
                        // updateOrgMailStatus treats as "no data" and returns early. The
                        // description then stays as the layout left it.
                        onOrgMailsLoaded(null);
                    }

                    @Override
                    public void onProgress(Object data, int progress) {

                    }
                };
                listener = CallbackWrapper.wrap(listener, ApiEventListener.class, this);
                MultiMailManager.getInstance().queryAdminOrgs(listener);
            }
        }
    }

    /**
     * Flips notifications based on what the toggle shows. A checked (on) toggle stores "00", which
     * updateNotificationState reads as off. An unchecked toggle stores "01", which reads as on.
     * For example, on → tap → "00" → conversation notifications false → toggle off.
     */
    public synchronized void toggleMailNotification() {
        boolean isToOpen = mailNoticeToggle.isChecked();
        // Assigning the field here, rather than a local, is what makes onPause upload the new
        // value to the cloud setting.
        notificationSetting = isToOpen ? "00" : "01";
        if (conversation != null) {
            conversation.updateNotification(!isToOpen, null);
        }
        DbHelper.logNotificationToggle(isToOpen);
        // The value is persisted locally first, so initConversationSticky shows it on the next
        // visit even before the server answers.
        PreferenceStore.putString(AppContextHolder.get().getContext(), "pref_key_mail_notification", notificationSetting);
        // false, so the value the user just chose is not immediately replaced by a server read.
        updateNotificationState(notificationSetting, false);
    }

    /**
     * Applies a notification setting string to the conversation and the toggle. When
     * refreshFromServer is true, it also fetches the cloud value and re-applies it.
     */
    public void updateNotificationState(String cloudSetting, boolean refreshFromServer) {
        // "02", "00" and "0" turn mail notifications off, anything else turns them on
        boolean isOpen = ! ("02".equals(cloudSetting) ||
                "00".equals(cloudSetting) || "0".equals(cloudSetting));
        if (conversation != null) {
            // The conversation is updated only when its flag differs from the setting, which
            // avoids redundant update calls.
            if (conversation.isNotificationEnabled() != isOpen) {
                conversation.updateNotification(isOpen, null);
            }
        }
        mailNoticeToggle.setChecked(isOpen);

        if (refreshFromServer) {
            // Snapshot used to restore the toggle if the server returns nothing or fails.
            final boolean openBeforeLoadfromServer = isOpen;
            Callback callback = ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new Callback<String>() {
                @Override
                public void onProgress(String data, int progress) {

                }

                @Override
                public void onSuccess(String data) {
                    // A non-empty server value is saved to preferences before the activity check,
                    // so the stored value is current even if the screen has closed.
                    if (!TextUtils.isEmpty(data)) {
                        PreferenceStore.putString(AppContextHolder.get().getContext(), "pref_key_mail_notification", data);
                        if(ActivityGuard.isActivityInvalid(CMailSettingsActivity.this)) {
                            return;
                        }
                        // false stops the re-applied server value from triggering yet another
                        // fetch.
                        updateNotificationState(data, false);
                    } else {
                        mailNoticeToggle.setChecked(openBeforeLoadfromServer);
                    }
                }

                @Override
                public void onException(String errorCode, String reason) {
                    mailNoticeToggle.setChecked(openBeforeLoadfromServer);
                }
            }, Callback.class, CMailSettingsActivity.this);

            IMEngine.getIMService(CloudSettingService.class).getString("dingding_mail", "xpn", callback);
        }
    }

    @Override
    public boolean isFinishWhenLogout(String account, boolean isCurrentAccount) {
        if (isCurrentAccount) {
            return true;
        }
        List<String> agentMails = MultiMailManager.getInstance().getAgentMails();
        return agentMails == null || agentMails.isEmpty();
    }

    @Override
    public void handleAccountLogin(String account) {
        refreshMailEntries();
    }

    @Override
    public void handleAccountForceLogout() {
        // Without a built-in mail account the screen has nothing to anchor on and closes;
        // otherwise the rows are rebuilt.
        if (!MultiMailManager.getInstance().hasBuiltinMailAccount()) {
            finish();
        } else {
            refreshMailEntries();
        }
    }

    @Override
    public void onHandleMailLogout(String account, boolean isCurrentAccount) {
        refreshMailEntries();
    }

    @Override
    public void handleLoginModeChanged(boolean forced) {
        if (!MultiMailManager.getInstance().hasBuiltinMailAccount()) {
            finish();
        } else {
            refreshMailEntries();
        }
    }

    @Override
    public void handleSetDingtalkMailName() {
        if (!MultiMailManager.getInstance().hasBuiltinMailAccount()) {
            finish();
        } else {
            refreshMailEntries();
        }
    }

    /**
     * The status text changes only while built-in mail is enabled. It shows the shield text when
     * the mailbox is shielded and is cleared otherwise.
     */
    public final void updateBuiltinShieldStatus() {
        if(BuiltinMailManager.getInstance().isBuiltinMailEnabled()) {
            builtinStatusDesc.setText(BuiltinMailManager.getInstance().isShielded() ? getString(AppResources.dt_cmail_dingtalk_already_shield_v2) : "");
        }
    }

    /**
     * Rebuilds the account rows. With no built-in account and built-in mail disabled, it shows
     * only the agent row for the current account. Otherwise it reads the login mails, closes the
     * screen if there are none, and appends the built-in account when it is enabled but absent
     * from the list. It shows the built-in row, and then either the agent row (two or more mails)
     * or the add-mail entry (exactly one).
     */
    public final void refreshMailEntries() {
       if(!MultiMailManager.getInstance().hasBuiltinMailAccount() && !BuiltinMailManager.getInstance().isBuiltinMailEnabled()) {
           builtinMailLayout.setVisibility(View.GONE);
           addMailLine.setVisibility(View.GONE);
           agentMailLine.setVisibility(View.GONE);
           addMail.setVisibility(View.GONE);
           agentMailLayout.setVisibility(View.VISIBLE);
           // In this branch the agent row shows the current account. Its description is that
           // account's display name, or the default personal-mail label when the name is empty.
           agentMailText.setText(MailAccountUtils.getCurrentAccount());
           agentMailLayout.setOnClickListener(clickListener);

           String nickname = com.alibaba.alimei.mail.utils.EmailValidator.getMailDisplayName(MailAccountUtils.getCurrentAccount());
           if (!TextUtils.isEmpty(nickname)) {
               agentMailDesc.setText(nickname);
           } else {
               agentMailDesc.setText(AppResources.dd_cmail_personal_mail);
           }
       } else {
           List<String> mails = MultiMailManager.getInstance().getLoginMails();
           if (mails == null || mails.isEmpty()) {
               Logger4.logWarn("CMailAccountsActivity", "mails.isEmpty()");
               finish();
           } else {
               // For example, the login mails ["a@x"] with built-in enabled and built-in account
               // "b@y" become ["a@x", "b@y"], so the agent row is shown instead of add-mail.
               if (BuiltinMailManager.getInstance().isBuiltinMailEnabled() && !mails.contains(MultiMailManager.getInstance().getBuiltinMailAccount())) {
                   mails.add(MultiMailManager.getInstance().getBuiltinMailAccount());
               }

               // This check always passes here: the list is non-empty after the check above and
               // can only grow.
               if (mails.size() > 0) {
                   addMail.setVisibility(View.GONE);
                   agentMailLayout.setVisibility(View.GONE);
                   agentMailLine.setVisibility(View.GONE);
                   addMail.setVisibility(View.GONE);
                   builtinMailLayout.setVisibility(View.VISIBLE);
                   builtinMail.setText(MultiMailManager.getInstance().getBuiltinMailAccount());

                   UserProfileExtensionObject userProfile = UserContext.getInstance().getUserProfile();
                   View icon = retrieveView(MailIdRes.prefix_next_icon);
                   builtinMailLayout.setOnClickListener(clickListener);
                   builtinMailDesc.setVisibility(View.VISIBLE);
                   icon.setVisibility(View.VISIBLE);
                   // The description invites the user to set the mail prefix only when the profile
                   // allows changing the ID; otherwise it shows the personal-mail label.
                   if (userProfile!= null && userProfile.mAllowChangeDingTalkId) {
                       builtinMailDesc.setText(AppResources.dt_mail_set_mail_prefix);
                   } else {
                       builtinMailDesc.setText(AppResources.dt_mail_dingding_personal_v2);
                   }

                   updateBuiltinShieldStatus();
                   if (mails.size() > 1) {
                       agentMailLine.setVisibility(View.VISIBLE);
                       agentMailLayout.setVisibility(View.VISIBLE);
                       // The row text is the agent account. The description below is the display
                       // name of the current account, with the same fallback label.
                       agentMailText.setText(MultiMailManager.getInstance().getAgentMailAccount());
                       agentMailLayout.setOnClickListener(clickListener);
                       String nickname = com.alibaba.alimei.mail.utils.EmailValidator.getMailDisplayName(MailAccountUtils.getCurrentAccount());
                       if (!TextUtils.isEmpty(nickname)) {
                           agentMailDesc.setText(nickname);
                       } else {
                           agentMailDesc.setText(AppResources.dd_cmail_personal_mail);
                       }
                   } else {
                       // With a single mail, the add-mail entry and its line replace the agent
                       // row.
                       addMail.setVisibility(View.VISIBLE);
                       addMailLine.setVisibility(View.VISIBLE);
                       addMail.setOnClickListener(clickListener);
                   }
               }
           }
       }
    }

    /**
     * Dispatches taps on most rows. Rows are matched by view identity, except the inner-picture
     * row, which is matched by id. It takes the shared ClickGuard lock before acting.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickGuard.isLocked()) {
                return;
            }
            clickGuard.lock();
            if (v == nickLayout) {
                showMailChooseDialog(LABEL_NICKNAME);
            } else if (v == signLayout) {
                showMailChooseDialog(SETTING_SIGN);
                // Setting this flag hides the signature red dot here and also in onCreate on later
                // visits.
                PreferenceStore.putBoolean("pref_key_mail_new_signature", true);
                DbHelper.logSignatureClick();
                signRedHot.setVisibility(View.GONE);
            } else if (v == setting0Layout) {
                WebViewInterface.getInstance().openUrl(CMailSettingsActivity.this,
                        "https://support.example/router.htm?scene=dd_dy" , null, false, false);
                helpRedHot.setVisibility(View.GONE);
                PreferenceStore.putBoolean("pref_key_has_show_account_help", true);
            } else if (v == orgMailLayout) {
                DbHelper.logDomainManagerClick();
                // With exactly one organisation its admin page opens directly; otherwise a chooser
                // lists all of them.
                if (orgItems.size() == 1) {
                    openOrgMail(0);
                } else {
                    showOrgMailDialog();
                }
                // Persisting the flag keeps the org-mail red dot hidden on later visits.
                PreferenceStore.putBoolean("pref_key_mail_domain_manager", true);
                mailRedHot.setVisibility(View.GONE);
            } else if (v == builtinMailLayout) {
                openBuiltinMailSetting();
                DbHelper.logBuiltinMailClick();
            } else if (v == agentMailLayout) {
                DbHelper.logPrefixClick();
                MailNavigator.openMailPrefix(v.getContext(), agentMailText.getText().toString());
            } else if (v == addMail) {
                DbHelper.logAddMailClick();
                MailNavigator.openAddMail(v.getContext());
            } else if (v == folderNotificationSetting) {
                DbHelper.logFolderNotificationClick();
                MailNavigator.openFolderNotification(v.getContext());
            } else if (v.getId() == MailIdRes.show_inner_pic_setting) {
                MailNavigator.openInnerPicSetting(v.getContext());
            } else if (v == oneKeyTurboLayout) {
                showClearConfirmDialog();
            }
        }
    };

    /**
     * Asks for confirmation before starting the one-key turbo clear. Only the positive button
     * starts it; the negative button just dismisses the dialog.
     */
    public final void showClearConfirmDialog() {
        DtAlertDialogFragment.Builder builder = new DtAlertDialogFragment.Builder(this, getSupportFragmentManager());
        ((DtAlertDialogFragment.Builder) builder
                .setMessage(AppResources.dt_one_key_turbo_clear_confirm_message)
                .setPositiveButton(AppResources.dt_common_confirm, (dialog, which) -> {
                    MailInterface.getInstance().startOneKeyTurbo();
                })
                .setNegativeButton(AppResources.dt_common_cancel, (dialog, which) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }))
                .setCancelable(true);
        builder.show();
    }

    /**
     * Picks the account for a nickname or signature action. With no login mails it only logs. With
     * one mail it uses MailNavigator.getDefaultAccount() instead of the list entry. With several
     * it shows them in list order and passes the chosen one on.
     */
    public final void showMailChooseDialog(final int action) {
        List<String> loginMails = MultiMailManager.getInstance().getLoginMails();
        if (loginMails == null || loginMails.isEmpty()) {
            Logger4.logInfo("CMailAccountsActivity", "showMailChooseDialog loginMails.isEmpty");
        } else if (loginMails.size() == 1) {
            handleMailSettingAction(action, MailNavigator.getDefaultAccount());
        } else {
            DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(this);
            final String[] accounts = new String[loginMails.size()];
            loginMails.toArray(accounts);
            builder.setCancelable(true);
            builder.setTitle(AppResources.dt_mail_setting_choose_account);
            builder.setItems(accounts, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Guards the index against the array copied when the dialog was built.
                    if (which < accounts.length) {
                        handleMailSettingAction(action, accounts[which]);
                    }
                }
            });
            builder.show().setCanceledOnTouchOutside(true);
        }
    }

    /**
     * LABEL_NICKNAME opens the account's mail settings. SETTING_SIGN logs whether the account is
     * an agent account, then opens the V2 or the older signature page depending on the account
     * mode. Any other code does nothing.
     */
    public final void handleMailSettingAction(int action, String account) {
        if (action == LABEL_NICKNAME) {
            MailNavigator.openMailSettings(this, account);
        } else if (action == SETTING_SIGN) {
            if (MailAccountUtils.isAgentAccount(account)) {
                DbHelper.logAgentMailBound();
            } else {
                DbHelper.logAgentMailUnbound();
            }
            if (AccountModeHelper.isNewAccountMode()) {
                MailNavigator.openSignatureV2(this, account);
            } else {
                // The older signature page also takes -1L as its numeric argument.
                MailNavigator.openSignature(this, account, -1L);
            }

        }
    }

    /**
     * The adapter shows orgItems, including any statusText set by updateOrgMailStatus. The tapped
     * position indexes straight into orgItems.
     */
    public final void showOrgMailDialog() {
        OrgMailAdapter adapter = new OrgMailAdapter(this, orgItems);
        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openOrgMail(which);
            }
        });
        builder.setTitle(AppResources.dt_mail_orgmail_select);
        builder.show().setCanceledOnTouchOutside(true);
    }

    /**
     * Out-of-range or empty input returns silently. The open event is logged before the network
     * check, so offline attempts are counted too. It then shows the loading dialog and asks for
     * the admin URL of that org, opening it only when the URL is non-empty.
     */
    public final void openOrgMail(int position) {
        if (orgItems == null || orgItems.isEmpty() ||
                position >= orgItems.size() || position < 0) {
            return;
        }
        DbHelper.logOrgMailOpen();
        if (!ActivityUtils.isNetworkConnected(this)) {
            ActivityUtils.showToast(AppResources.dt_cmail_network_error);
            return;
        }
        showLoadingDialog();
        ApiEventListener<String> listener = new ApiEventListener<String>() {
            @Override
            public void onDataReceived(String t) {
                if(ActivityGuard.isActivityInvalid(CMailSettingsActivity.this)) {
                    return;
                }
                dismissLoadingDialog();
                if (!TextUtils.isEmpty(t)) {
                    WebViewInterface.getInstance().openUrl(CMailSettingsActivity.this, t, null, false, false);
                }
            }

            @Override
            public void onException(String errorCode, String reason) {
                if(ActivityGuard.isActivityInvalid(CMailSettingsActivity.this)) {
                    return;
                }
                dismissLoadingDialog();
                ActivityUtils.showError(errorCode, reason);
            }

            @Override
            public void onProgress(Object data, int progress) {

            }
        };
        listener = CallbackWrapper.wrap(listener, ApiEventListener.class, this);
        // The position was bounds-checked above, so this get cannot go out of range.
        MailInterface.getInstance().queryOrgMailAdminUrl(orgItems.get(position).orgId, listener);
    }

    /**
     * Moves the result onto the UI thread and checks the activity again before touching any views,
     * since it may have closed while the request was pending.
     */
    public final void onOrgMailsLoaded(final List<MailAdminOrgModel> models) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(ActivityGuard.isActivityInvalid(CMailSettingsActivity.this)) {
                    return;
                }
                updateOrgMailStatus(models);
            }
        });

    }

    /**
     * Labels each known org "open for free" (status 0) or "already bound" (any other status). The
     * row description reads "enter and manage" if any model is non-zero, otherwise "open for
     * free". For example, [{org 1, 0}, {org 2, 3}] labels org 1 free and org 2 bound, and the row
     * shows manage. Models whose orgId is not in the map still count toward opened.
     */
    public final void updateOrgMailStatus(List<MailAdminOrgModel> models) {
        if (models == null || models.isEmpty()) {
            return;
        }
        String open = getString(AppResources.dt_mail_already_binded);
        String forfree = getString(AppResources.dt_mail_open_forfree);
        String manage = getString(AppResources.dt_mail_orgmail_enterandmanage);
        boolean opened = false;
        for (MailAdminOrgModel model : models) {
            if (model == null) {
                continue;
            }
            if (model.mailStatus != 0) {
                opened = true;
            }
            OrgMailAdapter.OrgMailItem item = orgItemsById.get(model.orgId);
            if (item != null) {
                item.statusText = model.mailStatus == 0 ? forfree : open;
            }
        }
        orgMailDesc.setVisibility(View.VISIBLE);
        orgMailDesc.setText(opened ? manage : forfree);
    }

    /**
     * Creates the dialog once and shows it if it is not already showing. Both its dismiss and
     * cancel listeners restore the pin row, so either way of closing it unblocks the row.
     */
    public final void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DDProgressDialog.show(this, null, getString(AppResources.loading), true, true);
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    stickyContainer.setClickable(true);
                    stickyContainer.setEnabled(true);
                }
            });
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    stickyContainer.setClickable(true);
                    stickyContainer.setEnabled(true);
                }
            });
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Safe to call when no dialog was ever created or it is already hidden; onDestroy relies on
     * this.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Matched by identity in clickListener. They are assigned in onCreate before their listeners
     * are set.
     */
    public View nickLayout;
    public View signLayout;
    public View oneKeyTurboLayout;

    /**
     * Builds the whole screen. It handles the guide-push extra, inflates the layout, starts the
     * async conversation lookup, wires the upgrade, subscribe, help, signature, org-mail and turbo
     * rows, then binds the account rows and the remaining toggles.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleGuidePush();
        setContentView(MailLayoutRes.alm_cmail_fragment_mail_settings);
        // Pin and notification setup wait for this conversation. Until it arrives, those rows stay
        // as the layout defines them.
        Callback callback = ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation data) {
                if(ActivityGuard.isActivityInvalid(CMailSettingsActivity.this)) {
                    return;
                }
                conversation = data;
                if (conversation != null) {
                    initConversationSticky();
                } else {
                    Logger4.logWarn("CMailAccountsActivity", "Get a null cmail conversation object");
                }
            }

            @Override
            public void onProgress(Conversation data, int progress) {

            }

            @Override
            public void onException(String errorCode, String reason) {
                Logger4.logError("Get cmail conversation object error: ", errorCode, reason);
            }
        }, Callback.class, CMailSettingsActivity.this);
        // The conversation id is derived from the current session uid.
        IMEngine.getIMService(ConversationService.class).getConversation(callback,
                MailNavigator.getConversationId(AppContextHolder.get().getSession().getCurrentUid()));

        upgradeNew = PreferenceStore.getBoolean(AppContextHolder.get().getContext(), "pref_key_account_upgrade_new", true);
        otherNew = PreferenceStore.getBoolean(AppContextHolder.get().getContext(), "pref_key_account_other_new", true);

        // This local shadows the clickListener field and handles only the two upgrade items and
        // the subscribe row; the field handles the other rows.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickGuard.isLocked()) {
                    return;
                }
                clickGuard.lock();
                Bundle bundle = new Bundle();
                MainModuleInterface m = MainModuleInterface.getInstance();
                if (v == setting1Item) {
                    bundle.putString("url", "https://promo.example/markets/mail/upgrade?share=false");
                    m.onActivityRestored(CMailSettingsActivity.this, bundle);
                    // The red dot is cleared only on the first tap, and the preference is written
                    // once.
                    if (upgradeNew) {
                        setting1Item.setDotNoticeViewVisibility(View.GONE);
                        PreferenceStore.putBoolean(AppContextHolder.get().getContext(),
                                "pref_key_account_upgrade_new", false);
                        upgradeNew = false;
                    }
                } else if (v == setting2Item) {
                    bundle.putString("url", "https://promo.example/markets/mail/other?share=false");
                    DbHelper.logOtherUpgradeClick();
                    m.onActivityRestored(CMailSettingsActivity.this, bundle);
                    if (otherNew) {
                        setting2Item.setDotNoticeViewVisibility(View.GONE);
                        PreferenceStore.putBoolean(AppContextHolder.get().getContext(),
                                "pref_key_account_other_new", false);
                        otherNew = false;
                    }
                } else if (v.getId() == MailIdRes.subscribe_item) {
                    subscribeRedDot.setVisibility(View.GONE);
                    // The first-time key cleared here matches the one onCreate reads for the red
                    // dot in the same mode.
                    if (AccountModeHelper.isSubscribeSquareMode()) {
                        PreferenceStore.putBoolean("pref_key_mail_subscribe_square_first_time",
                                false);
                    } else {
                        PreferenceStore.putBoolean("pref_key_mail_cainiao_subscribe_is_setting_frist_time",
                                false);
                    }
                    MailNavigator.openSubscribe(CMailSettingsActivity.this);
                }
            }
        };
        setting1Item = (SingleItemView) findViewById(MailIdRes.setting1);
        if (upgradeNew) {
            setting1Item.setDotNoticeViewVisibility(View.VISIBLE);
        }
        setting1Item.setOnClickListener(clickListener);

        setting2Item = (SingleItemView) findViewById(MailIdRes.setting2);
        setting2Item.setOnClickListener(clickListener);

        subscribeRedDot = (TextView) findViewById(MailIdRes.subscribe_item_red_dot);
        subscribeItem = findViewById(MailIdRes.subscribe_item);
        // hideSubscribeItemIfNeeded, called later, may still hide this row after it is made
        // visible here.
        subscribeItem.setVisibility(ContactInterface.getInstance().isSubscribeHidden() ? View.GONE : View.VISIBLE);
        if (AccountModeHelper.isSubscribeSquareMode()) {
            subscribeRedDot.setHint(getString(AppResources.dt_mail_knowledge_academy_guide_tip));
            if (PreferenceStore.getBoolean("pref_key_mail_subscribe_square_first_time",
                    true)) {
                subscribeRedDot.setVisibility(View.VISIBLE);
            }
        } else {
            subscribeRedDot.setHint(getString(AppResources.cmail_subscribe_cainiao_express_comment));
            // In this mode the red dot shows only on the first visit and only while the other
            // subscribe preference is false.
            if (PreferenceStore.getBoolean("pref_key_mail_cainiao_subscribe_is_setting_frist_time",
                    true) && !PreferenceStore.getBoolean("pref_key_mail_cainiao_subscribe", false)) {
                subscribeRedDot.setVisibility(View.VISIBLE);
            }
        }

        subscribeItem.setOnClickListener(clickListener);
        // Both upgrade items are hidden regardless of the red-dot setup above.
        setting1Item.setVisibility(View.GONE);
        setting2Item.setVisibility(View.GONE);
        if (otherNew) {
            setting2Item.setDotNoticeViewVisibility(View.VISIBLE);
        }

        setting0Layout = (LinearLayout) findViewById(MailIdRes.setting0);
        helpRedHot = findViewById(MailIdRes.help_red_hot);
        signRedHot = (TextView) findViewById(MailIdRes.sign_red_hot);
        mailRedHot = findViewById(MailIdRes.mail_red_hot);
        // this.clickListener refers to the field, not the local listener declared above.
        setting0Layout.setOnClickListener(this.clickListener);
        setting0Layout.setVisibility(View.GONE);
        if (PreferenceStore.getBoolean("pref_key_has_show_account_help", false)) {
            helpRedHot.setVisibility(View.GONE);
        } else {
            helpRedHot.setVisibility(View.GONE);
        }

        // The signature red dot shows until the signature row is first tapped. In the older
        // account mode it is shown with empty text.
        if (PreferenceStore.getBoolean("pref_key_mail_new_signature", false)) {
            signRedHot.setVisibility(View.GONE);
        } else {
            signRedHot.setVisibility(View.VISIBLE);
            if (!AccountModeHelper.isNewAccountMode()) {
                signRedHot.setText("");
            }
        }

        if (PreferenceStore.getBoolean("pref_key_mail_domain_manager", false)) {
            mailRedHot.setVisibility(View.GONE);
        } else {
            mailRedHot.setVisibility(View.VISIBLE);
        }

        // These org views must be found before loadOrgMailList, which sets their visibility and
        // click listener.
        orgMailLayout = retrieveView(MailIdRes.org_mail_layout);
        orgMailDivider = retrieveView(MailIdRes.org_mail_divider);
        orgMailDesc = (TextView) retrieveView(MailIdRes.org_mail_desc);
        loadOrgMailList();

        nickLayout = findViewById(MailIdRes.nick_layout);
        nickLayout.setOnClickListener(this.clickListener);
        signLayout = findViewById(MailIdRes.sign_layout);
        signLayout.setOnClickListener(this.clickListener);
        oneKeyTurboLayout = findViewById(MailIdRes.one_key_turbo_layout);
        oneKeyTurboLayout.setOnClickListener(this.clickListener);
        if(!AccountModeHelper.isOneKeyTurboEnabled()) {
            oneKeyTurboLayout.setVisibility(View.GONE);
            findViewById(MailIdRes.one_key_turbo_divider).setVisibility(View.GONE);
        }

        findViewById(MailIdRes.show_inner_pic_setting).setOnClickListener(this.clickListener);

        // Runs after the rows above are wired, so refreshMailEntries can attach the field listener
        // to the account rows.
        bindMailViews();
        initDesktopStickyToggle();
        initConversationToggle();
        initDownloadDetailEntry();
        hideSubscribeItemIfNeeded();

        if (mActionBar != null) {
            mActionBar.setTitle(AppResources.dt_mail_config_setting);
        }
    }

    /**
     * Sets up the desktop pin toggle only when the feature is supported and the API level is below
     * 26; otherwise its row stays as the layout defines it. Changes take effect immediately on
     * toggle, with no rollback path.
     */
    public final void initDesktopStickyToggle() {
        if (!AccountModeHelper.isStickyDesktopSupported()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 26) return;

        desktopStickyToggle = (ToggleButton) findViewById(MailIdRes.desktop_sticky_toggle);
        boolean isEnabled = StickyDesktopHelper.isEnabled();
        desktopStickyToggle.setChecked(isEnabled);
        desktopStickyToggle.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    StickyDesktopHelper.enable();
                } else {
                    StickyDesktopHelper.disable();
                }
            }
        });
        stickyDesktopLayout = findViewById(MailIdRes.rl_sticky_desktop);
        stickyDesktopLayout.setVisibility(View.VISIBLE);
        findViewById(MailIdRes.line4).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Locale locale = AppContextHolder.get().getSession().getLocale();
        // The help item is added when the locale is missing or empty, or its lowercased form
        // starts with zh_cn. For example, "zh_CN" matches and "en_US" does not.
        if (locale == null || TextUtils.isEmpty(locale.toString()) || locale.toString().toLowerCase().startsWith("zh_cn")) {
            helpMenuItem = menu.add(Menu.NONE, 0, 0, getString(AppResources.and_title_help));
            // The value 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, so the item always sits in the action
            // bar.
            helpMenuItem.setShowAsAction(2);
        }
        return super.onCreateOptionsMenu(menu);
    }

    public MenuItem helpMenuItem;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu.NONE is 0, the id the help item was added with.
        if (item.getItemId() == Menu.NONE) {
            DbHelper.logHelpMenuClick();
            WebViewInterface.getInstance().openUrl(this,
                    "example://client/action/open_mini_app?miniAppId=YOUR_MINI_APP_ID&page=pages%2Findex%2Findex&query=from%3DytvPJv8TBJ", null, false, false);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Removes the cache listener and the row click listeners, and closes both dialogs before the
     * window goes away.
     */
    @Override
    public void onDestroy() {
        // The listener is removed only when one is held, and the field is cleared afterwards.
        if(cacheChangedListener != null) {
            CloudSettingMemCache.getInstance().removeCacheChangedListener(cacheChangedListener);
            cacheChangedListener = null;
        }

        if (mailNotificationSetting != null) {
            mailNotificationSetting.setOnClickListener(null);
        }

        if(stickyContainer != null) {
            stickyContainer.setOnClickListener(null);
        }

        dismissLoadingDialog();
        dismissProgressDialog();

        super.onDestroy();
    }

    public CloudSettingMemCache.CacheChangedListener cacheChangedListener;

    /**
     * Re-reads the inner-picture label and the shield status each time the screen returns, since
     * sub-pages opened from here can change both.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((TextView) findViewById(MailIdRes.show_inner_pic_setting_label)).setText(SettingTextUtils.getInnerPicSettingLabel());
        updateBuiltinShieldStatus();
    }

    /**
     * Uploads the notification value to the cloud setting, under the same keys
     * updateNotificationState reads, for all scopes. This happens only when the user toggled it
     * during this session. Success is ignored and failures are only logged.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (notificationSetting != null) {
            Callback callback = ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new Callback<CloudSetting>() {
                @Override
                public void onProgress(CloudSetting data, int progress) {
                }

                @Override
                public void onSuccess(CloudSetting data) {
                }

                @Override
                public void onException(String errorCode, String reason) {
                    Logger4.logError("updateString, set mail notice error", errorCode, reason);
                }
            }, Callback.class, this);

            IMEngine.getIMService(CloudSettingService.class).updateString("dingding_mail", "xpn",
                    notificationSetting, CloudSetting.EffectScopeType.ALL, callback);
        }
    }

    /**
     * Opens the built-in mail settings page, passing the built-in account name under account_name.
     */
    public final void openBuiltinMailSetting() {
        Bundle bundle = new Bundle();
        bundle.putString("account_name", MultiMailManager.getInstance().getBuiltinMailAccount());
        startActivity("/page/mail_dingtalk_setting.html", bundle);
    }
}
