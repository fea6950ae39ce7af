/*
 * Wraps the `InteractiveCardApi` calls behind the `IRpcDataSource` interface. Each method
 * validates its arguments, starts one API request, and turns the listener's `onDataReceived` and
 * `onException` events into `onSuccess` and `onFail` calls on the caller's callback. Progress
 * events are ignored. The single-card request-object lookup reuses `getCardListV2` with a
 * one-element list and takes the first card. When the callback, or a checked argument, is null,
 * the method returns without sending anything, so the caller is never notified.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractionResponseObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardListObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.UserInteractionObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.Collections;
import java.util.List;

import unnamed.InteractiveCardApi;
import unnamed.Logger;

/**
 * 通过 {@link InteractiveCardApi} 请求卡片数据的 rpc 数据源。
 */
public class RpcDataSourceImpl implements IRpcDataSource {

    private static final String TAG = "RpcDataSourceImpl";

    /**
     * Ids of zero or below fail at once with code "400" and no network call. A null callback
     * returns silently before the id is checked.
     */
    @Deprecated
    @Override
    public void getCard(final long id, final Callback<InteractiveCardObject> callback) {

        if (callback == null) {
            Logger.d(TAG, "getCard(), callback is null.");
            return;
        }

        if (id <= 0) {
            Logger.d(TAG, "getCard(), card id is illegal, id:", String.valueOf(id));

            callback.onFail("400", "card id is illegal.");
            return;
        }

        Logger.d(TAG, "get rpc card start:", String.valueOf(id));
        // The id is captured by the listener so that it can be logged on success or failure.
        InteractiveCardApi.getInteractiveCard2(id, new ApiEventListener<InteractiveCardObject>() {
            @Override
            public void onProgress(Object data, int progress) {

            }

            @MainThread
            @Override
            public void onDataReceived(InteractiveCardObject cardObject) {
                // The card is delivered even if it is null; null handling is left to the caller.
                callback.onSuccess(cardObject);
                Logger.d(TAG, "get rpc card success:", String.valueOf(id));
            }

            @Override
            public void onException(String code, String reason) {
                callback.onFail(code, reason);
                Logger.d(TAG, "get rpc card fail:", String.valueOf(id), ", code:", code, ", reason:", reason);
            }
        });
    }

    /**
     * Both the id list and the callback must be non-null; otherwise nothing is sent and nothing is
     * called.
     */
    @Deprecated
    @Override
    public void getCardList(List<Long> ids, final Callback<List<InteractiveCardObject>> callback) {

        if (callback == null || ids == null) {
            Logger.d(TAG, "getCardListV2(), callback or object is null.");
            return;
        }
        Logger.d(TAG, "get rpc card list start:", ids.toString());
        InteractiveCardApi.listInteractiveCards2(ids, new ApiEventListener<List<InteractiveCardObject>>() {
            @Override
            public void onProgress(Object data, int progress) {

            }

            @MainThread
            @Override
            public void onDataReceived(List<InteractiveCardObject> interactiveCardObjects) {

                // A null list from the API produces no callback at all, only the log line below.
                if (interactiveCardObjects != null) {
                    callback.onSuccess(interactiveCardObjects);
                }
                Logger.d(TAG, "get rpc card list success:", (interactiveCardObjects != null ? interactiveCardObjects.toString() : ""));
            }

            @Override
            public void onException(String code, String reason) {
                callback.onFail(code, reason);
                Logger.d(TAG, "get rpc card list fail, code:", code, ", reason:", reason);
            }
        });

    }

