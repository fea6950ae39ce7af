// Part of the in-process stand-in for the app's server (see LocalServer): the remote methods
// that the part's jobs call.
package com.selrovel.idl.server;

import com.alibaba.alimei.db.model.CMailAccountModel;
import com.alibaba.alimei.idl.model.AllocOrgMailReqModel;
import com.alibaba.alimei.idl.model.BindEmailType;
import com.alibaba.alimei.idl.model.BindEmailV2Request;
import com.alibaba.alimei.idl.model.OrgGetStaffIdReqModel;
import com.alibaba.alimei.idl.model.ReallocOrgEmailReqModel;

import com.alibaba.alimei.restfulapi.v2.data.Favorite;
import com.alibaba.alimei.sdk.model.MailSnippetModel;
import com.alibaba.alimei.restfulapi.v2.request.V2SyncReqeustData;
import com.alibaba.alimei.restfulapi.v2.request.dentry.DentryBatchRequest;
import com.alibaba.alimei.restfulapi.v2.request.dentry.DentryDeleteItem;
import com.alibaba.alimei.restfulapi.v2.response.DentryBooleanResult;
import com.alibaba.alimei.restfulapi.v2.response.DentryBooleanResultItem;
import com.alibaba.alimei.restfulapi.v2.response.SyncFavoriteResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class OfficeServices {
    /** The code of an org mail address that another staff member holds. */
    static final String MAIL_OCCUPIED = "311117";

    private OfficeServices() {
    }

    static void register(LocalServer server) {
        registerOrgMail(server);
        registerDentries(server);
        registerFavorites(server);
        registerMailAccounts(server);
        registerWallet(server);
        registerFeedback(server);
        registerCalendar(server);
        registerSpaceDownload(server);
        registerWorkbench(server);
        registerMailSettings(server);
        registerMailCompose(server);
        registerCalendarEvents(server);
        registerSchedule(server);
        registerSpaceShareLinks(server);
        registerCorpOrgs(server);
    }

    /** Calendar: "user_nick" maps a uid to a nick. */
    private static void registerCalendar(LocalServer server) {
        server.register("CalendarIService", "getUserNick", (s, args) -> s.table("user_nick").get(args[0]));
        // "calendar_folders" maps a folder id to its CalendarFolder; "calendar_folder_visible" to
        // whether it shows, once the user has chosen.
        server.register("CalendarIService", "listFolders", (s, args) -> {
            List<unnamed.CalendarFolder> folders = new ArrayList<>();
            for (Object value : s.table("calendar_folders").values()) {
                unnamed.CalendarFolder folder = (unnamed.CalendarFolder) value;
                Object visible = s.table("calendar_folder_visible").get(folder.getFolderId());
                folders.add(new unnamed.CalendarFolder(folder.getFolderId(), folder.getTitle(), folder.getFolderType(),
                        visible == null ? folder.isVisible() : (Boolean) visible));
            }
            return folders;
        });
        server.register("CalendarIService", "updateFolderSettings", (s, args) -> {
            for (Object item : (List<?>) args[0]) {
                unnamed.FolderVisibility setting = (unnamed.FolderVisibility) item;
                s.table("calendar_folder_visible").put(setting.folderId, setting.visible);
            }
            return Boolean.TRUE;
        });
    }

    /**
     * Surveys: "feedback_config" maps a business id to its FeedbackDataConfig; "feedback_answer"
     * maps a feedback id to the answer given ("value", "reduce", and the caller's params).
     */
    private static void registerFeedback(LocalServer server) {
        server.register("FeedbackIService", "getConfig", (s, args) -> s.table("feedback_config").get(args[0]));
        server.register("FeedbackIService", "submit", (s, args) -> {
            if (args[2] == null) {
                throw new LocalServer.ServerError("400", "no answer");
            }
            Map<String, Object> answer = new java.util.HashMap<>();
            answer.put("bizId", args[1]);
            answer.put("value", args[2]);
            answer.put("reduce", args[3]);
            if (args[4] != null) {
                answer.putAll((Map<String, String>) args[4]);
            }
            s.table("feedback_answer").put(args[0], answer);
            return Boolean.TRUE;
        });
    }

    /**
     * The wallet: there is no payment service, so a pay code is refused unless a wallet is open
     * ("opened" in the table "wallet", which only a test's own call sets); each code is then new
     * (the table counts them). "wallet" also holds the "badge_count" to show.
     */
    private static void registerWallet(LocalServer server) {
        server.register("WalletIService", "getPayCode", (s, args) -> {
            Map<Object, Object> wallet = s.table("wallet");
            if (!Boolean.TRUE.equals(wallet.get("opened"))) {
                throw new LocalServer.ServerError("403", "no wallet opened");
            }
            long issued;
            synchronized (wallet) {
                issued = ((Number) wallet.getOrDefault("codes_issued", 0L)).longValue() + 1;
                wallet.put("codes_issued", issued);
            }
            return String.format(java.util.Locale.ROOT, "28%016d", issued);
        });
        server.register("WalletIService", "getBadgeCount", (s, args) -> s.table("wallet").getOrDefault("badge_count", 0));
    }

    /**
     * Mailboxes and their binding to the user. "mailbox" maps an address to its password on its
     * mail server; "mail_agent_config" maps a mail domain to how it is reached
     * (AgentSettingsModelList); "cmail_account" maps a bound address to its CMailAccountModel;
     * "mail_detail" maps "address/serverId" to a MailDetailModel; "mail_forwarded" maps
     * "address/serverId->to" of each mail forwarded to whether its attachments went too; "conversation_mail" maps a conversation id
     * to its mail address.
     */
    private static void registerMailAccounts(LocalServer server) {
        server.register("MailServerIService", "login", (s, args) -> {
            Object password = s.table("mailbox").get(args[0]);
            if (password == null || !password.equals(args[1])) {
                throw new LocalServer.ServerError("401", "wrong address or password");
            }
            return Boolean.TRUE;
        });
        server.register("MailServerIService", "autoLogin", (s, args) -> {
            if (!s.table("cmail_account").containsKey(args[0])) {
                throw new LocalServer.ServerError("401", args[0] + " is not bound");
            }
            return Boolean.TRUE;
        });
        server.register("MailServerIService", "listMails", (s, args) -> {
            List<MailSnippetModel> mails = new ArrayList<>();
            for (Map.Entry<Object, Object> entry : s.table("mail_snippet").entrySet()) {
                if (String.valueOf(entry.getKey()).startsWith(args[0] + "/")) {
                    MailSnippetModel stored = (MailSnippetModel) entry.getValue();
                    MailSnippetModel copy = new MailSnippetModel();
                    copy.serverId = stored.serverId;
                    copy.subject = stored.subject;
                    copy.from = stored.from;
                    copy.isRead = stored.isRead;
                    copy.folderType = stored.folderType;
                    mails.add(copy);
                }
            }
            mails.sort((a, b) -> String.valueOf(b.serverId).compareTo(String.valueOf(a.serverId)));
            return mails;
        });
        server.register("MailServerIService", "markRead", (s, args) -> {
            MailSnippetModel stored = (MailSnippetModel) s.table("mail_snippet").get(args[0] + "/" + args[1]);
            if (stored == null) {
                throw new LocalServer.ServerError("404", "no mail " + args[1]);
            }
            stored.isRead = (Boolean) args[2];
            return Boolean.TRUE;
        });
        server.register("MailServerIService", "forwardMail", (s, args) -> {
            if (!s.table("mail_detail").containsKey(args[0] + "/" + args[1])) {
                throw new LocalServer.ServerError("404", "no mail " + args[1]);
            }
            s.table("mail_forwarded").put(args[0] + "/" + args[1] + "->" + args[2], args[3]);
            return Boolean.TRUE;
        });
        server.register("CMailIService", "getMailAddressByCid", (s, args) -> s.table("conversation_mail").get(args[0]));
        server.register("MailServerIService", "queryMailDetail", (s, args) -> s.table("mail_detail").get(args[0] + "/" + args[1]));
        server.register("CMailIService", "listAgentConfigV2", (s, args) -> s.table("mail_agent_config").get(args[0]));
        server.register("CMailIService", "listMailAccounts", (s, args) -> {
            List<Object> accounts = new ArrayList<>(s.table("cmail_account").values());
            return accounts;
        });
        server.register("CMailIService", "bindEmail", (s, args) -> {
            BindEmailV2Request request = (BindEmailV2Request) args[0];
            CMailAccountModel account = new CMailAccountModel();
            if (request.type == BindEmailType.ALI_MAIL) {
                account.accountName = request.aliMailInfo.email;
                account.aliMail = true;
                account.autoLogin = true;
            } else {
                account.accountName = decode(request.thirdPartyMailInfo.email);
                String password = decode(request.thirdPartyMailInfo.password);
                Object known = s.table("mailbox").get(account.accountName);
                if (request.thirdPartyMailInfo.clientId == null && password != null && known != null && !known.equals(password)) {
                    throw new LocalServer.ServerError("401", "wrong password for " + account.accountName);
                }
            }
            s.table("cmail_account").put(account.accountName, account);
            return Boolean.TRUE;
        });
    }

    /** The app's transport form of private values (see UserProfileObject.staticDataEncrypt). */
    private static String decode(String value) {
        return value == null ? null : new String(android.util.Base64.decode(value, android.util.Base64.NO_WRAP),
                java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Mail favourites: the table "mail_favorite" maps "accountId/favouriteId" to the favourite's
     * last change (a deletion stays as action 3). The sync key is the modified time reached.
     */
    private static void registerFavorites(LocalServer server) {
        server.register("FavoriteService", "syncFavorites", (s, args) -> {
            String accountId = (String) args[0];
            V2SyncReqeustData body = (V2SyncReqeustData) args[1];
            long reached = body.getSyncKey() == null || body.getSyncKey().isEmpty() ? 0 : Long.parseLong(body.getSyncKey());
            List<String> excludes = body.getQueryParam() == null || body.getQueryParam().getExcludes() == null
                    ? new ArrayList<>() : body.getQueryParam().getExcludes();
            List<Favorite> changes = new ArrayList<>();
            for (Map.Entry<Object, Object> entry : s.table("mail_favorite").entrySet()) {
                Favorite favorite = (Favorite) entry.getValue();
                if (String.valueOf(entry.getKey()).startsWith(accountId + "/") && favorite.getModifiedTime() > reached
                        && !excludes.contains(favorite.getId())) {
                    changes.add(favorite);
                }
            }
            changes.sort((a, b) -> Long.compare(a.getModifiedTime(), b.getModifiedTime()));
            int size = body.getWindowSize() > 0 ? Math.min(body.getWindowSize(), changes.size()) : changes.size();
            List<Favorite> items = new ArrayList<>(changes.subList(0, size));
            String syncKey = items.isEmpty() ? String.valueOf(reached) : String.valueOf(items.get(size - 1).getModifiedTime());
            return new SyncFavoriteResult(true, null, changes.size() > size, items, null, syncKey);
        });
    }

    /**
     * Cloud-space dentries: the table "cspace_dentry" maps "spaceId/serverId-or-path" to the
     * dentry's name; a delete that is not physical moves the entry to "cspace_recycle".
     */
    private static void registerDentries(LocalServer server) {
        server.register("DentryService", "deleteDentries", (s, args) -> {
            DentryBatchRequest request = (DentryBatchRequest) args[1];
            Map<Object, Object> dentries = s.table("cspace_dentry");
            List<DentryBooleanResultItem> items = new ArrayList<>();
            for (DentryDeleteItem item : request.getItems()) {
                String key = request.getSpaceId() + "/" + item.getPath();
                Object removed = dentries.remove(key);
                if (removed != null && !item.isPhysical()) {
                    s.table("cspace_recycle").put(key, removed);
                }
                items.add(new DentryBooleanResultItem(removed != null));
            }
            return new DentryBooleanResult(items);
        });
    }

    /** Org mail addresses: the table "org_mail" maps "orgId/address" to the staff id that holds it. */
    private static void registerOrgMail(LocalServer server) {
        server.register("CMailIService", "allocOrgMail", (s, args) -> {
            AllocOrgMailReqModel model = (AllocOrgMailReqModel) args[0];
            Map<Object, Object> mails = s.table("org_mail");
            String key = orgMailKey(model.orgId, model.orgEmail);
            Object holder = mails.get(key);
            if (holder != null && !holder.equals(model.staffId)) {
                throw new LocalServer.ServerError(MAIL_OCCUPIED, model.orgEmail + " is held by another member");
            }
            mails.put(key, model.staffId);
            return Boolean.TRUE;
        });
        server.register("CMailIService", "getOrgStaffId", (s, args) -> {
            OrgGetStaffIdReqModel model = (OrgGetStaffIdReqModel) args[0];
            Object holder = s.table("org_mail").get(orgMailKey(model.orgId, model.orgEmail));
            if (holder == null) {
                throw new LocalServer.ServerError("404", model.orgEmail + " is held by no member");
            }
            return holder;
        });
        server.register("CMailIService", "reallocOrgEmail", (s, args) -> {
            ReallocOrgEmailReqModel model = (ReallocOrgEmailReqModel) args[0];
            Map<Object, Object> mails = s.table("org_mail");
            String key = orgMailKey(model.orgId, model.orgEmail);
            Object holder = mails.get(key);
            if (holder == null || !holder.equals(model.curStaffId)) {
                throw new LocalServer.ServerError("400", model.orgEmail + " is not held by " + model.curStaffId);
            }
            mails.put(key, model.newStaffId);
            return Boolean.TRUE;
        });
    }

    private static String orgMailKey(Long orgId, String address) {
        return orgId + "/" + (address == null ? "" : address.toLowerCase());
    }

    /**
     * Mail settings: "mail_login_mode" holds the user's login mode under "current",
     * "mail_admin_org" maps an org id to its MailAdminOrgModel, "org_mail_admin_url" an org id to
     * the address of its org mail admin page.
     */
    private static void registerMailSettings(LocalServer server) {
        server.register("CMailIService", "queryLoginMode", (s, args) -> s.table("mail_login_mode").get("current"));
        server.register("CMailIService", "listAdminOrgs", (s, args) -> new ArrayList<>(s.table("mail_admin_org").values()));
        server.register("CMailIService", "getOrgMailAdminUrl", (s, args) -> s.table("org_mail_admin_url").get(args[0]));
    }

    /**
     * Space downloads: "cspace_login" may hold the "error" code that the token check answers, and
     * counts the "checks";
     * "cspace_dentries" maps "space/file" to the file's DentryModel; "cspace_download_info" to how
     * it is downloaded (a DownloadInfoResultModel; without one, the caller's fallback protocol);
     * "cspace_oss_info" and "cspace_cdn_info" to fresh keys and addresses; "cspace_content" to the
     * file's bytes; "cspace_protocol_error" maps a protocol number to the code its transfer fails with.
     */
    private static void registerSpaceDownload(LocalServer server) {
        server.register("CSpaceIService", "checkToken", (s, args) -> {
            Map<Object, Object> login = s.table("cspace_login");
            login.put("checks", (Integer) login.getOrDefault("checks", 0) + 1);
            Object error = login.get("error");
            if (error != null) {
                throw new LocalServer.ServerError((String) error, "token check failed");
            }
            return Boolean.TRUE;
        });
        server.register("CSpaceIService", "infoDentry", (s, args) -> {
            com.alibaba.dingtalk.cspace.idl.model.CSpaceInfoDentryParamV2 param = (com.alibaba.dingtalk.cspace.idl.model.CSpaceInfoDentryParamV2) args[0];
            com.alibaba.alimei.cspace.model.DentryModel stored = (com.alibaba.alimei.cspace.model.DentryModel) s.table("cspace_dentries").get(param.spaceId + "/" + param.id);
            if (stored == null) {
                throw new LocalServer.ServerError("13023000", "no file " + param.id);
            }
            com.alibaba.alimei.cspace.model.DentryModel copy = new com.alibaba.alimei.cspace.model.DentryModel(stored.getSpaceId(), stored.getParentPath(), stored.getPath());
            copy.setId(stored.getId());
            copy.setServerId(stored.getServerId());
            copy.setModifiedTime(stored.getModifiedTime());
            copy.name = stored.name;
            copy.extension = stored.extension;
            copy.size = stored.size;
            copy.creatorEmail = stored.creatorEmail;
            copy.setCrypt(stored.isCrypt());
            copy.setVersionType(stored.getVersionType());
            // part im: the chat it was sent in, its content kind, permissions and expiry
            copy.cid = stored.cid;
            copy.messageId = stored.messageId;
            copy.contentType = stored.contentType;
            copy.readOnly = stored.readOnly;
            copy.waterMark = stored.waterMark;
            copy.expireTime = stored.expireTime;
            return copy;
        });
        server.register("CSpaceIService", "getDownloadInfo", (s, args) -> {
            com.alibaba.dingtalk.cspace.idl.model.DownloadInfoParamV2 param = (com.alibaba.dingtalk.cspace.idl.model.DownloadInfoParamV2) args[0];
            Object info = s.table("cspace_download_info").get(param.spaceId + "/" + param.fileId);
            return info != null ? info : new com.alibaba.dingtalk.cspace.idl.model.DownloadInfoResultModel();
        });
        server.register("CSpaceIService", "getCdnDownloadInfo", (s, args) -> s.table("cspace_cdn_info").get(args[0] + "/" + args[1]));
        server.register("CSpaceIService", "getOssInfo", (s, args) -> s.table("cspace_oss_info").get(args[0] + "/" + args[1]));
        server.register("CSpaceIService", "getCreatorNick", (s, args) -> s.table("user_email_nick").get(args[0]));
        server.register("CSpaceIService", "readContent", (s, args) -> {
            Object error = s.table("cspace_protocol_error").get(args[2]);
            if (error != null) {
                throw new LocalServer.ServerError((String) error, "transfer failed over protocol " + args[2]);
            }
            Object content = s.table("cspace_content").get(args[0] + "/" + args[1]);
            if (content == null) {
                throw new LocalServer.ServerError("404", "no content of " + args[1]);
            }
            return content;
        });
    }

    /**
     * The workbench: "oa_orgs" maps an org id to the user's OrgMicroAPPObject (with its apps);
     * "oa_user_space" holds the personal space under "space"; "oa_retail_tabs" maps a retail org's
     * id to its extra tabs; "oa_lack_reports" keeps the reports of missing data by corp id.
     */
    private static void registerWorkbench(LocalServer server) {
        server.register("OAIService", "listOrgs", (s, args) -> new ArrayList<>(s.table("oa_orgs").values()));
        server.register("OAIService", "getUserSpace", (s, args) -> s.table("oa_user_space").get("space"));
        server.register("OAIService", "listRetailTabs", (s, args) -> s.table("oa_retail_tabs").get(args[0]));
        server.register("OAIService", "reportLackData", (s, args) -> {
            com.alibaba.android.oa.idl.model.OrchardLackDataModel model = (com.alibaba.android.oa.idl.model.OrchardLackDataModel) args[0];
            s.table("oa_lack_reports").put(model.corpId, model.msg);
            return Boolean.TRUE;
        });
    }

    /**
     * Writing mail: "mail_alias" maps an address to its aliases (none: the address alone); a mail
     * goes out from the alias it names, or else from the mailbox;
     * "mail_sent" maps "sender/serverId" to the MailDetailModel sent, "mail_draft" "sender/draftId" to
     * a draft. A recipient that is a mailbox of this server ("mailbox" or "cmail_account") gets the
     * mail in its inbox ("mail_snippet" and "mail_detail" under "recipient/serverId").
     */
    private static void registerMailCompose(LocalServer server) {
        server.register("MailServerIService", "queryAliases", (s, args) -> {
            Object aliases = s.table("mail_alias").get(args[0]);
            return aliases != null ? new ArrayList<>((List<String>) aliases) : new ArrayList<>(java.util.Collections.singletonList((String) args[0]));
        });
        server.register("MailServerIService", "sendComposedMail", (s, args) -> {
            String sender = (String) args[0];
            com.alibaba.alimei.sdk.model.MailDetailModel mail = (com.alibaba.alimei.sdk.model.MailDetailModel) args[1];
            if (!s.table("mailbox").containsKey(sender) && !s.table("cmail_account").containsKey(sender)) {
                throw new LocalServer.ServerError("401", sender + " is not a mailbox of this server");
            }
            if (mail.to.isEmpty() && mail.cc.isEmpty()) {
                throw new LocalServer.ServerError("400", "no recipient");
            }
            Map<Object, Object> sent = s.table("mail_sent");
            String serverId = String.valueOf(System.currentTimeMillis() * 1000 + sent.size());
            mail.serverId = serverId;
            Object aliases = s.table("mail_alias").get(sender);
            if (mail.from == null || !(sender.equals(mail.from) || aliases != null && ((List<String>) aliases).contains(mail.from))) {
                mail.from = sender;
            }
            sent.put(sender + "/" + serverId, mail);
            List<String> recipients = new ArrayList<>(mail.to);
            recipients.addAll(mail.cc);
            for (String recipient : recipients) {
                if (s.table("mailbox").containsKey(recipient) || s.table("cmail_account").containsKey(recipient)) {
                    MailSnippetModel snippet = new MailSnippetModel();
                    snippet.serverId = serverId;
                    snippet.subject = mail.subject;
                    snippet.from = sender;
                    s.table("mail_snippet").put(recipient + "/" + serverId, snippet);
                    s.table("mail_detail").put(recipient + "/" + serverId, mail);
                }
            }
            s.table("mail_draft").remove(sender + "/" + mail.messageId);
            return serverId;
        });
        server.register("MailServerIService", "saveDraft", (s, args) -> {
            com.alibaba.alimei.sdk.model.MailDetailModel mail = (com.alibaba.alimei.sdk.model.MailDetailModel) args[1];
            s.table("mail_draft").put(args[0] + "/" + mail.messageId, mail);
            return mail.messageId;
        });
    }

    /**
     * Calendar events: "calendar_instances" maps "folderId/uniqueId/recurrence" to the
     * InstanceShowObject of an occurrence (the recurrence is its recurrence id, or its start).
     * A request's scope picks the occurrences: "one" that occurrence, "tail" it and the later ones,
     * "all" every one of the event. Answers go to "calendar_responses" (response, reason), cancels to
     * "calendar_cancelled" (reason, whether participants were told); a request that matches no
     * occurrence fails with 404. The DINGs of schedules: "ding_by_calendar" maps a schedule's unique id
     * to its ObjectDing, "ding_responses" a DING id to [response, scope], "ding_cancelled"
     * "bizId/uniqueId/recurrence" to [scope, reason, deleted]. Mail calendars: "mail_calendar_events"
     * holds "account/eventId/start" of each occurrence.
     */
    private static void registerCalendarEvents(LocalServer server) {
        server.register("CalendarIService", "deleteInstances", (s, args) -> {
            List<Object> keys = matching(s, (com.alibaba.android.sdk.calendar.CalendarRequestModel) args[0]);
            for (Object key : keys) {
                s.table("calendar_instances").remove(key);
            }
            return keys.size();
        });
        server.register("CalendarIService", "cancelInstances", (s, args) -> {
            com.alibaba.android.sdk.calendar.CalendarRequestModel request = (com.alibaba.android.sdk.calendar.CalendarRequestModel) args[0];
            List<Object> keys = matching(s, request);
            for (Object key : keys) {
                s.table("calendar_cancelled").put(key, java.util.Arrays.asList(request.reason, request.notifyParticipants));
            }
            return keys.size();
        });
        server.register("CalendarIService", "respondInstances", (s, args) -> {
            com.alibaba.android.sdk.calendar.CalendarRequestModel request = (com.alibaba.android.sdk.calendar.CalendarRequestModel) args[0];
            List<Object> keys = matching(s, request);
            for (Object key : keys) {
                s.table("calendar_responses").put(key, java.util.Arrays.asList(request.response, request.reason));
            }
            return keys.size();
        });
        server.register("DingCalendarIService", "queryDingByCalendar", (s, args) -> s.table("ding_by_calendar").get(args[2]));
        server.register("DingCalendarIService", "respondDing", (s, args) -> {
            s.table("ding_responses").put(args[0], java.util.Arrays.asList(args[1], args[2]));
            return Boolean.TRUE;
        });
        server.register("DingCalendarIService", "cancelCalendarDing", (s, args) -> {
            s.table("ding_cancelled").put(args[0] + "/" + args[1] + "/" + args[2], java.util.Arrays.asList(args[3], args[4], args[5]));
            return Boolean.TRUE;
        });
        server.register("MailCalendarIService", "deleteEvent", (s, args) -> {
            String prefix = args[0] + "/" + args[1] + "/";
            List<Object> keys = new ArrayList<>();
            for (Object key : s.table("mail_calendar_events").keySet()) {
                if (String.valueOf(key).startsWith(prefix) && ((Long) args[2] < 0 || String.valueOf(key).equals(prefix + args[2]))) {
                    keys.add(key);
                }
            }
            if (keys.isEmpty()) {
                throw new LocalServer.ServerError("404", "no mail event " + args[1]);
            }
            for (Object key : keys) {
                s.table("mail_calendar_events").remove(key);
            }
            return 200;
        });
        server.register("CalendarIService", "deleteEventById", (s, args) -> {
            long calendarId = (Long) args[0];
            long eventId = (Long) args[1];
            long start = (Long) args[2];
            List<Object> keys = new ArrayList<>();
            for (Map.Entry<Object, Object> entry : s.table("calendar_instances").entrySet()) {
                com.alibaba.android.calendar.data.object.InstanceShowObject instance = (com.alibaba.android.calendar.data.object.InstanceShowObject) entry.getValue();
                if (instance.calendarId == calendarId && (eventId < 0 || instance.eventId == eventId)
                        && (start < 0 || instance.startTimeMillis == start)) {
                    keys.add(entry.getKey());
                }
            }
            if (keys.isEmpty()) {
                throw new LocalServer.ServerError("404", "no event " + calendarId);
            }
            for (Object key : keys) {
                s.table("calendar_instances").remove(key);
            }
            return keys.size();
        });
    }

    private static List<Object> matching(LocalServer s, com.alibaba.android.sdk.calendar.CalendarRequestModel request)
            throws LocalServer.ServerError {
        List<Object> keys = new ArrayList<>();
        String prefix = request.folderId + "/" + request.uniqueId + "/";
        long recurrence = Long.parseLong(request.recurrenceId);
        for (Object key : s.table("calendar_instances").keySet()) {
            String text = String.valueOf(key);
            if (!text.startsWith(prefix)) {
                continue;
            }
            long other = Long.parseLong(text.substring(prefix.length()));
            if ("all".equals(request.scope) || "tail".equals(request.scope) && other >= recurrence || other == recurrence) {
                keys.add(key);
            }
        }
        if (keys.isEmpty()) {
            throw new LocalServer.ServerError("404", "no occurrence of " + request.uniqueId);
        }
        return keys;
    }

    /**
     * The schedule's views: the occurrences of "calendar_instances" (or, for another user's shared
     * calendars, of "calendar_instances_of_" and the user id) that overlap a range, each with the
     * user's answer ("calendar_responses") and whether it was cancelled ("calendar_cancelled");
     * the holidays of "calendar_holidays" (date to HolidayArrangement); and a dragged occurrence's
     * new time, kept in its InstanceShowObject ("calendar_time_changes" keeps whether the
     * participants were told).
     */
    private static void registerSchedule(LocalServer server) {
        server.register("CalendarIService", "listInstances", (s, args) -> {
            long userId = (Long) args[0];
            long start = (Long) args[1];
            long end = (Long) args[2];
            List<com.alibaba.android.calendar.data.object.InstanceShowObject> list = new ArrayList<>();
            String table = userId > 0 ? "calendar_instances_of_" + userId : "calendar_instances";
            for (Map.Entry<Object, Object> entry : s.table(table).entrySet()) {
                com.alibaba.android.calendar.data.object.InstanceShowObject instance = (com.alibaba.android.calendar.data.object.InstanceShowObject) entry.getValue();
                long instanceEnd = Math.max(instance.endTimeMillis, instance.startTimeMillis + 1);
                if (instance.startTimeMillis >= end || instanceEnd <= start) {
                    continue;
                }
                List<Object> response = (List<Object>) s.table("calendar_responses").get(entry.getKey());
                instance.response = response == null ? null : (String) response.get(0);
                instance.canceled = s.table("calendar_cancelled").containsKey(entry.getKey());
                list.add(instance);
            }
            return list;
        });
        // "calendar_shared_to" holds the users that the user's calendar is shared with.
        server.register("CalendarIService", "stopShareToUsers", (s, args) -> {
            int count = 0;
            for (Object userId : (List<Object>) args[0]) {
                if (s.table("calendar_shared_to").remove(userId) != null) {
                    count++;
                }
            }
            return count;
        });
        server.register("CalendarIService", "listHolidays", (s, args) -> {
            List<Object> list = new ArrayList<>(s.table("calendar_holidays").values());
            return list;
        });
        server.register("CalendarIService", "modifyInstanceTime", (s, args) -> {
            String prefix = args[0] + "/" + args[1] + "/";
            for (Map.Entry<Object, Object> entry : s.table("calendar_instances").entrySet()) {
                com.alibaba.android.calendar.data.object.InstanceShowObject instance = (com.alibaba.android.calendar.data.object.InstanceShowObject) entry.getValue();
                if (String.valueOf(entry.getKey()).startsWith(prefix) && instance.startTimeMillis == (Long) args[2]) {
                    instance.startTimeMillis = (Long) args[3];
                    instance.endTimeMillis = (Long) args[4];
                    s.table("calendar_time_changes").put(entry.getKey(), args[5]);
                    return 1;
                }
            }
            throw new LocalServer.ServerError("404", "no occurrence of " + args[1] + " at " + args[2]);
        });
    }

    /**
     * Share links of space files: "cspace_share_links" maps "spaceId/fileId" to the file's
     * SpaceLinkShareModel, made on the first request for a file of "cspace_dentries".
     */
    private static void registerSpaceShareLinks(LocalServer server) {
        server.register("CSpaceIService", "createShareLink", (s, args) -> {
            String key = args[0] + "/" + args[1];
            Object link = s.table("cspace_share_links").get(key);
            if (link == null) {
                com.alibaba.alimei.cspace.model.DentryModel file = (com.alibaba.alimei.cspace.model.DentryModel) s.table("cspace_dentries").get(key);
                if (file == null) {
                    throw new LocalServer.ServerError("13023000", "no file " + args[1]);
                }
                com.alibaba.dingtalk.cspace.model.SpaceLinkShareModel made = new com.alibaba.dingtalk.cspace.model.SpaceLinkShareModel();
                made.shareUrl = "https://space.local/s/" + java.util.UUID.randomUUID();
                made.shareName = file.name;
                made.fileLength = file.size;
                link = made;
                s.table("cspace_share_links").put(key, link);
            }
            return link;
        });
    }

    /** The light apps' user data (part cards' chat API): "oapi_corp_orgs" maps a corp id to its org id; 0 for a corp it does not know. */
    private static void registerCorpOrgs(LocalServer server) {
        server.register("UserDataProxy", "getOrgIdByCorpId", (s, args) -> {
            Object orgId = s.table("oapi_corp_orgs").get(args[0]);
            return orgId == null ? 0L : orgId;
        });
    }
}
