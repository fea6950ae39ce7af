/*
 * Runs the mail compose screen: it hosts a MailComposeFragment that holds the message and acts as
 * its bridge to pickers, dialogs, permissions and the top bar. Each picker is started here, and
 * its result comes back by one of two routes: onActivityResult (camera, video, system file picker)
 * or a local broadcast handled by the receiver built in registerBroadcastReceiver (album, Space
 * files, file picker, contacts, @ picks, notify list). Both routes end in the fragment, for
 * example addAttachments or addContacts. The fragment calls back through composeListener to update
 * the title, sender, quoted-text bar, notify toolbar and timing-send tip. onCreate must resolve
 * accountName and look up the views before the fragment and receiver are set up. onDestroy
 * unregisters the receiver, releases both message channels and the fragment, and clears
 * MailComposeCache.
 */
package com.alibaba.alimei.mail.activity;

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
import com.alibaba.alimei.mail.utils.EmailValidator;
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
 * The activity is its own click listener, but bindListeners registers it only on the quoted-text
 * bar, so onClick handles just that view.
 */
public class MailComposeV2Activity extends MailBaseActivity implements View.OnClickListener {
    /**
     * The simple class name is used as the log tag and as the suffix of the four picker broadcast
     * actions built in the static block below.
     */
    public static final String CLASS_TAG = MailComposeV2Activity.class.getSimpleName();
    public static final String FROM_ALBUM_ACTION;
    public static final String FROM_FILEPICKER_ACTION;
    public static final String FROM_SPACE_ACTION;
    public static final String FROM_VIDEO_ACTION;
    /**
     * Permission set for photo capture; requestPickerPermission uses it for mode 0 only. On
     * Android 13+ checkAndRequestPermissions swaps its storage entries for media permissions
     * before asking.
     */
    public static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Permission set for video capture and the in-app camera page (modes 1 and 2); it adds
     * RECORD_AUDIO to the photo set.
     */
    public static final String[] CAMERA_AUDIO_PERMISSIONS = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Account the message is composed from. onCreate takes it from the intent extra "account_name"
     * or falls back to the default account, and the fragment can replace it later through
     * setCurrentAccountName. Notify, resource-picker and alias checks all read it.
     */
    public String accountName;
    /**
     * Kept so onDestroy can unregister the same receiver instance from LocalBroadcastManager.
     */
    public BroadcastReceiver broadcastReceiver;
    /**
     * Created in initFragment and handed to the fragment, so the activity and fragment share one
     * instance; onDestroy sets it to null.
     */
    public ComposeViewHelper composeHelper;
    public Uri cameraImageUri;
    /**
     * Same role as cameraImageUri, for the video started by captureVideo and read by
     * onVideoCaptureResult.
     */
    public Uri cameraVideoUri;
    public EditorToolBar editorToolBar;
    /**
     * Created on first use by openReminders and reused after that; only its handler is replaced on
     * each open. onDestroy releases it.
     */
    public MessageChannel reminderChannel;
    public View quotedTextBar;
    /**
     * Rate-limits onClick: a click that isThrottled reports is dropped, and every accepted click
     * is recorded.
     */
    public ClickThrottle clickThrottle = new ClickThrottle();
    public MailComposeFragment composeFragment;
    public NotifyMailToolBar notifyToolBar;
    public TextView titleView;
    public TextView senderView;
    public IconFontTextView senderSelecterIcon;
    public TextView timingSendTipView;
    public TextView sendButton;
    /**
     * Set in initData and used as a seed: showContactPicker puts it in the forward-picker intent,
     * and the receiver drops forward-pick results whose seed differs, unless a resource-picker
     * channel exists.
     */
    public long startTime;
    /**
     * Created on first use by showContactPicker when the resource picker is enabled. Once it is
     * non-null, forward-pick broadcasts skip the seed check. onDestroy releases it.
     */
    public MessageChannel resourcePickerChannel;
    public List<UserIdentityObject> identityList = new ArrayList<>();

    static {
        // For example, the album action becomes "from_album_MailComposeV2Activity". The space and
        // file-picker actions have no underscore, giving "from_spaceMailComposeV2Activity". The
        // receiver compares against these exact strings.
        FROM_ALBUM_ACTION = "from_album_" + CLASS_TAG;
        FROM_VIDEO_ACTION = "from_video_" + CLASS_TAG;
        FROM_SPACE_ACTION = "from_space" + CLASS_TAG;
        FROM_FILEPICKER_ACTION = "from_filepicker" + CLASS_TAG;
    }

