/*
 * Hosts the mail compose screen: it resolves the sending account, places a MailComposeFragment in
 * the content frame and relays that fragment's callbacks to the title, sender, quoted-text bar,
 * timing-send tip and two toolbars. Attachments and recipients come from other screens, either
 * through startActivityForResult with request codes 10000 to 10003 routed in onActivityResult, or
 * through pickers that answer with local broadcasts caught by one receiver registered in onCreate.
 * Camera flows pass through requestPermissionThen, which maps a mode to a request code, and the
 * capture file URI waits in a field until the result arrives.
 */
package com.alibaba.alimei.mail.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.alimei.cmail.richeditor.RichEditor2;
import com.alibaba.alimei.cmail.widget.EditorToolBar;
import com.alibaba.alimei.cmail.widget.NotifyMailToolBar;
import com.alibaba.alimei.component.popup.SlideFromTopPopupWindow;
import com.alibaba.alimei.component.popup.base.basepopup.BasePopupWindow;
import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;
import com.alibaba.alimei.mail.account.MailDialogManager;
import com.alibaba.alimei.mail.fragment.MailComposeFragment;
import com.alibaba.alimei.mail.utils.MailAtConversationHelper;
import com.alibaba.alimei.mail.widget.HWHandWritingLayout;
import com.alibaba.alimei.mail.widget.MailBodyEditor;
import com.alibaba.alimei.menu.OnMenuItemClickListener;
import com.alibaba.alimei.sdk.displayer.Displayer;
import com.alibaba.alimei.sdk.model.AddressModel;
import com.alibaba.alimei.sdk.model.AttachmentModel;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkim.base.model.MessageRecipientDataObject;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import unnamed.AccountChecker;
import unnamed.AccountHelper;
import unnamed.AccountModeHelper;
import unnamed.ActivityGuard;
import unnamed.ActivityUtils;
import unnamed.AddressUtils;
import unnamed.AnimRes;
import unnamed.AppContextHolder;
import unnamed.AppInfoUtils;
import unnamed.AppResources;
import unnamed.ArrayRes;
import unnamed.CMailAccountManager;
import unnamed.CaptureFileUtils;
import unnamed.ClickThrottle;
import unnamed.ComposeViewHelper;
import unnamed.DateParser;
import unnamed.DbHelper;
import unnamed.ErrorLogBuilder;
import unnamed.FileUtils2;
import unnamed.MailIdRes;
import unnamed.ImLogger2;
import unnamed.MailLayoutRes;
import unnamed.Logger4;
import unnamed.MailComposeCache;
import unnamed.MenuItemModel;
import unnamed.MessageChannel;
import unnamed.OuterFileMediaUtil;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils;
import unnamed.PreferenceStore;
import unnamed.RemindersChannelHandler;
import unnamed.ResourcePickerHandler;
import unnamed.StringUtils4;

/**
 * Most user actions are forwarded to composeFragment, which may be null before initFragment or
 * after onDestroy, so nearly every path checks it first. Results from pickers arrive either in
 * onActivityResult or as local broadcasts handled by resultReceiver.
 */
public class MailComposeActivity extends MailBaseActivity implements View.OnClickListener {
    public static final String TAG = MailComposeActivity.class.getSimpleName();

    /**
     * Each action name carries TAG as a suffix, so a picker told to reply with it answers this
     * screen's receiver and no other screen's; the album and video actions are handled by the same
     * branch in the receiver.
     */
    public static final String ALBUM_RESULT_ACTION = "from_album_" + TAG;
    public static final String VIDEO_RESULT_ACTION = "from_video_" + TAG;
    public static final String SPACE_RESULT_ACTION = "from_space" + TAG;
    public static final String FILE_PICKER_ACTION = "from_filepicker" + TAG;

