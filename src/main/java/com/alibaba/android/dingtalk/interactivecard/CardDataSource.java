/*
 * Card sources implement the request-object methods. The default methods build on them: id-only
 * calls become requests, and preloadCards turns the listener-based preload into a callback one. A
 * source that overrides only the abstract methods still answers id lookups and rejects actions.
 */
package com.alibaba.android.dingtalk.interactivecard;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The interactive cards that the modules read, refresh, act on and release. A source that only
 * keeps cards (such as a module's local cache) takes the card's id for its request where only
 * the id is given, and sends no actions.
 */
public interface CardDataSource {
    void clearCard();

    void updateCardData(CardRequestObject cardRequestObject, JSONObject cardParam);

    void refreshCardInfo(CardRequestObject requestObject);

    void registerListener(CardChangeListener listener);

    void preLoadCards(List<CardRequestObject> requestObjectList, @Nullable CardLoadListener cardLoadListener);

    void unregisterListener(CardChangeListener listener);

    CardInfo getCardInfo(CardRequestObject requestObject);

    void disposeCardById(List<Long> cardInstanceIdList);

    default CardInfo getCardInfo(long cardInstanceId) {
        // The request carries the id and an empty second field, so what comes back is whatever the
        // request-based getCardInfo gives for such a request.
        return getCardInfo(CardRequestObject.createObject(cardInstanceId, ""));
    }

    @Deprecated
    default void refreshCardInfo(long cardInstanceId) {
        refreshCardInfo(CardRequestObject.createObject(cardInstanceId, ""));
    }

    @Deprecated
    default void updateCardData(long cardInstanceId, JSONObject cardParam) {
        updateCardData(CardRequestObject.createObject(cardInstanceId, ""), cardParam);
    }

    default void sendInteractionRequest(CardRequestObject cardRequestObject, JSONObject cardParam, @Nullable Callback<CardInfo> callback) {
        if (callback != null) {
            // Fails at once with code "-1", so a caller that waits on the callback gets an answer;
            // with a null callback the action is dropped without a sign.
            callback.onFail("-1", "this card source sends no actions");
        }
    }

    /**
     * Only onLoaded and onFailed are passed on, as onSuccess with the load type and as
     * onException. The other listener hooks reach nobody. With a null callback the preload still
     * runs, but no one hears its outcome.
     */
    default void preloadCards(List<CardRequestObject> requestObjectList, @Nullable com.alibaba.wukong.Callback<Integer> callback) {
        preLoadCards(requestObjectList, new CardLoadListener() {
            @Override
            public void onLoaded(int loadType) {
                if (callback != null) {
                    callback.onSuccess(loadType);
                }
            }

            @Override
            public void onFailed(String code, String error) {
                if (callback != null) {
                    callback.onException(code, error);
                }
            }
        });
    }
}
