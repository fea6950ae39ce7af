/*
 * Copies the live service's wire models into the module's own objects, and back for interaction
 * settings, one static method per type. Each converter maps a null input to null, except the list
 * builders, which always return a list. Nested models go through the same methods: a detail's live
 * info is converted by toLiveInfoObject. Several methods are second names for another converter
 * and only forward to it, so a change to the first reaches both names. The interaction settings
 * also come from raw bytes of a power message, read as UTF-8 JSON.
 */
package unnamed;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.dingtalk.live.idl.models.ListLiveRecordsRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ListLiveViewersRspModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveDetailModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveDynamicMsgModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveStatistics;
import com.alibaba.android.dingtalk.live.idl.models.SearchLiveRecordsRspModel;
import com.alibaba.android.dingtalk.livebase.model.ListLiveRecordsRspObject;
import com.alibaba.android.dingtalk.livebase.model.ListLiveViewersRspObject;
import com.alibaba.android.dingtalk.livebase.model.LiveDynamicMsgObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LiveStatisticsObject;

/** Turns the live service's wire models into the objects that the live module keeps. */
public final class LiveModelConverter {
    private LiveModelConverter() {
    }

    /**
     * Every field is copied one to one with no defaults or checks. A field added to both classes
     * stays unset in the result until it is also copied here.
     */
    public static LiveInfoObject toLiveInfoObject(LiveInfoModel model) {
        if (model == null) {
            return null;
        }
        LiveInfoObject result = new LiveInfoObject();
        result.cid = model.cid;
        result.liveUuid = model.liveUuid;
        result.unifyLiveType = model.unifyLiveType;
        result.liveFromType = model.liveFromType;
        result.enableLinkMic = model.enableLinkMic;
        result.linkMicType = model.linkMicType;
        result.inputStreamUrl = model.inputStreamUrl;
        result.deviceId = model.deviceId;
        result.title = model.title;
        result.coverUrl = model.coverUrl;
        result.playUrl = model.playUrl;
        result.token = model.token;
        result.anchorId = model.anchorId;
        result.status = model.status;
        result.datetime = model.datetime;
        result.duration = model.duration;
        result.isLandscape = model.isLandscape;
        result.praiseCount = model.praiseCount;
        result.uv = model.uv;
        result.fromRoomId = model.fromRoomId;
        result.preStartTime = model.preStartTime;
        result.subscribeCount = model.subscribeCount;
        return result;
    }

    public static LiveStatisticsObject toLiveStatisticsObject(LiveStatistics model) {
        if (model == null) {
            return null;
        }
        // For any non-null statistics model the caller gets a new object with none of the model's
        // values set.
        LiveStatisticsObject result = new LiveStatisticsObject();
        return result;
    }

    public static ListLiveRecordsRspObject toListLiveRecordsRspObject(ListLiveRecordsRspModel model) {
        if (model == null) {
            return null;
        }
        // As with statistics, a non-null model yields a new object with none of its values copied.
        ListLiveRecordsRspObject result = new ListLiveRecordsRspObject();
        return result;
    }

    public static ListLiveRecordsRspObject convertSearchLiveRecords(SearchLiveRecordsRspModel model) {
        if (model == null) {
            return null;
        }
        // Search results come back as the same records object that the plain records list uses.
        ListLiveRecordsRspObject result = new ListLiveRecordsRspObject();
        return result;
    }

    public static LiveDynamicMsgObject toDynamicMsgObject(LiveDynamicMsgModel model) {
        if (model == null) {
            return null;
        }
        LiveDynamicMsgObject result = new LiveDynamicMsgObject();
        return result;
    }

    public static LiveDetailObject convertLiveDetail(LiveDetailModel model) {
        if (model == null) {
            return null;
        }
        LiveDetailObject result = new LiveDetailObject();
        // A detail whose liveInfo is null still converts: its liveInfo stays null while isNotice
        // is still copied.
        result.liveInfo = toLiveInfoObject(model.liveInfo);
        result.isNotice = model.isNotice;
        return result;
    }

    /**
     * liveId is not read; only the model's null check decides between null and a new object.
     */
    public static ListLiveViewersRspObject toViewersObject(long liveId, ListLiveViewersRspModel model) {
        if (model == null) {
            return null;
        }
        ListLiveViewersRspObject result = new ListLiveViewersRspObject();
        return result;
    }

    /**
     * Second name of toLiveInfoObject, with the same null rule.
     */
    public static LiveInfoObject convertLiveInfo(LiveInfoModel model) {
        return toLiveInfoObject(model);
    }

    public static LiveStatisticsObject toStatisticsObject(LiveStatistics model) {
        return toLiveStatisticsObject(model);
    }

    public static ListLiveRecordsRspObject toRecordsObject(ListLiveRecordsRspModel model) {
        return toListLiveRecordsRspObject(model);
    }

