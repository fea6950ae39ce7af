package unnamed;

import com.alibaba.dingtalk.cspacebase.idl.model.CommentIContentModel;
import com.selrovel.idl.client.RequestHandler;

/** The server's comments on chat messages. */
public interface CommentIService {
    void addComment(Long parentMsgId, String cid, String text, RequestHandler<CommentIContentModel> handler);
}
