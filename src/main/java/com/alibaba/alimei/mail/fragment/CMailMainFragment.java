/*
 * Shows the inbox of one mailbox in a RecyclerView and wires a swipe to left and right through the
 * registered touch actions. load picks the mailbox, starts the read-status sync, pulls favourites
 * in full and then asks the server for the list, filling the adapter when it answers. Marking read
 * or unread queues a waiting sync mark for the mailbox and then calls load again. With no mailbox
 * signed in, the list is cleared and the host screen gets the sign-in form.
 */
package com.alibaba.alimei.mail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.alimei.idl.service.MailServerIService;
import com.alibaba.alimei.mail.account.MultiMailManager;
import com.alibaba.alimei.mail.adapter.CMailRecyclerListAdapter;
import com.alibaba.alimei.mail.fragment.maillist.IActionCallback;
import com.alibaba.alimei.mail.fragment.maillist.swip.action.ITouchAction;
import com.alibaba.alimei.mail.widget.CommonRecyclerView;
import com.alibaba.alimei.sdk.datasource.DatasourceCenter;
import com.alibaba.alimei.sdk.db.mail.entry.MessageSync;
import com.alibaba.alimei.sdk.model.MailSnippetModel;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;

import unnamed.CMailAccountManager;
import unnamed.FavoriteSyncTask;
import unnamed.MailReadStatusSyncTask;
import unnamed.MailIdRes;
import unnamed.MailLayoutRes;
import unnamed.ServiceLocator;
import unnamed.TouchActionRegistry;

/**
 * The mail home's list: the mails of the current mailbox (or the first signed in), newest
 * server order. A row swiped left or right runs the swipe action registered for that direction.
 */
public class CMailMainFragment extends MailBaseFragment implements IActionCallback {
    /**
     * These four are set in onViewCreated and are null before it runs.
     */
    public CommonRecyclerView mailList;
    public CMailRecyclerListAdapter adapter;
    public ItemTouchHelper.SimpleCallback touchCallback;
    public ItemTouchHelper touchHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(MailLayoutRes.fragment_cmail_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mailList = view.findViewById(MailIdRes.mail_list);
        RecyclerView recyclerView = mailList.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CMailRecyclerListAdapter();
        recyclerView.setAdapter(adapter);
        // No drag directions are given, so rows can only be swiped left or right.
        touchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // Reordering is never allowed.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The lookup uses the ItemTouchHelper direction constant, LEFT or RIGHT.
                ITouchAction action = TouchActionRegistry.getAction(direction);
                if (action != null) {
                    // The action gets the helper and this callback so it can reset or restore the
                    // swiped row itself.
                    action.doAction(mailList, viewHolder, adapter, this, touchHelper, CMailMainFragment.this);
                } else {
                    // With no action for that direction, rebinding the row brings it back from the
                    // swiped-out state.
                    adapter.notifyItemChanged(viewHolder.getBindingAdapterPosition());
                }
            }
        };
        touchHelper = new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(recyclerView);
        load();
    }

    /** The mailbox the list shows, or null when none is signed in. */
    public String accountName() {
        // For example, a current account "a" with signed-in ["b", "c"] gives "b", while a current
        // "c" gives "c".
        String current = CMailAccountManager.getInstance().getCurrentAccountName();
        List<String> names = MultiMailManager.getInstance().getAccountNames();
        if (current != null && names.contains(current)) {
            return current;
        }
        return names.isEmpty() ? null : names.get(0);
    }

    public void load() {
        // The mailbox is looked up again on each load, so a change of current account takes effect
        // on the next load.
        String account = accountName();
        if (account == null) {
            // Clears the list before the sign-in form is shown.
            adapter.setItems(null, null);
            showNewAccount();
            return;
        }
        // The read-status sync is started before the list request, so marks queued by doAction get
        // their turn to reach the server.
        new MailReadStatusSyncTask(account).execute();
        // This runs every favourites window in turn before the list request starts.
        syncFavorites(account);
        ServiceLocator.get(MailServerIService.class).listMails(account, new RequestHandler<List<MailSnippetModel>>() {
            @Override
            public void onSuccess(List<MailSnippetModel> result) {
                // The answer is dropped once the fragment is detached.
                if (isAdded()) {
                    adapter.setItems(account, result);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (isAdded()) {
                    // A failure empties the list and gives no error message.
                    adapter.setItems(null, null);
                }
            }
        });
    }

    @Override
    public void doAction(int action, MailSnippetModel model) {
        String account = accountName();
        // Any action other than marking read or unread is ignored, and so is any action when no
        // mailbox is signed in.
        if (account == null || (action != ACTION_MARK_READ && action != ACTION_MARK_UNREAD)) {
            return;
        }
        // the mark waits on the device until the list's load has sent it to the server
        MessageSync mark = new MessageSync();
        mark.serverId = model.serverId;
        mark.syncType = MailReadStatusSyncTask.SYNC_TYPE_READ;
        // The mark is stored as the text "true" or "false".
        mark.value = String.valueOf(action == ACTION_MARK_READ);
        DatasourceCenter.getMessageDatasource().addWaitingSync(account, mark);
        // Reloads so the list shows the new state.
        load();
    }

    /** The mailbox's mail favourites brought from the server as the list loads, a window at a time until none is left. */
    public void syncFavorites(String account) {
        FavoriteSyncTask task;
        // Each pass makes a new task with a null second argument, and the loop ends on the first
        // error or when the status reports nothing more.
        do {
            task = new FavoriteSyncTask(account, null);
            task.execute();
        } while (task.lastError == null && task.syncStatus.hasMore);
    }

    /** With no mailbox signed in, the mail home shows the sign-in form over the list. */
    public void showNewAccount() {
        // Only a MultiMailListActivity host gets the form; on any other host this does nothing.
        if (!(getActivity() instanceof com.alibaba.alimei.mail.activity.MultiMailListActivity)) {
            return;
        }
        com.alibaba.alimei.mail.activity.MultiMailListActivity host = (com.alibaba.alimei.mail.activity.MultiMailListActivity) getActivity();
        // The fragment is kept on the host, so repeated loads with no mailbox add the form only
        // once.
        if (host.newAccountFragment == null) {
            host.newAccountFragment = new CMailNewAccountFragment();
            // Allowing state loss lets the form be added even after the host has saved its state,
            // where a plain commit would throw.
            host.getSupportFragmentManager().beginTransaction().add(MailIdRes.fragment_container, host.newAccountFragment)
                    .commitAllowingStateLoss();
        }
    }

    /** Whether the list took the back press; it has nothing to close. */
    public boolean handleBackPressed() {
        // Always false, so the host handles every back press.
        return false;
    }
}
