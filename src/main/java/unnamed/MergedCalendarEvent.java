package unnamed;

import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.widget.ICalendarViewEvent;

import java.util.ArrayList;
import java.util.List;

/** Events of the same time drawn as one card (the first one's); a tap lists them all. */
public class MergedCalendarEvent extends DraggableCalendarEvent {
    private final List<ICalendarViewEvent> events;

    public MergedCalendarEvent(long eventDayStartTime, InstanceShowObject first, List<ICalendarViewEvent> events) {
        super(eventDayStartTime, first);
        this.events = new ArrayList<>(events);
    }

    public List<ICalendarViewEvent> getEvents() {
        return new ArrayList<>(events);
    }
}
