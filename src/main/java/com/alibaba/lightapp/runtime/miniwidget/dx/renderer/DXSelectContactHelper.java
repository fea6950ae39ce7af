/*
 * Opens the contact chooser with people preselected from arrays of uids. When the chooser answers,
 * it filters the chosen people and hands them to the callback. Only one chooser lives at a time:
 * every pick first destroys the one before, and release destroys the current one. A uid in the
 * arrays may be a number or a string of digits.
 */
package com.alibaba.lightapp.runtime.miniwidget.dx.renderer;

import android.app.Activity;

import com.alibaba.android.dingtalk.circle.common.PersonSelector;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** Picks people for a card through the org's contact chooser (PersonSelector) and hands the picked people to the card. */
public class DXSelectContactHelper {
    public interface SelectContactCallback {
        void onSelectContact(List<UserIdentityObject> list);
    }

    private final Activity activity;
    /**
     * Holds the open chooser until release or the next pick replaces it.
     */
    private PersonSelector selector;

    public DXSelectContactHelper(Activity activity) {
        this.activity = activity;
    }

    /** Picks one person. */
    public void selectContact(SelectContactCallback callback) {
        // Requires one person, allows at most one, and preselects no one.
        selectContacts(1, 1, null, null, null, callback);
    }

    /**
     * Picks up to maxUsers people, starting from the selected and required ones; with requireOne 1
     * an empty pick is not handed on. The disabled people are left out of the answer.
     */
    public void selectContacts(final int requireOne, final int maxUsers, JSONArray selectedUsers, final JSONArray disabledUsers,
                               JSONArray requiredUsers, final SelectContactCallback callback) {
        // Released first, so a second call does not leave the earlier chooser alive.
        release();
        selector = new PersonSelector(activity, 0, null);
        List<UserIdentityObject> selected = new ArrayList<>();
        addUsers(selected, selectedUsers);
        // Required people join the preselection in the same way as selected ones.
        addUsers(selected, requiredUsers);
        selector.setSelectedPeople(selected);
        selector.open(false, (departments, people, isDeptManager) -> {
            List<UserIdentityObject> picked = new ArrayList<>();
            if (people != null) {
                for (UserIdentityObject user : people) {
                    // Keeps people in the chooser's order until maxUsers is reached, and skips
                    // disabled ones. For example, with maxUsers 2 and people A, B, C, where B is
                    // disabled, the answer is A and C. With maxUsers 0 the answer is always empty.
                    if (picked.size() < maxUsers && (disabledUsers == null || !containsUid(disabledUsers, user.uid))) {
                        picked.add(user);
                    }
                }
            }
            // With requireOne 1, an empty answer calls no one; this happens, for instance, when
            // every pick was disabled. With any other value, an empty list is handed on.
            if (callback != null && !(requireOne == 1 && picked.isEmpty())) {
                callback.onSelectContact(picked);
            }
        });
    }

    private static boolean containsUid(JSONArray uids, long uid) {
        for (Object item : uids) {
            // Numbers are compared by their long value, so 123.0 matches uid 123. Other items are
            // compared as strings, so "123" matches but "0123" does not.
            if (item instanceof Number ? ((Number) item).longValue() == uid : String.valueOf(uid).equals(String.valueOf(item))) {
                return true;
            }
        }
        return false;
    }

    private static void addUsers(List<UserIdentityObject> into, JSONArray uids) {
        if (uids == null) {
            return;
        }
        for (Object uid : uids) {
            UserIdentityObject user = new UserIdentityObject();
            // A string that is not a whole number makes Long.parseLong throw out of selectContacts
            // before the chooser opens.
            user.uid = uid instanceof Number ? ((Number) uid).longValue() : Long.parseLong(String.valueOf(uid));
            into.add(user);
        }
    }

    public void release() {
        if (selector != null) {
            // The field is cleared after destroy, so a second release does nothing.
            selector.destroy();
            selector = null;
        }
    }
}
