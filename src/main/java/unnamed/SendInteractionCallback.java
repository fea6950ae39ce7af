/*
 * Receives the server reply for sendInteractionRequest and moves both outcomes onto the
 * MainHandler3 queue instead of calling the caller directly: success goes to ResolveCardTask,
 * failure to FailNotifyTask. Those tasks read the dataCenter, callback and request fields to build
 * and deliver the result.
 */
package unnamed;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractionResponseObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;

public class SendInteractionCallback implements Callback<InteractionResponseObject> {
    public final InteractiveCardDataCenter dataCenter;
    public final Callback callback;
    public final CardRequestObject request;

    @Override
    public void onSuccess(InteractionResponseObject object) {
        // A null response becomes a null card, which ResolveCardTask passes on unchanged.
        InteractiveCardObject cardObject = object != null ? object.interactiveCardObject : null;
        MainHandler3.getInstance().post(new ResolveCardTask(this, cardObject));
    }

    @Override
    public void onFail(String code, String message) {
        MainHandler3.getInstance().post(new FailNotifyTask(this, code, message));
    }

    public SendInteractionCallback(InteractiveCardDataCenter dataCenter, Callback callback, CardRequestObject request) {
        this.dataCenter = dataCenter;
        this.callback = callback;
        this.request = request;
    }
}
