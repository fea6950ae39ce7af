/*
 * Screen for choosing who can see a post: the whole current organization, chosen departments and
 * people, department managers only, or several organizations. onCreate reads the incoming
 * selection from the intent extras, builds the option rows, and registers a local broadcast
 * receiver; restoreSelection then highlights the row that matches the incoming data. The selection
 * collections, selectedOrgIds and onlyDeptManager are shared state: each show method highlights
 * one row and empties the collections of the other modes. The activity finishes with RESULT_OK
 * either through the PersonSelector callback or through the multi-org broadcast, and the only
 * extra it returns is the manager-only flag; tapping the public row sends a broadcast instead.
 */
package com.alibaba.android.dingtalk.circle.work.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.circle.common.PersonSelector;
import com.alibaba.android.dingtalk.circle.widget.PostVisibleScopeItemView;
import com.alibaba.android.dingtalk.userbase.model.OrgDeptObject;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.wukong.im.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AccountManager;
import unnamed.CircleConfig;
import unnamed.LayoutRes;
import unnamed.ParamMapFactory;
import unnamed.ResIds;
import unnamed.ResourceUtils;
import unnamed.StringRes;
import unnamed.StringUtils4;
import unnamed.TrackUtils;
import unnamed.CollectionUtils;

/**
 * 选择可见范围
 *
 */
public class PostScopeActivity extends DingtalkBaseActivity {

    /**
     * 当前组织 id
     */
    public long corpId = -1L;

    /**
     * 选择的部门列表
     */
    public ArrayList<OrgDeptObject> selectedDepartments;

    /**
     * 选择的人员列表
     */
    public ArrayList<UserIdentityObject> selectedPeople;

    /**
     * 选择的会话列表
     */
    public ArrayList<Conversation> selectedConversations;

    /**
     * 选择的多公司
     */
    public HashMap<Long, String> selectedCompanies;

    /**
     * 人员选择控制器
     */
    public PersonSelector personSelector;

    /**
     * 多组织选择的广播接收器
     */
    public BroadcastReceiver multiOrgReceiver;

    // region views

    /**
     * 可见范围公开选项条目
     */
    public PostVisibleScopeItemView publicItem;

    /**
     * 可见范围，部门选项条目
     */
    public PostVisibleScopeItemView departmentItem;

    /**
     * 可见范围，部门经理选项条目
     */
    public PostVisibleScopeItemView deptManagerItem;

    /**
     * 可见范围，群会话选项条目
     */
    public PostVisibleScopeItemView conversationItem;

    /**
     * Order matters: initParams must run before initViews, because initViews shows corpName and
     * restoreSelection reads the lists that initSelection fills.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_post_scope);
        initParams();
        initViews();
        registerMultiOrgReceiver();
    }

    @Override
    public void onDestroy() {
        // Releases the selector and unregisters the receiver so a later multi-org broadcast cannot
        // call finish on this destroyed activity; the collections are emptied in place rather than
        // set to null.
        super.onDestroy();
        if (personSelector != null) {
            personSelector.destroy();
            personSelector = null;
        }
        if (multiOrgReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(multiOrgReceiver);
            multiOrgReceiver = null;
        }

        if (selectedOrgIds != null) {
            selectedOrgIds.clear();
        }
        if (selectedPeople != null) {
            selectedPeople.clear();
        }
        if (selectedDepartments != null) {
            selectedDepartments.clear();
        }
        if (selectedConversations != null) {
            selectedConversations.clear();
        }
        if (selectedCompanies != null) {
            selectedCompanies.clear();
        }
    }

    @Override
    public Map<String, String> getPageArgs() {
        // corpId stays -1 until initParams resolves it (or for good if there were no extras), so
        // in that case the current organization id is reported instead.
        Map<String, String> params = ParamMapFactory.create();
        params.put("org_id", String.valueOf(corpId >= 0
              ? corpId : AccountManager.getInstance().getCurrentOrgId()));
        return params;
    }

    @Override
    public String getPageName() {
        return "Feed_SendTo";
    }

    @Override
    public String getPageSpmCnt() {
        return "a2q1d.12572004";
    }

    /**
     * 初始化Activity参数
     */
    public final void initParams() {
        // With no extras, corpId stays -1, corpName stays null, and initSelection is skipped, so
        // personSelector and selectedOrgIds stay null and restoreSelection falls through to the
        // public scope.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }

        // A missing or negative id falls back to the current organization; for example a missing
        // extra gives -1, which is replaced by AccountManager's current org id.
        corpId = extras.getLong("extra_circle_corp_id", -1);
        if (corpId < 0) {
            corpId = AccountManager.getInstance().getCurrentOrgId();
        }
        corpName = extras.getString("extra_circle_corp_name", "");
        initSelection(extras);
    }

