package com.alibaba.android.calendarui.widget.weekview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The calendar's day columns (three days or a week): each visible day is a column and each event
 * a card in it, from the adapter's entities. Moving to a date tells the adapter the visible range
 * and asks it to load the events around it.
 */
public class WeekView extends View {
    private PagingAdapter<?> adapter;
    private int numberOfVisibleDays = 7;
    private Calendar firstVisibleDate;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(PagingAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.weekView = this;
        if (firstVisibleDate != null) {
            goToDate(firstVisibleDate);
        }
        invalidate();
    }

    /** Shows the days from the date's midnight on; the adapter loads a visible range's worth before and after. */
    public void goToDate(Calendar date) {
        firstVisibleDate = startOfDay(date);
        if (adapter == null) {
            return;
        }
        Calendar last = (Calendar) firstVisibleDate.clone();
        last.add(Calendar.DAY_OF_MONTH, numberOfVisibleDays);
        last.add(Calendar.MILLISECOND, -1);
        adapter.onRangeChanged((Calendar) firstVisibleDate.clone(), last);
        Calendar loadStart = (Calendar) firstVisibleDate.clone();
        loadStart.add(Calendar.DAY_OF_MONTH, -numberOfVisibleDays);
        Calendar loadEnd = (Calendar) last.clone();
        loadEnd.add(Calendar.DAY_OF_MONTH, numberOfVisibleDays);
        adapter.onLoadMore(loadStart, loadEnd);
        invalidate();
    }

    private static Calendar startOfDay(Calendar date) {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /** The entities that start within the visible days. */
    public List<WeekViewEntity> getVisibleEntities() {
        List<WeekViewEntity> visible = new ArrayList<>();
        if (adapter == null || firstVisibleDate == null) {
            return visible;
        }
        long start = firstVisibleDate.getTimeInMillis();
        Calendar end = (Calendar) firstVisibleDate.clone();
        end.add(Calendar.DAY_OF_MONTH, numberOfVisibleDays);
        for (WeekViewEntity entity : adapter.getEntities()) {
            long time = entity.getStartTime().getTimeInMillis();
            if (time >= start && time < end.getTimeInMillis()) {
                visible.add(entity);
            }
        }
        return visible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (firstVisibleDate == null || getWidth() == 0) {
            return;
        }
        float columnWidth = getWidth() / (float) numberOfVisibleDays;
        float hourHeight = getHeight() / 24f;
        long start = firstVisibleDate.getTimeInMillis();
        for (WeekViewEntity entity : getVisibleEntities()) {
            Calendar time = entity.getStartTime();
            int column = (int) Math.round((startOfDay(time).getTimeInMillis() - start) / 86400000.0);
            float top = (time.get(Calendar.HOUR_OF_DAY) + time.get(Calendar.MINUTE) / 60f) * hourHeight;
            float bottom = Math.max(top + hourHeight / 2, top + (entity.getEndTime().getTimeInMillis()
                    - time.getTimeInMillis()) / 3600000f * hourHeight);
            WeekViewEntity.Style style = entity.getStyle();
            // the body's colour as the style gives it (an event's is its folder's at an eighth, under the title)
            paint.setColor(style == null || style.getBackgroundColor() == 0 ? 0xFFDDE7FF : style.getBackgroundColor());
            canvas.drawRect(column * columnWidth + 2, top, (column + 1) * columnWidth - 2, bottom, paint);
            paint.setColor(style == null || style.getTitleColor() == 0 ? 0xFF171A1D : style.getTitleColor() | 0xFF000000);
            // the title with its spans: a shared event's icon stands in for its first character
            CharSequence title = entity.getTitle() == null ? "" : entity.getTitle();
            StaticLayout line = StaticLayout.Builder.obtain(title, 0, title.length(), paint, Math.max(1, (int) columnWidth - 8))
                    .setMaxLines(1).setEllipsize(TextUtils.TruncateAt.END).build();
            canvas.save();
            canvas.translate(column * columnWidth + 6, top + 2);
            line.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Makes the week view's entities from the host's items: the loaded events, and the blocks that
     * the user drags or creates. The view tells it of taps, range changes and loads.
     */
    public abstract static class PagingAdapter<T> {
        WeekView weekView;
        private final List<T> events = new ArrayList<>();
        private final List<T> dragEvents = new ArrayList<>();
        private final List<WeekViewEntity> entities = new ArrayList<>();

        public Context getContext() {
            return weekView != null ? weekView.getContext() : null;
        }

        public abstract WeekViewEntity createEntity(T item);

        public abstract WeekViewEntity.BlockedTime<T> createBlockedTimeEntity(T item);

        /** Replaces the events that the view shows. */
        public void submitEvents(List<T> items) {
            events.clear();
            events.addAll(items);
            rebuild();
        }

        public void setEvents(List<T> items) {
            submitEvents(items);
        }

        public void addDragEvent(T item) {
            dragEvents.add(item);
            rebuild();
        }

        public List<WeekViewEntity> getEntities() {
            return new ArrayList<>(entities);
        }

        private void rebuild() {
            entities.clear();
            for (T item : events) {
                entities.add(createEntity(item));
            }
            for (T item : dragEvents) {
                entities.add(createBlockedTimeEntity(item));
            }
            if (weekView != null) {
                weekView.invalidate();
            }
        }

        public void onRangeChanged(Calendar firstVisibleDate, Calendar lastVisibleDate) {
        }

        public void onLoadMore(Calendar startDate, Calendar endDate) {
        }

        public void onEventClick(T item) {
        }

        public void onEventLongClick(T item) {
        }

        public void onEmptyViewClick(Calendar time) {
        }

        public void onEmptyViewLongClick(Calendar time) {
        }

        public void onUpdateEventTimeWithHotZone() {
        }

        public void onBlockDragging() {
        }

        public void onBlockTimeClick(T item, Calendar startTime, Calendar endTime) {
        }

        /** A block let go of is no longer drawn. */
        public void onBlockTimeRemoved(T item, Calendar startTime, Calendar endTime) {
            if (dragEvents.remove(item)) {
                rebuild();
            }
        }
    }
}
