/*
 * Request model for an aggregation card: the inherited cardInstanceId names the aggregation
 * itself, and cardRequestObjectList holds the requests of the cards inside it, searchable by id.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

import java.util.List;

import unnamed.StringUtils4;

/**
 * Desc: Aggregation 请求模型
 */

public class AggregationCardRequestObject extends CardRequestObject {

    /**
     * 聚合卡请求列表
     */
    public List<CardRequestObject> cardRequestObjectList;

    /**
     * 获取指定请求数据
     */
    public CardRequestObject getCardRequestObject(long cardInstanceId) {

        // A linear scan returns the first non-null request whose id matches. It returns null when
        // the list is null or holds no match.
        if (cardRequestObjectList == null) {
            return null;
        }

        for (CardRequestObject request : cardRequestObjectList) {
            if (request != null && request.cardInstanceId == cardInstanceId) {
                return request;
            }
        }

        return null;
    }

    /**
     * 实现序列化
     */
    private static final long serialVersionUID = -3391278345233732049L;

    @Override
    public String toString() {
        // The child list goes through String.valueOf, so a null list prints as "null".
        return StringUtils4.concat("CardWidgetParam{aggregationCardId=", String.valueOf(cardInstanceId),
                ", list=", String.valueOf(cardRequestObjectList),
                "}");
    }
}
