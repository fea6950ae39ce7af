// Stand-in for the base framework's URL router (the maker's outside code): lets the caller put
// extras on the intent that opens a page.
package com.alibaba.doraemon.navigator;

import android.content.Intent;

public interface IntentRewriter {
    Intent onIntentRewrite(Intent intent);
}
