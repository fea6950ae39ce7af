package com.alibaba.android.rimet.realm.variant.idl;

import java.util.Map;

/** An app of an extension point: type 0 is the configured app, others are shown as given. */
public class VariableModuleAppModel {
    public String appId;
    public Integer type;
    public String iconUrl;
    public String actionUrl;
    public VariableModuleAppNameModel name;
    public Map<String, String> i18nName;
    public String iconfont;
    public String iconDarkMediaId;

    /** The English name, or the Chinese one when there is none. */
    public String getName() {
        if (name == null) {
            return null;
        }
        return name.enName == null || name.enName.isEmpty() ? name.zhName : name.enName;
    }
}
