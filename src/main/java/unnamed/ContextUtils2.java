/*
 * Walks down a chain of context wrappers and returns the first FragmentActivity it finds, or null
 * once the chain leaves ContextWrapper.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

/** The fragment activity behind a view's context, or null. */
public final class ContextUtils2 {
    private ContextUtils2() {
    }

    public static FragmentActivity getFragmentActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            // Steps inward; a base context that is not a wrapper ends the loop.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
