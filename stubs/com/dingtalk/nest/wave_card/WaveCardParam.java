// Stand-in for the Nest wave card module's (outside code) request of a card: the card and the
// space (conversation, doc, ...) it is shown in.
package com.dingtalk.nest.wave_card;

import java.util.ArrayList;
import java.util.HashMap;

public class WaveCardParam {
    public final long cardInstanceId;
    public final String spaceTypeCode;
    public final String spaceId;
    public final HashMap<String, String> spaceContext;
    public final ArrayList<Long> aggregateCardIdList;
    public final HashMap<String, String> extras;

    public WaveCardParam(long cardInstanceId, String spaceTypeCode, String spaceId, HashMap<String, String> spaceContext,
                         ArrayList<Long> aggregateCardIdList, HashMap<String, String> extras) {
        this.cardInstanceId = cardInstanceId;
        this.spaceTypeCode = spaceTypeCode;
        this.spaceId = spaceId;
        this.spaceContext = spaceContext;
        this.aggregateCardIdList = aggregateCardIdList;
        this.extras = extras;
    }

    public long getCardInstanceId() {
        return cardInstanceId;
    }

    public String getSpaceTypeCode() {
        return spaceTypeCode;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public HashMap<String, String> getSpaceContext() {
        return spaceContext;
    }

    public ArrayList<Long> getAggregateCardIdList() {
        return aggregateCardIdList;
    }

    /** The card's org, platform, business id and contexts, where the request names them. */
    public long orgId;
    public String platformBizId;
    public String distributePlatform;
    public HashMap<String, String> authenticationContext;
    public HashMap<String, String> renderContext;
}
