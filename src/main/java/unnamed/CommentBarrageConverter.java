/*
 * Converts a page of comment models into barrage rows, reversing their order so that the last
 * model of the input ends up first.
 */
package unnamed;

import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.avbase.idl.model.ListCommentRspModel;

import java.util.ArrayList;
import java.util.List;

/** Turns a page of a room's comments into comment rows, oldest first. */
public final class CommentBarrageConverter {
    private CommentBarrageConverter() {
    }

    public static List<IBarrageData> toBarrageData(List<ListCommentRspModel.CommentModel> comments) {
        List<IBarrageData> rows = new ArrayList<>();
        for (ListCommentRspModel.CommentModel comment : comments) {
            // The factory result is cast to LiveBarrageData so the comment id can be set on it;
            // any other return type would throw ClassCastException here.
            LiveBarrageData row = (LiveBarrageData) BarrageDataFactory.createComment(comment.nick, comment.content, comment.createTime, comment.uid);
            row.id = comment.commentId;
            // Inserting at 0 reverses the order: input [a, b, c] becomes [c, b, a]. An empty input
            // gives an empty list.
            rows.add(0, row);
        }
        return rows;
    }
}
