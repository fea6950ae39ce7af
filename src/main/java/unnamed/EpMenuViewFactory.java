/*
 * Builds a list row that shows an extension settings menu's title, or returns null when the
 * context or the menu is missing.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalk.openapi.user.extensionpoint.EpSettingMenu;
import com.alibaba.android.dingtalkbase.dingui.grouplist.DtBizListItemView;

/** Makes the list row of an extension's settings menu. */
public final class EpMenuViewFactory {
    private EpMenuViewFactory() {
    }

    public static DtBizListItemView create(Context context, EpSettingMenu menu) {
        // Callers get null rather than an exception here, so they must check the result before
        // adding the row.
        if (context == null || menu == null) {
            return null;
        }
        DtBizListItemView row = new DtBizListItemView(context);
        row.setTitle(menu.getTitle());
        return row;
    }
}
