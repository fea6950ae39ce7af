/*
 * Gates, samples and sends alarm events through one shared instance, either as chat robot messages
 * or as reports handed to AlarmUploader. A dispatch call first passes isAbuseLimited, which counts
 * calls per action and subtype under a lock and keeps a global total. It then applies a remote
 * per-event AlarmConfig and a remote global sample rate, and skips events whose params hit a
 * remote whitelist. It next uploads logs as the event's target asks, and finally sends the message
 * or report with the upload result attached. sendNoLoginAlarm is a separate path that posts the
 * robot message straight out as JSON over OkHttp, limited only by isOverLimit. Most methods first
 * hand the call to $ipChange.ipc$dispatch when AndroidInstantRuntime.support accepts the method's
 * key, and otherwise run their own body.
 */
package com.alibaba.android.rimet.alarm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.NativeRobotMessageSender;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.doraemon.impl.health.Statistics.traffic.statsmanager.OnActivityLifeCycleHelper;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.wireless.security.aopsdk.replace.okhttp3.OkHttpClient;
import com.alibaba.wukong.WKManager;
import com.alibaba.wukong.upload.UploadListener;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.AMLog;
import unnamed.AlarmConfig;
import unnamed.AlarmEvent;
import unnamed.AlarmEvent2;
import unnamed.AlarmReporter;
import unnamed.AlarmStats;
import unnamed.AlarmTracker;
import unnamed.AlarmUploader;
import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.EnvChecker;
import unnamed.FeatureSwitch;
import unnamed.HttpClientHolder;
import unnamed.JsonUtils;
import unnamed.KeyValueStore;
import unnamed.ListUtils;
import unnamed.LogUploader;
import unnamed.LoginState;
import unnamed.MediaTypes;
import unnamed.RequestBodyFactory;
import unnamed.StringUtils4;

public class AlarManager {
    /**
     * Hook read at the start of most methods; support(...) decides per method key whether the call
     * is diverted to it instead of running the body.
     */
    private static transient IpChange $ipChange;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile AlarManager sInstance = null;

    /**
     * Guards alarmCounts, because SparseIntArray is not synchronized and both isAbuseLimited and
     * isOverLimit do a read, add and write on it.
     */
    public final Object lock = new Object();
    /**
     * Per-key call counts that only grow. isAbuseLimited keys them by action*31+subtype and
     * isOverLimit keys them by subtype alone, both in this one array. A missing key reads as 0,
     * and nothing in this class removes or resets entries.
     */
    public SparseIntArray alarmCounts = new SparseIntArray();
    /**
     * Total of alarms that got past the per-key and 24-hour checks in isAbuseLimited. It is atomic
     * so it needs no lock, and nothing in this class resets it.
     */
    public AtomicLong totalAlarmCount = new AtomicLong();

