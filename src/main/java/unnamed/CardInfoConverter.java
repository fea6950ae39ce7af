/*
 * Flattens a card into the map the JS API hands to pages, with keys in insertion order thanks to
 * the LinkedHashMap. A null card gives an empty map rather than null.
 */
package unnamed;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** A card as the JS API hands it to pages: its id, version, mini app and widget, and its data. */
public final class CardInfoConverter {
    private CardInfoConverter() {
    }

    public static Map<String, Object> convert(CardInfo cardInfo) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (cardInfo == null) {
            return map;
        }
        map.put("cardInstanceId", cardInfo.getCardInstanceId());
        // A card of any other CardInfo type carries only its instance id; the version, app, widget
        // and the three data fields come only from InteractiveCardObject.
        if (cardInfo instanceof InteractiveCardObject) {
            InteractiveCardObject card = (InteractiveCardObject) cardInfo;
            map.put("version", card.version);
            map.put("miniAppId", card.miniAppId);
            map.put("widgetName", card.widgetName);
            map.put("cardData", card.getData());
            map.put("privateCardData", card.getPrivateData());
            map.put("localData", card.getLocalData());
        }
        return map;
    }
}