    /**
     * Used for photo capture (mode 0); on API 33+ with a target of 33+ the two storage entries are
     * swapped for media permissions before the request.
     */
    public static final String[] photoPermissions = {
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Used for video capture (mode 1) and also for the web camera (mode 2), both in
     * checkCameraPermission and in the 10002 branch of handlePermissionResult.
     */
    public static final String[] videoPermissions = {
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public List<UserIdentityObject> selectedIdentities = new ArrayList<>();
    /**
     * Checked and then recorded in onClick, so a second tap on the quoted-text bar inside the
     * throttle window is ignored.
     */
    public ClickThrottle clickThrottle = new ClickThrottle();

    /**
     * 邮件标题
     */
    public TextView titleView;
    /**
     * 引用文本栏
     */
    public View quotedTextBar;
    /**
     * 定时发送时间
     */
    public TextView timingSendTip;
    /**
     * 发送邮件
     */
    public TextView sendMailButton;
    /**
     * 工具条
     */
    public EditorToolBar editorToolBar;
    /**
     * 同步to、cc到通知栏
     */
    public NotifyMailToolBar notifyToolBar;
    public TextView senderView;
    public IconFontTextView senderSelectIcon;
    /**
     * Set in onCreate from the account_name extra or the default account, then overwritten
     * whenever the fragment calls setCurrentAccountName; it decides whether the notify toolbar and
     * @ features are active.
     */
    public String accountName;
    /**
     * Created lazily by openRemindersPage and reused across openings; released in onDestroy.
     */
    public MessageChannel reminderChannel;
    /**
     * Created lazily by pickRecipients when the resource picker is enabled; its being non-null
     * also tells the receiver to accept forwarded pick results without checking the seed.
     */
    public MessageChannel resourcePicker;
    public MailComposeFragment composeFragment;
    /**
     * Registered with LocalBroadcastManager at the end of onCreate and unregistered at the start
     * of onDestroy.
     */
    public BroadcastReceiver resultReceiver;
    public ComposeViewHelper composeHelper;
    /**
     * Set to the current time in initData and sent as intent_key_menu_seed when picking
     * recipients, so a forwarded pick broadcast can be matched back to this instance.
     */
    public long startTime;
    /**
     * File URIs of the pending capture, written by launchPhotoIntent or launchVideoIntent and read
     * then cleared by the matching result handler.
     */
    public Uri cameraPhotoUri;
    public Uri cameraVideoUri;

    /**
     * Connected to the editor toolbar only when the fragment reports a RichEditor2 in
     * onInitEditor; each handler forwards to the fragment or to a picker method of this activity.
     */
    public EditorToolBar.OnEditorToolBarItemClickListener toolBarItemClickListener = new EditorToolBar.OnEditorToolBarItemClickListener() {
        @Override
        public void checkHandWritingBeforeAction(HWHandWritingLayout.OnHandWritingAddToAttachmentsCallback callback) {
            MailComposeFragment fragment = MailComposeActivity.this.composeFragment;
            if (fragment != null) {
                fragment.getHandWritingHelper().checkHandWriting(callback);
            }
        }

        @Override
        public void onAtIconClick(View view) {
            DbHelper.trackAtIconClick();
            // 10004 is the @ identify; pickRecipients sends it to the IM forward page even when
            // the resource picker is enabled, and checkMentionNotify uses it to decide on the
            // one-time alert.
            MailComposeActivity.this.pickRecipients(10004);
            // Records that the @ group entry has been used, in the shared preference store.
            PreferenceStore.putBoolean("pref_key_mail_has_show_at_gtoup", true);
        }

        @Override
        public void onCheckHandWritingIconClick(View view) {
            DbHelper.trackHandWritingClick();
            MailComposeFragment fragment = MailComposeActivity.this.composeFragment;
            if (fragment != null) {
                fragment.getHandWritingHelper().toggleHandWriting();
            }
        }

        @Override
        public void onSettingIconClick(View view) {
            MailComposeFragment fragment = MailComposeActivity.this.composeFragment;
            if (fragment != null) {
                fragment.openSettings();
            }
        }

        @Override
        public void onTopIconClick(View view) {
            DbHelper.trackTopIconClick();
            MailComposeFragment fragment = MailComposeActivity.this.composeFragment;
            if (fragment != null) {
                fragment.scrollToTop();
            }
        }

        // Shows a photo, video or web-camera chooser, or goes straight to the web camera when the
        // system camera is disabled.
        @Override
        public void onAttachCameraIconClick(View view) {
            MailComposeActivity.this.openCameraOptions();
        }

        @Override
        public void onAttachFileIconClick(View view) {
            MailComposeActivity.this.openFilePicker();
        }

        @Override
        public void onAttachImgIconClick(View view) {
            MailComposeActivity.this.openAlbumPicker();
        }

        @Override
        public void onAttachSpaceIconClick(View view) {
            MailComposeActivity.this.pickSpaceFile();
        }

        @Override
        public void onSecurityIconClick(View view) {
        }
    };

    /**
     * Callbacks from the fragment back into the activity; onDestroy sets this field to null and
     * clears it on the fragment so no callback reaches a destroyed activity.
     */
    public MailComposeFragment.MailComposeListener composeListener = new MailComposeFragment.MailComposeListener() {
        @Override
        public void emptyTitleSend() {
            // Shown when the fragment is asked to send with an empty subject: the positive button
            // sends anyway through forceSend, the negative one dismisses and moves focus to the
            // subject field.
            DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(MailComposeActivity.this);
            builder.setTitle(AppResources.message_empty_title);
            builder.setMessage(AppResources.message_empty_content).setPositiveButton(AppResources.send_action, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MailComposeFragment fragment = MailComposeActivity.this.composeFragment;
                    if (fragment != null) {
                        fragment.forceSend();
                    }
                }
            }).setNegativeButton(AppResources.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    MailComposeFragment fragment = MailComposeActivity.this.composeFragment;
                    if (fragment != null) {
                        fragment.focusSubject();
                    }
                }
            });
            builder.show();
        }

        @Override
        public void longItemClick(String data, String target, boolean toConversation) {
            SpaceInterface spaceInterface = SpaceInterface.getInstance();
            // A null payload is ignored; otherwise the text is sent either to the given
            // conversation target or to a contact picker, with a bundle carrying statistic and
            // source keys.
            if (data != null) {
                Bundle bundle = new Bundle();
                bundle.putString("space_statistic_key", "space_detail_send_contact_success");
                bundle.putString("space_transfer_src", "mail");
                if (toConversation) {
                    spaceInterface.sendToConversation(MailComposeActivity.this, target, data, bundle);
                } else {
                    spaceInterface.sendToContact(MailComposeActivity.this, UserContext.getInstance().getCurrentUser(), bundle, data);
                }
            }
        }

        // @ entries are only passed to the notify toolbar when notification is enabled for the
        // current account; otherwise the list is dropped.
        @Override
        public void onAddAtList(List<AddressModel> list) {
            if (com.alibaba.alimei.mail.utils.EmailValidator.isNotifyEnabled(MailComposeActivity.this.accountName)) {
                MailComposeActivity.this.notifyToolBar.addAtList(list);
            }
        }

        @Override
        public void onAttachClick(AttachmentModel model, ArrayList<AttachmentModel> list, int position, View view) {
            MailComposeFragment fragment = MailComposeActivity.this.composeFragment;
            if (fragment != null) {
                fragment.openAttachment(model);
            }
        }

        @Override
        public void onInitEditor(MailBodyEditor editor) {
            // Only a RichEditor2 turns on the editor toolbar and receives its click listener; for
            // any other editor type the toolbar keeps whatever visibility the layout gave it.
            if (editor instanceof RichEditor2) {
                MailComposeActivity.this.editorToolBar.setVisibility(View.VISIBLE);
                MailComposeActivity.this.editorToolBar.setRichEditor((RichEditor2) editor);
                MailComposeActivity.this.editorToolBar.setOnEditorToolBarItemClickListener(MailComposeActivity.this.toolBarItemClickListener);
            }
        }

        // Keeps the notify toolbar's recipient list in step with the To and Cc fields, again only
        // when notification is enabled for the account.
        @Override
        public void onRecipientListChanged(List<AddressModel> list) {
            if (com.alibaba.alimei.mail.utils.EmailValidator.isNotifyEnabled(MailComposeActivity.this.accountName)) {
                MailComposeActivity.this.notifyToolBar.updateRecipients(list);
            }
        }

        @Override
        public void setCurrentAccountName(String name) {
            MailComposeActivity.this.accountName = name;
            // Both the notify toolbar visibility and the @ icon follow the same check, so
            // switching to an account without notification hides the bar and disables @ together.
            boolean notifyEnabled = com.alibaba.alimei.mail.utils.EmailValidator.isNotifyEnabled(MailComposeActivity.this.accountName);
            MailComposeActivity.this.notifyToolBar.setVisibility(!notifyEnabled ? View.GONE : View.VISIBLE);
            MailComposeActivity.this.editorToolBar.setAtEnabled(com.alibaba.alimei.mail.utils.EmailValidator.isNotifyEnabled(MailComposeActivity.this.accountName));
        }

        // Maps a status to visibility and label: 0 hides the bar; 1 to 4 show it with the normal,
        // loading, common-failure or mail-failure label. Any other value leaves the bar and its
        // label untouched.
        @Override
        public void setQuotedBarStatus(int status) {
            View quotedBar = MailComposeActivity.this.quotedTextBar;
            if (quotedBar != null) {
                int labelRes;
                if (status != 0) {
                    if (status == 1) {
                        quotedBar.setVisibility(View.VISIBLE);
                        labelRes = AppResources.message_compose_quoted_text_label;
                    } else if (status == 2) {
                        quotedBar.setVisibility(View.VISIBLE);
                        labelRes = AppResources.message_compose_quoted_text_label_loading;
                    } else if (status == 3) {
                        quotedBar.setVisibility(View.VISIBLE);
                        labelRes = AppResources.message_compose_quoted_text_label_common_loading_failed;
                    } else if (status == 4) {
                        quotedBar.setVisibility(View.VISIBLE);
                        labelRes = AppResources.message_compose_quoted_text_label_alimail_loading_failed;
                    } else {
                        labelRes = -1;
                    }
                } else {
                    quotedBar.setVisibility(View.GONE);
                    labelRes = -1;
                }

                // labelRes stays -1 for status 0 and unknown statuses, so the label and progress
                // bar are only touched when a label was chosen. Example: status 2 sets the loading
                // label and shows the progress bar; status 3 sets the failure label and hides it.
                if (labelRes != -1) {
                    ((TextView) quotedBar.findViewById(MailIdRes.quoted_text_bar_label)).setText(labelRes);
                    if (labelRes == AppResources.message_compose_quoted_text_label_loading) {
                        quotedBar.findViewById(MailIdRes.quoted_text_progress_bar).setVisibility(View.VISIBLE);
                    } else {
                        quotedBar.findViewById(MailIdRes.quoted_text_progress_bar).setVisibility(View.GONE);
                    }
                }
            }
        }

        // Ignored before initView has bound senderView. After setting the text, the alias query
        // runs for the current account or for the default account, depending on AccountModeHelper.
        @Override
        public void setSender(String sender) {
            if (MailComposeActivity.this.senderView != null) {
                MailComposeActivity.this.senderView.setText(sender);
                if (AccountModeHelper.isSenderSelectorForCurrentAccount()) {
                    MailComposeActivity.this.initSenderSelector(MailComposeActivity.this.accountName);
                } else {
                    MailComposeActivity.this.initSenderSelector(AccountHelper.getDefaultAccountName());
                }
            }
        }

        // The title goes to both the action bar, when there is one, and the in-layout title view.
        @Override
        public void setTitle(String title) {
            ActionBar actionBar = MailComposeActivity.this.mActionBar;
            if (actionBar != null) {
                actionBar.setTitle(title);
            }

            if (MailComposeActivity.this.titleView != null) {
                MailComposeActivity.this.titleView.setText(title);
            }
        }

        // Saving stores a draft through the fragment; the discard button, whose text the fragment
        // supplies, finishes the activity without saving.
        @Override
        public void showDraftDialog(String discardText) {
            DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(MailComposeActivity.this);
            builder.setMessage(AppResources.message_save_content).setPositiveButton(AppResources.message_draft_save_action, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DbHelper.trackDraftSaveClick();
                    MailComposeFragment fragment = MailComposeActivity.this.composeFragment;
                    if (fragment != null) {
                        fragment.saveDraft();
                    }
                }
            }).setNegativeButton(discardText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DbHelper.trackDraftDiscardClick();
                    MailComposeActivity.this.finish();
                }
            });
            builder.show();
        }

        // A null model is ignored. To a conversation the model is wrapped in a one-item list under
        // the data key; to a contact it is put directly under the same key.
        @Override
        public void longItemClick(DentryModel model, boolean toConversation) {
            if (model != null) {
                SpaceInterface spaceInterface = SpaceInterface.getInstance();
                if (toConversation) {
                    ArrayList list = new ArrayList<>();
                    list.add(model);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("data", list);
                    spaceInterface.sendDentriesToConversation(MailComposeActivity.this, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", model);
                    spaceInterface.sendToContact(MailComposeActivity.this, UserContext.getInstance().getCurrentUser(), bundle, null);
                }
            }
        }

        // When notification is off these return null and false, so the fragment sees no @ list and
        // @ as disabled regardless of toolbar state.
        @Override
        public List<AddressModel> getAtList() {
            return com.alibaba.alimei.mail.utils.EmailValidator.isNotifyEnabled(MailComposeActivity.this.accountName)
                    ? MailComposeActivity.this.notifyToolBar.getAtList() : null;
        }

        @Override
        public boolean isAtEnable() {
            return com.alibaba.alimei.mail.utils.EmailValidator.isNotifyEnabled(MailComposeActivity.this.accountName)
                    ? MailComposeActivity.this.notifyToolBar.isAtEnabled() : false;
        }

        @Override
        public void onClickSelectContact(int identify) {
            MailComposeActivity.this.pickRecipients(identify);
        }

        // Forwarded to showTimingSend, which both sets and clears the timing-send display.
        @Override
        public void setTimingSend(String time) {
            MailComposeActivity.this.showTimingSend(time);
        }
    };

    /**
     * Opens the reminders page with the current recipients and @ list as plain address strings;
     * the channel handler is replaced on every opening so it carries the lists as they are now.
     */
    private void openRemindersPage(View view) {
        List<String> recipients;
        if (this.composeFragment != null) {
            recipients = AddressUtils.toAddressList(this.composeFragment.getRecipients());
        } else {
            recipients = null;
        }

        // A null recipient list, from a missing fragment or a null conversion result, becomes an
        // empty list so the handler never receives null.
        if (recipients == null) {
            recipients = new ArrayList<>(0);
        }

        List<String> atList = AddressUtils.toAddressList(this.notifyToolBar.getAtList());
        if (this.reminderChannel == null) {
            this.reminderChannel = new MessageChannel("mail_choose_reminders_channel");
        }

        // The handler is set before the page is started, so the page can reach it through the
        // channel name as soon as it opens.
        this.reminderChannel.setHandler(new RemindersChannelHandler(this.reminderChannel, recipients, atList));
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("dingtalk://dingtalkclient/page/flutter?f_page=mail_compose_reminders"));
        this.startActivity(intent);
    }

    /**
     * Runs the same hand-writing check as the system back key through onBackPressed.
     */
    private void onBackClick(View view) {
        this.onBackPressed();
    }

    private void onSendButtonClick(View view) {
        if (this.composeFragment != null) {
            this.composeFragment.send();
        }

    }

    /**
     * Called after the hand-writing check completes; the added flag is not used here and exit
     * handling is left to the fragment.
     */
    private void onExitConfirmed(boolean added) {
        if (this.composeFragment != null) {
            this.composeFragment.exitCompose();
        }

    }

    /**
     * Callback from MailAtConversationHelper. Nothing is done if the activity is finishing or
     * destroyed; otherwise it ends the loading dialog begun in resolveMentions.
     */
    private void onMentionResult(int identify, List recipients, List users, int resultCode) {
        if (!ActivityGuard.isInvalid(this)) {
            this.dismissLoadingDialog();
            if (this.composeFragment != null) {
                this.composeFragment.addMentionedRecipients(identify, users);
                // users may be null, which counts as zero resolved. Example: 5 recipients picked
                // and 3 users returned gives 3 < 5, so the partial-result dialog is shown.
                int resolvedCount = 0;
                if (users != null) {
                    resolvedCount = users.size();
                }

                // 部分收件人未能转换时提示
                if (resolvedCount < recipients.size()) {
                    MailDialogManager.showPartialResultDialog(this);
                }

            }
        }
    }

    /**
     * Builds the sender menu from the current account and its aliases. The menu is set at once
     * with just the account, then set again when the asynchronous alias query returns.
     */
    public final void populateSenderMenu(final SlideFromTopPopupWindow popupWindow) {
        final ArrayList<MenuItemModel> menuItems = new ArrayList<>();
        List<String> accounts = new ArrayList<>();
        String account = this.accountName;
        // With an empty account name nothing is added and the popup gets no menu items.
        if (!TextUtils.isEmpty(account)) {
            accounts.add(account);

            // accounts holds only the current account, so this loop runs once with index 0.
            for (int index = 0; index < accounts.size(); ++index) {
                final String address = accounts.get(index);
                final MenuItemModel accountItem = MenuItemModel.create(index, -1, address, true, address);
                menuItems.add(accountItem);
                // Aliases are queried only for accounts AccountChecker does not mark as external;
                // external accounts show just their own address.
                if (!AccountChecker.isExternalAccount(address)) {
                    final int itemIndex = index;
                    com.alibaba.alimei.mail.utils.EmailValidator.queryAliases(address, true, new SDKListener<List<String>>() {
                        @Override
                        public void onSuccess(List<String> aliases) {
                            // The query answers asynchronously, so a destroyed activity is skipped
                            // to avoid touching its views.
                            if (!MailComposeActivity.this.isDestroyed()) {
                                int position = menuItems.indexOf(accountItem);
                                for (String alias : aliases) {
                                    // An alias equal to the account address ignoring case is
                                    // skipped to avoid a duplicate entry. Each alias is inserted
                                    // at the account item's index, so aliases end up before the
                                    // account item and in reverse of the order returned.
                                    if (!address.equalsIgnoreCase(alias)) {
                                        menuItems.add(position, MenuItemModel.create(itemIndex, -1, alias, true, address));
                                    }
                                }

                                // Alias items are created with the owning account address as their
                                // last argument, the same as the account item; the click handler
                                // passes item.getTag() to changeSender alongside the chosen title.
                                popupWindow.setMenuItems(menuItems);
                                popupWindow.setSelectedTitle(MailComposeActivity.this.senderView.getText().toString());
                            }
                        }

                        @Override
                        public void onException(AlimeiSdkException exception) {
                        }
                    });
                }

                // Reloads the account's displayer each time the menu is built, when one exists for
                // the account.
                Displayer displayer = CMailAccountManager.getDisplayer(this.accountName);
                if (displayer != null) {
                    displayer.forceReload();
                }
            }

            // Shows the menu straight away with only the account entry, before aliases arrive.
            popupWindow.setMenuItems(menuItems);
            popupWindow.setSelectedTitle(this.senderView.getText().toString());
        }
    }

    /**
     * When the system camera is disabled the web camera (mode 2) is used directly; otherwise the
     * tapped index of the mail_camera list becomes the mode: 0 photo, 1 video, anything else web
     * camera.
     */
    public final void openCameraOptions() {
        if (!AccountModeHelper.isSystemCameraEnabled()) {
            this.checkCameraPermission(2);
        } else {
            DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(this);
            builder.setItems(ArrayRes.mail_camera, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MailComposeActivity.this.checkCameraPermission(which);
                }
            });
            builder.show().setCanceledOnTouchOutside(true);
        }

    }

    /**
     * With the system picker, the result comes back to onActivityResult under 10003; otherwise the
     * in-app picker replies with a FILE_PICKER_ACTION broadcast.
     */
    public final void openFilePicker() {
        DbHelper.trackAttachFileClick();
        if (ActivityUtils.useSystemFilePicker()) {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");

            try {
                // If no activity can handle OPEN_DOCUMENT, the exception is logged and nothing
                // else happens.
                this.startActivityForResult(Intent.createChooser(intent, ""), 10003);
            } catch (Exception e) {
                Logger4.logError(TAG, e);
            }

        } else {
            MainModuleInterface.getInstance().openFile(this, this.getPackageName(), FILE_PICKER_ACTION, 30);
        }
    }

    /**
     * The album replies with an ALBUM_RESULT_ACTION broadcast carrying picture ids; at most 30
     * items, original files, videos included.
     */
    public final void openAlbumPicker() {
        DbHelper.trackAttachImageClick();
        Bundle bundle = new Bundle();
        bundle.putString("completed_back_to_target_action", ALBUM_RESULT_ACTION);
        bundle.putBoolean("send_origin_picture", true);
        bundle.putInt("album_choose_num", 30);
        bundle.putBoolean("album_show_video", true);
        MainModuleInterface.getInstance().onActivityCustomEvent(this, this.getPackageName(), bundle);
    }

    /**
     * The chosen files come back as a SPACE_RESULT_ACTION broadcast, read in the receiver with the
     * SpaceDo class loader.
     */
    public final void pickSpaceFile() {
        DbHelper.trackAttachSpaceClick();
        SpaceInterface.getInstance().chooseSpaceFiles(this, UserContext.getInstance().getCurrentUser(), SPACE_RESULT_ACTION, 0L);
    }

    /**
     * Handles request 10002, the web camera, whose result URI is in the returned intent rather
     * than in a field. -1 is Activity.RESULT_OK.
     */
    public final void handleVideoRecordResult(int resultCode, Intent data) {
        if (-1 == resultCode && data != null) {
            Uri uri = data.getData();
            if (this.composeFragment != null) {
                this.composeFragment.addAttachments(Arrays.asList(new Uri[]{uri}));
            }
        }

    }

    /**
     * The photo was written to the file behind cameraPhotoUri, so that stored file URI is
     * attached, not anything from data. It is cleared on every path so a later result cannot reuse
     * a stale file.
     */
    public final void handlePhotoCaptureResult(int resultCode, Intent data) {
        if (-1 != resultCode) {
            this.cameraPhotoUri = null;
        } else {
            Uri uri = this.cameraPhotoUri;
            if (uri != null) {
                if (this.composeFragment != null) {
                    this.composeFragment.addAttachments(Arrays.asList(new Uri[]{uri}));
                }

            }

            this.cameraPhotoUri = null;
        }
    }

    /**
     * Runs after the system permission dialog via onRequestPermissionsResult. For each request
     * code: all granted launches the matching capture; otherwise either a rationale or a
     * go-to-settings prompt is shown, chosen by shouldShowRationale.
     */
    public void handlePermissionResult(MailComposeActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 10000:
                String[] photoPerms = photoPermissions;
                // A full grant on 10000 starts the system photo intent directly, not capturePhoto,
                // so the system-camera setting is not checked again here.
                if (PermissionUtils.isAllGranted(activity, photoPerms, grantResults)) {
                    this.launchPhotoIntent();
                    return;
                }

                if (!PermissionUtils.shouldShowRationale(activity, photoPerms)) {
                    PermissionUtils.showRationale(activity, photoPerms);
                    return;
                }

                PermissionUtils.showGoSettings(activity, photoPerms);
                return;
            case 10001:
                String[] videoPerms = videoPermissions;
                if (PermissionUtils.isAllGranted(activity, videoPerms, grantResults)) {
                    this.launchVideoIntent();
                    return;
                }

                if (!PermissionUtils.shouldShowRationale(activity, videoPerms)) {
                    PermissionUtils.showRationale(activity, videoPerms);
                    return;
                }

                PermissionUtils.showGoSettings(activity, videoPerms);
                return;
            case 10002:
                // The web-camera request was made with videoPermissions (mode 2 in
                // checkCameraPermission), so the same array is checked here.
                String[] cameraPerms = videoPermissions;
                if (PermissionUtils.isAllGranted(activity, cameraPerms, grantResults)) {
                    this.openWebCamera();
                    return;
                }

                if (!PermissionUtils.shouldShowRationale(activity, cameraPerms)) {
                    PermissionUtils.showRationale(activity, cameraPerms);
                    return;
                }

                PermissionUtils.showGoSettings(activity, cameraPerms);
                return;
            default:
        }
    }

    /**
     * Same pattern as the photo handler: the video was written to the file behind cameraVideoUri,
     * and the field is cleared whether or not the capture succeeded.
     */
    public final void handleVideoCaptureResult(int resultCode, Intent data) {
        if (-1 != resultCode) {
            this.cameraVideoUri = null;
        } else {
            Uri uri = this.cameraVideoUri;
            if (uri != null) {
                if (this.composeFragment != null) {
                    this.composeFragment.addAttachments(Arrays.asList(new Uri[]{uri}));
                }

            }

            this.cameraVideoUri = null;
        }
    }

    /**
     * Handles request 10003 from the system document picker. A cancelled pick, missing data or
     * missing URI adds nothing.
     */
    public final void handleFilePickResult(int resultCode, Intent data) {
        if (this.composeFragment != null && resultCode == -1 && data != null && data.getData() != null) {
            // The picked document URI is converted to a temporary URI string; an empty result is
            // logged and no attachment is added.
            String tempUri = OuterFileMediaUtil.createTempUri(data.getData());
            if (TextUtils.isEmpty(tempUri)) {
                Logger4.logInfo(TAG, "OuterFileMediaUtil create temp uri fail");
            } else {
                this.composeFragment.addAttachments(Collections.singletonList(Uri.parse(tempUri)));
            }

        }
    }

    /**
     * Must run after initView, since it dereferences the toolbar, quoted bar and send button views
     * bound there. The quoted bar uses the activity itself as its listener, handled in onClick.
     */
    public final void bindListeners() {
        this.notifyToolBar.setRecipientViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MailComposeActivity.this.openRemindersPage(view);
            }
        });
        this.quotedTextBar.setOnClickListener(this);
        this.retrieveView(MailIdRes.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MailComposeActivity.this.onBackClick(view);
            }
        });
        this.sendMailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MailComposeActivity.this.onSendButtonClick(view);
            }
        });
    }

    /**
     * One receiver covers every broadcast-based picker result; actions are matched by string.
     * Nothing is handled if the activity is finishing or destroyed.
     */
    public final void registerResultReceiver() {
        this.resultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (!ActivityGuard.isInvalid(MailComposeActivity.this)) {
                    // Album and video results share the final else branch; every other action is
                    // tested in turn below.
                    if (!MailComposeActivity.ALBUM_RESULT_ACTION.equals(action) && !MailComposeActivity.VIDEO_RESULT_ACTION.equals(action)) {
                        if ("com.workapp.choose.people.from.contact".equals(action)) {
                            String identify = intent.getStringExtra("activity_identify");
                            // Here activity_identify is read as a string and compared with the
                            // text of 10001, 10002 or 10003; each branch adds the chosen
                            // identities to that field and then lets the fragment handle the
                            // result as RESULT_OK.
                            if (String.valueOf(10001).equals(identify)) {
                                ArrayList identities = intent.getParcelableArrayListExtra("choose_user_identities");
                                if (MailComposeActivity.this.composeFragment != null) {
                                    MailComposeActivity.this.composeFragment.addContacts(10001, identities);
                                    MailComposeActivity.this.composeFragment.handleContactResult(10001, -1, intent);
                                }
                            } else if (String.valueOf(10002).equals(identify)) {
                                ArrayList identities = intent.getParcelableArrayListExtra("choose_user_identities");
                                if (MailComposeActivity.this.composeFragment != null) {
                                    MailComposeActivity.this.composeFragment.addContacts(10002, identities);
                                    MailComposeActivity.this.composeFragment.handleContactResult(10002, -1, intent);
                                }
                            } else if (String.valueOf(10003).equals(identify)) {
                                ArrayList identities = intent.getParcelableArrayListExtra("choose_user_identities");
                                if (MailComposeActivity.this.composeFragment != null) {
                                    MailComposeActivity.this.composeFragment.addContacts(10003, identities);
                                    MailComposeActivity.this.composeFragment.handleContactResult(10003, -1, intent);
                                }
                            }
                        } else if (MailComposeActivity.SPACE_RESULT_ACTION.equals(action)) {
                            try {
                                // The parcelables are SpaceDo objects from another module, so the
                                // extras class loader is set before reading them; any failure is
                                // logged and no file is added.
                                intent.setExtrasClassLoader(SpaceDo.class.getClassLoader());
                                List spaceFiles = intent.getParcelableArrayListExtra("msg_entity_list");
                                if (spaceFiles != null && spaceFiles.size() > 0 && MailComposeActivity.this.composeFragment != null) {
                                    MailComposeActivity.this.composeFragment.addSpaceFiles(spaceFiles);
                                }
                            } catch (Exception e) {
                                ImLogger2.logFail("CMail", "select space file", ErrorLogBuilder.build("chooseSpaceFileToAttachment", "-1", "exception at broadcastReceiver when choose space files", e));
                            }
                        } else if (MailComposeActivity.FILE_PICKER_ACTION.equals(action)) {
                            if (MailComposeActivity.this.composeFragment != null) {
                                // An empty or missing URI list adds no attachments.
                                ArrayList fileUris = intent.getExtras().getParcelableArrayList("choose_files_uris");
                                if (fileUris != null && fileUris.size() > 0) {
                                    MailComposeActivity.this.composeFragment.addAttachments(fileUris);
                                }
                            }
                        } else if ("intent_action_forward_pick_data".equals(action)) {
                            // 仅处理本页面发起的选人结果
                            if (MailComposeActivity.this.resourcePicker == null) {
                                // When this screen opened the IM forward page, the broadcast must
                                // carry the same seed as startTime, otherwise it belongs to
                                // another screen and is dropped. A missing seed reads as 0, which
                                // never matches a current-time value.
                                long seed = intent.getLongExtra("intent_key_menu_seed", 0L);
                                if (MailComposeActivity.this.startTime != seed) {
                                    return;
                                }
                            }

                            ArrayList pickedData = intent.getParcelableArrayListExtra("intent_key_forward_pick_data");
                            int identify = intent.getIntExtra("activity_identify", 0);
                            // Here activity_identify is an int extra, defaulting to 0 when absent.
                            MailComposeActivity.this.checkMentionNotify(pickedData, identify);
                        } else if ("action_mail_compose_choose_notify".equals(action)) {
                            // Replaces the notify toolbar's @ list with the list picked on the
                            // reminders page.
                            ArrayList atList = intent.getParcelableArrayListExtra("mail_key_data");
                            MailComposeActivity.this.notifyToolBar.setAtList(atList);
                        }
                    } else {
                        // Each picture id is parsed as a URI; an id that throws is printed and
                        // skipped, and the rest are still attached.
                        ArrayList<String> pictureIds = intent.getExtras().getStringArrayList("choose_picture_ids");
                        if (pictureIds != null && pictureIds.size() > 0) {
                            ArrayList<Uri> uris = new ArrayList<>(pictureIds.size());

                            for (String pictureId : pictureIds) {
                                try {
                                    uris.add(Uri.parse(pictureId));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (MailComposeActivity.this.composeFragment != null) {
                                MailComposeActivity.this.composeFragment.addAttachments(uris);
                            }
                        }
                    }
                }

            }
        };
        // Registered on the application context through LocalBroadcastManager, so only broadcasts
        // sent in-process through the same manager reach this receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ALBUM_RESULT_ACTION);
        filter.addAction(VIDEO_RESULT_ACTION);
        filter.addAction(SPACE_RESULT_ACTION);
        filter.addAction(FILE_PICKER_ACTION);
        filter.addAction("com.workapp.choose.people.from.contact");
        filter.addAction("intent_action_forward_pick_data");
        filter.addAction("action_mail_compose_choose_notify");
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).registerReceiver(this.resultReceiver, filter);
    }

    /**
     * Shows and enables the sender selector when the account has more than one alias, otherwise
     * hides the icon and disables the button. Empty and external accounts leave the selector as it
     * was.
     */
    public final void initSenderSelector(String account) {
        if (TextUtils.isEmpty(account)) {
            Logger4.logInfo(TAG, "initSenderSelector fail for account is empty");
        } else if (!AccountChecker.isExternalAccount(account)) {
            com.alibaba.alimei.mail.utils.EmailValidator.queryAliases(account, true, new SDKListener<List<String>>() {
                @Override
                public void onSuccess(List<String> aliases) {
                    if (!MailComposeActivity.this.isDestroyed()) {
                        // Exactly one alias counts as no choice, the same as none or null.
                        if (aliases != null && aliases.size() > 1) {
                            MailComposeActivity.this.findViewById(MailIdRes.sender_selecter_icon).setVisibility(View.VISIBLE);
                            MailComposeActivity.this.findViewById(MailIdRes.sender_selecter_btn).setEnabled(true);
                            MailComposeActivity.this.findViewById(MailIdRes.sender_selecter_btn).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (MailComposeActivity.this.composeFragment != null) {
                                        MailComposeActivity.this.showSenderDropdown(view);
                                    }

                                }
                            });
                        } else {
                            MailComposeActivity.this.findViewById(MailIdRes.sender_selecter_icon).setVisibility(View.GONE);
                            MailComposeActivity.this.findViewById(MailIdRes.sender_selecter_btn).setOnClickListener((View.OnClickListener) null);
                            MailComposeActivity.this.findViewById(MailIdRes.sender_selecter_btn).setEnabled(false);
                        }

                    }
                }

                @Override
                public void onException(AlimeiSdkException exception) {
                    Logger4.logWarning(MailComposeActivity.TAG, exception);
                }
            });
        }
    }

    /**
     * The IM forward page is used for @ picks (10004) and when the resource picker is off; its
     * result comes back as an intent_action_forward_pick_data broadcast carrying the seed and
     * identify.
     */
    public final void pickRecipients(final int identify) {
        if (!AccountModeHelper.isResourcePickerEnabled(this.accountName) || identify == 10004) {
            Navigator navigator = (Navigator) Doraemon.getArtifact("NAVIGATOR");
            navigator.from(this).to("https://qr.dingtalk.com/im/forward.html", new IntentRewriter() {
                @Override
                public Intent onIntentRewrite(Intent intent) {
                    // Up to 200 recipients; the seed is startTime, which the receiver compares
                    // before accepting the result.
                    intent.putExtra("count_limit", 200);
                    intent.putExtra("intent_key_im_forward_edit_mode", 2);
                    intent.putExtra("android.intent.mail.EXTRA_ACTION_TYPE", "intent_key_mail_operation_type");
                    intent.putExtra("intent_key_im_forward_mode", 1);
                    intent.putExtra("intent_key_menu_seed", MailComposeActivity.this.startTime);
                    intent.putExtra("activity_identify", identify);
                    return intent;
                }
            });
        } else {
            // The channel is reused across picks; only its handler is replaced.
            if (this.resourcePicker == null) {
                this.resourcePicker = new MessageChannel("dd.resourcePickerMob");
            }

            // A fresh UUID per pick is placed both in the page URL and in the handler, tying this
            // picker page to this handler.
            String uuid = UUID.randomUUID().toString();
            MessageChannel channel = this.resourcePicker;
            channel.setHandler(new ResourcePickerHandler(identify, this.accountName, channel, uuid));
            Bundle bundle = new Bundle();
            bundle.putInt("activity_identify", identify);
            bundle.putString("url", StringUtils4.concat("https://h5.picker.example/resource-picker/mob.html?scene=selectUserCommonMob", "&", "uuid", "=", uuid, "&dd_mini_app_id=YOUR_MINI_APP_ID"));
            LightAppRuntimeReverseInterface.getInterfaceImpl().navToCommonWebView(this, bundle);
        }

    }

    /**
     * Empty or null picks are ignored. For @ picks with notification on, a one-time alert is shown
     * first; mentions are resolved from the dialog's dismiss listener, so they are processed
     * whichever button is pressed.
     */
    public final void checkMentionNotify(final List<MessageRecipientDataObject> recipients, final int identify) {
        if (recipients != null && recipients.size() != 0) {
            boolean notifyEnabled = com.alibaba.alimei.mail.utils.EmailValidator.isNotifyEnabled(this.accountName);
            boolean alertShown = PreferenceStore.getBoolean("pref_key_mail_has_show_at_notify_alert", false);
            if (notifyEnabled && !alertShown && identify == 10004) {
                DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(this);
                builder.setMessage(AppResources.dt_cmail_notify_remove_tips).setPositiveButton(AppResources.dt_cmail_no_reminder, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the no-reminder button stores the flag; the ok button lets the
                        // alert appear again on the next @ pick.
                        PreferenceStore.putBoolean("pref_key_mail_has_show_at_notify_alert", true);
                    }
                }).setNegativeButton(AppResources.ok, (DialogInterface.OnClickListener) null);
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        MailComposeActivity.this.resolveMentions(recipients, identify);
                    }
                });
                builder.show();
            } else {
                this.resolveMentions(recipients, identify);
            }

        }
    }

    /**
     * Shows the loading dialog and hands the picked recipients to MailAtConversationHelper;
     * onMentionResult dismisses it when the conversion answers.
     */
    public final void resolveMentions(final List<MessageRecipientDataObject> recipients, final int identify) {
        if (recipients != null && recipients.size() != 0) {
            this.showLoadingDialog();
            MailAtConversationHelper.ResultListener listener = (users, resultCode) -> MailComposeActivity.this.onMentionResult(identify, recipients, users, resultCode);
            MailAtConversationHelper.getInstance().convertRecipients(this, recipients, identify, listener);
        }
    }

    /**
     * Mode 0 asks for the photo permissions; any other mode, video or web camera, asks for the
     * video permissions.
     */
    public final void checkCameraPermission(int mode) {
        if (mode != 0) {
            this.requestPermissionThen(mode, videoPermissions);
        } else {
            this.requestPermissionThen(mode, photoPermissions);
        }
    }

    /**
     * Must run before any recipient pick, since startTime is the seed later matched in the
     * receiver.
     */
    public final void initData() {
        this.startTime = System.currentTimeMillis();
        Displayer displayer = CMailAccountManager.getDisplayer(this.accountName);
        if (null != displayer) {
            displayer.forceReload();
        }

    }

    /**
     * Binds view fields from the inflated layout; bindListeners and the fragment callbacks rely on
     * these being set.
     */
    public final void initView() {
        this.quotedTextBar = this.retrieveView(MailIdRes.quoted_text_bar);
        this.titleView = (TextView) this.retrieveView(MailIdRes.title);
        this.senderView = (TextView) this.retrieveView(MailIdRes.sender);
        this.senderSelectIcon = (IconFontTextView) this.retrieveView(MailIdRes.sender_selecter_icon);
        this.timingSendTip = (TextView) this.retrieveView(MailIdRes.timing_send_tip_tv);
        this.sendMailButton = (TextView) this.retrieveView(MailIdRes.send_mail_button);
        this.editorToolBar = (EditorToolBar) this.retrieveView(MailIdRes.editor_tool_bar);
        this.notifyToolBar = (NotifyMailToolBar) this.retrieveView(MailIdRes.notify_tool_bar);
    }

    public final void requestPermissionThen(final int mode, String[] permissions) {
        // Android 13 及以上目标版本改用媒体读取权限
        if (Build.VERSION.SDK_INT >= 33 && AppInfoUtils.getTargetSdkVersion(this) >= 33) {
            // On API 33+ with a target of 33+, the storage permissions in the passed array are
            // swapped for these three media permissions, and the rest are kept.
            List<String> merged = new ArrayList<>();
            // For photoPermissions this leaves CAMERA followed by the three media permissions; for
            // videoPermissions, CAMERA and RECORD_AUDIO followed by them.
            for (String permission : permissions) {
                if (!Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) && !Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                    merged.add(permission);
                }
            }
            merged.addAll(Arrays.asList("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"));
            permissions = merged.toArray(new String[0]);
        }

        // When everything is already granted the capture starts at once; otherwise a request is
        // made and grant starts the same capture, while refusals are handled in
        // handlePermissionResult.
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            // Mode maps to the request code: 0 to 10000, 1 to 10001, any other value to 10002, the
            // same codes handlePermissionResult switches on.
            PermissionUtils.requestPermissions(this, mode == 0 ? 10000 : (1 == mode ? 10001 : 10002), permissions, new PermissionCallback() {
                @Override
                public void grant() {
                    if (mode == 0) {
                        MailComposeActivity.this.capturePhoto();
                    } else if (1 == mode) {
                        MailComposeActivity.this.captureVideo();
                    } else {
                        MailComposeActivity.this.openWebCamera();
                    }

                }
            });
        } else if (mode == 0) {
            this.capturePhoto();
        } else if (1 == mode) {
            this.captureVideo();
        } else {
            this.openWebCamera();
        }

    }

    /**
     * Does nothing but log when the fragment is missing. The selector icon shows close while the
     * popup is open and is set back to open on dismiss.
     */
    public final void showSenderDropdown(View anchor) {
        DbHelper.trackSenderSelectorClick();
        if (this.composeFragment == null) {
            Logger4.logInfo(TAG, "showFilterDropdownMenu fail for mFragment is null");
        } else {
            this.senderSelectIcon.setText(AppResources.icon_act_close);
            this.senderSelectIcon.setVisibility(View.VISIBLE);
            SlideFromTopPopupWindow popupWindow = new SlideFromTopPopupWindow(this);
            this.populateSenderMenu(popupWindow);
            popupWindow.setOnMenuItemClickListener(new OnMenuItemClickListener<SlideFromTopPopupWindow>() {
                @Override
                public void onMenuItemClick(MenuItemModel item, SlideFromTopPopupWindow window) {
                    if (MailComposeActivity.this.composeFragment != null) {
                        // onSenderChanged is only called when the chosen title differs from the
                        // current sender, but the text and changeSender are applied on every pick.
                        if (!MailComposeActivity.this.senderView.getText().toString().equals(item.getTitle())) {
                            MailComposeActivity.this.onSenderChanged(MailComposeActivity.this.senderView.getText().toString(), item.getTitle());
                        }

                        MailComposeActivity.this.senderView.setText(item.getTitle());
                        MailComposeActivity.this.composeFragment.changeSender(item.getTitle(), (String) item.getTag());
                    }
                }
            });
            popupWindow.showPopupWindow(anchor);
            // The dismiss listener can fire after the activity is gone, hence the destroyed check
            // before touching the icon.
            popupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!MailComposeActivity.this.isDestroyed()) {
                        MailComposeActivity.this.senderSelectIcon.setText(AppResources.icon_act_open);
                    }

                }
            });
        }
    }

    /**
     * Wires the fragment before committing: listener, activity and shared ComposeViewHelper are
     * set first, so callbacks during fragment setup reach this activity. Must run after initView,
     * since those callbacks touch bound views.
     */
    public final void initFragment(Intent intent) {
        this.composeFragment = MailComposeFragment.newInstance(intent);
        this.composeFragment.setComposeListener(this.composeListener);
        this.composeFragment.attachActivity(this);
        this.composeHelper = new ComposeViewHelper(this);
        this.composeFragment.composeHelper = this.composeHelper;
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(MailIdRes.content_frame, this.composeFragment);
        transaction.commit();
    }

    /**
     * Empty time clears timing send: plain send label, tip hidden. A non-empty time that does not
     * parse changes nothing.
     */
    public final void showTimingSend(String time) {
        if (!ActivityGuard.isInvalid(this)) {
            if (!TextUtils.isEmpty(time)) {
                Date date = DateParser.parse(time);
                if (date != null) {
                    String sendTime = DateFormat.format(this.getString(AppResources.dt_mail_send_time_format_full), date).toString();
                    this.timingSendTip.setText(String.format(this.getString(AppResources.dt_mail_send_at), sendTime));
                    this.sendMailButton.setText(AppResources.dt_mail_timing_send);
                    // The tip appears 300 ms later with the pop_bottom animation; the activity is
                    // checked again inside the runnable because it may have finished in between.
                    this.timingSendTip.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!ActivityGuard.isInvalid(MailComposeActivity.this)) {
                                MailComposeActivity.this.timingSendTip.setVisibility(View.VISIBLE);
                                Animation animation = AnimationUtils.loadAnimation(MailComposeActivity.this, AnimRes.pop_bottom);
                                MailComposeActivity.this.timingSendTip.clearAnimation();
                                MailComposeActivity.this.timingSendTip.startAnimation(animation);
                            }

                        }
                    }, 300L);
                }
            } else {
                this.sendMailButton.setText(AppResources.mail_compose_send);
                this.timingSendTip.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Opens the camera web page with duration and quality settings; its result returns under
     * request 10002 and is read by handleVideoRecordResult.
     */
    public final void openWebCamera() {
        Bundle bundle = new Bundle();
        bundle.putInt("duration", 180);
        bundle.putInt("quality", 6);
        this.startActivityForResult("/mail/camera.html", bundle, 10002);
    }

    /**
     * The system-camera setting decides between the web camera and the system photo intent;
     * captureVideo makes the same choice for video.
     */
    public final void capturePhoto() {
        if (!AccountModeHelper.isSystemCameraEnabled()) {
            this.openWebCamera();
        } else {
            this.launchPhotoIntent();
        }

    }

    /**
     * Routes results by request code: 10000 photo, 10001 video, 10002 web camera, 10003 document
     * picker. super is called for every code afterwards, including unhandled ones.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10000:
                this.handlePhotoCaptureResult(resultCode, data);
                break;
            case 10001:
                this.handleVideoCaptureResult(resultCode, data);
                break;
            case 10002:
                this.handleVideoRecordResult(resultCode, data);
                break;
            case 10003:
                this.handleFilePickResult(resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Once the window is attached the fragment shows its loading dialog.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.composeFragment != null) {
            this.composeFragment.showLoadingDialog();
        }

    }

    @Override
    public void onBackPressed() {
        if (this.composeFragment != null) {
            // The exit only happens after the hand-writing check calls back; the default back
            // behaviour runs only when no fragment exists.
            this.composeFragment.getHandWritingHelper().checkHandWriting(added -> MailComposeActivity.this.onExitConfirmed(added));
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onClick(View view) {
        // A null view or a throttled tap is ignored; otherwise the tap is recorded before acting,
        // which starts the next throttle window.
        if (view != null && !this.clickThrottle.isThrottled()) {
            this.clickThrottle.record();
            int id = view.getId();
            // The quoted-text bar is the only view given this listener, in bindListeners.
            if (MailIdRes.quoted_text_bar == id) {
                DbHelper.trackQuotedTextClick();
                this.composeFragment.showQuotedText(true, true);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(MailLayoutRes.activity_mail_composev2);
        // A missing or empty account_name extra falls back to the default account.
        this.accountName = this.getIntent().getStringExtra("account_name");
        if (TextUtils.isEmpty(this.accountName)) {
            this.accountName = AccountHelper.getDefaultAccountName();
        }

        // The order matters: views are bound before listeners use them, startTime is set before
        // any pick, the fragment is added after the views its callbacks touch, and the receiver is
        // registered last.
        this.initView();
        this.bindListeners();
        this.initData();
        this.initFragment(this.getIntent());
        this.registerResultReceiver();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the one onOptionsItemSelected treats as send.
        MenuItem sendItem = menu.add(0, 1, 0, this.getString(AppResources.mail_compose_send));
        sendItem.setShowAsAction(2);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy, so no picker result is delivered
        // during teardown.
        if (this.resultReceiver != null) {
            LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).unregisterReceiver(this.resultReceiver);
        }

        super.onDestroy();
        if (this.reminderChannel != null) {
            this.reminderChannel.release();
        }

        if (this.resourcePicker != null) {
            this.resourcePicker.release();
        }

        // Clearing the listener here and on the fragment stops fragment callbacks from reaching
        // this destroyed activity.
        this.composeListener = null;
        if (this.composeFragment != null) {
            this.composeFragment.setComposeListener(null);
            this.composeFragment.release();
        }

        this.composeFragment = null;
        this.composeHelper = null;
        // Clears the shared compose cache when this screen is destroyed.
        MailComposeCache.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Id 1 sends through the fragment, with exceptions printed; home behaves like back and
        // returns true. Both send and any other id fall through to super.
        if (itemId != 1) {
            if (itemId == android.R.id.home) {
                this.onBackPressed();
                return true;
            }
        } else {
            try {
                if (this.composeFragment != null) {
                    this.composeFragment.send();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * super runs first, then the request code is routed to handlePermissionResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.handlePermissionResult(this, requestCode, grantResults);
    }

    public final void captureVideo() {
        if (!AccountModeHelper.isSystemCameraEnabled()) {
            this.openWebCamera();
        } else {
            this.launchVideoIntent();
        }

    }

    /**
     * The file URI is stored for the result handler, while the camera app receives a FileProvider
     * content URI on API 24+, where file URIs cannot be shared with other apps.
     */
    public final void launchPhotoIntent() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        File photoFile = CaptureFileUtils.createCaptureFile(1);
        this.cameraPhotoUri = Uri.fromFile(photoFile);
        Uri outputUri = this.cameraPhotoUri;
        if (Build.VERSION.SDK_INT >= 24) {
            outputUri = FileProvider.getUriForFile(this, FileUtils2.getFileProviderAuthority(this), photoFile);
        }

        intent.putExtra("output", outputUri);
        intent.setFlags(524288);
        this.startActivityForResult(intent, 10000);
    }

    /**
     * Same pattern as launchPhotoIntent, with a capture file of kind 2, a 30-second duration
     * limit, and request 10001.
     */
    public final void launchVideoIntent() {
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        File videoFile = CaptureFileUtils.createCaptureFile(2);
        this.cameraVideoUri = Uri.fromFile(videoFile);
        Uri outputUri = this.cameraVideoUri;
        if (Build.VERSION.SDK_INT >= 24) {
            outputUri = FileProvider.getUriForFile(this, FileUtils2.getFileProviderAuthority(this), videoFile);
        }

        intent.putExtra("output", outputUri);
        intent.putExtra("android.intent.extra.videoQuality", 1);
        intent.putExtra("android.intent.extra.durationLimit", 30);
        intent.setFlags(524288);
        this.startActivityForResult(intent, 10001);
    }

    /**
     * Called only from the sender menu click, after the fragment was checked there.
     */
    public final void onSenderChanged(String oldSender, String newSender) {
        this.composeFragment.onSenderChanged(oldSender, newSender);
    }

    /**
     * State 0 shows the hand-writing icon as active; any other state shows it inactive.
     */
    public void updateHandWritingIcon(int state) {
        this.editorToolBar.setHandWritingIconActivated(state == 0);
    }

    /**
     * Reported as true, telling MailBaseActivity this screen keeps a fixed orientation.
     */
    @Override
    public boolean isFixedOrientation() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
