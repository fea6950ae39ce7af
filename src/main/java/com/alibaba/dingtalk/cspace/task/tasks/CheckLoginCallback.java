package com.alibaba.dingtalk.cspace.task.tasks;

import com.alibaba.doraemon.impl.statistics.unify.FullFlowStatisticsManager;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ApiCallback;
import unnamed.DownloadReporter;
import unnamed.MainThreadHandler;
import unnamed.NumberParser;
import unnamed.StatisticsManager;

/**
 * Callback for one login check of a CSpaceDownloadTask. Success resets the timeout and continues
 * to queryInfo; failure may schedule a retry.
 */
public class CheckLoginCallback extends ApiCallback<Void> {
    private static transient IpChange $ipChange;
    public final int retryCount;
    public final CSpaceDownloadTask task;

    public CheckLoginCallback(CSpaceDownloadTask cSpaceDownloadTask, int i) {
        this.task = cSpaceDownloadTask;
        this.retryCount = i;
    }

    @Override
    public void onDataReceived(Void result) {
        if (AndroidInstantRuntime.support($ipChange, "2141801312")) {
            $ipChange.ipc$dispatch("2141801312", new Object[]{this, result});
            return;
        }
        this.task.logInfo("checkLogin: onDataReceived");
        super.onDataReceived(result);
        this.task.resetTimeout();
        this.task.queryInfo();
    }

    @Override
    public void onException(String str, String str2) {
        if (AndroidInstantRuntime.support($ipChange, "-1249459861")) {
            $ipChange.ipc$dispatch("-1249459861", new Object[]{this, str, str2});
            return;
        }
        super.onException(str, str2);
        // Code "0000" counts as an SDK-not-initialised error and is the only code retried. Counts
        // 0 and 1 retry after 2000 ms, so at most three checks run in total. Any other code, or
        // "0000" at count 2, fails the task.
        boolean equals = "0000".equals(str);
        this.task.logWarn("checkLogin: code: %s, reason: %s, retryCount: %d, isSdkInitError: %b", str, str2, Integer.valueOf(this.retryCount), Boolean.valueOf(equals));
        if (!equals || this.retryCount >= 2) {
            if (equals) {
                if (this.task.mDentryModel != null) {
                    FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", this.task.mDentryModel.getServerId()).error("1031", null);
                }
                StatisticsManager.getInstance().commit(this.task.statisticsModel.buildError("6020", null));
                DownloadReporter.getInstance().reportFailure("httpDownloadFile", "localPreCheck", this.task.mDentryModel, 990011, "alimei adk not inited");
            } else {
                if (this.task.mDentryModel != null) {
                    FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", this.task.mDentryModel.getServerId()).error("1032", str);
                }
                StatisticsManager.getInstance().commit(this.task.statisticsModel.buildError("6021", str));
                DownloadReporter.getInstance().reportFailure("httpDownloadFile", "localPreCheck", this.task.mDentryModel, NumberParser.parseInt(str), str2);
            }
            // Only failures with a code other than "0000" are flagged as commit errors.
            this.task.notifyFailed(str, "checklogin", str2, true ^ equals);
            return;
        }
        MainThreadHandler.getHandler().postDelayed(new CheckLoginRetry(this), 2000);
    }

    @Override
    public void onProgress(Object obj, int i) {
        if (AndroidInstantRuntime.support($ipChange, "-698047408")) {
            $ipChange.ipc$dispatch("-698047408", new Object[]{this, obj, Integer.valueOf(i)});
            return;
        }
        super.onProgress(obj, i);
    }
}
