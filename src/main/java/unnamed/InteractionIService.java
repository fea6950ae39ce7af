/*
 * The remote contract of the work circle's interaction calls. Each method takes its request and a
 * RequestHandler, which receives either the result or an error code and reason; no method returns
 * a value.
 */
package unnamed;

import com.alibaba.android.dingtalk.circle.profession.idl.model.CCLogContentInteractionItemModel;
import com.alibaba.android.dingtalk.circle.profession.idl.model.LogContentInteractionResponseModel;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

import java.util.List;

/**
 * The server's work circle interaction service.
 */
public interface InteractionIService extends SRemote {
    void logContentInteraction(String identity, List<CCLogContentInteractionItemModel> items,
                               RequestHandler<LogContentInteractionResponseModel> handler);

    void querySubscribePushConfig(RequestHandler<com.alibaba.android.dingtalk.circle.orgsubscribe.idl.object.CCUserSubscribePushObject> handler);

    /**
     * Success carries no payload, so the handler's result type is Void.
     */
    void saveSubscribePushConfig(com.alibaba.android.dingtalk.circle.orgsubscribe.idl.models.CCUserSubscribePushModel model, RequestHandler<Void> handler);
}
