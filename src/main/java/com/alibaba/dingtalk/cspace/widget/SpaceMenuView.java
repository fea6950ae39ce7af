/*
 * Builds one menu cell in code: a frame holding an image view, a glyph text view and a badge dot,
 * followed by a title. bind fills the cell from an item, or clears it for null. The pressed flag
 * only sets the cell's alpha.
 */
package com.alibaba.dingtalk.cspace.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.SpaceMenuItem;

/**
 * One item of the space file's bottom bar: its icon (with a red badge) beside its title. The icon
 * is a drawable, or an icon-font glyph when the item's icon is a string. An item is shown dimmed
 * while the menu is not enabled (the menu's pressed flag).
 */
public class SpaceMenuView extends LinearLayout {
    public SpaceMenuItem menuItem;
    public final ImageView iconView;
    public final TextView glyphView;
    public final TextView titleView;
    public final View badgeView;

    public SpaceMenuView(Context context, boolean newStyle) {
        super(context);
        // In the new style the icon sits beside the title; in the old style it sits above it.
        setOrientation(newStyle ? HORIZONTAL : VERTICAL);
        setGravity(Gravity.CENTER);
        FrameLayout iconFrame = new FrameLayout(context);
        iconView = new ImageView(context);
        // LayoutParams sizes are pixels, so the icon is 48 by 48 pixels on every screen density.
        iconFrame.addView(iconView, new FrameLayout.LayoutParams(48, 48));
        glyphView = new TextView(context);
        glyphView.setTextColor(0xFF171A1D);
        glyphView.setTextSize(20);
        // The glyph view lies over the image view in the same frame. bind leaves at most one of
        // them showing content.
        iconFrame.addView(glyphView);
        badgeView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        badgeView.setBackground(dot);
        badgeView.setVisibility(GONE);
        // The badge is a 14-pixel dot in the icon's top end corner, hidden until an item asks for
        // it.
        iconFrame.addView(badgeView, new FrameLayout.LayoutParams(14, 14, Gravity.TOP | Gravity.END));
        addView(iconFrame);
        titleView = new TextView(context);
        titleView.setPadding(8, 0, 8, 0);
        titleView.setTextColor(0xFF171A1D);
        addView(titleView);
    }

    public void bind(SpaceMenuItem item, boolean pressed) {
        menuItem = item;
        if (item == null) {
            titleView.setText("");
            glyphView.setText("");
            iconView.setImageDrawable(null);
            badgeView.setVisibility(GONE);
        } else {
            titleView.setText(item.title);
            // A string resource is taken as an icon-font glyph. A string id shows its text and
            // clears the image, a drawable id sets the image and empties the glyph, and 0 leaves
            // both empty.
            boolean glyph = item.iconRes > 0 && "string".equals(getResources().getResourceTypeName(item.iconRes));
            glyphView.setText(glyph ? getResources().getString(item.iconRes) : "");
            if (item.iconRes > 0 && !glyph) {
                iconView.setImageResource(item.iconRes);
            } else {
                iconView.setImageDrawable(null);
            }
            // Either flag of the item shows the dot.
            badgeView.setVisibility(item.badgeShown || item.showRedDot ? VISIBLE : GONE);
        }
        setMenuPressed(pressed);
    }

    public void setMenuPressed(boolean pressed) {
        // The cell stays fully opaque while pressed is true, and drops to 40 percent opacity
        // otherwise.
        setAlpha(pressed ? 1f : 0.4f);
    }
}
