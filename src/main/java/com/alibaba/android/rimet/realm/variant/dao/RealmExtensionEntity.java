package com.alibaba.android.rimet.realm.variant.dao;

/** A stored app of a realm's extension point. */
public class RealmExtensionEntity {
    public String extensionPointId;
    public String appId;
    public int type;
    public String actionUrl;
    public String iconUrl;
    public String enName;
    public String zhName;
    /** The packages the app is valid for, as a JSON list. */
    public String validPkgList;
    public String iconfont;
    /** The app's names by language, as a JSON object. */
    public String i18nName;
}
