package com.alibaba.android.dingtalkim.i18n.aiautotranslate.languageconfig.idl.model;

/** A translation pair: from one language to another. */
public class LangPair {
    public String source;
    public String target;
}
