/*
 * Immutable description of one meeting menu item, made only through its Builder. The builder
 * collects the menu, icon, title and title colour, and build copies them into final fields.
 */
package unnamed;

import com.alibaba.android.teleconf.mozi.panel.menu.ConfMenu;

/** What a menu item of the meeting shows: which menu, its icon, its title and the title's colour (0: the default). */
public final class ConfMenuData {
    public final ConfMenu.Menu menu;
    public final int icon;
    public final int title;
    public final int titleColor;

    private ConfMenuData(Builder builder) {
        this.menu = builder.menu;
        this.icon = builder.icon;
        this.title = builder.title;
        this.titleColor = builder.titleColor;
    }

    /**
     * Unset values stay null or 0, so a titleColor that is never set means the default colour.
     * build copies the current values, so later setter calls do not change an item that is already
     * built.
     */
    public static final class Builder {
        private ConfMenu.Menu menu;
        private int icon;
        private int title;
        private int titleColor;

        public Builder menu(ConfMenu.Menu menu) {
            this.menu = menu;
            return this;
        }

        public Builder icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder title(int title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public ConfMenuData build() {
            return new ConfMenuData(this);
        }
    }
}
