package com.alibaba.android.dingtalkbase.models.dos.space;

import java.util.Map;

/** A text in several languages, by language code ("zh", "en"); the default text for another language. */
public class I18nTexts {
    public Map<String, String> texts;
    public String defaultText;

    public String getText(String language) {
        String text = texts == null ? null : texts.get(language);
        return text != null ? text : defaultText;
    }
}
