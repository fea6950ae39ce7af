/*
 * Keeps the whole compose form in one fragment: onViewCreated fills it from the arguments,
 * recipients live as comma-separated text in the to and cc boxes, and attachments sit in one list
 * that is redrawn after each change. The host activity drives it through public calls (contact
 * picks, sender changes, send, draft, exit) and hears back through MailComposeListener, which may
 * be absent, so every callback is guarded. Send and draft both build a MailDetailModel from the
 * current fields and hand it to the mail server service, and a success closes the host page. A
 * quoted mail is fetched on its own and is appended to the body only when the host asks. release
 * drops the listener, the activity and the pad's sink, so later answers no longer touch the host.
 */
package com.alibaba.alimei.mail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.alimei.cmail.richeditor.RichEditor2;
import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.alimei.idl.service.MailServerIService;
import com.alibaba.alimei.mail.activity.CMailSettingsActivity;
import com.alibaba.alimei.mail.utils.EmailValidator;
import com.alibaba.alimei.mail.widget.HWHandWritingLayout;
import com.alibaba.alimei.mail.widget.MailBodyEditor;
import com.alibaba.alimei.sdk.model.AddressModel;
import com.alibaba.alimei.sdk.model.AttachmentModel;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import unnamed.AccountHelper;
import unnamed.AppResources;
import unnamed.ComposeViewHelper;
import unnamed.DateParser;
import unnamed.MailIdRes;
import unnamed.MailLayoutRes;
import unnamed.Logger4;
import unnamed.ServiceLocator;
import unnamed.ToastUtils;

/**
 * The form of a mail being written: recipients (to, cc), subject, body, handwriting and
 * attachments. It is sent from the account's mailbox on the mail server; the host page hears of the
 * form's state through its MailComposeListener. The intent's extras may fill it: "account_name",
 * "to", "cc" (addresses), "subject", "body", "send_time" (a timed mail), "space_attachments"
 * ("spaceId/fileId" of space files), and "quote_server_id" (a mail of the account whose text can be
 * quoted below the body).
 */
public class MailComposeFragment extends Fragment {
    private static final String TAG = "MailComposeFragment";

    /** The host page's side of the form. */
    public interface MailComposeListener {
        void emptyTitleSend();

        void longItemClick(String data, String target, boolean toConversation);

        void onAddAtList(List<AddressModel> list);

        void onAttachClick(AttachmentModel model, ArrayList<AttachmentModel> list, int position, View view);

        void onInitEditor(MailBodyEditor editor);

        void onRecipientListChanged(List<AddressModel> list);

        void setCurrentAccountName(String name);

        void setQuotedBarStatus(int status);

        void setSender(String sender);

        void setTitle(String title);

        void showDraftDialog(String discardText);

        void longItemClick(DentryModel model, boolean toConversation);

        List<AddressModel> getAtList();

        boolean isAtEnable();

        void onClickSelectContact(int identify);

        void setTimingSend(String time);
    }

    /**
     * Set by the host when it has one; while it is null, focusSubject falls back to a plain focus
     * request.
     */
    public ComposeViewHelper composeHelper;
    private MailComposeListener composeListener;
    /**
     * Set by attachActivity and used to close the page; the loading dialog is shown or hidden only
     * when it is a DingtalkBaseActivity.
     */
    private Activity hostActivity;
    /**
     * The mailbox the form sends from and saves drafts to: taken from the arguments, else the
     * default account, and changed by changeSender.
     */
    private String accountName;
    private String senderAddress;
    /**
     * Made once per form, so every draft save and the final send of this form carry the same
     * message id.
     */
    private final String messageId = UUID.randomUUID().toString();
    private final ArrayList<AttachmentModel> attachments = new ArrayList<>();
    /**
     * The timed-send text from the arguments; it is turned into milliseconds only in buildMail.
     */
    private String sendTime;
    /**
     * Set when the quoted mail loads and cleared once appended, so the quote is added to the body
     * at most once.
     */
    private String quotedText;
    /**
     * True while a send is in flight; further send calls return at once, so a double tap cannot
     * send twice.
     */
    private boolean sending;
    /**
     * True from the start of the quoted mail query until its answer; showLoadingDialog shows the
     * dialog only while it holds.
     */
    private boolean quoteLoading;
    private ScrollView scrollView;
    private EditText toView;
    private EditText ccView;
    private EditText subjectView;
    private RichEditor2 bodyEditor;
    private HWHandWritingLayout handWriting;
    private LinearLayout attachmentsView;

