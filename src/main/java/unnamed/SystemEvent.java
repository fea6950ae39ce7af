/*
 * Wraps a SystemCalendarInstance as an IEvent. Whoever constructs it fixes the repeat flag, which
 * is not read from the instance.
 */
package unnamed;

import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.android.calendar.system.event.SystemCalendarInstance;

/** An event of the device's calendar in the schedule's lists. */
public class SystemEvent implements IEvent {
    /**
     * Returned unchanged by getCalendarInstance.
     */
    private final SystemCalendarInstance instance;
    private final boolean repeat;

    public SystemEvent(SystemCalendarInstance instance, boolean repeat) {
        this.instance = instance;
        this.repeat = repeat;
    }

    public SystemCalendarInstance getCalendarInstance() {
        return instance;
    }

    @Override
    public boolean isRepeatEvent() {
        return repeat;
    }
}
