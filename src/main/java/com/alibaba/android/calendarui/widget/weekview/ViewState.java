/*
 * Public mutable fields: the sizes, flag and radius start at zero or false; the rect and three
 * anti-aliased paints are final, so they are changed in place, never replaced.
 */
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
}
