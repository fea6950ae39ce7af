/*
 * Builds the list of launchable screens each time the activity is created, shows their labels in a
 * plain list and starts the tapped row's intent. screens calls the section builders in a fixed
 * order, user, IM, office, live, cards, teleconf, flash minutes, then misc, so rows appear grouped
 * by part in that order. Each builder appends rows to the shared list, sometimes building a model
 * object first and passing it as an extra. settingsLive gives the live section separate copies of
 * its anchor live.
 */
package com.alibaba.android.rimet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.dingtalk.circle.work.activity.CircleDetailActivity;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.activities.ChatMsgHistoryRecoverActivity;
import com.alibaba.android.dingtalk.circle.work.activity.PostScopeActivity;
import com.alibaba.android.rimet.exclusive.activities.XPNSettingsGuideActivity;
import com.alibaba.android.teleconf.activities.TeleConfInviteActivity;
import com.alibaba.android.teleconf.activities.TeleConfPermissionGrantActivity;
import com.alibaba.android.teleconf.activities.TeleConfRecordDetailV2Activity;
import com.alibaba.android.teleconf.data.ConfRecordItem;
import com.alibaba.android.teleconf.fragment.TeleConfRecordDetailFragment;
import com.alibaba.android.teleconf.mozi.activity.TeleVideoConfActivity;
import com.alibaba.android.dingtalk.userbase.model.FriendRequestObject;
import com.alibaba.android.dingtalk.userbase.model.NewRequestObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.user.contact.activities.AcceptFriendActivity;
import com.alibaba.android.user.profile.fragment.orgs.MyOrgsActivity;
import com.alibaba.android.user.contact.homepage.v3.ContactHomeActivity;
import com.alibaba.android.user.contact.activities.AddToOrgEAppActivity;
import com.alibaba.android.user.crm.activity.SelectCustomerActivity;
import com.alibaba.android.teleplugin.home.video.ConfHomeActivity;
import com.alibaba.android.user.login.NotInvitationsActivity;
import com.alibaba.android.user.login.PhoneAuthActivity;
import com.alibaba.android.user.login.ReportLossConfirmActivity;
import com.alibaba.android.user.login.fingerprint.FingerprintSwitchActivity;
import com.alibaba.android.user.profile.v2.MyProfileMoreActivity;
import com.alibaba.android.user.settings.activity.AccountSafeActivity;
import com.alibaba.android.user.settings.activity.NewMsgSettingActivity;
import com.alibaba.android.user.settings.activity.FriendOrgAuthorityActivity;
import com.alibaba.android.search.MainPageWidgetActivity;
import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.activity.GlobalSearchActivity;
import com.alibaba.android.search.model.MainPageWidgetDataModel;
import com.alibaba.dingtalk.facebox.camera.FaceDetectCameraActivity;
import com.alibaba.alimei.mail.activity.CMailSettingsActivity;
import com.alibaba.alimei.mail.activity.MailComposeActivity;
import com.alibaba.alimei.mail.activity.MailComposeV2Activity;
import com.alibaba.alimei.mail.activity.MultiMailListActivity;
import com.alibaba.alimei.mail.activity.OrgMailSettingActivity;
import com.alibaba.android.user.login.NotInvitationsActivity;
import com.alibaba.android.dingtalk.wallet.paycode.activity.BadgeTabActivity;
import com.alibaba.android.calendar.setting.CalendarDrawerActivity;
import com.alibaba.android.oa.activity.WorkbenchActivity;
import com.alibaba.dingtalk.cspace.activity.SpaceFileDownloadActivity;
import com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.alibaba.laiwang.photokit.picker.AlbumActivity;
import com.alibaba.selrovel.photokit.picker.AlbumPreviewActivity;
import com.alibaba.selrovel.photokit.picker.media.ImageItem;

import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailActivity;
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailParams;
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesFolderScreenActivity;
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesUploadingActivity;
import com.alibaba.dingtalk.flashminutes.detail.attendee.FlashMinutesAttendeeMemberListActivity;
import com.alibaba.dingtalk.flashminutes.exposure.FlashMinutesInConfActivity;
import com.alibaba.dingtalk.flashminutes.flashmeeting.FlashMeetingWebActivity;
import com.alibaba.dingtalk.flashminutes.list.FlashMinutesListActivity;
import com.alibaba.dingtalk.flashminutes.list.h5.livelist.FlashMinutesSelectLiveListActivity;
import com.alibaba.android.dingtalk.live.video.ClipVideoActivity;
import com.alibaba.dingtalk.flashminutes.offline.activity.OfflineFlashMinutesRecordActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.LiveNavigator;

/**
 * The launcher: a list of the app's screens, each opened with the intent and extras that its own
 * code reads. Each part adds its screens in its own section below.
 */
public class LauncherActivity extends Activity {

    /** A screen that the launcher opens: its label and the intent that opens it. */
    public static final class Screen {
        /**
         * The row's text; the part name before the colon is only a convention, and nothing sorts
         * or groups by it.
         */
        public final String label;
        /**
         * Built once with the list and started as is on every tap of its row, so repeated taps
         * reuse this one Intent object.
         */
        public final Intent intent;

        /**
         * Package-private, so rows are made only within this package; both fields are final, so a
         * row never changes once built.
         */
        Screen(String label, Intent intent) {
            this.label = label;
            this.intent = intent;
        }
    }

    /**
     * Needs only a Context, used to name each target class, so the list can be built without this
     * activity running; each call makes new rows and new intents.
     */
    public static List<Screen> screens(Context context) {
        List<Screen> list = new ArrayList<>();
        // The order of these calls is the order of the rows on screen.
        addUserScreens(context, list);
        addImScreens(context, list);
        addOfficeScreens(context, list);
        addLiveScreens(context, list);
        addCardsScreens(context, list);
        addTeleconfScreens(context, list);
        addFlashminutesScreens(context, list);
        addMiscScreens(context, list);
        return list;
    }

