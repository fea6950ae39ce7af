/*
 * Reads and saves the user's subscription push setting through InteractionApi and reports the
 * results to IProfessionCirclePushView. queryPushConfig passes whatever config arrives to
 * showQueryPushConfig. savePushConfig sends the given model and reports success as true or false
 * through showSavePushConfig. Each listener skips the view when it is null or inactive. A failed
 * query is only logged and the view gets no callback, while a failed save is both reported and
 * logged.
 */
package com.alibaba.android.dingtalk.circle.profession.presenter;

import com.alibaba.android.dingtalk.circle.orgsubscribe.idl.models.CCUserSubscribePushModel;
import com.alibaba.android.dingtalk.circle.orgsubscribe.idl.object.CCUserSubscribePushObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.AppLogger;
import unnamed.InteractionApi;

public class ProfessionCirclePushPresenter {
    private static transient IpChange $ipChange;
    /**
     * Checked for null and isActive in each listener before use.
     */
    public IProfessionCirclePushView view;

    public interface IProfessionCirclePushView extends IBaseProfessionView {
        void showQueryPushConfig(CCUserSubscribePushObject pushConfig);

        void showSavePushConfig(boolean success);
    }

    public ProfessionCirclePushPresenter(IProfessionCirclePushView view) {
        this.view = view;
    }

    /**
     * Each call sends a new query. Overlapping calls are not merged, so the view may receive
     * several results.
     */
    public void queryPushConfig() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "792916356")) {
            ipChange.ipc$dispatch("792916356", new Object[]{this});
        } else {
            InteractionApi.getInstance().querySubscribePushConfig(new ApiEventListener<CCUserSubscribePushObject>() {
                private static transient IpChange $ipChange;

                // Progress updates are ignored.
                @Override
                public void onProgress(Object object, int progress) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "720306526")) {
                        ipChange.ipc$dispatch("720306526", new Object[]{this, object, Integer.valueOf(progress)});
                    }
                }

                @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
                public void onDataReceived(CCUserSubscribePushObject pushConfig) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1721664930")) {
                        ipChange.ipc$dispatch("1721664930", new Object[]{this, pushConfig});
                    } else if (ProfessionCirclePushPresenter.this.view != null && ProfessionCirclePushPresenter.this.view.isActive()) {
                        ProfessionCirclePushPresenter.this.view.showQueryPushConfig(pushConfig);
                    }
                }

                @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
                public void onException(String errorCode, String errorMsg) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-530237703")) {
                        ipChange.ipc$dispatch("-530237703", new Object[]{this, errorCode, errorMsg});
                    } else {
                        // The view is not told about the failure, so a view waiting on
                        // showQueryPushConfig gets no callback.
                        AppLogger.e("querySubscribePushConfig errorCode ", errorCode, ", errorMsg " + errorMsg);
                    }
                }
            });
        }
    }

    public void savePushConfig(CCUserSubscribePushModel pushModel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-406799259")) {
            ipChange.ipc$dispatch("-406799259", new Object[]{this, pushModel});
        } else if (pushModel != null) {
            InteractionApi.getInstance().saveSubscribePushConfig(pushModel, new ApiEventListener<Void>() {
                private static transient IpChange $ipChange;

                @Override
                public void onProgress(Object object, int progress) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1849179873")) {
                        ipChange.ipc$dispatch("-1849179873", new Object[]{this, object, Integer.valueOf(progress)});
                    }
                }

                @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
                public void onDataReceived(Void result) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "816433265")) {
                        ipChange.ipc$dispatch("816433265", new Object[]{this, result});
                    } else if (ProfessionCirclePushPresenter.this.view != null && ProfessionCirclePushPresenter.this.view.isActive()) {
                        ProfessionCirclePushPresenter.this.view.showSavePushConfig(true);
                    }
                }

                @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
                public void onException(String errorCode, String errorMsg) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1839196282")) {
                        ipChange.ipc$dispatch("1839196282", new Object[]{this, errorCode, errorMsg});
                        return;
                    }
                    // The view is told false first; the error is logged even when the view is
                    // inactive.
                    if (ProfessionCirclePushPresenter.this.view != null && ProfessionCirclePushPresenter.this.view.isActive()) {
                        ProfessionCirclePushPresenter.this.view.showSavePushConfig(false);
                    }
                    AppLogger.e("saveSubscribePushConfig errorCode ", errorCode, ", errorMsg " + errorMsg);
                }
            });
        }
    }
}
