/*
 * Describes one card fetch request and converts request lists into the two wire models the RPC
 * layer sends. Identity is cardInstanceId alone: equals and hashCode ignore every other field, so
 * two requests for the same card collapse into one entry in hash maps and sets. The space fields
 * feed the runtime-context model and are checked by isValidV3Param. The deprecated platform fields
 * and context feed the detail model, where an empty context is filled in from the request the data
 * center holds for that card.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.DwIcRuntimeContextModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDetailReqModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.CardFeatureFlags;
import unnamed.CollectionUtils4;
import unnamed.InteractiveCardDataCenter;

/**
 * Desc:卡片请求模型
 */
public class CardRequestObject implements Serializable {
    /**
     * Keys read from a caller's param map in createObject(long, Map).
     */
    public static final String PLATFORM_BIZ_ID = "platformBizId";
    public static final String DISTRIBUTE_PLATFORM = "distributePlatform";

    public static final String PLATFORM = "platform";
    public static final String CONTEXT_KEY_SPACE_TYPE_CODE = "spaceTypeCode";
    public static final String CONTEXT_KEY_SPACE_ID = "spaceId";
    public static final String CONTEXT_KEY_ORG_ID = "orgId";

    /**
     * 默认的 platformBizId，取值为"10000"
     */
    public static final String DEFAULT_PLATFORM_BIZ_ID = "10000";

    public static final String PLATFORM_IM = "im";
    public static final String PLATFORM_ONE_BOX = "onebox";
    public static final String PLATFORM_KAN_KAN = "KanKan";
    public static final String PLATFORM_SKY_NET = "skynet";
    public static final String PLATFORM_AGGREGATION_CARD = "aggregationCard";
    /**
     * 交互卡id
     */
    public long cardInstanceId;

    /**
     * 平台业务id
     * 不再使用
     */
    @Deprecated
    public String platformBizId;

    /**
     * 请求来源平台
     */
    @Deprecated
    public String platform;

    /**
     * 卡片信息
     */
    public CardInfo mCardInfo;

    /**
     * 调用方传入的上下文参数
     * 不再使用
     */
    @Deprecated
    public Map<String, String> context;

    /**
     * 卡片归属的区域类型code
     */
    public String spaceTypeCode;
    /**
     * 卡片归属的区域类型下的组织Id
     */
    public String spaceId;

    /**
     * 卡片归属的组织Id
     */
    public long orgId;

    /**
     * 区域的扩展上下文参数
     */
    public Map<String, String> spaceContext;

    /**
     * 是否刷新动态数据
     */
    public boolean refreshDynamicData;

    /**
     * Fills platformBizId with DEFAULT_PLATFORM_BIZ_ID.
     */
    public static CardRequestObject createObject(long cardInstanceId, String platform) {
        return createObject(cardInstanceId, DEFAULT_PLATFORM_BIZ_ID, platform);
    }


    /**
     * 判断参数是否合法，是否可以使用v3接口
     */
    public static boolean isValidV3Param(CardRequestObject requestObject) {
        // 当前不合法条件：
        // 1. spaceTypeCode为空，或spaceId为空
        // 2. spaceContext为空
        return !TextUtils.isEmpty(requestObject.spaceTypeCode) && !TextUtils.isEmpty(requestObject.spaceId)
                && !AppConfig.isEmpty(requestObject.spaceContext);
    }

