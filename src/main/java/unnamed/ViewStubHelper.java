/*
 * Swaps a ViewStub for a view built in code, at the stub's index and with its layout params and
 * id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

/** Puts a view made in code where a layout's stub stands, with the stub's id and size. */
public final class ViewStubHelper {
    private ViewStubHelper() {
    }

    public static void replaceStub(ViewStub stub, View view) {
        ViewGroup parent = (ViewGroup) stub.getParent();
        // A stub that was already inflated or replaced has no parent, and then nothing happens.
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(stub);
        ViewGroup.LayoutParams params = stub.getLayoutParams();
        parent.removeViewInLayout(stub);
        // The stub's inflated id wins; the stub's own id is used only when no inflated id is set.
        if (stub.getInflatedId() != View.NO_ID) {
            view.setId(stub.getInflatedId());
        } else if (stub.getId() != View.NO_ID) {
            view.setId(stub.getId());
        }
        if (params != null) {
            parent.addView(view, index, params);
        } else {
            parent.addView(view, index);
        }
    }
}
