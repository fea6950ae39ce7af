/*
 * Robolectric tests of the mail list screen. stored writes snippets into mail_snippet under
 * account slash serverId and returns the same object. openList opens the screen, takes its
 * CMailMainFragment and lays the RecyclerView out at 480 by 800 so that rows get view holders. The
 * tests swipe rows through the fragment's touch callback, call doAction directly, sign the mailbox
 * out and sync favourites. A read mark the server refuses stays pending and goes out with the next
 * mark.
 */
package com.alibaba.alimei.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.alimei.cspace.db.datasource.DatasourceCenter;
import com.alibaba.alimei.mail.fragment.CMailMainFragment;
import com.alibaba.alimei.restfulapi.v2.data.Favorite;
import com.alibaba.alimei.sdk.model.FolderModel;
import com.alibaba.alimei.sdk.model.MailSnippetModel;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AliMailLoginHelper;
import unnamed.CMailAccountService;
import unnamed.IdRes;
import com.alibaba.android.rimet.LauncherTest;

@RunWith(RobolectricTestRunner.class)
public class MultiMailListActivityTest {
    /** The mailbox that setUp signs in stays signed in past the test (the mail SDK's accounts are static): it signs out. */
    @After
    public void signOut() {
        unnamed.CMailAccountService.getAccountApi().logout("me@ali.test", null);
        LocalServer.getInstance().reset();
    }

    /**
     * The screen marks read on this same instance, so tests check isRead on the returned model.
     */
    private MailSnippetModel stored(String id, String subject, boolean read, int folder) {
        MailSnippetModel mail = new MailSnippetModel();
        mail.serverId = id;
        mail.subject = subject;
        mail.from = "boss@ali.test";
        mail.isRead = read;
        mail.folderType = folder;
        LocalServer.getInstance().table("mail_snippet").put("me@ali.test/" + id, mail);
        return mail;
    }

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        LocalServer.getInstance().table("cmail_account").put("me@ali.test", new com.alibaba.alimei.db.model.CMailAccountModel());
        AliMailLoginHelper.autoLogin("me@ali.test", false, false, null);
        ShadowLooper.idleMainLooper();
    }

    private CMailMainFragment openList() {
        MultiMailListActivity screen = (MultiMailListActivity) LauncherTest.open("Office: mail");
        ShadowLooper.idleMainLooper();
        // With a mailbox signed in by setUp, the current fragment is the mail list.
        CMailMainFragment list = (CMailMainFragment) screen.currentFragment;
        RecyclerView rows = list.mailList.getRecyclerView();
        // Without measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        return list;
    }

    private RecyclerView.ViewHolder row(CMailMainFragment list, int position) {
        return list.mailList.getRecyclerView().findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theInboxListsTheMailsAndASwipeRightMarksOneRead() {
        // Budget appears as row 0, ahead of Lunch, which is stored after it.
        MailSnippetModel unread = stored("m2", "Budget", false, FolderModel.TYPE_INBOX);
        stored("m1", "Lunch", true, FolderModel.TYPE_INBOX);
        CMailMainFragment list = openList();
        assertEquals(2, list.adapter.getItemCount());
        RecyclerView.ViewHolder first = row(list, 0);
        assertEquals("Budget", ((TextView) first.itemView.findViewById(IdRes.mail_subject)).getText().toString());
        // The unread dot shows because isRead is false.
        assertEquals(View.VISIBLE, first.itemView.findViewById(IdRes.unread_dot).getVisibility());

        // Calls the swipe callback directly instead of dragging a row, using the right direction.
        list.touchCallback.onSwiped(first, ItemTouchHelper.RIGHT);
        ShadowLooper.idleMainLooper();
        assertTrue(unread.isRead);
    }

    @Test
    public void draftsCannotBeMarkedAndTheScreenClosesWhenTheLastMailboxSignsOut() {
        MailSnippetModel draft = stored("m3", "Unsent", false, FolderModel.TYPE_DRAFT);
        CMailMainFragment list = openList();
        // A right swipe on a draft leaves it unread.
        list.touchCallback.onSwiped(row(list, 0), ItemTouchHelper.RIGHT);
        ShadowLooper.idleMainLooper();
        assertFalse(draft.isRead);

        // Signing out the only mailbox closes the list's activity.
        CMailAccountService.getAccountApi().logout("me@ali.test", null);
        ShadowLooper.idleMainLooper();
        assertTrue(list.getActivity().isFinishing());
    }

    @Test
    public void openingTheListBringsTheMailboxsFavouritesFromTheServer() {
        // 25 favourites, with modified times from 1001 to 1025.
        for (int i = 1; i <= 25; i++) {
            LocalServer.getInstance().table("mail_favorite").put("me@ali.test/f" + i,
                    new Favorite("f" + i, 0, 1000 + i, "mail " + i));
        }
        openList();
        // The query with -1 returns all 25 favourites, so every stored one was synced.
        assertEquals(25, DatasourceCenter.getFavoriteDatasource().queryByModifiedTime("me@ali.test", -1).size());
    }

    @Test
    public void aReadMarkTheServerRefusesWaitsAndGoesWithTheNextOne() {
        MailSnippetModel budget = stored("m2", "Budget", false, FolderModel.TYPE_INBOX);
        MailSnippetModel lunch = stored("m1", "Lunch", false, FolderModel.TYPE_INBOX);
        CMailMainFragment list = openList();
        // With its server row gone, the mark-read request for m2 fails.
        LocalServer.getInstance().table("mail_snippet").remove("me@ali.test/m2");
        list.doAction(CMailMainFragment.ACTION_MARK_READ, budget);
        assertFalse(budget.isRead);

        // With the row back, the next mark sends the waiting one as well, so both end up read.
        LocalServer.getInstance().table("mail_snippet").put("me@ali.test/m2", budget);
        list.doAction(CMailMainFragment.ACTION_MARK_READ, lunch);
        assertTrue(budget.isRead);
        assertTrue(lunch.isRead);
    }
}
