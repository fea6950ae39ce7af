/*
 * Singleton that feeds call records into an AppStateMonitor and sends tracking events for missed
 * VoIP calls and for the re-make-call action. handleCallRecords passes each callee-side VoIP
 * record to the monitor and, for each missed one, reports the org id and whether telephone and app
 * notifications are enabled. isRecentlyNotified and flush work on the same monitor instance, so
 * their results depend on records handled earlier through this singleton.
 */
package unnamed;

import android.os.SystemClock;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.teleconf.data.ConfRecordItem;
import com.alibaba.android.teleconf.statistics.AppStateMonitor;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MissedCallNotifier {
    private static transient IpChange $ipChange;

    /**
     * Shared by every instance method; it receives recorded calls and supplies the last event
     * time.
     */
    public AppStateMonitor monitor = new AppStateMonitor();


    /**
     * Tracks a click only when remakeAction is exactly "re-makecall"; any other value, null
     * included, is ignored.
     */
    public static void reportRemakeCall(String callId, String remakeAction) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "595832760")) {
            ipChange.ipc$dispatch("595832760", new Object[]{callId, remakeAction});
        } else {
            if ("re-makecall".equals(remakeAction)) {
                Map<String, String> trackParams = new HashMap();
                trackParams.put("callId", callId);
                CallbackWrapper.getInstance().ctrlClicked("tele_voip_alarm_warning_remakecall", trackParams);
            }

        }
    }

    /**
     * Sends one missed_voip_call event with "1"/"0" flags. app_notify_enable is left out of the
     * map when NotificationManagerCompat.from returns null.
     */
    public final void reportMissedCallStatus() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1670350")) {
            ipChange.ipc$dispatch("-1670350", new Object[]{this});
        } else {
            Map<String, String> trackParams = new HashMap();
            trackParams.put("org_id", String.valueOf(ConfAccount.getOrgId()));
            trackParams.put("tele_notify_enable", ConfigUtils.isTeleNotifyEnabled() ? "1" : "0");
            NotificationManagerCompat mc = NotificationManagerCompat.from(AppContextHolder.getInstance().getContext());
            if (mc != null) {
                trackParams.put("app_notify_enable", mc.areNotificationsEnabled() ? "1" : "0");
            }

            CallbackWrapper.getInstance().customEvent("missed_voip_call", trackParams);
        }
    }

    /**
     * Null or empty lists do nothing. The nested loops skip null records and those where
     * isVoipCallee is false. Every remaining record goes to the monitor, and each missed one
     * triggers its own status report, so two missed calls send two events.
     */
    public void handleCallRecords(List<ConfRecordItem> records) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1960515810")) {
            ipChange.ipc$dispatch("-1960515810", new Object[]{this, records});
        } else {
            if (!CollectionUtils5.isEmpty(records)) {
                Iterator iterator = records.iterator();

                while(true) {
                    ConfRecordItem r;
                    do {
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }

                            r = (ConfRecordItem)iterator.next();
                        } while(r == null);
                    } while(!r.isVoipCallee());

                    // beginTime is multiplied by 1000 before recording, for example 1234 becomes
                    // 1234000.
                    this.monitor.recordCall(r.callerId, r.beginTime * 1000L, r.isAlerted(), r.isMissedVoIPCall());
                    if (r.isMissedVoIPCall()) {
                        this.reportMissedCallStatus();
                    }
                }
            }
        }
    }


    /**
     * Private, so instances come only from Holder.
     */
    private MissedCallNotifier() {
    }

    public static MissedCallNotifier getInstance() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1955598899") ? (MissedCallNotifier)ipChange.ipc$dispatch("1955598899", new Object[0]) : MissedCallNotifier.Holder.getInstance();
    }

    /**
     * True when fewer than 10000 ms of elapsedRealtime separate now from the monitor's last event
     * time. For example, a last event at 50000 and now at 58000 give 8000, which is under 10000,
     * so the result is true.
     */
    public boolean isRecentlyNotified() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1602004400") ? (Boolean)ipChange.ipc$dispatch("1602004400", new Object[]{this}) : SystemClock.elapsedRealtime() - this.monitor.getLastEventTime() < 10000L;
    }

    public void flush() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1037524883")) {
            ipChange.ipc$dispatch("1037524883", new Object[]{this});
        } else {
            this.monitor.flush();
        }
    }

    /**
     * INSTANCE is built once, when Holder is first initialized, so every caller of getInstance
     * receives the same object.
     */
    public static class Holder {
        public static final MissedCallNotifier INSTANCE = new MissedCallNotifier();

        private Holder() {
        }

        public static MissedCallNotifier getInstance() {
            return INSTANCE;
        }
    }
}
