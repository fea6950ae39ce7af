package unnamed;

import com.alibaba.android.calendar.list.data.object.IEvent;

/** A schedule-list entry that is not an event of its own (a header, a hint, a holiday or an empty day): it has no menu. */
public class ExcludedEventD implements IEvent {
    @Override
    public boolean isRepeatEvent() {
        return false;
    }
}
