// Part of the in-process stand-in for the app's server (see LocalServer): the remote methods
// that the part's jobs call.
package com.selrovel.idl.server;

import com.alibaba.android.smallwidgetsdk.idl.OAWaitCountRequest;
import com.alibaba.android.smallwidgetsdk.idl.OAWaitCountResponse;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.DwIcQueryRequestModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.DwIcRuntimeContextModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.DwUserInteractionReq;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractionResponseModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDetailReqModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDynamicDataModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardListModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveDynamicDataReqModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.UserInteractionModel;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers handlers on a LocalServer under a service name and a method name, so the server can
 * route a remote call to the matching lambda. register runs the handlers it sets up itself and
 * then calls registerCards and registerChat, so one call to register sets up every handler shown
 * here. Some handler objects serve several method names, such as authorize and checkConfig. The
 * handlers share state only through the server's named tables (s.table), so one handler can see
 * what another wrote. For example, "im.chatIds" is filled by openChatId and read by getCidByChatId
 * and getChatIdByCid, and "interactive_cards" is read by the card lookups and changed in place by
 * interact. A failed check or a missing key throws LocalServer.ServerError with a text code (found
 * uses "404"); other handlers answer null, as getMsgIdByOpenMsgId does for an unknown id or the
 * card lookups do for an unknown card.
 */
final class CardsServices {
    private CardsServices() {
    }

    static void register(LocalServer server) {
        // the OA approvals waiting in a corp, counted by list type: table "oa_wait_count", key "corpId:type"
        server.register("AFlowProcessInstanceI", "getListTotalCountForWidget", (s, args) -> {
            OAWaitCountRequest request = (OAWaitCountRequest) args[0];
            if (request == null || request.corpId == null) {
                throw new LocalServer.ServerError("400", "corpId is required");
            }
            Map<Object, Object> counts = s.table("oa_wait_count");
            OAWaitCountResponse response = new OAWaitCountResponse();
            int total = 0;
            if (request.types != null) {
                for (String type : request.types) {
                    Object count = counts.get(request.corpId + ":" + type);
                    total += count instanceof Integer ? (Integer) count : 0;
                }
            }
            response.todoCount = total;
            return response;
        });

        // the open platform's authorization codes: each call issues a new code, kept in table
        // "oapi_auth_codes" (code -> corp and app) for the app's server to exchange
        LocalServer.Method authorize = (srv, args) -> issueAuthCode(srv, (String) args[0], String.valueOf(args[1]));
        server.register("OAPIIService", "authorize", authorize);
        server.register("OAPIIService", "authorize4MicroappWithMiniApp", authorize);
        server.register("OAPIIService", "authorizeCode", authorize);
        server.register("OAPIIService", "authorizeExt", authorize);
        // a page's JS API config: the signature must be the corp's jsapi ticket (table
        // "oapi_jsapi_tickets", corpId -> ticket) signed over nonce, time stamp and URL
        LocalServer.Method checkConfig = (srv, args) -> checkJsApiConfig(srv, (String) args[0], (String) args[1], (List<?>) args[6]);
        server.register("OAPIIService", "getJSAPIMethodsWithAgentId", checkConfig);
        server.register("OAPIIService", "getJSAPIMethodsWithAgentIdAndType", checkConfig);
        registerCards(server);
        // uploaded files: table "upload_files" (media id -> business, name, bytes); the answer
        // names the media id that the file is kept under
        server.register("UploadIService", "uploadFile", (srv, args) -> {
            byte[] bytes = (byte[]) args[2];
            if (bytes == null || bytes.length == 0) {
                throw new LocalServer.ServerError("400", "empty file");
            }
            Map<Object, Object> files = srv.table("upload_files");
            String mediaId;
            synchronized (files) {
                mediaId = "@upload/" + (files.size() + 1) + "/" + args[1];
                files.put(mediaId, new Object[]{args[0], args[1], bytes});
            }
            unnamed.UploadResponse response = new unnamed.UploadResponse(mediaId, bytes.length);
            response.fileName = (String) args[1];
            return response;
        });
        registerChat(server);
    }

