package unnamed;

import android.content.Context;

import com.alibaba.dingtalk.cspace.menus.SpaceMenuHandlerFactory;
import com.alibaba.dingtalk.cspace.menus.SpaceMenuParamModel;

import java.util.Objects;

/**
 * An item of the cloud-space bottom menu: its id (the menu type), icon, title (or an icon-font
 * title resource) and red dot. An item is shown when available for the menu's type; a tap goes to
 * the handler of its id, unless the item (a menu plugin) acts itself.
 */
public class SpaceMenuItem {
    public int id;
    public int iconRes;
    public String title;
    public int titleRes;
    public boolean showRedDot;
    public boolean badgeShown;

    public SpaceMenuItem() {
    }

    public SpaceMenuItem(int id, int iconRes, String title) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void onClick(Context context, SpaceMenuParamModel paramModel, Object object) {
        SpaceMenuHandlerFactory.SpaceMenuHandler handler = SpaceMenuHandlerFactory.getHandler(id);
        if (handler != null) {
            handler.handle(context, paramModel, this);
        }
    }

    public boolean isAvailable(int r, SpaceMenuParamModel modelParam_) {
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SpaceMenuItem)) {
            return false;
        }
        SpaceMenuItem item = (SpaceMenuItem) other;
        return id == item.id && iconRes == item.iconRes && titleRes == item.titleRes && showRedDot == item.showRedDot
                && Objects.equals(title, item.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, iconRes, title, titleRes, showRedDot);
    }
}
