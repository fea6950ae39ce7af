/*
 * Handles projecting a live stream to external devices: a device picker with scanning, the
 * projection request and a status view placed in a container. attach must run first; it stores the
 * activity, container, ids and host callback, and registers projectionStateCallback and a new time
 * recorder with the shared LiveProjectionManager. release unregisters both and drops the activity
 * and callback. clickProjection either opens the picker and scans or, while projecting, stops
 * projection. Picking a device asks the host for a play request, then starts projection; success
 * closes the picker, and a failure shows an error dialog. The status view follows the manager's
 * state callback or refreshState, and each change is forwarded to the host as a start or stop
 * event.
 */
package com.alibaba.android.dingtalk.live.ui.projection.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.dingtalk.dlna.ProjectionManager;
import com.alibaba.android.dingtalk.live.player.couting.LiveTimeStatistics;
import com.alibaba.android.dingtalk.live.ui.projection.dialog.SelectDeviceDialog;
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.doraemon.Doraemon;
import com.youku.multiscreen.Client;

import java.util.List;

import unnamed.ActivityStack;
import unnamed.ActivityUtils;
import unnamed.DeviceUtils2;
import unnamed.LiveProjectionManager;
import unnamed.LiveResIds;
import unnamed.LayoutResIds;
import unnamed.LiveTrackReporter;
import unnamed.OneLiveLogger;
import unnamed.ProjectionInfo;
import unnamed.ScanReporter;
import unnamed.StringResIds;
import unnamed.StringUtils4;

/**
 * 投屏按钮，设备搜索，投屏服务交互，状态显示
 */
public class ProjectionViewController {

    public FrameLayout container;//投屏状态视图的父布局
    public Activity activity;
    /**
     * Created lazily in createProjectingView and dropped by attach when the container changes.
     */
    public View projectingView;
    public boolean transparentBackground;//背景是否透明
    public ProjectionCallback callback;


    public interface ProjectionCallback {
        void onProjectionStart();

        void onProjectionStop();

        void getPlayReq(ProjectionManager.Callback<ProjectionManager.PlayRequest> callback);

    }

    public String uuid;
    public String cid;
    public String liveId;


    public SelectDeviceDialog deviceDialog;//设备选择对话框
    public TextView deviceNameView;
    //是否正在投屏
    public boolean projecting;
    /**
     * A new recorder is created on each attach and registered as a manager callback; doProjection
     * passes it the play request's details.
     */
    public LiveTimeStatistics.ProjectionTimeRecorder statistics;


