/*
 * Backs the schedule's list mode. setEvents replaces the adapter's own copy of the events and
 * tells the list to redraw, and getView renders each event as a TextView holding its formatted day
 * and title. release empties the copy and drops the context.
 */
package com.alibaba.android.calendar.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.android.calendar.widget.ICalendarViewEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.CalendarTextFormatter;

/** The schedule's list mode: one row an event, with its day and title. */
public class CalendarEventAdapter extends BaseAdapter {
    private Context context;
    private final List<IEvent> events = new ArrayList<>();

    public CalendarEventAdapter(Context context) {
        this.context = context;
    }

    public void setEvents(List<IEvent> list) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not show until the next setEvents; a null list throws at addAll.
        events.clear();
        events.addAll(list);
        notifyDataSetChanged();
    }

    /** Lets go of the page's context and the events. */
    public void release() {
        events.clear();
        context = null;
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int position) {
        // An index out of range gives null instead of throwing.
        return position >= 0 && position < events.size() ? events.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView; any other view is replaced.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        IEvent event = events.get(position);
        // Events that are also ICalendarViewEvent show their subject; others show their unique id,
        // which is "" for an entry that is no event.
        String title = event instanceof ICalendarViewEvent ? ((ICalendarViewEvent) event).getSubject() : event.getUniqueId();
        row.setText(CalendarTextFormatter.formatDate(event.getEventDayStartTime()) + "  " + title);
        return row;
    }
}
