// Part of the in-process stand-in for the app's server (see LocalServer): the remote methods
// that the part's jobs call.
package com.selrovel.idl.server;

import com.alibaba.android.dingtalkim.adapters.chooseorgholder.model.BaseChooseOrgItem;
import com.alibaba.android.dingtalkim.badge.rpc.idl.model.GetBadgeListParam;
import com.alibaba.android.dingtalkim.badge.rpc.idl.model.GetBadgeParam;
import com.alibaba.android.dingtalkim.models.EmotionPackageObject;
import com.alibaba.android.dingtalkim.models.GroupOrgsChooseObject;
import com.alibaba.android.dingtalkim.models.SceneGroupIntelligentEntranceV2Object;
import com.alibaba.android.dingtalkim.models.SceneGroupIntelligentEntranceV2ReqObject;

import com.alibaba.android.dingtalk.circle.orgsubscribe.idl.models.CCUserSubscribePushModel;
import com.alibaba.android.dingtalk.circle.orgsubscribe.idl.object.CCUserSubscribePushObject;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchCategoryContentsRequestModel;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.FetchCategoryContentsResponseObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import unnamed.EmotionPackageListResult;

final class ImServices {
    /** Orgs by id (BaseChooseOrgItem). */
    static final String ORGS = "im.orgs";
    /** The members of each org, by org id (a Collection of uids). */
    static final String ORG_MEMBERS = "im.orgMembers";
    /** The scene-group templates of each org, by org id (SceneGroupIntelligentEntranceV2Object). */
    static final String SCENE_ENTRANCES = "im.sceneEntrances";
    /** Work-circle posts by post id (SNPostObject). */
    static final String CIRCLE_POSTS = "circle.posts";
    /** The comments of each work-circle post, by post id (a List of SNCommentObject). */
    static final String CIRCLE_COMMENTS = "circle.comments";
    /** Badges by source key (BadgeObject). */
    static final String BADGES = "im.badges";
    /** The emotion store's packages by id (EmotionPackageObject), and its list version ("version" in EMOTION_META). */
    static final String EMOTION_PACKAGES = "emotion.packages";
    static final String EMOTION_META = "emotion.meta";
    /** The store's banners (key "banners": a List of EmotionPackageBannerObject). */
    static final String EMOTION_BANNERS = "emotion.banners";
    /** Orgs' packages by org id (a List of OrgEmotionPackageObject). */
    static final String ORG_EMOTIONS = "emotion.orgPackages";
    /** The packages the user has paid for (package id to true); only a test's own call puts one there. */
    static final String EMOTION_PAID = "emotion.paid";
    /** Media files by media id (byte[]). */
    static final String MEDIA_FILES = "media.files";

    /** Mails sent from chats: "mailbox/local UUID" to the mail's server id. */
    static final String MAILS_SENT = "mail.fromChats";

    /** Task reminders snoozed: the task's bizId to the time to remind again; and those gone from the screens (bizId to true). */
    static final String TASK_NOTIFICATION_SNOOZED = "task.notificationSnoozed";
    static final String TASK_NOTIFICATION_GONE = "task.notificationGone";

    /** Chat robots' messages: robot id to the List of the messages' JSON. */
    static final String ROBOT_MESSAGES = "robot.messages";
    /** The users who reacted to a message with a text emotion (a Set of uids by "messageId/emotionName"). */
    static final String TOPIC_TEXT_EMOTIONS = "im.topicTextEmotions";
    /** A meeting's answers, cancel, removal from the DING list and members, by event id. */
    static final String DING_EVENT_ANSWERS = "ding.eventAnswers";
    static final String DING_CANCELLED_EVENTS = "ding.cancelledEvents";
    static final String DING_DELETED_EVENTS = "ding.deletedEvents";
    static final String DING_EVENT_MEMBERS = "ding.eventMembers";

    private ImServices() {
    }

