/*
 * Forwards a public conversation search to the conversation search service found through
 * ServiceLocator and relays its answer: a success result goes to the listener's onDataReceived,
 * and an error's code and reason go to its onException.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.search.model.idl.objects.ConversationSearchObjectList;
import com.alibaba.android.search.model.idl.services.ConversationSearchIService;
import com.selrovel.idl.client.RequestHandler;

/** The search's calls of the server's conversation search, answered to an ApiEventListener. */
public final class ConversationSearchRpc {
    /**
     * The one instance that getService hands out; the class keeps no state of its own, so sharing
     * it across callers holds nothing between searches.
     */
    private static final ConversationSearchRpc INSTANCE = new ConversationSearchRpc();

    private ConversationSearchRpc() {
    }

    public static ConversationSearchRpc getService() {
        return INSTANCE;
    }

    public void searchPublicConversation(String uuid, String keyword, int offset, int size,
                                         final ApiEventListener<ConversationSearchObjectList> listener) {
        // The arguments pass through unchanged, and the listener is called without a null check,
        // so it must not be null when an answer comes back.
        ServiceLocator.get(ConversationSearchIService.class).searchPublicConversation(uuid, keyword, offset, size,
                new RequestHandler<ConversationSearchObjectList>() {
                    @Override
                    public void onSuccess(ConversationSearchObjectList result) {
                        listener.onDataReceived(result);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        listener.onException(code, reason);
                    }
                });
    }
}
