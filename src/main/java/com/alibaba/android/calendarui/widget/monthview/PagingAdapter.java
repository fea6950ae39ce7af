package com.alibaba.android.calendarui.widget.monthview;

import com.alibaba.android.calendarui.widget.base.CalendarUICallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Makes the month view's cards from the host's items, and tells the host of the view's taps,
 * loads and date changes.
 */
public abstract class PagingAdapter<T> {
    private final List<CalendarPageItem> cards = new ArrayList<>();

    public abstract CalendarPageItem buildCard(T item);

    /** Replaces the events of the month's grid. */
    public void submitMonthEvents(List<T> items) {
        cards.clear();
        for (T item : items) {
            cards.add(buildCard(item));
        }
    }

    /** The cards whose day is the given day. */
    public List<CalendarPageItem> getCardsOfDay(Calendar day) {
        List<CalendarPageItem> ofDay = new ArrayList<>();
        for (CalendarPageItem card : cards) {
            Calendar start = card.getStartTime();
            if (start.get(Calendar.YEAR) == day.get(Calendar.YEAR) && start.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                ofDay.add(card);
            }
        }
        return ofDay;
    }

    public void onItemClick(T item) {
    }

    public void onCreateEvent(Calendar day) {
    }

    public void onMergeClick(Object mergeData, CalendarUICallback<Void> callback) {
    }

    public void onLoadMore(Calendar startDate, Calendar endDate) {
    }

    public void onSelectedDateChanged(Calendar day) {
    }
}
