/*
 * Abstract Runnable base for one step of a flow, holding an input param, an optional Stream and
 * the flow and step names. Its success and failure callbacks forward to the stream when one is
 * set. They report the step to ZeroUsability only when the flow name, step name and the subclass's
 * scene name are all non-empty. Callers set the stream and step info before the callbacks fire;
 * otherwise the stream call or the report is skipped. Every method except the constructor and
 * getSceneName first hands the call to $ipChange when AndroidInstantRuntime reports support for
 * its key.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.user.login.factor.stream.Stream;
import com.alibaba.doraemon.usability.ZeroUsability;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public abstract class ReportingTask<T, Q> implements Runnable {
    private static transient IpChange $ipChange;

    /**
     * Passed to stream.next on success; null if setActivity was never called.
     */
    public Activity activity;

    public String flowName;

    public String stepName;

    public T param;

    public ReportingTask(T param) {
        this.param = param;
    }

    /**
     * While null, the callbacks only report.
     */
    public Stream<Q> stream;

    public void onFail(String errorCode, String errorMsg) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-229482955")) {
            ipChange.ipc$dispatch("-229482955", new Object[]{this, errorCode, errorMsg});
            return;
        }
        if (stream != null) {
            stream.error(errorCode, errorMsg);
        }
        if (isReportable()) {
            ZeroUsability.reportStepFail(flowName, stepName, getSceneName(), errorCode, errorMsg);
        }
    }

    /**
     * Hands the activity and the given task to stream.next, then reports the step as succeeded.
     */
    public void onSuccess(ReportingTask task) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1749087897")) {
            ipChange.ipc$dispatch("1749087897", new Object[]{this, task});
            return;
        }
        if (stream != null) {
            stream.next(activity, task);
        }
        if (isReportable()) {
            ZeroUsability.reportStepSuccess(flowName, stepName, getSceneName());
        }
    }

    public void setStepInfo(String flowName, String stepName) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "308477769")) {
            ipChange.ipc$dispatch("308477769", new Object[]{this, flowName, stepName});
            return;
        }
        this.flowName = flowName;
        this.stepName = stepName;
    }

    public void onDataSuccess(Q data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "247976996")) {
            ipChange.ipc$dispatch("247976996", new Object[]{this, data});
            return;
        }
        if (stream != null) {
            stream.emit(data);
        }
        if (isReportable()) {
            ZeroUsability.reportStepSuccess(flowName, stepName, getSceneName());
        }
    }

    /**
     * Emits the data even on failure, but reports a step failure with the given code and message,
     * unlike onDataSuccess.
     */
    public void onDataFail(Q data, String errorCode, String errorMsg) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1031248166")) {
            ipChange.ipc$dispatch("1031248166", new Object[]{this, data, errorCode, errorMsg});
            return;
        }
        if (stream != null) {
            stream.emit(data);
        }
        if (isReportable()) {
            ZeroUsability.reportStepFail(flowName, stepName, getSceneName(), errorCode, errorMsg);
        }
    }

    public abstract String getSceneName();

    /**
     * Calls getSceneName on each check, so a subclass returning an empty name turns reporting off.
     */
    public final boolean isReportable() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-967663269")) {
            return (Boolean) ipChange.ipc$dispatch("-967663269", new Object[]{this});
        }
        return !TextUtils.isEmpty(flowName) && !TextUtils.isEmpty(stepName) && !TextUtils.isEmpty(getSceneName());
    }

    public void setStream(Stream<Q> stream) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1880900841")) {
            ipChange.ipc$dispatch("-1880900841", new Object[]{this, stream});
            return;
        }
        this.stream = stream;
    }

    public void setActivity(Activity activity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2110807492")) {
            ipChange.ipc$dispatch("2110807492", new Object[]{this, activity});
            return;
        }
        this.activity = activity;
    }
}
