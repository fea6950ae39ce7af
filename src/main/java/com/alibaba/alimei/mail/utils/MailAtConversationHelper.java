/*
 * Converts the picked recipients one at a time, chaining lookups by recursion, and reports the
 * collected addresses when the end of the list is reached. convertRecipients starts the chain with
 * an empty list and result code 0. The shared instance has no fields, so calls share no state.
 */
package com.alibaba.alimei.mail.utils;

import android.app.Activity;

import com.alibaba.alimei.idl.model.ReceiverModel;
import com.alibaba.alimei.sdk.model.AddressModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.model.MessageRecipientDataObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.GroupMailHelper;

/**
 * Turns the people and conversations picked on the forward page into mail recipients: a person
 * with a known address as it is, a conversation by its mail address from the server. Those with no
 * address are left out, so the list may be shorter than what was picked.
 */
public final class MailAtConversationHelper {
    public interface ResultListener {
        void onResult(List<AddressModel> users, int resultCode);
    }

    private static final MailAtConversationHelper INSTANCE = new MailAtConversationHelper();

    public static MailAtConversationHelper getInstance() {
        return INSTANCE;
    }

    public void convertRecipients(Activity activity, List<MessageRecipientDataObject> recipients, int identify, ResultListener listener) {
        List<AddressModel> users = new ArrayList<>();
        convertFrom(recipients, 0, users, 0, listener);
    }

    private void convertFrom(final List<MessageRecipientDataObject> recipients, final int index, final List<AddressModel> users,
            final int resultCode, final ResultListener listener) {
        // The only place the listener is called: once, after every recipient has been visited,
        // whether or not any lookup failed.
        if (index >= recipients.size()) {
            listener.onResult(users, resultCode);
            return;
        }
        final MessageRecipientDataObject recipient = recipients.get(index);
        // A person who already has an address is added at once, under the picked name, with no
        // server call.
        if (recipient.email != null && !recipient.email.isEmpty()) {
            users.add(new AddressModel(recipient.email, recipient.name));
            convertFrom(recipients, index + 1, users, resultCode, listener);
        } else if (recipient.cid != null) {
            // Waits for the server before moving on, so the next recipient starts only after this
            // one answers and the users keep the picked order.
            GroupMailHelper.getMailAddressByCid(recipient.cid, new ApiEventListener<ReceiverModel>() {
                @Override
                public void onDataReceived(ReceiverModel model) {
                    if (model != null && model.email != null) {
                        users.add(new AddressModel(model.email, recipient.name));
                    }
                    convertFrom(recipients, index + 1, users, resultCode, listener);
                }

                @Override
                public void onException(String code, String reason) {
                    // A failed lookup skips the conversation and sets the code to -1, which is
                    // passed on to the end. For example, three picks where the second fails give
                    // at most two addresses and code -1.
                    convertFrom(recipients, index + 1, users, -1, listener);
                }
            });
        } else {
            convertFrom(recipients, index + 1, users, resultCode, listener);
        }
    }
}
