package unnamed;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;

import java.util.ArrayList;
import java.util.List;

/** The key of a card's dynamic data in one space: the card, the space's type and the space. */
public final class CardKeyUtils {
    private CardKeyUtils() {
    }

    public static String buildKey(InteractiveCardObject card, CardRequestObject request) {
        long cardId = card != null ? card.cardInstanceId : request != null ? request.cardInstanceId : 0;
        String spaceType = request == null || request.spaceTypeCode == null ? "" : request.spaceTypeCode;
        String spaceId = request == null || request.spaceId == null ? "" : request.spaceId;
        return cardId + "_" + spaceType + "_" + spaceId;
    }

    /** The card's dynamic data keys, as the copy handed out carries them. */
    public static List<String> toMetaList(List<String> uniqueKeyList) {
        return uniqueKeyList == null ? null : new ArrayList<>(uniqueKeyList);
    }
}
