/*
 * Hosts a mini app page for adding members to an organization and passes the members it adds back
 * to the rest of the app. loadIntentData reads the intent extras into fields, builds pagePath with
 * a query string and fills the action bar from organization info. onCreate subscribes to the
 * "add_to_org" channel, and matching "get_added_employee" events are turned into
 * UserIdentityObject entries in addedMembers. The menu item either closes the page or publishes
 * "invite_employee" on the channel. onDestroy unsubscribes and then sends the collected members as
 * a local broadcast.
 */
package com.alibaba.android.user.contact.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.OrgInfoObject;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.user.contact.utils.UserUtils;
import com.alibaba.android.user.namecard.base.MiniEAppBaseActivity;
import com.alibaba.dingtalk.oabase.OAInterface;
import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.lightapp.runtime.miniapp.channel.IUniSubscriber;
import com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppFlags;
import unnamed.CollectionUtils5;
import unnamed.ConfigHelper;
import unnamed.CorpIdMapper;
import unnamed.IdUtils;
import unnamed.JsonParser;
import unnamed.StringIds;

/**
 * 添加通讯录联系人的 e 应用页面
 */
public class AddToOrgEAppActivity extends MiniEAppBaseActivity {

    /**
     * Shape of one entry in the "invitedMembers" JSON array that the page publishes; toIdentity
     * copies it into a UserIdentityObject.
     */
    public static class InviteMember implements Serializable {
        @JSONField(name = "staffId")
        public String staffId;

        @JSONField(name = "userName")
        public String userName;

        @JSONField(name = "mobile")
        public String mobile;

        @JSONField(name = "job")
        public String job;

        @JSONField(name = "name")
        public String name;

        @JSONField(name = "mediaId")
        public String mediaId;

        private InviteMember() {}
    }

    /**
     * Both are filled by updateActionBar from whichever organization lookup is configured, and
     * stay null if that lookup finds nothing; openJoinGuide reads both.
     */
    public String orgNumber;
    public String orgName;
    /**
     * Holds -1 when the "dept_id" extra is missing, and that value is still sent to the page as
     * "deptId=-1".
     */
    public long deptId;
    public String corpId;
    public String scene;
    public String openType;
    public int origin;
    public String originMeta;
    public String cid;
    public String uuid;
    /**
     * Assigned in subscribeChannel, and set back to null in onDestroy after unsubscribing.
     */
    public IUniqueChannel channel;

    /**
     * One id is used for the single menu item whether it shows the finish label or the invite
     * label.
     */
    public final int inviteMenuId = 1;

    @Override
    public void loadIntentData() {
        // Without an intent, pagePath and the action bar are left untouched.
        if (getIntent() == null) {
            return;
        }
        appId = AppFlags.getAppId();
        corpId = getIntent().getStringExtra("corp_id");
        deptId = getIntent().getLongExtra("dept_id", -1);
        scene = getIntent().getStringExtra("scene");
        origin = getIntent().getIntExtra("origin", 0);
        originMeta = getIntent().getStringExtra("originMeta");
        cid = getIntent().getStringExtra("cid");
        openType = getIntent().getStringExtra("from");//从哪里打开

        // A new uuid is made on each load and sent to the page; employeeSubscriber drops events
        // that do not echo this value back.
        uuid = IdUtils.randomUuid();

        Uri uri = Uri.parse("pages/index/index");
        if (uri != null) {
            // The query is first built on an empty builder only to get its encoded form, which is
            // then attached to the relative page path. For example, with corpId "c1", no dept_id
            // and no other extras, pagePath becomes
            // "pages/index/index?corpId=c1&deptId=-1&uuid=<uuid>".
            Uri.Builder builder = new Uri.Builder();
            builder.appendQueryParameter("corpId", corpId);
            builder.appendQueryParameter("deptId", String.valueOf(deptId));
            builder.appendQueryParameter("uuid", uuid);
            // Scene is only checked for null, so an empty scene is still sent as "scene="; origin
            // is sent only when positive, and the remaining extras only when non-empty.
            if (scene != null) {
                builder.appendQueryParameter("scene", scene);
            }
            if (origin > 0) {
                builder.appendQueryParameter("origin", String.valueOf(origin));
            }
            if (!TextUtils.isEmpty(originMeta)) {
                builder.appendQueryParameter("originMeta", originMeta);
            }
            if (!TextUtils.isEmpty(cid)) {
                builder.appendQueryParameter("cid", cid);
            }
            if (!TextUtils.isEmpty(openType)) {
                builder.appendQueryParameter("openType", openType);
            }
            String appQuery = builder.build().getEncodedQuery();
            builder = uri.buildUpon();
            builder.encodedQuery(appQuery);
            pagePath = builder.toString();
        }
        updateActionBar();

    }

