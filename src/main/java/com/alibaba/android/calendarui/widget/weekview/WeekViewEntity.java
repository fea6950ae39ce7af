/*
 * Builds the records that WeekView draws. Each nested Builder makes one entity in its constructor,
 * its setters write the package-private fields directly and return the builder for chaining, and
 * build() hands back that same instance. The base class keeps what every entity has (id, title,
 * start, end, style) behind getters. Event and BlockedTime add the host's data item, and Style and
 * Background carry colours. WeekView reads only the title, the times and the style, through the
 * getters.
 */
package com.alibaba.android.calendarui.widget.weekview;

import android.graphics.drawable.Drawable;

import java.util.Calendar;

/** What the week view draws for one item: an event card, or a blocked time range (a drag or a new event). */
public abstract class WeekViewEntity {
    String id;
    CharSequence title;
    /**
     * Start and end stay null unless set. WeekView.getVisibleEntities and onDraw call
     * getTimeInMillis on both without a null check, so an entity handed to the view needs both.
     * The span sets the card's height: 09:30 to 11:00 is 1.5 hours of rows, and half an hour is
     * the least.
     */
    Calendar startTime;
    Calendar endTime;
    /**
     * Null is allowed: WeekView then uses its default body and title colours.
     */
    Style style;

    public CharSequence getTitle() {
        return title;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public Style getStyle() {
        return style;
    }

    /** An event card with its data item. */
    public static class Event<T> extends WeekViewEntity {
        /**
         * The host's item the entity was made from; it is final, so an entity stays tied to one
         * item.
         */
        final T data;
        Calendar instanceEndTime;
        boolean allDay;
        CharSequence location;

        Event(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }


        public static class Builder<T> {
            private final Event<T> event;

            /**
             * Creates the Event at once, so every setter fills the same object that build()
             * returns; setting a field after build still changes that event.
             */
            public Builder(T data) {
                event = new Event<>(data);
            }

            public Builder<T> setId(String id) {
                event.id = id;
                return this;
            }

            public Builder<T> setTitle(CharSequence title) {
                event.title = title;
                return this;
            }

            public Builder<T> setStartTime(Calendar startTime) {
                event.startTime = startTime;
                return this;
            }

            public Builder<T> setEndTime(Calendar endTime) {
                event.endTime = endTime;
                return this;
            }

            public Builder<T> setInstanceEndTime(Calendar instanceEndTime) {
                event.instanceEndTime = instanceEndTime;
                return this;
            }

            public Builder<T> setAllDay(boolean allDay) {
                event.allDay = allDay;
                return this;
            }

            public Builder<T> setLocation(CharSequence location) {
                event.location = location;
                return this;
            }

            public Builder<T> setStyle(Style style) {
                event.style = style;
                return this;
            }

            /**
             * Nothing is checked here: fields never set stay null, false or zero.
             */
            public Event<T> build() {
                return event;
            }
        }
    }

    /** A time range drawn as a block that the user can drag. */
    public static class BlockedTime<T> extends WeekViewEntity {
        final T data;
        Background background;

        BlockedTime(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }

        /**
         * Same pattern as Event.Builder: one BlockedTime is made up front and filled in place.
         */
        public static class Builder<T> {
            private final BlockedTime<T> block;

            public Builder(T data) {
                block = new BlockedTime<>(data);
            }

            public Builder<T> setId(String id) {
                block.id = id;
                return this;
            }

            public Builder<T> setTitle(CharSequence title) {
                block.title = title;
                return this;
            }

            public Builder<T> setStartTime(Calendar startTime) {
                block.startTime = startTime;
                return this;
            }

            public Builder<T> setEndTime(Calendar endTime) {
                block.endTime = endTime;
                return this;
            }

            public Builder<T> setStyle(Style style) {
                block.style = style;
                return this;
            }

            public Builder<T> setBackground(Background background) {
                block.background = background;
                return this;
            }

            public BlockedTime<T> build() {
                return block;
            }
        }

        public static class Background {
            int foregroundColor;
            int backgroundColor;

            public static class Builder {
                private final Background background = new Background();

                public Builder setForegroundColor(int color) {
                    background.foregroundColor = color;
                    return this;
                }

                public Builder setBackgroundColor(int color) {
                    background.backgroundColor = color;
                    return this;
                }

                public Background build() {
                    return background;
                }
            }
        }
    }

    /** The colours of an entity, and the pattern over its body. */
    public static class Style {
        /**
         * Zero counts as unset: WeekView then paints the body with its default colour, so a colour
         * whose int is 0 can't be chosen.
         */
        int backgroundColor;
        /**
         * Zero also means unset; otherwise WeekView ORs in 0xFF000000, so alpha is ignored:
         * 0x80336699 and 0x00336699 both draw as 0xFF336699.
         */
        int titleColor;
        int selectedTitleColor;
        int dotColor;
        int descColor;
        boolean block;
        Pattern bodyPattern;

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public int getTitleColor() {
            return titleColor;
        }

        /**
         * Starts from a new Style whose colours are 0 and whose flag is false, which WeekView
         * treats as its defaults.
         */
        public static class Builder {
            private final Style style = new Style();

            public Builder setBackgroundColor(int color) {
                style.backgroundColor = color;
                return this;
            }

            public Builder setTitleColor(int color) {
                style.titleColor = color;
                return this;
            }

            public Builder setSelectedTitleColor(int color) {
                style.selectedTitleColor = color;
                return this;
            }

            public Builder setDotColor(int color) {
                style.dotColor = color;
                return this;
            }

            public Builder setDescColor(int color) {
                style.descColor = color;
                return this;
            }

            public Builder setIsBlock(boolean block) {
                style.block = block;
                return this;
            }

            public Builder setBodyPattern(Pattern pattern) {
                style.bodyPattern = pattern;
                return this;
            }

            public Style build() {
                return style;
            }
        }

        /**
         * An abstract base with no members; Body is its one kind here.
         */
        public abstract static class Pattern {
            /** A drawable laid over the body, with a border of the colour and width. */
            public static class Body extends Pattern {
                public final int color;
                public final int strokeWidth;
                public final Drawable drawable;

                /**
                 * Stores the three values as given; the drawable reference is held as passed.
                 */
                public Body(int color, int strokeWidth, Drawable drawable) {
                    this.color = color;
                    this.strokeWidth = strokeWidth;
                    this.drawable = drawable;
                }
            }
        }
    }
}
