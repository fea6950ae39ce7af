/*
 * Runs one cloud-space file download as a chain of asynchronous steps. start moves the work onto
 * mRunThread, which calls checkNetwork, then checkLogin (answered through CheckLoginCallback),
 * queryInfo, checkLocal, prepareDownloadParams, download and, for encrypted files, decrypt. Each
 * step records mStep and either calls the next step or ends the task through notifySuccess or
 * notifyFailed; most steps return early once mIsCanceled is set. downloadParams is the shared
 * state: it is loaded from and saved back through DentryStateUtils, filled from the server's
 * download info, and given OSS or CDN providers that block up to five minutes for fresh data.
 * Transfer failures and timeouts go to handleFailure, which first lets tryDowngrade restart the
 * transfer once on protocol 0 before reporting the failure.
 */
package com.alibaba.dingtalk.cspace.task.tasks;

import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.alibaba.alimei.cspace.db.datasource.DatasourceCenter;
import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.alimei.framework.SDKError;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.model.CryptionDo;
import com.alibaba.android.rimet.realm.RealmInterface;
import com.alibaba.dingtalk.cspace.idl.model.CSpaceInfoDentryParamV2;
import com.alibaba.dingtalk.cspace.idl.model.DownloadInfoParamV2;
import com.alibaba.dingtalk.cspace.idl.model.DownloadInfoResultModel;
import com.alibaba.dingtalk.fileservice.models.DownloadParams;
import com.alibaba.dingtalk.fileservice.models.OssInfoObject;
import com.alibaba.dingtalk.fileservice.models.idl.OssInfoModel;
import com.alibaba.dingtalk.fileservice.taskmgr.FileServiceException;
import com.alibaba.dingtalk.fileservice.taskmgr.Task;
import com.alibaba.dingtalk.fileservice.tasks.CdnDownloadInfo;
import com.alibaba.dingtalk.fileservice.tasks.CdnDownloadInfoProvider;
import com.alibaba.dingtalk.fileservice.tasks.OssCredential;
import com.alibaba.dingtalk.fileservice.tasks.OssCredentialProvider;
import com.alibaba.doraemon.impl.statistics.unify.FullFlowStatisticsManager;
import com.alibaba.doraemon.impl.statistics.unify.model.UnifyStatisticsModel;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.CSpaceLogger;
import unnamed.CSpaceApi;
import unnamed.ConcatUtils;
import unnamed.ConfigManager3;
import unnamed.CookieManager;
import unnamed.CryptFileManager;
import unnamed.Downloader;
import unnamed.DentryPermissionUtils;
import unnamed.DentryStateUtils;
import unnamed.DentryTypeUtils;
import unnamed.DownloadReporter;
import unnamed.DownloadStatistics;
import unnamed.ErrorReporter;
import unnamed.FileTypeUtils;
import unnamed.ImLogger2;
import unnamed.JsonParser;
import unnamed.LoginManager;
import unnamed.NumberParser;
import unnamed.ResourceKeys;
import unnamed.StatisticsManager;
import unnamed.StringUtils4;
import unnamed.TaskLog;
import unnamed.TaskManager;
import unnamed.ThreadUtils;
import unnamed.VipChecker;

/**
 * Uses state and calls not declared here: mDentryModel, mKey, mStep, mIsCanceled, mIsProcessing,
 * mRunThread, mNeedProgress, mUuidGenerator and mFromSource, plus onSuccess, onFailed,
 * notifyProgress and resetTimeout, through which results and liveness reach the caller.
 */
public class CSpaceDownloadTask extends CSpaceBaseTask {
    /**
     * Each method below except the constructor first asks AndroidInstantRuntime whether a
     * replacement is registered for its key string; if one is, the call and its arguments go
     * through ipc$dispatch and the body written here does not run.
     */
    private static transient IpChange $ipChange;
    /**
     * Preferred transfer protocol. download labels 0 to 3 as https, lwp, oss and cdn, and values 2
     * and 3 make prepareDownloadParams ask the server which route to use. tryDowngrade resets it
     * to 0 and a CDN answer from the server sets it to 3; the reporter api and step names are
     * derived from it.
     */
    public int primaryProtocolType;
    /**
     * Fallback protocol, used when the server offers neither an OSS nor a CDN route or the
     * download-info request fails. tryDowngrade acts only while this is 0 and then sets it to -1,
     * and nothing here sets it back, so one task downgrades at most once.
     */
    public int secondaryProtocolType;
    /**
     * Parameters handed to TaskManager.submit. They are loaded from storage in
     * prepareDownloadParams, written back in the background whenever the route, credential or CDN
     * info changes, and read by the providers that setupOssProvider and setupCdnProvider install.
     */
    public DownloadParams downloadParams = new DownloadParams();
    /**
     * Passed as the progress payload when decrypt begins; decryption results arrive through the
     * decrypt listener, not through this object.
     */
    public CryptionDo cryptionDo = new CryptionDo();
    /**
     * Transfer handle returned by TaskManager.submit. It is null until download first runs and is
     * replaced by every later download call. Its local path and downloaded size are read on finish
     * and progress events.
     */
    public Downloader downloadTask;
    /**
     * Downloaded byte count when start ran, taken from the dentry. tryDowngrade compares progress
     * since this point with a 10485760-byte (10 MiB) limit, and the finish event reports the
     * difference as transferSize.
     */
    public long lastDownloadedSize = 0;
    /**
     * Copied into downloadParams.queueName on every download call.
     */
    public String queueName;
    /**
     * Metrics for this task. They are started in start, filled with mime, sizes, channel, bucket
     * and degrade details along the way, and committed as a success or an error by the step that
     * ends the task.
     */
    public DownloadStatistics statisticsModel = new DownloadStatistics();

    /**
     * A dentry that is not a DentryModel is not assigned to mDentryModel and only a warning is
     * logged; if mDentryModel is still null when start's run-thread work begins, the task fails
     * there.
     */
    public CSpaceDownloadTask(String uuid, Object dentry, int primaryProtocolType, int secondaryProtocolType, String queueName) {
        super(uuid);
        this.primaryProtocolType = primaryProtocolType;
        this.secondaryProtocolType = secondaryProtocolType;
        this.queueName = queueName;
        if (dentry instanceof DentryModel) {
            this.mDentryModel = (DentryModel) dentry;
        } else {
            logWarn("CSpaceDownloadTask: mDentryModel is not inited");
        }
    }

    /**
     * Tags every log message with the task key and, when a dentry is present, its space id, server
     * id and local id. Example: key k1, space s1, server f9 and id 42 give "[CSpaceDownloadTask:
     * key: k1, ids: s1-f9-42], " followed by the message.
     */
    private String buildLogPrefix(String message) {
        if (AndroidInstantRuntime.support($ipChange, "2140990633")) {
            return (String) $ipChange.ipc$dispatch("2140990633", new Object[]{this, message});
        } else if (this.mDentryModel == null) {
            return ConcatUtils.concat("[CSpaceDownloadTask: key: ", String.valueOf(this.mKey), "], ", message);
        } else {
            return ConcatUtils.concat("[CSpaceDownloadTask: key: ", String.valueOf(this.mKey), ", ids: ",
                    this.mDentryModel.getSpaceId(), "-", this.mDentryModel.getServerId(), "-",
                    String.valueOf(this.mDentryModel.getId()), "], ", message);
        }
    }

    /**
     * True only when the event, its exception and the exception's network flag are all present and
     * set; a null event or a missing exception counts as not a network error. handleFailure passes
     * the negation to notifyFailed as isCommitError.
     */
    public static boolean isNetworkError(Task.TaskEvent taskEvent) {
        if (AndroidInstantRuntime.support($ipChange, "1207680326")) {
            return ((Boolean) $ipChange.ipc$dispatch("1207680326", new Object[]{taskEvent})).booleanValue();
        }
        return taskEvent != null && taskEvent.exception != null && taskEvent.exception.isNetworkError();
    }

    /**
     * The prefixed message becomes the format string, so args still fill the placeholders of the
     * original text.
     */
    void logInfo(String format, Object... args) {
        if (AndroidInstantRuntime.support($ipChange, "1127887137")) {
            $ipChange.ipc$dispatch("1127887137", new Object[]{this, format, args});
            return;
        }
        CSpaceLogger.info(buildLogPrefix(format), args);
    }

    /**
     * Same prefixing as logInfo, at warning level; failure, cancel and success paths log through
     * here.
     */
    void logWarn(String format, Object... args) {
        if (AndroidInstantRuntime.support($ipChange, "-268103335")) {
            $ipChange.ipc$dispatch("-268103335", new Object[]{this, format, args});
            return;
        }
        CSpaceLogger.warn(buildLogPrefix(format), args);
    }

