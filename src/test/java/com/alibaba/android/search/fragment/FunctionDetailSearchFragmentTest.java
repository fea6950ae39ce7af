/*
 * Checks the function search, which the launcher opens in a mode that keeps only functions able to
 * take a forward. The first test stores three functions whose names all contain "notes" and
 * expects only the two whose forwardable flag is true. The second test checks that a new keyword
 * clears the previous rows before any delayed work has had a chance to run.
 */
package com.alibaba.android.search.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.idl.objects.FunctionObject;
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

/** The search of the app's functions, opened from the launcher in forward-only mode (job 25). */
@RunWith(RobolectricTestRunner.class)
public class FunctionDetailSearchFragmentTest {
    /**
     * Clears the saved profile after each test.
     */
    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * Stores one function keyed by id; forwardable is the flag the forward-only mode filters on.
     */
    private static void storeFunction(long id, String name, boolean forwardable) {
        FunctionObject function = new FunctionObject();
        function.id = id;
        function.name = name;
        function.forwardable = forwardable;
        LocalServer.getInstance().table("search.functions").put(id, function);
    }

    @Test
    public void forwardOnlyListsTheMatchingFunctionsThatTakeAForward() {
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 10;
        UserContext.getInstance().saveProfileExtension(me);
        storeFunction(1, "Send to notes", true);
        storeFunction(2, "Notes settings", false);
        storeFunction(3, "Save to cloud notes", true);
        FragmentActivity host = (FragmentActivity) LauncherTest.open("User: search functions");
        ShadowLooper.idleMainLooper();
        FunctionDetailSearchFragment section = (FunctionDetailSearchFragment) host.getSupportFragmentManager()
                .findFragmentById(SearchIds.search_result);

        ((EditText) host.findViewById(SearchIds.search_keyword)).setText("notes");
        // The one-second advance lets a search scheduled by the text change run, and the following
        // idle drains its results.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        List<String> titles = new ArrayList<>();
        for (BaseModel model : section.modelList) {
            titles.add(model.getTitle());
        }
        // Function 2 contains "notes" but is not forwardable, so it is left out; the other two
        // appear in id order, 1 then 3.
        assertEquals(Arrays.asList("Send to notes", "Save to cloud notes"), titles);
    }

    @Test
    public void aNewKeywordTakesTheOldResultsOffTheListAtOnce() {
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 10;
        UserContext.getInstance().saveProfileExtension(me);
        storeFunction(1, "Send to notes", true);
        FragmentActivity host = (FragmentActivity) LauncherTest.open("User: search functions");
        ShadowLooper.idleMainLooper();
        FunctionDetailSearchFragment section = (FunctionDetailSearchFragment) host.getSupportFragmentManager()
                .findFragmentById(SearchIds.search_result);
        ((EditText) host.findViewById(SearchIds.search_keyword)).setText("notes");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        // With the keyword "notes", the single stored function fills one row.
        assertEquals(1, section.modelList.size());

        ((EditText) host.findViewById(SearchIds.search_keyword)).setText("cloud");
        // Only tasks that are already due run here, with no one-second advance, so nothing
        // scheduled for later has executed yet.
        ShadowLooper.idleMainLooper();
        // The list must already be empty, which means the old rows are removed as soon as the
        // keyword changes.
        assertEquals(0, section.modelList.size());
    }
}
