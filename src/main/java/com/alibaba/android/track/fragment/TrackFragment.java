/*
 * Generic track container: a fragment with a title and a horizontal list, acting as the view side
 * of TrackContact. onCreateView builds the adapter and lets subclasses choose the layout manager
 * through configureRecyclerView. onActivityCreated then asks the presenter to load. The presenter
 * pushes results back through both update methods, which post their work to the UI thread, and
 * through onClear; all three report to an optional listener. The presenter, title and autoLoad
 * take effect only if set before these callbacks.
 */
package com.alibaba.android.track.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.track.adapter.TrackAdapter;
import com.alibaba.android.track.presenter.TrackContact;

import java.util.List;

import unnamed.ActivityStateUtils;
import unnamed.CollectionUtils4;
import unnamed.LayoutIds;
import unnamed.LogUtils;
import unnamed.TrackClickHandler;
import unnamed.ViewIds;

/**
 * 通用track容器的fragment
 */

public class TrackFragment extends DingtalkBaseFragment implements TrackContact.View {
    public TrackAdapter adapter;
    public String title;
    public TextView titleView;
    public RecyclerView recyclerView;
    public TrackContact.Presenter presenter;
    /**
     * Gets onDataChanged after each update applied on the UI thread, and onDataClear with the
     * presenter's changed flag.
     */
    public onDataChangeListener dataChangeListener;

    /**
     * When false, onActivityCreated skips presenter.loadData, so no data is loaded here.
     */
    public boolean autoLoad = true;

    public interface onDataChangeListener {
        void onDataChanged(TrackFragment fragment);

        void onDataClear(TrackFragment fragment,boolean changed);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.track_fragment_track;
    }


    /**
     * Hook that subclasses override; it runs in onCreateView before the adapter is attached, and
     * by default sets a horizontal linear list.
     */
    public void configureRecyclerView(@NonNull RecyclerView refComponent) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        refComponent.setLayoutManager(linearLayoutManager);
    }

    public void setupTapListener(View view) {
        if (view == null) {
            return;
        }
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                TrackClickHandler.onClick(getContext(), -1L);
                return false;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning false leaves the event to the RecyclerView, so taps are only observed
                // and scrolling still works.
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must be set before this callback; setting it later does not start a load.
        if (presenter != null && autoLoad) {
            presenter.loadData();
        }
    }

    @Override
    public void onClear(boolean changed){
        if(dataChangeListener!=null){
            dataChangeListener.onDataClear(this,changed);
        }
    }

    @NonNull
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        titleView = (TextView) rootView.findViewById(ViewIds.tv_title);
        recyclerView = (RecyclerView) rootView.findViewById(ViewIds.rv_recent);
        // refreshTitle uses titleView, so it can only run once the view is inflated; a title set
        // later through setTitle shows only after another refreshTitle call.
        refreshTitle();

        setupTapListener(recyclerView);
        adapter = new TrackAdapter(getActivity());
        // fragmentArguments comes from the base class; the summary-scene flag defaults to false
        // when it is absent.
        Bundle arguments = this.fragmentArguments;
        if (arguments != null) {
            boolean isSummaryScene = arguments.getBoolean("extra_is_summary_scene", false);
            adapter.setSummaryScene(isSummaryScene);
        }
        if (recyclerView != null) {
            configureRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
        }

        return rootView;
    }



    /**
     * Also counts as empty when no presenter or adapter exists yet, as before onCreateView.
     */
    public boolean isAdapterEmpty() {
        if (presenter == null || adapter == null) {
            return true;
        }

        return adapter.getItemCount() <= 0;
    }

    public final void refreshTitle() {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }


    //TrackContact.view接口方法

    @Override
    public void update(final List items) {
        LogUtils.log("TrackFragment.update:%s", items == null ? "null" : Integer.valueOf(items.size()));
        android.app.Activity activity = getActivity();
        // Nothing is applied when the activity is not valid; otherwise runOnUiThread moves the
        // work to the UI thread, so presenters may call this from any thread.
        if (ActivityStateUtils.isActivityValid(activity)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The whole fragment view is hidden while the list is empty and shown again
                    // once items arrive.
                    if(!CollectionUtils4.isEmpty(items)){
                        rootView.setVisibility(View.VISIBLE);
                    }else {
                        rootView.setVisibility(View.GONE);
                    }
                    if (adapter != null) {
                        adapter.setData(items);
                    }
                    if (dataChangeListener != null) {
                        dataChangeListener.onDataChanged(TrackFragment.this);
                    }
                }
            });
        }
    }

    @Override
    public void update() {
        android.app.Activity activity = getActivity();
        if (ActivityStateUtils.isActivityValid(activity)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        // Re-renders the current data; in ConversationTrackFragment the adapter
                        // observer turns this into a full row relayout.
                        adapter.notifyDataSetChanged();
                    }
                    if (dataChangeListener != null) {
                        dataChangeListener.onDataChanged(TrackFragment.this);
                    }
                }
            });
        }

    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }


    //setter
    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setDataChangeListener(onDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;

    }

    public void setPresenter(TrackContact.Presenter presenter) {
        this.presenter = presenter;
    }

}
