package unnamed;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;

/** A card to preload, with the extra data (a map as JSON, or null) passed on to the card core. */
public class CardPreloadItem {
    public CardRequestObject requestObject;
    public String extraJson;

    public CardPreloadItem(CardRequestObject requestObject, String extraJson) {
        this.requestObject = requestObject;
        this.extraJson = extraJson;
    }

    public CardPreloadItem() {
    }
}
