/*
 * Lists the signed-in user's orgs in a vertical RecyclerView whose adapter is kept by the
 * fragment, not by its view. Each onResume reads the current profile from UserContext and hands
 * its orgEmployees to the adapter.
 */
package com.alibaba.android.user.profile.fragment.orgs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

/** The signed-in user's orgs, under the main-org header; the list follows the profile on each return. */
public class MyOrgsFragment extends Fragment {
    private final MyOrgsAdapter mAdapter = new MyOrgsAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(mAdapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        UserProfileExtensionObject me = UserContext.getInstance().getUserProfile();
        // Without a profile the adapter gets null; reading the profile on each resume picks up
        // changes made while the page was away.
        mAdapter.setOrgs(me == null ? null : me.orgEmployees);
    }
}
