/*
 * Searches external contacts for a choose flow and keeps the search list's selection in step with
 * a shared choose binder. onCreate reads the count limits, enterprise oid, scope key, staff ids
 * and label ids from the arguments. onActivityCreated gives the current selections to the adapter.
 * The choose operation swaps in new user and org lists when the binder is in search mode, and in
 * single-choice mode it hands the first selected user to chooseControl.
 */
package com.alibaba.android.search.fragment;

import android.os.Bundle;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkbase.DingtalkChooseBinder;
import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.adapter.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchResIds;

public class ExternalContactSearchFragment extends BaseSearchFragment {

    public int scopeType = 0;
    public long enterpriseOid = 0;
    public int scopeKey = 0;
    public List<String> staffIds;
    public long[] labelIds;
    /**
     * Start empty and are replaced by the lists the choose operation receives, not merged with
     * them.
     */
    public List<UserIdentityObject> selectedUsers = new ArrayList<>();
    public List<UserIdentityObject> selectedOrgs = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        {
            // Runs after the base setup, so the adapter starts with whatever selections the
            // fragment already holds.
            searchAdapter.setSelectedUsers(selectedUsers);
            searchAdapter.setSelectedOrgs(selectedOrgs);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing int keys read as 0, and missing list or array keys read as null, so staffIds and
        // labelIds can be null.
        countLimit = args.getInt("count_limit");
        countLimitTips = args.getInt("count_limit_tips");

        enterpriseOid = args.getLong("choose_enterprise_oid", 0);
        scopeKey = args.getInt("scope_key");
        staffIds = args.getStringArrayList("intent_key_staff_id_list");
        labelIds = args.getLongArray("intent_key_label_ids");
    }

    @Override
    public int getTitleResId() {
        return SearchResIds.dt_search_external_contact;
    }

    @Override
    public SearchGroupType getGroupType() {
        return SearchGroupType.EXTERNAL_CONTACT;
    }

    @Override
    public boolean isMultiChoice() {
        return false;
    }

    @Override
    public DingtalkChooseBinder.Operation createChooseOperation() {
        return new DingtalkChooseBinder.Operation() {

            @Override
            public void operate(int operation, Object users, Object orgs) {
                // Selections are only taken over while the binder is in search mode; in other
                // modes the earlier lists stay in place.
                if (null != chooseBinder) {
                    if (chooseBinder.getMode() == DingtalkChooseBinder.MODE_SEARCH) {
                        SearchAdapter adapter = searchAdapter;
                        if (adapter != null) {
                            adapter.setSelectedUsers((List<UserIdentityObject>) users);
                            searchAdapter.setSelectedOrgs((List<UserIdentityObject>) orgs);
                            // Redraws the rows so the new selection marks appear.
                            searchAdapter.notifyDataSetChanged();
                        }
                        selectedUsers = (List<UserIdentityObject>) users;
                        selectedOrgs = (List<UserIdentityObject>) orgs;
                    }
                }

                // In single-choice mode (chooseMode 1), the first selected user is chosen right
                // away, even if this call did not change the selection.
                if (chooseMode == 1 && chooseControl != null
                        && null != selectedUsers && !selectedUsers.isEmpty()) {
                    chooseControl.onSingleChoose(selectedUsers.get(0));
                }
            }

            @Override
            public int getResult() {
                // Always returns 0, whatever was selected.
                return 0;
            }

        };
    }

    @Override
    public boolean isSectionMode() {
        return false;
    }
}