    // the light apps' chat API: the org's open ids of staff, groups, conversations and robots, and
    // the conversation tokens that the open platform issues to a page
    static void registerChat(LocalServer server) {
        // a corp's staff: table "contact.staffUids" ("corpId:staffId" -> uid)
        server.register("OrgEmployeeIService", "getUidByStaffId", (s, args) -> found(s, "contact.staffUids", args[0] + ":" + args[1]));
        // the org groups' open chat ids: table "im.chatIds" ("orgId:chatId" -> cid)
        server.register("ConversationIService", "getCidByChatId", (s, args) -> found(s, "im.chatIds", args[0] + ":" + args[1]));
        server.register("ConversationIService", "getChatIdByCid", (s, args) -> {
            String prefix = args[0] + ":";
            for (Map.Entry<Object, Object> entry : s.table("im.chatIds").entrySet()) {
                if (entry.getValue().equals(args[1]) && entry.getKey().toString().startsWith(prefix)) {
                    return entry.getKey().toString().substring(prefix.length());
                }
            }
            throw new LocalServer.ServerError("404", "no chat id of " + args[1]);
        });
        // a group's open chat id in its org: made once, kept in "im.chatIds"
        server.register("ConversationIService", "openChatId", (s, args) -> {
            Map<Object, Object> chatIds = s.table("im.chatIds");
            synchronized (chatIds) {
                String prefix = args[0] + ":";
                for (Map.Entry<Object, Object> entry : chatIds.entrySet()) {
                    if (entry.getValue().equals(args[1]) && entry.getKey().toString().startsWith(prefix)) {
                        return entry.getKey().toString().substring(prefix.length());
                    }
                }
                String chatId = "chat" + sha1(prefix + args[1]).substring(0, 16);
                chatIds.put(prefix + chatId, args[1]);
                return chatId;
            }
        });
        // an org's groups by kind (1: all members): table "im.orgGroups" ("orgId:kind" -> cid)
        server.register("ConversationIService", "getOrgGroupCid", (s, args) -> found(s, "im.orgGroups", args[0] + ":" + args[1]));
        // open conversation ids: table "im.openConversationIds" (open id -> cid)
        server.register("ConversationIService", "getCidByOpenCid", (s, args) -> found(s, "im.openConversationIds", args[0]));
        // open message ids: table "im.openMessageIds" (open id -> message id); null where none
        server.register("ConversationIService", "getMsgIdByOpenMsgId", (s, args) -> s.table("im.openMessageIds").get(args[0]));
        // a corp's robots: table "im.robots" ("corpId:robotCode" -> the robot's uid)
        server.register("RobotIService", "getRobotUid", (s, args) -> found(s, "im.robots", args[1] + ":" + args[0]));
        // requests to join a group: table "im.joinRequests" (cid -> the uids that asked)
        server.register("GroupIService", "applyJoinGroup", (s, args) -> {
            if (!(args[0] instanceof String) || ((String) args[0]).isEmpty()) {
                throw new LocalServer.ServerError("400", "no group");
            }
            long me = com.alibaba.wukong.auth.AuthService.getInstance().getOpenId();
            ((java.util.Set<Long>) s.table("im.joinRequests").computeIfAbsent(args[0],
                    key -> new java.util.concurrent.CopyOnWriteArraySet<Long>())).add(me);
            return Boolean.TRUE;
        });
        // the calls that light apps start: table "lightapp.calls" (sequence -> callee uid)
        server.register("CreateCallProxy", "createACall", (s, args) -> {
            Map<Object, Object> calls = s.table("lightapp.calls");
            synchronized (calls) {
                calls.put(calls.size() + 1, ((com.alibaba.android.dingtalk.userbase.model.UserIdentityObject) args[1]).uid);
            }
            return null;
        });
        // a conversation's token for a page of a corp: table "oapi_cid_tokens" (token -> "corpId:cid")
        server.register("OAPIIService", "getCidTokenForOrg", (s, args) -> {
            if (args[0] == null || args[1] == null) {
                throw new LocalServer.ServerError("400", "corpId and cid are required");
            }
            String token = "cidToken" + sha1(args[0] + ":" + args[1]).substring(0, 16);
            s.table("oapi_cid_tokens").put(token, args[0] + ":" + args[1]);
            return token;
        });
        // the user's own stickers: table "im.customEmotions" (media id -> file name); answers nothing
        server.register("EmotionIService", "addCustomEmotion", (s, args) -> {
            if (args[0] == null) {
                throw new LocalServer.ServerError("400", "no media");
            }
            s.table("im.customEmotions").put(args[0], args[1] == null ? "" : args[1]);
            return null;
        });
        // a corp's encrypted chat ids: table "oapi_chat_ids" ("corpId:chatId" -> cid)
        server.register("OAPIIService", "getDecryptedData", (s, args) -> found(s, "oapi_chat_ids", args[0] + ":" + args[1]));
    }

