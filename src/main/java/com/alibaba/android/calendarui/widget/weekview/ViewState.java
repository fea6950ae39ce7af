package com.alibaba.android.calendarui.widget.weekview;

import android.graphics.Paint;
import android.graphics.RectF;

/** The week view's sizes and paints that its drawers share. */
public class ViewState {
    public int timeColumnWidth;
    public int headerHeight;
    public boolean showBadge;
    public final RectF badgeAreaRect = new RectF();
    public final Paint headerBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint badgeBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float badgeCornerRadius;

    public int getTimeColumnWidth() {
        return timeColumnWidth;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public boolean getShowBadge() {
        return showBadge;
    }

    public RectF getBadgeAreaRect() {
        return badgeAreaRect;
    }

    public Paint getHeaderBackgroundPaint() {
        return headerBackgroundPaint;
    }

    public Paint getBadgeTextPaint() {
        return badgeTextPaint;
    }

    public Paint getBadgeBackgroundPaint() {
        return badgeBackgroundPaint;
    }

    public float getBadgeCornerRadius() {
        return badgeCornerRadius;
    }
}