    static void register(LocalServer server) {
        registerStartLive(server);
        // the users who reacted to a message with a text emotion (a Set of uids by "messageId/emotionName")
        server.register("TopicIService", "replyTextEmotion", (s, args) -> {
            @SuppressWarnings("unchecked")
            java.util.Set<Long> uids = (java.util.Set<Long>) s.table(TOPIC_TEXT_EMOTIONS)
                    .computeIfAbsent(args[1] + "/" + args[2], key -> new java.util.LinkedHashSet<Long>());
            long uid = UserContext.getInstance().getCurrentUid();
            if (Boolean.TRUE.equals(args[3])) {
                uids.remove(uid);
            } else {
                uids.add(uid);
            }
            return null;
        });
        // the reactions of messages: a topic for each message that has any, its emotions by name with who gave them
        server.register("TopicIService", "queryTopicEmotions", (s, args) -> {
            com.alibaba.android.dingtalkim.topic.object.GroupTopicEmotionQueryObject query =
                    (com.alibaba.android.dingtalkim.topic.object.GroupTopicEmotionQueryObject) args[0];
            com.alibaba.android.dingtalkim.topic.model.GroupConvTopicEmotionList answer =
                    new com.alibaba.android.dingtalkim.topic.model.GroupConvTopicEmotionList();
            answer.topics = new ArrayList<>();
            if (query == null || query.messageIds == null) {
                return answer;
            }
            for (Long messageId : query.messageIds) {
                List<com.alibaba.android.dingtalkim.topic.object.TopicSampleEmotionsObject> emotions = new ArrayList<>();
                for (Map.Entry<Object, Object> reaction : s.table(TOPIC_TEXT_EMOTIONS).entrySet()) {
                    String key = String.valueOf(reaction.getKey());
                    Collection<?> uids = (Collection<?>) reaction.getValue();
                    if (key.startsWith(messageId + "/") && !uids.isEmpty()) {
                        com.alibaba.android.dingtalkim.topic.object.TopicSampleEmotionsObject emotion =
                                new com.alibaba.android.dingtalkim.topic.object.TopicSampleEmotionsObject();
                        emotion.emotionName = key.substring(key.indexOf('/') + 1);
                        emotion.count = uids.size();
                        emotion.uids = new ArrayList<>();
                        for (Object uid : uids) {
                            emotion.uids.add((Long) uid);
                        }
                        emotions.add(emotion);
                    }
                }
                if (!emotions.isEmpty()) {
                    emotions.sort((a, b) -> a.emotionName.compareTo(b.emotionName));
                    com.alibaba.android.dingtalkim.topic.object.TopicInteractionObject topic =
                            new com.alibaba.android.dingtalkim.topic.object.TopicInteractionObject();
                    topic.mTopicId = messageId;
                    topic.mSourceMsgId = messageId;
                    topic.sampleEmotions = emotions;
                    answer.topics.add(topic);
                }
            }
            return answer;
        });
        // the calendar's meetings: answers (a List of EventOperationRequest by event id), cancels
        // (CancelEventRequest by event id), removals from the DING list (DingDeleteRequest by event id), members
        server.register("CalendarDingIService", "sendEventOperation", (s, args) -> {
            unnamed.EventOperationRequest request = (unnamed.EventOperationRequest) args[0];
            if (s.table(DING_CANCELLED_EVENTS).containsKey(request.eventId)) {
                throw new LocalServer.ServerError("410", "the meeting was cancelled");
            }
            @SuppressWarnings("unchecked")
            List<Object> answers = (List<Object>) s.table(DING_EVENT_ANSWERS).computeIfAbsent(request.eventId, key -> new ArrayList<>());
            answers.add(request);
            return null;
        });
        server.register("CalendarDingIService", "cancelEvent", (s, args) -> {
            unnamed.CancelEventRequest request = (unnamed.CancelEventRequest) args[0];
            s.table(DING_CANCELLED_EVENTS).put(request.eventId, request);
            return null;
        });
        server.register("CalendarDingIService", "deleteDing", (s, args) -> {
            unnamed.DingDeleteRequest request = (unnamed.DingDeleteRequest) args[0];
            s.table(DING_DELETED_EVENTS).put(request.eventId, request);
            return null;
        });
        server.register("CalendarDingIService", "addMembers", (s, args) -> {
            @SuppressWarnings("unchecked")
            java.util.Set<Long> members = (java.util.Set<Long>) s.table(DING_EVENT_MEMBERS)
                    .computeIfAbsent(args[0], key -> new java.util.LinkedHashSet<Long>());
            @SuppressWarnings("unchecked")
            boolean added = members.addAll((Collection<Long>) args[1]);
            return added;
        });
        // a user's handling of a DING: each method keeps the DING ids it was called for (a Set in "ding.<method>")
        for (String method : new String[]{"confirmDing", "remindLater", "ignoreDing", "markRead", "fastReply", "markNotHandled", "openDing"}) {
            server.register("DingIService", method, (s, args) -> {
                if (args[0] == null || String.valueOf(args[0]).isEmpty()) {
                    throw new LocalServer.ServerError("404", "no DING");
                }
                @SuppressWarnings("unchecked")
                java.util.Set<Object> ids = (java.util.Set<Object>) s.table("ding." + method)
                        .computeIfAbsent("ids", key -> new java.util.LinkedHashSet<Object>());
                ids.add(args[0]);
                return null;
            });
        }
        // a chat robot's messages, in the order posted (a List of the messages' JSON by robot id)
        server.register("RobotIService", "sendRobotMessage", (s, args) -> {
            if (args[0] == null || String.valueOf(args[0]).isEmpty()) {
                throw new LocalServer.ServerError("404", "no robot");
            }
            @SuppressWarnings("unchecked")
            List<Object> messages = (List<Object>) s.table(ROBOT_MESSAGES).computeIfAbsent(args[0], key -> new ArrayList<>());
            messages.add(args[1]);
            return null;
        });
        // a task's reminder: snoozed for the minutes (remind again then), or gone from the screens
        server.register("IDLTaskService", "taskNotificationSnooze", (s, args) -> {
            com.alibaba.android.ding.task.idl.TaskNotificationSnoozeModel model = (com.alibaba.android.ding.task.idl.TaskNotificationSnoozeModel) args[0];
            if (model.bizId == null || model.minutes <= 0) {
                throw new LocalServer.ServerError("400", "bad snooze");
            }
            s.table(TASK_NOTIFICATION_SNOOZED).put(model.bizId, System.currentTimeMillis() + model.minutes * 60_000L);
            return null;
        });
        server.register("IDLTaskService", "taskNotificationDisappear", (s, args) -> {
            String bizId = ((com.alibaba.android.ding.task.idl.TaskNotificationCancelModel) args[0]).bizId;
            if (bizId == null) {
                throw new LocalServer.ServerError("400", "no task");
            }
            s.table(TASK_NOTIFICATION_GONE).put(bizId, Boolean.TRUE);
            return null;
        });
        // a chat's mail, sent from its mailbox: the server keeps it (its mailbox and local UUID) under
        // the id it gives it, and a mail sent again keeps its id
        server.register("MailServerIService", "sendLocalMail", (s, args) -> {
            if (args[0] == null || String.valueOf(args[0]).isEmpty()) {
                throw new LocalServer.ServerError("400", "no mailbox");
            }
            String key = args[0] + "/" + args[1];
            Map<Object, Object> sent = s.table(MAILS_SENT);
            Object id = sent.get(key);
            if (id == null) {
                id = "<" + (sent.size() + 1) + "." + args[1] + "@" + args[0] + ">";
                sent.put(key, id);
            }
            return id;
        });
        // the orgs that every one of the users belongs to
        server.register("OrgIService", "getOrgsFromUids", (s, args) -> {
            @SuppressWarnings("unchecked")
            List<Long> uids = (List<Long>) args[0];
            GroupOrgsChooseObject answer = new GroupOrgsChooseObject();
            answer.orgs = new ArrayList<>();
            Map<Object, Object> members = s.table(ORG_MEMBERS);
            for (Map.Entry<Object, Object> org : s.table(ORGS).entrySet()) {
                Collection<?> inOrg = (Collection<?>) members.get(org.getKey());
                if (inOrg != null && uids != null && inOrg.containsAll(uids)) {
                    answer.orgs.add((BaseChooseOrgItem) org.getValue());
                }
            }
            return answer;
        });
        server.register("OrgIService", "getIntelligentEntranceV2", (s, args) -> {
            SceneGroupIntelligentEntranceV2ReqObject request = (SceneGroupIntelligentEntranceV2ReqObject) args[0];
            Object entrance = s.table(SCENE_ENTRANCES).get(request.orgId);
            return entrance != null ? entrance : new SceneGroupIntelligentEntranceV2Object();
        });
        // the badges of the asked sources that the server holds
        server.register("BadgeIService", "getBadgeList", (s, args) -> {
            GetBadgeListParam param = (GetBadgeListParam) args[0];
            List<Object> badges = new ArrayList<>();
            if (param != null && param.badgeParamList != null) {
                for (GetBadgeParam asked : param.badgeParamList) {
                    Object badge = s.table(BADGES).get(asked.sourceKey);
                    if (badge != null) {
                        badges.add(badge);
                    }
                }
            }
            return badges;
        });
        server.register("EmotionIService", "getEmotionPackageList", (s, args) -> {
            EmotionPackageListResult result = new EmotionPackageListResult();
            result.packageList = new ArrayList<>();
            for (Object value : s.table(EMOTION_PACKAGES).values()) {
                result.packageList.add((EmotionPackageObject) value);
            }
            Object version = s.table(EMOTION_META).get("version");
            result.version = version == null ? 0L : (Long) version;
            return result;
        });
        server.register("EmotionIService", "getEmotionPackageBanner", (s, args) -> {
            Object banners = s.table(EMOTION_BANNERS).get("banners");
            return banners == null ? new ArrayList<>() : new ArrayList<>((Collection<?>) banners);
        });
        server.register("EmotionIService", "getOrgEmotionPackages", (s, args) -> {
            List<Object> packages = new ArrayList<>();
            for (Object list : s.table(ORG_EMOTIONS).values()) {
                packages.addAll((Collection<?>) list);
            }
            return packages;
        });
        // the store's billing stand-in: a package is unpaid unless a test marked it paid
        server.register("EmotionIService", "purchaseEmotionPackage", (s, args) -> {
            if (!Boolean.TRUE.equals(s.table(EMOTION_PAID).get(args[0]))) {
                throw new LocalServer.ServerError("unpaid", "the package is not paid for");
            }
            return null;
        });
        // the media store: an uploaded file is kept under a new media id, which downloadMedia reads
        server.register("MediaIService", "uploadMedia", (s, args) -> {
            byte[] data = (byte[]) args[0];
            if (data == null || data.length == 0) {
                throw new LocalServer.ServerError("400", "empty file");
            }
            String mediaId = "@" + java.util.UUID.randomUUID().toString().replace("-", "");
            s.table(MEDIA_FILES).put(mediaId, data);
            return mediaId;
        });
        server.register("EmotionIService", "downloadMedia", (s, args) -> {
            Object bytes = s.table(MEDIA_FILES).get(args[0]);
            if (bytes == null) {
                throw new LocalServer.ServerError("404", "no such media: " + args[0]);
            }
            return bytes;
        });
        // group to-do tags: valid when listed in "im.todo.tags"; every check is kept in "im.todo.checks"
        server.register("VpcTbGroupService", "checkUserTodoTagValid", (s, args) -> {
            s.table("im.todo.checks").put(args[0], Boolean.TRUE);
            if (!Boolean.TRUE.equals(s.table("im.todo.tags").get(args[0]))) {
                throw new LocalServer.ServerError("tag_invalid", "no such to-do tag: " + args[0]);
            }
            return null;
        });
        server.register("CircleIService", "getPost", (s, args) -> {
            Object post = s.table(CIRCLE_POSTS).get(args[0]);
            if (post == null) {
                throw new LocalServer.ServerError("404", "no such post: " + args[0]);
            }
            return post;
        });
        server.register("CircleIService", "listComments", (s, args) -> {
            Object comments = s.table(CIRCLE_COMMENTS).get(args[0]);
            return comments != null ? new ArrayList<>((Collection<?>) comments) : new ArrayList<>();
        });
        // chat background themes by theme id (ChatThemeItemObject); group themes by name (GroupThemeObject)
        server.register("ChatThemeIService", "getChatTheme", (s, args) -> {
            Object theme = s.table("im.chatThemes").get(args[0]);
            if (theme == null) {
                throw new LocalServer.ServerError("404", "no such theme: " + args[0]);
            }
            return theme;
        });
        // readers' corrections of translations, by message id: the latest one stands
        server.register("MutualTranslateIService", "makeCorrection", (s, args) -> {
            com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionModel correction =
                    (com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionModel) args[0];
            if (correction.translation == null || correction.translation.trim().isEmpty()) {
                throw new LocalServer.ServerError("400", "empty translation");
            }
            s.table("im.translationCorrections").put(correction.msgId, correction);
            return null;
        });
        // the readers' requests for a better translation (a List of CorrectionRequestModel by message id), by message of a chat
        server.register("MutualTranslateIService", "getCorrectionPreviews", (s, args) -> {
            Map<Long, com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionPreviewModel> previews = new java.util.HashMap<>();
            @SuppressWarnings("unchecked")
            List<Long> msgIds = (List<Long>) args[1];
            for (Long msgId : msgIds == null ? new ArrayList<Long>() : msgIds) {
                Collection<?> requests = (Collection<?>) s.table("im.translationRequests").get(msgId);
                if (requests == null) {
                    continue;
                }
                com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionPreviewModel preview =
                        new com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionPreviewModel();
                for (Object each : requests) {
                    com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionRequestModel request =
                            (com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionRequestModel) each;
                    if (args[0] == null || args[0].equals(request.conversationId)) {
                        preview.requests.add(request);
                    }
                }
                previews.put(msgId, preview);
            }
            return previews;
        });
        server.register("ChatThemeIService", "getGroupTheme", (s, args) -> s.table("im.groupThemes").get(args[0]));
        // comments on messages, kept by comment id
        server.register("CommentIService", "addComment", (s, args) -> {
            java.util.Map<Object, Object> comments = s.table("im.comments");
            com.alibaba.dingtalk.cspacebase.idl.model.CommentIContentModel comment =
                    new com.alibaba.dingtalk.cspacebase.idl.model.CommentIContentModel();
            comment.commentId = (long) comments.size() + 1;
            comment.parentMsgId = (Long) args[0];
            comments.put(comment.commentId, comment);
            return comment;
        });
        // texts sent to users who have not started the app: "uid:messageId" in "im.sms"
        server.register("MessageIService", "sendMessageBySms", (s, args) -> {
            s.table("im.sms").put(args[0] + ":" + args[1], Boolean.TRUE);
            return null;
        });
        // whether the user still sees groups' security tips: the status they set, in "im.groupSecurityTips"
        server.register("GroupIService", "updateGroupSecurityMessageStatus", (s, args) -> {
            s.table("im.groupSecurityTips").put("status", args[0]);
            return null;
        });
        // the text of voice messages, by message id, as the speech service made it
        server.register("VoiceTranslateIService", "translateVoice", (s, args) -> {
            Object text = s.table("im.voiceTexts").get(args[0]);
            if (text == null) {
                throw new LocalServer.ServerError("404", "no text for voice message: " + args[0]);
            }
            return text;
        });
        registerCircle(server);
    }

