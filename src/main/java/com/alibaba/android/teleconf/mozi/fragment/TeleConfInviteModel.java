/*
 * Holds the picked users in one list that is never replaced, only cleared and refilled;
 * setInvitees(null) leaves it empty. getInvitees hands out that live list itself, so a caller that
 * keeps it sees later changes.
 */
package com.alibaba.android.teleconf.mozi.fragment;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;

import java.util.ArrayList;
import java.util.List;

/** The users that an invite page has picked so far. */
public class TeleConfInviteModel {
    private final List<UserIdentityObject> invitees = new ArrayList<>();

    public List<UserIdentityObject> getInvitees() {
        return invitees;
    }

    public void setInvitees(List<UserIdentityObject> users) {
        invitees.clear();
        if (users != null) {
            invitees.addAll(users);
        }
    }

    public void addInvitee(UserIdentityObject user) {
        invitees.add(user);
    }

    public void clearInvitees() {
        invitees.clear();
    }
}
