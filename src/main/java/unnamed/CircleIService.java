/*
 * Declares the remote calls of the work circle. Each call returns nothing and passes its result to
 * the RequestHandler it is given.
 */
package unnamed;

import com.alibaba.android.dingtalk.feedscore.idl.objects.SNCommentObject;
import com.alibaba.android.dingtalk.feedscore.idl.objects.SNPostObject;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;

/** The remote work-circle service. */
public interface CircleIService {
    /**
     * Fetches the post with this id and hands it to the handler.
     */
    void getPost(Long postId, RequestHandler<SNPostObject> handler);

    /**
     * Fetches the comments of the post with this id as a list and hands them to the handler.
     */
    void listComments(Long postId, RequestHandler<List<SNCommentObject>> handler);

    /** A page of a profession-circle feed tab. */
    void fetchCategoryContents(com.alibaba.android.dingtalk.circle.profession.idl.model.FetchCategoryContentsRequestModel request,
                               RequestHandler<com.alibaba.android.dingtalk.circle.profession.idl.object.FetchCategoryContentsResponseObject> handler);
}