    public void clickProjection() {
        if (!LiveProjectionManager.getInstance().isProjection()) {//未投屏时搜索设备
            LiveTrackReporter.track(liveId, "live_click_projection");

            // With an inactive activity, neither the dialog nor the scan starts.
            if (!ActivityUtils.isActive(activity)) {
                OneLiveLogger.log("ProjectionViewController", "[clickProjection] failed: activity is inactive");
                return;
            }

            // An open picker is reused across clicks; its listeners and scanning flag are set only
            // when it is created.
            if (deviceDialog == null) {
                deviceDialog = new SelectDeviceDialog(activity, ActivityStack.isLandscape(activity));
                deviceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismissal clears the field and stops scanning, then reports success if
                        // the manager knows at least one device at that moment.
                        deviceDialog = null;
                        LiveProjectionManager.getInstance().stopScan();
                        List<Client> devices = LiveProjectionManager.getInstance().getDevices();
                        if (devices != null && devices.size() != 0) {
                            ScanReporter.reportScanResult(true, uuid, cid);
                            LiveTrackReporter.track(liveId, "live_projection_scan_succ");
                        } else {
                            ScanReporter.reportScanResult(false, uuid, cid);
                            LiveTrackReporter.track(liveId, "live_projection_scan_failed");
                        }
                    }
                });
                deviceDialog.setOnSelectListener(new SelectDeviceDialog.OnSelectListener() {
                    @Override
                    public void onSelect(Client client) {
                        // The selection is shown before the asynchronous play-request lookup
                        // begins.
                        if (deviceDialog != null) {
                            deviceDialog.setSelectedDevice(client);
                        }

                        requestProjection(client);
                    }
                });
                deviceDialog.setScanning(true);
            }
            // Results are pushed only while the picker is still open.
            LiveProjectionManager.getInstance().startScan(new ProjectionManager.Callback<List<Client>>() {
                @Override
                public void callback(List<Client> r) {
                    if (deviceDialog != null) {
                        deviceDialog.setDevices(r);
                    }
                }
            });
            // If showing fails, scanning stops and the device list is not filled.
            try {
                if (!deviceDialog.isShowing()) {
                    deviceDialog.show();
                }
            } catch (Throwable t) {
                OneLiveLogger.log("clickProject error: ", Log.getStackTraceString(t));
                LiveProjectionManager.getInstance().stopScan();
                return;
            }
            // Fills the picker at once with devices already known, before the scan callback
            // arrives.
            deviceDialog.setDevices(LiveProjectionManager.getInstance().getDevices());
        } else {
            stopProjection2();
        }
    }

    public final void requestProjection(final Client client) {
        // Without a host callback, selecting a device does nothing.
        if (callback != null) {
            callback.getPlayReq(new ProjectionManager.Callback<ProjectionManager.PlayRequest>() {
                @Override
                public void callback(ProjectionManager.PlayRequest req) {
                    // A null request counts as failure: it is tracked and the failure dialog
                    // clears the selection.
                    if (req != null) {
                        doProjection(req, client);
                    } else {
                        LiveTrackReporter.track(liveId, "live_projection_get_req_failed");
                        showFailureDialog();
                    }
                }
            });
        }
    }

    public final void doProjection(ProjectionManager.PlayRequest req, Client client) {
        OneLiveLogger.log("ProjectionViewController-doProjection: uuid=", req.uuid, ";cid=", req.cid, ";type=", req.type, ";liveType=", req.liveType);
        // The recorder receives the ids before projection starts.
        if (statistics != null) {
            statistics.setProjectionInfo(req.uuid, req.cid, req.type, req.liveType);
        }
        LiveProjectionManager.getInstance().startProjection(req, client, new ProjectionManager.Callback<Boolean>() {
            @Override
            public void callback(Boolean result) {
                // A null result is treated as failure.
                if (result != null && result) {
                    LiveTrackReporter.track(liveId, "live_projection_success");
                    if (deviceDialog != null) {
                        deviceDialog.dismiss();
                        deviceDialog = null;
                    }
                } else {
                    LiveTrackReporter.track(liveId, "live_projection_failed");
                    showFailureDialog();
                }
            }
        });

    }

    /**
     * Only asks the manager to stop; the status view is updated through projectionStateCallback.
     */
    public final void stopProjection2() {
        LiveTrackReporter.track(liveId, "live_click_stop_projection");
        LiveProjectionManager.getInstance().stopProjection();
    }


    /**
     * Registered in attach and removed in release; a null value counts as not projecting.
     */
    public final ProjectionManager.Callback<Boolean> projectionStateCallback = new ProjectionManager.Callback<Boolean>() {
        @Override
        public void callback(Boolean projection) {
            if (projection != null && projection) {
                showProjecting();
            } else {
                hideProjecting();
            }
        }
    };


    public final void showProjecting() {
        // The flag is set first so that hideProjecting can later tell that a projection was shown.
        projecting = true;
        // After release the activity is null, so no view is inflated and only the host is
        // notified.
        if (projectingView == null && activity != null) {
            createProjectingView();
        }
        if (projectingView != null && deviceNameView != null) {
            projectingView.setVisibility(View.VISIBLE);
            ProjectionInfo current = LiveProjectionManager.getInstance().getCurrentProjectionInfo();
            if (current != null) {
                Client c = current.getClient();
                // Without a device name the previous label text is kept.
                if (c != null && !TextUtils.isEmpty(c.getName())) {
                    String text = Doraemon.getContext().getString(StringResIds.dt_lv_projection_running_tip);
                    StyleSpan bold = new StyleSpan(android.graphics.Typeface.BOLD);
                    SpannableString tip;
                    tip = new SpannableString(StringUtils4.concat(text, " ", c.getName()));
                    // Only the tip is bold: with a 10-character tip and device name "TV",
                    // characters 0 to 9 are bold and the space and name are plain.
                    tip.setSpan(bold, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    deviceNameView.setText(tip);
                }
            }
        }
        if (callback != null) {
            callback.onProjectionStart();
        }

    }

    public final void hideProjecting() {
        boolean wasProjecting = projecting;
        projecting = false;
        if (projectingView != null) {
            projectingView.setVisibility(View.GONE);
        }
        // The stop toast shows only when a projection was showing.
        // It is skipped after release.
        if (wasProjecting && activity != null) {
            DtToastTool.show(activity.getResources().getString(StringResIds.dt_live_projection_stop), Toast.LENGTH_LONG);
        }

        if (callback != null) {
            callback.onProjectionStop();
        }
    }

    public final void showFailureDialog() {
        // Clearing the selection lets the user pick again from the open picker.
        if (deviceDialog != null) {
            deviceDialog.setSelectedDevice(null);
        }
        if (ActivityUtils.isActive(activity)) {
            new ConfirmDialog.Builder(activity)
                    .setTitle(StringResIds.dt_focus_local_connect_fail_title)
                    .setMessage(activity.getResources().getString(StringResIds.dt_live_projection_failed_des))
                    .setPositiveButton(activity.getResources().getString(StringResIds.dt_common_i_know), null)
                    .show();

        }
    }

    public void attach(String liveId, Activity activity, FrameLayout container, boolean transparentBackground,
                       ProjectionCallback callback, String uuid, String cid) {
        this.liveId = liveId;
        this.activity = activity;
        this.callback = callback;
        // A different container drops the old view references so the next showProjecting inflates
        // into the new one; the same container keeps them.
        if (this.container != container) {
            projectingView = null;
            deviceNameView = null;
        }
        this.container = container;
        this.transparentBackground = transparentBackground;

        this.uuid = uuid;
        this.cid = cid;

        LiveProjectionManager.getInstance().registerCallback(projectionStateCallback);

        // Each attach registers a new recorder, and release unregisters only the latest one.
        statistics = new LiveTimeStatistics.ProjectionTimeRecorder();
        LiveProjectionManager.getInstance().registerCallback(statistics);
    }

    public void release() {
        // With a null activity, showProjecting creates no view and hideProjecting shows no toast.
        this.activity = null;
        this.callback = null;

        LiveProjectionManager.getInstance().unregisterCallback(projectionStateCallback);
        if (statistics != null) {
            LiveProjectionManager.getInstance().unregisterCallback(statistics);
        }

        if (this.deviceDialog != null) {
            this.deviceDialog.dismiss();
            this.deviceDialog = null;
        }
    }

    public void createProjectingView() {
        // When reuse is enabled and a view exists nothing happens; otherwise a new view is
        // inflated and added to the container.
        if (!DeviceUtils2.isViewReuseEnabled() || projectingView == null) {
            projectingView = LayoutInflater.from(activity).inflate(LayoutResIds.layout_projecting, container, false);
            if (transparentBackground) {
                // Color 0 is fully transparent, so the container shows through.
                projectingView.setBackgroundColor(0);
            }
            this.deviceNameView = (TextView) projectingView.findViewById(LiveResIds.tv_device_name);
            container.addView(projectingView);
            projectingView.findViewById(LiveResIds.tv_projection_link).setOnClickListener(clickListener);
            projectingView.findViewById(LiveResIds.tv_icon_projection).setOnClickListener(clickListener);
        }
    }

    /**
     * The projection icon stops projection, and the link text opens a web page in the app's web
     * view.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == LiveResIds.tv_icon_projection) {
                stopProjection2();
            } else if (v.getId() == LiveResIds.tv_projection_link) {
                WebViewInterface.getInstance().openUrl(activity,
                        "https://page.example/focusdevicealive", null);
            }
        }
    };

    public boolean isProjecting() {
        return projecting;
    }

    public void refreshState() {
        // Syncs the view with the manager's current state; if the flag was set and projection has
        // ended, the stop toast is shown.
        if (LiveProjectionManager.getInstance().isProjection()) {
            showProjecting();
        } else {
            hideProjecting();
        }
    }

    public void setCallback(ProjectionCallback callback) {
        this.callback = callback;
    }
}
