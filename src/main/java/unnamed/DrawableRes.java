/*
 * Each field copies the R.drawable id of the same name, so callers reach these icons through one
 * holder, which nothing can instantiate.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Drawable ids of the user screens, under their resource names. */
public final class DrawableRes {
    /**
     * Paired icons: device safe or unsafe, account protection on or off.
     */
    public static final int icon_device_safe = R.drawable.icon_device_safe;
    public static final int icon_device_unsafe = R.drawable.icon_device_unsafe;
    public static final int account_safe_on = R.drawable.account_safe_on;
    public static final int account_safe_off = R.drawable.account_safe_off;

    private DrawableRes() {
    }
    /**
     * Group search icon in a plain and a round form.
     */
    public static final int icon_search_public_group = R.drawable.icon_search_public_group;
    public static final int icon_search_public_group_round = R.drawable.icon_search_public_group_round;
}
