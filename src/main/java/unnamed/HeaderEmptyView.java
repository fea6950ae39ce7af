/*
 * A header holder that adds nothing but its layout resource to the base holder, passing the
 * activity and parent straight through.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public class HeaderEmptyView extends BaseHeaderHolder {
    public HeaderEmptyView(@NotNull Activity itemView, @NotNull ViewGroup parent) {
        super(itemView, parent);
    }

    @Override
    public int getLayoutRes() {
        return LayoutResIds.layout_header_empty;
    }
}