    // Passes roughly one call in "limit"; a limit below 1 never passes.
    public static boolean shouldSample(int limit) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1177406126")) {
            return ((Boolean) ipChange.ipc$dispatch("-1177406126", new Object[]{Integer.valueOf(limit)})).booleanValue();
        } else if (limit < 1) {
            return false;
        } else {
            if (limit == 1) {
                return true;
            }
            // nextInt gives 0 to limit-1 evenly and only the middle value passes. With limit 4 the
            // draw must be 2, so about one call in four passes.
            return new Random().nextInt(limit) == limit / 2;
        }
    }

    public static AlarManager getInstance() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1924985711")) {
            return (AlarManager) ipChange.ipc$dispatch("-1924985711", new Object[0]);
        } else if (sInstance == null) {
            // Checked again inside the lock so that two threads racing past the first null check
            // still create only one instance.
            synchronized (AlarManager.class) {
                if (sInstance == null) {
                    sInstance = new AlarManager();
                }
            }
        }
        return sInstance;
    }

    public interface OnUploadFinished {
        void done(String doneUrl);
    }

    public interface onAlarmFinished {
        void failed();

        void succeed();
    }

    /**
     * Final step of dispatchImAlarm, run from the uploadLog callback. The trace link goes into
     * params before buildMessage so that it appears in the message text; a null or empty link adds
     * nothing. The alarm is committed with action 1 before the robot send.
     */
    private void sendImMessage(AlarmEvent event, String roboatId, String doneUrl) {
        if (!TextUtils.isEmpty(doneUrl)) {
            event.params.put("d_traceLink", doneUrl);
        }
        DDStringBuilder contentBuilder = buildMessage(event);
        NativeRobotMessageSender.RobotMessage message = new NativeRobotMessageSender.RobotMessage();
        message.content = contentBuilder.toString();
        AlarmReporter.commitAlarm(event, 1);
        IMInterface.getInstance().createRobotSender().send(roboatId, message, null);
    }

    /**
     * Final step of dispatchReportAlarm. The report object is given the same params map, so the
     * trace link and common params added here travel with it. The alarm is committed with action 2
     * before the upload.
     */
    private void sendReport(AlarmEvent event, String doneUrl) {
        if (!TextUtils.isEmpty(doneUrl)) {
            event.params.put("d_traceLink", doneUrl);
        }
        fillCommonParams(event.params);
        AlarmEvent2 event2 = new AlarmEvent2();
        event2.module = event.module;
        event2.subtype = event.subtype;
        event2.params = event.params;
        event2.desc = event.desc;
        AlarmReporter.commitAlarm(event, 2);
        AlarmUploader.getInstance().upload(event2);
    }

    /**
     * Adds shared device and user fields (user agent, uid, server time, page route, recent web
     * links, user type), taken from the app-wide context. Numbers become strings via + "". A null
     * map is skipped, and keys already present under these names are overwritten.
     */
    public void fillCommonParams(Map<String, String> params) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "881476392")) {
            ipChange.ipc$dispatch("881476392", new Object[]{this, params});
        } else if (params != null) {
            params.put("d_ua", WKManager.getUserAgent(AppContextHolder.getInstance().getContext()));
            params.put("d_uid", ListUtils.getUid(AppContextHolder.getInstance().getContext()) + "");
            params.put("d_time", ActivityUtils.getServerTime() + "");
            params.put("d_route", getPageRoute());
            params.put("d_link_route", LightAppRuntimeReverseInterface.getInterfaceImpl().getRecentWebLinks());
            params.put("d_user_type", LoginState.getInstance().getUserType() + "");
        }
    }

    /**
     * Like fillCommonParams, but it uses the caller's context and writes only ua, uid, time and
     * route. Nothing is written if either argument is null.
     */
    public final void fillContextParams(Map<String, String> params, Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "533822590")) {
            ipChange.ipc$dispatch("533822590", new Object[]{this, params, context});
        } else if (params != null && context != null) {
            params.put("d_ua", WKManager.getUserAgent(context));
            params.put("d_uid", ListUtils.getUid(context) + "");
            params.put("d_time", ActivityUtils.getServerTime() + "");
            params.put("d_route", getPageRoute());
        }
    }

    /**
     * Sends an alarm to a chat robot. It returns silently on a null event, an empty robot id, or
     * when isAbuseLimited reports a limit. The abuse check runs and counts before sampling, so
     * calls that are sampled out still use up the limits.
     */
    public void dispatchImAlarm(AlarmEvent event, String roboatId, int rate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1279729537")) {
            ipChange.ipc$dispatch("-1279729537", new Object[]{this, event, roboatId, Integer.valueOf(rate)});
        } else if (event != null && !TextUtils.isEmpty(roboatId) && !isAbuseLimited(event, 1)) {
            // A remote config for this module and subtype replaces the caller's rate and robot id
            // and sets where logs go. Without one, event.target is left as it was.
            AlarmConfig alarmConfig = getAlarmConfig(event);
            if (alarmConfig != null) {
                rate = alarmConfig.sampleRate;
                roboatId = alarmConfig.robotId;
                event.target = new AlarmEvent.Target(alarmConfig.uploadType, alarmConfig.uploadTag);
            }
            // A numeric remote global rate wins over both. With a config rate of 10 and a global
            // rate of 100, about one call in 100 passes. A global value of 0 turns all alarms off,
            // since shouldSample rejects limits below 1.
            Integer sampleRate = getSampleRate();
            // Events that match the whitelist are dropped, not forced through.
            if (shouldSample(sampleRate != null ? sampleRate.intValue() : rate) && !isInWhitelist(event)) {
                AlarmTracker.track(event, 1, "1");
                // roboatId is reassigned above, so the lambda needs this final copy.
                final String robotId = roboatId;
                // Logs upload first and the message is sent from the callback, with the log result
                // or null. When the target is null or of type 0, the callback runs at once on this
                // thread.
                uploadLog(event.target, resultUrl -> sendImMessage(event, robotId, resultUrl));
            }
        }
    }

    /**
     * Same flow as dispatchImAlarm, but it ends in sendReport and needs no robot id. The abuse
     * counters use action 2, so IM and report alarms of one subtype are counted apart.
     */
    public void dispatchReportAlarm(AlarmEvent event, int rate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-544316620")) {
            ipChange.ipc$dispatch("-544316620", new Object[]{this, event, Integer.valueOf(rate)});
        } else if (event != null && !isAbuseLimited(event, 2)) {
            AlarmConfig alarmConfig = getAlarmConfig(event);
            if (alarmConfig != null) {
                rate = alarmConfig.sampleRate;
                event.target = new AlarmEvent.Target(alarmConfig.uploadType, alarmConfig.uploadTag);
            }
            Integer sampleRate = getSampleRate();
            if (shouldSample(sampleRate != null ? sampleRate.intValue() : rate) && !isInWhitelist(event)) {
                AlarmTracker.track(event, 2, "1");
                uploadLog(event.target, resultUrl -> sendReport(event, resultUrl));
            }
        }
    }

    /**
     * Returns null when the key is unset or not an integer, which tells the dispatch methods to
     * use their own rate. For example, "25" gives 25, while "1/10" gives null after the parse
     * error is printed.
     */
    public final Integer getSampleRate() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-216163825")) {
            return (Integer) ipChange.ipc$dispatch("-216163825", new Object[]{this});
        }
        String key = "ding_alarm_manager_sample_android";
        String rateString = GaeaConfigInterface.getInstance().getString("general", key, "");
        if (TextUtils.isEmpty(rateString)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(rateString));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    @NonNull
    public final DDStringBuilder buildMessage(AlarmEvent event) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1381407484")) {
            return (DDStringBuilder) ipChange.ipc$dispatch("-1381407484", new Object[]{this, event});
        }
        fillCommonParams(event.params);
        DDStringBuilder contentBuilder = DDStringBuilderProxy.getDDStringBuilder();
        contentBuilder.append("d_module").append(": ").append(event.module).append("\n");
        contentBuilder.append("d_subtype").append(": ").append(event.subtype).append("\n");
        contentBuilder.append("d_desc").append(": ").append(event.desc).append("\n");
        Map<String, String> params = event.params;
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry != null) {
                    contentBuilder.append(entry.getKey()).append(": ").append(entry.getValue()).append("\n");
                }
            }
        }
        return contentBuilder;
    }

    /**
     * Same layout as buildMessage, but params are filled by fillContextParams from the given
     * context; this is what sendNoLoginAlarm sends.
     */
    public final DDStringBuilder buildMessageWithContext(AlarmEvent event, Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1179050797")) {
            return (DDStringBuilder) ipChange.ipc$dispatch("1179050797", new Object[]{this, event, context});
        }
        fillContextParams(event.params, context);
        DDStringBuilder contentBuilder = DDStringBuilderProxy.getDDStringBuilder();
        contentBuilder.append("d_module").append(": ").append(event.module).append("\n");
        contentBuilder.append("d_subtype").append(": ").append(event.subtype).append("\n");
        contentBuilder.append("d_desc").append(": ").append(event.desc).append("\n");
        Map<String, String> params = event.params;
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry != null) {
                    contentBuilder.append(entry.getKey()).append(": ").append(entry.getValue()).append("\n");
                }
            }
        }
        return contentBuilder;
    }

    /**
     * Joins the top three activity names and skips empty ones. All three give "p1:A|p2:B|p3:C",
     * only the first gives "p1:A|", and none gives an empty string.
     */
    public final String getPageRoute() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1220256032")) {
            return (String) ipChange.ipc$dispatch("1220256032", new Object[]{this});
        }
        DDStringBuilder builder = DDStringBuilderProxy.getDDStringBuilder();
        String topName = OnActivityLifeCycleHelper.getInstance().getTopActivityName();
        if (!TextUtils.isEmpty(topName)) {
            builder.append("p1:").append(topName).append("|");
        }
        String top2Name = OnActivityLifeCycleHelper.getInstance().getTop2ActivityName();
        if (!TextUtils.isEmpty(top2Name)) {
            builder.append("p2:").append(top2Name).append("|");
        }
        String top3Name = OnActivityLifeCycleHelper.getInstance().getTop3ActivityName();
        if (!TextUtils.isEmpty(top3Name)) {
            builder.append("p3:").append(top3Name);
        }
        return builder.toString();
    }

    /**
     * Looks up per-event config under a key built from module, subtype and an android suffix. An
     * unset key yields null; otherwise the JSON is parsed into AlarmConfig.
     */
    public final AlarmConfig getAlarmConfig(AlarmEvent event) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1116960495")) {
            return (AlarmConfig) ipChange.ipc$dispatch("1116960495", new Object[]{this, event});
        }
        String configKey = StringUtils4.join(event.module, "_", String.valueOf(event.subtype), "_" + "android");
        String configString = GaeaConfigInterface.getInstance().getString("general", configKey, "");
        if (TextUtils.isEmpty(configString)) {
            return null;
        }
        return JsonUtils.fromJson(configString, AlarmConfig.class);
    }

    /**
     * True when any comma-separated entry of this event's remote whitelist occurs as a substring
     * of all param keys and values run together without separators. With params {code=500} the
     * text is "code500", so an entry of "e50" matches as well. No config, no params or empty text
     * each give false.
     */
    public final boolean isInWhitelist(AlarmEvent event) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "620391139")) {
            return ((Boolean) ipChange.ipc$dispatch("620391139", new Object[]{this, event})).booleanValue();
        }
        String configKey = StringUtils4.join(event.module, "_", String.valueOf(event.subtype), "_", "whitelist", "_" + "android");
        String whitelistString = GaeaConfigInterface.getInstance().getString("general", configKey, "");
        if (!TextUtils.isEmpty(whitelistString)) {
            String[] whitelist = whitelistString.split(",");
            if (whitelist != null && whitelist.length > 0) {
                StringBuilder outBuilder = new StringBuilder();
                Map<String, String> params = event.params;
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        if (entry != null) {
                            outBuilder.append(entry.getKey());
                            outBuilder.append(entry.getValue());
                        }
                    }
                }
                String out = outBuilder.toString();
                if (!TextUtils.isEmpty(out)) {
                    for (String s : whitelist) {
                        if (out.contains(s)) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns true when the alarm must be dropped. A null event or subtype 0 is always dropped.
     * Every other call is tracked with "0" first, and then the remote switch can turn all limiting
     * off.
     */
    public boolean isAbuseLimited(AlarmEvent event, int action) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1174548598")) {
            return ((Boolean) ipChange.ipc$dispatch("1174548598", new Object[]{this, event, Integer.valueOf(action)})).booleanValue();
        }
        if (event == null || event.subtype == 0) {
            return true;
        }
        AlarmTracker.track(event, action, "0");
        if (FeatureSwitch.getInstance().isGeneralFeatureOpenWithDefault("close_alarm_abuse_control_android", false)) {
            return false;
        }
        // One key per action and subtype; for example, action 2 with subtype 7 gives 69.
        int hashCode = (action * 31) + event.subtype;
        int newCount;
        synchronized (this.lock) {
            int count = this.alarmCounts.get(hashCode);
            newCount = count + 1;
            this.alarmCounts.put(hashCode, newCount);
        }
        // The sixth and later calls for a key are limited (counts 1 to 5 pass) unless isExemptType
        // exempts the event. The count keeps growing either way.
        if (newCount > 5) {
            AMLog.log("alarm_manager", "alarm_manager", event.module + event.subtype + " alarm over 5 times");
            AlarmStats.recordStat(event, action, "1");
            return !isExemptType(event, action);
        }
        // Once a stored abuse time exists, every alarm within 24 hours of it in server time is
        // limited, and totalAlarmCount is not incremented during that window.
        if (ActivityUtils.getServerTime() - KeyValueStore.getLong("key_last_alarm_abuse_time") < TimeUnit.HOURS.toMillis(24)) {
            AMLog.log("alarm_manager", "alarm_manager", event.module + event.subtype + " alarm abuse in 24 hours");
            AlarmStats.recordStat(event, action, "2");
            return !isExemptType(event, action);
        } else if (this.totalAlarmCount.incrementAndGet() > 30) {
            KeyValueStore.putLong("key_last_alarm_abuse_time", ActivityUtils.getServerTime());
            AMLog.log("alarm_manager", "alarm_manager", event.module + event.subtype + " alarm over 30");
            AlarmStats.recordStat(event, action, "3");
            return !isExemptType(event, action);
        } else {
            return false;
        }
    }

    /**
     * Simpler limit used by sendNoLoginAlarm. It counts per subtype in the shared alarmCounts and
     * reports over limit from the fourth call onward; it adds one even when already over. A null
     * event or subtype 0 counts as over limit.
     */
    public boolean isOverLimit(AlarmEvent event) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1410565083")) {
            return ((Boolean) ipChange.ipc$dispatch("-1410565083", new Object[]{this, event})).booleanValue();
        }
        if (event == null || event.subtype == 0) {
            return true;
        }
        int count;
        synchronized (this.lock) {
            count = this.alarmCounts.get(event.subtype);
            SparseIntArray sparseIntArray = this.alarmCounts;
            int subtype = event.subtype;
            count++;
            sparseIntArray.put(subtype, count);
        }
        return count > 3;
    }

    /**
     * Posts the alarm text straight to roboatId, which serves as the HTTP URL, skipping the
     * dispatch checks and the log upload. In the body, every exit gives a non-null listener one
     * failed or succeed call. For the HTTP case that call comes later, on OkHttp's callback
     * thread.
     */
    public void sendNoLoginAlarm(AlarmEvent event, String roboatId, onAlarmFinished listener, Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-284470107")) {
            ipChange.ipc$dispatch("-284470107", new Object[]{this, event, roboatId, listener, context});
            return;
        }
        if (event != null && !TextUtils.isEmpty(roboatId) && context != null) {
            // Being over the count limit fails at once, except for subtype 2021080680, which is
            // still counted but always sent.
            if (isOverLimit(event) && event.subtype != 2021080680) {
                if (listener != null) {
                    listener.failed();
                }
                return;
            }
            DDStringBuilder contentBuilder = buildMessageWithContext(event, context);
            NativeRobotMessageSender.RobotMessage message = new NativeRobotMessageSender.RobotMessage();
            message.content = contentBuilder.toString();
            // toJson is called again below to build the request body.
            if (message.toJson() == null) {
                if (listener != null) {
                    listener.failed();
                }
                return;
            }
            final onAlarmFinished onalarmfinished = listener;
            okhttp3.OkHttpClient client;
            // The debug environment reuses the shared client. Otherwise a new client is built per
            // call, with 60-second connect, write and read timeouts.
            if (EnvChecker.isDebugEnv()) {
                client = HttpClientHolder.getInstance().getClient();
            } else {
                okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                client = OkHttpClient.Builder.build(clientBuilder.connectTimeout(60L, unit).writeTimeout(60L, unit).readTimeout(60L, unit));
            }
            // enqueue returns right away; the outcome arrives in the callback below.
            client.newCall(new Request.Builder().url(roboatId)
                    .post(RequestBodyFactory.create(MediaTypes.parse("application/json;charset=utf-8"), message.toJson().toString())).build())
                    .enqueue(new Callback() {
                private static transient IpChange $ipChange;

                @Override
                public void onFailure(Call call, IOException e) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "323754572")) {
                        ipChange.ipc$dispatch("323754572", new Object[]{this, call, e});
                        return;
                    }
                    Log.e("noLoginAlarm", "request failed", e);
                    onAlarmFinished finished = onalarmfinished;
                    if (finished != null) {
                        finished.failed();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-648303257")) {
                        ipChange.ipc$dispatch("-648303257", new Object[]{this, call, response});
                    } else if (response.isSuccessful()) {
                        Log.e("noLoginAlarm", "request success");
                        // The body is never read, so closing the response here, as in the other
                        // branch, releases it.
                        response.close();
                        onAlarmFinished finished = onalarmfinished;
                        if (finished != null) {
                            finished.succeed();
                        }
                    } else {
                        // Any non-2xx status counts as a failure.
                        Log.e("noLoginAlarm", "request failed: " + response.code() + " msg:" + response.message());
                        response.close();
                        onAlarmFinished finished = onalarmfinished;
                        if (finished != null) {
                            finished.failed();
                        }
                    }
                }
            });
            return;
        }
        if (listener != null) {
            listener.failed();
        }
    }

    /**
     * Uploads logs as the target asks and reports back through listener.done: the upload result on
     * success, and null for a null target, type 0 or an upload error, so the caller still sends.
     * listener must not be null. Type 1 uploads by today's date for the current account's uid; any
     * other type uploads a time range tagged with target.tag.
     */
    public final void uploadLog(AlarmEvent.Target target, OnUploadFinished listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1875737485")) {
            ipChange.ipc$dispatch("1875737485", new Object[]{this, target, listener});
        } else if (target == null) {
            listener.done(null);
        } else if (target.type == 0) {
            listener.done(null);
        } else if (target.type == 1) {
            LogUploader.uploadByDate(new Date(System.currentTimeMillis()), 0, String.valueOf(AppContextHolder.getInstance().getAccountService().getCurrentUid()), null, new UploadListener<String>() {
                private static transient IpChange $ipChange;

                @Override
                public void onSuccess(String uploadResult) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "365062886")) {
                        ipChange.ipc$dispatch("365062886", new Object[]{this, uploadResult});
                        return;
                    }
                    listener.done(uploadResult);
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1563147837")) {
                        ipChange.ipc$dispatch("1563147837", new Object[]{this, Integer.valueOf(errorCode), errorMsg});
                        return;
                    }
                    listener.done(null);
                }

                @Override
                public void onProgress(long current, long total, int progress) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-795210267")) {
                        ipChange.ipc$dispatch("-795210267", new Object[]{this, Long.valueOf(current), Long.valueOf(total), Integer.valueOf(progress)});
                    }
                }
            });
        } else {
            // Upload the logs from 12 hours ago up to one hour ahead.
            Date now = new Date();
            Calendar maxCalendar = Calendar.getInstance();
            maxCalendar.setTime(now);
            // Calendar is lenient, so a negative hour rolls back into the previous day. For
            // example, at 05:00 the hour becomes -7, which is 17:00 the day before.
            maxCalendar.set(Calendar.HOUR_OF_DAY, maxCalendar.get(Calendar.HOUR_OF_DAY) - 12);
            // minCalendar holds the later bound, one hour ahead; this is also lenient across
            // midnight, so 23:30 becomes 00:30 the next day.
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.setTime(now);
            minCalendar.set(Calendar.HOUR_OF_DAY, minCalendar.get(Calendar.HOUR_OF_DAY) + 1);
            // maxCalendar, the earlier time, goes first as the start and minCalendar as the end,
            // so the window is normally 13 hours wide.
            LogUploader.uploadByTimeRange(maxCalendar.getTimeInMillis(), minCalendar.getTimeInMillis(), true, new UploadListener<String>() {
                private static transient IpChange $ipChange;

                @Override
                public void onSuccess(String uploadResult) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1818614041")) {
                        ipChange.ipc$dispatch("-1818614041", new Object[]{this, uploadResult});
                        return;
                    }
                    listener.done(uploadResult);
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-781519204")) {
                        ipChange.ipc$dispatch("-781519204", new Object[]{this, Integer.valueOf(errorCode), errorMsg});
                        return;
                    }
                    listener.done(null);
                }

                @Override
                public void onProgress(long current, long total, int progress) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1639682138")) {
                        ipChange.ipc$dispatch("-1639682138", new Object[]{this, Long.valueOf(current), Long.valueOf(total), Integer.valueOf(progress)});
                    }
                }
            }, target.tag);
        }
    }

    /**
     * Only subtype 2021080621 is exempt from the limits in isAbuseLimited; type is not consulted.
     */
    public final boolean isExemptType(AlarmEvent event, int type) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1074761236")) {
            return ((Boolean) ipChange.ipc$dispatch("-1074761236", new Object[]{this, event, Integer.valueOf(type)})).booleanValue();
        }
        return event.subtype == 2021080621;
    }
}
