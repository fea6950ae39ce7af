package unnamed;

import com.alibaba.android.search.model.BaseModel;

import java.util.List;

/** Ties the logs of a section's rows to the section. */
public final class SearchSectionUtils {
    private SearchSectionUtils() {
    }

    public static void fillItemLogs(SectionLogInfo info, List<BaseModel> models) {
        if (models == null) {
            return;
        }
        for (BaseModel model : models) {
            if (model != null) {
                model.getItemLogModel().setSectionLogInfo(info);
            }
        }
    }
}
