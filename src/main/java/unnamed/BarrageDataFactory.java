package unnamed;

import android.graphics.drawable.Drawable;

import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.avbase.idl.model.ListCommentRspModel;

/** Builds the rows of a live's comment list from a room's comments. */
public final class BarrageDataFactory {
    private BarrageDataFactory() {
    }

    public static IBarrageData createComment(String nick, String content, long time, long uid) {
        LiveBarrageData row = new LiveBarrageData();
        row.type = "comment";
        row.nick = nick;
        row.content = content;
        row.timestamp = time;
        row.uid = uid;
        return row;
    }

    /** The pinned comment, its label before the text; the background is the row's own. */
    public static IBarrageData createTopComment(ListCommentRspModel.CommentModel comment, String label, Drawable background) {
        LiveBarrageData row = (LiveBarrageData) createComment(comment.nick, label + " " + comment.content, comment.createTime, comment.uid);
        row.id = comment.commentId;
        row.type = "top";
        return row;
    }
}
