package unnamed;

import android.app.Activity;

/** What the account-safety screen hands to each of its plugin rows. */
public class SafeItemContext {
    public Activity activity;
}
