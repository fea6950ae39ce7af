package unnamed;

import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.list.data.object.IEvent;

/** An event of the user's calendars in the schedule's views (one that can be dragged to another time). */
public class DraggableCalendarEvent implements IEvent {
    private final InstanceShowObject instance;

    public DraggableCalendarEvent(InstanceShowObject instance) {
        this.instance = instance;
    }

    public InstanceShowObject getInstanceShowObject() {
        return instance;
    }

    @Override
    public boolean isRepeatEvent() {
        return instance != null && instance.repeat;
    }
}