    /**
     * Common failure exit. The base onFailed receives the error code and message, and a second
     * record goes to ImLogger2 tagged "notifyFailed---" plus flag; for example flag checkNet gives
     * notifyFailed---checkNet. isCommitError is only written to the warning log here.
     */
    public final void notifyFailed(String errorCode, String flag, String errorMsg, boolean isCommitError) {
        if (AndroidInstantRuntime.support($ipChange, "1499419339")) {
            $ipChange.ipc$dispatch("1499419339", new Object[]{this, errorCode, flag, errorMsg, Boolean.valueOf(isCommitError)});
            return;
        }
        logWarn("notifyFailed: enter, errorCode: %s, flag: %s, errorMsg: %s, isCommitError: %b", errorCode, flag, errorMsg, Boolean.valueOf(isCommitError));
        super.onFailed(this.mDentryModel, errorCode, errorMsg);
        DDStringBuilder dDStringBuilder = DDStringBuilderProxy.getDDStringBuilder();
        dDStringBuilder.append("notifyFailed---");
        dDStringBuilder.append(flag);
        ImLogger2.log("CSpace", "spacedownloadtask", VipChecker.describeError(dDStringBuilder.toString(), errorCode, errorMsg, null, this.mDentryModel));
    }

    /**
     * Shorthand for notifyFailed with isCommitError true, used by the start and queryInfo failure
     * paths.
     */
    public final void notifyFailedCommit(String errorCode, String flag, String errorMsg) {
        if (AndroidInstantRuntime.support($ipChange, "48366889")) {
            $ipChange.ipc$dispatch("48366889", new Object[]{this, errorCode, flag, errorMsg});
            return;
        }
        notifyFailed(errorCode, flag, errorMsg, true);
    }

    /**
     * Enters the login step with a retry count of 0; CheckLoginRetry later re-enters through
     * checkLogin with higher counts.
     */
    public final void startCheckLogin() {
        if (AndroidInstantRuntime.support($ipChange, "1397068880")) {
            $ipChange.ipc$dispatch("1397068880", new Object[]{this});
            return;
        }
        checkLogin(0);
    }

    /**
     * Decides whether a transfer is needed. An encrypted dentry whose decrypted plain file already
     * exists ends the task at once as a local hit; every other case, including all unencrypted
     * files, continues to prepareDownloadParams.
     */
    public final void checkLocal() {
        if (AndroidInstantRuntime.support($ipChange, "1275104526")) {
            $ipChange.ipc$dispatch("1275104526", new Object[]{this});
            return;
        }
        logInfo("checkLocal: enter");
        if (this.mIsCanceled) {
            logWarn("checkLocal: canceled");
            return;
        }
        if (this.mDentryModel != null) {
            FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", this.mDentryModel.getServerId()).startStep("6");
        }
        this.mStep = "check_local";
        // mDentryModel is dereferenced without a check because queryInfo calls this method only
        // after storing a non-null dentry from the server.
        if (this.mDentryModel.isCrypt()) {
            logWarn("checkLocal: isCrypt: true");
            if (FileTypeUtils.exists(DentryStateUtils.getPlainFilePath(this.mDentryModel))) {
                logWarn("checkLocal: plain text file exists, success");
                // localHit "1" marks in the committed success record that no network transfer took
                // place.
                this.statisticsModel.localHit = "1";
                StatisticsManager.getInstance().commit(this.statisticsModel.buildSuccess());
                DownloadReporter.getInstance().reportSuccess("httpDownloadFile", "localPreCheck", this.mDentryModel);
                notifySuccess(DentryStateUtils.getPlainFilePath(this.mDentryModel));
                return;
            }
            logWarn("checkLocal: local file not found\uff0cdownload");
            prepareDownloadParams();
            return;
        }
        logWarn("checkLocal: isCrypt: false");
        prepareDownloadParams();
    }

    /**
     * Sends an ErrorReporter record (subType 1702) about a protocol downgrade unless the failure
     * looks routine. It stays silent for access-denied 403, task timeout, 8000000, 13000304,
     * 13026008 and permission codes, and for messages containing any listed IO, timeout, connect,
     * DNS or missing-file phrase. Example: code 500 with message "IO error during read" is
     * skipped, while code 500 with message "bad digest" is reported.
     */
    public final void reportDegrade(String errorCode, String errMsg, int oldFlow, int newFlow) {
        if (AndroidInstantRuntime.support($ipChange, "-1050909408")) {
            $ipChange.ipc$dispatch("-1050909408", new Object[]{this, errorCode, errMsg, Integer.valueOf(oldFlow), Integer.valueOf(newFlow)});
            return;
        }
        if (!TextUtils.equals(errorCode, "2001_AccessDenied_403") && !TextUtils.equals(errorCode, FileServiceException.Error.TASK_TIMEOUT_ERROR.getErrorCode()) && !TextUtils.equals(errorCode, "8000000") && !TextUtils.equals(errorCode, "13000304") && !TextUtils.equals(errorCode, "13026008") && !DentryPermissionUtils.isPermissionError(errorCode)) {
            if (TextUtils.isEmpty(errMsg) || (!errMsg.contains("IO error") && !errMsg.contains("read bytes timeout") && !errMsg.contains("No such file or directory") && !errMsg.contains("[OssClientException]Failed to connect to") && !errMsg.contains("[FailedToConnectTo]") && !errMsg.contains("[OssClientException]unexpected end of stream on Connection") && !errMsg.contains("[OssClientException]SSL handshake timed out") && !errMsg.contains("[OssClientException]connect timed out") && !errMsg.contains("Unexpected response code for CONNECT") && !errMsg.contains("Unable to resolve host"))) {
                HashMap hashMap = new HashMap();
                hashMap.put("key", this.mKey);
                // The content line embeds the protocol of the failed attempt and the one
                // tryDowngrade switched to, such as 2 then 0.
                hashMap.put("content", String.format("直连OSS下载失败发生降级 from %d to %d", new Object[]{Integer.valueOf(oldFlow), Integer.valueOf(newFlow)}));
                hashMap.put("errorCode", errorCode);
                hashMap.put("errorMsg", errMsg);
                if (this.mDentryModel != null) {
                    hashMap.put("spaceId", this.mDentryModel.getSpaceId());
                    // fileId falls back to the dentry path when there is no server id, the same
                    // way the server request ids are built.
                    hashMap.put("fileId", !TextUtils.isEmpty(this.mDentryModel.getServerId()) ? this.mDentryModel.getServerId() : this.mDentryModel.getPath());
                }
                ErrorReporter.report(StringUtils4.concat("subType:", 1702, ", extra:", JsonParser.toJson(hashMap), ", desc:", "钉盘文件下载失败"));
            }
        }
    }

