package unnamed;

import android.app.Activity;
import android.os.Parcelable;

import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;
import com.alibaba.wukong.im.Conversation;

import java.util.List;

/** Sends the files picked in the file picker to the chat, one message a file. */
public final class FileSendHelper {
    private FileSendHelper() {
    }

    public static void sendFiles(Activity activity, Conversation conversation, ChatMessageSender sender,
                                 List<? extends Parcelable> uris) {
        if (sender == null || uris == null || !sender.canSend()) {
            return;
        }
        for (Parcelable uri : uris) {
            sender.send(uri);
        }
    }
}
