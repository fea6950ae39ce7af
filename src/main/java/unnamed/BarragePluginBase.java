/*
 * Keeps the state that a live room's comment plugins share: the room's cid and uuid from init, the
 * comments shown, the registered views, and the comment and degrade flags. Views register and
 * unregister themselves; handleDegrade pushes an empty list to each of them. Server comment pages
 * are turned into LiveBarrageData rows by convertComments, and onCommentListLoaded keeps the
 * paging cursor.
 */
package unnamed;

import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.avbase.barrage.plugin.IBarragePlugin;
import com.alibaba.android.avbase.barrage.plugin.IBarrageView;
import com.alibaba.android.avbase.idl.model.ListCommentRspModel;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Base of a live's comment plugins: the comments shown, the views showing them and the room's settings. */
public abstract class BarragePluginBase implements IBarragePlugin {
    public String cid;
    public String uuid;
    public List<String> linkCids = new ArrayList<>();
    public final List<IBarrageData> barrageList = new ArrayList<>();
    /**
     * A copy-on-write list lets handleDegrade loop over the views while views add or remove
     * themselves, without a ConcurrentModificationException.
     */
    public final List<IBarrageView> barrageViews = new CopyOnWriteArrayList<>();
    public IBarrageData topBarrage;
    public boolean degradeBarrage;
    public boolean disableComment;
    public boolean disableSyncGroupMsg;
    private String lastLoadMoreId;

    @Override
    public void init(String cid, String uuid) {
        this.cid = cid;
        this.uuid = uuid;
    }

    @Override
    public void addBarrageView(IBarrageView view) {
        // Null and repeated views are ignored, so each view hears each push only once.
        if (view != null && !barrageViews.contains(view)) {
            barrageViews.add(view);
        }
    }

    @Override
    public void removeBarrageView(IBarrageView view) {
        barrageViews.remove(view);
    }

    @Override
    public void handlePowerMessage(PowerMessage message) {
    }

    /** A degraded room shows no comments: the list is emptied in every view. */
    public void handleDegrade() {
        barrageList.clear();
        for (IBarrageView view : barrageViews) {
            // A fresh empty list goes to each view with replace set to true. BarrageListPlugin
            // clears its rows on a replace.
            view.addBarrage(new ArrayList<IBarrageData>(), true);
        }
    }

    /** Keeps where the next page of the room's comments starts. */
    public void onCommentListLoaded(ListCommentRspModel page) {
        // The cursor is the id of the page's last comment. A null or empty page keeps the previous
        // cursor, so a final empty page does not reset it.
        if (page != null && page.commentList != null && !page.commentList.isEmpty()) {
            lastLoadMoreId = page.commentList.get(page.commentList.size() - 1).commentId;
        }
    }

    public String getLastLoadMoreId() {
        return lastLoadMoreId;
    }

    public List<IBarrageData> convertComments(List<ListCommentRspModel.CommentModel> comments) {
        List<IBarrageData> result = new ArrayList<>();
        // A null list gives an empty result rather than null.
        if (comments == null) {
            return result;
        }
        for (ListCommentRspModel.CommentModel comment : comments) {
            LiveBarrageData data = new LiveBarrageData();
            data.id = comment.commentId;
            data.uid = comment.uid;
            data.nick = comment.nick;
            data.content = comment.content;
            data.timestamp = comment.createTime;
            // Each server comment is typed "comment", and its own commentId becomes the row id.
            data.type = "comment";
            result.add(data);
        }
        return result;
    }

    @Override
    public void setLinkCids(List<String> links) {
        // A null list becomes a new empty list, so getLinkCids returns null only if the public
        // field is set to null directly. A non-null list is stored as given, not copied.
        this.linkCids = links == null ? new ArrayList<String>() : links;
    }

    @Override
    public List<String> getLinkCids() {
        return linkCids;
    }

    @Override
    public void release() {
        // Only the comments and views are dropped; cid, uuid and the flags keep their values.
        barrageList.clear();
        barrageViews.clear();
    }

    /** Sends a comment to the room on the live server. */
    @Override
    public void sendComment(String text) {
        // The comment is sent under the room's uuid, not its cid.
        CommentRequester.addComment(uuid, text, null);
    }

    @Override
    public void updateBarrageSetting(boolean disable, boolean force) {
        // Either branch leaves disableComment equal to disable. For example, false stays false
        // when disable is false, and becomes true when disable is true.
        if (force || disable != disableComment) {
            disableComment = disable;
        }
    }

    @Override
    public String getNick() {
        // The nick is the current user's, whatever room this is.
        return CurrentUserProvider.getCurrentNick();
    }
}
