package unnamed;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalkim.base.model.MessageRecipientDataObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The compose page's side of the resource picker web page opened with this uuid: "pick" takes the
 * people the user chose (each a map of "uid", "cid", "name", "email") and hands them to the compose
 * page as a forward-pick result ("intent_action_forward_pick_data") for the request identify. A
 * message with another uuid is not this page's and is refused.
 */
public class ResourcePickerHandler implements MessageChannel.Handler {
    private final int identify;
    private final String accountName;
    private final MessageChannel channel;
    private final String uuid;

    public ResourcePickerHandler(int identify, String accountName, MessageChannel channel, String uuid) {
        this.identify = identify;
        this.accountName = accountName;
        this.channel = channel;
        this.uuid = uuid;
    }

    @Override
    public void onMessage(String method, Object arguments, MessageChannel.Reply reply) {
        if (!"pick".equals(method) || !(arguments instanceof Map) || !uuid.equals(((Map<?, ?>) arguments).get("uuid"))) {
            reply.reply(Boolean.FALSE);
            return;
        }
        ArrayList<MessageRecipientDataObject> picked = new ArrayList<>();
        Object users = ((Map<?, ?>) arguments).get("users");
        if (users instanceof List) {
            for (Object user : (List<?>) users) {
                Map<?, ?> fields = (Map<?, ?>) user;
                MessageRecipientDataObject recipient = new MessageRecipientDataObject();
                recipient.uid = fields.get("uid") instanceof Number ? ((Number) fields.get("uid")).longValue() : 0L;
                recipient.cid = (String) fields.get("cid");
                recipient.name = (String) fields.get("name");
                recipient.email = (String) fields.get("email");
                picked.add(recipient);
            }
        }
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(
                new Intent("intent_action_forward_pick_data").putParcelableArrayListExtra("intent_key_forward_pick_data", picked)
                        .putExtra("activity_identify", identify));
        reply.reply(Boolean.TRUE);
    }
}
