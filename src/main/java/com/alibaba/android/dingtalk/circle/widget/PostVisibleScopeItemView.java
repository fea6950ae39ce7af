/*
 * One row for picking who can see a post. It inflates its own layout into itself and looks up five
 * child views once. Setters then fill the title, the description and the picked-value text, and
 * show or hide the action icon and the check mark. The chosen state lives in itemSelected and is
 * mirrored by the check's visibility.
 */
package com.alibaba.android.dingtalk.circle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.rimet.R;

/** One choice of who can see a post: its title, a description, what was picked, and a check when chosen. */
public class PostVisibleScopeItemView extends LinearLayout {
    private final TextView title;
    private final TextView content;
    private final TextView actionContent;
    private final View check;
    private final View actionIcon;
    private boolean itemSelected;

    public PostVisibleScopeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching with true adds the layout's views under this LinearLayout, so the findViewById
        // calls below find them; the calls must follow the inflate.
        LayoutInflater.from(context).inflate(R.layout.circle_post_scope_item, this, true);
        title = findViewById(R.id.circle_scope_item_title);
        content = findViewById(R.id.circle_scope_item_content);
        actionContent = findViewById(R.id.circle_scope_item_action_content);
        check = findViewById(R.id.circle_scope_item_check);
        actionIcon = findViewById(R.id.circle_scope_item_action_icon);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setContent(CharSequence text) {
        content.setText(text);
    }

    public void setActionContent(CharSequence text) {
        actionContent.setText(text);
    }

    public CharSequence getActionContent() {
        return actionContent.getText();
    }

    public void setActionIconVisible(boolean visible) {
        // GONE takes the icon out of the layout, so the row's other views get its space.
        actionIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setItemSelected(boolean selected) {
        itemSelected = selected;
        // INVISIBLE rather than GONE keeps the check's space, so the row does not shift when the
        // choice changes.
        check.setVisibility(selected ? VISIBLE : INVISIBLE);
    }

    /**
     * Answers the stored flag, not the check's visibility.
     */
    public boolean getItemSelected() {
        return itemSelected;
    }
}
