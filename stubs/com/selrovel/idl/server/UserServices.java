// Part of the in-process stand-in for the app's server (see LocalServer): the remote methods
// that the part's jobs call.
package com.selrovel.idl.server;

import com.alibaba.android.dingtalk.userbase.idl.AliyunTokenLoginModel;
import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalk.userbase.idl.OrgApplyModelList;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileExtensionModel;
import com.alibaba.android.dingtalk.userbase.idl.SwitchNativeBiometricsResponse;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;
import com.alibaba.android.dingtalk.userbase.idl.UserProfilePageRequest;
import com.alibaba.android.dingtalk.userbase.idl.UserProfilePageResponse;
import com.alibaba.android.dingtalk.userbase.model.FriendObject;
import com.alibaba.android.dingtalk.userbase.model.FriendRequestAcceptObject;
import com.alibaba.android.dingtalk.userbase.model.FriendSettingObject;
import com.alibaba.android.search.model.idl.models.SearchMicroAppModel;
import com.alibaba.android.search.model.idl.objects.ContactSearchObject;
import com.alibaba.android.search.model.idl.objects.ContactSearchResult;
import com.alibaba.android.search.model.idl.objects.ConversationSearchObject;
import com.alibaba.android.search.model.idl.objects.ConversationSearchObjectList;
import com.alibaba.android.search.model.idl.objects.ExternalContactObject;
import com.alibaba.android.search.model.idl.objects.ExternalContactSearchResult;
import com.alibaba.android.search.model.idl.objects.ExternalOrgObject;
import com.alibaba.android.search.model.idl.objects.FunctionObject;
import com.alibaba.android.search.model.idl.objects.GroupMessageObject;
import com.alibaba.android.search.model.idl.objects.MessageObject;
import com.alibaba.android.search.model.idl.objects.MessageObjectList;
import com.alibaba.android.search.model.idl.objects.ExternalOrgSearchResult;
import com.alibaba.android.search.model.idl.models.SearchMicroAppResult;
import com.alibaba.android.user.idl.models.DingGroupScoreModel;
import com.alibaba.android.user.idl.models.QueryAddFriendConfigRequest;
import com.alibaba.android.user.idl.models.QueryAddFriendConfigResponse;
import com.alibaba.android.user.idl.models.OrgScoreDataModel;
import com.alibaba.android.user.invite.idl.model.GetGroupInviteUrlReqModel;
import com.alibaba.android.user.invite.idl.model.GetGroupInviteUrlRspModel;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

final class UserServices {
    private UserServices() {
    }

