// Stand-in for the base framework's URL router (the maker's outside code): a page's URL is opened
// as an ACTION_VIEW intent from the given context, after the caller's rewriter adds its extras.
package com.alibaba.doraemon.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Navigator {
    private final Context from;

    public Navigator(Context from) {
        this.from = from;
    }

    public Navigator from(Context context) {
        return new Navigator(context);
    }

    public void to(String url, IntentRewriter rewriter) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (rewriter != null) {
            intent = rewriter.onIntentRewrite(intent);
        }
        from.startActivity(intent);
    }

    /** Opens the page within the given package. */
    public void to(String url, String packageName, IntentRewriter rewriter) {
        to(url, intent -> {
            intent.setPackage(packageName);
            return rewriter == null ? intent : rewriter.onIntentRewrite(intent);
        });
    }

    /** Opens the page as it is. */
    public void to(String url) {
        to(url, (IntentRewriter) null);
    }
}
