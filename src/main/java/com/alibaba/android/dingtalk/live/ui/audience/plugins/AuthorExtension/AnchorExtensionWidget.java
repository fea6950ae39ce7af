/*
 * A TextView whose text is built from the extension's title and, when the extension enables the
 * anchor relation, a follow mark. bind sets the title and the relation switch, updateRelation sets
 * the relation, and both re-render, so either may come first.
 */
package com.alibaba.android.dingtalk.live.ui.audience.plugins.AuthorExtension;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomAnchorViewExtensionObject;

import unnamed.AnchorRelation;
import unnamed.ExtensionContext;

/**
 * The badge beside a live room's anchor that an open-platform app adds: its title, and, where the
 * room shows the anchor's relation, whether the viewer follows the anchor.
 */
public class AnchorExtensionWidget extends TextView {
    private String title;
    private boolean showRelation;
    private AnchorRelation relation;

    public AnchorExtensionWidget(Context context) {
        this(context, null);
    }

    public AnchorExtensionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(ExtensionContext context, LiveRoomAnchorViewExtensionObject extension) {
        // A null extension, or one without inner extension data, leaves no title.
        title = extension == null || extension.extension == null ? null : extension.extension.title;
        showRelation = extension != null && extension.enableAnchorRelation;
        render();
    }

    public void updateRelation(AnchorRelation relation) {
        this.relation = relation;
        render();
    }

    private void render() {
        String text = title == null ? "" : title;
        if (showRelation && relation != null) {
            // Example: title "Shop" with followed true gives "Shop · ✓". No title with followed
            // false gives just "+".
            text = (text.isEmpty() ? "" : text + " · ") + (relation.followed ? "\u2713" : "+");
        }
        setText(text);
        // The view is GONE when there is neither a title nor a relation mark, so an empty badge
        // takes no space.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
