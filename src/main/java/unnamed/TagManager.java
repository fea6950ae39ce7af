/*
 * Rebuilds a TagLayout's tags from the current session and member each time refresh is called.
 * setSession and setMember only store their values, so refresh must follow them before the row
 * changes.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.v3.view.TagLayout;

/** Fills a member row's status tags: the host's tag, and "calling" while the member is rung. */
public final class TagManager {
    private final TagLayout tagLayout;
    private IConfSession session;
    private ConfMember member;

    public TagManager(TagLayout tagLayout) {
        this.tagLayout = tagLayout;
    }

    public void setSession(IConfSession session) {
        this.session = session;
    }

    public void setMember(ConfMember member) {
        this.member = member;
    }

    public void refresh() {
        // Tags are cleared first so that repeated refreshes never stack duplicate tags.
        tagLayout.removeAllViews();
        if (member == null) {
            tagLayout.setVisibility(View.GONE);
            return;
        }
        if (member.isHost()) {
            addTag(CommonStringResources.dt_conf_tag_host);
        }
        if (ConfMemberRules.isCallingMember(session, member)) {
            addTag(CommonStringResources.conf_txt_status_calling);
        }
        // The layout is hidden when neither tag applies, for example for a member who is not the
        // host and is not being called.
        tagLayout.setVisibility(tagLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void addTag(int textId) {
        TextView tag = new TextView(tagLayout.getContext());
        tag.setText(textId);
        tag.setTextSize(11f);
        tag.setTextColor(0xFF1A73E8);
        // Converts 4 dp to pixels for the screen's density and uses it as the left and right
        // padding.
        int padding = ActivityUtils.dp2px(tagLayout.getContext(), 4f);
        tag.setPadding(padding, 0, padding, 0);
        tagLayout.addView(tag);
    }
}