    /**
     * 添加选择的人员，部门，会话信息
     */
    public final void initSelection(Bundle b) {
        if (b == null) {
            return;
        }
        if (personSelector == null) {
            // Created with FLAG_SCOPE here; choosePersonScope later reuses this instance but
            // switches its identity flag to FLAG_REMIND.
            personSelector = new PersonSelector(this, corpId, FLAG_SCOPE);
        }
        // Becomes true when any of the four selection extras is present with the expected
        // collection type; it decides below whether selectedOrgIds is seeded with the current org
        // or with the company keys.
        boolean needFinish = false;
        Object daoMap = b.get("extra_circle_selected_multi_company");
        if (daoMap != null && daoMap instanceof HashMap) {
            // Generic casts are not checked at run time, so a map or list holding other element
            // types only fails when its elements are read.
            selectedCompanies = (HashMap<Long, String>) daoMap;
            needFinish = true;
        }

        Object convers = b.get("extra_circle_selected_conversation");
        if (convers != null && convers instanceof ArrayList) {
            selectedConversations = (ArrayList<Conversation>) convers;
            // The same list object is kept in the field and handed to the selector, so later clear
            // calls on the field affect what the selector was given.
            personSelector.setSelectedConversations(selectedConversations);
            needFinish = true;
        }

        Object people = b.get("extra_circle_selected_people");
        if (people != null && people instanceof ArrayList) {
            selectedPeople = (ArrayList<UserIdentityObject>) people;
            personSelector.setSelectedPeople(selectedPeople);
            needFinish = true;
        }

        Object departs = b.get("extra_circle_selected_department");
        if (departs != null && departs instanceof ArrayList) {
            selectedDepartments = (ArrayList<OrgDeptObject>) departs;
            personSelector.setSelectedDepartments(selectedDepartments);
            needFinish = true;
        }
        // Read even when no lists were passed; showPersonScope uses it to decide whether the
        // department row or the manager row is highlighted.
        onlyDeptManager = b.getBoolean("extra_circle_selected_department_only_ismanager", false);

        if (selectedOrgIds == null) {
            selectedOrgIds = new ArrayList<>();
        }
        // Examples: no selection extras gives [corpId]; companies {5, 7} gives 5 and 7 in the
        // map's key order; only people passed gives needFinish true with no companies, so the list
        // stays empty.
        if (needFinish) {
            if (selectedCompanies != null) {
                for(Iterator<Long> ite = selectedCompanies.keySet().iterator(); ite.hasNext(); ){
                    selectedOrgIds.add(ite.next());
                }
            }
        } else {
            selectedOrgIds.add(corpId);
        }
    }