    /**
     * Delegates to the base cancel, then stops the transfer. stop runs only while the step is
     * download, but cancel on the transfer handle runs whenever a handle exists, even if an
     * earlier step is active. Steps that check mIsCanceled return early after this.
     */
    @Override
    public void cancel(boolean z) {
        if (AndroidInstantRuntime.support($ipChange, "1952650557")) {
            $ipChange.ipc$dispatch("1952650557", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        logWarn("cancel: enter");
        // A cancel on a task already marked canceled returns here, so the cancel log and
        // DownloadReporter.onCancel are not repeated.
        if (this.mIsCanceled) {
            logWarn("cancel: canceled");
            return;
        }
        ImLogger2.log("CSpace", "CSpaceDownloadTask", VipChecker.describe("CSpaceDownloadTask cancel : ", this.mDentryModel));
        logWarn("cancel: call super.cancel");
        super.cancel(z);
        if (this.downloadTask != null && TextUtils.equals(this.mStep, "download")) {
            this.downloadTask.stop();
        }
        DownloadReporter.getInstance().onCancel(this.mDentryModel);
        Task task = this.downloadTask;
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * The retry count is handed to CheckLoginCallback, which decides whether to retry.
     */
    public final void checkLogin(int retryCount) {
        if (AndroidInstantRuntime.support($ipChange, "359491763")) {
            $ipChange.ipc$dispatch("359491763", new Object[]{this, Integer.valueOf(retryCount)});
            return;
        }
        logInfo("checkLogin: enter, retryCount: %d", Integer.valueOf(retryCount));
        if (this.mIsCanceled) {
            logWarn("checkLogin: canceled");
            return;
        }
        if (this.mDentryModel != null) {
            FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", this.mDentryModel.getServerId()).startStep("4");
        }
        // The callback carries this retryCount. For code 0000 with a count below 2 it posts a
        // CheckLoginRetry, which comes back here with retryCount + 1, so at most counts 0, 1 and 2
        // are tried.
        CheckLoginCallback checkLoginCallback = new CheckLoginCallback(this, retryCount);
        this.mStep = "check_login";
        logInfo("checkLogin: call checkToken");
        // The answer arrives in the callback: success continues to queryInfo, and failure either
        // retries or ends the task.
        LoginManager.checkToken(checkLoginCallback, true);
    }

    /**
     * First step run on mRunThread. With no connectivity it fails with code 00001, flag checkNet
     * and the localized no-connection text, recording 1021 and 6010 in the statistics; with
     * connectivity it continues to the login check.
     */
    public final void checkNetwork() {
        if (AndroidInstantRuntime.support($ipChange, "1245472331")) {
            $ipChange.ipc$dispatch("1245472331", new Object[]{this});
            return;
        }
        logInfo("checkNetWork: enter");
        if (this.mIsCanceled) {
            logWarn("checkNetWork: canceled");
            return;
        }
        if (this.mDentryModel != null) {
            FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", this.mDentryModel.getServerId()).startStep("3");
        }
        this.mStep = "check_net";
        if (!ActivityUtils.isNetworkConnected(AppContextHolder.getInstance().getApplication().getApplicationContext())) {
            logInfo("checkNetWork: disconnected network, fail");
            if (this.mDentryModel != null) {
                FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", this.mDentryModel.getServerId()).error("1021", null);
            }
            StatisticsManager.getInstance().commit(this.statisticsModel.buildError("6010", null));
            notifyFailed("00001", "checkNet", AppContextHolder.getInstance().getApplication().getString(ResourceKeys.network_no_connection), false);
            return;
        }
        startCheckLogin();
    }

    /**
     * The caller's flag is appended to "decrypt---" in failures; download passes
     * "download", giving "decrypt---download". All three failure paths use code 8000000.
     */
    public final void decrypt(final String flag) {
        if (AndroidInstantRuntime.support($ipChange, "-1823307946")) {
            $ipChange.ipc$dispatch("-1823307946", new Object[]{this, flag});
            return;
        }
        logInfo("decrypt: flag: %s, enter", flag);
        if (this.mIsCanceled) {
            logWarn("decrypt: canceled");
            return;
        }
        if (this.mDentryModel != null) {
            FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", this.mDentryModel.getServerId()).startStep("8");
        }
        // Listener for CryptFileManager.decrypt. Success needs a non-null result, an existing file
        // at its dstPath and status 0. A missing result or file, a non-zero status, or an
        // exception each ends the task, recorded in the flow statistics as 1072, 1073 and 1071
        // respectively.
        ApiEventListener<CryptionDo> decryptListener = new ApiEventListener<CryptionDo>() {
            private static transient IpChange $ipChange;

            @Override
            public void onDataReceived(CryptionDo cryptionDo) {
                if (AndroidInstantRuntime.support($ipChange, "-1254081892")) {
                    $ipChange.ipc$dispatch("-1254081892", new Object[]{this, cryptionDo});
                } else if (cryptionDo == null || !FileTypeUtils.exists(cryptionDo.dstPath)) {
                    CSpaceDownloadTask.this.logWarn("decrypt: null cryptionDo, or plain text file missing, fail");
                    if (CSpaceDownloadTask.this.mDentryModel != null) {
                        FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", CSpaceDownloadTask.this.mDentryModel.getServerId()).error("1072", null);
                    }
                    DDStringBuilder dDStringBuilder = DDStringBuilderProxy.getDDStringBuilder();
                    dDStringBuilder.append("decrypt---");
                    dDStringBuilder.append(flag);
                    CSpaceDownloadTask.this.notifyFailed("8000000", dDStringBuilder.toString(), AppContextHolder.getInstance().getApplication().getString(ResourceKeys.dt_file_decrypt_error_common), false);
                } else if (cryptionDo.status == 0) {
                    CSpaceDownloadTask.this.logWarn("decrypt: success, deleteCryptFile");
                    // dstPath is stored as the crypt local url before deleteCryptFile, which
                    // reports success with the plain-file path.
                    CSpaceDownloadTask.this.mDentryModel.setCryptLocalUrl(cryptionDo.dstPath);
                    CSpaceDownloadTask.this.deleteCryptFile();
                } else {
                    CSpaceDownloadTask.this.logWarn("decrypt: status: %d, fail", Integer.valueOf(cryptionDo.status));
                    if (CSpaceDownloadTask.this.mDentryModel != null) {
                        FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", CSpaceDownloadTask.this.mDentryModel.getServerId()).error("1073", String.valueOf(cryptionDo.status));
                    }
                    DDStringBuilder dDStringBuilder2 = DDStringBuilderProxy.getDDStringBuilder();
                    dDStringBuilder2.append("decrypt---");
                    dDStringBuilder2.append(flag);
                    CSpaceDownloadTask.this.notifyFailed("8000000", dDStringBuilder2.toString(), AppContextHolder.getInstance().getApplication().getString(ResourceKeys.dt_file_decrypt_error_common), false);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (AndroidInstantRuntime.support($ipChange, "1563874798")) {
                    $ipChange.ipc$dispatch("1563874798", new Object[]{this, code, reason});
                    return;
                }
                // Unlike the other two decrypt failures, this one passes the server's reason as
                // the message instead of the localized decrypt-error text.
                CSpaceDownloadTask.this.logWarn("decrypt: code: %s, reason: %s", code, reason);
                if (CSpaceDownloadTask.this.mDentryModel != null) {
                    FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", CSpaceDownloadTask.this.mDentryModel.getServerId()).error("1071", code);
                }
                DDStringBuilder dDStringBuilder = DDStringBuilderProxy.getDDStringBuilder();
                dDStringBuilder.append("decrypt---");
                dDStringBuilder.append(flag);
                CSpaceDownloadTask.this.notifyFailed("8000000", dDStringBuilder.toString(), reason, false);
            }

            @Override
            public void onProgress(Object data, int progress) {
                // Decryption progress is not forwarded; only the start of the step is reported.
                if (AndroidInstantRuntime.support($ipChange, "183427987")) {
                    $ipChange.ipc$dispatch("183427987", new Object[]{this, data, Integer.valueOf(progress)});
                }
            }
        };
        this.mStep = "decrypt";
        // Progress for this step is reported once, with the dentry's size and downloaded size and
        // cryptionDo as the payload.
        if (this.mNeedProgress) {
            notifyProgress(0, this.cryptionDo, this.mDentryModel.getSize(), this.mDentryModel.getDownloadedSize());
        }
        logInfo("decrypt: call CryptFileManager.decrypt");
        CryptFileManager.getInstance().decrypt(this.mDentryModel, decryptListener);
    }

    /**
     * Ends the task after a successful decrypt; no file is removed here. It only logs and reports
     * success with the plain-file path from DentryStateUtils.
     */
    public final void deleteCryptFile() {
        if (AndroidInstantRuntime.support($ipChange, "1851802170")) {
            $ipChange.ipc$dispatch("1851802170", new Object[]{this});
            return;
        }
        logWarn("deleteCryptFile: reserve");
        notifySuccess(DentryStateUtils.getPlainFilePath(this.mDentryModel));
    }

    /**
     * Common success exit. The url is the plain-file path for encrypted files and the local path
     * for all others.
     */
    public final void notifySuccess(String url) {
        if (AndroidInstantRuntime.support($ipChange, "1977030537")) {
            $ipChange.ipc$dispatch("1977030537", new Object[]{this, url});
            return;
        }
        logWarn("notifySuccess: enter: url: %s", url);
        super.onSuccess(url);
    }

    /**
     * Decides after a failed transfer whether to restart it on protocol 0. It refuses when more
     * than 10485760 bytes arrived since lastDownloadedSize, when the device is offline, when the
     * error is a task timeout, or when secondaryProtocolType is no longer 0. Example: baseline
     * 2,000,000 and current 13,000,000 give 11,000,000, above the limit, so the failure is
     * reported instead. On success it calls download synchronously, then returns true.
     */
    public final boolean tryDowngrade(String errorCode) {
        if (AndroidInstantRuntime.support($ipChange, "971091689")) {
            return ((Boolean) $ipChange.ipc$dispatch("971091689", new Object[]{this, errorCode})).booleanValue();
        } else if (this.mDentryModel.getDownloadedSize() - this.lastDownloadedSize > 10485760) {
            CSpaceLogger.warn("downloaded changed size is %d, not degrade", Long.valueOf(this.mDentryModel.getDownloadedSize() - this.lastDownloadedSize));
            return false;
        } else if (!ActivityUtils.isNetworkConnected(AppContextHolder.getInstance().getApplication().getApplicationContext())) {
            return false;
        } else {
            if (TextUtils.equals(errorCode, FileServiceException.Error.TASK_TIMEOUT_ERROR.getErrorCode())) {
                return false;
            }
            // Only the first downgrade can pass: this branch sets secondaryProtocolType to -1,
            // which sends any later call down the false path.
            boolean downgraded = true;
            if (this.secondaryProtocolType != 0) {
                downgraded = false;
            } else {
                // The in-memory downloaded size is cleared at once, and the stored size is cleared
                // on a background thread.
                this.primaryProtocolType = 0;
                this.secondaryProtocolType = -1;
                this.mDentryModel.setDownloadedSize(0);
                ThreadUtils.execute(new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        if (AndroidInstantRuntime.support($ipChange, "-198254453")) {
                            $ipChange.ipc$dispatch("-198254453", new Object[]{this});
                        } else {
                            DatasourceCenter.getDentryDatasouce().updateDownloadedSize(CSpaceDownloadTask.this.mDentryModel.getId(), 0);
                        }
                    }
                });
            }
            // The new protocols are copied into downloadParams and saved before the restart; this
            // save goes through ThreadUtils.executeSerially, while the other saves use execute.
            if (downgraded) {
                this.downloadParams.protocolType = this.primaryProtocolType;
                this.downloadParams.secondaryProtocolType = this.secondaryProtocolType;
                this.downloadParams.dentryModel = this.mDentryModel;
                ThreadUtils.executeSerially(new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        if (AndroidInstantRuntime.support($ipChange, "-2005708916")) {
                            $ipChange.ipc$dispatch("-2005708916", new Object[]{this});
                        } else {
                            DentryStateUtils.saveDownloadParams(CSpaceDownloadTask.this.mDentryModel, CSpaceDownloadTask.this.downloadParams);
                        }
                    }
                });
                // A new transfer with a new listener is created, so a failure of that transfer
                // reaches handleFailure again.
                download();
            }
            return downgraded;
        }
    }

