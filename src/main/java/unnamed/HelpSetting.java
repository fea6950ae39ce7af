package unnamed;

import com.alibaba.android.calendar.setting.object.ISetting;

/** A help row of the drawer: "user_question" (feedback) or "help_doc" (the help page). */
public class HelpSetting implements ISetting {
    private final String bizId;
    private final String title;

    public HelpSetting(String bizId, String title) {
        this.bizId = bizId;
        this.title = title;
    }

    @Override
    public String getBizId() {
        return bizId;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
