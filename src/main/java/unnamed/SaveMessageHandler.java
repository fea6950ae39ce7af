/*
 * Gives the multi-select menu its Save entry, titled from a string resource. handle collects the
 * picked image and space-image messages and clears the selection. It then asks the IM module to
 * download them, showing a success toast, or the failure reason, when the call ends. Progress
 * reports are ignored.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.MediaDownloadParam;
import com.alibaba.android.dingtalkim.base.model.MediaDownloadResult;
import com.alibaba.android.dingtalkim.models.MessagesSelectManager;
import com.alibaba.android.dingtalkim.models.messageselecthandler.MessageSelectHandler;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.List;

/** The Save action of the multi-select bottom menu: saves the pictures among the picked messages through the IM module. */
public class SaveMessageHandler extends MessageSelectHandler {

    public SaveMessageHandler(Activity activity, MessagesSelectManager manager) {
        super(activity, manager);
    }

    @Override
    public CharSequence getTitle() {
        return activity.getString(AppResources.save);
    }

    @Override
    public void handle() {
        // cid ends up as the conversation of the last picture found, and that single id goes with
        // every param in the request.
        String cid = null;
        List<MediaDownloadParam> params = new ArrayList<>();
        for (Message message : manager.getSelectedMessages()) {
            if (MessageTypes.isImage(message) || MessageTypes.isSpaceImage(message)) {
                MediaDownloadParam param = new MediaDownloadParam();
                // Only the message id is set on each download param.
                param.mid = message.messageId();
                params.add(param);
                cid = message.conversation().conversationId();
            }
        }
        // The selection is cleared before the empty check, so picking no pictures still ends the
        // selection, and nothing is downloaded.
        manager.clear();
        if (params.isEmpty()) {
            return;
        }
        IMInterface.getInstance().downloadMedia(activity, cid, params, new Callback<List<MediaDownloadResult>>() {
            @Override
            public void onSuccess(List<MediaDownloadResult> results) {
                // A single toast follows the whole batch, and the results themselves are not read.
                ActivityUtils.showToast(activity.getString(StringIds.dt_save_success));
            }

            @Override
            public void onException(String code, String reason) {
                ActivityUtils.showToast(reason);
            }

            @Override
            public void onProgress(List<MediaDownloadResult> data, int progress) {
            }
        });
    }
}
