/*
 * Adds a comments entry to the photo browser menu. The entry shows only when the context has a
 * file entry, the feature flag check passes and no hide request is set. Clicking it opens the
 * comments page for that entry.
 */
package unnamed;

import com.alibaba.android.dingtalk.photoui.moban.PicViewMenuPlugin;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginCacheType;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;

import java.util.ArrayList;
import java.util.List;

@RegisterPlugin(value = "im_chat_photo_browser_comments", cacheType = PluginCacheType.NO_CACHE)
public class CommentMenuPlugin implements PicViewMenuPlugin {

    public boolean isCommentMenuVisible(PicMenuContext context) {

        // Checked first, so a context this helper says to hide never shows the entry, whatever its
        // other fields hold.
        if (LocalImageHelper.shouldHideMenu(context)) {
            return false;
        }
        return context.dentry != null
                && MainModuleInterface.getInstance().checkFlag("general", "space_pic_preview_menu_comment", true)
                && !context.commentEnterHide;
    }

    @Override
    public List<PicMenuItem> createMenuObject(PicMenuContext context) {
        if (isCommentMenuVisible(context)) {
            List<PicMenuItem> items = new ArrayList<PicMenuItem>();

            items.add(new PicMenuItem(CommonResIds.dt_common_comments, CommonResIds.dt_common_comments, CommonResIds.icon_comments, false));
            return items;
        }
        // Returns null rather than an empty list when the entry is hidden.
        return null;
    }

    @Override
    public void onClick(PicMenuItem item, PicMenuContext context) {
        // Matches the menu id and rechecks the entry, since the click path does not rerun the
        // visibility check.
        if (item != null && context != null
                && CommonResIds.dt_common_comments == item.menuId && context.dentry != null) {
            SpaceInterface.getInstance().openComments
                    (context.fragment.getActivity(), context.dentry.fileId, context.dentry.spaceId, 0, context.dentry.title);
        }

    }
}
