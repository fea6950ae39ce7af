/*
 * Sends comment requests to the interaction comment service looked up through ServiceLocator and
 * relays each reply to a Callback. Both request methods wrap their callback with the same adapter,
 * so success results and failures reach the caller unchanged.
 */
package unnamed;

import com.alibaba.android.avbase.idl.model.ListCommentReqModel;
import com.alibaba.android.avbase.idl.model.ListCommentRspModel;
import com.alibaba.android.avbase.idl.service.InteractionCommentService;
import com.alibaba.wukong.Callback;
import com.selrovel.idl.client.RequestHandler;

/** Asks the live server for a room's comments and sends the user's. */
public final class CommentRequester {
    private CommentRequester() {
    }

    /**
     * The request model is passed through as is, so any paging or room selection is whatever the
     * caller put in it.
     */
    public static void listComments(ListCommentReqModel request, final Callback<ListCommentRspModel> callback) {
        ServiceLocator.get(InteractionCommentService.class).listComment(request, handler(callback));
    }

    public static void addComment(String roomId, String content, Callback<ListCommentRspModel.CommentModel> callback) {
        ServiceLocator.get(InteractionCommentService.class).addComment(roomId, content, handler(callback));
    }

    /**
     * Adapts a Callback to the RequestHandler the service expects, forwarding either the result or
     * the error code and reason. A null callback is allowed, and the reply is then dropped.
     */
    private static <T> RequestHandler<T> handler(final Callback<T> callback) {
        return new RequestHandler<T>() {
            @Override
            public void onSuccess(T result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }
        };
    }
}