    /**
     * 注册多组织选择事件接收器
     */
    public final void registerMultiOrgReceiver() {
        // The null check keeps repeated calls from registering a second receiver; onDestroy resets
        // the field after unregistering.
        if (multiOrgReceiver == null) {
            multiOrgReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A multi-org selection made elsewhere closes this screen with RESULT_OK and
                    // the manager-only flag set to false; the chosen organizations are not put
                    // into this result intent.
                    if ("circle_on_multi_org_select".equals(intent.getAction())) {
                        Intent result = new Intent();
                        result.putExtra("extra_circle_selected_department_only_ismanager", false);
                        PostScopeActivity.this.setResult(Activity.RESULT_OK, result);
                        PostScopeActivity.this.finish();
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("circle_on_multi_org_select");
            LocalBroadcastManager.getInstance(this).registerReceiver(multiOrgReceiver, intentFilter);
        }
    }

    public final void initViews() {
        setTitle(ResourceUtils.getString(StringRes.dt_circle_visible_range));
        // Assumes the layout holds all four item ids; a missing one makes findViewById return null
        // and the first setter call throw.
        publicItem = (PostVisibleScopeItemView) findViewById(ResIds.circle_post_scope_public_item);
        publicItem.setActionIconVisible(false);
        publicItem.setTitle(ResourceUtils.getString(StringRes.dt_circle_whole_member));
        publicItem.setContent(corpName);
        // Public starts highlighted; restoreSelection at the end of this method replaces this with
        // the state implied by the incoming selection.
        publicItem.setItemSelected(true);
        publicItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Logs the click, switches the rows and lists to public, and broadcasts the
                 // public choice with corpId; the activity itself stays open.
                 Map<String, String> params = ParamMapFactory.create();
                 params.put("org_id", String.valueOf(corpId));
                 TrackUtils.trackClick("all", params);
                showPublicScope();
                Intent intent = new Intent("circle_on_public_org_select");
                intent.putExtra("extra_circle_corp_id", corpId);
                LocalBroadcastManager.getInstance(PostScopeActivity.this)
                                     .sendBroadcast(intent);
            }
        });

        departmentItem = (PostVisibleScopeItemView) findViewById(ResIds.circle_post_scope_department_item);
        departmentItem.setTitle(ResourceUtils.getString(StringRes.dt_circle_scope_orgnazation_person));
        departmentItem.setContent(ResourceUtils.getString(StringRes.dt_circle_group_auto_sync));
        departmentItem.setItemSelected(false);
        departmentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = ParamMapFactory.create();
                params.put("org_id", String.valueOf(corpId));
                TrackUtils.trackClick("department", params);
               // false opens the selector in normal mode, where departments and people are picked
               // for the department row.
               choosePersonScope(false);
            }
        });

        deptManagerItem = (PostVisibleScopeItemView) findViewById(ResIds.circle_post_scope_dept_manager_item);
        // Hiding the row only affects visibility; it is still configured and keeps its click
        // listener below.
        if (!CircleConfig.getInstance().isDeptManagerEnabled()) {
            deptManagerItem.setVisibility(View.GONE);
        }
        deptManagerItem.setTitle(ResourceUtils.getString(StringRes.dt_circle_scope_dept_manager_title));
        deptManagerItem.setContent(ResourceUtils.getString(StringRes.dt_circle_scope_dept_manager_description));
        deptManagerItem.setItemSelected(false);
        deptManagerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = ParamMapFactory.create();
                params.put("org_id", String.valueOf(corpId));
                // Logged under the same "department" key as the department row, so the two rows
                // cannot be told apart in this event.
                TrackUtils.trackClick("department", params);
               choosePersonScope(true);
            }
        });

        conversationItem = (PostVisibleScopeItemView) findViewById(ResIds.circle_post_scope_conversation_item);
        // The conversation row is always hidden here, yet showConversationScope can still mark it
        // selected and set its count text.
        conversationItem.setVisibility(View.GONE);

        // Must come after all four rows are assigned, because the show methods update them and
        // skip only rows that are null.
        restoreSelection();
    }

    /**
     * 全部公司类型
     */
    public final void showPublicScope() {
        // Highlights public and clears the side text of every other row. All four selection
        // collections are emptied, but selectedOrgIds is left as it was.
        if (publicItem != null) {
            publicItem.setTitle(ResourceUtils.getString(StringRes.dt_circle_whole_member));
            publicItem.setContent(corpName);
            publicItem.setItemSelected(true);
        }
        if (departmentItem != null) {
            departmentItem.setActionContent("");
            departmentItem.setItemSelected(false);
        }
        if (deptManagerItem != null) {
            deptManagerItem.setActionContent("");
            deptManagerItem.setItemSelected(false);
        }
        if (conversationItem != null) {
            conversationItem.setActionContent("");
            conversationItem.setItemSelected(false);
        }
        if (selectedPeople != null) {
            selectedPeople.clear();
        }
        if (selectedDepartments != null) {
            selectedDepartments.clear();
        }
        if (selectedCompanies != null) {
            selectedCompanies.clear();
        }
        if (selectedConversations != null) {
            selectedConversations.clear();
        }
    }

    /**
     * 群会话选择类型
     *
     * @param conversations 选择的会话列表
     */
    public final void showConversationScope(List<Conversation> conversations) {
        // Highlights the conversation row with a count; for 3 conversations the text is "3" joined
        // with the groups string, and for none the text is cleared.
        if (publicItem != null) {
            publicItem.setActionContent("");
            publicItem.setItemSelected(false);
        }
        if (departmentItem != null) {
            departmentItem.setActionContent("");
            departmentItem.setItemSelected(false);
        }
        if (deptManagerItem != null) {
            deptManagerItem.setActionContent("");
            deptManagerItem.setItemSelected(false);
        }
        if (conversationItem != null) {
            conversationItem.setItemSelected(true);
        }
        if (conversationItem != null) {
            if (conversations != null && conversations.size() > 0) {
                conversationItem.setActionContent(StringUtils4.concat(String.valueOf(conversations.size()), ResourceUtils.getString(StringRes.dt_circle_scope_groups)));
            } else {
                conversationItem.setActionContent("");
            }
        }
        // The conversation list is not cleared here; restoreSelection passes selectedConversations
        // itself, so clearing it would erase the count source.
        if (selectedPeople != null) {
            selectedPeople.clear();
        }
        if (selectedDepartments != null) {
            selectedDepartments.clear();
        }
        if (selectedOrgIds != null) {
            selectedOrgIds.clear();
        }
        if (selectedCompanies != null) {
            selectedCompanies.clear();
        }
    }

    /**
     * 人员选择类型
     *
     * @param departments 选择的部门列表
     * @param people      选择的人员列表
     */
    public final void showPersonScope(List<OrgDeptObject> departments, List<UserIdentityObject> people) {
        // onlyDeptManager picks which of the department row and the manager row is highlighted;
        // the other row and the public and conversation rows are reset.
        if (publicItem != null) {
            publicItem.setActionContent("");
            publicItem.setItemSelected(false);
        }
        if (onlyDeptManager) {
            if (departmentItem != null) {
                departmentItem.setActionContent("");
                departmentItem.setItemSelected(false);
            }
            if (deptManagerItem != null) {
                deptManagerItem.setItemSelected(true);
            }
        } else {
            if (departmentItem != null) {
                departmentItem.setItemSelected(true);
            }
            if (deptManagerItem != null) {
                deptManagerItem.setActionContent("");
                deptManagerItem.setItemSelected(false);
            }
        }
        if (conversationItem != null) {
            conversationItem.setActionContent("");
            conversationItem.setItemSelected(false);
        }

        // Null lists count as zero. For example, 2 departments and 5 people give "2", the
        // department string, ",", "5", the person string; if both are zero the row's side text is
        // left unchanged.
        int personSize = people != null ? people.size() : 0;
        int departsize = departments != null ? departments.size() : 0;
        if (onlyDeptManager) {
            if (deptManagerItem != null) {
                if (personSize > 0 && departsize > 0) {
                    deptManagerItem.setActionContent(StringUtils4.concat(String.valueOf(departsize), ResourceUtils.getString(StringRes.dt_circle_scope_department), ",", String.valueOf(personSize), ResourceUtils.getString(StringRes.dt_circle_scope_person)));
                } else if (personSize > 0) {
                    deptManagerItem.setActionContent(StringUtils4.concat(String.valueOf(personSize), ResourceUtils.getString(StringRes.dt_circle_scope_person)));
                } else if (departsize > 0) {
                    deptManagerItem.setActionContent(StringUtils4.concat(String.valueOf(departsize), ResourceUtils.getString(StringRes.dt_circle_scope_department)));
                }
            }
        } else {
            if (departmentItem != null) {
                if (personSize > 0 && departsize > 0) {
                    departmentItem.setActionContent(StringUtils4.concat(String.valueOf(departsize), ResourceUtils.getString(StringRes.dt_circle_scope_department), ",", String.valueOf(personSize), ResourceUtils.getString(StringRes.dt_circle_scope_person)));
                } else if (personSize > 0) {
                    departmentItem.setActionContent(StringUtils4.concat(String.valueOf(personSize), ResourceUtils.getString(StringRes.dt_circle_scope_person)));
                } else if (departsize > 0) {
                    departmentItem.setActionContent(StringUtils4.concat(String.valueOf(departsize), ResourceUtils.getString(StringRes.dt_circle_scope_department)));
                }
            }
        }

        // People and departments are kept, because restoreSelection passes the field lists
        // themselves as arguments; the other modes' collections are emptied.
        if (selectedOrgIds != null) {
            selectedOrgIds.clear();
        }
        if (selectedCompanies != null) {
            selectedCompanies.clear();
        }
        if (selectedConversations != null) {
            selectedConversations.clear();
        }
    }

    /**
     * 多组织选择类型
     */
    public final void showMultiOrgScope(HashMap<Long, String> daoMap) {
        // No row is highlighted in this mode; every row's side text and selection are cleared.
        if (publicItem != null) {
            publicItem.setActionContent("");
            publicItem.setItemSelected(false);
        }
        if (departmentItem != null) {
            departmentItem.setActionContent("");
            departmentItem.setItemSelected(false);
        }
        if (deptManagerItem != null) {
            deptManagerItem.setActionContent("");
            deptManagerItem.setItemSelected(false);
        }
        if (conversationItem != null) {
            conversationItem.setActionContent("");
            conversationItem.setItemSelected(false);
        }

        // daoMap must not be null, since keySet is called on it; restoreSelection only calls this
        // with a non-empty selectedCompanies.
        if (selectedOrgIds == null) {
            selectedOrgIds = new ArrayList<>();
        }

        // Rebuilt from the map keys, so the org ids match the companies exactly; selectedCompanies
        // is not cleared here because it is usually the map being read.
        selectedOrgIds.clear();
        for(Iterator<Long> iter = daoMap.keySet().iterator(); iter.hasNext(); ){
            selectedOrgIds.add(iter.next());
        }

        if (selectedPeople != null) {
            selectedPeople.clear();
        }
        if (selectedDepartments != null) {
            selectedDepartments.clear();
        }
        if (selectedConversations != null) {
            selectedConversations.clear();
        }
    }

    /**
     * 选择可见范围
     *
     * @param showDeptManager 是否仅部门主管可见
     */
    public final void choosePersonScope(boolean showDeptManager) {
        // Reuses the selector made in initSelection when there is one; either way org id, identity
        // flag and manager-only mode are set again on every open, so earlier state does not leak
        // between the two rows.
        if (personSelector == null) {
            personSelector = new PersonSelector(this, corpId, FLAG_REMIND);
        }
        personSelector.setOrgId(corpId);
        personSelector.setIdentityFlag(FLAG_REMIND);
        personSelector.setOnlyDeptManager(showDeptManager);
        // The first argument is whether the manager row is currently highlighted, not the
        // showDeptManager parameter.
        personSelector.open(deptManagerItem.getItemSelected(), new PersonSelector.IChoosePageListener() {
            @Override
            public void onGetResult(List<OrgDeptObject> departments, List<UserIdentityObject> people, boolean is_dept_manager) {
                // The callback returns only the manager-only flag as a result extra; the
                // department and people lists it receives are not put into the intent.
                Intent intent = new Intent();
                intent.putExtra("extra_circle_selected_department_only_ismanager", is_dept_manager);
                PostScopeActivity.this.setResult(Activity.RESULT_OK, intent);
                PostScopeActivity.this.finish();
            }
        });
    }

    /**
     * 添加选择历史可见范围
     */
    public final void restoreSelection() {
        // Priority is people or departments, then conversations, then companies, then public; for
        // example empty people, null departments and 2 conversations select the conversation
        // scope.
        if (CollectionUtils.isEmpty(selectedPeople) && CollectionUtils.isEmpty(selectedDepartments)) {
            if (!CollectionUtils.isEmpty(selectedConversations)) {
                showConversationScope(selectedConversations);
            }else if (selectedCompanies != null && selectedCompanies.size() > 0) {
                showMultiOrgScope(selectedCompanies);
            } else {
                showPublicScope();
            }
        } else {
            showPersonScope(selectedDepartments, selectedPeople);
        }
    }

    /**
     * Identity flag given to the selector when initSelection creates it.
     */
    private static final String FLAG_SCOPE = "Circle_Post_Activity_Conversation_Identity_flag";

    /**
     * Identity flag set on the selector each time choosePersonScope opens it.
     */
    private static final String FLAG_REMIND = "Circle_Post_Activity_Reminder_Identity_flag";

    /**
     * Organization name shown as the public row's content; it is null when the activity had no
     * extras.
     */
    public String corpName;

    /**
     * True when the incoming selection was limited to department managers; it is set once in
     * initSelection.
     */
    public boolean onlyDeptManager;

    /**
     * Org ids of the current scope: seeded in initSelection, rebuilt by showMultiOrgScope, emptied
     * by the conversation and person modes.
     */
    public ArrayList<Long> selectedOrgIds;
}
