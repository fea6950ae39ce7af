/*
 * Sync handler for preview message cancel lists. Its constructor passes the base class a key
 * string, a numeric code, and the model class of the list items that onReceived gets.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.wukong.idl.im.models.preview.SyncPreviewMessageCancelListModel;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncParaDataHandler;

import java.util.List;

public class PreviewCancelSyncHandler extends SyncParaDataHandler <SyncPreviewMessageCancelListModel> {

    public PreviewCancelSyncHandler() {
        super("immsg.preview", 75002, SyncPreviewMessageCancelListModel.class);
    }

    @Override
    public void onReceived(@Nullable List<SyncPreviewMessageCancelListModel> list, @Nullable SyncAck syncAck) {
    }
}
