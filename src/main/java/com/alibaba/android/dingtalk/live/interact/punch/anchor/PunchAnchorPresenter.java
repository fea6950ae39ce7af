/*
 * Starts an audience check-in for the anchor's live through an RPC and reports the outcome to
 * PunchAnchorView. A running check-in that the server already reported stops a new one from
 * starting. The creating flag keeps a second tap from sending another request while one is in
 * flight. The destroyed flag keeps callbacks that arrive after onDestroy from touching the view.
 */
package com.alibaba.android.dingtalk.live.interact.punch.anchor;

import com.alibaba.android.avbase.idl.model.CreatePunchTaskReqModel;
import com.alibaba.android.avbase.idl.model.CreatePunchTaskRspModel;
import com.alibaba.android.avbase.idl.object.LivePunchVOObject;
import com.alibaba.wukong.Callback;

import unnamed.LiveRpcCalls;

/** Starts the audience's check-in for the anchor's live on the server, once at a time. */
public class PunchAnchorPresenter implements IPunchAnchorPresenter {
    private final PunchAnchorView view;
    private final String liveUuid;
    private LivePunchVOObject punch;
    private boolean destroyed;
    private boolean creating;

    public PunchAnchorPresenter(PunchAnchorView view, String liveUuid) {
        this.view = view;
        this.liveUuid = liveUuid;
    }

    @Override
    public void setPunchSourceModel(LivePunchVOObject punch) {
        this.punch = punch;
    }

    @Override
    public void checkLastPunch() {
        if (punch != null) {
            view.showPunchRunning();
            return;
        }
        if (creating) {
            return;
        }
        // The flag is set before the call and cleared in both callbacks, so a failed request lets
        // the anchor try again.
        creating = true;
        CreatePunchTaskReqModel request = new CreatePunchTaskReqModel();
        request.roomId = liveUuid;
        LiveRpcCalls.createPunchTask(request, new Callback<CreatePunchTaskRspModel>() {
            @Override
            public void onSuccess(CreatePunchTaskRspModel response) {
                creating = false;
                if (!destroyed) {
                    // A new empty object marks the check-in as running, so the next checkLastPunch
                    // shows the running hint instead of creating another one.
                    punch = new LivePunchVOObject();
                    view.showPunchStarted();
                }
            }

            @Override
            public void onException(String code, String reason) {
                creating = false;
                if (!destroyed) {
                    view.showError(reason);
                }
            }

            @Override
            public void onProgress(CreatePunchTaskRspModel response, int progress) {
            }
        });
    }

    @Override
    public void onDestroy() {
        destroyed = true;
    }
}
