package com.alibaba.android.dingtalkim.i18n.aiautotranslate.languageconfig.idl.model;

/** A language's code and the name it is shown under. */
public class LangText {
    public String lang;
    public String text;
}