    /**
     * Returns true only for a non-empty list in which every entry passes isValidV3Param; a single
     * failing entry makes the whole list invalid.
     */
    public static boolean isValidV3ParamList(List<CardRequestObject> requestList) {
        if (requestList == null || requestList.size() == 0) {
            return false;
        }
        for (CardRequestObject requestObject : requestList) {
            if (!isValidV3Param(requestObject)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the id and the space-related fields only; platform fields and context are not
     * carried.
     */
    private static DwIcRuntimeContextModel toDwIcRuntimeContextModel(CardRequestObject requestObject) {
        if (requestObject == null) {
            return null;
        }
        DwIcRuntimeContextModel model = new DwIcRuntimeContextModel();
        model.cardInstanceId = requestObject.cardInstanceId;
        model.spaceTypeCode = requestObject.spaceTypeCode;
        model.spaceId = requestObject.spaceId;
        model.orgId = requestObject.orgId;
        model.spaceContext = requestObject.spaceContext;
        return model;
    }

    /**
     * Null or empty input yields a new empty list, never null. Null entries are skipped, so the
     * output can be shorter than the input.
     */
    public static List<DwIcRuntimeContextModel> toDwIcRuntimeContextModelList(List<CardRequestObject> requestList) {
        if (CollectionUtils4.isEmpty(requestList)) {
            return new ArrayList<DwIcRuntimeContextModel>(0);
        }

        List<DwIcRuntimeContextModel> modelList = new ArrayList<DwIcRuntimeContextModel>();
        for (CardRequestObject reqObj : requestList) {
            DwIcRuntimeContextModel model = toDwIcRuntimeContextModel(reqObj);
            if (model != null) {
                modelList.add(model);
            }
        }

        return modelList;
    }

    /**
     * Maps platform to distributePlatform and assigns context by reference; the space fields are
     * left out.
     */
    private static InteractiveCardDetailReqModel toIdl(CardRequestObject requestObject) {
        if (requestObject == null) {
            return null;
        }
        InteractiveCardDetailReqModel model = new InteractiveCardDetailReqModel();
        model.cardInstanceId = requestObject.cardInstanceId;
        model.platformBizId = requestObject.platformBizId;
        model.distributePlatform = requestObject.platform;
        model.context = requestObject.context;
        return model;
    }

    public static List<InteractiveCardDetailReqModel> toIdlList(List<CardRequestObject> requestList) {
        if (CollectionUtils4.isEmpty(requestList)) {
            return new ArrayList<InteractiveCardDetailReqModel>(0);
        }

        List<InteractiveCardDetailReqModel> modelList = new ArrayList<InteractiveCardDetailReqModel>();
        for (CardRequestObject reqObj : requestList) {
            InteractiveCardDetailReqModel model = toIdl(reqObj);
            if (model != null) {
                // A request with null or empty context takes the context of the request the data
                // center holds for that id. If there is none, the context stays as it was.
                if (model.context == null || model.context.isEmpty()) {
                    CardRequestObject localReqObj = InteractiveCardDataCenter.getInstance().getCardRequest(model.cardInstanceId);
                    if (localReqObj != null) {
                        model.context = localReqObj.context;
                    }
                }
                modelList.add(model);
            }
        }

        return modelList;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof CardRequestObject) {
            return ((CardRequestObject) other).cardInstanceId == this.cardInstanceId;
        } else {
            // Any other object falls back to Object.equals, which is false here because other is
            // not this.
            return super.equals(other);
        }
    }

    public static CardRequestObject createObject(long cardInstanceId, String platformBizId, String platform) {

        CardRequestObject object = new CardRequestObject();
        object.cardInstanceId = cardInstanceId;
        object.platformBizId = platformBizId;
        object.platform = platform;
        return object;
    }

    public static CardRequestObject createObject(long cardInstanceId, Map<String, String> param) {
        CardRequestObject object = new CardRequestObject();
        object.cardInstanceId = cardInstanceId;
        object.context = param;

        // The whole map always becomes context. platformBizId and platform are read from it only
        // when the wave-service flag is on; otherwise they stay null.
        if (param != null && CardFeatureFlags.isWaveServiceAvailable()) {
            object.platformBizId = param.get(PLATFORM_BIZ_ID);
            object.platform = param.get(DISTRIBUTE_PLATFORM);
        }

        return object;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id to 32 bits as Long.hashCode does, keeping it consistent with the
        // id-only equals. Example: id 4294967298 has high word 1 and low word 2, so it hashes to 1
        // ^ 2 = 3.
        return (int) (this.cardInstanceId ^ (this.cardInstanceId >>> 32));
    }

    /**
     * 实现序列化
     */
    private static final long serialVersionUID = 7726614569122363703L;

    @Override
    public String toString() {
        // Includes every field; null values print as "null".
        return "InteractiveCardDetailReqObject{" +
                "cardInstanceId=" + cardInstanceId +
                ", platformBizId='" + platformBizId + '\'' +
                ", platform=" + platform +
                ", mCardInfo=" + mCardInfo +
                ", context=" + context +
                ", spaceTypeCode=" + spaceTypeCode +
                ", spaceId=" + spaceId +
                ", orgId=" + orgId +
                ", spaceContext=" + spaceContext +
                '}';
    }
}
