/*
 * A process-wide singleton that forwards each card lookup, listener change, action, update and
 * disposal to InteractiveCardDataCenter, keeping no state of its own.
 */
package unnamed;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.CardChangeListener;
import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The card platform's (wave) data center. Stand-in: the wave core (the Nest module) is not part of
 * this build, so the platform's cards are those of the interactive card data center.
 */
public final class WaveCardDataCenter {
    private static final WaveCardDataCenter INSTANCE = new WaveCardDataCenter();

    private WaveCardDataCenter() {
    }

    public static WaveCardDataCenter getInstance() {
        return INSTANCE;
    }

    /**
     * The interactive card center is looked up on each call, not cached, so every method follows
     * the instance that getInstance returns at that moment.
     */
    private static InteractiveCardDataCenter cards() {
        return InteractiveCardDataCenter.getInstance();
    }

    public CardInfo getCardInfo(CardRequestObject request) {
        return cards().getCardInfo(request);
    }

    /**
     * Listeners register on the interactive card center and so get that center's card changes.
     * Unregister with the same listener object.
     */
    public void registerListener(CardChangeListener listener) {
        cards().registerListener(listener);
    }

    public void unregisterListener(CardChangeListener listener) {
        cards().unregisterListener(listener);
    }

    /**
     * The action and callback go to sendInteractionRequest unchanged.
     */
    public void sendActionWithCallback(CardRequestObject request, JSONObject action, Callback<CardInfo> callback) {
        cards().sendInteractionRequest(request, action, callback);
    }

    /**
     * Updates go to updateCardDataWithCallback with the same request, action and callback.
     */
    public void updateCardWithCallback(CardRequestObject request, JSONObject action, Callback<CardInfo> callback) {
        cards().updateCardDataWithCallback(request, action, callback);
    }

    public void disposeCardById(List<Long> cardIds) {
        cards().disposeCardById(cardIds);
    }

    /**
     * Both dispose methods end in the same disposeCardById call, so they behave alike.
     */
    public void disposeCardsById(List<Long> cardIds) {
        cards().disposeCardById(cardIds);
    }
}
