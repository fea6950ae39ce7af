/*
 * A singleton that forwards the work circle's interaction calls to the InteractionIService that
 * ServiceLocator returns. It turns each RequestHandler reply into a call on the caller's
 * ApiEventListener. The service is looked up on every call, so no reference to it is held. A
 * success goes to onDataReceived, and a failure's code and reason reach onException unchanged.
 */
package unnamed;

import com.alibaba.android.dingtalk.circle.profession.idl.model.CCLogContentInteractionItemModel;
import com.alibaba.android.dingtalk.circle.profession.idl.model.LogContentInteractionResponseModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;

/**
 * The work circle's interaction calls to the server; answers come on the main thread.
 */
public class InteractionApi {
    /**
     * Created eagerly; the class keeps no per-call state, so one instance serves every caller.
     */
    private static final InteractionApi INSTANCE = new InteractionApi();

    public static InteractionApi getInstance() {
        return INSTANCE;
    }

    /**
     * Reports the identity's interaction items. The listener must be non-null, because both
     * callbacks call it without a check.
     */
    public void logContentInteraction(String identity, List<CCLogContentInteractionItemModel> items,
                                      final ApiEventListener<LogContentInteractionResponseModel> listener) {
        // If ServiceLocator gives null here, the call throws NullPointerException before any
        // request is sent.
        ServiceLocator.get(InteractionIService.class).logContentInteraction(identity, items,
                new RequestHandler<LogContentInteractionResponseModel>() {
                    @Override
                    public void onSuccess(LogContentInteractionResponseModel result) {
                        listener.onDataReceived(result);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        listener.onException(code, reason);
                    }
                });
    }

    /** The signed-in user's push setting for subscribed orgs. */
    public void querySubscribePushConfig(final ApiEventListener<com.alibaba.android.dingtalk.circle.orgsubscribe.idl.object.CCUserSubscribePushObject> listener) {
        // Takes no arguments besides the handler; the server works out which user is meant.
        ServiceLocator.get(InteractionIService.class).querySubscribePushConfig(
                new RequestHandler<com.alibaba.android.dingtalk.circle.orgsubscribe.idl.object.CCUserSubscribePushObject>() {
                    @Override
                    public void onSuccess(com.alibaba.android.dingtalk.circle.orgsubscribe.idl.object.CCUserSubscribePushObject result) {
                        listener.onDataReceived(result);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        listener.onException(code, reason);
                    }
                });
    }

    public void saveSubscribePushConfig(com.alibaba.android.dingtalk.circle.orgsubscribe.idl.models.CCUserSubscribePushModel model, final ApiEventListener<Void> listener) {
        // Success carries no payload: the only Void value is null, so onDataReceived always
        // receives null.
        ServiceLocator.get(InteractionIService.class).saveSubscribePushConfig(model, new RequestHandler<Void>() {
            @Override
            public void onSuccess(Void result) {
                listener.onDataReceived(result);
            }

            @Override
            public void onException(String code, String reason) {
                listener.onException(code, reason);
            }
        });
    }
}