    /**
     * Handles editor toolbar taps. composeListener.onInitEditor installs it only when the body
     * editor is a RichEditor2. Calls that need the fragment do nothing while composeFragment is
     * null.
     */
    public EditorToolBar.OnEditorToolBarItemClickListener editorToolBarListener = new EditorToolBar.OnEditorToolBarItemClickListener() {
        @Override
        public void onAtIconClick(View view) {
            // 10004 is the identify used for @ mentions. confirmAtNotify shows its one-time notify
            // tip only for this identify, and showContactPicker never routes it to the resource
            // picker.
            DbHelper.trackAtIconClick();
            MailComposeV2Activity.this.showContactPicker(10004);
            // Records that the @ entry point has been used; this preference is only written here.
            PreferenceStore.putBoolean("pref_key_mail_has_show_at_gtoup", true);
        }

        @Override
        public void onCheckHandWritingIconClick(View view) {
            DbHelper.trackHandWritingClick();
            if (MailComposeV2Activity.this.composeFragment != null) {
                MailComposeV2Activity.this.composeFragment.getHandWritingHelper().toggleHandWriting();
            }
        }

        @Override
        public void checkHandWritingBeforeAction(HWHandWritingLayout.OnHandWritingAddToAttachmentsCallback onHandWritingAddToAttachmentsCallback) {
            if (MailComposeV2Activity.this.composeFragment != null) {
                MailComposeV2Activity.this.composeFragment.getHandWritingHelper().checkHandWritingBeforeAction(onHandWritingAddToAttachmentsCallback);
            }
        }

        @Override
        public void onSettingIconClick(View view) {
            if (MailComposeV2Activity.this.composeFragment != null) {
                MailComposeV2Activity.this.composeFragment.openSettings();
            }
        }

        @Override
        public void onTopIconClick(View view) {
            DbHelper.trackTopIconClick();
            if (MailComposeV2Activity.this.composeFragment != null) {
                MailComposeV2Activity.this.composeFragment.scrollToTop();
            }
        }

        @Override
        public void onAttachImgIconClick(View view) {
            MailComposeV2Activity.this.openAlbum();
        }

        @Override
        public void onAttachFileIconClick(View view) {
            MailComposeV2Activity.this.openFilePicker();
        }

        @Override
        public void onAttachCameraIconClick(View view) {
            MailComposeV2Activity.this.showCameraChooser();
        }

        @Override
        public void onAttachSpaceIconClick(View view) {
            MailComposeV2Activity.this.openSpacePicker();
        }

        @Override
        public void onSecurityIconClick(View view) {
        }
    };
    /**
     * Callbacks from the fragment into the activity. onDestroy sets this field to null and clears
     * it on the fragment, so no callback reaches a destroyed activity through this reference.
     */
    public MailComposeFragment.MailComposeListener composeListener = new MailComposeFragment.MailComposeListener() {
        @Override
        public void onInitEditor(MailBodyEditor mailBodyEditor) {
            // A plain MailBodyEditor leaves the rich-text toolbar as it is; only a RichEditor2
            // gets the toolbar shown, bound and given its click listener.
            if (mailBodyEditor instanceof RichEditor2) {
                MailComposeV2Activity.this.editorToolBar.setVisibility(View.VISIBLE);
                MailComposeV2Activity.this.editorToolBar.setRichEditor((RichEditor2) mailBodyEditor);
                MailComposeV2Activity.this.editorToolBar.setOnEditorToolBarItemClickListener(MailComposeV2Activity.this.editorToolBarListener);
            }
        }

        @Override
        public void setTitle(String title) {
            // The title goes to both the action bar and the custom title view. Either may be
            // absent, so each is null-checked on its own.
            if (MailComposeV2Activity.this.mActionBar != null) {
                MailComposeV2Activity.this.mActionBar.setTitle(title);
            }
            if (MailComposeV2Activity.this.titleView != null) {
                MailComposeV2Activity.this.titleView.setText(title);
            }
        }

        @Override
        public void setSender(String sender) {
            if (MailComposeV2Activity.this.senderView != null) {
                MailComposeV2Activity.this.senderView.setText(sender);
                // The alias lookup runs for the current account when the sender selector follows
                // it, and otherwise for the default account. The selector's visibility therefore
                // depends on that account's alias count, not on the shown sender.
                if (AccountModeHelper.isSenderSelectorForCurrentAccount()) {
                    MailComposeV2Activity.this.initSenderSelector(MailComposeV2Activity.this.accountName);
                } else {
                    MailComposeV2Activity.this.initSenderSelector(AccountHelper.getDefaultAccountName());
                }
            }
        }

        @Override
        public void setCurrentAccountName(String accountName) {
            // Stores the account first, because the notify check on the next lines reads the
            // field. The notify toolbar and the @ icon are switched on or off together.
            MailComposeV2Activity.this.accountName = accountName;
            MailComposeV2Activity.this.notifyToolBar.setVisibility(EmailValidator.isNotifyEnabled(MailComposeV2Activity.this.accountName) ? View.VISIBLE : View.GONE);
            MailComposeV2Activity.this.editorToolBar.setAtEnabled(EmailValidator.isNotifyEnabled(MailComposeV2Activity.this.accountName));
        }

        @Override
        public List<AddressModel> getAtList() {
            // Returns null, not an empty list, when the account does not support notify, so
            // callers must handle null.
            return EmailValidator.isNotifyEnabled(MailComposeV2Activity.this.accountName) ? MailComposeV2Activity.this.notifyToolBar.getAtList() : null;
        }

        @Override
        public boolean isAtEnable() {
            return EmailValidator.isNotifyEnabled(MailComposeV2Activity.this.accountName) && MailComposeV2Activity.this.notifyToolBar.isAtEnabled();
        }

        @Override
        public void onAddAtList(List<AddressModel> list) {
            if (EmailValidator.isNotifyEnabled(MailComposeV2Activity.this.accountName)) {
                MailComposeV2Activity.this.notifyToolBar.addAtList(list);
            }
        }

        @Override
        public void onClickSelectContact(int i) {
            MailComposeV2Activity.this.showContactPicker(i);
        }

        @Override
        public void showDraftDialog(String discardText) {
            DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(MailComposeV2Activity.this);
            // Save only asks the fragment to save the draft and does not finish here. The discard
            // button, whose label comes from the fragment, finishes the activity without saving.
            builder.setMessage(AppResources.message_save_content).setPositiveButton(AppResources.message_draft_save_action, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    DbHelper.trackDraftSaveClick();
                    if (MailComposeV2Activity.this.composeFragment != null) {
                        MailComposeV2Activity.this.composeFragment.saveDraft();
                    }
                }
            }).setNegativeButton(discardText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    DbHelper.trackDraftDiscardClick();
                    MailComposeV2Activity.this.finish();
                }
            });
            builder.show();
        }

        @Override
        public void onRecipientListChanged(List<AddressModel> list) {
            // Keeps the notify toolbar's recipient view in step with the To/Cc list; this is
            // ignored when notify is off.
            if (EmailValidator.isNotifyEnabled(MailComposeV2Activity.this.accountName)) {
                MailComposeV2Activity.this.notifyToolBar.updateRecipients(list);
            }
        }

        @Override
        public void emptyTitleSend() {
            DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(MailComposeV2Activity.this);
            builder.setTitle(AppResources.message_empty_title);
            // Shown when sending with an empty subject. Send calls forceSend to skip that check.
            // Cancel returns focus to the subject field.
            builder.setMessage(AppResources.message_empty_content).setPositiveButton(AppResources.send_action, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (MailComposeV2Activity.this.composeFragment != null) {
                        MailComposeV2Activity.this.composeFragment.forceSend();
                    }
                }
            }).setNegativeButton(AppResources.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    if (MailComposeV2Activity.this.composeFragment != null) {
                        MailComposeV2Activity.this.composeFragment.focusSubject();
                    }
                }
            });
            builder.show();
        }

        @Override
        public void setTimingSend(String time) {
            MailComposeV2Activity.this.setTimingSendTime(time);
        }

        @Override
        public void setQuotedBarStatus(int status) {
            // Maps status to the bar: 0 hides it, 1 shows the plain label, 2 a loading label with
            // spinner, 3 and 4 two kinds of load-failure label. Any other value leaves the bar as
            // it is, because labelResId stays -1.
            int labelResId;
            if (MailComposeV2Activity.this.quotedTextBar == null) {
                return;
            }
            if (status != 0) {
                if (status == 1) {
                    MailComposeV2Activity.this.quotedTextBar.setVisibility(View.VISIBLE);
                    labelResId = AppResources.message_compose_quoted_text_label;
                } else if (status == 2) {
                    MailComposeV2Activity.this.quotedTextBar.setVisibility(View.VISIBLE);
                    labelResId = AppResources.message_compose_quoted_text_label_loading;
                } else if (status == 3) {
                    MailComposeV2Activity.this.quotedTextBar.setVisibility(View.VISIBLE);
                    labelResId = AppResources.message_compose_quoted_text_label_common_loading_failed;
                } else if (status != 4) {
                    labelResId = -1;
                } else {
                    MailComposeV2Activity.this.quotedTextBar.setVisibility(View.VISIBLE);
                    labelResId = AppResources.message_compose_quoted_text_label_alimail_loading_failed;
                }
            } else {
                MailComposeV2Activity.this.quotedTextBar.setVisibility(View.GONE);
                labelResId = -1;
            }
            // -1 means no label change. The spinner is shown only for the loading label (status 2)
            // and hidden for the other labels.
            if (labelResId != -1) {
                ((TextView) MailComposeV2Activity.this.quotedTextBar.findViewById(MailIdRes.quoted_text_bar_label)).setText(labelResId);
                if (labelResId == AppResources.message_compose_quoted_text_label_loading) {
                    MailComposeV2Activity.this.quotedTextBar.findViewById(MailIdRes.quoted_text_progress_bar).setVisibility(View.VISIBLE);
                } else {
                    MailComposeV2Activity.this.quotedTextBar.findViewById(MailIdRes.quoted_text_progress_bar).setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onAttachClick(AttachmentModel attachmentModel, ArrayList<AttachmentModel> arrayList, int i, View view) {
            if (MailComposeV2Activity.this.composeFragment != null) {
                MailComposeV2Activity.this.composeFragment.openAttachment(attachmentModel);
            }
        }

        @Override
        public void longItemClick(DentryModel dentryModel, boolean z) {
            // z picks the action: true saves the file to Space, wrapped in a one-element list
            // under "data"; false sends it to a contact picked under the current user's uid.
            if (dentryModel != null) {
                SpaceInterface spaceInterface = SpaceInterface.getInstance();
                if (z) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(dentryModel);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("data", arrayList);
                    spaceInterface.saveToSpace(MailComposeV2Activity.this, bundle);
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("data", dentryModel);
                spaceInterface.sendToContact(MailComposeV2Activity.this, UserContext.getInstance().getUid(), bundle2, null);
            }
        }

        @Override
        public void longItemClick(String data, String target, boolean toConversation) {
            SpaceInterface spaceInterface = SpaceInterface.getInstance();
            // A null data string does nothing. The bundle tags the transfer as coming from mail
            // for statistics, and toConversation chooses a target conversation over a contact
            // pick.
            if (data != null) {
                Bundle bundle = new Bundle();
                bundle.putString("space_statistic_key", "space_detail_send_contact_success");
                bundle.putString("space_transfer_src", "mail");
                if (toConversation) {
                    spaceInterface.sendToConversation(MailComposeV2Activity.this, target, data, bundle);
                } else {
                    spaceInterface.sendToContact(MailComposeV2Activity.this, UserContext.getInstance().getUid(), bundle, data);
                }
            }
        }
    };

    /**
     * Opens the reminders page and passes it the current recipients and @ list through a message
     * channel. A missing fragment or a null recipient list gives an empty list, so the handler
     * never gets null recipients.
     */
    private void openReminders(View view) {
        List<String> recipients;
        MailComposeFragment mailComposeV2Fragment = this.composeFragment;
        if (mailComposeV2Fragment != null) {
            recipients = AddressUtils.toAddressList(mailComposeV2Fragment.getRecipients());
        } else {
            recipients = null;
        }
        if (recipients == null) {
            recipients = new ArrayList<>(0);
        }
        List<String> atList = AddressUtils.toAddressList(this.notifyToolBar.getAtList());
        // The channel name must match what the reminders page opens. The channel is created once,
        // and the handler is rebuilt on each open so it gets fresh recipient and @ lists.
        if (this.reminderChannel == null) {
            this.reminderChannel = new MessageChannel("mail_choose_reminders_channel");
        }
        this.reminderChannel.setHandler(new RemindersChannelHandler(this.reminderChannel, recipients, atList));
        // The page is opened by a deep-link VIEW intent, not a result request, so any picks come
        // back through the channel handler or the "action_mail_compose_choose_notify" broadcast,
        // which replaces the notify toolbar's @ list.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("dingtalk://dingtalkclient/page/flutter?f_page=mail_compose_reminders"));
        startActivity(intent);
    }

    /**
     * Positive button of the @ notify tip: sets the preference that confirmAtNotify checks, so the
     * tip is not shown again. The recipients are still resolved through the dialog's dismiss
     * listener.
     */
    public static void suppressAtNotifyAlert(DialogInterface dialogInterface, int i) {
        PreferenceStore.putBoolean("pref_key_mail_has_show_at_notify_alert", true);
    }

    /**
     * The OK button has no action of its own; resolution happens in the dismiss listener, as for
     * the other button.
     */
    public static void onAtNotifyOk(DialogInterface dialogInterface, int i) {
    }

    /**
     * Send-button handler; does nothing until the fragment exists.
     */
    private void onSendClick(View view) {
        MailComposeFragment mailComposeV2Fragment = this.composeFragment;
        if (mailComposeV2Fragment != null) {
            mailComposeV2Fragment.send();
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Completes resolveAtRecipients: closes its loading dialog, passes the converted users to the
     * fragment, and warns when some picks were lost. For example, 5 chosen and 3 converted shows
     * the partial-result dialog. A null users list counts as 0.
     */
    private void onAtResult(int identify, List chosen, List users, int resultCode) {
        int size;
        // The conversion is asynchronous, so the activity may be finishing or gone by the time it
        // returns; the result is then dropped.
        if (ActivityGuard.isInvalid(this)) {
            return;
        }
        dismissLoadingDialog();
        MailComposeFragment mailComposeV2Fragment = this.composeFragment;
        if (mailComposeV2Fragment != null) {
            mailComposeV2Fragment.addMentionedRecipients(identify, users);
            if (users == null) {
                size = 0;
            } else {
                size = users.size();
            }
            // some of the chosen recipients could not be added
            if (size < chosen.size()) {
                MailDialogManager.showPartialResultDialog(this);
            }
        }
    }

    /**
     * Runs after the handwriting check from onBackPressed. The boolean is ignored, so exit is
     * always attempted once that check calls back.
     */
    private void onBackConfirmed(boolean z) {
        MailComposeFragment mailComposeV2Fragment = this.composeFragment;
        if (mailComposeV2Fragment != null) {
            mailComposeV2Fragment.exitCompose();
        }
    }

    /**
     * Dismissing the @ notify tip by either button, or by cancelling, continues to recipient
     * resolution.
     */
    private void onAtNotifyDismissed(List list, int i, DialogInterface dialogInterface) {
        resolveAtRecipients(list, i);
    }

    /**
     * Needs the views from initView; calling it first would dereference null fields.
     */
    public final void bindListeners() {
        this.notifyToolBar.setRecipientViewClickListener(view -> openReminders(view));
        this.quotedTextBar.setOnClickListener(this);
        retrieveView(MailIdRes.menu_back).setOnClickListener(view -> onBackClick(view));
        this.sendButton.setOnClickListener(view -> onSendClick(view));
    }

    /**
     * Shows the sender drop-down arrow only when the account has several sender addresses. An
     * empty account only logs a warning, and an external account is skipped with no query. The
     * arrow is neither shown nor hidden in those two cases.
     */
    public final void initSenderSelector(String account) {
        if (TextUtils.isEmpty(account)) {
            Logger4.logWarn(CLASS_TAG, "initSenderSelector fail for account is empty");
        } else if (AccountChecker.isExternalAccount(account)) {
        } else {
            EmailValidator.queryAliases(account, true, new SDKListener<List<String>>() {
                @Override
                public void onSuccess(List<String> list) {
                    // The alias query returns asynchronously, so views are not touched after the
                    // activity is destroyed.
                    if (MailComposeV2Activity.this.isDestroyed()) {
                        return;
                    }
                    // the selector is only offered when the account has more than one sender address
                    if (list != null && list.size() > 1) {
                        MailComposeV2Activity.this.findViewById(MailIdRes.sender_selecter_icon).setVisibility(View.VISIBLE);
                        MailComposeV2Activity.this.findViewById(MailIdRes.sender_selecter_btn).setEnabled(true);
                        MailComposeV2Activity.this.findViewById(MailIdRes.sender_selecter_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (MailComposeV2Activity.this.composeFragment != null) {
                                    MailComposeV2Activity.this.showSenderDropdown(view);
                                }
                            }
                        });
                        return;
                    }
                    // One address or none, or a null list: the arrow is hidden and the button is
                    // disabled and loses its listener, so the selector cannot be opened.
                    MailComposeV2Activity.this.findViewById(MailIdRes.sender_selecter_icon).setVisibility(View.GONE);
                    MailComposeV2Activity.this.findViewById(MailIdRes.sender_selecter_btn).setOnClickListener(null);
                    MailComposeV2Activity.this.findViewById(MailIdRes.sender_selecter_btn).setEnabled(false);
                }

                @Override
                public void onException(AlimeiSdkException alimeiSdkException) {
                    // Alias lookup errors are only logged; the selector keeps whatever state it
                    // had.
                    Logger4.logException(MailComposeV2Activity.CLASS_TAG, alimeiSdkException);
                }
            });
        }
    }

    /**
     * Either starts the system document picker, with the result under request 10003 in
     * onActivityResult, or the in-app file picker, limited to 30 files, whose result arrives as
     * the FROM_FILEPICKER_ACTION broadcast.
     */
    public final void openFilePicker() {
        DbHelper.trackAttachFileClick();
        if (ActivityUtils.useSystemFilePicker()) {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            try {
                // If no activity can take the chooser, the error is logged and nothing opens; the
                // in-app picker is not tried as a fallback.
                startActivityForResult(Intent.createChooser(intent, ""), 10003);
                return;
            } catch (Exception e) {
                Logger4.logError(CLASS_TAG, e);
                return;
            }
        }
        MainModuleInterface.getInstance().openFile(this, getPackageName(), FROM_FILEPICKER_ACTION, 30);
    }

    /**
     * Opens the shared album picker with up to 30 items, videos included and originals kept. The
     * "completed_back_to_target_action" key names the broadcast action the receiver listens for,
     * so the picked ids return as FROM_ALBUM_ACTION.
     */
    public final void openAlbum() {
        DbHelper.trackAttachImageClick();
        Bundle bundle = new Bundle();
        bundle.putString("completed_back_to_target_action", FROM_ALBUM_ACTION);
        bundle.putBoolean("send_origin_picture", true);
        bundle.putInt("album_choose_num", 30);
        bundle.putBoolean("album_show_video", true);
        MainModuleInterface.getInstance().onActivityCustomEvent(this, getPackageName(), bundle);
    }

    public final void openSpacePicker() {
        DbHelper.trackAttachSpaceClick();
        // Space files come back as a FROM_SPACE_ACTION broadcast with SpaceDo parcelables under
        // "msg_entity_list".
        SpaceInterface.getInstance().chooseSpaceFiles(this, UserContext.getInstance().getUid(), FROM_SPACE_ACTION, 0L);
    }

    /**
     * Handles request 10002 (the in-app camera page started by openCameraPage). On RESULT_OK (-1)
     * with an intent, the returned data Uri is attached as a single item.
     */
    public final void onImagePicked(int i, Intent intent) {
        if (-1 == i && intent != null) {
            Uri data = intent.getData();
            MailComposeFragment mailComposeV2Fragment = this.composeFragment;
            if (mailComposeV2Fragment != null) {
                mailComposeV2Fragment.addAttachments(Arrays.asList(new Uri[]{data}));
            }
        }
    }

    /**
     * Handles request 10000. The image comes from the Uri saved before launch, not from the
     * intent, since the camera wrote to the given output file. Any non-OK result clears the
     * pending Uri so a later result cannot attach a stale file.
     */
    public final void onCameraImageResult(int i, Intent intent) {
        if (-1 != i) {
            this.cameraImageUri = null;
            return;
        }
        Uri uri = this.cameraImageUri;
        if (uri == null) {
            return;
        }
        MailComposeFragment mailComposeV2Fragment = this.composeFragment;
        if (mailComposeV2Fragment != null) {
            mailComposeV2Fragment.addAttachments(Arrays.asList(new Uri[]{uri}));
        }
        this.cameraImageUri = null;
    }

    /**
     * Handles request 10001 the same way as photos, using the video Uri saved by captureVideo.
     */
    public final void onVideoCaptureResult(int i, Intent intent) {
        if (-1 != i) {
            this.cameraVideoUri = null;
            return;
        }
        Uri uri = this.cameraVideoUri;
        if (uri == null) {
            return;
        }
        MailComposeFragment mailComposeV2Fragment = this.composeFragment;
        if (mailComposeV2Fragment != null) {
            mailComposeV2Fragment.addAttachments(Arrays.asList(new Uri[]{uri}));
        }
        this.cameraVideoUri = null;
    }

    /**
     * Handles request 10003 from the system document picker. The picked Uri is passed through
     * OuterFileMediaUtil.createTempUri before attaching. An empty result is logged and nothing is
     * attached.
     */
    public final void onOuterFileResult(int i, Intent intent) {
        if (this.composeFragment != null && i == -1 && intent != null && intent.getData() != null) {
            String tempUri = OuterFileMediaUtil.createTempUri(intent.getData());
            if (TextUtils.isEmpty(tempUri)) {
                Logger4.logWarn(CLASS_TAG, "OuterFileMediaUtil create temp uri fail");
                return;
            }
            this.composeFragment.addAttachments(Collections.singletonList(Uri.parse(tempUri)));
        }
    }

    /**
     * Turns picked IM recipients into mail addresses asynchronously, behind a loading dialog that
     * onAtResult closes. A null or empty list does nothing, so no dialog is left open.
     */
    public final void resolveAtRecipients(List<MessageRecipientDataObject> list, int i) {
        if (list != null && list.size() != 0) {
            showLoadingDialog();
            MailAtConversationHelper.getInstance().convertRecipients(this, list, i, (list2, i2) -> onAtResult(i, list, list2, i2));
        }
    }

    /**
     * For @ picks (identify 10004) on a notify-capable account, shows a one-time tip before
     * resolving; resolution then runs from the dialog's dismiss listener. Every other case
     * resolves at once, and a null or empty list does nothing.
     */
    public final void confirmAtNotify(List<MessageRecipientDataObject> list, int i) {
        if (list != null && list.size() != 0) {
            boolean notifySupported = EmailValidator.isNotifyEnabled(this.accountName);
            boolean alertShown = PreferenceStore.getBoolean("pref_key_mail_has_show_at_notify_alert", false);
            if (notifySupported && !alertShown && i == 10004) {
                DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(this);
                builder.setMessage(AppResources.dt_cmail_notify_remove_tips)
                        .setPositiveButton(AppResources.dt_cmail_no_reminder, (dialogInterface, i2) -> suppressAtNotifyAlert(dialogInterface, i2))
                        .setNegativeButton(AppResources.ok, (dialogInterface, i2) -> onAtNotifyOk(dialogInterface, i2));
                builder.setOnDismissListener(dialogInterface -> onAtNotifyDismissed(list, i, dialogInterface));
                builder.show();
                return;
            }
            resolveAtRecipients(list, i);
        }
    }

    /**
     * Opens a contact picker for the given identify. With the resource picker enabled and a non-@
     * identify, a web picker is used, linked by a fresh UUID to a handler on the message channel.
     * Otherwise the IM forward picker is used, and its picks come back as the
     * "intent_action_forward_pick_data" broadcast.
     */
    public final void showContactPicker(final int i) {
        if (AccountModeHelper.isResourcePickerEnabled(this.accountName) && i != 10004) {
            if (this.resourcePickerChannel == null) {
                this.resourcePickerChannel = new MessageChannel("dd.resourcePickerMob");
            }
            // The same UUID goes into the page URL and the handler, so the handler can match
            // results from this launch; each call makes a new one.
            String uuid = UUID.randomUUID().toString();
            MessageChannel messageChannel = this.resourcePickerChannel;
            messageChannel.setHandler(new ResourcePickerHandler(i, this.accountName, messageChannel, uuid));
            String url = StringUtils4.concat("https://h5.dingtalk.com/resource-picker/mob.html?scene=selectUserCommonMob", "&", "uuid", "=", uuid, "&dd_mini_app_id=YOUR_MINI_APP_ID");
            Bundle bundle = new Bundle();
            bundle.putInt("activity_identify", i);
            bundle.putString("url", url);
            LightAppRuntimeReverseInterface.getInterfaceImpl().navToCommonWebView(this, bundle);
            return;
        }
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(this).to("https://qr.dingtalk.com/im/forward.html", new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                // Forward picker settings: up to 200 picks, seeded with startTime so the receiver
                // can reject results meant for another compose screen, and tagged with the
                // identify so results reach the right field.
                intent.putExtra("count_limit", 200);
                intent.putExtra("intent_key_im_forward_edit_mode", 2);
                intent.putExtra("android.intent.mail.EXTRA_ACTION_TYPE", "intent_key_mail_operation_type");
                intent.putExtra("intent_key_im_forward_mode", 1);
                intent.putExtra("intent_key_menu_seed", MailComposeV2Activity.this.startTime);
                intent.putExtra("activity_identify", i);
                return intent;
            }
        });
    }

    /**
     * Mode i picks the capture path: 0 photo, 1 video, anything else the in-app camera page. The
     * mode also picks the permission request code: 0→10000, 1→10001, else 10002. When permissions
     * are already held, the target opens at once.
     */
    public final void checkAndRequestPermissions(final int i, String[] strArr) {
        // Android 13+ replaces the storage permissions by the media ones
        if (Build.VERSION.SDK_INT >= 33 && AppInfoUtils.getTargetSdkVersion(this) >= 33) {
            // For example, CAMERA_PERMISSIONS becomes CAMERA plus READ_MEDIA_IMAGES,
            // READ_MEDIA_VIDEO and READ_MEDIA_AUDIO; its two storage entries are dropped by the
            // "_EXTERNAL_STORAGE" suffix test. This happens only when both the device and the
            // target SDK are 33 or higher.
            List<String> perms = new ArrayList<>();
            for (String perm : strArr) {
                if (!perm.endsWith("_EXTERNAL_STORAGE")) {
                    perms.add(perm);
                }
            }
            perms.addAll(Arrays.asList("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"));
            strArr = perms.toArray(new String[0]);
        }
        if (!PermissionUtils.hasPermissions(this, strArr)) {
            // The callback's grant opens the same target as the already-granted branch. The
            // request code also reaches onRequestPermissionsResult, where handlePermissionResult
            // checks the grants on its own.
            PermissionUtils.requestPermissions(this, i == 0 ? 10000 : 1 == i ? 10001 : 10002, strArr, new PermissionCallback() {
                @Override
                public void grant() {
                    if (i == 0) {
                        MailComposeV2Activity.this.openImageCamera();
                    } else if (1 == i) {
                        MailComposeV2Activity.this.openVideoCamera();
                    } else {
                        MailComposeV2Activity.this.openCameraPage();
                    }
                }
            });
        } else if (i == 0) {
            openImageCamera();
        } else if (1 == i) {
            openVideoCamera();
        } else {
            openCameraPage();
        }
    }

    /**
     * Only mode 0 (photo) skips RECORD_AUDIO; video and the camera page also record sound, so they
     * need it.
     */
    public final void requestPickerPermission(int i) {
        if (i != 0) {
            checkAndRequestPermissions(i, CAMERA_AUDIO_PERMISSIONS);
        } else {
            checkAndRequestPermissions(i, CAMERA_PERMISSIONS);
        }
    }

    /**
     * When the system camera is disabled, this goes straight to the in-app camera page (mode 2).
     * Otherwise a list dialog is shown, and the tapped item's index becomes the mode.
     */
    public final void showCameraChooser() {
        if (!AccountModeHelper.isSystemCameraEnabled()) {
            requestPickerPermission(2);
            return;
        }
        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(this);
        builder.setItems(ArrayRes.mail_camera, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                MailComposeV2Activity.this.requestPickerPermission(i);
            }
        });
        builder.show().setCanceledOnTouchOutside(true);
    }

    /**
     * Sets the seed that links forward-picker results to this screen; it must run before
     * showContactPicker can be used.
     */
    public final void initData() {
        this.startTime = System.currentTimeMillis();
        Displayer displayer = CMailAccountManager.getDisplayer(this.accountName);
        if (displayer != null) {
            displayer.forceReload();
        }
    }

    /**
     * newInstance gets the launch intent, so the fragment reads reply or forward data from it, not
     * from the activity.
     */
    public final void initFragment(Intent intent) {
        // The fragment and the activity share one ComposeViewHelper. replace puts it into
        // content_frame in place of any earlier fragment.
        MailComposeFragment fragment = MailComposeFragment.newInstance(intent);
        this.composeFragment = fragment;
        // The listener and helper are set before commit, so they are in place before the
        // fragment's own lifecycle starts and calls back into the activity.
        fragment.setComposeListener(this.composeListener);
        this.composeFragment.attachActivity(this);
        this.composeHelper = new ComposeViewHelper(this);
        this.composeFragment.composeHelper = this.composeHelper;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(MailIdRes.content_frame, this.composeFragment);
        beginTransaction.commit();
    }

    /**
     * Looks up every view field other callbacks write to. composeListener methods assume these are
     * non-null by the time the fragment calls them.
     */
    public final void initView() {
        this.quotedTextBar = retrieveView(MailIdRes.quoted_text_bar);
        this.titleView = (TextView) retrieveView(MailIdRes.title);
        this.senderView = (TextView) retrieveView(MailIdRes.sender);
        this.senderSelecterIcon = (IconFontTextView) retrieveView(MailIdRes.sender_selecter_icon);
        this.timingSendTipView = (TextView) retrieveView(MailIdRes.timing_send_tip_tv);
        this.sendButton = (TextView) retrieveView(MailIdRes.send_mail_button);
        this.editorToolBar = (EditorToolBar) retrieveView(MailIdRes.editor_tool_bar);
        this.notifyToolBar = (NotifyMailToolBar) retrieveView(MailIdRes.notify_tool_bar);
    }

    /**
     * Builds the receiver for picker results that come back as local broadcasts and registers it
     * for seven actions. onDestroy must unregister it, or the receiver would keep this activity
     * referenced.
     */
    public final void registerBroadcastReceiver() {
        this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Broadcasts may arrive while the activity is finishing; all of them are then
                // ignored.
                if (ActivityGuard.isInvalid(MailComposeV2Activity.this)) {
                    return;
                }
                if (MailComposeV2Activity.FROM_ALBUM_ACTION.equals(action) || MailComposeV2Activity.FROM_VIDEO_ACTION.equals(action)) {
                    // Picked items arrive as id strings; each one is parsed to a Uri, and an entry
                    // that fails to parse is skipped without stopping the others. Nothing is
                    // attached for an empty or missing list.
                    ArrayList<String> stringArrayList = intent.getExtras().getStringArrayList("choose_picture_ids");
                    if (stringArrayList != null && stringArrayList.size() > 0) {
                        ArrayList<Uri> arrayList = new ArrayList<>(stringArrayList.size());
                        for (String str : stringArrayList) {
                            try {
                                arrayList.add(Uri.parse(str));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (MailComposeV2Activity.this.composeFragment != null) {
                            MailComposeV2Activity.this.composeFragment.addAttachments(arrayList);
                        }
                    }
                } else if ("com.workapp.choose.people.from.contact".equals(action)) {
                    // The identify comes back as a string, so it is compared against the decimal
                    // text of each code, for example "10001". Unknown identifies are ignored, and
                    // each match passes the identities and the whole intent to the fragment with
                    // result -1.
                    String stringExtra = intent.getStringExtra("activity_identify");
                    if (String.valueOf(10001).equals(stringExtra)) {
                        ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("choose_user_identities");
                        if (MailComposeV2Activity.this.composeFragment != null) {
                            MailComposeV2Activity.this.composeFragment.addContacts(10001, parcelableArrayListExtra);
                            MailComposeV2Activity.this.composeFragment.handleContactResult(10001, -1, intent);
                        }
                    } else if (String.valueOf(10002).equals(stringExtra)) {
                        ArrayList parcelableArrayListExtra2 = intent.getParcelableArrayListExtra("choose_user_identities");
                        if (MailComposeV2Activity.this.composeFragment != null) {
                            MailComposeV2Activity.this.composeFragment.addContacts(10002, parcelableArrayListExtra2);
                            MailComposeV2Activity.this.composeFragment.handleContactResult(10002, -1, intent);
                        }
                    } else if (String.valueOf(10003).equals(stringExtra)) {
                        ArrayList parcelableArrayListExtra3 = intent.getParcelableArrayListExtra("choose_user_identities");
                        if (MailComposeV2Activity.this.composeFragment != null) {
                            MailComposeV2Activity.this.composeFragment.addContacts(10003, parcelableArrayListExtra3);
                            MailComposeV2Activity.this.composeFragment.handleContactResult(10003, -1, intent);
                        }
                    }
                } else if (MailComposeV2Activity.FROM_SPACE_ACTION.equals(action)) {
                    try {
                        // The class loader must be set before reading the list, or the SpaceDo
                        // parcelables in the extras cannot be unparcelled; any failure here is
                        // logged with context and not rethrown.
                        intent.setExtrasClassLoader(SpaceDo.class.getClassLoader());
                        List parcelableArrayListExtra4 = intent.getParcelableArrayListExtra("msg_entity_list");
                        if (parcelableArrayListExtra4 != null && parcelableArrayListExtra4.size() > 0 && MailComposeV2Activity.this.composeFragment != null) {
                            MailComposeV2Activity.this.composeFragment.addSpaceFiles(parcelableArrayListExtra4);
                        }
                    } catch (Exception e) {
                        ImLogger2.logError("CMail", "select space file", ErrorLogBuilder.build("chooseSpaceFileToAttachment", "-1", "exception at broadcastReceiver when choose space files", e));
                    }
                } else if (MailComposeV2Activity.FROM_FILEPICKER_ACTION.equals(action)) {
                    if (MailComposeV2Activity.this.composeFragment != null) {
                        // Picked file Uris arrive as a parcelable list; an empty or missing list
                        // attaches nothing.
                        ArrayList<Uri> parcelableArrayList = intent.getExtras().getParcelableArrayList("choose_files_uris");
                        if (parcelableArrayList != null && parcelableArrayList.size() > 0) {
                            MailComposeV2Activity.this.composeFragment.addAttachments(parcelableArrayList);
                        }
                    }
                } else if ("intent_action_forward_pick_data".equals(action)) {
                    // without the resource picker, only accept results whose seed matches this screen
                    if (MailComposeV2Activity.this.resourcePickerChannel == null && MailComposeV2Activity.this.startTime != intent.getLongExtra("intent_key_menu_seed", 0L)) {
                        return;
                    }
                    MailComposeV2Activity.this.confirmAtNotify(intent.getParcelableArrayListExtra("intent_key_forward_pick_data"), intent.getIntExtra("activity_identify", 0));
                } else if ("action_mail_compose_choose_notify".equals(action)) {
                    // Replaces the notify toolbar's @ list with what the reminders page returned.
                    MailComposeV2Activity.this.notifyToolBar.setAtList(intent.getParcelableArrayListExtra("mail_key_data"));
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FROM_ALBUM_ACTION);
        intentFilter.addAction(FROM_VIDEO_ACTION);
        intentFilter.addAction(FROM_SPACE_ACTION);
        intentFilter.addAction(FROM_FILEPICKER_ACTION);
        intentFilter.addAction("com.workapp.choose.people.from.contact");
        intentFilter.addAction("intent_action_forward_pick_data");
        intentFilter.addAction("action_mail_compose_choose_notify");
        // Registered on the application context's LocalBroadcastManager, so only broadcasts from
        // this process reach it; onDestroy unregisters from the same instance.
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).registerReceiver(this.broadcastReceiver, intentFilter);
    }

    /**
     * Fills the sender pop-up in two steps: the account entry is set at once, then the list is set
     * again when its aliases arrive. Aliases go in before the account entry, one at a time at its
     * index, so they end up in reverse order. For example, account a with aliases [a, b, c] gives
     * [c, b, a], with a skipped by the case-insensitive match. An empty account leaves the menu
     * empty.
     */
    public final void populateSenderMenu(final SlideFromTopPopupWindow slideFromTopPopupWindow) {
        int i = 0;
        final ArrayList arrayList = new ArrayList();
        List arrayList2 = new ArrayList();
        final String currentAccount = this.accountName;
        if (TextUtils.isEmpty(currentAccount)) {
            return;
        }
        arrayList2.add(currentAccount);
        // The account list starts with only the current account, so this loop runs once; the index
        // doubles as the menu item id.
        while (i < arrayList2.size()) {
            final String account = (String) arrayList2.get(i);
            // The tag holds the owning account, while the title may be an alias; the click handler
            // sends both to changeSender.
            final MenuItemModel menuItem = MenuItemModel.create(i, -1, account, true, account);
            arrayList.add(menuItem);
            if (!AccountChecker.isExternalAccount(account)) {
                final int index = i;
                EmailValidator.queryAliases(account, true, new SDKListener<List<String>>() {
                    @Override
                    public void onException(AlimeiSdkException alimeiSdkException) {
                    }

                    @Override
                    public void onSuccess(List<String> list) {
                        if (MailComposeV2Activity.this.isDestroyed()) {
                            return;
                        }
                        int indexOf = arrayList.indexOf(menuItem);
                        for (String alias : list) {
                            if (!account.equalsIgnoreCase(alias)) {
                                // Each alias gets the account's index as its id and the account as
                                // its tag, so picking an alias still names the owning account.
                                arrayList.add(indexOf, MenuItemModel.create(index, -1, alias, true, account));
                            }
                        }
                        // Sets the menu again once aliases are in, and re-marks the shown sender
                        // so the current choice stays selected.
                        slideFromTopPopupWindow.setMenuItems(arrayList);
                        slideFromTopPopupWindow.setSelectedTitle(MailComposeV2Activity.this.senderView.getText().toString());
                    }
                });
            }
            Displayer displayer = CMailAccountManager.getDisplayer(this.accountName);
            if (displayer != null) {
                displayer.forceReload();
            }
            i++;
        }
        slideFromTopPopupWindow.setMenuItems(arrayList);
        slideFromTopPopupWindow.setSelectedTitle(this.senderView.getText().toString());
    }

    /**
     * Needs composeFragment to be non-null; the only caller checks it first.
     */
    public final void switchSender(String oldSender, String newSender) {
        this.composeFragment.onSenderChanged(oldSender, newSender);
    }

    /**
     * Shows the sender pop-up below the given view, with the arrow icon switched to its close form
     * while open and back to its open form on dismiss. Does nothing, apart from tracking and a
     * warning, while the fragment is missing.
     */
    public final void showSenderDropdown(View view) {
        DbHelper.trackSenderSelectorClick();
        if (this.composeFragment == null) {
            Logger4.logWarn(CLASS_TAG, "showFilterDropdownMenu fail for mFragment is null");
            return;
        }
        this.senderSelecterIcon.setText(AppResources.icon_act_close);
        this.senderSelecterIcon.setVisibility(View.VISIBLE);
        SlideFromTopPopupWindow slideFromTopPopupWindow = new SlideFromTopPopupWindow(this);
        populateSenderMenu(slideFromTopPopupWindow);
        slideFromTopPopupWindow.setOnMenuItemClickListener(new OnMenuItemClickListener<SlideFromTopPopupWindow>() {
            @Override
            public void onMenuItemClick(MenuItemModel senderMenuItem, SlideFromTopPopupWindow slideFromTopPopupWindow2) {
                if (MailComposeV2Activity.this.composeFragment == null) {
                    return;
                }
                // switchSender runs only for a real change, while the view text and changeSender
                // are updated on every tap, including a re-pick of the current sender.
                if (!MailComposeV2Activity.this.senderView.getText().toString().equals(senderMenuItem.getTitle())) {
                    MailComposeV2Activity mailComposeV2Activity = MailComposeV2Activity.this;
                    mailComposeV2Activity.switchSender(mailComposeV2Activity.senderView.getText().toString(), senderMenuItem.getTitle());
                }
                MailComposeV2Activity.this.senderView.setText(senderMenuItem.getTitle());
                MailComposeV2Activity.this.composeFragment.changeSender(senderMenuItem.getTitle(), (String) senderMenuItem.getTag());
            }
        });
        slideFromTopPopupWindow.showPopupWindow(view);
        slideFromTopPopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dismiss callback can fire during teardown, so the icon is not touched once
                // the activity is destroyed.
                if (MailComposeV2Activity.this.isDestroyed()) {
                    return;
                }
                MailComposeV2Activity.this.senderSelecterIcon.setText(AppResources.icon_act_open);
            }
        });
    }

    /**
     * Shows or clears the scheduled-send state. A parsable time sets the tip text and the "timing
     * send" button label, then reveals the tip 300 ms later with a pop animation. An empty time
     * restores the normal send label and hides the tip. An unparsable time changes nothing.
     */
    public final void setTimingSendTime(String time) {
        if (ActivityGuard.isInvalid(this)) {
            return;
        }
        if (!TextUtils.isEmpty(time)) {
            Date date = DateParser.parse(time);
            if (date != null) {
                String timeText = DateFormat.format(getString(AppResources.dt_mail_send_time_format_full), date).toString();
                this.timingSendTipView.setText(String.format(getString(AppResources.dt_mail_send_at), timeText));
                this.sendButton.setText(AppResources.dt_mail_timing_send);
                this.timingSendTipView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed reveal can run after the activity is gone, so it checks
                        // again before touching views.
                        if (ActivityGuard.isInvalid(MailComposeV2Activity.this)) {
                            return;
                        }
                        MailComposeV2Activity.this.timingSendTipView.setVisibility(View.VISIBLE);
                        Animation loadAnimation = AnimationUtils.loadAnimation(MailComposeV2Activity.this, AnimRes.pop_bottom);
                        MailComposeV2Activity.this.timingSendTipView.clearAnimation();
                        MailComposeV2Activity.this.timingSendTipView.startAnimation(loadAnimation);
                    }
                }, 300L);
            }
        } else {
            this.sendButton.setText(AppResources.mail_compose_send);
            this.timingSendTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Second path for permission results, keyed by the request codes from
     * checkAndRequestPermissions. All granted opens the capture target. Otherwise, when no
     * rationale should be shown (often meaning "don't ask again"), the user is sent to settings;
     * else a rationale is shown. Other codes are ignored.
     */
    public void handlePermissionResult(MailComposeV2Activity mailComposeV2Activity, int i, int[] iArr) {
        switch (i) {
            case 10000: {
                String[] strArr = CAMERA_PERMISSIONS;
                // Code 10000 calls captureImage directly, not openImageCamera, so this path does
                // not recheck the system-camera setting.
                if (PermissionUtils.isAllGranted(mailComposeV2Activity, strArr, iArr)) {
                    captureImage();
                    break;
                }
                if (!PermissionUtils.shouldShowRationale(mailComposeV2Activity, strArr)) {
                    PermissionUtils.showGoSettings(mailComposeV2Activity, strArr);
                    break;
                }
                PermissionUtils.showRationale(mailComposeV2Activity, strArr);
                break;
            }
            case 10001: {
                String[] strArr = CAMERA_AUDIO_PERMISSIONS;
                if (PermissionUtils.isAllGranted(mailComposeV2Activity, strArr, iArr)) {
                    captureVideo();
                    break;
                }
                if (!PermissionUtils.shouldShowRationale(mailComposeV2Activity, strArr)) {
                    PermissionUtils.showGoSettings(mailComposeV2Activity, strArr);
                    break;
                }
                PermissionUtils.showRationale(mailComposeV2Activity, strArr);
                break;
            }
            case 10002: {
                String[] strArr = CAMERA_AUDIO_PERMISSIONS;
                if (PermissionUtils.isAllGranted(mailComposeV2Activity, strArr, iArr)) {
                    openCameraPage();
                    break;
                }
                if (!PermissionUtils.shouldShowRationale(mailComposeV2Activity, strArr)) {
                    PermissionUtils.showGoSettings(mailComposeV2Activity, strArr);
                    break;
                }
                PermissionUtils.showRationale(mailComposeV2Activity, strArr);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Photo capture goes through the system camera only when it is enabled; otherwise the in-app
     * camera page is used.
     */
    public final void openImageCamera() {
        if (!AccountModeHelper.isSystemCameraEnabled()) {
            openCameraPage();
        } else {
            captureImage();
        }
    }

    /**
     * Same choice as openImageCamera, for video.
     */
    public final void openVideoCamera() {
        if (!AccountModeHelper.isSystemCameraEnabled()) {
            openCameraPage();
        } else {
            captureVideo();
        }
    }

    /**
     * Starts the in-app camera route with duration 180 and quality 6 under request 10002. Its
     * result is handled by onImagePicked, which attaches the returned data Uri.
     */
    public final void openCameraPage() {
        Bundle bundle = new Bundle();
        bundle.putInt("duration", 180);
        bundle.putInt("quality", 6);
        startActivityForResult("/mail/camera.html", bundle, 10002);
    }

    public final void captureImage() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = CaptureFileUtils.createCaptureFile(1);
        Uri uri = Uri.fromFile(file);
        this.cameraImageUri = uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, FileUtils2.getFileProviderAuthority(this), file);
        }
        intent.putExtra("output", uri);
        intent.setFlags(524288);
        startActivityForResult(intent, 10000);
    }

    /**
     * Video version of captureImage: same file and Uri handling, with video quality 1 and a
     * duration limit of 30 passed to the camera app.
     */
    public final void captureVideo() {
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        File file = CaptureFileUtils.createCaptureFile(2);
        Uri uri = Uri.fromFile(file);
        this.cameraVideoUri = uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, FileUtils2.getFileProviderAuthority(this), file);
        }
        intent.putExtra("output", uri);
        intent.putExtra("android.intent.extra.videoQuality", 1);
        intent.putExtra("android.intent.extra.durationLimit", 30);
        intent.setFlags(524288);
        startActivityForResult(intent, 10001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Routes by request code: 10000 photo, 10001 video, 10002 in-app camera page, 10003 system
        // file picker. Other codes reach only super, which is always called afterwards.
        if (requestCode != 10000) {
            if (requestCode != 10001) {
                if (requestCode != 10002) {
                    if (requestCode == 10003) {
                        onOuterFileResult(resultCode, intent);
                    }
                } else {
                    onImagePicked(resultCode, intent);
                }
            } else {
                onVideoCaptureResult(resultCode, intent);
            }
        } else {
            onCameraImageResult(resultCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        MailComposeFragment mailComposeV2Fragment = this.composeFragment;
        if (mailComposeV2Fragment != null) {
            mailComposeV2Fragment.showLoadingDialog();
        }
    }

    @Override
    public void onBackPressed() {
        MailComposeFragment mailComposeV2Fragment = this.composeFragment;
        if (mailComposeV2Fragment != null) {
            mailComposeV2Fragment.getHandWritingHelper().checkHandWritingBeforeAction(z -> onBackConfirmed(z));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Throttled clicks are dropped before anything is recorded. The quoted-text bar is the
        // only view routed here, and its click asks the fragment to show the quoted text.
        if (view == null || this.clickThrottle.isThrottled()) {
            return;
        }
        this.clickThrottle.record();
        int id = view.getId();
        if (MailIdRes.quoted_text_bar == id) {
            DbHelper.trackQuotedTextClick();
            this.composeFragment.showQuotedText(true, true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The order matters: the account must be known before initData and the fragment use it,
        // views before listeners and fragment callbacks, and the fragment before the receiver can
        // deliver results to it.
        super.onCreate(bundle);
        setContentView(MailLayoutRes.activity_mail_composev2);
        String stringExtra = getIntent().getStringExtra("account_name");
        this.accountName = stringExtra;
        if (TextUtils.isEmpty(stringExtra)) {
            this.accountName = AccountHelper.getDefaultAccountName();
        }
        initView();
        bindListeners();
        initData();
        initFragment(getIntent());
        registerBroadcastReceiver();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the send action that onOptionsItemSelected matches.
        menu.add(0, 1, 0, getString(AppResources.mail_compose_send)).setShowAsAction(2);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no picker broadcast reaches the activity during
        // teardown.
        BroadcastReceiver broadcastReceiver = this.broadcastReceiver;
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).unregisterReceiver(this.broadcastReceiver);
        }
        super.onDestroy();
        MessageChannel messageChannel = this.reminderChannel;
        if (messageChannel != null) {
            messageChannel.release();
        }
        MessageChannel messageChannel2 = this.resourcePickerChannel;
        if (messageChannel2 != null) {
            messageChannel2.release();
        }
        // Breaks the links both ways: the field and the fragment's listener are cleared before the
        // fragment is released and dropped, and MailComposeCache is emptied last.
        this.composeListener = null;
        MailComposeFragment mailComposeV2Fragment = this.composeFragment;
        if (mailComposeV2Fragment != null) {
            mailComposeV2Fragment.setComposeListener(null);
            this.composeFragment.release();
        }
        this.composeFragment = null;
        this.composeHelper = null;
        MailComposeCache.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Id 1 sends through the fragment, and any exception it throws is caught so the menu tap
        // cannot crash the screen; the home button acts like back. All other items go to super.
        int itemId = menuItem.getItemId();
        if (itemId != 1) {
            if (itemId != android.R.id.home) {
                return super.onOptionsItemSelected(menuItem);
            }
            onBackPressed();
            return true;
        }
        try {
            MailComposeFragment mailComposeV2Fragment = this.composeFragment;
            if (mailComposeV2Fragment != null) {
                mailComposeV2Fragment.send();
                return super.onOptionsItemSelected(menuItem);
            }
            return super.onOptionsItemSelected(menuItem);
        } catch (Exception e) {
            e.printStackTrace();
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        // The base class sees the result first; handlePermissionResult then acts on codes 10000 to
        // 10002.
        super.onRequestPermissionsResult(i, strArr, iArr);
        handlePermissionResult(this, i, iArr);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Mode 0 shows the handwriting icon as active; every other value shows it inactive.
     */
    public void updateHandWritingIcon(int i) {
        EditorToolBar editorToolBar = this.editorToolBar;
        boolean activated = true;
        if (i != 0) {
            activated = false;
        }
        editorToolBar.setHandWritingIconActivated(activated);
    }

    @Override
    public boolean isFixedOrientation() {
        return true;
    }
}
