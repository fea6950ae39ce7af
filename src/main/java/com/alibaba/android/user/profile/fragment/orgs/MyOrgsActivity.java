/*
 * Shows the orgs page under its title by putting a MyOrgsFragment into the content area.
 */
package com.alibaba.android.user.profile.fragment.orgs;

import android.os.Bundle;

import com.alibaba.android.rimet.R;
import com.alibaba.android.user.UserBaseActivity;

/** The page of the user's orgs. */
public class MyOrgsActivity extends UserBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.dt_my_org_title);
        // On re-creation the fragment manager restores the fragment, so adding it again would
        // stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyOrgsFragment()).commitNow();
        }
    }
}