    static void register(LocalServer server) {
        // the user's main org: table "main_org", "orgId" -> the org id last chosen
        server.register("MainOrgChangeIService", "changeMainOrg", (s, args) -> {
            s.table("main_org").put("orgId", args[0]);
            return null;
        });
        // pending join applications: table "org_applies", org name -> time applied
        server.register("ContactMixIService", "getOrgNamesOfActiveApplyTop", (s, args) -> {
            int top = (Integer) args[0];
            OrgApplyModelList answer = new OrgApplyModelList();
            answer.orgNames = new ArrayList<>();
            s.table("org_applies").entrySet().stream()
                    .sorted((a, b) -> Long.compare((Long) b.getValue(), (Long) a.getValue()))
                    .limit(Math.max(top, 0))
                    .forEach(e -> answer.orgNames.add((String) e.getKey()));
            return answer;
        });
        // a group's invite link: one code per conversation, made on first request
        server.register("GroupInviteIService", "getGroupInviteUrlV2", (s, args) -> {
            GetGroupInviteUrlReqModel request = (GetGroupInviteUrlReqModel) args[0];
            if (request.cid == null || request.cid.isEmpty()) {
                throw new LocalServer.ServerError("CODE001", "INVALID ARGUMENTS");
            }
            Object code = s.table("group_invite_codes").computeIfAbsent(request.cid, k -> UUID.randomUUID().toString());
            GetGroupInviteUrlRspModel answer = new GetGroupInviteUrlRspModel();
            answer.url = "http://localhost/invite/group?code=" + code;
            return answer;
        });

        // users' profiles: table "user_profiles", uid -> UserProfileModel
        server.register("UserMixIService", "getUserProfileByUid", (s, args) -> {
            Object profile = s.table("user_profiles").get(args[0]);
            if (profile == null) {
                throw new LocalServer.ServerError("404", "no such user");
            }
            return profile;
        });
        // a user's profile page config: table "profile_pages", uid -> its components (none by default)
        server.register("UserMixIService", "getProfileUI", (s, args) -> {
            UserProfilePageResponse page = new UserProfilePageResponse();
            @SuppressWarnings("unchecked")
            java.util.List<Map<String, String>> components = (java.util.List<Map<String, String>>) s.table("profile_pages")
                    .get(((UserProfilePageRequest) args[0]).uid);
            page.components = components == null ? new ArrayList<>() : new ArrayList<>(components);
            return page;
        });
        server.register("UserProfileIService", "updateUserProfile", (s, args) -> {
            UserProfileModel update = (UserProfileModel) args[0];
            UserProfileModel stored = (UserProfileModel) s.table("user_profiles").get(update.uid);
            if (stored == null) {
                throw new LocalServer.ServerError("404", "no such user");
            }
            if (update.nick != null) {
                stored.nick = update.nick;
            }
            if (update.avatarMediaId != null) {
                stored.avatarMediaId = update.avatarMediaId;
            }
            stored.gender = update.gender;
            stored.dob = update.dob;
            stored.city = update.city;
            if (update.mobile != null) {
                stored.mobile = update.mobile;
            }
            return stored;
        });
    
        // fingerprint (native biometrics) login: table "native_biometrics", uid -> on
        // the account protection switch: table "account_safe", "enabled" -> Boolean (off until turned on)
        server.register("AccountSafeIService", "getSafeStatus", (s, args) ->
                Boolean.TRUE.equals(s.table("account_safe").get("enabled")));
        server.register("AccountSafeIService", "setSafeStatus", (s, args) -> {
            s.table("account_safe").put("enabled", args[0]);
            return null;
        });
        // face login: the cloud setting "user:face_login" ("true"/"false"; none: never set up)
        server.register("AccountSafeIService", "getFaceId", (s, args) -> {
            Object value = s.table("cloud_settings").get("user:face_login");
            if (value == null) {
                return null;
            }
            com.alibaba.android.dingtalk.userbase.model.FaceIdObject faceId = new com.alibaba.android.dingtalk.userbase.model.FaceIdObject();
            faceId.enabled = Boolean.parseBoolean(value.toString());
            return faceId;
        });
        // sign-in passwords: table "user_passwords", uid -> password; a right one gets a one-time
        // token, kept in table "password_tokens" (token -> uid)
        server.register("AccountSafeIService", "verifyPassword", (s, args) -> {
            Object password = s.table("user_passwords").get(args[0]);
            if (password == null || !password.equals(args[1])) {
                throw new LocalServer.ServerError("11002", "wrong password");
            }
            String token = UUID.randomUUID().toString();
            s.table("password_tokens").put(token, args[0]);
            return token;
        });
        server.register("AccountSafeIService", "bindPassword", (s, args) -> {
            String password = (String) args[1];
            if (password == null || password.length() < 6) {
                throw new LocalServer.ServerError("11003", "the password needs at least 6 characters");
            }
            s.table("user_passwords").put(args[0], password);
            return null;
        });
        // phone-book matching (friend recommendation): table "phonebook_match", "enabled" -> Boolean (off until turned on)
        server.register("PhonebookMatchIService", "getPhonebookMatch", (s, args) ->
                Boolean.TRUE.equals(s.table("phonebook_match").get("enabled")));
        server.register("PhonebookMatchIService", "updatePhonebookMatch", (s, args) -> {
            s.table("phonebook_match").put("enabled", args[0]);
            return null;
        });
        server.register("LoginIService", "switchNativeBiometrics", (s, args) -> {
            if (!s.table("user_profiles").containsKey(args[0])) {
                throw new LocalServer.ServerError("404", "no such user");
            }
            s.table("native_biometrics").put(args[0], args[1]);
            SwitchNativeBiometricsResponse answer = new SwitchNativeBiometricsResponse();
            answer.enabled = (Boolean) args[1];
            return answer;
        });
    
        // sign-in with another app's one-time code: table "sso_auth_codes", code -> "uid:corpId"
        server.register("LoginIService", "loginByDt", (s, args) -> {
            Object grant = s.table("sso_auth_codes").remove(args[1]);
            if (grant == null || !grant.equals(args[0] + ":" + args[2])) {
                throw new LocalServer.ServerError("11020", "auth code invalid or expired");
            }
            return signedIn(s, Long.parseLong((String) args[0]));
        });
        // sign-in with a QR ticket that a signed-in device confirmed: table "qr_tickets", ticket -> uid
        server.register("LoginIService", "loginByQrCodeV2", (s, args) -> {
            Object uid = s.table("qr_tickets").remove(args[6]);
            if (uid == null) {
                throw new LocalServer.ServerError("11031", "QR code expired");
            }
            return signedIn(s, (Long) uid);
        });
    
        // sign-in with the code sent by SMS: table "sms_codes", "areaCode-number" -> code
        server.register("LoginIService", "loginBySmsV2", (s, args) -> {
            Object code = s.table("sms_codes").get(args[0]);
            if (code == null || !code.equals(args[1])) {
                throw new LocalServer.ServerError("11004", "wrong verification code");
            }
            s.table("sms_codes").remove(args[0]);
            for (Object profile : s.table("user_profiles").values()) {
                if (args[0].equals(((UserProfileModel) profile).mobile)) {
                    return signedIn(s, ((UserProfileModel) profile).uid);
                }
            }
            throw new LocalServer.ServerError("11005", "no account with this number");
        });
        // one-tap sign-in with the carrier's token for the SIM's number: table "phone_auth_tokens",
        // token -> "areaCode-number" (the carrier issues them; its SDK here has no access info)
        server.register("LoginIService", "loginByAliyunToken", (s, args) -> {
            Object number = s.table("phone_auth_tokens").remove(((AliyunTokenLoginModel) args[0]).accessToken);
            if (number == null) {
                throw new LocalServer.ServerError("11061", "carrier token invalid or expired");
            }
            for (Object profile : s.table("user_profiles").values()) {
                if (number.equals(((UserProfileModel) profile).mobile)) {
                    return signedIn(s, ((UserProfileModel) profile).uid);
                }
            }
            throw new LocalServer.ServerError("11005", "no account with this number");
        });
        // the signed-in user's full profile, by a sign-in's one-time code
        server.register("UserMixIService", "getMyUserProfileExtension", (s, args) -> {
            Object uid = s.table("im_tmp_codes").remove(args[0]);
            UserProfileModel stored = uid == null ? null : (UserProfileModel) s.table("user_profiles").get(uid);
            if (stored == null) {
                throw new LocalServer.ServerError("11044", "tmpCode invalid");
            }
            UserProfileExtensionModel answer = new UserProfileExtensionModel();
            answer.uid = stored.uid;
            answer.nick = stored.nick;
            answer.avatarMediaId = stored.avatarMediaId;
            answer.gender = stored.gender;
            answer.dob = stored.dob;
            answer.city = stored.city;
            answer.mobile = stored.mobile;
            return answer;
        });
    
        // the orgs' scores: table "org_scores", org id -> score
        server.register("OrgDataIService", "getAllOrgScoreData", (s, args) -> {
            java.util.List<OrgScoreDataModel> answer = new ArrayList<>();
            for (Map.Entry<Object, Object> score : s.table("org_scores").entrySet()) {
                OrgScoreDataModel model = new OrgScoreDataModel();
                model.orgId = (Long) score.getKey();
                model.dingIndex = (Integer) score.getValue();
                answer.add(model);
            }
            return answer;
        });
        // the orgs' group scores: table "org_group_scores", org id -> score
        server.register("DingIndexV4IService", "getGroupScore", (s, args) -> {
            java.util.List<DingGroupScoreModel> answer = new ArrayList<>();
            for (Map.Entry<Object, Object> score : s.table("org_group_scores").entrySet()) {
                DingGroupScoreModel model = new DingGroupScoreModel();
                model.orgId = (Long) score.getKey();
                model.groupScore = (Integer) score.getValue();
                answer.add(model);
            }
            return answer;
        });

        // friends: table "friends", uid -> FriendObject (the user's note on them); table
        // "friend_settings", uid -> FriendSettingObject (what the friend may see)
        server.register("FriendIService", "acceptFriendRequest", (s, args) -> {
            FriendRequestAcceptObject accept = (FriendRequestAcceptObject) args[1];
            FriendObject friend = new FriendObject();
            friend.uid = (Long) args[0];
            if (accept != null) {
                friend.alias = accept.alias;
                friend.remark = accept.remark;
                friend.tags = accept.tags;
            }
            friend.exchangeDate = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
            s.table("friends").put(friend.uid, friend);
            FriendSettingObject setting = new FriendSettingObject();
            setting.isShowMobile = accept != null && accept.isShowMobile;
            s.table("friend_settings").put(friend.uid, setting);
            return Boolean.TRUE;
        });
        server.register("FriendIService", "getFriend", (s, args) -> friendOf(s, args[0]));
        server.register("FriendIService", "getFriendSetting", (s, args) -> {
            friendOf(s, args[0]);
            return s.table("friend_settings").get(args[0]);
        });
        server.register("FriendIService", "updateShowMobile", (s, args) -> {
            friendOf(s, args[0]);
            ((FriendSettingObject) s.table("friend_settings").get(args[0])).isShowMobile = (Boolean) args[1];
            return Boolean.TRUE;
        });
        server.register("FriendIService", "updateFriend", (s, args) -> {
            FriendObject friend = friendOf(s, args[0]);
            friend.alias = (String) args[1];
            friend.remark = (String) args[2];
            friend.tags = (java.util.List<String>) args[3];
            return Boolean.TRUE;
        });
        // business cards: table "business_cards", uid -> the address of the user's card, which the
        // receiver of the user's friend request may view
        server.register("CardMessageIService", "queryAddFriendConfig", (s, args) -> {
            QueryAddFriendConfigRequest request = (QueryAddFriendConfigRequest) args[0];
            QueryAddFriendConfigResponse answer = new QueryAddFriendConfigResponse();
            answer.cardUrl = (String) s.table("business_cards").get(request.senderUid);
            answer.canView = answer.cardUrl != null && "receive".equals(request.scene);
            return answer;
        });
        registerProfile(server);
        registerSearch(server);
    }

