/*
 * Broadcast receiver owned by ProfessionCircleProfilePresenter that handles the picture returned
 * after cropping. It acts only while the presenter's view is active, and only when the intent's
 * action and activity identifier match. It then shows a loading dialog on the presenter's activity
 * and passes the picture path to uploadAvatar. Presenter state is read through static accessors
 * that take the presenter.
 */
package com.alibaba.android.dingtalk.circle.profession.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ImLogger2;

public class ProfessionCircleProfilePresenter$1 extends BroadcastReceiver {
    private static transient IpChange $ipChange;
    final ProfessionCircleProfilePresenter this$0;

    ProfessionCircleProfilePresenter$1(ProfessionCircleProfilePresenter presenter) {
        this.this$0 = presenter;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1622933707")) {
            ipChange.ipc$dispatch("1622933707", new Object[]{this, context, intent});
        } else if (!ProfessionCircleProfilePresenter.getView(this$0).isActive()) {
        } else {
            if (!"com.workapp.choose.pictire.from.crop".equals(intent.getAction())) {
                return;
            }
            // A missing extra reads as 0. Broadcasts whose identifier differs from this
            // presenter's are ignored.
            int identify = intent.getIntExtra("activity_identify", 0);
            if (ProfessionCircleProfilePresenter.getActivityIdentify(this$0) != identify) {
                return;
            }
            String imgPath = intent.getStringExtra("choose_picture_ids");
            // An empty path is only logged: no dialog is shown and nothing is uploaded.
            if (TextUtils.isEmpty(imgPath)) {
                ImLogger2.log("Circle", "ProfessionCircleProfilePresenter", "upload user avatar path is empty");
                return;
            }
            // The activity is cast to DingtalkBaseActivity for showLoadingDialog.
            if (ProfessionCircleProfilePresenter.getActivity(this$0) != null) {
                ((DingtalkBaseActivity) ProfessionCircleProfilePresenter.getActivity(this$0)).showLoadingDialog();
            }
            ProfessionCircleProfilePresenter.uploadAvatar(this$0, imgPath);
        }
    }
}
