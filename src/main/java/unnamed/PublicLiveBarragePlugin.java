/*
 * Loads and posts the comments of a public live room through CommentRequester, keyed by the room
 * id held in uuid, and keeps them in the inherited barrageList for the barrage views.
 * getCommentList replaces the whole list with the fetched page and hands it to the one view passed
 * in. sendComment appends the confirmed comment and tells every view in barrageViews. Both stop
 * early while disableComment is set, which updateBarrageSetting writes. The anchor is held as a
 * number, parsed from text by setAnchorId.
 */
package unnamed;

import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.avbase.barrage.plugin.IBarrageView;
import com.alibaba.android.avbase.idl.model.ListCommentReqModel;
import com.alibaba.android.avbase.idl.model.ListCommentRspModel;
import com.alibaba.wukong.Callback;

import java.util.List;

/** The comments of a public live: the room's comments on the live server only, no group chat. */
public class PublicLiveBarragePlugin extends BarragePluginBase {
    /**
     * Holds 0 when setAnchorId gets text that NumberParser cannot read, since 0 is the fallback
     * passed to it.
     */
    private long anchorId;
    private boolean waitForStartSysMsg;

    public void setAnchor(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getAnchor() {
        return anchorId;
    }

    @Override
    public void getCommentList(final IBarrageView view, boolean reqLiveShow) {
        // Loading is also skipped while the barrage is degraded; sendComment checks only
        // disableComment.
        if (disableComment || degradeBarrage) {
            return;
        }
        ListCommentReqModel request = new ListCommentReqModel();
        request.roomId = uuid;
        request.count = 10;
        // The load-more id is the current time, written as a decimal string.
        request.loadMoreId = String.valueOf(ActivityUtils.now());
        request.sortType = 3;
        CommentRequester.listComments(request, new Callback<ListCommentRspModel>() {
            @Override
            public void onSuccess(ListCommentRspModel page) {
                onCommentListLoaded(page);
                // A null page gives convertComments a null list. The list is replaced, not merged,
                // so earlier comments drop out.
                List<IBarrageData> comments = convertComments(page == null ? null : page.commentList);
                barrageList.clear();
                barrageList.addAll(comments);
                if (view != null) {
                    view.addBarrage(barrageList, true);
                }
            }

            @Override
            public void onException(String code, String reason) {
                OneLiveLogger.log("PublicLiveBarragePlugin-getCommentList: code=", code, "; reason=", reason);
            }

            @Override
            public void onProgress(ListCommentRspModel page, int progress) {
            }
        });
    }

    @Override
    public void sendComment(String text) {
        if (disableComment) {
            return;
        }
        CommentRequester.addComment(uuid, text, new Callback<ListCommentRspModel.CommentModel>() {
            @Override
            public void onSuccess(ListCommentRspModel.CommentModel comment) {
                LiveBarrageData data = new LiveBarrageData();
                data.id = comment.commentId;
                data.uid = comment.uid;
                data.content = comment.content;
                data.timestamp = comment.createTime;
                barrageList.add(data);
                for (IBarrageView view : barrageViews) {
                    // Right after the add, the new comment sits at the last index, size - 1, so
                    // each view inserts it at the end.
                    view.addBarrageOnPosition(data, barrageList.size() - 1, false);
                }
            }

            @Override
            public void onException(String code, String reason) {
                OneLiveLogger.log("PublicLiveBarragePlugin-sendComment: code=", code, "; reason=", reason);
            }

            @Override
            public void onProgress(ListCommentRspModel.CommentModel comment, int progress) {
            }
        });
    }

    @Override
    public void updateBarrageSetting(boolean disable, boolean force) {
        disableComment = disable;
    }

    @Override
    public IBarrageData createBarrageData(String type, String content, long timestamp, long uid) {
        return BarrageFilter.createData(type, content, timestamp, uid);
    }

    @Override
    public String getNick() {
        return CurrentUserProvider.getCurrentNick();
    }

    @Override
    public void setWaitForStartSysMsg(boolean waitForStartSysMsg) {
        this.waitForStartSysMsg = waitForStartSysMsg;
    }

    /** The anchor by the id the player data holds (a number as text). */
    public void setAnchorId(String anchorId) {
        setAnchor(NumberParser.parseLong(anchorId, 0L));
    }
}