    /**
     * Same contract as getCardList: a null request list or callback means no request is sent. A
     * null response list is passed to onSuccess as is.
     */
    @Override
    public void getCardListV2(List<CardRequestObject> cardRequestObjects, final Callback<List<InteractiveCardObject>> callback) {

        // Sends nothing when the callback or the request list is null. An empty request list is
        // still sent.
        if (callback == null || cardRequestObjects == null) {
            Logger.d(TAG, "getCardListV2(), callback or object is null.");
            return;
        }
        Logger.d(TAG, "get rpc card list v2 start:", cardRequestObjects.toString());
        InteractiveCardApi.getInteractiveCards2(cardRequestObjects, new ApiEventListener<List<InteractiveCardObject>>() {
            @Override
            public void onProgress(Object data, int progress) {

            }

            @MainThread
            @Override
            public void onDataReceived(List<InteractiveCardObject> interactiveCardObjects) {

                // Unlike `getCardList`, a null list is passed straight through to `onSuccess`.
                callback.onSuccess(interactiveCardObjects);
                Logger.d(TAG, "get rpc card list v2 success:", ( interactiveCardObjects != null ? interactiveCardObjects.toString() : ""));
            }

            @Override
            public void onException(String code, String reason) {
                callback.onFail(code, reason);
                Logger.d(TAG, "get rpc card list v2 fail, code:", code, ", reason:", reason);
            }
        });
    }

    /**
     * The user id is not validated here; only the callback is checked.
     */
    @Override
    public void listMyInteractiveCards(long userId, final Callback<InteractiveCardListObject> callback) {

        if (callback == null) {
            Logger.d(TAG, "listMyInteractiveCards(), callback is null.");
            return;
        }

        InteractiveCardApi.listMyInteractiveCards2(userId, new ApiEventListener<InteractiveCardListObject>() {
            @Override
            public void onProgress(Object data, int progress) {
            }

            @MainThread
            @Override
            public void onDataReceived(InteractiveCardListObject interactiveCardListObject) {

                // The size is logged only when both the response and its card list are present.
                if (interactiveCardListObject != null) {
                    List<InteractiveCardObject> list = interactiveCardListObject.cardList;
                    if (list != null) {
                        Logger.d(TAG, "onDataReceived:", String.valueOf(list.size()));
                    }
                }
                // The response is delivered as received, null included.
                callback.onSuccess(interactiveCardListObject);
            }

            @Override
            public void onException(String code, String reason) {
                // Failures on this path are forwarded without logging.
                callback.onFail(code, reason);
            }
        });
    }

    /**
     * Only the callback is checked; a null interaction object is passed on to the API.
     */
    @Override
    public void sendInteractionRequest(UserInteractionObject object, final Callback<InteractionResponseObject> callback) {

        if (callback == null) {
            Logger.d(TAG, "sendInteractionRequest(), callback is null.");
            return;
        }

        InteractiveCardApi.sendInteraction(object, new ApiEventListener<InteractionResponseObject>() {
            @Override
            public void onProgress(Object data, int progress) {

            }

            @MainThread
            @Override
            public void onDataReceived(InteractionResponseObject interactionResponseObject) {
                callback.onSuccess(interactionResponseObject);
            }

            @Override
            public void onException(String code, String reason) {
                callback.onFail(code, reason);
            }
        });
    }

    /**
     * Request-object lookup of one card, built on the batch call rather than a separate API. A
     * null object or callback means no request.
     */
    @Override
    public void getCard(CardRequestObject object, Callback<InteractiveCardObject> callback) {

        if (callback == null || object == null) {
            Logger.d(TAG, "getCardV2(), callback or object is null.");
            return;
        }

        // `Collections.nCopies(1, object)` gives an immutable one-element list. `getCardListV2`
        // only reads and logs it.
        List<CardRequestObject> objects = Collections.nCopies(1, object);
        // Only the first element of the batch result is used. For example, a result of [A, B]
        // yields A, and B is dropped.
        getCardListV2(objects, new Callback<List<InteractiveCardObject>>() {

            @Override
            public void onSuccess(@Nullable List<InteractiveCardObject> result) {

                // A null or empty result list is delivered to onSuccess as null.
                if (result != null && result.size() > 0) {
                   // Index 0 is safe here because the check above makes sure the size is at least
                   // one.
                   callback.onSuccess(result.get(0));
                } else {
                   // Both a null list and an empty list become a successful null card, so "not
                   // found" is not signalled through `onFail`.
                   callback.onSuccess(null);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // Errors from the batch call are forwarded unchanged, keeping the server's code
                // and message.
                callback.onFail(code, msg);
            }
        });
    }
}
