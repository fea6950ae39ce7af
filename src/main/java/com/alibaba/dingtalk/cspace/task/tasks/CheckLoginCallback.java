/*
 * Handles the answer to the token check that CSpaceDownloadTask.checkLogin starts. Success resets
 * the task's timeout and moves on to queryInfo. Code 0000 (isSdkInitError) is retried after 2000
 * ms through CheckLoginRetry while retryCount is below 2, so at most three checks run (counts 0, 1
 * and 2). Any other code, or 0000 at count 2, records failure statistics and a reporter entry and
 * ends the task through notifyFailed.
 */
package com.alibaba.dingtalk.cspace.task.tasks;

import com.alibaba.doraemon.impl.statistics.unify.FullFlowStatisticsManager;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ApiCallback;
import unnamed.DownloadReporter;
import unnamed.MainThreadHandler;
import unnamed.NumberParser;
import unnamed.StatisticsManager;

public class CheckLoginCallback extends ApiCallback<Void> {
    private static transient IpChange $ipChange;
    public final int retryCount;
    public final CSpaceDownloadTask task;

    public CheckLoginCallback(CSpaceDownloadTask task, int retryCount) {
        this.task = task;
        this.retryCount = retryCount;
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
    public void onException(String code, String reason) {
        if (AndroidInstantRuntime.support($ipChange, "-1249459861")) {
            $ipChange.ipc$dispatch("-1249459861", new Object[]{this, code, reason});
            return;
        }
        super.onException(code, reason);
        boolean isSdkInitError = "0000".equals(code);
        this.task.logWarn("checkLogin: code: %s, reason: %s, retryCount: %d, isSdkInitError: %b", code, reason, Integer.valueOf(this.retryCount), Boolean.valueOf(isSdkInitError));
        // Failure is final unless the code is 0000 with retries left. The two branches differ only
        // in their statistics: 1031 and 6020 with fixed text for 0000, or 1032 and 6021 with the
        // server's code and reason otherwise.
        if (!isSdkInitError || this.retryCount >= 2) {
            if (isSdkInitError) {
                if (this.task.mDentryModel != null) {
                    FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", this.task.mDentryModel.getServerId()).error("1031", null);
                }
                StatisticsManager.getInstance().commit(this.task.statisticsModel.buildError("6020", null));
                DownloadReporter.getInstance().reportFailure("httpDownloadFile", "localPreCheck", this.task.mDentryModel, 990011, "alimei adk not inited");
            } else {
                if (this.task.mDentryModel != null) {
                    FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", this.task.mDentryModel.getServerId()).error("1032", code);
                }
                StatisticsManager.getInstance().commit(this.task.statisticsModel.buildError("6021", code));
                DownloadReporter.getInstance().reportFailure("httpDownloadFile", "localPreCheck", this.task.mDentryModel, NumberParser.parseInt(code), reason);
            }
            // true ^ isSdkInitError negates the flag, so isCommitError is true for every code
            // except 0000.
            this.task.notifyFailed(code, "checklogin", reason, true ^ isSdkInitError);
            return;
        }
        // The retry runs on the main-thread handler after 2000 ms and carries this callback, so it
        // can read the task and the current count.
        MainThreadHandler.getHandler().postDelayed(new CheckLoginRetry(this), 2000);
    }

    @Override
    public void onProgress(Object data, int progress) {
        if (AndroidInstantRuntime.support($ipChange, "-698047408")) {
            $ipChange.ipc$dispatch("-698047408", new Object[]{this, data, Integer.valueOf(progress)});
            return;
        }
        super.onProgress(data, progress);
    }
}
