package com.alibaba.android.ding.widget.floatingwindow;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.FloatItemModel;

/**
 * What a floating DING card shows: its header (title, colour, icon or app), its detail rows, its
 * buttons, and what a tap on the card or its close mark does. A title can be made later
 * (dynamic, by its delegate), and the content can load later (setContentAsync).
 */
public class FloatInfo {
    /** The looks of a button. */
    public enum ActionStyle {
        WHITE_BUTTON,
        BLUE_BUTTON
    }

    /** A button: its text, look and tap. */
    public static class Action {
        private CharSequence text;
        private ActionStyle style = ActionStyle.WHITE_BUTTON;
        private View.OnClickListener onClickListener;

        public void setText(CharSequence text) {
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }

        public void setStyle(ActionStyle style) {
            this.style = style;
        }

        public ActionStyle getStyle() {
            return style;
        }

        public void setOnClickListener(View.OnClickListener listener) {
            onClickListener = listener;
        }

        public View.OnClickListener getOnClickListener() {
            return onClickListener;
        }
    }

    /** A button of the newer cards (the same as Action). */
    public static class ActionItem extends Action {
    }

    /** A detail row: an icon (a string of the icon font) and its text. */
    public static class DetailItem {
        public final int icon;
        public final CharSequence text;

        public DetailItem(int icon, CharSequence text) {
            this.icon = icon;
            this.text = text;
        }
    }

    /** Loads what the card shows once it is on screen (the sender's name, the group's). */
    public interface ContentAsyncInterface {
        void loadContent(FloatItemModel item, FloatingWindowView view);

        void loadContentV2(FloatItemModel item, FloatingWindowViewV2 view);
    }

    private FloatItemModel item;
    private CharSequence title;
    private int titleColor;
    private boolean dynamicTitle;
    private OnFloatInfoDelegate titleDelegate;
    private String appIconUrl;
    private String appName;
    private int icon;
    private final List<Action> actions = new ArrayList<>();
    private final List<DetailItem> details = new ArrayList<>();
    private ContentAsyncInterface contentAsync;
    private View.OnClickListener onContentClickListener;
    private View.OnClickListener onCloseClickListener;

    public void setItem(FloatItemModel item) {
        this.item = item;
    }

    public FloatItemModel getItem() {
        return item;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /** The title: the delegate's for a dynamic title. */
    public CharSequence getTitle() {
        return dynamicTitle && titleDelegate != null ? titleDelegate.getHeaderTitle() : title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setDynamicTitle(boolean dynamicTitle) {
        this.dynamicTitle = dynamicTitle;
    }

    public void setTitleDelegate(OnFloatInfoDelegate titleDelegate) {
        this.titleDelegate = titleDelegate;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public void addAction(Action action) {
        actions.add(action);
    }

    public List<Action> getActions() {
        return actions;
    }

    public void addDetail(DetailItem detail) {
        details.add(detail);
    }

    public List<DetailItem> getDetails() {
        return details;
    }

    public void setContentAsync(ContentAsyncInterface contentAsync) {
        this.contentAsync = contentAsync;
    }

    public ContentAsyncInterface getContentAsync() {
        return contentAsync;
    }

    public void setOnContentClickListener(View.OnClickListener listener) {
        onContentClickListener = listener;
    }

    public View.OnClickListener getOnContentClickListener() {
        return onContentClickListener;
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        onCloseClickListener = listener;
    }

    public View.OnClickListener getOnCloseClickListener() {
        return onCloseClickListener;
    }
}
