/*
 * Round-trips three model objects by encoding each with a scheme and decoding the bytes with the
 * same scheme instance, then checking the fields that come back. Each test fills only some fields,
 * so the checks on unset fields (email, vDeptObject) confirm that absent values stay null after
 * the trip. The first test also pins the profile scheme's field table at 58 entries, so any field
 * added to or removed from that scheme makes it fail until the number is updated.
 */
package com.alibaba.android.dingtalk.userbase.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;

/** The obuf schemes of a user profile, its full form and an org tree node: written and read back. */
public class ProfileSchemesTest {

    /**
     * Sets only level, which is enough to tell a decoded map value apart from a missing one.
     */
    private static UserProfileObject.UserTitleConfig title(String level) {
        UserProfileObject.UserTitleConfig config = new UserProfileObject.UserTitleConfig();
        config.level = level;
        return config;
    }

    /**
     * Sets only name and id; the same helper builds both a single nested org and list entries.
     */
    private static AuthOrgObject org(String name, long id) {
        AuthOrgObject org = new AuthOrgObject();
        org.orgName = name;
        org.originalOrgId = id;
        return org;
    }

    @Test
    public void aProfileIsReadBackWithItsListsMapsAndNestedOrgs() {
        UserProfileObject profile = new UserProfileObject();
        profile.uid = 42L;
        profile.nick = "Ann";
        // One day after the epoch (86,400,000 ms), so the date is compared by its millisecond
        // value rather than by any formatted text.
        profile.dob = new Date(86_400_000L);
        profile.isActive = true;
        profile.industryCode = 7;
        // A boxed FALSE rather than null, so the check below confirms that a set Boolean comes
        // back as false and not as missing.
        profile.hasRelation = Boolean.FALSE;
        profile.orgIdList = Arrays.asList(3L, 5L);
        profile.labels = Collections.singletonList("vip");
        profile.bizOrgInfo = org("Acme", 3L);
        profile.authOrgs = Arrays.asList(org("Acme", 3L), org("Beta", 5L));
        // The map's value is itself a schemed object, so this checks that nested encoding works
        // inside a map.
        profile.mUserTitleConfig = new HashMap<>(Collections.singletonMap("3", title("gold")));
        profile.extensionMap = new HashMap<>(Collections.singletonMap("restricted", "1"));
        UserProfileScheme scheme = new UserProfileScheme();

        // decode returns an Object, hence the cast.
        UserProfileObject back = (UserProfileObject) scheme.decode(scheme.encode(profile));

        assertEquals(42L, back.uid);
        assertEquals("Ann", back.nick);
        assertEquals(86_400_000L, back.dob.getTime());
        assertTrue(back.isActive);
        assertEquals(7, back.industryCode);
        assertFalse(back.hasRelation);
        assertEquals(Arrays.asList(3L, 5L), back.orgIdList);
        assertEquals(Collections.singletonList("vip"), back.labels);
        assertEquals("Acme", back.bizOrgInfo.orgName);
        assertEquals(2, back.authOrgs.size());
        // The second entry carries id 5, which shows that list order is kept.
        assertEquals(5L, back.authOrgs.get(1).originalOrgId);
        assertEquals("gold", back.mUserTitleConfig.get("3").level);
        assertEquals("1", back.extensionMap.get("restricted"));
        assertNull(back.email);
        // Pins the scheme's field count, so any change to the profile scheme's field table has to
        // update this number.
        assertEquals(scheme.getFieldInfos().length, 58);
    }

    @Test
    public void aFullProfileKeepsWhatTheProfilePageAdds() {
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 9L;
        profile.mobile = "13800000000";
        profile.accountModel = new AccountObject();
        profile.accountModel.accountType = "email";
        profile.orgSelectOrder = Arrays.asList(1L, 2L);
        // An empty list rather than null: it has to come back as an empty list, as the last check
        // asserts.
        profile.personStatus = Collections.emptyList();
        UserProfileExtensionScheme scheme = new UserProfileExtensionScheme();

        UserProfileExtensionObject back = (UserProfileExtensionObject) scheme.decode(scheme.encode(profile));

        // uid is checked next to the extension's own fields, so fields shared with the plain
        // profile pass through this scheme too.
        assertEquals(9L, back.uid);
        assertEquals("13800000000", back.mobile);
        assertEquals("email", back.accountModel.accountType);
        assertEquals(Arrays.asList(1L, 2L), back.orgSelectOrder);
        assertTrue(back.personStatus.isEmpty());
    }

    @Test
    public void anOrgNodeCarriesItsDeptItsUserAndItsMasterNodes() {
        OrgNodeItemObject node = new OrgNodeItemObject();
        node.count = 12;
        // 0.5 is exact in binary, so the zero tolerance in the check below holds.
        node.searchCredibility = 0.5;
        node.deptObject = new OrgDeptObject();
        node.deptObject.deptName = "R&D";
        node.userProfileObject = new UserProfileObject();
        node.userProfileObject.nick = "Ann";
        // The master node is itself an OrgNodeItemObject, so the list is encoded with the same
        // scheme, one level deeper.
        OrgNodeItemObject master = new OrgNodeItemObject();
        master.hitField = "nick";
        node.masterNodeList = Collections.singletonList(master);
        node.fromSearchExtra = "extra";
        OrgNodeItemObjectScheme scheme = new OrgNodeItemObjectScheme();

        OrgNodeItemObject back = (OrgNodeItemObject) scheme.decode(scheme.encode(node));

        assertEquals(12, back.count);
        assertEquals(0.5, back.searchCredibility, 0);
        assertEquals("R&D", back.deptObject.deptName);
        assertEquals("Ann", back.userProfileObject.nick);
        assertEquals("nick", back.masterNodeList.get(0).hitField);
        assertEquals("extra", back.fromSearchExtra);
        assertNull(back.vDeptObject);
    }
}
