/*
 * Inflates a layout resource, attaching it to the parent only when a parent is given.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a layout. */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(Context context, int layoutId, ViewGroup parent) {
        // With a parent, the parent itself is returned, not the new view.
        return LayoutInflater.from(context).inflate(layoutId, parent, parent != null);
    }
}