    public static LiveDynamicMsgObject convertDynamicMsg(LiveDynamicMsgModel model) {
        return toDynamicMsgObject(model);
    }
    /**
     * The card's four fields are copied as they are. A card that the server marks not visible is
     * still converted, and visible carries that flag.
     */
    public static com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCardExtensionObject toCardExtension(
            com.alibaba.android.dingtalk.live.idl.models.open.LiveRoomCardExtensionModel model) {
        if (model == null) {
            return null;
        }
        com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCardExtensionObject card =
                new com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCardExtensionObject();
        card.cardId = model.cardId;
        card.title = model.title;
        card.url = model.url;
        card.visible = model.visible;
        return card;
    }
    /** The interaction settings that a power message carries as JSON; null when it cannot be read. */
    public static com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject toInteractionSetting(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            // The bytes are decoded as UTF-8 before Gson reads them. Malformed JSON raises a
            // JsonSyntaxException, a subclass of JsonParseException, so it ends in null instead of
            // reaching the caller.
            return new com.google.gson.Gson().fromJson(new String(data, java.nio.charset.StandardCharsets.UTF_8),
                    com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject.class);
        } catch (com.google.gson.JsonParseException e) {
            return null;
        }
    }

    /** The view permission of a room as the room service takes it: the share setting's public type. */
    public static Integer toAuthType(int publicType) {
        // The value is only boxed, with no mapping: a public type of 2 gives Integer 2.
        return publicType;
    }

    /** A conversation object for each item that names its conversation; never null. */
    public static java.util.List<com.alibaba.android.dingtalk.livebase.model.LiveConversationObject> fromSessionItems(java.util.List<LiveSessionItem> items) {
        // The list is created first, so a null items list yields an empty list rather than null.
        java.util.List<com.alibaba.android.dingtalk.livebase.model.LiveConversationObject> result = new java.util.ArrayList<>();
        if (items != null) {
            for (LiveSessionItem item : items) {
                // Null items and items without a conversation id are dropped, so the result can be
                // shorter. For example, three items of which one lacks its id give two objects.
                if (item != null && item.conversationId != null) {
                    com.alibaba.android.dingtalk.livebase.model.LiveConversationObject object = new com.alibaba.android.dingtalk.livebase.model.LiveConversationObject();
                    object.cid = item.conversationId;
                    // An item without a play object still yields an object, with a null liveUuid.
                    object.liveUuid = item.livePlayObject == null ? null : item.livePlayObject.uuid;
                    object.title = item.title;
                    result.add(object);
                }
            }
        }
        return result;
    }

    /** A conversation object for each session; never null. */
    public static java.util.List<com.alibaba.android.dingtalk.livebase.model.LiveConversationObject> fromSessions(java.util.List<com.alibaba.android.dingtalk.livebase.model.LiveSession> sessions) {
        java.util.List<com.alibaba.android.dingtalk.livebase.model.LiveConversationObject> result = new java.util.ArrayList<>();
        if (sessions != null) {
            // Each session yields exactly one object, in the same order, so the result has as many
            // entries as the input.
            for (com.alibaba.android.dingtalk.livebase.model.LiveSession session : sessions) {
                com.alibaba.android.dingtalk.livebase.model.LiveConversationObject object = new com.alibaba.android.dingtalk.livebase.model.LiveConversationObject();
                object.cid = session.cid;
                // The play object's uuid wins when there is a play object; otherwise the session's
                // own uuid is used.
                object.liveUuid = session.livePlayObject != null ? session.livePlayObject.uuid : session.uuid;
                object.title = session.title;
                result.add(object);
            }
        }
        return result;
    }

    /** A live's interaction settings as the server takes them, or null. */
    public static com.alibaba.android.dingtalk.live.idl.models.LiveInteractionSetting toLiveInteractionSetting(
            com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject object) {
        if (object == null) {
            return null;
        }
        // Only these five switches are copied; any other field of the server's setting keeps its
        // default.
        com.alibaba.android.dingtalk.live.idl.models.LiveInteractionSetting setting = new com.alibaba.android.dingtalk.live.idl.models.LiveInteractionSetting();
        setting.enableWaterMask = object.enableWaterMask;
        setting.disableComment = object.disableComment;
        setting.disableSyncGroupMsg = object.disableSyncGroupMsg;
        setting.disableThumbup = object.disableThumbup;
        setting.allowAudienceLinkMic = object.allowAudienceLinkMic;
        return setting;
    }

    /** What the share panel needs of a live (its room, when it was started from one). */
    public static ShareParam toShareParam(com.alibaba.android.dingtalk.livebase.model.LiveInfoObject liveInfo,
                                          boolean isDarkMode, boolean hideLiveUuid, boolean showClipEntrance) {
        // liveInfo is dereferenced without a check, so callers must pass a non-null live.
        ShareParam param = new ShareParam();
        param.cid = liveInfo.cid;
        param.liveUuid = liveInfo.liveUuid;
        // The room comes from fromRoomId, the room the live was started from; the other values are
        // passed through unchanged.
        param.roomId = liveInfo.fromRoomId;
        param.isDarkMode = isDarkMode;
        param.hideLiveUuid = hideLiveUuid;
        param.showClipEntrance = showClipEntrance;
        return param;
    }

    public static ShareParam convertToShareParam(com.alibaba.android.dingtalk.livebase.model.LiveInfoObject liveInfo,
                                                 boolean isDarkMode, boolean hideLiveUuid, boolean showClipEntrance) {
        // Second name of toShareParam, with the same non-null precondition on liveInfo.
        return toShareParam(liveInfo, isDarkMode, hideLiveUuid, showClipEntrance);
    }
}
