package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.DwIcRuntimeContextModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.DwUserInteractionReq;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.UserInteractionModel;

import java.util.Map;

import unnamed.ActionRequestParam;

/**
 * A user's action on a card (a button tap): what it does, the texts shown while it is sent and
 * when it succeeded, and the key of the card's local data that tracks the request's status.
 */
public class UserInteractionObject {
    /** The action waits for the server's answer, with the begin and success texts shown. */
    public static final long ACTION_TYPE_SYNC = 1;

    public long cardInstanceId;
    public long actionType;
    public String actionId;
    public String actionData;
    public String requestStatusKey;
    public String beginActionText;
    public String successActionText;
    public Map<String, String> context;
    public String spaceTypeCode;
    public String spaceId;
    public long orgId;
    public Map<String, String> spaceContext;

    public boolean isSync() {
        return actionType == ACTION_TYPE_SYNC;
    }

    /** The action of a request, in the space of the card's request; null without either. */
    public static UserInteractionObject transFromParam(ActionRequestParam param, CardRequestObject request) {
        if (param == null || request == null) {
            return null;
        }
        UserInteractionObject object = new UserInteractionObject();
        object.cardInstanceId = param.cardId;
        object.actionType = param.actionType;
        object.actionId = param.actionId;
        object.actionData = param.actionData;
        object.requestStatusKey = param.requestStatusKey;
        object.beginActionText = param.beginActionText;
        object.successActionText = param.successActionText;
        object.context = request.context;
        object.spaceTypeCode = request.spaceTypeCode;
        object.spaceId = request.spaceId;
        object.orgId = request.orgId;
        object.spaceContext = request.spaceContext;
        return object;
    }

    /** Whether the action names the space that shows the card (the wave service's form). */
    public static boolean isValidV3Param(UserInteractionObject object) {
        return object != null && !TextUtils.isEmpty(object.spaceTypeCode) && !TextUtils.isEmpty(object.spaceId)
                && object.spaceContext != null && !object.spaceContext.isEmpty();
    }

    public static UserInteractionModel toIdl(UserInteractionObject object) {
        UserInteractionModel model = new UserInteractionModel();
        model.cardInstanceId = object.cardInstanceId;
        model.actionType = object.actionType;
        model.actionId = object.actionId;
        model.actionData = object.actionData;
        model.context = object.context;
        return model;
    }

    public static DwUserInteractionReq toDwUserInteractionReq(UserInteractionObject object) {
        DwUserInteractionReq request = new DwUserInteractionReq();
        request.actionType = object.actionType;
        request.actionId = object.actionId;
        request.actionData = object.actionData;
        DwIcRuntimeContextModel context = new DwIcRuntimeContextModel();
        context.cardInstanceId = object.cardInstanceId;
        context.spaceTypeCode = object.spaceTypeCode;
        context.spaceId = object.spaceId;
        context.orgId = object.orgId;
        context.spaceContext = object.spaceContext;
        request.runtimeContext = context;
        return request;
    }
}