    public List<UserIdentityObject> addedMembers = new ArrayList<>();
    /**
     * Accepts an event only when its channel, topic and uuid all match. Null entries in the array
     * are skipped, and each accepted event appends to addedMembers, so repeated events pile up,
     * duplicates included.
     */
    public IUniSubscriber employeeSubscriber = new IUniSubscriber() {
        @Override
        public void handleEvent(String channelName, String topic, boolean persistent, String publisherKey, JSONObject data) {
            if (data != null && "add_to_org".equals(channelName) && "get_added_employee".equals(topic)) {
                // A missing uuid becomes the string "null", which never equals a generated uuid,
                // so that event is ignored.
                if (!TextUtils.equals(String.valueOf(data.get("uuid")), uuid)) {
                    return;
                }
                List<InviteMember> members = JsonParser.parseObject(((JSONArray)data.get("invitedMembers")).toJSONString(), new TypeReference<List<InviteMember>>() {});
                if (!CollectionUtils5.isEmpty(members)) {
                    List<UserIdentityObject> userIdentityObjects = new ArrayList<>();
                    for (InviteMember member : members) {
                        if (member != null) {
                            userIdentityObjects.add(toIdentity(member));
                        }
                    }
                    addedMembers.addAll(userIdentityObjects);
                }
            }
        }
    };

    /**
     * userName maps to orgUserName, job to title and name to nick; staffId, mobile and mediaId are
     * copied under the same names.
     */
    public final UserIdentityObject toIdentity(InviteMember member) {
        UserIdentityObject userIdentityObject = new UserIdentityObject();
        userIdentityObject.staffId = member.staffId;
        userIdentityObject.orgUserName = member.userName;
        userIdentityObject.mobile = member.mobile;
        userIdentityObject.title = member.job;
        userIdentityObject.nick = member.name;
        userIdentityObject.mediaId = member.mediaId;
        return userIdentityObject;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is made after super.onCreate and lasts until onDestroy.
        subscribeChannel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item =AppFlags.isFinishMode() ? menu.add(0, inviteMenuId, 0, getString(StringIds.finish)) : menu.add(0, inviteMenuId, 0, getString(StringIds.dt_contact_tab_org_invite));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The subscriber is removed before broadcasting, so no event can change addedMembers after
        // that point; the broadcast is sent even when the list is empty.
        super.onDestroy();
        if (channel != null) {
            channel.unsubscribe("get_added_employee", employeeSubscriber);
            channel = null;
        }
        // 广播
        broadcastMembers();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == inviteMenuId) {
            // In finish mode the item closes the page, and the members then go out through the
            // broadcast in onDestroy; otherwise it asks the page to invite over the channel.
            if (AppFlags.isFinishMode()) {
                finish();
            } else {
                publishInvite();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The up arrow is hidden in finish mode. The subtitle and the toolbar click are set only when
     * the organization lookup succeeds. For example, a name "Acme" with a number "123" gives the
     * subtitle "Acme(" followed by the org number label, then "123) >".
     */
    public final void updateActionBar() {
        if (mActionBar == null) {
            return;
        }
        mActionBar.setHomeButtonEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(!AppFlags.isFinishMode());
        mActionBar.setTitle(StringIds.add_org_member);

        OrgInfoObject contact_org = null;
        OrgMicroAPPObject oa_org = null;
        // Only the configured source is queried, so at most one of contact_org and oa_org can be
        // non-null.
        if( ConfigHelper.useContactOrgInfo() ){
            contact_org = ContactInterface.getInstance().getOrgInfo(CorpIdMapper.getInstance().toOrgId(corpId));
            if( contact_org != null ) {
                orgNumber = UserUtils.formatOrgNumber(contact_org.orgId);
                orgName = contact_org.orgName;
            }
        }else{
            oa_org  = OAInterface.getInstance().getOrgMicroApp(corpId);
            if (oa_org != null) {
                orgNumber = UserUtils.formatOrgNumber(oa_org.orgId);
                orgName = oa_org.orgName;
            }
        }

        if ((oa_org != null) || (contact_org != null)) {
            DDStringBuilder sb = DDStringBuilderProxy.getDDStringBuilder();
            sb.append(orgName);
            if (!TextUtils.isEmpty(orgNumber)) {
                sb.append("(").append(getString(StringIds.dt_contact_org_number)).append(orgNumber).append(")").append(" >");
            }
            mActionBar.setSubtitle(sb.toString());
            if (mToolbar != null) {
                mToolbar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click opens the guide only when an organization number is known.
                        if (!TextUtils.isEmpty(orgNumber)) {
                            openJoinGuide();
                        }
                    }
                });
            }
        }
    }

    public final void openJoinGuide() {

        String url;
        String orgNameTemp = orgName;

        // If encoding fails, the raw name is used in the link.
        if (!TextUtils.isEmpty(orgNameTemp)) {
            try {
                orgNameTemp = URLEncoder.encode(orgNameTemp, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Both values go into the query of the join guide page, which opens in the app's web view.
        url = String.format("https://h5.dingtalk.com/h5-join-team/guideJoin.html?corpName=%s&corpCode=%s#/idUse", orgNameTemp, orgNumber);
        WebViewInterface.getInstance().openUrl(this, url, null);
    }


    public final void broadcastMembers() {
        Intent intent = new Intent("add_to_org_eapp_invite_member");
        // The cast relies on addedMembers having been created as an ArrayList. Receivers
        // registered for this action read the list under "key_invite_member_list".
        intent.putParcelableArrayListExtra("key_invite_member_list", (ArrayList<UserIdentityObject>) addedMembers);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    public final void subscribeChannel() {
        channel = LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel("add_to_org");
        channel.subscribe("get_added_employee", false, employeeSubscriber);
    }

    public final void publishInvite() {
        // The payload is an empty JSON object, so the "invite_employee" topic alone carries the
        // request.
        channel.publish("invite_employee", true, new JSONObject());
    }

}
