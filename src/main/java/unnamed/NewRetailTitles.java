package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.oa.model.NewRetailObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** A retail tab's title in the user's language. */
public final class NewRetailTitles {
    private NewRetailTitles() {
    }

    /** The titles by language from the org's alias, a JSON object such as {"en":"Store"}. */
    public static Map<String, String> parseInternationalTitles(String alias) {
        Map<String, String> titles = new HashMap<>();
        if (TextUtils.isEmpty(alias)) {
            return titles;
        }
        com.alibaba.fastjson.JSONObject object = JsonParser.parseObject(alias);
        if (object != null) {
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                titles.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return titles;
    }

    /** The title in the device's language, else the tab's own title, else the workbench's name. */
    public static String getTitle(Context context, NewRetailObject tab) {
        String local = tab.getInternationalTitles().get(Locale.getDefault().getLanguage());
        if (!TextUtils.isEmpty(local)) {
            return local;
        }
        return !TextUtils.isEmpty(tab.getTitle()) ? tab.getTitle() : context.getString(StringIds.oa_workbench_title);
    }
}