    public static MailComposeFragment newInstance(Intent intent) {
        MailComposeFragment fragment = new MailComposeFragment();
        // Copies the extras into a fresh bundle, so keys put on the intent later do not reach the
        // arguments; an intent with no extras gives an empty bundle.
        fragment.setArguments(intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras()));
        return fragment;
    }

    /**
     * onViewCreated tells the listener the account, sender, title and editor only if it is already
     * set then, so a listener set later misses them.
     */
    public void setComposeListener(MailComposeListener listener) {
        this.composeListener = listener;
    }

    public void attachActivity(Activity activity) {
        this.hostActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(MailLayoutRes.fragment_mail_compose, container, false);
        scrollView = root.findViewById(MailIdRes.compose_scroll);
        toView = root.findViewById(MailIdRes.compose_to);
        ccView = root.findViewById(MailIdRes.compose_cc);
        subjectView = root.findViewById(MailIdRes.compose_subject);
        bodyEditor = root.findViewById(MailIdRes.compose_body);
        handWriting = root.findViewById(MailIdRes.compose_hand_writing);
        attachmentsView = root.findViewById(MailIdRes.compose_attachments);
        // A drawing saved from the pad arrives through addAttachments, just like a file picked on
        // the device.
        handWriting.setAttachmentsSink(this::addAttachments);
        // addAddresses later puts picks for 10002 into cc and picks for any other number, such as
        // 10001, into to.
        root.findViewById(MailIdRes.compose_add_to).setOnClickListener(v -> selectContact(10001));
        root.findViewById(MailIdRes.compose_add_cc).setOnClickListener(v -> selectContact(10002));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment made without arguments gets an empty bundle, so every read below returns null
        // and the form opens empty for the default account.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        accountName = args.getString("account_name");
        if (TextUtils.isEmpty(accountName)) {
            accountName = AccountHelper.getDefaultAccountName();
        }
        // The sender starts as the account itself until changeSender picks another address.
        senderAddress = accountName;
        toView.setText(join(args.getStringArrayList("to")));
        ccView.setText(join(args.getStringArrayList("cc")));
        subjectView.setText(args.getString("subject"));
        bodyEditor.setBodyText(args.getString("body"));
        ArrayList<String> spaceFiles = args.getStringArrayList("space_attachments");
        if (spaceFiles != null) {
            for (String id : spaceFiles) {
                AttachmentModel model = new AttachmentModel();
                model.spaceFileId = id;
                // Each id is "spaceId/fileId", and the name is the part after the last slash; an
                // id with no slash is used whole, since lastIndexOf gives -1 and the substring
                // starts at 0.
                model.name = id.substring(id.lastIndexOf('/') + 1);
                attachments.add(model);
            }
        }
        // One watcher serves both boxes, so any edit in to or cc reports the whole recipient list
        // again.
        TextWatcher recipientWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (composeListener != null) {
                    composeListener.onRecipientListChanged(getRecipients());
                }
            }
        };
        // The watchers are added after the setText calls above, so filling the form from the
        // arguments reports no change.
        toView.addTextChangedListener(recipientWatcher);
        ccView.addTextChangedListener(recipientWatcher);
        if (composeListener != null) {
            composeListener.setCurrentAccountName(accountName);
            composeListener.setSender(senderAddress);
            composeListener.setTitle(getString(AppResources.mail_compose_title));
            composeListener.onInitEditor(bodyEditor);
            // The host is shown the time of a timed mail; buildMail later parses this same text.
            if (args.getString("send_time") != null) {
                sendTime = args.getString("send_time");
                composeListener.setTimingSend(sendTime);
            }
        }
        // Draws the space files added above; files from the device come later through
        // addAttachments.
        renderAttachments();
        // Runs last, once the listener has been told the rest; an empty id or a missing listener
        // skips it.
        loadQuotedText(args.getString("quote_server_id"));
    }

    private static String join(List<String> addresses) {
        return addresses == null ? "" : TextUtils.join(", ", addresses);
    }

    private void selectContact(int identify) {
        if (composeListener != null) {
            composeListener.onClickSelectContact(identify);
        }
    }

    /** Loads the mail to quote; the bar shows loading (2), then "show quoted text" (1) or a failure (3). */
    private void loadQuotedText(String serverId) {
        if (TextUtils.isEmpty(serverId) || composeListener == null) {
            return;
        }
        composeListener.setQuotedBarStatus(2);
        quoteLoading = true;
        // The answer may come after the page has gone; release clears the listener, and the checks
        // below then stop any change to the bar.
        ServiceLocator.get(MailServerIService.class).queryMailDetail(accountName, serverId, new RequestHandler<MailDetailModel>() {
            @Override
            public void onSuccess(MailDetailModel mail) {
                // Runs on both outcomes, so quoteLoading is cleared and a dialog opened by
                // showLoadingDialog closes.
                dismissLoadingDialog();
                if (composeListener == null) {
                    return;
                }
                if (mail == null) {
                    composeListener.setQuotedBarStatus(3);
                    return;
                }
                quotedText = "\n\n----\n" + mail.from + ": " + mail.subject + (mail.body == null ? "" : "\n" + mail.body);
                composeListener.setQuotedBarStatus(1);
            }

            @Override
            public void onException(String code, String reason) {
                dismissLoadingDialog();
                if (composeListener != null) {
                    composeListener.setQuotedBarStatus(3);
                }
            }
        });
    }

    private void dismissLoadingDialog() {
        quoteLoading = false;
        if (hostActivity instanceof DingtalkBaseActivity) {
            ((DingtalkBaseActivity) hostActivity).dismissLoadingDialog();
        }
    }

    /** Puts the quoted mail below the body and hides the bar. */
    public void showQuotedText(boolean show, boolean scroll) {
        // Does nothing when show is false or no text has loaded, so the bar keeps its state.
        if (show && quotedText != null) {
            bodyEditor.append(quotedText);
            quotedText = null;
            if (composeListener != null) {
                composeListener.setQuotedBarStatus(0);
            }
            if (scroll) {
                // Posted so the scroll runs on a later pass of the main thread, after the body has
                // grown.
                scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
            }
        }
    }

    /** Shows the page's loading dialog while the quoted mail loads. */
    public void showLoadingDialog() {
        if (quoteLoading && hostActivity instanceof DingtalkBaseActivity) {
            ((DingtalkBaseActivity) hostActivity).showLoadingDialog();
        }
    }

    public HWHandWritingLayout getHandWritingHelper() {
        return handWriting;
    }

    public void openSettings() {
        startActivity(new Intent(requireContext(), CMailSettingsActivity.class).putExtra("account_name", accountName));
    }

    public void scrollToTop() {
        scrollView.fullScroll(View.FOCUS_UP);
    }

    public void focusSubject() {
        if (composeHelper != null) {
            composeHelper.showSoftInput(subjectView);
        } else {
            subjectView.requestFocus();
        }
    }

    /** The mail's recipients (to, then cc), as written: each address separated by a comma, semicolon or space. */
    public List<AddressModel> getRecipients() {
        List<AddressModel> recipients = parse(toView.getText().toString());
        recipients.addAll(parse(ccView.getText().toString()));
        return recipients;
    }

    private static List<AddressModel> parse(String text) {
        List<AddressModel> list = new ArrayList<>();
        for (String part : text.split("[,;\\s]+")) {
            if (!part.isEmpty()) {
                list.add(new AddressModel(part, null));
            }
        }
        return list;
    }

    /**
     * The plain address strings of a field's text, used for the duplicate check and for the mail's
     * to and cc lists.
     */
    private static List<String> addresses(String text) {
        List<String> list = new ArrayList<>();
        for (AddressModel model : parse(text)) {
            list.add(model.address);
        }
        return list;
    }

    /** Adds the addresses to the field of the request: 10002 cc, any other to. */
    private void addAddresses(int identify, List<AddressModel> models) {
        EditText field = identify == 10002 ? ccView : toView;
        List<String> present = addresses(toView.getText().toString());
        present.addAll(addresses(ccView.getText().toString()));
        // Trimmed so text that ends in spaces still gets exactly ", " before the first new
        // address.
        StringBuilder text = new StringBuilder(field.getText().toString().trim());
        for (AddressModel model : models) {
            if (model.address != null && !present.contains(model.address)) {
                present.add(model.address);
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(model.address);
            }
        }
        field.setText(text.toString());
    }

    /** The people picked for the request; those picked to be reminded (10004) are also added to the reminders. */
    public void addMentionedRecipients(int identify, List<AddressModel> users) {
        if (users == null || users.isEmpty()) {
            return;
        }
        addAddresses(identify, users);
        // The addresses of 10004 go to the to field, since addAddresses treats any number other
        // than 10002 as to; only this number also adds the people to the reminders.
        if (identify == 10004 && composeListener != null) {
            composeListener.onAddAtList(users);
        }
    }

    /** The contacts picked for the request; a contact is added by the mail address under its alias. */
    public void addContacts(int identify, List<UserIdentityObject> identities) {
        if (identities == null) {
            return;
        }
        List<AddressModel> models = new ArrayList<>();
        for (UserIdentityObject identity : identities) {
            // Contacts whose alias is not a well-formed address are dropped silently; the display
            // name is kept on the model, but only the address reaches the field text.
            if (EmailValidator.isValidEmail(identity.alias)) {
                models.add(new AddressModel(identity.alias, identity.displayName));
            }
        }
        addAddresses(identify, models);
    }

    /** The contact page answered: the host hears the recipients as they now are. */
    public void handleContactResult(int identify, int resultCode, Intent data) {
        // The recipients are reported only on an OK result and are read from the field text as it
        // stands.
        if (resultCode == Activity.RESULT_OK && composeListener != null) {
            composeListener.onRecipientListChanged(getRecipients());
        }
    }

    public void addAttachments(List<Uri> uris) {
        for (Uri uri : uris) {
            // Null entries are skipped; the name is the last segment of the uri path, which can be
            // null for a uri with no path.
            if (uri == null) {
                continue;
            }
            AttachmentModel model = new AttachmentModel();
            model.contentUri = uri.toString();
            model.name = uri.getLastPathSegment();
            attachments.add(model);
        }
        renderAttachments();
    }

    public void addSpaceFiles(List<SpaceDo> files) {
        for (SpaceDo file : files) {
            AttachmentModel model = new AttachmentModel();
            // Uses the same "spaceId/fileId" form as the argument extra, so both sources build the
            // same kind of attachment.
            model.spaceFileId = file.spaceId + "/" + file.fileId;
            model.name = file.fileName;
            attachments.add(model);
        }
        renderAttachments();
    }

    /**
     * Returns the live list, not a copy: changes made by the caller reach the mail but are not
     * drawn until the next render.
     */
    public List<AttachmentModel> getAttachments() {
        return attachments;
    }

    private void renderAttachments() {
        // Returns while the view is not yet created; otherwise it rebuilds every row, so row
        // positions always match list indexes.
        if (attachmentsView == null) {
            return;
        }
        attachmentsView.removeAllViews();
        for (int i = 0; i < attachments.size(); i++) {
            final int position = i;
            TextView row = new TextView(requireContext());
            row.setText(attachments.get(i).name);
            row.setPadding(0, 12, 0, 12);
            // The position is captured per row; the host gets that model, the whole live list and
            // the index.
            row.setOnClickListener(v -> {
                if (composeListener != null) {
                    composeListener.onAttachClick(attachments.get(position), attachments, position, v);
                }
            });
            attachmentsView.addView(row);
        }
    }

    /** Opens a file attached from the device in the app that views it. */
    public void openAttachment(AttachmentModel model) {
        // Only files from the device have a content uri, so space files are skipped here.
        if (model.contentUri == null) {
            return;
        }
        try {
            // The read grant lets the viewing app open a content uri of this app; when no app can
            // view it, the error is only logged.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.contentUri)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (android.content.ActivityNotFoundException e) {
            Logger4.logInfo(TAG, "no app opens " + model.contentUri);
        }
    }

    public void changeSender(String sender, String account) {
        // The sender always changes; the account and the host's label change only for a non-null
        // account that differs from the current one, and later sends and drafts then go through
        // that mailbox.
        senderAddress = sender;
        if (account != null && !account.equals(accountName)) {
            accountName = account;
            if (composeListener != null) {
                composeListener.setCurrentAccountName(account);
            }
        }
    }

    public void onSenderChanged(String oldSender, String newSender) {
        Logger4.logInfo(TAG, "sender " + oldSender + " -> " + newSender);
    }

    /** Sends the mail, after a pending handwriting is added to the attachments. */
    public void send() {
        // A pending drawing is saved first so it joins the attachments before buildMail copies
        // them; the send goes ahead whether or not a drawing was added.
        handWriting.checkHandWriting(added -> send(false));
    }

    /** Sends the mail with no subject, as the user confirmed. */
    public void forceSend() {
        // Skips only the subject check; recipients are still required and still checked.
        send(true);
    }

    private MailDetailModel buildMail() {
        MailDetailModel mail = new MailDetailModel();
        // Copies the field text and the attachment list as they are now, so later edits do not
        // change a mail already built.
        mail.messageId = messageId;
        mail.from = senderAddress;
        mail.to.addAll(addresses(toView.getText().toString()));
        mail.cc.addAll(addresses(ccView.getText().toString()));
        mail.subject = subjectView.getText().toString().trim();
        mail.body = bodyEditor.getBodyText();
        mail.attachments.addAll(attachments);
        Date time = DateParser.parse(sendTime);
        // 0 when DateParser gives no date for the send time.
        mail.sendTime = time == null ? 0L : time.getTime();
        return mail;
    }

    /**
     * A mail needs a recipient, and every address must be well formed; a mail with no subject is
     * sent only when forced (the host asks first). The page closes once the server took the mail.
     */
    private void send(boolean force) {
        if (sending) {
            return;
        }
        final MailDetailModel mail = buildMail();
        // The recipient and address checks run before the subject check, so a missing or bad
        // address is reported even on a forced send.
        if (mail.to.isEmpty() && mail.cc.isEmpty()) {
            ToastUtils.showToast(AppResources.dt_cmail_no_recipient);
            return;
        }
        List<String> all = new ArrayList<>(mail.to);
        all.addAll(mail.cc);
        for (String address : all) {
            if (!EmailValidator.isValidEmail(address)) {
                ToastUtils.showToast(getString(AppResources.dt_cmail_invalid_address, address));
                return;
            }
        }
        // With no listener there is no one to ask, so a mail with an empty subject goes out as it
        // is.
        if (!force && TextUtils.isEmpty(mail.subject) && composeListener != null) {
            composeListener.emptyTitleSend();
            return;
        }
        // Set only after every check passes, so a rejected form can be sent again at once.
        sending = true;
        ServiceLocator.get(MailServerIService.class).sendComposedMail(accountName, mail, new RequestHandler<String>() {
            @Override
            public void onSuccess(String serverId) {
                // Cleared on both answers, so a failed send can be tried again.
                sending = false;
                ToastUtils.showToast(AppResources.dt_cmail_send_success);
                if (hostActivity != null) {
                    hostActivity.finish();
                }
            }

            @Override
            public void onException(String code, String reason) {
                sending = false;
                ToastUtils.showToast(reason);
            }
        });
    }

    private boolean hasContent() {
        // Any text in to, cc or subject counts, whitespace included because lengths are not
        // trimmed, as does a non-empty body or any attachment.
        return toView.length() > 0 || ccView.length() > 0 || subjectView.length() > 0 || bodyEditor.length() > 0 || !attachments.isEmpty();
    }

    /** Leaving: a form with anything written asks to keep it as a draft; an empty one closes. */
    public void exitCompose() {
        // With no listener, even a filled form closes without asking.
        if (hasContent() && composeListener != null) {
            composeListener.showDraftDialog(getString(AppResources.dt_cmail_discard));
        } else if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    /** Keeps the mail as a draft of the account on the mail server, then closes. */
    public void saveDraft() {
        // Built with the same message id that the send uses; the page closes only when the server
        // has taken the draft.
        ServiceLocator.get(MailServerIService.class).saveDraft(accountName, buildMail(), new RequestHandler<String>() {
            @Override
            public void onSuccess(String id) {
                ToastUtils.showToast(AppResources.dt_cmail_draft_saved);
                if (hostActivity != null) {
                    hostActivity.finish();
                }
            }

            @Override
            public void onException(String code, String reason) {
                ToastUtils.showToast(reason);
            }
        });
    }

    public void release() {
        // After this, server answers and pad drawings no longer reach the host, because the
        // callbacks check for these nulls.
        composeListener = null;
        hostActivity = null;
        if (handWriting != null) {
            handWriting.setAttachmentsSink(null);
        }
    }
}
