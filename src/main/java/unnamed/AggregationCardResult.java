package unnamed;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;

import java.util.ArrayList;
import java.util.List;

/** An aggregation card: its id and the cards it gathers, as they are held now (missing ones as null). */
public class AggregationCardResult implements CardInfo {
    public final long cardInstanceId;
    public final List<CardInfo> cardInfoList = new ArrayList<>();

    public AggregationCardResult(long cardInstanceId) {
        this.cardInstanceId = cardInstanceId;
    }

    public void add(CardInfo cardInfo) {
        cardInfoList.add(cardInfo);
    }

    @Override
    public long getCardInstanceId() {
        return cardInstanceId;
    }

    @Override
    public long getCardId() {
        return cardInstanceId;
    }

    /** The gathered cards' data, as a JSON array of their data (null for a card not held). */
    @Override
    public String getData() {
        StringBuilder data = new StringBuilder("[");
        for (int i = 0; i < cardInfoList.size(); i++) {
            CardInfo card = cardInfoList.get(i);
            data.append(i == 0 ? "" : ",").append(card == null || card.getData() == null ? "null" : card.getData());
        }
        return data.append("]").toString();
    }

    /** The mini app of the first gathered card that is held. */
    @Override
    public String getAppId(String platform) {
        for (CardInfo card : cardInfoList) {
            if (card != null) {
                return card.getAppId(platform);
            }
        }
        return null;
    }

    @Override
    public String getWidgetName(String platform) {
        for (CardInfo card : cardInfoList) {
            if (card != null) {
                return card.getWidgetName(platform);
            }
        }
        return null;
    }
}
