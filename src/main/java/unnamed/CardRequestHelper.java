/*
 * Splits the circle card source's requests between its pending local cards and the data center.
 * Each request's cardInstanceId is looked up in source.pendingCards: a hit keeps the work local, a
 * miss goes to source.dataSource.
 */
package unnamed;

import com.alibaba.android.dingtalk.circle.profession.interactive.PCCardInfo;
import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The circle card source's requests: its own (local) cards stay here, the rest go to the data center. */
public final class CardRequestHelper {
    private CardRequestHelper() {
    }

    /**
     * Builds a new list of requests to forward, leaving out entries that are not CardRequestObject
     * and cards that are pending locally. A null requests list still calls the data center, with
     * an empty list.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void preloadCards(CardCacheSource source, List requests, com.alibaba.wukong.Callback callback) {
        List<CardRequestObject> remote = new ArrayList<>();
        if (requests != null) {
            for (Object request : requests) {
                if (request instanceof CardRequestObject
                        && source.pendingCards.get(((CardRequestObject) request).cardInstanceId) == null) {
                    remote.add((CardRequestObject) request);
                }
            }
        }
        source.dataSource.preloadCards(remote, callback);
    }

    /** A local card's action changes its local data here; a server card's goes to the server. */
    public static void sendInteractionRequest(CardCacheSource source, CardRequestObject request, JSONObject cardParam,
                                              Callback<CardInfo> callback) {
        PCCardInfo local = request == null ? null : source.pendingCards.get(request.cardInstanceId);
        if (local == null) {
            source.dataSource.sendInteractionRequest(request, cardParam, callback);
            return;
        }
        // The local card is looked up before updateCardData runs, and the callback gets that same
        // PCCardInfo object. A null request goes straight to the data center.
        source.updateCardData(request, cardParam);
        if (callback != null) {
            callback.onSuccess(local);
        }
    }
}
