package unnamed;

import com.alibaba.android.search.model.idl.models.SearchMicroAppModel;

import java.util.ArrayList;
import java.util.List;

/** A mini app that a search found: its id, name, icon and description. */
public final class MicroAppModel {
    public long appId;
    public String name;
    public String icon;
    public String desc;

    /** The apps of the server's list, in its order; null for null. */
    public static List<MicroAppModel> fromModels(List<SearchMicroAppModel> models) {
        if (models == null) {
            return null;
        }
        List<MicroAppModel> apps = new ArrayList<>();
        for (SearchMicroAppModel model : models) {
            if (model == null) {
                continue;
            }
            MicroAppModel app = new MicroAppModel();
            app.appId = NumberParser.toLong(model.appId);
            app.name = model.name;
            app.icon = model.icon;
            app.desc = model.desc;
            apps.add(app);
        }
        return apps;
    }
}
