/*
 * Checks the external organization search for org 1. It stores four organizations, types two
 * keywords in turn into the same box and reads the result fragment's model list after each one.
 * The first keyword matches regardless of case and only within org 1, so 503 in org 2 drops out.
 * The second keyword matches nothing, and the test expects an empty list with the empty view
 * shown.
 */
package com.alibaba.android.search.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.idl.objects.ExternalOrgObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.SearchIds;

/** The search of an org's external organizations, opened from the launcher for org 1 (job 22). */
@RunWith(RobolectricTestRunner.class)
public class ExternalContactOrgDetailSearchFragmentTest {
    /**
     * Clears the saved profile after each test.
     */
    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * Entries are keyed by externalOrgId rather than orgId, because three of the four stored
     * organizations share orgId 1 and each still needs its own entry.
     */
    private static void storeOrg(long orgId, long externalOrgId, String name) {
        ExternalOrgObject org = new ExternalOrgObject();
        org.orgId = orgId;
        org.externalOrgId = externalOrgId;
        org.name = name;
        LocalServer.getInstance().table("search.externalOrgs").put(externalOrgId, org);
    }

    @Test
    public void aKeywordListsTheOrgsExternalOrganizationsThatMatchAndNoMatchShowsTheHint() {
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 10;
        UserContext.getInstance().saveProfileExtension(me);
        storeOrg(1, 501, "Acme Logistics");
        storeOrg(1, 502, "Northwind Traders");
        storeOrg(2, 503, "Acme Foods");
        storeOrg(1, 504, "ACME Printing");
        FragmentActivity host = (FragmentActivity) LauncherTest.open("User: search external orgs");
        ShadowLooper.idleMainLooper();
        ExternalContactOrgDetailSearchFragment section = (ExternalContactOrgDetailSearchFragment) host.getSupportFragmentManager()
                .findFragmentById(SearchIds.search_result);
        // The same box is used for both keywords, so the second search has to replace the first
        // one's results in the same fragment.
        EditText keywordBox = host.findViewById(SearchIds.search_keyword);

        keywordBox.setText("acme");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        List<String> titles = new ArrayList<>();
        for (BaseModel model : section.modelList) {
            titles.add(model.getTitle());
        }
        // "acme" matches 501 and 504 despite their different case; 502 does not match and 503
        // belongs to org 2.
        assertEquals(Arrays.asList("Acme Logistics", "ACME Printing"), titles);

        keywordBox.setText("globex");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        // No organization matches "globex", so the earlier two rows must be gone and the empty
        // view shown instead.
        assertEquals(0, section.modelList.size());
        assertEquals(View.VISIBLE, section.emptyView.getVisibility());
    }
}
