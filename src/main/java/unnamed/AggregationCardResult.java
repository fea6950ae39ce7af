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
}
