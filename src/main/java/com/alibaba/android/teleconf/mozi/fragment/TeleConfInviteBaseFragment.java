/*
 * Builds an invite page in code: a vertical column with the subclass's input on top, a text list
 * of the picked users, and a send button. The picked users live in one TeleConfInviteModel per
 * page. updateUserData replaces them, subclasses add to them, and refresh redraws the list and the
 * button from the model. refresh must run after any change to the model, because the views do not
 * read it by themselves.
 */
package com.alibaba.android.teleconf.mozi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.teleconf.activities.TeleConfInviteActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.TeleConfStringResources;

/**
 * A page of the invite screen: what the page picks (its own input above the list), the picked
 * users, and a button that hands them to the screen.
 */
public abstract class TeleConfInviteBaseFragment extends Fragment {
    /**
     * Final and held by the fragment rather than the view, so a view made again by onCreateView
     * shows the same picked users once refresh runs there.
     */
    private final TeleConfInviteModel inviteModel = new TeleConfInviteModel();
    public TextView inviteesView;
    public TextView inviteButton;

    public TeleConfInviteModel getInviteModel() {
        return inviteModel;
    }

    /** Shows the users that the screen hands in (e.g. those picked from the contact search). */
    public void updateUserData(List<UserIdentityObject> users) {
        inviteModel.setInvitees(users);
        refresh();
    }

    /** The page's own input, above the picked users. */
    protected abstract View createInput(LinearLayout page);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 32, 32, 32);
        page.addView(createInput(page));
        inviteesView = new TextView(getContext());
        inviteesView.setPadding(0, 24, 0, 24);
        page.addView(inviteesView);
        inviteButton = new TextView(getContext());
        inviteButton.setText(TeleConfStringResources.tele_conf_invite_send);
        inviteButton.setPadding(24, 24, 24, 24);
        inviteButton.setBackgroundColor(0xFF3296FA);
        inviteButton.setTextColor(0xFFFFFFFF);
        // The activity gets a copy of the list, so later edits to the model do not change what was
        // sent. Nothing is sent when the list is empty or when the page sits in an activity of
        // another type.
        inviteButton.setOnClickListener(v -> {
            if (!inviteModel.getInvitees().isEmpty() && getActivity() instanceof TeleConfInviteActivity) {
                ((TeleConfInviteActivity) getActivity()).sendChosenUsers(new ArrayList<>(inviteModel.getInvitees()));
            }
        });
        page.addView(inviteButton);
        refresh();
        return page;
    }

    /**
     * Each user is shown by nick, one per line, falling back to the mobile number when the nick is
     * empty; for example, a user with no nick and mobile 123 shows as 123. The button is enabled
     * only when there is at least one name. Before onCreateView has made the views, the method
     * returns at once.
     */
    public void refresh() {
        if (inviteesView == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (UserIdentityObject user : inviteModel.getInvitees()) {
            names.add(TextUtils.isEmpty(user.nick) ? user.mobile : user.nick);
        }
        inviteesView.setText(TextUtils.join("\n", names));
        inviteButton.setEnabled(!names.isEmpty());
    }
}
