package unnamed;

import com.alibaba.android.rimet.realm.variant.dao.RealmExtensionEntity;

import java.util.ArrayList;
import java.util.List;

/** The stored apps of the realm's extension points, kept in the app's settings as a JSON list. */
public class ExtensionDao {
    static final String KEY = "realm_extension_entities";

    public List<RealmExtensionEntity> queryAll() {
        List<RealmExtensionEntity> list = JsonParser.parseArray(KeyValueStore.getString(KEY), RealmExtensionEntity.class);
        return list == null ? new ArrayList<>() : list;
    }

    /** Replaces the stored apps with these; true once they are kept. */
    public boolean d(List<RealmExtensionEntity> entities) {
        KeyValueStore.putString(KEY, JsonParser.toJson(entities));
        return true;
    }
}
