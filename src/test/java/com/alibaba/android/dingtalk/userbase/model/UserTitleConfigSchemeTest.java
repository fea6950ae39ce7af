/*
 * Round-trips a title config through its scheme, setting only level and the start date, so the
 * unset tag and end date have to come back null. The nested start date is written and read as its
 * own object with its millisecond time, and the scheme's field table is pinned at four entries.
 */
package com.alibaba.android.dingtalk.userbase.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The obuf scheme of a title's display settings: its dates go through the date's own scheme. */
public class UserTitleConfigSchemeTest {

    @Test
    public void aTitleConfigIsReadBackWithItsDates() {
        UserProfileObject.UserTitleConfig config = new UserProfileObject.UserTitleConfig();
        config.level = "gold";
        config.expireStartDate = new UserProfileObject.UserTitleConfig.ExpireDate();
        config.expireStartDate.time = 1_700_000_000_000L;
        UserTitleConfigScheme scheme = new UserTitleConfigScheme();

        UserProfileObject.UserTitleConfig back = (UserProfileObject.UserTitleConfig) scheme.decode(scheme.encode(config));
        assertEquals("gold", back.level);
        assertNull(back.titleTag);
        assertNull(back.expireEndDate);
        assertEquals(1_700_000_000_000L, back.expireStartDate.time);
        assertEquals(4, scheme.getFieldInfos().length);
    }
}
