package com.alibaba.android.mozisdk.conf.language;

/** The meeting's languages (interpretation). */
public interface LanguageService {
    boolean isSupportMultiLanguage();
}