    /**
     * The profession-circle feed: the contents of each tab (table "circle.category.contents",
     * category id to its list of contents), served a page at a time from the cursor (an index).
     */
    private static void registerCircle(LocalServer server) {
        server.register("CircleIService", "fetchCategoryContents", (s, args) -> {
            FetchCategoryContentsRequestModel request = (FetchCategoryContentsRequestModel) args[0];
            if (request == null || request.categoryId == null) {
                throw new LocalServer.ServerError("400", "no category");
            }
            Object stored = s.table("circle.category.contents").get(request.categoryId);
            List<?> all = stored != null ? new ArrayList<>((Collection<?>) stored) : new ArrayList<>();
            int from;
            try {
                from = request.cursor == null ? 0 : Integer.parseInt(request.cursor);
            } catch (NumberFormatException e) {
                throw new LocalServer.ServerError("400", "bad cursor: " + request.cursor);
            }
            int size = request.size > 0 ? request.size : all.size();
            int to = Math.min(all.size(), from + size);
            FetchCategoryContentsResponseObject page = new FetchCategoryContentsResponseObject();
            page.contents = new ArrayList<>();
            for (Object content : all.subList(Math.min(from, to), to)) {
                page.contents.add((ContentObject) content);
            }
            page.hasMore = to < all.size();
            page.nextCursor = page.hasMore ? String.valueOf(to) : null;
            return page;
        });
        // the user's push setting for subscribed orgs (table "circle.subscribe.push", uid to setting)
        server.register("InteractionIService", "saveSubscribePushConfig", (s, args) -> {
            CCUserSubscribePushModel model = (CCUserSubscribePushModel) args[0];
            CCUserSubscribePushObject setting = new CCUserSubscribePushObject();
            setting.pushEnabled = model.pushEnabled;
            s.table("circle.subscribe.push").put(UserContext.getInstance().getCurrentUid(), setting);
            return null;
        });
        server.register("InteractionIService", "querySubscribePushConfig", (s, args) -> {
            Object setting = s.table("circle.subscribe.push").get(UserContext.getInstance().getCurrentUid());
            if (setting == null) {
                throw new LocalServer.ServerError("404", "no push setting saved");
            }
            return setting;
        });
    }

    /** Whether a planned live (by uuid) or a room (by room id) may start now, or the page to open instead (GetStartLiveInfoRspModel). */
    static final String LIVE_START_INFO = "live.startInfo";

    private static void registerStartLive(LocalServer server) {
        server.register("OnePunchLiveService", "getStartLiveInfo", (s, args) -> {
            com.alibaba.android.dingtalk.live.rpc.model.calendar.GetStartLiveInfoReqModel request =
                    (com.alibaba.android.dingtalk.live.rpc.model.calendar.GetStartLiveInfoReqModel) args[0];
            Object info = request.uuid != null ? s.table(LIVE_START_INFO).get(request.uuid)
                    : request.roomId != null ? s.table(LIVE_START_INFO).get(request.roomId) : null;
            if (info == null) {
                throw new LocalServer.ServerError("404", "no such live");
            }
            return info;
        });
    }
}
