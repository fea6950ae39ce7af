package com.alibaba.android.dingtalkbase.mvp.core;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The base of the module's view fragments: inflates getLayoutId() into rootView, then runs
 * initViews() and initData() once the view is there.
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;
    /** The same inflated view, under the name some fragments read it by. */
    public View contentView;
    public Application application;

    public abstract int getLayoutId();

    /** True while the fragment's host can still show results. */
    public boolean isActive() {
        return isAdded() && !isDetached();
    }

    public void initViews() {
    }

    public void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        application = requireActivity().getApplication();
        rootView = inflater.inflate(getLayoutId(), container, false);
        contentView = rootView;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
    }

    /** rootView, under the name some fragments read and clear it by. */
    public View getMFragmentView() {
        return rootView;
    }

    public void setMFragmentView(View view) {
        rootView = view;
    }

    /** contentView, under the name some fragments read and clear it by. */
    public View getMContentView() {
        return contentView;
    }

    public void setMContentView(View view) {
        contentView = view;
    }

    /** The view that holds the content, where a fragment keeps one apart from contentView. */
    public View contentContainer;
}