    private static FriendObject friendOf(LocalServer s, Object uid) throws LocalServer.ServerError {
        FriendObject friend = (FriendObject) s.table("friends").get(uid);
        if (friend == null) {
            throw new LocalServer.ServerError("404", "not a friend");
        }
        return friend;
    }


    /** A sign-in's answer: the user and a one-time code for the IM engine's sign-in. */
    static LoginResultModel signedIn(LocalServer s, long uid) {
        LoginResultModel answer = new LoginResultModel();
        answer.uid = uid;
        answer.tmpCode = UUID.randomUUID().toString();
        s.table("im_tmp_codes").put(answer.tmpCode, uid);
        return answer;
    }

    private static void registerProfile(LocalServer server) {
        // the org's meeting rooms: table "conf.rooms", room id -> ConfRoomObject
        server.register("ConfRoomIService", "queryRooms", (s, args) -> new ArrayList<>(s.table("conf.rooms").values()));
    }

    /**
     * The search. Mini apps: table "search.microApps", app id -> SearchMicroAppModel; a search
     * gives those whose name holds the keyword (case aside), by app id, a page of size from the
     * cursor (the offset, "" for the first page).
     */
    private static void registerSearch(LocalServer server) {
        server.register("MicroAppSearchIService", "searchMicroApp", (s, args) -> {
            String keyword = ((String) args[0]).toLowerCase(java.util.Locale.ROOT);
            int from = args[1] == null || ((String) args[1]).isEmpty() ? 0 : Integer.parseInt((String) args[1]);
            int size = (Integer) args[2];
            java.util.List<SearchMicroAppModel> matches = new ArrayList<>();
            for (Object value : s.table("search.microApps").values()) {
                SearchMicroAppModel app = (SearchMicroAppModel) value;
                if (app.name != null && app.name.toLowerCase(java.util.Locale.ROOT).contains(keyword)) {
                    matches.add(app);
                }
            }
            matches.sort((a, b) -> Long.compare(a.appId, b.appId));
            SearchMicroAppResult answer = new SearchMicroAppResult();
            int to = Math.min(matches.size(), from + size);
            answer.microAppModelList = new ArrayList<>(matches.subList(Math.min(from, to), to));
            answer.totalCount = matches.size();
            answer.hasMore = to < matches.size();
            answer.nextCursor = String.valueOf(to);
            return answer;
        });
            // public groups: table "search.publicGroups", cid -> ConversationSearchObject; a search gives
        // those whose title holds the keyword (case aside), by cid, a page of size from offset
        server.register("ConversationSearchIService", "searchPublicConversation", (s, args) -> {
            String keyword = ((String) args[1]).toLowerCase(java.util.Locale.ROOT);
            int from = (Integer) args[2];
            int size = (Integer) args[3];
            java.util.List<ConversationSearchObject> matches = new ArrayList<>();
            for (Object value : s.table("search.publicGroups").values()) {
                ConversationSearchObject group = (ConversationSearchObject) value;
                if (group.title != null && group.title.toLowerCase(java.util.Locale.ROOT).contains(keyword)) {
                    matches.add(group);
                }
            }
            matches.sort((a, b) -> a.cid.compareTo(b.cid));
            ConversationSearchObjectList answer = new ConversationSearchObjectList();
            int to = Math.min(matches.size(), from + size);
            answer.conversationList = new ArrayList<>(matches.subList(Math.min(from, to), to));
            return answer;
        });
            // external orgs: table "search.externalOrgs", external org id -> ExternalOrgObject; a search
        // gives the org's ones whose name holds the keyword (case aside), by id, size from offset
        server.register("ExternalOrgSearchIService", "searchExternalOrg", (s, args) -> {
            String keyword = ((String) args[1]).toLowerCase(java.util.Locale.ROOT);
            int from = (Integer) args[2];
            int size = (Integer) args[3];
            java.util.List<ExternalOrgObject> matches = new ArrayList<>();
            for (Object value : s.table("search.externalOrgs").values()) {
                ExternalOrgObject org = (ExternalOrgObject) value;
                if (args[0].equals(org.orgId) && org.name != null && org.name.toLowerCase(java.util.Locale.ROOT).contains(keyword)) {
                    matches.add(org);
                }
            }
            matches.sort((a, b) -> Long.compare(a.externalOrgId, b.externalOrgId));
            ExternalOrgSearchResult answer = new ExternalOrgSearchResult();
            int to = Math.min(matches.size(), from + size);
            answer.orgList = new ArrayList<>(matches.subList(Math.min(from, to), to));
            answer.totalCount = matches.size();
            return answer;
        });
            // external contacts: table "search.externalContacts", uid -> ExternalContactObject; a search
        // gives the org's ones whose name holds the keyword (is it, case aside, when exactly), by
        // uid, size from offset
        server.register("ExternalContactSearchIService", "searchExternalContact", (s, args) -> {
            String keyword = ((String) args[1]).toLowerCase(java.util.Locale.ROOT);
            boolean exactly = Boolean.TRUE.equals(args[2]);
            int from = (Integer) args[3];
            int size = (Integer) args[4];
            java.util.List<ExternalContactObject> matches = new ArrayList<>();
            for (Object value : s.table("search.externalContacts").values()) {
                ExternalContactObject contact = (ExternalContactObject) value;
                String name = contact.name == null ? "" : contact.name.toLowerCase(java.util.Locale.ROOT);
                if (args[0].equals(contact.oid) && (exactly ? name.equals(keyword) : name.contains(keyword))) {
                    matches.add(contact);
                }
            }
            matches.sort((a, b) -> Long.compare(a.uid, b.uid));
            ExternalContactSearchResult answer = new ExternalContactSearchResult();
            int to = Math.min(matches.size(), from + size);
            answer.contactList = new ArrayList<>(matches.subList(Math.min(from, to), to));
            answer.totalCount = matches.size();
            return answer;
        });
            // people: table "search.contacts", uid -> ContactSearchObject; a search gives the org's ones
        // (every org's for 0) whose name holds the keyword (case aside), those who left when
        // onlyLeave, else those who stay, by uid, size from offset
        server.register("ContactSearchIService", "searchContact", (s, args) -> {
            long oid = (Long) args[0];
            String keyword = ((String) args[1]).toLowerCase(java.util.Locale.ROOT);
            boolean onlyLeave = Boolean.TRUE.equals(args[2]);
            int from = (Integer) args[3];
            int size = (Integer) args[4];
            java.util.List<ContactSearchObject> matches = new ArrayList<>();
            for (Object value : s.table("search.contacts").values()) {
                ContactSearchObject contact = (ContactSearchObject) value;
                if ((oid == 0 || Long.valueOf(oid).equals(contact.oid)) && onlyLeave == Boolean.TRUE.equals(contact.leave)
                        && contact.name != null && contact.name.toLowerCase(java.util.Locale.ROOT).contains(keyword)) {
                    matches.add(contact);
                }
            }
            matches.sort((a, b) -> Long.compare(a.uid, b.uid));
            ContactSearchResult answer = new ContactSearchResult();
            int to = Math.min(matches.size(), from + size);
            answer.contactList = new ArrayList<>(matches.subList(Math.min(from, to), to));
            answer.totalCount = matches.size();
            return answer;
        });
            // the app's functions: table "search.functions", id -> FunctionObject; a search gives those
        // whose name holds the keyword (case aside), only those that take a forward when
        // forwardOnly, by id
        server.register("FunctionSearchIService", "searchFunction", (s, args) -> {
            String keyword = ((String) args[0]).toLowerCase(java.util.Locale.ROOT);
            boolean forwardOnly = Boolean.TRUE.equals(args[1]);
            java.util.List<FunctionObject> matches = new ArrayList<>();
            for (Object value : s.table("search.functions").values()) {
                FunctionObject function = (FunctionObject) value;
                if (function.name != null && function.name.toLowerCase(java.util.Locale.ROOT).contains(keyword)
                        && (!forwardOnly || Boolean.TRUE.equals(function.forwardable))) {
                    matches.add(function);
                }
            }
            matches.sort((a, b) -> Long.compare(a.id, b.id));
            return matches;
        });
        // the search's hub cards: table "search.hubCards", keyword (lower case) -> MainPageWidgetDataModel
        server.register("HubCardSearchIService", "searchHubCard", (s, args) ->
                s.table("search.hubCards").get(((String) args[0]).toLowerCase(java.util.Locale.ROOT)));
        // the message search merged by conversation: the text messages of the IM's conversations
        // (table "im.conversations"; only the one of cid, when given) that hold the keyword, the
        // conversation of the latest match first, a page of size from offset
        server.register("MessageSearchIService", "searchMergedMessage", (s, args) -> {
            java.util.List<GroupMessageObject> found = new ArrayList<>();
            for (Object value : s.table("im.conversations").values()) {
                ConversationImpl conversation = (ConversationImpl) value;
                if (args[1] != null && !args[1].equals(conversation.conversationId())) {
                    continue;
                }
                GroupMessageObject group = new GroupMessageObject();
                group.cid = conversation.conversationId();
                group.msgList = new ArrayList<>();
                for (MessageImpl message : conversation.messages()) {
                    MessageContent content = message.messageContent();
                    String text = content instanceof MessageContent.TextContent ? ((MessageContent.TextContent) content).text() : null;
                    if (text != null && text.contains((String) args[0])) {
                        MessageObject match = new MessageObject();
                        match.messageId = message.messageId();
                        match.content = text;
                        match.createdAt = message.createdAt();
                        group.msgList.add(match);
                        group.latestTime = Math.max(group.latestTime, match.createdAt);
                    }
                }
                group.msgCount = group.msgList.size();
                if (group.msgCount > 0) {
                    found.add(group);
                }
            }
            found.sort((a, b) -> Long.compare(b.latestTime, a.latestTime));
            int from = (Integer) args[2];
            int to = Math.min(found.size(), from + (Integer) args[3]);
            MessageObjectList answer = new MessageObjectList();
            answer.groupMsgModelList = new ArrayList<>(found.subList(Math.min(from, to), to));
            answer.hasMore = to < found.size();
            return answer;
        });
    }
}
