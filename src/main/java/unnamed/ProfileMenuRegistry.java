package unnamed;

import com.alibaba.android.dingtalk.userbase.extensionpoint.EpIProfileHeaderMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The menus that modules add to the profile's name card, in the order they were registered. */
public final class ProfileMenuRegistry {
    private static final ProfileMenuRegistry INSTANCE = new ProfileMenuRegistry();
    private final List<EpIProfileHeaderMenu> menus = new CopyOnWriteArrayList<>();

    public static ProfileMenuRegistry getInstance() {
        return INSTANCE;
    }

    public void register(EpIProfileHeaderMenu menu) {
        menus.add(menu);
    }

    public List<EpIProfileHeaderMenu> getMenus() {
        return new ArrayList<>(menus);
    }
}
