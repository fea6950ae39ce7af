/*
 * Controls the floating window for a conference in void mode, as a lazily created singleton
 * operation. showFloatWindow and hideFloatWindow each tell FloatWindowManager2 to show or hide.
 * Each then posts a task to the main thread that creates and attaches, or detaches and clears, the
 * shared floatView. resetState runs the base reset and then puts ConferenceSettings back in VOID
 * mode with zero conference and call ids. handleCall does nothing beyond the hook check.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.teleconf.data.VoipCallParams;
import com.alibaba.android.teleconf.operation.BaseConferenceOperation;
import com.alibaba.android.teleconf.widget.ConferenceFloatView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * 空会议悬浮窗的控制器
 */
public class VoidConferenceFloatController extends BaseConferenceOperation {
    private static transient IpChange $ipChange;
    public static final String TAG = "mhg";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public volatile static BaseConferenceOperation instance;
    /**
     * Created and cleared only inside the posted main-thread tasks; null means no view is
     * attached.
     */
    public ConferenceFloatView floatView;

    public static BaseConferenceOperation getInstance() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-578434715")) {
            return (BaseConferenceOperation) change.ipc$dispatch("-578434715", new Object[0]);
        }
        if (instance == null) {
            synchronized (BaseConferenceOperation.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new VoidConferenceFloatController();
                }
            }
        }
        return instance;
    }

    private VoidConferenceFloatController() {
    }

    @Override
    public boolean isVoidConference() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1382505202")) {
            return (Boolean) change.ipc$dispatch("-1382505202", new Object[]{this});
        }
        return true;
    }


    /**
     * Overridden with an empty body, so call events reaching this operation cause no action.
     */
    @Override
    public synchronized void handleCall(long callId, String conversationCid, String roomId, boolean isAltCall, boolean isCallEnd,
                               String xuid, VoipCallParams callParams) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1112208990")) {
            change.ipc$dispatch("1112208990", new Object[]{this, callId, conversationCid, roomId, isAltCall, isCallEnd, xuid, callParams});
            return;
        }
    }

    @Override
    public void resetState() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-2020013160")) {
            change.ipc$dispatch("-2020013160", new Object[]{this});
            return;
        }
        // The base reset runs first. The settings are then forced to VOID, and the conference and
        // call ids are cleared to 0.
        super.resetState();
        ConferenceSettings.getInstance().setMode(ConferenceMode.VOID);
        ConferenceSettings.getInstance().setConfId(0L);
        ConferenceSettings.getInstance().setCallId(0L);
    }

    @Override
    public void hideFloatWindow() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-765805515")) {
            change.ipc$dispatch("-765805515", new Object[]{this});
            return;
        }
        ImLogger2.log("tele_conf",TAG, "Hide void-conf floating");
        final Context context = AppContextHolder.getInstance().getContext();
        // The manager's hide runs on the calling thread, while the view teardown is posted to the
        // main thread.
        FloatWindowManager2.getInstance(context).hide();
        MainThreadHandler.getInstance().post(new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-190747463")) {
                    ipChange.ipc$dispatch("-190747463", new Object[]{this});
                    return;
                }
                // The null check makes a second hide, or a hide before any show, do nothing.
                if (floatView != null) {
                    floatView.updateVisibility(context, Boolean.FALSE);
                    floatView.detach();
                    floatView = null;
                }
            }
        });
    }

    @Override
    public void showFloatWindow() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1551763088")) {
            change.ipc$dispatch("-1551763088", new Object[]{this});
            return;
        }
        ImLogger2.log("tele_conf",TAG, "Show void-conf floating");
        final Context context = AppContextHolder.getInstance().getContext();
        FloatWindowManager2.getInstance(context).show(166924);
        MainThreadHandler.getInstance().post(new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1616707000")) {
                    ipChange.ipc$dispatch("1616707000", new Object[]{this});
                    return;
                }
                // Creating the view only when it is null means repeated show calls keep one
                // attached view. It is given its tip text and type before it is attached and made
                // visible.
                if (floatView == null) {
                    String txt = context.getString(TeleconfResources.dt_conference_video_running_tip);
                    floatView = new ConferenceFloatView(context);
                    floatView.setConfType(2);
                    floatView.updateTip(context, txt);
                    floatView.attach();
                    floatView.updateVisibility(context, Boolean.TRUE);
                }
            }
        });

    }
}
