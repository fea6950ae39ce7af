/*
 * Checks the external contact search for org 1. It stores contacts in two orgs, opens the screen
 * from the launcher, registers a progress listener, types "li" and compares both the rows and the
 * uids the listener reports. Contact 33 matches the name but belongs to org 2, and contact 32 does
 * not match, so only 31 and 34 remain. Contact 34 has a null company, which shows how a title
 * looks without one.
 */
package com.alibaba.android.search.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.ExternalContactModel;
import com.alibaba.android.search.model.idl.objects.ExternalContactObject;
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

/** The search of an org's external contacts, opened from the launcher for org 1 (job 22). */
@RunWith(RobolectricTestRunner.class)
public class ExternalContactDetailSearchFragmentTest {
    /**
     * Clears the saved profile after each test; the server reset happens at the start of the test
     * instead.
     */
    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * Stores one external contact keyed by uid; oid is the org the contact belongs to, and company
     * may be null, as for contact 34.
     */
    private static void storeContact(long uid, long oid, String name, String company) {
        ExternalContactObject contact = new ExternalContactObject();
        contact.uid = uid;
        contact.oid = oid;
        contact.name = name;
        contact.company = company;
        LocalServer.getInstance().table("search.externalContacts").put(uid, contact);
    }

    @Test
    public void aNameListsTheOrgsMatchingExternalContactsAndTellsTheProgressListener() {
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 10;
        UserContext.getInstance().saveProfileExtension(me);
        storeContact(31, 1, "Li Ming", "Acme");
        storeContact(32, 1, "Zhang Wei", "Globex");
        storeContact(33, 2, "Li Na", "Initech");
        storeContact(34, 1, "Li Lei", null);
        FragmentActivity host = (FragmentActivity) LauncherTest.open("User: search external contacts");
        ShadowLooper.idleMainLooper();
        ExternalContactDetailSearchFragment section = (ExternalContactDetailSearchFragment) host.getSupportFragmentManager()
                .findFragmentById(SearchIds.search_result);
        final List<Long> heard = new ArrayList<>();
        // The listener receives a total and a list of matched uids, and the lambda appends every
        // list it hears. Because of that, the later equality check also proves that no uid is
        // reported twice across calls.
        section.setProgressListener((total, matches) -> heard.addAll(matches));

        ((EditText) host.findViewById(SearchIds.search_keyword)).setText("li");
        // A one-second clock advance lets the search scheduled by the text change run; the second
        // idle drains what it posted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        List<String> titles = new ArrayList<>();
        for (BaseModel model : section.modelList) {
            titles.add(model.getTitle());
        }
        // A title is the name followed by the company in parentheses; with a null company only the
        // name is shown.
        assertEquals(Arrays.asList("Li Ming (Acme)", "Li Lei"), titles);
        assertEquals(Arrays.asList(31L, 34L), heard);
        // The second row is contact 34, so the rows come in the same order as the uids reported to
        // the listener.
        assertEquals(34L, ((ExternalContactModel) section.modelList.get(1)).getUid());
    }
}