    /**
     * Turns a timeout into a failure event with status 4 and a TASK_TIMEOUT exception and sends it
     * through handleFailure. tryDowngrade refuses that code, so a timeout leads to notifyFailed,
     * never to a protocol switch.
     */
    @Override
    public void onTimeout() {
        if (AndroidInstantRuntime.support($ipChange, "824037375")) {
            $ipChange.ipc$dispatch("824037375", new Object[]{this});
            return;
        }
        Task.TaskEvent taskEvent = new Task.TaskEvent(4, "", this.downloadTask);
        taskEvent.data = this.mDentryModel;
        taskEvent.exception = FileServiceException.build(FileServiceException.Error.TASK_TIMEOUT_ERROR);
        TaskLog.log("download task timeout");
        handleFailure(taskEvent);
    }

    /**
     * Chooses the transfer route, in this order: saved OSS params with an expired credential,
     * saved CDN params, a primaryProtocolType other than 2 or 3 used as given, and finally a
     * server request for download info. The first two cases need a saved storeId and a non-empty
     * local path. Saved OSS params whose credential is still valid fall through to the later
     * cases.
     */
    public final void prepareDownloadParams() {
        if (AndroidInstantRuntime.support($ipChange, "1253011949")) {
            $ipChange.ipc$dispatch("1253011949", new Object[]{this});
            return;
        }
        // Fills downloadParams from the state saved for this dentry, so a route chosen in an
        // earlier pass can be reused.
        DentryStateUtils.loadDownloadParams(this.mDentryModel, this.downloadParams);
        // Cached OSS credential has expired: download with a credential provider
        if (!TextUtils.isEmpty(this.downloadParams.storeId) && !TextUtils.isEmpty(DentryStateUtils.getLocalPath(this.mDentryModel)) && this.downloadParams.protocolType == 2 && this.downloadParams.ossCredential != null && this.downloadParams.ossCredential.accessTokenExpiration + 30000 < ActivityUtils.currentTimeMillis()) {
            this.downloadParams.dentryModel = this.mDentryModel;
            setupOssProvider();
            download();
            return;
        }
        // Saved CDN routes are reused whatever their age; the installed provider can fetch fresh
        // CDN info on request.
        if (!TextUtils.isEmpty(this.downloadParams.storeId) && !TextUtils.isEmpty(DentryStateUtils.getLocalPath(this.mDentryModel)) && this.downloadParams.protocolType == 3) {
            setupCdnProvider();
            download();
            return;
        }
        // Protocols other than 2 and 3 need no server-side info. The constructor's choice is
        // copied in, saved in the background and used right away.
        if (this.primaryProtocolType != 2 && this.primaryProtocolType != 3) {
            this.downloadParams.protocolType = this.primaryProtocolType;
            this.downloadParams.secondaryProtocolType = this.secondaryProtocolType;
            this.downloadParams.dentryModel = this.mDentryModel;
            ThreadUtils.execute(new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    if (AndroidInstantRuntime.support($ipChange, "921201312")) {
                        $ipChange.ipc$dispatch("921201312", new Object[]{this});
                    } else {
                        DentryStateUtils.saveDownloadParams(CSpaceDownloadTask.this.mDentryModel, CSpaceDownloadTask.this.downloadParams);
                    }
                }
            });
            download();
            return;
        }
        if (this.mDentryModel == null) {
            return;
        }
        // Server answer precedence: a CDN presigned-url answer with an expiration wins, then an
        // OSS answer with access-key info, and otherwise the fallback protocol. Every branch saves
        // the params and starts download.
        ApiEventListener<DownloadInfoResultModel> downloadInfoListener = new ApiEventListener<DownloadInfoResultModel>() {
            private static transient IpChange $ipChange;

            @Override
            public void onDataReceived(DownloadInfoResultModel downloadInfoResultModel) {
                if (AndroidInstantRuntime.support($ipChange, "-1019303933")) {
                    $ipChange.ipc$dispatch("-1019303933", new Object[]{this, downloadInfoResultModel});
                    return;
                }
                CSpaceDownloadTask.this.resetTimeout();
                if (downloadInfoResultModel == null || !"HttpToCdnPresignedUrl".equals(downloadInfoResultModel.downloadProtocol) || downloadInfoResultModel.cdnPresignedUrlModel == null || downloadInfoResultModel.cdnPresignedUrlModel.presignedUrlExpiration == null) {
                    if (downloadInfoResultModel == null || !"HttpToOssWithAk".equals(downloadInfoResultModel.downloadProtocol) || downloadInfoResultModel.ossInfo == null) {
                        // Fallback: only protocolType changes, and the other loaded fields stay as
                        // they were.
                        CSpaceDownloadTask.this.downloadParams.protocolType = CSpaceDownloadTask.this.secondaryProtocolType;
                    } else {
                        CSpaceDownloadTask.this.downloadParams.protocolType = 2;
                        CSpaceDownloadTask.this.downloadParams.secondaryProtocolType = CSpaceDownloadTask.this.secondaryProtocolType;
                        CSpaceDownloadTask.this.downloadParams.storeId = downloadInfoResultModel.storeId;
                        // The OSS answer's bucket, endpoint and temporary credential are copied
                        // into downloadParams, and a provider is installed for fetching a new
                        // credential later.
                        OssInfoObject fromIdl = OssInfoObject.fromIdl(downloadInfoResultModel.ossInfo);
                        CSpaceDownloadTask.this.downloadParams.bucket = fromIdl.bucket;
                        CSpaceDownloadTask.this.downloadParams.endPoint = fromIdl.endPoint;
                        OssCredential ossCredential = new OssCredential();
                        ossCredential.accessKeyId = fromIdl.accessKeyId;
                        ossCredential.accessKeySecret = fromIdl.accessKeySecret;
                        ossCredential.accessToken = fromIdl.accessToken;
                        ossCredential.accessTokenExpiration = fromIdl.accessTokenExpiration;
                        CSpaceDownloadTask.this.downloadParams.ossCredential = ossCredential;
                        CSpaceDownloadTask.this.setupOssProvider();
                    }
                } else {
                    // CDN route. primaryProtocolType also becomes 3, so success and failure
                    // reports use the CDN api and step names, while downloadParams carries 0 as
                    // its secondary protocol.
                    CSpaceDownloadTask.this.downloadParams.protocolType = 3;
                    CSpaceDownloadTask.this.downloadParams.secondaryProtocolType = 0;
                    CdnDownloadInfo cdnDownloadInfo = new CdnDownloadInfo();
                    cdnDownloadInfo.cdnPresignedUrl = downloadInfoResultModel.cdnPresignedUrlModel.cdnPresignedUrl;
                    cdnDownloadInfo.ossPresignedUrl = downloadInfoResultModel.cdnPresignedUrlModel.ossPresignedUrl;
                    // presignedUrlExpiration is treated as seconds from now; for example 600 gives
                    // the current time plus 600,000 ms.
                    cdnDownloadInfo.expireTimeMillis = ActivityUtils.currentTimeMillis() + downloadInfoResultModel.cdnPresignedUrlModel.presignedUrlExpiration.intValue() * 1000;
                    CSpaceDownloadTask.this.downloadParams.cdnDownloadInfo = cdnDownloadInfo;
                    CSpaceDownloadTask.this.primaryProtocolType = 3;
                    CSpaceDownloadTask.this.setupCdnProvider();
                }
                CSpaceDownloadTask.this.downloadParams.dentryModel = CSpaceDownloadTask.this.mDentryModel;
                ThreadUtils.execute(new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        if (AndroidInstantRuntime.support($ipChange, "1129689006")) {
                            $ipChange.ipc$dispatch("1129689006", new Object[]{this});
                        } else {
                            DentryStateUtils.saveDownloadParams(CSpaceDownloadTask.this.mDentryModel, CSpaceDownloadTask.this.downloadParams);
                        }
                    }
                });
                CSpaceDownloadTask.this.download();
            }

            @Override
            public void onException(String code, String message) {
                if (AndroidInstantRuntime.support($ipChange, "2007775472")) {
                    $ipChange.ipc$dispatch("2007775472", new Object[]{this, code, message});
                    return;
                }
                // When the info request fails, the fallback protocol is saved first, and then the
                // error code decides whether the task ends or still downloads on that fallback.
                CSpaceDownloadTask.this.downloadParams.protocolType = CSpaceDownloadTask.this.secondaryProtocolType;
                CSpaceDownloadTask.this.downloadParams.dentryModel = CSpaceDownloadTask.this.mDentryModel;
                ThreadUtils.execute(new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        if (AndroidInstantRuntime.support($ipChange, "-677765457")) {
                            $ipChange.ipc$dispatch("-677765457", new Object[]{this});
                        } else {
                            DentryStateUtils.saveDownloadParams(CSpaceDownloadTask.this.mDentryModel, CSpaceDownloadTask.this.downloadParams);
                        }
                    }
                });
                // Realm-config, forbidden, archived and permission codes end the task with their
                // own flags. 13000304 counts as realm-config only when the realm is enabled;
                // otherwise it goes on to the permission check. Any other code still downloads.
                if (TextUtils.equals(code, "13000304") && RealmInterface.getInstance().isRealmEnabled()) {
                    CSpaceDownloadTask.this.notifyFailed("13000304", "realmConfig", message, false);
                } else if (TextUtils.equals(code, "1700000")) {
                    CSpaceDownloadTask.this.notifyFailed("1700000", "forbidDownload", message, false);
                } else if (TextUtils.equals(code, "13026008")) {
                    CSpaceDownloadTask.this.notifyFailed("13026008", "ossFileArchived", message, false);
                } else if (DentryPermissionUtils.isPermissionError(code)) {
                    CSpaceDownloadTask.this.notifyFailed(code, "", message, false);
                } else {
                    CSpaceDownloadTask.this.download();
                }
            }

            @Override
            public void onProgress(Object data, int progress) {
                if (AndroidInstantRuntime.support($ipChange, "-660577515")) {
                    $ipChange.ipc$dispatch("-660577515", new Object[]{this, data, Integer.valueOf(progress)});
                }
            }
        };
        // fileId falls back to the path when serverId is empty. The version is the versionType
        // string parsed as a long, or null when versionType is absent.
        String serverId = !TextUtils.isEmpty(this.mDentryModel.getServerId()) ? this.mDentryModel.getServerId() : this.mDentryModel.getPath();
        String versionType = this.mDentryModel.getVersionType();
        DownloadInfoParamV2 downloadInfoParamV2 = new DownloadInfoParamV2();
        downloadInfoParamV2.spaceId = this.mDentryModel.getSpaceId();
        downloadInfoParamV2.fileId = serverId;
        downloadInfoParamV2.version = versionType == null ? null : Long.valueOf(NumberParser.parseLong(versionType));
        downloadInfoParamV2.fromSource = mFromSource;
        // The answer arrives in downloadInfoListener, which settles the route and calls download.
        CSpaceApi.getInstance().getDownloadInfo(downloadInfoParamV2, downloadInfoListener);
    }

    /**
     * Refreshes the dentry from the server before anything else is read from it. The answer
     * replaces mDentryModel, so checkLocal and later steps use the server's crypt flag, size and
     * ids. A null answer fails with an empty code; error 13023000 fails with no statistics or
     * reporter record; other errors are recorded as 1042 and 6031 and reported with the code
     * parsed as an int.
     */
    public final void queryInfo() {
        String fileId;
        if (AndroidInstantRuntime.support($ipChange, "-1992353597")) {
            $ipChange.ipc$dispatch("-1992353597", new Object[]{this});
            return;
        }
        logInfo("info: enter");
        if (this.mIsCanceled) {
            logWarn("info: canceled");
            return;
        }
        if (this.mDentryModel != null) {
            FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", this.mDentryModel.getServerId()).startStep("5");
        }
        ApiEventListener<DentryModel> infoListener = new ApiEventListener<DentryModel>() {
            private static transient IpChange $ipChange;

            @Override
            public void onDataReceived(DentryModel dentryModel) {
                if (AndroidInstantRuntime.support($ipChange, "205915301")) {
                    $ipChange.ipc$dispatch("205915301", new Object[]{this, dentryModel});
                    return;
                }
                CSpaceDownloadTask.this.logInfo("info: onDataReceived");
                CSpaceDownloadTask.this.resetTimeout();
                if (dentryModel == null) {
                    CSpaceDownloadTask.this.logWarn("info: infoDentry: null dentry, fail");
                    if (CSpaceDownloadTask.this.mDentryModel != null) {
                        FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", CSpaceDownloadTask.this.mDentryModel.getServerId()).error("1041", null);
                    }
                    StatisticsManager.getInstance().commit(CSpaceDownloadTask.this.statisticsModel.buildError("6030", null));
                    DownloadReporter.getInstance().reportFailure("httpDownloadFile", "infoDentry", CSpaceDownloadTask.this.mDentryModel, 990007, "infoDentry returns null");
                    CSpaceDownloadTask.this.notifyFailedCommit("", "info", "info and get file is null");
                    return;
                }
                // After this assignment every later step, listener and reporter works with the
                // server's copy, not the dentry given to the constructor.
                CSpaceDownloadTask.this.mDentryModel = dentryModel;
                CSpaceDownloadTask.this.checkLocal();
            }

            @Override
            public void onException(String code, String reason) {
                if (AndroidInstantRuntime.support($ipChange, "1119974124")) {
                    $ipChange.ipc$dispatch("1119974124", new Object[]{this, code, reason});
                    return;
                }
                CSpaceDownloadTask.this.logWarn("info: infoDentry: code: %s, reason: %s", code, reason);
                if ("13023000".equals(code)) {
                    CSpaceDownloadTask.this.notifyFailedCommit(code, "info", reason);
                    return;
                }
                if (CSpaceDownloadTask.this.mDentryModel != null) {
                    FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", CSpaceDownloadTask.this.mDentryModel.getServerId()).error("1042", code);
                }
                StatisticsManager.getInstance().commit(CSpaceDownloadTask.this.statisticsModel.buildError("6031", code));
                DownloadReporter.getInstance().reportFailure("httpDownloadFile", "infoDentry", CSpaceDownloadTask.this.mDentryModel, NumberParser.parseInt(code), reason);
                CSpaceDownloadTask.this.notifyFailedCommit(code, "info", reason);
            }

            @Override
            public void onProgress(Object data, int progress) {
                if (AndroidInstantRuntime.support($ipChange, "1027433489")) {
                    $ipChange.ipc$dispatch("1027433489", new Object[]{this, data, Integer.valueOf(progress)});
                }
            }
        };
        // mDentryModel is non-null here because start ends the task before checkNetwork when it is
        // null.
        if (!TextUtils.isEmpty(this.mDentryModel.getServerId())) {
            fileId = this.mDentryModel.getServerId();
        } else {
            fileId = this.mDentryModel.getPath();
        }
        this.mStep = "info";
        logInfo("info: call infoDentry: spaceId: %s, fileId: %s", this.mDentryModel.getSpaceId(), fileId);
        CSpaceInfoDentryParamV2 cSpaceInfoDentryParamV2 = new CSpaceInfoDentryParamV2();
        cSpaceInfoDentryParamV2.spaceId = this.mDentryModel.getSpaceId();
        cSpaceInfoDentryParamV2.id = fileId;
        cSpaceInfoDentryParamV2.fromSource = mFromSource;
        CSpaceApi.getInstance().infoDentry(cSpaceInfoDentryParamV2, infoListener);
    }

    /**
     * Only for protocol 3, installs a provider that fetches fresh CDN download info on request.
     * getCdnDownloadInfoSync blocks its calling thread for up to five minutes on a latch that
     * either listener callback releases.
     */
    public final void setupCdnProvider() {
        if (AndroidInstantRuntime.support($ipChange, "-695541067")) {
            $ipChange.ipc$dispatch("-695541067", new Object[]{this});
            return;
        }
        DownloadParams downloadParams2 = this.downloadParams;
        if (downloadParams2.protocolType == 3) {
            downloadParams2.cdnDownloadInfoProvider = new CdnDownloadInfoProvider() {
                private static transient IpChange $ipChange;

                @Override
                public CdnDownloadInfo getCdnDownloadInfoSync() {
                    if (AndroidInstantRuntime.support($ipChange, "963446665")) {
                        return (CdnDownloadInfo) $ipChange.ipc$dispatch("963446665", new Object[]{this});
                    }
                    final CountDownLatch countDownLatch = new CountDownLatch(1);
                    ApiEventListener<CdnDownloadInfo> cdnInfoListener = new ApiEventListener<CdnDownloadInfo>() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onDataReceived(CdnDownloadInfo cdnDownloadInfo) {
                            if (AndroidInstantRuntime.support($ipChange, "1750244972")) {
                                $ipChange.ipc$dispatch("1750244972", new Object[]{this, cdnDownloadInfo});
                            } else if (cdnDownloadInfo == null) {
                                // A null result is handled as an exception: the latch is released
                                // and the stored info is left unchanged.
                                onException("null result", "null result");
                            } else {
                                // New info replaces downloadParams.cdnDownloadInfo and its save is
                                // queued before the latch is released, so the return below sees
                                // it.
                                CSpaceDownloadTask.this.downloadParams.cdnDownloadInfo = cdnDownloadInfo;
                                ThreadUtils.execute(new Runnable() {
                                    private static transient IpChange $ipChange;

                                    @Override
                                    public void run() {
                                        if (AndroidInstantRuntime.support($ipChange, "833045373")) {
                                            $ipChange.ipc$dispatch("833045373", new Object[]{this});
                                        } else {
                                            DentryStateUtils.saveDownloadParams(CSpaceDownloadTask.this.mDentryModel, CSpaceDownloadTask.this.downloadParams);
                                        }
                                    }
                                });
                                countDownLatch.countDown();
                            }
                        }

                        @Override
                        public void onException(String code, String reason) {
                            if (AndroidInstantRuntime.support($ipChange, "-482436609")) {
                                $ipChange.ipc$dispatch("-482436609", new Object[]{this, code, reason});
                                return;
                            }
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onProgress(Object data, int progress) {
                            if (AndroidInstantRuntime.support($ipChange, "-1019790876")) {
                                $ipChange.ipc$dispatch("-1019790876", new Object[]{this, data, Integer.valueOf(progress)});
                            }
                        }
                    };
                    // The request uses the saved storeId, bucket and endpoint together with the
                    // dentry's space id, server id and version.
                    CSpaceApi.getInstance().getCdnDownloadInfo(CSpaceDownloadTask.this.mDentryModel.getSpaceId(), CSpaceDownloadTask.this.mDentryModel.getServerId(), CSpaceDownloadTask.this.mDentryModel.getVersionType(), CSpaceDownloadTask.this.downloadParams.storeId, CSpaceDownloadTask.this.downloadParams.bucket, CSpaceDownloadTask.this.downloadParams.endPoint, cdnInfoListener);
                    try {
                        // The result of await is ignored. Success, failure, timeout and
                        // interruption all fall through to returning the current
                        // downloadParams.cdnDownloadInfo, which after a failure is the earlier
                        // info.
                        countDownLatch.await(5, TimeUnit.MINUTES);
                    } catch (InterruptedException e) {
                        CSpaceLogger.warn("[DownloadTask]getCdnDownloadInfoSync timeout");
                    }
                    return CSpaceDownloadTask.this.downloadParams.cdnDownloadInfo;
                }
            };
        }
    }

    /**
     * Only for protocol 2, installs a provider that fetches a new temporary OSS credential through
     * getOssInfo, using the saved storeId, bucket and endpoint. Like the CDN provider, it waits up
     * to five minutes on a latch.
     */
    public final void setupOssProvider() {
        if (AndroidInstantRuntime.support($ipChange, "-1423375054")) {
            $ipChange.ipc$dispatch("-1423375054", new Object[]{this});
            return;
        }
        DownloadParams downloadParams2 = this.downloadParams;
        if (downloadParams2.protocolType == 2) {
            downloadParams2.ossCredentialProvider = new OssCredentialProvider() {
                private static transient IpChange $ipChange;

                @Override
                public OssCredential getOssCredentialSync() {
                    if (AndroidInstantRuntime.support($ipChange, "-936249304")) {
                        return (OssCredential) $ipChange.ipc$dispatch("-936249304", new Object[]{this});
                    }
                    // The one-element array lets the anonymous listener hand back a result, since
                    // captured locals must be effectively final. It stays null unless a non-null
                    // OssInfoModel arrives in time.
                    final OssCredential[] ossCredentialArr = new OssCredential[1];
                    final CountDownLatch countDownLatch = new CountDownLatch(1);
                    ApiEventListener<OssInfoModel> ossInfoListener = new ApiEventListener<OssInfoModel>() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onDataReceived(OssInfoModel ossInfoModel) {
                            if (AndroidInstantRuntime.support($ipChange, "771835104")) {
                                $ipChange.ipc$dispatch("771835104", new Object[]{this, ossInfoModel});
                            } else if (ossInfoModel == null) {
                                onException("null result", "null result");
                            } else {
                                OssCredential ossCredential = new OssCredential();
                                ossCredential.accessKeyId = ossInfoModel.accessKeyId;
                                ossCredential.accessKeySecret = ossInfoModel.accessKeySecret;
                                ossCredential.accessToken = ossInfoModel.accessToken;
                                ossCredential.accessTokenExpiration = ossInfoModel.accessTokenExpiration;
                                ossCredentialArr[0] = ossCredential;
                                // The credential is also stored in downloadParams and saved, so a
                                // later prepareDownloadParams checks the new expiration.
                                CSpaceDownloadTask.this.downloadParams.ossCredential = ossCredential;
                                ThreadUtils.execute(new Runnable() {
                                    private static transient IpChange $ipChange;

                                    @Override
                                    public void run() {
                                        if (AndroidInstantRuntime.support($ipChange, "1126448380")) {
                                            $ipChange.ipc$dispatch("1126448380", new Object[]{this});
                                        } else {
                                            DentryStateUtils.saveDownloadParams(CSpaceDownloadTask.this.mDentryModel, CSpaceDownloadTask.this.downloadParams);
                                        }
                                    }
                                });
                                countDownLatch.countDown();
                            }
                        }

                        @Override
                        public void onException(String code, String reason) {
                            if (AndroidInstantRuntime.support($ipChange, "-1175829314")) {
                                $ipChange.ipc$dispatch("-1175829314", new Object[]{this, code, reason});
                                return;
                            }
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onProgress(Object data, int progress) {
                            if (AndroidInstantRuntime.support($ipChange, "-1349556637")) {
                                $ipChange.ipc$dispatch("-1349556637", new Object[]{this, data, Integer.valueOf(progress)});
                            }
                        }
                    };
                    String serverId = !TextUtils.isEmpty(CSpaceDownloadTask.this.mDentryModel.getServerId()) ? CSpaceDownloadTask.this.mDentryModel.getServerId() : CSpaceDownloadTask.this.mDentryModel.getPath();
                    CSpaceApi.getInstance().getOssInfo(CSpaceDownloadTask.this.mDentryModel.getSpaceId(), serverId, CSpaceDownloadTask.this.mDentryModel.getVersionType(), CSpaceDownloadTask.this.downloadParams.storeId, CSpaceDownloadTask.this.downloadParams.bucket, CSpaceDownloadTask.this.downloadParams.endPoint, ossInfoListener);
                    try {
                        countDownLatch.await(5, TimeUnit.MINUTES);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Null when the request failed, returned nothing, or did not finish within
                    // five minutes.
                    return ossCredentialArr[0];
                }
            };
        }
    }

    /**
     * Entry point. On the calling thread it sets up statistics and the transfer baseline, then
     * hands the real work to mRunThread; with no run thread it fails at once with code 600. On the
     * run thread, a task already marked processing is left alone, the base start runs, a null
     * dentry fails with SDKError.FavriteParamError, and otherwise the network check begins.
     */
    @Override
    public void start() {
        if (AndroidInstantRuntime.support($ipChange, "-493243753")) {
            $ipChange.ipc$dispatch("-493243753", new Object[]{this});
            return;
        }
        logInfo("start: enter");
        if (this.mDentryModel != null) {
            UnifyStatisticsModel fullFlowUnifyStatisticsModel = FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", this.mDentryModel.getServerId()).getFullFlowUnifyStatisticsModel();
            fullFlowUnifyStatisticsModel.mime = this.mDentryModel != null ? DentryTypeUtils.getMimeType(this.mDentryModel.getName(), this.mDentryModel.getExtension()) : "";
            fullFlowUnifyStatisticsModel.totalSize = this.mDentryModel != null ? this.mDentryModel.getSize() : 0;
        }
        if (this.mDentryModel != null) {
            FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", this.mDentryModel.getServerId()).startStep("2");
        }
        this.statisticsModel.startStatistics("download", "2.0");
        this.statisticsModel.mime = this.mDentryModel != null ? DentryTypeUtils.getMimeType(this.mDentryModel.getName(), this.mDentryModel.getExtension()) : "";
        DownloadStatistics downloadStatistics = this.statisticsModel;
        DentryModel dentryModel = this.mDentryModel;
        downloadStatistics.totalSize = dentryModel != null ? dentryModel.getSize() : 0;
        DentryModel dentryModel2 = this.mDentryModel;
        long downloadedSize = 0;
        if (dentryModel2 != null) {
            downloadedSize = dentryModel2.getDownloadedSize();
        }
        // Baseline for the 10 MiB downgrade rule and for transferSize; it is 0 when there is no
        // dentry.
        this.lastDownloadedSize = downloadedSize;
        ImLogger2.log("CSpace", "CSpaceDownloadTask", VipChecker.describe("CSpaceDownloadTask start : ", this.mDentryModel));
        if (this.mRunThread == null) {
            logWarn("start: null mRunThread, fail");
            if (this.mDentryModel != null) {
                FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", this.mDentryModel.getServerId()).error("1010", null);
            }
            StatisticsManager.getInstance().commit(this.statisticsModel.buildError("6999", null));
            DownloadReporter.getInstance().reportFailure("httpDownloadFile", "localPreCheck", this.mDentryModel, 990002, "mRunThread is null");
            notifyFailedCommit("600", null, AppContextHolder.getInstance().getApplication().getString(ResourceKeys.dt_space_error_inner));
            return;
        }
        logInfo("start: mRunThread start run");
        this.mRunThread.start(new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                if (AndroidInstantRuntime.support($ipChange, "1368539035")) {
                    $ipChange.ipc$dispatch("1368539035", new Object[]{this});
                    return;
                }
                CSpaceDownloadTask.this.logInfo("start: mRunThread running");
                CSpaceDownloadTask cSpaceDownloadTask = CSpaceDownloadTask.this;
                if (cSpaceDownloadTask.mIsProcessing) {
                    cSpaceDownloadTask.logWarn("start: mRunThread: mIsProcessing is true, return");
                    return;
                }
                cSpaceDownloadTask.logInfo("start: mRunThread: call super.start()");
                // A qualified super call: it runs CSpaceBaseTask.start on the outer task, not on
                // the Runnable.
                CSpaceDownloadTask.super.start();
                if (cSpaceDownloadTask.mDentryModel == null) {
                    cSpaceDownloadTask.logWarn("start: mRunThread: null dentry, fail");
                    if (CSpaceDownloadTask.this.mDentryModel != null) {
                        FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", CSpaceDownloadTask.this.mDentryModel.getServerId()).error("1011", null);
                    }
                    StatisticsManager.getInstance().commit(CSpaceDownloadTask.this.statisticsModel.buildError("6000", null));
                    DownloadReporter.getInstance().reportFailure("httpDownloadFile", "localPreCheck", CSpaceDownloadTask.this.mDentryModel, 990003, "mDentryModel is null");
                    SDKError sDKError = SDKError.FavriteParamError;
                    CSpaceDownloadTask.this.notifyFailedCommit(sDKError.getErrorCode(), null, sDKError.getErrorMsg());
                    return;
                }
                DownloadReporter.getInstance().onStart(CSpaceDownloadTask.this.mDentryModel);
                CSpaceDownloadTask.this.checkNetwork();
            }
        });
    }

    /**
     * Returns true in every case unless the call is dispatched, so this class never vetoes a
     * retry.
     */
    @Override
    public boolean shouldRetry() {
        if (AndroidInstantRuntime.support($ipChange, "1082923459")) {
            return ((Boolean) $ipChange.ipc$dispatch("1082923459", new Object[]{this})).booleanValue();
        }
        return true;
    }

    /**
     * Makes a finished, unencrypted image or video visible to the system media index by asking
     * MediaScannerConnection to scan its local path. It does nothing when the
     * f_cspace_auto_save_2_gallery_after_download switch is off, the dentry or its local path is
     * missing, or the file is encrypted; the extension decides whether the file is an image or a
     * video.
     */
    public final void saveToGallery() {
        if (AndroidInstantRuntime.support($ipChange, "774038687")) {
            $ipChange.ipc$dispatch("774038687", new Object[]{this});
            return;
        }
        if (!ConfigManager3.getInstance().isEnabled("f_cspace_auto_save_2_gallery_after_download")) {
            return;
        }
        if (this.mDentryModel != null && !TextUtils.isEmpty(DentryStateUtils.getLocalPath(this.mDentryModel)) && !this.mDentryModel.isCrypt()) {
            boolean isMedia = false;
            if (DentryTypeUtils.isImage(this.mDentryModel.getExtension()) || DentryTypeUtils.isVideo(this.mDentryModel.getExtension())) {
                isMedia = true;
            }
            if (isMedia) {
                try {
                    MediaScannerConnection.scanFile(AppContextHolder.getInstance().getApplication(), new String[]{DentryStateUtils.getLocalPath(this.mDentryModel)}, null, null);
                } catch (Throwable th) {
                    ImLogger2.log("CSpace", "CSpaceDownloadTask", StringUtils4.join("saveToGallery: ", " spaceId = ", this.mDentryModel.getSpaceId(), " fileId = ", this.mDentryModel.getServerId(), " errorMsg = ", th.getMessage()));
                }
            }
        }
    }

    /**
     * Starts one transfer with the current downloadParams and routes its events. The channel label
     * is set from protocolType before the cancel check, and values outside 0 to 3 leave the
     * previous label. Each call submits a new transfer with a new listener.
     */
    public final void download() {
        if (AndroidInstantRuntime.support($ipChange, "814690473")) {
            $ipChange.ipc$dispatch("814690473", new Object[]{this});
            return;
        }
        switch (this.downloadParams.protocolType) {
            case 0:
                this.statisticsModel.channelType = "https";
                break;
            case 1:
                this.statisticsModel.channelType = "lwp";
                break;
            case 2:
                this.statisticsModel.channelType = "oss";
                this.statisticsModel.bucket = this.downloadParams.bucket;
                break;
            case 3:
                this.statisticsModel.channelType = "cdn";
                break;
        }
        if (this.mDentryModel != null) {
            UnifyStatisticsModel fullFlowUnifyStatisticsModel = FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", this.mDentryModel.getServerId()).getFullFlowUnifyStatisticsModel();
            if (fullFlowUnifyStatisticsModel != null) {
                fullFlowUnifyStatisticsModel.channelType = this.statisticsModel.channelType;
            }
        }
        logInfo("download: enter");
        if (this.mIsCanceled) {
            logWarn("download: canceled");
            return;
        }
        if (this.mDentryModel != null) {
            FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", this.mDentryModel.getServerId()).startStep("7");
        }
        this.mStep = "download";
        // The account name is read fresh on every call, so a restart after a downgrade uses the
        // current login.
        this.downloadParams.accountName = LoginManager.getAccountName();
        this.downloadParams.queueName = this.queueName;
        // Events are handled only when their data is a DentryModel whose generated UUID equals
        // mKey. Status 2 is progress, 3 is finished, 4 is failure and 5 is paused; any other
        // status is ignored.
        this.downloadTask = TaskManager.getInstance().submit(this.downloadParams, new Task.Listener<Task.TaskEvent>() {
            private static transient IpChange $ipChange;
            // Keeps one listener from running handleFailure twice for repeated failure events; a
            // restart through download gets a fresh listener and flag.
            public boolean failureHandled;

            @Override
            public void onNotify(Task.TaskEvent taskEvent) {
                if (AndroidInstantRuntime.support($ipChange, "1943140407")) {
                    $ipChange.ipc$dispatch("1943140407", new Object[]{this, taskEvent});
                    return;
                }
                TaskLog.log("download event=%d", Integer.valueOf(taskEvent.status));
                CSpaceDownloadTask.this.resetTimeout();
                Object data = taskEvent.data;
                if (data instanceof DentryModel) {
                    DentryModel dentryModel = (DentryModel) data;
                    if (TextUtils.equals(CSpaceDownloadTask.this.mUuidGenerator.genUUID(dentryModel), CSpaceDownloadTask.this.mKey)) {
                        int status = taskEvent.status;
                        if (status != 2) {
                            if (status != 3) {
                                if (status != 4) {
                                    if (status == 5) {
                                        TaskLog.log("DownloadEventListener: StatusFinished: paused");
                                        // A paused transfer ends the task as a cancel with code
                                        // 6000001 and flag downloadCancel.
                                        CSpaceDownloadTask.this.notifyFailed("6000001", "downloadCancel", AppContextHolder.getInstance().getApplication().getString(ResourceKeys.dt_common_cancel_download), false);
                                    }
                                } else if (!this.failureHandled) {
                                    this.failureHandled = true;
                                    CSpaceDownloadTask.this.handleFailure(taskEvent);
                                }
                            } else {
                                DownloadReporter.getInstance().onFinished(CSpaceDownloadTask.this.mDentryModel);
                                // On finish, the dentry takes the transfer's local path and is
                                // marked fully downloaded before transferSize is computed.
                                // Example: size 8,000,000 and baseline 3,000,000 give a
                                // transferSize of 5,000,000; a baseline at or above the size
                                // leaves transferSize unchanged.
                                CSpaceDownloadTask.this.mDentryModel.setLocalUrl(CSpaceDownloadTask.this.downloadTask.getLocalPath());
                                CSpaceDownloadTask.this.mDentryModel.setDownloadedSize(CSpaceDownloadTask.this.mDentryModel.getSize());
                                long downloadedSize = CSpaceDownloadTask.this.mDentryModel != null ? CSpaceDownloadTask.this.mDentryModel.getDownloadedSize() : 0;
                                if (downloadedSize > CSpaceDownloadTask.this.lastDownloadedSize) {
                                    CSpaceDownloadTask.this.statisticsModel.transferSize = downloadedSize - CSpaceDownloadTask.this.lastDownloadedSize;
                                }
                                if (CSpaceDownloadTask.this.mDentryModel != null) {
                                    UnifyStatisticsModel fullFlowUnifyStatisticsModel = FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", CSpaceDownloadTask.this.mDentryModel.getServerId()).getFullFlowUnifyStatisticsModel();
                                    if (fullFlowUnifyStatisticsModel != null) {
                                        fullFlowUnifyStatisticsModel.transferSize = CSpaceDownloadTask.this.statisticsModel.transferSize;
                                    }
                                }
                                DownloadReporter.getInstance().reportSuccess(DownloadReporter.getApiName(CSpaceDownloadTask.this.primaryProtocolType), DownloadReporter.getStepName(CSpaceDownloadTask.this.primaryProtocolType), CSpaceDownloadTask.this.mDentryModel);
                                // Encrypted files continue into decrypt, which ends the task; the
                                // success commit and gallery scan below apply only to unencrypted
                                // files.
                                if (CSpaceDownloadTask.this.mDentryModel.isCrypt()) {
                                    TaskLog.log("DownloadEventListener: StatusFinished: decrypt");
                                    CSpaceDownloadTask.this.decrypt("download");
                                    return;
                                }
                                StatisticsManager.getInstance().commit(CSpaceDownloadTask.this.statisticsModel.buildSuccess());
                                CSpaceDownloadTask.this.saveToGallery();
                                CSpaceDownloadTask.this.notifySuccess(DentryStateUtils.getLocalPath(CSpaceDownloadTask.this.mDentryModel));
                            }
                        } else {
                            // When the transfer reports fewer bytes than the baseline, the
                            // baseline drops to 655,360 bytes below the current count. Example:
                            // baseline 5,000,000 and transfer at 1,000,000 give a new baseline of
                            // 344,640; below 655,360 bytes the baseline becomes negative.
                            if (CSpaceDownloadTask.this.lastDownloadedSize > CSpaceDownloadTask.this.downloadTask.getDownloadedSize()) {
                                CSpaceDownloadTask.this.lastDownloadedSize = CSpaceDownloadTask.this.downloadTask.getDownloadedSize() - 655360;
                            }
                            CSpaceBaseTask cSpaceBaseTask = CSpaceDownloadTask.this;
                            if (cSpaceBaseTask.mNeedProgress) {
                                // Progress is reported from the dentry's own downloaded size, not
                                // from the transfer handle's.
                                cSpaceBaseTask.notifyProgress(0, cSpaceBaseTask.mDentryModel, cSpaceBaseTask.mDentryModel.getSize(), CSpaceDownloadTask.this.mDentryModel.getDownloadedSize());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Failure path for transfer events and timeouts. A missing exception gives code "0" and an
     * empty message. If tryDowngrade allows a downgrade, the method ends here with degrade
     * statistics set and reportDegrade called. Otherwise the failure is reported and committed as
     * 6040, an invalid-cookie code clears the cookies of the current uid, and notifyFailed gets
     * isCommitError true unless the error is a network error.
     */
    public final void handleFailure(Task.TaskEvent taskEvent) {
        if (AndroidInstantRuntime.support($ipChange, "-190510365")) {
            $ipChange.ipc$dispatch("-190510365", new Object[]{this, taskEvent});
            return;
        }
        String errorCode = taskEvent.exception != null ? taskEvent.exception.getErrorCode() : "0";
        String errorMsg = taskEvent.exception != null ? taskEvent.exception.getErrorMsg() : "";
        TaskLog.log("DownloadEventListener: StatusFailure: errorCode: %s, errorMsg: %s", errorCode, errorMsg);
        // The protocol is read before tryDowngrade, which may set it to 0, so reportDegrade
        // receives both values, for example 2 then 0.
        int i = this.primaryProtocolType;
        if (tryDowngrade(errorCode)) {
            this.statisticsModel.degraded = "1";
            this.statisticsModel.errorCode = "6040";
            this.statisticsModel.statusCode = errorCode;
            reportDegrade(errorCode, errorMsg, i, this.primaryProtocolType);
            return;
        }
        DownloadReporter reporter = DownloadReporter.getInstance();
        String apiName = DownloadReporter.getApiName(this.primaryProtocolType);
        String stepName = DownloadReporter.getStepName(this.primaryProtocolType);
        DentryModel dentryModel = this.mDentryModel;
        reporter.reportFailure(apiName, stepName, dentryModel, NumberParser.parseInt(errorCode), errorMsg);
        if (this.mDentryModel != null) {
            FullFlowStatisticsManager.getInstance().getStatistics("cspace_download", this.mDentryModel.getServerId()).error("1061", errorCode);
        }
        StatisticsManager.getInstance().commit(this.statisticsModel.buildError("6040", errorCode));
        if (TextUtils.equals(errorCode, FileServiceException.Error.COOKIE_INVALID.getErrorCode())) {
            CookieManager.clearCookie(String.valueOf(AppContextHolder.getInstance().getAccount().getCurrentUid()), null);
        }
        // An empty message is replaced with fixed text, so the failure always carries a message.
        notifyFailed(errorCode, "download", TextUtils.isEmpty(errorMsg) ? "eventMessage.exception is null" : errorMsg, !isNetworkError(taskEvent));
    }
}