    /**
     * The rows are rebuilt on every create, a configuration change included.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.launcher_title);
        // Final so the click lambda can use it; the lambda indexes the same list the labels came
        // from.
        final List<Screen> screens = screens(this);
        List<String> labels = new ArrayList<>();
        for (Screen screen : screens) {
            labels.add(screen.label);
        }
        // A bare list built in code is the activity's whole content.
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        // position indexes screens directly, which holds because labels was filled from screens
        // one to one and in the same order.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(screens.get(position).intent));
        setContentView(list);
    }

    /**
     * Sign-in, profile, contact, privacy, widget and search screens; most search rows open the
     * same activity and differ only in the group type value under one key.
     */
    private static void addUserScreens(Context context, List<Screen> list) {
        // Area code and phone number go as two separate string extras.
        list.add(new Screen("User: not invited", new Intent(context, NotInvitationsActivity.class)
                .putExtra("areaCode", "+86").putExtra("phone", "13800000000")));
        list.add(new Screen("User: report loss confirmed", new Intent(context, ReportLossConfirmActivity.class)));
        list.add(new Screen("User: fingerprint login", new Intent(context, FingerprintSwitchActivity.class)));
        list.add(new Screen("User: my profile, more", new Intent(context, MyProfileMoreActivity.class)));
        list.add(new Screen("User: one-tap sign-in", new Intent(context, PhoneAuthActivity.class)
                .putExtra("areaCode", "+86")));
        list.add(new Screen("User: face detection camera", new Intent(context, FaceDetectCameraActivity.class)));
        // The org id goes as a long, while the staff id and the source go as strings; a Bundle
        // getter returns its default when the stored type differs, so the L suffix matters.
        list.add(new Screen("User: select a customer", new Intent(context, SelectCustomerActivity.class)
                .putExtra("display_enterprise_oid", 1L).putExtra("staff_id", "staff-1")
                .putExtra("org_request_from_source_type", "launcher")));
        // Mixed types: dept_id is a long and origin an int, while the ids and the other values are
        // strings.
        list.add(new Screen("User: add members to the org", new Intent(context, AddToOrgEAppActivity.class)
                .putExtra("corp_id", "ding-corp-1").putExtra("dept_id", 1L).putExtra("scene", "contact")
                .putExtra("origin", 1).putExtra("from", "launcher")));
        // A friend request built by hand, with its status taken from the request-status enum's
        // TO_ACCEPT value and nested profile and source objects, all sent as one extra.
        NewRequestObject request = new NewRequestObject();
        request.id = 20001L;
        request.userName = "Wang Fang";
        request.status = FriendRequestObject.FriendRequestStatus.TO_ACCEPT.getValue();
        request.remark = "We met at the design review";
        // The profile's uid is set to the same number as the request id, 20001.
        request.userProfileObject = new UserProfileObject();
        request.userProfileObject.uid = 20001L;
        request.userProfileObject.nick = "Wang Fang";
        request.userProfileObject.jobPosition = "Designer";
        request.friendRequestSourceObject = new NewRequestObject.FriendRequestSourceObject();
        request.friendRequestSourceObject.sourceDesc = "Search by phone number";
        list.add(new Screen("User: friend request", new Intent(context, AcceptFriendActivity.class)
                .putExtra("intent_key_new_request", request)));
        list.add(new Screen("User: my orgs", new Intent(context, MyOrgsActivity.class)));
        list.add(new Screen("User: account and security", new Intent(context, AccountSafeActivity.class)));
        list.add(new Screen("User: new message notifications", new Intent(context, NewMsgSettingActivity.class)));
        list.add(new Screen("User: contacts home", new Intent(context, ContactHomeActivity.class)));
        list.add(new Screen("User: friend and organization privacy", new Intent(context, FriendOrgAuthorityActivity.class)));
        // The widget's data travels as one object; containerHeight 120 is passed as set, with no
        // unit applied here.
        MainPageWidgetDataModel widget = new MainPageWidgetDataModel();
        widget.appId = "5000000001";
        widget.appName = "Weekly report";
        widget.pageId = "pages/summary/index";
        widget.producer = "Report team";
        widget.containerHeight = 120;
        list.add(new Screen("User: main page widget", new Intent(context, MainPageWidgetActivity.class)
                .putExtra("intent_key_widget_data", widget)));
        list.add(new Screen("User: global search", new Intent(context, GlobalSearchActivity.class)));
        // These rows share one activity; the group type value picks the search, and a few rows add
        // one more extra.
        list.add(new Screen("User: search my groups", new Intent(context, GlobalSearchActivity.class)
                .putExtra("intent_key_search_group_type", SearchGroupType.MY_GROUP.getValue())));
        list.add(new Screen("User: search public groups", new Intent(context, GlobalSearchActivity.class)
                .putExtra("intent_key_search_group_type", SearchGroupType.PUBLIC_GROUP.getValue())));
        list.add(new Screen("User: search contacts", new Intent(context, GlobalSearchActivity.class)
                .putExtra("intent_key_search_group_type", SearchGroupType.CONTACT.getValue())));
        // External contacts are scoped by choose_enterprise_oid, while the external org row below
        // uses org_id, both the long 1.
        list.add(new Screen("User: search external contacts", new Intent(context, GlobalSearchActivity.class)
                .putExtra("intent_key_search_group_type", SearchGroupType.EXTERNAL_CONTACT.getValue())
                .putExtra("choose_enterprise_oid", 1L)));
        list.add(new Screen("User: search external orgs", new Intent(context, GlobalSearchActivity.class)
                .putExtra("intent_key_search_group_type", SearchGroupType.EXTERNAL_ORG.getValue()).putExtra("org_id", 1L)));
        // Function search also sets the forward-only flag.
        list.add(new Screen("User: search functions", new Intent(context, GlobalSearchActivity.class)
                .putExtra("intent_key_search_group_type", SearchGroupType.FUNCTION.getValue())
                .putExtra("intent_key_function_forward_only", true)));
        list.add(new Screen("User: search messages", new Intent(context, GlobalSearchActivity.class)
                .putExtra("intent_key_search_group_type", SearchGroupType.MSG.getValue())));
        // The legacy row carries no group type at all, only the legacy flag.
        list.add(new Screen("User: search public groups (legacy)", new Intent(context, GlobalSearchActivity.class)
                .putExtra("intent_key_search_legacy", true)));
        list.add(new Screen("User: search apps", new Intent(context, GlobalSearchActivity.class)
                .putExtra("intent_key_search_group_type", SearchGroupType.LIGHT_APP.getValue())));
        // Opens the track home with the summary scene flag set to false.
        list.add(new Screen("User: track", new Intent(context, com.alibaba.android.track.activity.TrackHomeActivity.class)
                .putExtra("extra_is_summary_scene", false)));
        // The profile opens from a data URI rather than extras; the uid rides in the URI's query.
        list.add(new Screen("User: profile page", new Intent(context, com.alibaba.android.user.profile.UserProfileActivity.class)
                .setData(android.net.Uri.parse("https://qr.example/user/profile.html?uid=10001"))));
        // Two sign-in rows open the same activity: this one with a uid, an auth code and a corp id
        // as strings, the next with only a ticket.
        list.add(new Screen("User: sign in with another app's code", new Intent(context, com.alibaba.android.user.login.SsoLoginActivity.class)
                .putExtra("uid", "10001").putExtra("authCode", "sso-code-1").putExtra("corpId", "ding-corp-1")));
        list.add(new Screen("User: sign in with a QR code", new Intent(context, com.alibaba.android.user.login.SsoLoginActivity.class)
                .putExtra("ticket", "qr-ticket-1")));
        // The keyword is the only extra.
        list.add(new Screen("User: message search results", new Intent(context, com.alibaba.android.search.activity.MsgListActivity.class)
                .putExtra("keyword", "budget")));
        // Message search again, now with the merge flag added.
        list.add(new Screen("User: search messages on the server", new Intent(context, GlobalSearchActivity.class)
                .putExtra("intent_key_search_group_type", SearchGroupType.MSG.getValue()).putExtra("intent_key_search_msg_merge", true)));
    }

