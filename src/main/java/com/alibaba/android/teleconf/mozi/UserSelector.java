/*
 * Opens the invite page and waits for its answer on a local broadcast; both public select methods
 * take the same path. Each open drops the receiver an earlier open left waiting and registers a
 * fresh one for the "choose people" action. That receiver ignores broadcasts tagged with another
 * identity, unregisters itself on the first match and hands the returned users to its callback, so
 * each callback is answered at most once.
 */
package com.alibaba.android.teleconf.mozi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.teleconf.activities.TeleConfInviteActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.MemberSelectParams;

/**
 * Opens the meeting's member picker (the invite page, by phone number or contact search) with the
 * members already in the meeting marked, and hands the users it returns (its "choose people"
 * broadcast for the meeting invite) to the callback, once.
 */
public final class UserSelector {
    private static final UserSelector INSTANCE = new UserSelector();
    static final String ACTION_CHOSEN = "com.workapp.choose.people.from.contact";
    static final String IDENTIFY = "mozi_conf_invite_member";
    /**
     * The receiver still waiting for a picker's answer, or null when none waits.
     */
    private BroadcastReceiver pending;

    private UserSelector() {
    }

    public static UserSelector getInstance() {
        return INSTANCE;
    }

    /** Picks users to invite as app users. */
    public void selectAppUsers(Activity activity, MemberSelectParams params, SelectCallback callback) {
        open(activity, params, callback);
    }

    /** Picks users to invite by phone. */
    public void selectPhoneUsers(Activity activity, MemberSelectParams params, SelectCallback callback) {
        open(activity, params, callback);
    }

    private void open(Activity activity, MemberSelectParams params, SelectCallback callback) {
        if (activity == null || callback == null) {
            return;
        }
        // Kept final so the receiver can unregister itself from the same manager.
        final LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        // An earlier request that was never answered is dropped here, and its callback is never
        // called.
        if (pending != null) {
            broadcasts.unregisterReceiver(pending);
        }
        pending = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The same action can carry other pickers' results; only those tagged with
                // IDENTIFY are taken.
                if (!IDENTIFY.equals(intent.getStringExtra("activity_identify"))) {
                    return;
                }
                broadcasts.unregisterReceiver(this);
                // The field is cleared only when no newer open has replaced this receiver.
                if (pending == this) {
                    pending = null;
                }
                List<UserIdentityObject> users = intent.getParcelableArrayListExtra("choose_user_identities");
                // A missing list is passed on as an empty one, never null.
                callback.onSelect(users == null ? new ArrayList<>() : users);
            }
        };
        // The receiver is registered before the page starts, so it is in place when the picker
        // broadcasts.
        broadcasts.registerReceiver(pending, new IntentFilter(ACTION_CHOSEN));
        Intent intent = new Intent(activity, TeleConfInviteActivity.class);
        // Existing uids come first, then added ones, with duplicates kept: existing [1, 2] and
        // added [2, 3] give [1, 2, 2, 3].
        ArrayList<Long> selected = new ArrayList<>();
        if (params != null && params.existingUids != null) {
            selected.addAll(params.existingUids);
        }
        if (params != null && params.addUids != null) {
            selected.addAll(params.addUids);
        }
        intent.putExtra("selected_conf_user_id", selected);
        activity.startActivity(intent);
    }
}
