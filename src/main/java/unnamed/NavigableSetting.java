package unnamed;

import com.alibaba.android.calendar.setting.object.ISetting;

/** A row of the drawer that opens the calendar's settings page. */
public class NavigableSetting implements ISetting {
    private final String title;

    public NavigableSetting(String title) {
        this.title = title;
    }

    @Override
    public String getBizId() {
        return "setting";
    }

    @Override
    public String getTitle() {
        return title;
    }
}
