/*
 * A plain mutable holder for a label's title, subtitle and icon strings, with public fields and
 * matching getters and setters. Each value stays null until it is set.
 */
package unnamed;

public class LabelInfo {

    public String title ;

    public String subtitle ;

    public String icon ;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
