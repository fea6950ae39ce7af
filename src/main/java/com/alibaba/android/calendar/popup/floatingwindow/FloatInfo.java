/*
 * Plain data holder for one floating window: title, subtitle and body text, styled content items,
 * colored text runs, action buttons, an optional footer tip, a link, click and dismiss handlers,
 * an async content loader, a priority, and flags for cancelability and the close icon. Callers
 * fill it through setters, the two add methods or the public fields, and read it back the same
 * way, since getters and fields reach the same state. Each accessor first asks
 * AndroidInstantRuntime whether its key string is patched and, if so, forwards the receiver and
 * arguments to ipc$dispatch instead of touching the field. Nested types model the buttons, the
 * footer, the text items, the colored runs and a wrapped dismiss listener.
 */
package com.alibaba.android.calendar.popup.floatingwindow;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;

import unnamed.CalendarEventModel;

/**
 * Fields are public and nothing here is synchronized, so a write through a field and a write
 * through a setter are interchangeable, and no ordering between threads is enforced.
 */
public class FloatInfo {
    // Instant-patch hook: when a patch is installed, calls are dispatched through it.
    private static transient IpChange $ipChange;
    /**
     * This stays null until the first non-null addButton call or a setButtons call, and getButtons
     * returns null in that state, so readers see either null or a list.
     */
    public List<ActionButton2> buttons;
    public View.OnClickListener closeClickListener;
    /**
     * No add method exists for this field, so it only changes when the whole list is replaced, and
     * the list is stored and returned exactly as the caller supplied it.
     */
    public List<ColorText> colorTexts;
    /**
     * The listener inside a ClickHolder is final, so changing the dismiss behaviour means
     * assigning a new holder here.
     */
    public ClickHolder dismissAction;
    /**
     * FloatInfo only stores this callback and never calls loadContent itself.
     */
    public ContentAsyncInterface contentLoader;
    /**
     * Defaults to 0, and nothing in this class compares or bounds it.
     */
    public int priority;
    /**
     * Typed as CalendarEventModel; getDetailView and setDetailView read and write this model
     * object.
     */
    public CalendarEventModel detailView;
    public TipInfo footer;
    /**
     * Follows the same lazy rule as buttons: it stays null until addContentItem receives a
     * non-null item or the field is assigned directly.
     */
    public List<TextItem> contentItems;
    public String link;
    public String title;
    /**
     * Starts true, so an instance counts as cancelable unless setCancelable(false) is called.
     */
    public boolean cancelable = true;
    public boolean showCloseIcon;
    public View.OnClickListener contentClickListener;
    /**
     * Starts at NORMAL_STYLE, so getStyle only returns null after an explicit setStyle(null) or a
     * direct null assignment.
     */
    public ContentStyle style = ContentStyle.NORMAL_STYLE;
    /**
     * Spannable rather than String, so spans set by the caller travel with the text. The reference
     * is kept as given, so later span edits on that same object remain visible through
     * getSubtitle.
     */
    public Spannable subtitle;
    /**
     * Stored by reference like subtitle, so spans added to the passed object after setContent
     * still show up through getContent.
     */
    public Spannable content;

    public FloatInfo() {
    }

