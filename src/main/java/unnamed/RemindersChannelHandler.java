/*
 * Answers the reminders page over a message channel. getData replies with copies of the recipient
 * and @ lists. choose turns the picked addresses into AddressModel objects and broadcasts them
 * locally to the compose page. Any other method gets a null reply.
 */
package unnamed;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.alimei.sdk.model.AddressModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The compose page's side of the reminders page: "getData" answers the mail's recipients and those
 * chosen to be reminded; "choose" takes the addresses chosen and hands them to the compose page
 * (broadcast "action_mail_compose_choose_notify", "mail_key_data").
 */
public class RemindersChannelHandler implements MessageChannel.Handler {
    private final MessageChannel channel;
    private final List<String> recipients;
    private final List<String> atList;

    public RemindersChannelHandler(MessageChannel channel, List<String> recipients, List<String> atList) {
        this.channel = channel;
        this.recipients = recipients;
        this.atList = atList;
    }

    @Override
    public void onMessage(String method, Object arguments, MessageChannel.Reply reply) {
        if ("getData".equals(method)) {
            Map<String, Object> data = new HashMap<>();
            // Copies are sent so the reply does not share the handler's own lists.
            data.put("recipients", new ArrayList<>(recipients));
            data.put("atList", new ArrayList<>(atList));
            reply.reply(data);
        } else if ("choose".equals(method)) {
            ArrayList<AddressModel> chosen = new ArrayList<>();
            // An argument that is not a list yields an empty choice, which is still broadcast.
            if (arguments instanceof List) {
                for (Object address : (List<?>) arguments) {
                    // Addresses not among the recipients are dropped. String.valueOf turns a null
                    // entry into "null", which is kept only if that string is a recipient.
                    if (recipients.contains(String.valueOf(address))) {
                        chosen.add(new AddressModel(String.valueOf(address), null));
                    }
                }
            }
            LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(
                    new Intent("action_mail_compose_choose_notify").putParcelableArrayListExtra("mail_key_data", chosen));
            // Replies true once the broadcast is sent, whatever was chosen.
            reply.reply(Boolean.TRUE);
        } else {
            // Unknown methods still get an answer, a null one.
            reply.reply(null);
        }
    }
}
