/*
 * Creates a group chat of the member uids passed in the intent, after the user picks the org the
 * group belongs to. onCreate builds a hidden org label and a create button, then asks
 * OrgRemoteService for the orgs of the members plus the current user. onOrgsLoaded stores them in
 * orgs and sets chosenIndex. The label, the BelongToDialogFragment sheet (through onItemClick) and
 * createGroup all read chosenIndex. createGroup sends the members, the title and, when one is
 * chosen, the org's ids. On success it opens the new chat and finishes.
 */
package com.alibaba.android.dingtalkim.activities.creategroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.IMBaseActivity;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.adapters.chooseorgholder.model.BaseChooseOrgItem;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.CreateConvParam;
import com.alibaba.android.dingtalkim.models.GroupOrgsChooseObject;
import com.alibaba.android.dingtalkim.org.OnChooseOrgItemClickerListener;
import com.alibaba.android.rimet.R;
import com.alibaba.wukong.im.Conversation;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.OrgRemoteService;

/**
 * The new group of the members in the extra "intent_key_uids" (long[]), titled by
 * "intent_key_group_title": the org that the group will belong to, among the orgs that the members
 * share (tap it to choose another in {@link BelongToDialogFragment}), and the button that creates the
 * group with that org ({@link IMInterface#createConversation}) and opens its chat.
 */
public class CreateGroupActivity extends IMBaseActivity implements OnChooseOrgItemClickerListener {
    public TextView belongToView;
    public Button createButton;
    /**
     * Handed to BelongToDialogFragment by setData; each load replaces its contents and resets
     * chosenIndex.
     */
    public final List<BaseChooseOrgItem> orgs = new ArrayList<>();
    /** The org chosen for the group; -1 while there is none. */
    public int chosenIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.dt_im_create_group_belong_to_title);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        belongToView = new TextView(this);
        belongToView.setPadding(32, 32, 32, 32);
        // Hidden until an org is chosen; if no org is selectable it stays hidden, and the group is
        // created without org ids.
        belongToView.setVisibility(View.GONE);
        belongToView.setOnClickListener(v -> {
            BelongToDialogFragment sheet = BelongToDialogFragment.newInstance();
            // The sheet gets this activity as its listener, so a pick comes back through
            // onItemClick with the row's position.
            sheet.setData(orgs, chosenIndex, this);
            sheet.show(getSupportFragmentManager(), "belong_to");
        });
        root.addView(belongToView);
        createButton = new Button(this);
        createButton.setText(android.R.string.ok);
        createButton.setOnClickListener(v -> createGroup());
        root.addView(createButton);
        setContentView(root);

        // The lookup uses the members with the current user added first; the "default" argument is
        // passed as given.
        OrgRemoteService.getInstance().getOrgsFromUids(members(true), "default", new ApiEventListener<GroupOrgsChooseObject>() {
            @Override
            public void onDataReceived(GroupOrgsChooseObject data) {
                // The response is converted to the choose-item list here; onOrgsLoaded drops it if
                // the activity is no longer alive.
                onOrgsLoaded(GroupOrgsChooseObject.convertToCommonV2(data));
            }

            @Override
            public void onException(String code, String reason) {
                ActivityUtils.showToast(reason);
            }
        });
    }

    /** The members in the extra, and the user with them when asked. */
    private List<Long> members(boolean withMe) {
        List<Long> uids = new ArrayList<>();
        long me = UserEngineInterface.getInstance().getCurrentUid();
        if (withMe) {
            uids.add(me);
        }
        // Null when the caller passed no uids; the result is then only the current user, or empty.
        long[] picked = getIntent().getLongArrayExtra("intent_key_uids");
        if (picked != null) {
            for (long uid : picked) {
                // Keeps duplicates out, including the current user when they are both added and
                // listed in the extra.
                if (!uids.contains(uid)) {
                    uids.add(uid);
                }
            }
        }
        return uids;
    }

    /** The shared orgs are known: the group belongs to the default one that may be chosen, else the first such. */
    void onOrgsLoaded(List<BaseChooseOrgItem> loaded) {
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        orgs.clear();
        orgs.addAll(loaded);
        // Picks the first selectable org, but a selectable default one takes over and stops the
        // scan. E.g. [A selectable, B default but not selectable, C selectable default]: A at i=0,
        // B skipped, C chosen at i=2 and the loop breaks. Null and unselectable items are never
        // chosen.
        chosenIndex = -1;
        for (int i = 0; i < orgs.size(); i++) {
            BaseChooseOrgItem org = orgs.get(i);
            if (org != null && org.selectable && (chosenIndex < 0 || org.isDefault)) {
                chosenIndex = i;
                if (org.isDefault) {
                    break;
                }
            }
        }
        showChosen();
    }

    private void showChosen() {
        if (chosenIndex < 0) {
            belongToView.setVisibility(View.GONE);
            return;
        }
        BaseChooseOrgItem org = orgs.get(chosenIndex);
        // GroupOrgItem rows show their own name field; other items show orgName.
        belongToView.setText(org instanceof GroupOrgsChooseObject.GroupOrgItem ? ((GroupOrgsChooseObject.GroupOrgItem) org).name : org.orgName);
        belongToView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(BaseChooseOrgItem item, int position) {
        // The position is used as an index into orgs, the same list the sheet was given.
        chosenIndex = position;
        showChosen();
    }

    /** Creates the group with the chosen org, then opens its chat in place of this page. */
    public void createGroup() {
        CreateConvParam param = new CreateConvParam();
        param.objectList = new ArrayList<>();
        // members(false) adds no current user; the creator is included only if the intent listed
        // them.
        for (long uid : members(false)) {
            UserIdentityObject user = new UserIdentityObject();
            user.uid = uid;
            param.objectList.add(user);
        }
        param.title = getIntent().getStringExtra("intent_key_group_title");
        // With no chosen org, orgId and belongOrgId keep CreateConvParam's defaults.
        if (chosenIndex >= 0) {
            param.orgId = orgs.get(chosenIndex).orgId;
            // belongOrgId takes the org's masterOrgId, while orgId takes the org's own id.
            param.belongOrgId = orgs.get(chosenIndex).masterOrgId;
        }
        // Disabled while the request runs so a second tap does not create a second group; it is
        // re-enabled only on failure.
        createButton.setEnabled(false);
        IMInterface.getInstance().createConversation(this, param, new ApiEventListener<Conversation>() {
            @Override
            public void onDataReceived(Conversation data) {
                // The reply may come after the page has gone; then no chat is opened.
                if (!ActivityUtils.isActivityAlive(CreateGroupActivity.this)) {
                    return;
                }
                startActivity(new Intent(CreateGroupActivity.this, ChatMsgActivity.class)
                        .putExtra("conversation_id", data.conversationId()));
                // Finishing leaves the chat in place of this page in the back stack.
                finish();
            }

            @Override
            public void onException(String code, String reason) {
                createButton.setEnabled(true);
                ActivityUtils.showToast(reason);
            }
        });
    }
}
