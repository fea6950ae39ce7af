package com.alibaba.android.dingtalk.userbase.extensionpoint;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.dingtalk.extension.action.MenuObject;

/**
 * A menu that a module adds to the bottom of the profile's name card: its title and icon, whether
 * it shows and takes taps for the profile it is bound to, and what a tap does.
 */
public abstract class EpIProfileHeaderMenu implements View.OnClickListener {
    /** What the name card gives its menus: their views, the page, and refreshes. */
    public interface ProfileHeaderContext {
        <T extends View> T findViewById(int id);

        Activity getActivity();

        void refreshUnRead();

        void refreshVisible();
    }

    public ProfileHeaderContext headerContext;
    public ProfileEntryObject entryObject;

    public void setHeaderContext(ProfileHeaderContext headerContext) {
        this.headerContext = headerContext;
    }

    public abstract MenuObject getMenuObject();

    /** The menu's view was made. */
    public void onViewCreated() {
    }

    /** The profile shown. */
    public void bindData(ProfileEntryObject entryObject) {
        this.entryObject = entryObject;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isVisible() {
        return true;
    }
}