    private static Object found(LocalServer s, String table, Object key) throws LocalServer.ServerError {
        Object value = s.table(table).get(key);
        if (value == null) {
            throw new LocalServer.ServerError("404", "not found: " + key);
        }
        return value;
    }

    // the interactive cards: table "interactive_cards" (card id -> InteractiveCardModel), their
    // dynamic data: table "card_dynamic_data" (key -> InteractiveCardDynamicDataModel), and the
    // actions taken on them: table "card_interactions" (sequence -> the action)
    static void registerCards(LocalServer server) {
        server.register("InteractiveCardIService", "getInteractiveCard", (srv, args) -> card(srv, (Long) args[0]));
        LocalServer.Method byRequests = (srv, args) -> {
            List<InteractiveCardModel> cards = new ArrayList<>();
            for (Object request : (List<?>) args[0]) {
                InteractiveCardModel card = card(srv, ((InteractiveCardDetailReqModel) request).cardInstanceId);
                if (card != null) {
                    cards.add(card);
                }
            }
            return cards;
        };
        server.register("InteractiveCardIService", "getInteractiveCards", byRequests);
        server.register("InteractiveCardIService", "authGetInteractiveCards", byRequests);
        server.register("InteractiveCardIService", "listInteractiveCards", (srv, args) -> {
            List<InteractiveCardModel> cards = new ArrayList<>();
            for (Object id : (List<?>) args[0]) {
                InteractiveCardModel card = card(srv, (Long) id);
                if (card != null) {
                    cards.add(card);
                }
            }
            return cards;
        });
        server.register("InteractiveCardIService", "listMyInteractiveCards", (srv, args) -> {
            long cursor = (Long) args[0];
            TreeMap<Long, InteractiveCardModel> byId = new TreeMap<>();
            for (Object card : srv.table("interactive_cards").values()) {
                InteractiveCardModel model = (InteractiveCardModel) card;
                if (model.cardInstanceId != null && model.cardInstanceId > cursor) {
                    byId.put(model.cardInstanceId, model);
                }
            }
            InteractiveCardListModel page = new InteractiveCardListModel();
            page.cardList = new ArrayList<>();
            for (InteractiveCardModel model : byId.values()) {
                if (page.cardList.size() == 20) {
                    break;
                }
                page.cardList.add(model);
            }
            page.hasMore = byId.size() > page.cardList.size();
            page.nextCursor = page.cardList.isEmpty() ? cursor : page.cardList.get(page.cardList.size() - 1).cardInstanceId;
            return page;
        });
        LocalServer.Method interact = (srv, args) -> {
            UserInteractionModel action = (UserInteractionModel) args[0];
            return interact(srv, action.cardInstanceId, action.actionId, action.actionData);
        };
        server.register("InteractiveCardIService", "sendInteractionRequest", interact);
        server.register("InteractiveCardIService", "authSendInteractionRequest", interact);
        server.register("DingtalkWaveIService", "sendInteractionRequest", (srv, args) -> {
            DwUserInteractionReq action = (DwUserInteractionReq) args[0];
            Long cardId = action.runtimeContext == null ? null : action.runtimeContext.cardInstanceId;
            return interact(srv, cardId, action.actionId, action.actionData);
        });
        server.register("DingtalkWaveIService", "getInteractiveCards", (srv, args) -> {
            List<InteractiveCardModel> cards = new ArrayList<>();
            DwIcQueryRequestModel query = (DwIcQueryRequestModel) args[0];
            if (query != null && query.icRuntimeContexts != null) {
                for (DwIcRuntimeContextModel context : query.icRuntimeContexts) {
                    InteractiveCardModel card = card(srv, context.cardInstanceId);
                    if (card != null) {
                        cards.add(card);
                    }
                }
            }
            return cards;
        });
        server.register("DingtalkWaveIService", "listCardDynamicDatas", (srv, args) -> {
            List<InteractiveCardDynamicDataModel> found = new ArrayList<>();
            for (Object request : (List<?>) args[0]) {
                Object data = srv.table("card_dynamic_data").get(((InteractiveDynamicDataReqModel) request).uniqId);
                if (data != null) {
                    found.add((InteractiveCardDynamicDataModel) data);
                }
            }
            return found;
        });
    }