    /**
     * When support reports a patch for this key, the patched result is cast to the return type.
     * Otherwise the field is returned directly. Each accessor in this file follows this same
     * two-branch shape with its own key string.
     */
    public CalendarEventModel getDetailView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1057953127")) {
            return (CalendarEventModel)ipChange.ipc$dispatch("1057953127", new Object[]{this});
        } else {
            return this.detailView;
        }
    }

    public Spannable getContent() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1919794835")) {
            return (Spannable)ipChange.ipc$dispatch("-1919794835", new Object[]{this});
        } else {
            return this.content;
        }
    }

    public boolean isCancelable() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1939303384")) {
            // The dispatched result comes back as Object and is unboxed through Boolean, so the
            // patched implementation has to return a non-null Boolean.
            return (Boolean)ipChange.ipc$dispatch("1939303384", new Object[]{this});
        } else {
            return this.cancelable;
        }
    }

    public void setContent(Spannable content) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-465782373")) {
            // Setters pass the receiver at index 0 and the new value at index 1. On the patched
            // path the field is not assigned here at all.
            ipChange.ipc$dispatch("-465782373", new Object[]{this, content});
        } else {
            this.content = content;
        }
    }

    public void setTitle(String title) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1288725441")) {
            ipChange.ipc$dispatch("-1288725441", new Object[]{this, title});
        } else {
            this.title = title;
        }
    }

    public String getTitle() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-105927145")) {
            return (String)ipChange.ipc$dispatch("-105927145", new Object[]{this});
        } else {
            return this.title;
        }
    }

    public void setDetailView(CalendarEventModel detailView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1425743787")) {
            ipChange.ipc$dispatch("1425743787", new Object[]{this, detailView});
        } else {
            this.detailView = detailView;
        }
    }

    /**
     * A null button is dropped before the list is allocated, so addButton(null) on a fresh
     * instance leaves buttons null rather than empty. For example, addButton(a), then
     * addButton(null), then addButton(b) leaves [a, b]. When patched, the null check is skipped
     * and the argument goes to the patch unchanged.
     */
    public void addButton(@Nullable ActionButton2 actionButton) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1135614486")) {
            ipChange.ipc$dispatch("1135614486", new Object[]{this, actionButton});
        } else if (actionButton != null) {
            if (this.buttons == null) {
                this.buttons = new ArrayList<>();
            }

            // Appends to whatever list is current, including one handed to setButtons, so a list
            // given there must accept add or this call throws UnsupportedOperationException.
            this.buttons.add(actionButton);
        }
    }

    /**
     * Uses the same rules as addButton: nulls are ignored, the list is created on the first real
     * item, and duplicates are kept because List allows them.
     */
    public void addContentItem(@Nullable TextItem item) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1906457043")) {
            ipChange.ipc$dispatch("1906457043", new Object[]{this, item});
        } else if (item != null) {
            if (this.contentItems == null) {
                this.contentItems = new ArrayList<>();
            }

            this.contentItems.add(item);
        }
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes alter this FloatInfo. The
     * result is null if no button was ever added or set.
     */
    public List<ActionButton2> getButtons() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "486900131")) {
            return (List)ipChange.ipc$dispatch("486900131", new Object[]{this});
        } else {
            return this.buttons;
        }
    }

    /**
     * Returns the live list, or null if no item was ever added or set.
     */
    public List<TextItem> getContentItems() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-707925383")) {
            return (List)ipChange.ipc$dispatch("-707925383", new Object[]{this});
        } else {
            return this.contentItems;
        }
    }

    public String getLink() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1032016527")) {
            return (String)ipChange.ipc$dispatch("1032016527", new Object[]{this});
        } else {
            return this.link;
        }
    }

    public TipInfo getFooter() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1713845361")) {
            return (TipInfo)ipChange.ipc$dispatch("-1713845361", new Object[]{this});
        } else {
            return this.footer;
        }
    }

    public void setSubtitle(Spannable subtitle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1620582265")) {
            ipChange.ipc$dispatch("-1620582265", new Object[]{this, subtitle});
        } else {
            this.subtitle = subtitle;
        }
    }

    public void setLink(String link) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-37463609")) {
            ipChange.ipc$dispatch("-37463609", new Object[]{this, link});
        } else {
            this.link = link;
        }
    }

    public void setShowCloseIcon(boolean showCloseIcon) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "741503091")) {
            ipChange.ipc$dispatch("741503091", new Object[]{this, showCloseIcon});
        } else {
            this.showCloseIcon = showCloseIcon;
        }
    }

    public void setPriority(int priority) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2102823375")) {
            // The int is boxed to Integer inside the Object array for the patched path.
            ipChange.ipc$dispatch("-2102823375", new Object[]{this, priority});
        } else {
            this.priority = priority;
        }
    }

    public void setFooter(TipInfo footer) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2115474509")) {
            ipChange.ipc$dispatch("2115474509", new Object[]{this, footer});
        } else {
            this.footer = footer;
        }
    }

    public void setCancelable(boolean cancelable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1460510166")) {
            ipChange.ipc$dispatch("-1460510166", new Object[]{this, cancelable});
        } else {
            this.cancelable = cancelable;
        }
    }

    /**
     * Replaces the list wholesale and drops any buttons added earlier. Passing null returns the
     * field to its unallocated state, so the next addButton creates a fresh ArrayList.
     */
    public void setButtons(List<ActionButton2> buttons) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "814597665")) {
            ipChange.ipc$dispatch("814597665", new Object[]{this, buttons});
        } else {
            this.buttons = buttons;
        }
    }

    public View.OnClickListener getCloseClickListener() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "569434237")) {
            return (View.OnClickListener)ipChange.ipc$dispatch("569434237", new Object[]{this});
        } else {
            return this.closeClickListener;
        }
    }

    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-562534223")) {
            ipChange.ipc$dispatch("-562534223", new Object[]{this, closeClickListener});
        } else {
            this.closeClickListener = closeClickListener;
        }
    }

    public ClickHolder getDismissAction() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "80040143")) {
            return (ClickHolder)ipChange.ipc$dispatch("80040143", new Object[]{this});
        } else {
            return this.dismissAction;
        }
    }

    public void setDismissAction(ClickHolder dismissAction) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1234672525")) {
            ipChange.ipc$dispatch("1234672525", new Object[]{this, dismissAction});
        } else {
            this.dismissAction = dismissAction;
        }
    }

    public ContentAsyncInterface getContentLoader() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "288046116")) {
            return (ContentAsyncInterface)ipChange.ipc$dispatch("288046116", new Object[]{this});
        } else {
            return this.contentLoader;
        }
    }

    public void setContentLoader(ContentAsyncInterface contentLoader) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "382090934")) {
            ipChange.ipc$dispatch("382090934", new Object[]{this, contentLoader});
        } else {
            this.contentLoader = contentLoader;
        }
    }

    public Spannable getSubtitle() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1470244713")) {
            return (Spannable)ipChange.ipc$dispatch("1470244713", new Object[]{this});
        } else {
            return this.subtitle;
        }
    }

    public ContentStyle getStyle() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1598366287")) {
            return (ContentStyle)ipChange.ipc$dispatch("1598366287", new Object[]{this});
        } else {
            return this.style;
        }
    }

    public View.OnClickListener getContentClickListener() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1550411749")) {
            return (View.OnClickListener)ipChange.ipc$dispatch("-1550411749", new Object[]{this});
        } else {
            return this.contentClickListener;
        }
    }

    /**
     * Accepts null, which overrides the NORMAL_STYLE default.
     */
    public void setStyle(ContentStyle style) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-416989719")) {
            ipChange.ipc$dispatch("-416989719", new Object[]{this, style});
        } else {
            this.style = style;
        }
    }

    public void setContentClickListener(View.OnClickListener contentClickListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1862072891")) {
            ipChange.ipc$dispatch("1862072891", new Object[]{this, contentClickListener});
        } else {
            this.contentClickListener = contentClickListener;
        }
    }

    public List<ColorText> getColorTexts() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "939964826")) {
            return (List)ipChange.ipc$dispatch("939964826", new Object[]{this});
        } else {
            return this.colorTexts;
        }
    }

    /**
     * Stores the caller's list reference as is, and getColorTexts hands back that same instance.
     */
    public void setColorTexts(List<ColorText> colorTexts) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "377566322")) {
            ipChange.ipc$dispatch("377566322", new Object[]{this, colorTexts});
        } else {
            this.colorTexts = colorTexts;
        }
    }

    public boolean isShowCloseIcon() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-899157905")) {
            return (Boolean)ipChange.ipc$dispatch("-899157905", new Object[]{this});
        } else {
            return this.showCloseIcon;
        }
    }

    public int getPriority() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1519509615")) {
            // The patched result is unboxed through Integer, so it has to be a non-null Integer.
            return (Integer)ipChange.ipc$dispatch("-1519509615", new Object[]{this});
        } else {
            return this.priority;
        }
    }

    /**
     * The listener is final and set only in the constructor, so a holder never changes after
     * creation. It may hold null, because the constructor does not check.
     */
    public static class ClickHolder {
        private static transient IpChange $ipChange;
        public final View.OnClickListener clickListener;

        public ClickHolder(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public View.OnClickListener getClickListener() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "905733250")) {
                return (View.OnClickListener)ipChange.ipc$dispatch("905733250", new Object[]{this});
            } else {
                return this.clickListener;
            }
        }
    }

    /**
     * A single-method callback taking a long id and the view to fill. FloatInfo keeps one in
     * contentLoader but contains no call to loadContent.
     */
    public interface ContentAsyncInterface {
        void loadContent(long id, FloatingWindowView view);
    }

    /**
     * Has two values, and the style field starts at NORMAL_STYLE.
     */
    public enum ContentStyle {
        NORMAL_STYLE,
        CANCEL_STYLE
    }

    /**
     * The constructor takes text, then font family, then color, which differs from the field
     * declaration order. The fields stay public and writable after construction.
     */
    public static class ColorText {
        private static transient IpChange $ipChange;
        public String fontFamily;
        public String text;
        @ColorInt
        public int textColor;

        public ColorText(String text, String fontFamily, @ColorInt int textColor) {
            this.text = text;
            this.fontFamily = fontFamily;
            this.textColor = textColor;
        }

        public int getTextColor() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "433076961")) {
                return (Integer)ipChange.ipc$dispatch("433076961", new Object[]{this});
            } else {
                return this.textColor;
            }
        }

        public String getFontFamily() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1841942060")) {
                return (String)ipChange.ipc$dispatch("-1841942060", new Object[]{this});
            } else {
                return this.fontFamily;
            }
        }

        public String getText() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-811066905")) {
                return (String)ipChange.ipc$dispatch("-811066905", new Object[]{this});
            } else {
                return this.text;
            }
        }
    }

    /**
     * ActionButton2.type holds one of these two values and is null until setType is called.
     */
    public enum ButtonType {
        COMMON,
        LATER
    }

    /**
     * WHITE_BUTTON carries the deprecation mark, so BLUE_BUTTON is the only style without it.
     */
    public enum ActionStyle {
        BLUE_BUTTON,
        @Deprecated
        WHITE_BUTTON
    }

    /**
     * Unlike the other nested classes, this one has no $ipChange hook, so its fields are only read
     * directly. size and text are fixed at construction, while bold and italic can still be
     * changed later.
     */
    public static class TextItem {
        public boolean bold;
        public final int size;
        public final SpannableString text;
        public boolean italic;

        /**
         * The constructors each delegate, passing false for the flag they omit. For example, new
         * TextItem(14, s) becomes TextItem(14, s, false, false), which gives plain, non-bold,
         * non-italic text.
         */
        public TextItem(int size, SpannableString text) {
            this(size, text, false);
        }

        public TextItem(int size, SpannableString text, boolean bold) {
            this(size, text, bold, false);
        }

        public TextItem(int size, SpannableString text, boolean bold, boolean italic) {
            this.size = size;
            this.text = text;
            this.bold = bold;
            this.italic = italic;
        }
    }

    /**
     * title and lines are final references, but the list is stored as passed, so changes the
     * caller makes to it appear through getLines. Only clickListener can be reassigned, and it
     * starts null.
     */
    public static class TipInfo {
        private static transient IpChange $ipChange;
        public View.OnClickListener clickListener;
        public final List<String> lines;
        public final String title;

        public TipInfo(String title, List<String> lines) {
            this.title = title;
            this.lines = lines;
        }

        /**
         * Returns the same list instance the constructor received, not a copy.
         */
        public List<String> getLines() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-524350042")) {
                return (List)ipChange.ipc$dispatch("-524350042", new Object[]{this});
            } else {
                return this.lines;
            }
        }

        public String getTitle() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-540826099")) {
                return (String)ipChange.ipc$dispatch("-540826099", new Object[]{this});
            } else {
                return this.title;
            }
        }

        public View.OnClickListener getClickListener() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1755442590")) {
                return (View.OnClickListener)ipChange.ipc$dispatch("-1755442590", new Object[]{this});
            } else {
                return this.clickListener;
            }
        }

        public void setClickListener(View.OnClickListener clickListener) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1165810988")) {
                ipChange.ipc$dispatch("-1165810988", new Object[]{this, clickListener});
            } else {
                this.clickListener = clickListener;
            }
        }
    }

    /**
     * The no-arg constructor leaves style, type, text and clickListener all null, and each getter
     * returns null until its matching setter or field assignment runs.
     */
    public static class ActionButton2 {
        private static transient IpChange $ipChange;
        public View.OnClickListener clickListener;
        public ActionStyle style;
        public SpannableString text;
        public ButtonType type;

        public ActionButton2() {
        }

        public ActionStyle getStyle() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "2070692257")) {
                return (ActionStyle)ipChange.ipc$dispatch("2070692257", new Object[]{this});
            } else {
                return this.style;
            }
        }

        public SpannableString getText() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "2035195152")) {
                return (SpannableString)ipChange.ipc$dispatch("2035195152", new Object[]{this});
            } else {
                return this.text;
            }
        }

        public ButtonType getType() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1131069983")) {
                return (ButtonType)ipChange.ipc$dispatch("-1131069983", new Object[]{this});
            } else {
                return this.type;
            }
        }

        public View.OnClickListener getClickListener() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "907912946")) {
                return (View.OnClickListener)ipChange.ipc$dispatch("907912946", new Object[]{this});
            } else {
                return this.clickListener;
            }
        }

        public void setStyle(ActionStyle style) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "163917679")) {
                ipChange.ipc$dispatch("163917679", new Object[]{this, style});
            } else {
                this.style = style;
            }
        }

        public void setText(SpannableString text) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-199094978")) {
                ipChange.ipc$dispatch("-199094978", new Object[]{this, text});
            } else {
                this.text = text;
            }
        }

        public void setType(ButtonType type) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "212885935")) {
                ipChange.ipc$dispatch("212885935", new Object[]{this, type});
            } else {
                this.type = type;
            }
        }

        /**
         * Replaces any earlier listener, and passing null clears it.
         */
        public void setClickListener(View.OnClickListener clickListener) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-206167996")) {
                ipChange.ipc$dispatch("-206167996", new Object[]{this, clickListener});
            } else {
                this.clickListener = clickListener;
            }
        }
    }
}
