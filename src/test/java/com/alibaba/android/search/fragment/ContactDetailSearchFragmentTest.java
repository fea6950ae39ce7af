/*
 * Checks the people search from end to end. It resets the local server, signs in user 10 and
 * stores four people. It then opens the search screen through the launcher, types a keyword and
 * reads the result fragment's model list, department header and fold text. The lowercase keyword
 * "wang" matches capitalised names, so the match ignores case. Person 42 is in org 2 and is still
 * listed, so this search is not limited to one org. Person 43 has the leave flag set and is left
 * out.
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
import com.alibaba.android.search.model.idl.objects.ContactSearchObject;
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

/** The search of the org's people, opened from the launcher (job 22). */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailSearchFragmentTest {
    /**
     * Clears the saved profile after each test so the next test starts signed out; the local
     * server is reset inside the test, not here.
     */
    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * Stores one person in the contacts table, keyed by uid; the search drops any person whose
     * leave flag is true.
     */
    private static void storePerson(long uid, long oid, String name, String dept, boolean leave) {
        ContactSearchObject person = new ContactSearchObject();
        person.uid = uid;
        person.oid = oid;
        person.name = name;
        person.deptName = dept;
        person.leave = leave;
        LocalServer.getInstance().table("search.contacts").put(uid, person);
    }

    @Test
    public void aNameListsThePeopleWhoStayWithTheirDepartmentAndTheDepartmentHeader() {
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 10;
        UserContext.getInstance().saveProfileExtension(me);
        storePerson(41, 1, "Wang Fang", "Design", false);
        storePerson(42, 2, "Wang Lei", "Sales", false);
        storePerson(43, 1, "Wang Tao", "Design", true);
        storePerson(44, 1, "Chen Jie", "Design", false);
        FragmentActivity host = (FragmentActivity) LauncherTest.open("User: search contacts");
        // Runs the tasks posted while the screen starts, so the result fragment is attached before
        // it is looked up.
        ShadowLooper.idleMainLooper();
        ContactDetailSearchFragment section = (ContactDetailSearchFragment) host.getSupportFragmentManager()
                .findFragmentById(SearchIds.search_result);
        assertEquals(View.GONE, section.deptHeaderView.getVisibility());

        ((EditText) host.findViewById(SearchIds.search_keyword)).setText("wang");
        // Advances the main looper's clock by one second so that a search scheduled after the text
        // change can run, then drains whatever that search posted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        List<String> titles = new ArrayList<>();
        for (BaseModel model : section.modelList) {
            titles.add(model.getTitle());
        }
        // Each title is the name, a middle dot, then the department. People 41 and 42 remain, 43
        // is dropped for its leave flag, and 44 never matched "wang".
        assertEquals(Arrays.asList("Wang Fang \u00b7 Design", "Wang Lei \u00b7 Sales"), titles);
        assertEquals(View.VISIBLE, section.deptHeaderView.getVisibility());
        assertEquals("Unfold departments", section.foldText.getText().toString());

        // The label flips on the click alone, with no looper idling.
        section.foldText.performClick();
        assertEquals("Fold departments", section.foldText.getText().toString());
    }
}
