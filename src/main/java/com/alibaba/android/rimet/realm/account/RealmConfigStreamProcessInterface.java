package com.alibaba.android.rimet.realm.account;

import com.alibaba.android.rimet.realm.idl.EntRealmGlobalModelResult;

/**
 * A processor of the realm's config that the login stream delivers: the home page's data, and the
 * deltas appended to it.
 */
public interface RealmConfigStreamProcessInterface {
    void saveHomePageData(EntRealmGlobalModelResult data);

    void appendConfig(EntRealmGlobalModelResult homeData, EntRealmGlobalModelResult deltaData);
}
