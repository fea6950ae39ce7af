package com.alibaba.android.dingtalk.interactivecard;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** The interactive cards that the modules read, refresh, act on and release. */
public interface CardDataSource {
    void clearCard();

    void updateCardData(CardRequestObject cardRequestObject, JSONObject cardParam);

    void refreshCardInfo(CardRequestObject requestObject);

    @Deprecated
    void refreshCardInfo(long cardInstanceId);

    @Deprecated
    void updateCardData(long cardInstanceId, JSONObject cardParam);

    void registerListener(CardChangeListener listener);

    void preLoadCards(List<CardRequestObject> requestObjectList, @Nullable CardLoadListener cardLoadListener);

    void unregisterListener(CardChangeListener listener);

    CardInfo getCardInfo(long cardInstanceId);

    CardInfo getCardInfo(CardRequestObject requestObject);

    void sendInteractionRequest(CardRequestObject cardRequestObject, JSONObject cardParam, @Nullable Callback<CardInfo> callback);

    void preloadCards(List<CardRequestObject> requestObjectList, @Nullable com.alibaba.wukong.Callback<Integer> callback);

    void disposeCardById(List<Long> cardInstanceIdList);
}
