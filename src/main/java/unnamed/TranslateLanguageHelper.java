package unnamed;

import com.alibaba.android.rimet.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The names of the languages that messages are translated into, by language code. */
public final class TranslateLanguageHelper {
    private static final Map<String, Integer> NAMES = new HashMap<>();

    static {
        NAMES.put("zh", R.string.im_translate_language_zh);
        NAMES.put("en", R.string.im_translate_language_en);
        NAMES.put("ja", R.string.im_translate_language_ja);
        NAMES.put("ko", R.string.im_translate_language_ko);
    }

    private TranslateLanguageHelper() {
    }

    /** The string id of the language's name ("zh_CN" and "zh-CN" read as "zh"), or null for one not known. */
    public static Integer getNameResId(String languageCode) {
        if (languageCode == null) {
            return null;
        }
        String language = languageCode.split("[-_]")[0].toLowerCase(Locale.ROOT);
        return NAMES.get(language);
    }
}