    private static InteractiveCardModel card(LocalServer server, Long cardId) {
        return cardId == null ? null : (InteractiveCardModel) server.table("interactive_cards").get(cardId);
    }

    /**
     * A user's action on a card: its data fields (a JSON object) are written into the card's data,
     * the card's version goes up, and the card after the action is the answer.
     */
    private static InteractionResponseModel interact(LocalServer server, Long cardId, String actionId, String actionData)
            throws LocalServer.ServerError {
        InteractiveCardModel card = card(server, cardId);
        if (card == null) {
            throw new LocalServer.ServerError("404", "no such card: " + cardId);
        }
        synchronized (card) {
            try {
                JSONObject data = new JSONObject(card.cardData == null || card.cardData.isEmpty() ? "{}" : card.cardData);
                if (actionData != null && !actionData.isEmpty()) {
                    JSONObject fields = new JSONObject(actionData);
                    for (java.util.Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        data.put(key, fields.get(key));
                    }
                }
                card.cardData = data.toString();
            } catch (JSONException e) {
                throw new LocalServer.ServerError("400", "actionData is not a JSON object");
            }
            card.version = (card.version == null ? 0 : card.version) + 1;
        }
        Map<Object, Object> interactions = server.table("card_interactions");
        interactions.put(interactions.size() + 1, cardId + ":" + actionId + ":" + actionData);
        InteractionResponseModel response = new InteractionResponseModel();
        response.card = card;
        response.isSyncUpdateData = false;
        return response;
    }

    private static String issueAuthCode(LocalServer server, String corpId, String appId) throws LocalServer.ServerError {
        if (corpId == null || corpId.isEmpty()) {
            throw new LocalServer.ServerError("11", "corpId is required");
        }
        Map<Object, Object> codes = server.table("oapi_auth_codes");
        String code = "code" + (codes.size() + 1) + Long.toHexString(System.nanoTime());
        codes.put(code, corpId + "|" + appId);
        return code;
    }

    private static List<?> checkJsApiConfig(LocalServer server, String corpId, String config, List<?> apis)
            throws LocalServer.ServerError {
        Object ticket = server.table("oapi_jsapi_tickets").get(corpId == null ? "" : corpId);
        try {
            JSONObject page = new JSONObject(config);
            String plain = "jsapi_ticket=" + ticket + "&noncestr=" + page.getString("nonceStr")
                    + "&timestamp=" + page.getLong("timeStamp") + "&url=" + page.getString("url");
            if (ticket == null || !sha1(plain).equals(page.getString("signature"))) {
                throw new LocalServer.ServerError("9", "signature check failed");
            }
        } catch (JSONException e) {
            throw new LocalServer.ServerError("3", e.getMessage());
        }
        return apis;
    }

    /** The SHA-1 of the text, in lower-case hex. */
    static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