    /**
     * Chat, circle, DING, group, translation, live-in-chat, task and sticker screens; the float
     * card and task rows build their model first and pass it under the target activity's own key
     * constant.
     */
    private static void addImScreens(Context context, List<Screen> list) {
        list.add(new Screen("IM: push settings guide", new Intent(context, XPNSettingsGuideActivity.class)));
        // The post id goes as a long and the keyboard flag as false.
        list.add(new Screen("IM: circle post detail", new Intent(context, CircleDetailActivity.class)
                .putExtra("extra_post_id", 1L).putExtra("extra_is_show_keyboard", false)));
        list.add(new Screen("IM: chat history recovery", new Intent(context, ChatMsgHistoryRecoverActivity.class)));
        // The circle's corp id is a long here, where the mail rows use strings for their ids.
        list.add(new Screen("IM: circle post scope", new Intent(context, PostScopeActivity.class)
                .putExtra("extra_circle_corp_id", 100L).putExtra("extra_circle_corp_name", "Work")));
        // The conversation id is a plain string made of two parts split by a colon.
        list.add(new Screen("IM: chat screen", new Intent(context, ChatMsgActivity.class).putExtra("conversation_id", "1:2")));
        // the floating card of a meeting that reminds the user, as the float window shows it
        unnamed.FloatItemModel meeting = new unnamed.FloatItemModel();
        meeting.kind = unnamed.FloatItemModel.KIND_MEETING;
        meeting.dingId = "d1";
        meeting.title = "Design review";
        // Both times are epoch milliseconds, and adding 3,600,000 ms makes the meeting exactly one
        // hour long.
        meeting.startTime = 1_700_000_000_000L;
        meeting.endTime = meeting.startTime + 3_600_000L;
        meeting.location = "Room 5";
        // The nested DING object carries its event id as a string and its owner id 2 as a long.
        meeting.objectDing = new com.alibaba.android.ding.base.objects.ObjectDing();
        meeting.objectDing.eventId = "31";
        meeting.objectDing.ownerId = 2L;
        // Keyed by DingFloatActivity's own constant, so the row keeps working if that key's text
        // changes.
        list.add(new Screen("IM: DING floating card", new Intent(context, com.alibaba.android.ding.widget.floatingwindow.DingFloatActivity.class)
                .putExtra(com.alibaba.android.ding.widget.floatingwindow.DingFloatActivity.EXTRA_FLOAT_ITEM, meeting)));
        list.add(new Screen("IM: conversations home", new Intent(context, com.alibaba.android.dingtalkim.session.v7.SessionHomeActivity.class)));
        // the profession circle's "hot" category as the in-process server holds it (a test or a try stores it first)
        list.add(new Screen("IM: profession circle feed", new Intent(context, com.alibaba.android.dingtalk.circle.profession.ProfessionCircleFeedActivity.class)
                .putExtra("category_id", "hot")));
        list.add(new Screen("IM: profession circle push setting", new Intent(context, com.alibaba.android.dingtalk.circle.profession.ProfessionCirclePushSettingActivity.class)));
        // a new group of the users 2 and 3, with the org that it belongs to
        list.add(new Screen("IM: create group", new Intent(context, com.alibaba.android.dingtalkim.activities.creategroup.CreateGroupActivity.class)
                .putExtra("intent_key_uids", new long[]{2L, 3L}).putExtra("intent_key_group_title", "Launch team")));
        // The language goes as a short code string.
        list.add(new Screen("IM: translation language", new Intent(context, com.alibaba.android.dingtalkim.activities.aitranslate.TranslateLanguageSelectActivity.class)
                .putExtra("intent_key_language", "en")));
        // a live on air in a group chat (the test stores it first, LauncherRows; else the live's web page opens): the chat's messages scroll in its room as comments
        list.add(new Screen("IM: group chat live", new Intent(context, com.alibaba.android.dingtalk.live.ui.slide.SlideLiveActivity.class)
                .putExtra("url", "https://live.example/app/live/index.html?liveUuid=group-live-1&cid=$group-live-1&bizType=im")));
        // a task's reminder over the app, as the task server sends it
        unnamed.TaskNotificationData task = new unnamed.TaskNotificationData();
        // The task's fields are display text: timeText is already formatted, not a timestamp.
        task.bizId = "task-1";
        task.title = "Send the report";
        task.groupName = "Sales";
        task.timeText = "Today 18:00";
        task.url = "https://tasks.example/task-1";
        // Keyed by the task activity's own constant, as in the float card row.
        list.add(new Screen("IM: task reminder", new Intent(context, com.alibaba.android.ding.task.widget.window.TaskNotificationActivity.class)
                .putExtra(com.alibaba.android.ding.task.widget.window.TaskNotificationActivity.EXTRA_TASK_NOTIFICATION, task)));
        list.add(new Screen("IM: sticker store", new Intent(context, com.alibaba.android.dingtalkim.activities.EmotionStoreActivity.class)));
        list.add(new Screen("IM: profession circle profile", new Intent(context, com.alibaba.android.dingtalk.circle.profession.ProfessionCircleProfileActivity.class)));
    }

