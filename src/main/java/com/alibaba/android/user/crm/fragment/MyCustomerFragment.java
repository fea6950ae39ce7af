package com.alibaba.android.user.crm.fragment;

import androidx.fragment.app.Fragment;

import java.util.List;

import unnamed.CustomerChooseCallback;

/**
 * The user's customers in the org's CRM app. The list itself comes from the CRM app, which the
 * code does not hold: the fragment keeps the pick callback and the chosen ids for it.
 */
public class MyCustomerFragment extends Fragment {
    public CustomerChooseCallback chooseCallback;
    public List<String> selectedIds;

    public void setChooseCallback(CustomerChooseCallback chooseCallback) {
        this.chooseCallback = chooseCallback;
    }

    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }
}
