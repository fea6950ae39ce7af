package com.alibaba.android.teleconf.mozi.template;

/** The wording and look of the meeting screens for one kind of meeting (plain, education ...). */
public abstract class UiTemplate {

    /** The wordings that a template gives. */
    public enum UiTemplateKey {
        STRING_ADD_MEMBER,
        STRING_CREATE_CONF
    }

    /** The template's wording of that key. */
    public abstract String getString(UiTemplateKey key);

    /** The template of the meeting, by its business type. */
    public static UiTemplate forSession(com.alibaba.android.mozisdk.conf.IConfSession session) {
        return unnamed.TemplateManager.getInstance().getTemplate(session == null ? null : session.getBizType());
    }

    /** The template that a request's extra values name ("template"). */
    public static UiTemplate forExtInfo(java.util.Map<String, String> extInfo) {
        return unnamed.TemplateManager.getInstance().getTemplate(extInfo == null ? null : extInfo.get("template"));
    }
}
