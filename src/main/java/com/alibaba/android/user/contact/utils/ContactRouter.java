package com.alibaba.android.user.contact.utils;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

/** Opens the contact pages. */
public final class ContactRouter {
    private ContactRouter() {
    }

    /** A user's profile page. */
    public static void open(Context context, long uid, Bundle extra) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context)
                .to("https://qr.example/user/profile.html?uid=" + uid, intent -> intent.putExtras(extra));
    }
}
