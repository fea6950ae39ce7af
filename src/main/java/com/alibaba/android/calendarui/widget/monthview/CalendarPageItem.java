/*
 * Holds the items a month view's day cell shows. An EventCard carries the caller's data item, its
 * texts, shown and real times, flags, a CardStyle and an EventInfo, each filled through a Builder.
 * Every builder makes one instance when it is created, writes each setter into it and returns
 * itself for chaining. build hands back that same instance, so setters called after build still
 * change the object already returned. Fields are package-private, so code outside the package sees
 * only the public getters; unset fields keep Java's defaults of null, 0, false and 0f.
 */
package com.alibaba.android.calendarui.widget.monthview;

import android.graphics.drawable.Drawable;

import java.util.Calendar;

/** What a day cell of the month view shows for one item: an event card. */
public abstract class CalendarPageItem {
    /**
     * The card's shown start and end, written by the EventCard builder; the real start and end are
     * kept apart on the card.
     */
    Calendar startTime;
    Calendar endTime;

    public Calendar getStartTime() {
        return startTime;
    }

    /** An event's card, with its data item, texts, times and style. */
    public static class EventCard<T> extends CalendarPageItem {
        final T data;
        String eventId;
        CharSequence subject;
        CharSequence title;
        CharSequence location;
        String folderName;
        Calendar realStartTime;
        Calendar realEndTime;
        boolean allDay;
        boolean merged;
        boolean task;
        long sortedTime;
        CardStyle cardStyle;
        EventInfo eventInfo;

        /**
         * Package-private, so code outside the package gets cards only through Builder.
         */
        EventCard(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }

        public CharSequence getTitle() {
            return title;
        }


        public static class Builder<T> {
            private final EventCard<T> card;

            /**
             * The card is made at once and kept; every setter writes into this one card.
             */
            public Builder(T data) {
                card = new EventCard<>(data);
            }

            public Builder<T> setEventId(String eventId) {
                card.eventId = eventId;
                return this;
            }

            public Builder<T> setSubject(CharSequence subject) {
                card.subject = subject;
                return this;
            }

            public Builder<T> setTitle(CharSequence title) {
                card.title = title;
                return this;
            }

            public Builder<T> setLocation(CharSequence location) {
                card.location = location;
                return this;
            }

            public Builder<T> setFolderName(String folderName) {
                card.folderName = folderName;
                return this;
            }

            /**
             * Stores the Calendar reference itself, so changing that Calendar later also moves the
             * card's start.
             */
            public Builder<T> setStartTime(Calendar time) {
                card.startTime = time;
                return this;
            }

            public Builder<T> setEndTime(Calendar time) {
                card.endTime = time;
                return this;
            }

            public Builder<T> setRealStartTime(Calendar time) {
                card.realStartTime = time;
                return this;
            }

            public Builder<T> setRealEndTime(Calendar time) {
                card.realEndTime = time;
                return this;
            }

            public Builder<T> setAllDay(boolean allDay) {
                card.allDay = allDay;
                return this;
            }

            public Builder<T> setMerged(boolean merged) {
                card.merged = merged;
                return this;
            }

            public Builder<T> setTask(boolean task) {
                card.task = task;
                return this;
            }

            public Builder<T> setSortedTime(long sortedTime) {
                card.sortedTime = sortedTime;
                return this;
            }

            public Builder<T> setCardStyle(CardStyle style) {
                card.cardStyle = style;
                return this;
            }

            public Builder<T> setEventInfo(EventInfo info) {
                card.eventInfo = info;
                return this;
            }

            /**
             * Returns the same card on every call, not a copy.
             */
            public EventCard<T> build() {
                return card;
            }
        }
    }

    /** A drawable that a card draws (its indicator dot, its background). */
    public static class DrawableSpec {
        /**
         * Final, so a spec keeps the one Drawable it was made with.
         */
        public final Drawable drawable;

        public DrawableSpec(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    /**
     * The card's colours and border; a style built without setBorderWidth keeps a width of 0.
     */
    public static class CardStyle {
        int titleColor;
        int backgroundColor;
        int borderColor;
        int borderWidth;
        DrawableSpec backgroundDrawable;

        public static class Builder {
            /**
             * One style per builder; build returns it, so later setter calls still change it.
             */
            private final CardStyle style = new CardStyle();

            public Builder setTitleColor(int color) {
                style.titleColor = color;
                return this;
            }

            public Builder setBackgroundColor(int color) {
                style.backgroundColor = color;
                return this;
            }

            public Builder setBackgroundDrawable(DrawableSpec drawable) {
                style.backgroundDrawable = drawable;
                return this;
            }

            public Builder setBorderColor(int color) {
                style.borderColor = color;
                return this;
            }

            public Builder setBorderWidth(int width) {
                style.borderWidth = width;
                return this;
            }

            public CardStyle build() {
                return style;
            }
        }
    }

    /** The small marks beside a card's title: its colour, icons, alpha and indicator dot. */
    public static class EventInfo {
        /**
         * alpha stays 0f unless setAlpha is called.
         */
        int titleColor;
        String layersIcon;
        String shareIcon;
        float alpha;
        DrawableSpec indicatorDrawable;

        public static class Builder {
            /**
             * One info per builder, made at once and returned by build each time, not copied.
             */
            private final EventInfo info = new EventInfo();

            public Builder setTitleColor(int color) {
                info.titleColor = color;
                return this;
            }

            public Builder setLayersIcon(String icon) {
                info.layersIcon = icon;
                return this;
            }

            public Builder setShareIcon(String icon) {
                info.shareIcon = icon;
                return this;
            }

            public Builder setAlpha(float alpha) {
                info.alpha = alpha;
                return this;
            }

            public Builder setIndicatorDrawable(DrawableSpec drawable) {
                info.indicatorDrawable = drawable;
                return this;
            }

            public EventInfo build() {
                return info;
            }
        }
    }
}