    /**
     * Mail, album, wallet, workbench, space file, calendar, picture and schedule screens; the
     * picture rows share one pair of photo objects built in this method.
     */
    private static void addOfficeScreens(Context context, List<Screen> list) {
        // The mail domain keeps its leading '@', the staff id is a string and the org id a long.
        list.add(new Screen("Office: org mailbox", new Intent(context, OrgMailSettingActivity.class)
                .putExtra("intent_key_mail_name", "lee").putExtra("intent_key_mail_domain", "@example.com")
                .putExtra("intent_key_employ_staffId", "staff-1").putExtra("intent_key_orgId", 1L)));
        list.add(new Screen("Office: mail", new Intent(context, MultiMailListActivity.class)));
        list.add(new Screen("Office: mail settings", new Intent(context, CMailSettingsActivity.class)));
        // The two compose rows differ only in the activity version and carry the same account
        // name.
        list.add(new Screen("Office: write mail", new Intent(context, MailComposeActivity.class).putExtra("account_name", "me@ali.test")));
        list.add(new Screen("Office: write mail, v2", new Intent(context, MailComposeV2Activity.class).putExtra("account_name", "me@ali.test")));
        // Two picked items, an image whose fourth constructor argument is 0 and a video whose
        // fourth argument is 90,000.
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(new ImageItem(ImageItem.TYPE_IMAGE, "/sdcard/DCIM/Camera/IMG_0001.jpg", null, 0));
        picked.add(new ImageItem(ImageItem.TYPE_VIDEO, "/sdcard/DCIM/Camera/VID_0002.mp4", null, 90_000));
        // Opens the preview at index 0 with a choose limit of 9; intent_key_seed is 1 here and 2
        // in the picker row below, so each album row sends its own seed.
        list.add(new Screen("Office: album preview", new Intent(context, AlbumPreviewActivity.class)
                .putExtra("preview_picture_objects", picked).putExtra("current_preview_picture_index", 0)
                .putExtra("album_choose_num", 9).putExtra("video_duration_limit", 60L).putExtra("intent_key_seed", 1L)));
        list.add(new Screen("Office: wallet pay code", new Intent(context, BadgeTabActivity.class)));
        list.add(new Screen("Office: album picker", new Intent(context, AlbumActivity.class)
                .putExtra("album_choose_num", 9).putExtra("album_show_video", true).putExtra("intent_key_seed", 2L)));
        // Opens WorkbenchActivity with no extras; it adds its workbench fragment on a fresh start.
        list.add(new Screen("Office: workbench", new Intent(context, WorkbenchActivity.class)));
        // Three rows open the same file: this plain one, a read-only one, and one with a menu id
        // array.
        list.add(new Screen("Office: space file download", new Intent(context, SpaceFileDownloadActivity.class)
                .putExtra("space_id", "space-1").putExtra("file_id", "file-1").putExtra("file_name", "report.txt")));
        list.add(new Screen("Office: space file download, read only", new Intent(context, SpaceFileDownloadActivity.class)
                .putExtra("space_id", "space-1").putExtra("file_id", "file-1").putExtra("file_name", "report.txt").putExtra("read_only", true)));
        list.add(new Screen("Office: calendar drawer", new Intent(context, CalendarDrawerActivity.class)));
        // Opens the nested Current class with a choose limit of 3, video allowed, one-video
        // exclusivity, sliding selection and a completion action string.
        list.add(new Screen("Office: album picker, send", new Intent(context, AlbumActivity.Current.class)
                .putExtra("album_choose_num", 3).putExtra("album_show_video", true).putExtra("only_one_video_and_exclusive_imgs", true)
                .putExtra("intent_key_pick_image_sliding_select_enable", true).putExtra("completed_back_to_target_action", "from_album_launcher")));
        // Two photos whose paths point into the public camera folder; the name is "IMG_000" plus i
        // + 1, giving IMG_0001.jpg and IMG_0002.jpg, and stays four digits only while the array
        // holds at most nine.
        PhotoObject[] photos = new PhotoObject[2];
        for (int i = 0; i < photos.length; i++) {
            photos[i] = new PhotoObject();
            photos[i].url = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                    android.os.Environment.DIRECTORY_DCIM), "Camera/IMG_000" + (i + 1) + ".jpg").getPath();
            photos[i].filename = "IMG_000" + (i + 1) + ".jpg";
        }
        // The photos go as an array extra, opening at index 0 with the watermark flag on.
        list.add(new Screen("Office: picture viewer", new Intent(context, PicViewActivity.class)
                .putExtra("photoList", photos).putExtra("index", 0).putExtra("show_water_mark", true)));
        // One space file per photo, its id and name both the photo's file name, with the org id as
        // the string "0".
        ArrayList<SpaceDo> files = new ArrayList<>();
        for (PhotoObject photo : photos) {
            SpaceDo file = new SpaceDo();
            file.spaceId = "space-1";
            file.orgId = "0";
            file.fileId = photo.filename;
            file.fileName = photo.filename;
            file.fileType = "image";
            files.add(file);
        }
        // Same photos in paging mode, with the space files as a parcelable list;
        // putParcelableArrayListExtra compiles only because SpaceDo is Parcelable.
        list.add(new Screen("Office: picture viewer, space files", new Intent(context, PicViewActivity.class)
                .putExtra("photoList", photos).putExtra("index", 0).putExtra("is_paging_fragment", true)
                .putParcelableArrayListExtra("dentry_list", files)));
        // a conversation's pictures: one sent now, one three months ago
        PhotoObject[] sent = new PhotoObject[2];
        for (int i = 0; i < sent.length; i++) {
            sent[i] = new PhotoObject();
            // New objects that share the viewer photos' paths and names, so setting data below
            // leaves photos untouched.
            sent[i].url = photos[i].url;
            sent[i].filename = photos[i].filename;
            // The 90L makes the product long: for i = 1 it subtracts 90 × 24 × 3600 × 1000 =
            // 7,776,000,000 ms, which would overflow an int; for i = 0 it subtracts nothing.
            sent[i].data = System.currentTimeMillis() - i * 90L * 24 * 3600 * 1000;
        }
        list.add(new Screen("Office: chat pictures", new Intent(context, com.alibaba.laiwang.photokit.browser.PictureGridActivity.class)
                .putExtra("photoList", sent).putExtra("index", 0)));
        // Opens the schedule with the isToday flag set.
        list.add(new Screen("Office: schedule", new Intent(context, com.alibaba.android.calendar.fragment.v2.ScheduleActivity.class)
                .putExtra("isToday", true)));
        // a mail of the built-in mailbox, as a row of the mail list names it
        list.add(new Screen("Office: read mail", new Intent(context, com.alibaba.alimei.mail.activity.MailDetailActivity.class)
                .putExtra("account_name", "me@ali.test").putExtra("server_id", "m1")));
        // Same file as the download rows, plus two menu ids sent as an int array.
        list.add(new Screen("Office: space file, share link", new Intent(context, SpaceFileDownloadActivity.class)
                .putExtra("space_id", "space-1").putExtra("file_id", "file-1").putExtra("file_name", "report.txt")
                .putExtra("menu_ids", new int[] {10, 1030})));
    }

    /**
     * Replay, scan, clip, anchor, slide, audience, settings, classroom, forecast and preview
     * screens; the slide rows open one activity and differ only in the liveUuid inside their url.
     */
    private static void addLiveScreens(Context context, List<Screen> list) {
        // the replay of a group's ended live, as a chat's record card opens it: its record (play
        // address, title, anchor, times) with the live's uuid, chat and type
        com.alibaba.android.dingtalk.livebase.model.LiveInfoObject record = new com.alibaba.android.dingtalk.livebase.model.LiveInfoObject();
        // The record's id, chat, title and play address are set here and also sent as separate
        // extras below.
        record.liveUuid = "replay-live-1";
        record.cid = "live-group-1";
        record.title = "Quarterly all-hands";
        record.playUrl = "https://live.example/record/replay-live-1.m3u8";
        record.anchorId = 1001L;
        record.datetime = 1760000000000L;
        record.duration = 3600000L;
        record.praiseCount = 12L;
        record.uv = 48L;
        record.status = 3;
        // its room, whose lives the page's "more lives" lists (the test stores them first, LauncherRows)
        record.fromRoomId = "replay-room-1";
        // Set together with fromRoomId above.
        record.showLiveListTab = true;
        // The uuid, cid, title and play url go both as separate extras and inside the record; the
        // type is the group-live enum's value.
        list.add(new Screen("Live: replay", new Intent(context, com.alibaba.android.dingtalk.live.ui.replay.ReplayActivity.class)
                .putExtra("liveUuid", record.liveUuid).putExtra("cid", record.cid).putExtra("title", record.title)
                .putExtra("type", com.alibaba.android.avbase.scene.LiveType.GROUP_LIVE.value())
                .putExtra("intent_extra_play_url", record.playUrl)
                .putExtra("intent_extra_live_info", record)));
        // the push page opened by a scanned push address (its url and title in the data uri)
        list.add(new Screen("Live: scan live", new Intent(context, com.alibaba.android.dingtalk.live.ui.scanlive.ScanLiveActivity.class)
                .setData(android.net.Uri.parse("dingtalk://dingtalkclient/page/scanlive?pushUrl="
                        + android.net.Uri.encode("rtmp://127.0.0.1/live/scan-live-1?auth=1") + "&title=Product%20launch"))));
        // Keyed by the live navigator's constants: a clip id and a local file url to play.
        list.add(new Screen("Live: clip playback", new Intent(context, ClipVideoActivity.class)
                .putExtra(LiveNavigator.EXTRA_CLIP_ID, "clip-1")
                .putExtra(LiveNavigator.EXTRA_PLAY_URL, "file:///data/local/tmp/clip-1.mp4")));
        // the anchor's room of a live just created in a group: camera preview, 3-2-1, then on air
        com.alibaba.android.dingtalk.livebase.model.LiveInfoObject anchorLive = new com.alibaba.android.dingtalk.livebase.model.LiveInfoObject();
        // Only cid, uuid, title and the link-mic flag are set, and settingsLive later copies
        // exactly these four fields.
        anchorLive.cid = "live-group-1";
        anchorLive.liveUuid = "anchor-live-1";
        anchorLive.title = "Weekly review";
        anchorLive.enableLinkMic = true;
        // The from-create flag is true, and the live's cid is sent again as its own extra beside
        // the object.
        list.add(new Screen("Live: anchor", new Intent(context, com.alibaba.android.dingtalk.live.anchor.AnchorActivity.class)
                .putExtra("intent_extra_from_create_live", true)
                .putExtra("intent_key_live_info_object", anchorLive)
                .putExtra("cid", anchorLive.cid)));
        // the slide feed opened by a live's link; a live the server does not know opens as its web page
        list.add(new Screen("Live: slide live", new Intent(context, com.alibaba.android.dingtalk.live.ui.slide.SlideLiveActivity.class)
                .putExtra("url", "https://live.example/app/live/index.html?liveUuid=slide-live-1&bizType=im")));
        // a live on air that the server holds (the test stores it first, LauncherRows; else the live's web page opens): its room plays, and "full screen" opens the audience's portrait room
        list.add(new Screen("Live: audience room", new Intent(context, com.alibaba.android.dingtalk.live.ui.slide.SlideLiveActivity.class)
                .putExtra("url", "https://live.example/app/live/index.html?liveUuid=room-live-1&bizType=im")));
        // the settings of the anchor's live, as its "More" menu opens them (who may watch, clarity, replay, likes, comments)
        list.add(new Screen("Live: settings", new Intent(context, com.alibaba.android.dingtalk.live.ui.setting.LiveSettingActivity.class)
                .putExtra("from", "living")
                .putExtra("intent_extra_live_info", settingsLive(anchorLive))));
        // the running page of a live class that the user hosts: its title bar with the class's title and time
        list.add(new Screen("Live: classroom", new Intent(context, com.alibaba.android.dingtalk.classroom.biz.page.running.ClassroomRunningActivity.class)
                .putExtra(com.alibaba.android.dingtalk.classroom.biz.page.running.ClassroomRunningActivity.EXTRA_TITLE, "Grade 7 Physics")
                .putExtra(com.alibaba.android.dingtalk.classroom.biz.page.running.ClassroomRunningActivity.EXTRA_UUID, "class-live-1")
                .putExtra(com.alibaba.android.dingtalk.classroom.biz.page.running.ClassroomRunningActivity.EXTRA_IS_HOST, true)));
        // a live announced but not started yet (the server's detail is a notice, which the test stores first, LauncherRows; else the live's web page opens): its room shows the forecast
        list.add(new Screen("Live: forecast", new Intent(context, com.alibaba.android.dingtalk.live.ui.slide.SlideLiveActivity.class)
                .putExtra("url", "https://live.example/app/live/index.html?liveUuid=forecast-live-1&bizType=im")));
        // the window before a live starts: the camera's preview of the live to be created, with beauty and flip
        list.add(new Screen("Live: preview before the live", new Intent(context, com.alibaba.android.dingtalk.live.ui.create.CreateLivePreviewActivity.class)
                .putExtra(com.alibaba.android.dingtalk.live.ui.create.CreateLivePreviewActivity.EXTRA_LIVE_INFO, settingsLive(anchorLive))
                .putExtra(com.alibaba.android.dingtalk.live.ui.create.CreateLivePreviewActivity.EXTRA_CREATE_LIVE_INFO,
                        new com.alibaba.android.dingtalk.live.ui.create.CreateLiveInfo())));
    }

    /**
     * Builds a new live object holding only the cid, uuid, title and link-mic flag of live, with
     * every other field left at its default; each call makes a fresh object, so the settings and
     * preview rows hold different instances.
     */
    private static com.alibaba.android.dingtalk.livebase.model.LiveInfoObject settingsLive(com.alibaba.android.dingtalk.livebase.model.LiveInfoObject live) {
        com.alibaba.android.dingtalk.livebase.model.LiveInfoObject copy = new com.alibaba.android.dingtalk.livebase.model.LiveInfoObject();
        copy.cid = live.cid;
        copy.liveUuid = live.liveUuid;
        copy.title = live.title;
        copy.enableLinkMic = live.enableLinkMic;
        return copy;
    }

    /**
     * Wave cards, home tabs, interactive cards, an immersive panel, document editors, Flutter
     * containers and a forwarded chat record; the three wave card rows share the biz type, space
     * and mini app and differ in card instance id and widget name.
     */
    private static void addCardsScreens(Context context, List<Screen> list) {
        // a vote card that the in-process server holds (the test stores it and the two cards below first, LauncherRows; else no card shows), in a chat; tapping it sends the card's vote
        list.add(new Screen("Cards: wave card", new Intent(context, com.alibaba.android.dingtalk.wave.card.WaveCardActivity.class)
                .putExtra("card_instance_id", 9001L).putExtra("biz_type", "im").putExtra("space_type_code", "im")
                .putExtra("space_id", "cid-1").putExtra("mini_app_id", "5000000001").putExtra("widget_name", "vote")));
        // the home container's tab: a web page, and a mini app's page
        list.add(new Screen("Cards: home tab, web page", new Intent(context, com.alibaba.lightapp.runtime.home.HomeTabActivity.class)
                .putExtra("url", "http://localhost/home/tab.html")));
        // The mini app row uses the same url key as the web page row, with a client-scheme address
        // in place of a web one.
        list.add(new Screen("Cards: home tab, mini app", new Intent(context, com.alibaba.lightapp.runtime.home.HomeTabActivity.class)
                .putExtra("url", "dingtalk://dingtalkclient/action/open_mini_app?miniAppId=5000000001&page=pages%2Findex")));
        // a card embedded in a search result and in a circle post, made on the device
        list.add(new Screen("Cards: search result card", new Intent(context, com.alibaba.android.dingtalk.interactivecard.InteractiveCardActivity.class)
                .putExtra("card_space", "search").putExtra("unique_id", "result-1").putExtra("mini_app_id", "5000000003")
                .putExtra("widget_name", "weather").putExtra("card_data", "{\"city\":\"Hangzhou\"}").putExtra("height", 80f)));
        // The interactive card rows send the card's data as a JSON string and its height as a
        // float, 80 and 100.
        list.add(new Screen("Cards: circle post card", new Intent(context, com.alibaba.android.dingtalk.interactivecard.InteractiveCardActivity.class)
                .putExtra("card_space", "circle").putExtra("unique_id", "post-1").putExtra("mini_app_id", "5000000004")
                .putExtra("widget_name", "poll").putExtra("card_data", "{\"question\":\"Team lunch?\"}").putExtra("height", 100f)));
        // the immersive web container embedded as a panel in a native page
        list.add(new Screen("Cards: immersive web panel", new Intent(context, com.alibaba.lightapp.runtime.immerse.ImmersePanelActivity.class)
                .putExtra("url", "http://localhost/panel.html?title=Tasks&panelHeight=percent50")));
        // the document editor's web container, in a page of its own, and its variant that keeps the web view per url
        list.add(new Screen("Cards: document editor", new Intent(context, com.alibaba.lightapp.runtime.fragment.doc.DocEditorActivity.class)
                .putExtra("url", "http://localhost/docs/d/1").putExtra("activityRoot", true).putExtra("bottomPadding", 48)));
        // The cached row adds cached=true and leaves out bottomPadding.
        list.add(new Screen("Cards: cached document editor", new Intent(context, com.alibaba.lightapp.runtime.fragment.doc.DocEditorActivity.class)
                .putExtra("url", "http://localhost/docs/d/2").putExtra("activityRoot", true).putExtra("cached", true)));
        // a Flutter page in a dialog, and in a bottom sheet, over a native page
        list.add(new Screen("Cards: Flutter dialog", new Intent(context, com.alibaba.dingtalk.flutterimpl.container.FlutterContainerActivity.class)
                .putExtra("url", "http://localhost/flutter/page?f_container_height=300")));
        // The bottom sheet row adds bottom_sheet=true; both Flutter rows send their container
        // height inside the url's query.
        list.add(new Screen("Cards: Flutter bottom sheet", new Intent(context, com.alibaba.dingtalk.flutterimpl.container.FlutterContainerActivity.class)
                .putExtra("url", "http://localhost/flutter/sheet?ext_container_height=400&ext_pull_to_close=0").putExtra("bottom_sheet", true)));
        // a card whose tap raises a native event: it copies the room's name
        list.add(new Screen("Cards: wave card with a native event", new Intent(context, com.alibaba.android.dingtalk.wave.card.WaveCardActivity.class)
                .putExtra("card_instance_id", 9002L).putExtra("biz_type", "im").putExtra("space_type_code", "im")
                .putExtra("space_id", "cid-1").putExtra("mini_app_id", "5000000001").putExtra("widget_name", "room")));
        // a forwarded chat record of the chat with user 2: its card messages, forwarded once
        list.add(new Screen("Cards: forwarded chat record", new Intent(context, com.alibaba.android.dingtalkim.chatlistdetail.ChatRecordActivity.class)
                .putExtra("conversation_id", "1:2").putStringArrayListExtra("forward_msg_ids", new java.util.ArrayList<>(java.util.Arrays.asList("9100")))));
        // a card whose tap calls the card ability "callApi": its vote goes to the server, and the answer shows under "answer"
        list.add(new Screen("Cards: wave card calling an api", new Intent(context, com.alibaba.android.dingtalk.wave.card.WaveCardActivity.class)
                .putExtra("card_instance_id", 9003L).putExtra("biz_type", "im").putExtra("space_type_code", "im")
                .putExtra("space_id", "cid-1").putExtra("mini_app_id", "5000000001").putExtra("widget_name", "vote")));
    }

    /**
     * Call screens built through TeleVideoConfActivity's intent factories, then call log, record,
     * invite and home screens, and a run of rows that all open ConfSheetHostActivity and differ
     * only in its sheet extra.
     */
    private static void addTeleconfScreens(Context context, List<Screen> list) {
        // The factory builds the intent from a uid string and a display name.
        list.add(new Screen("Teleconf: video call", TeleVideoConfActivity.videoCallIntent(context, "10003", "Li Na")));
        List<UserIdentityObject> invitees = new ArrayList<>();
        for (String name : new String[]{"Li Na", "Zhao Lei", "Sun Mei"}) {
            UserIdentityObject invitee = new UserIdentityObject();
            // size() is read before each add, so the three invitees get uids 10003, 10004 and
            // 10005 in order.
            invitee.uid = 10003L + invitees.size();
            invitee.displayName = name;
            invitees.add(invitee);
        }
        // The list overload of callIntent with true, where the voice row below uses the string-uid
        // overload with false.
        list.add(new Screen("Teleconf: group video call", TeleVideoConfActivity.callIntent(context, invitees, true)));
        list.add(new Screen("Teleconf: call log permission", new Intent(context, TeleConfPermissionGrantActivity.class)));
        // A call record whose type, direction and status come from ConfRecordItem's own constants;
        // beginTime is passed as set.
        ConfRecordItem record = new ConfRecordItem();
        record.callerId = 10001L;
        record.beginTime = 1700000000L;
        record.type = ConfRecordItem.TYPE_VOIP;
        record.direction = ConfRecordItem.DIRECTION_INCOMING;
        record.status = ConfRecordItem.STATUS_MISSED;
        // Keyed by the fragment's constant, not the activity's.
        list.add(new Screen("Teleconf: call record detail", new Intent(context, TeleConfRecordDetailV2Activity.class)
                .putExtra(TeleConfRecordDetailFragment.EXTRA_RECORD, record)));
        // The two user ids go as an ArrayList of Long, which putExtra takes through its
        // Serializable overload.
        list.add(new Screen("Teleconf: invite by phone", new Intent(context, TeleConfInviteActivity.class)
                .putExtra("selected_conf_user_id", new ArrayList<>(Arrays.asList(10001L, 10002L)))));
        list.add(new Screen("Teleconf: meetings home", new Intent(context, ConfHomeActivity.class)));
        list.add(new Screen("Teleconf: voice call", TeleVideoConfActivity.callIntent(context, "10002", "Wang Wei", false)));
        list.add(new Screen("Teleconf: group photo of the meeting", new Intent(context, com.alibaba.android.teleconf.mozi.biz.groupphoto.ui.GroupPhotoDetailActivity.class)));
        // This row sends no sheet extra; each row after it sends one.
        list.add(new Screen("Teleconf: manage members", new Intent(context, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.class)));
        list.add(new Screen("Teleconf: more settings of the meeting", new Intent(context, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.class)
                .putExtra(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.EXTRA_SHEET, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_SETTINGS)));
        list.add(new Screen("Teleconf: live settings of the meeting", new Intent(context, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.class)
                .putExtra(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.EXTRA_SHEET, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_LIVE)));
        list.add(new Screen("Teleconf: virtual background", new Intent(context, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.class)
                .putExtra(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.EXTRA_SHEET, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_VIRTUAL_BACKGROUND)));
        list.add(new Screen("Teleconf: layout of the meeting", new Intent(context, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.class)
                .putExtra(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.EXTRA_SHEET, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_LAYOUT)));
        list.add(new Screen("Teleconf: noise suppression of the meeting", new Intent(context, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.class)
                .putExtra(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.EXTRA_SHEET, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_NOISE)));
        list.add(new Screen("Teleconf: meeting info", new Intent(context, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.class)
                .putExtra(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.EXTRA_SHEET, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_INFO)));
        list.add(new Screen("Teleconf: cloud recording layout of the meeting", new Intent(context, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.class)
                .putExtra(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.EXTRA_SHEET, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_CLOUD_RECORD_LAYOUT)));
        // The loading sheet is the only sheet row with a second extra, its text.
        list.add(new Screen("Teleconf: loading the meeting", new Intent(context, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.class)
                .putExtra(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.EXTRA_SHEET, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_LOADING)
                .putExtra(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.EXTRA_LOADING_TEXT, "Joining the meeting")));
        list.add(new Screen("Teleconf: more actions of the shared document", new Intent(context, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.class)
                .putExtra(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.EXTRA_SHEET, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_SHARE_MORE)));
        list.add(new Screen("Teleconf: waiting room", new Intent(context, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.class)
                .putExtra(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.EXTRA_SHEET, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_WAITING_ROOM)));
        list.add(new Screen("Teleconf: watermark of the meeting", new Intent(context, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.class)
                .putExtra(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.EXTRA_SHEET, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_WATERMARK)));
        list.add(new Screen("Teleconf: live title of the meeting", new Intent(context, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.class)
                .putExtra(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.EXTRA_SHEET, com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_LIVE_TITLE)));
    }

    /**
     * Minutes detail in two activities, live replay selection, offline recording, attendees,
     * portal, upload, in-conference and web screens.
     */
    private static void addFlashminutesScreens(Context context, List<Screen> list) {
        // the minutes "m1" as the in-process server holds it (a test or a try stores it first)
        list.add(new Screen("Flash minutes: detail", new Intent(context, FlashMinutesDetailActivity.class)
                .putExtra("detailParams", new FlashMinutesDetailParams(null, "m1", false, "", "0", true))));
        // Same detail parameters as the row above, but each row builds its own params object.
        list.add(new Screen("Flash minutes: detail, fold screen", new Intent(context, FlashMinutesFolderScreenActivity.class)
                .putExtra("detailParams", new FlashMinutesDetailParams(null, "m1", false, "", "0", true))));
        list.add(new Screen("Flash minutes: select a live replay", new Intent(context, FlashMinutesSelectLiveListActivity.class)));
        // The title and a bizType of "0" go as strings.
        list.add(new Screen("Flash minutes: offline recording", new Intent(context, OfflineFlashMinutesRecordActivity.class)
                .putExtra("title", "Weekly sync").putExtra("bizType", "0")));
        // Sends no extras.
        list.add(new Screen("Flash minutes: attendees of the loaded minutes", new Intent(context, FlashMinutesAttendeeMemberListActivity.class)));
        list.add(new Screen("Flash minutes: portal", new Intent(context, FlashMinutesListActivity.class)));
        // the uploading page of the offline recording task 1 (its progress as this device keeps it)
        list.add(new Screen("Flash minutes: upload file", new Intent(context, FlashMinutesUploadingActivity.class)
                .putExtra("title", "Weekly sync").putExtra("taskId", 1L)));
        // what the conference module asks of the minutes of the conference "conf-1" of user 2002
        list.add(new Screen("Flash minutes: minutes in a conference", new Intent(context, FlashMinutesInConfActivity.class)
                .putExtra("confId", "conf-1").putExtra("creatorUid", 2002L)));
        // a meeting's web page in the web container, with the module's bottom bar
        list.add(new Screen("Flash minutes: meeting web page", new Intent(context, FlashMeetingWebActivity.class)
                .putExtra("url", "https://meeting.host.example/meeting?id=1")));
    }

    /**
     * Adds no rows, so the flash minutes rows end the list.
     */
    private static void addMiscScreens(Context context, List<Screen> list) {
    }
}
