/*
 * Hosts a web page inside the sliding live screen. onCreateView builds a runtime entry from the
 * activity, inflates a layout with title, share and back controls, and places the entry's view in
 * that layout. onBindData then loads the page URL and, when live info is present, shows its title
 * and reveals the share button. Each lifecycle callback runs the superclass first and then
 * forwards to the runtime entry once it exists. A back click closes the activity; a share click
 * passes the bound URL, title and cover to the share helper.
 */
package com.alibaba.android.dingtalk.live.ui.slide;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.lightapp.runtime.IRuntimeEntry;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.BackIconHelper;
import unnamed.LayoutResIds;
import unnamed.LiveContainer;
import unnamed.LiveResIds;
import unnamed.LiveUtils;
import unnamed.OneLiveLogger;

/**
 * Binds H5PageData; onCreateView must run before onBindData, because binding uses runtimeEntry,
 * titleView and shareView without null checks.
 */
public class LiveH5Container extends LiveContainer<LiveH5Container.H5PageData> implements View.OnClickListener {
    /**
     * When AndroidInstantRuntime.support reports a replacement for a method's id, that method
     * hands its arguments to ipc$dispatch, returns its result and skips the body; while $ipChange
     * is null the body runs as written.
     */
    private static transient IpChange $ipChange;
    public Activity activity;
    /**
     * Null until onCreateView runs, which is why every lifecycle forwarder checks it first.
     */
    public IRuntimeEntry runtimeEntry;
    /**
     * Last non-null data passed to onBindData; the share click reads it.
     */
    public H5PageData pageData;
    /**
     * Hidden in onCreateView and shown only when the bound data carries live info.
     */
    public TextView shareView;
    public TextView titleView;

    /**
     * Holds the page URL and optional live info for one container; liveInfo may be null, and the
     * page then still loads but shows no title or share button.
     */
    public static class H5PageData {

        public String url;

        public LiveInfoObject liveInfo;

        public H5PageData(String url, LiveInfoObject liveInfoObject) {
            this.url = url;
            this.liveInfo = liveInfoObject;
        }

        /**
         * Static accessors that dereference their argument, so passing a null h5PageData throws
         * NullPointerException.
         */
        public static String getUrl(H5PageData h5PageData) {
            return h5PageData.url;
        }

        public static LiveInfoObject getLiveInfo(H5PageData h5PageData) {
            return h5PageData.liveInfo;
        }
    }

    public LiveH5Container(Activity activity, Application application) {
        super(activity, application);
        this.activity = activity;
    }

    @Override
    public void onPause() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1273122747")) {
            ipChange.ipc$dispatch("1273122747", new Object[]{this});
            return;
        }
        // Superclass first, then the runtime entry; before onCreateView has run, only the
        // superclass sees the pause, and the same holds for resume, start, stop and destroy.
        super.onPause();
        IRuntimeEntry iRuntimeEntry = this.runtimeEntry;
        if (iRuntimeEntry != null) {
            iRuntimeEntry.handlePause();
        }
    }

    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "300317834")) {
            ipChange.ipc$dispatch("300317834", new Object[]{this});
            return;
        }
        super.onResume();
        IRuntimeEntry iRuntimeEntry = this.runtimeEntry;
        if (iRuntimeEntry != null) {
            iRuntimeEntry.handleResume();
        }
    }

    @Override
    public void onStart() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-711163488")) {
            ipChange.ipc$dispatch("-711163488", new Object[]{this});
            return;
        }
        super.onStart();
        IRuntimeEntry iRuntimeEntry = this.runtimeEntry;
        if (iRuntimeEntry != null) {
            iRuntimeEntry.handleStart();
        }
    }

    @Override
    public void onStop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "323820756")) {
            ipChange.ipc$dispatch("323820756", new Object[]{this});
            return;
        }
        super.onStop();
        IRuntimeEntry iRuntimeEntry = this.runtimeEntry;
        if (iRuntimeEntry != null) {
            iRuntimeEntry.handleStop();
        }
    }

    @Override
    public View onCreateView(Context context, ViewGroup viewGroup) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1342552850")) {
            return (View) ipChange.ipc$dispatch("1342552850", new Object[]{this, context, viewGroup});
        }
        // The entry is created here and not in the constructor, so runtimeEntry stays null until
        // the view is built.
        this.runtimeEntry = LightAppRuntimeReverseInterface.getInterfaceImpl().createRuntimeEntry(this.activity);
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(this.activity).inflate(LayoutResIds.activity_live_public_webview, (ViewGroup) null, false);
        this.titleView = (TextView) rootView.findViewById(LiveResIds.tv_title);
        this.shareView = (TextView) rootView.findViewById(LiveResIds.tv_share);
        ImageView imageView = (ImageView) rootView.findViewById(LiveResIds.iv_back);
        BackIconHelper.apply(this.activity, imageView);
        imageView.setOnClickListener(this);
        this.shareView.setOnClickListener(this);
        // Share starts hidden and onBindData reveals it only when live info is bound, so a visible
        // share button normally has data behind it.
        this.shareView.setVisibility(View.GONE);
        // -1 by -1 is MATCH_PARENT in both directions, so the entry's view fills the root.
        rootView.addView(this.runtimeEntry.getView(), new FrameLayout.LayoutParams(-1, -1));
        // handleCreate is called only after the entry's view has been added to the root.
        this.runtimeEntry.handleCreate();
        return rootView;
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-686004200")) {
            ipChange.ipc$dispatch("-686004200", new Object[]{this});
            return;
        }
        super.onDestroy();
        IRuntimeEntry iRuntimeEntry = this.runtimeEntry;
        if (iRuntimeEntry != null) {
            iRuntimeEntry.handleDestroy();
        }
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1395034744")) {
            ipChange.ipc$dispatch("-1395034744", new Object[]{this, view});
            return;
        }
        // Only the back icon and the share text register this listener; any other id falls through
        // with no effect.
        int id = view.getId();
        if (id == LiveResIds.iv_back) {
            Activity activity = this.activity;
            if (activity != null) {
                activity.finish();
            }
        } else if (id == LiveResIds.tv_share) {
            H5PageData h5PageData = this.pageData;
            // Both pageData and its liveInfo are needed because the title and coverUrl come from
            // liveInfo; if either is missing the click only logs.
            if (h5PageData == null || H5PageData.getLiveInfo(h5PageData) == null) {
                OneLiveLogger.log("LiveH5Container-onClick: data invalid");
                return;
            }
            // The shared link is the bound page URL, not a live room URL.
            LiveUtils.shareLiveNoSubContent(this.activity, H5PageData.getUrl(this.pageData), H5PageData.getLiveInfo(this.pageData).title, H5PageData.getLiveInfo(this.pageData).coverUrl, true, true);
        }
    }

    @Override
    public void onBindData(H5PageData h5PageData) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2096749429")) {
            ipChange.ipc$dispatch("-2096749429", new Object[]{this, h5PageData});
            return;
        }
        super.onBindData(h5PageData);
        // A null argument is ignored entirely, so any earlier pageData and loaded page stay in
        // place.
        if (h5PageData != null) {
            this.pageData = h5PageData;
            this.runtimeEntry.loadUrl(H5PageData.getUrl(h5PageData));
            // Without live info the page still loads, but the title keeps its layout text and
            // share stays hidden.
            if (H5PageData.getLiveInfo(h5PageData) != null) {
                this.titleView.setText(H5PageData.getLiveInfo(h5PageData).title);
                this.shareView.setVisibility(View.VISIBLE);
            }
        }
    }
}
