/*
 * Markdown combine plugin for the join-invited group template: it fills a localized string with
 * the text and me, and finds me and you in that text.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkim.chat.combine.model.GroupTemplateType;

/**
 * 拉群消息
 */
public class InviteGroupMarkdownPlugin extends MarkdownCombinePlugin {

    public InviteGroupMarkdownPlugin() {
        super(GroupTemplateType.JOIN_INVITED.typeValue());
    }

    @Override
    public String formatTemplate(@NonNull String originText, @NonNull String me) {
        return ResourceUtils.getContext().getString(StringRes4.dt_join_use_admin_pull, originText, me);
    }

    @Override
    public int indexOf(@NonNull String originText, @NonNull String me, @NonNull String you) {
        return originText.indexOf(me);
    }

    @Override
    public int indexOfFrom(@NonNull String originText, @NonNull String me, @NonNull String you) {
        // Starts searching for you at index me.length(), not after me's position; with originText
        // "Ann added Bob" and me "Ann", the search starts at 3 and returns 10.
        return originText.indexOf(you, me.length());
    }

    @NonNull
    @Override
    public String getTag() {
        return "InviteGroupMarkdownMsgCombinePlugin";
    }

}
