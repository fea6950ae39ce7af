package com.alibaba.android.user.contact.homepage.v3;

import android.os.Bundle;

import com.alibaba.android.rimet.R;
import com.alibaba.android.user.UserBaseActivity;

/** The contacts tab of the home screen, on a page of its own. */
public class ContactHomeActivity extends UserBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.contact_home_title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContactXFragment()).commitNow();
        }
    }
}
