/*
 * Process-wide gate that decides whether a notification may vibrate now, based on the time since
 * the last vibration it allowed. The single instance is created through the holder class and
 * reached via getInstance(), and it lazily creates one shared VibrateHelper. shouldVibrate both
 * answers and records: a true result moves lastVibrateTime to the current time, so each call
 * counts as an attempt.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.config.base.ConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.ConfigKey;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class NotificationThrottle {
    private static transient IpChange $ipChange;
    public final String channel;
    public boolean enabled;
    public long lastVibrateTime;
    public VibrateHelper vibrateHelper;
    public boolean vibrating;

    /**
     * Holder idiom: INSTANCE is built when the holder class is first initialised, which the JVM
     * does once and thread-safely.
     */
    public static class SingletonHolder {
        public static final NotificationThrottle INSTANCE = new NotificationThrottle();

        private SingletonHolder() {
        }

        public static NotificationThrottle get() {
            return NotificationThrottle.SingletonHolder.INSTANCE;
        }
    }

    private NotificationThrottle() {
        this.channel = "notification";
        this.lastVibrateTime = 0L;
        this.vibrating = false;
        this.enabled = false;
    }

    public static NotificationThrottle getInstance() {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange, "-175448753")) {
            return (NotificationThrottle)ipChange.ipc$dispatch("-175448753", new Object[0]);
        }
        return NotificationThrottle.SingletonHolder.get();
    }

    @NonNull
    public synchronized VibrateHelper getVibrateHelper() {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange, "57666045")) {
            return (VibrateHelper)ipChange.ipc$dispatch("57666045", new Object[]{this});
        }
        if(this.vibrateHelper == null) {
            this.vibrateHelper = new VibrateHelper();
        }
        return this.vibrateHelper;
    }

    public boolean isEnabled() {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange, "710164676")) {
            return ((Boolean)ipChange.ipc$dispatch("710164676", new Object[]{this})).booleanValue();
        }
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange, "429070218")) {
            ipChange.ipc$dispatch("429070218", new Object[]{this, Boolean.valueOf(enabled)});
            return;
        }
        this.enabled = enabled;
    }

    public boolean shouldVibrate(boolean isConversation) {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange, "1643538083")) {
            return ((Boolean)ipChange.ipc$dispatch("1643538083", new Object[]{this, Boolean.valueOf(isConversation)})).booleanValue();
        }
        long now = System.currentTimeMillis();
        // The minimum gap is 1000 ms by default. It widens to 3000 ms only when both this call and
        // the previous one were for conversations and the config switch, which defaults to true,
        // is on.
        long duration = 1000;
        if(isConversation && this.vibrating && ConfigInterface.getInstance().getBooleanValue(ConfigKey.LEMON_CONFIG_NOTIFICATION_VIBRATE_INTERVAL_ENABLE, true)) {
            duration = 3000;
        }
        // Recorded before the time check, so a refused call still sets the state the next call
        // uses.
        this.vibrating = isConversation;
        // Allowed when more than the gap has passed or the clock has moved backwards. For example,
        // with last=10000 and a 3000 ms gap, a call at 11500 is refused, while one at 13001 is
        // allowed and sets last to 13001.
        if(now > this.lastVibrateTime + duration || now < this.lastVibrateTime) {
            this.lastVibrateTime = now;
            return true;
        }
        return false;
    }
}
