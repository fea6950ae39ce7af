package unnamed;

/**
 * The bottom-menu items that the new-style menu never lists: the ids the org's configuration hides
 * ("cspace_hidden_menu_ids", ids separated by commas).
 */
public final class HiddenMenuRules {
    private HiddenMenuRules() {
    }

    public static boolean isHidden(int menuId) {
        String ids = PreferenceStore.getString("cspace_hidden_menu_ids", "");
        for (String id : ids.split(",")) {
            if (id.trim().equals(String.valueOf(menuId))) {
                return true;
            }
        }
        return false;
    }
}
