package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** An item of a toolbar: its layout, inflated under the toolbar's row. */
public abstract class BaseItemView {
    public View rootView;

    public abstract int getLayoutId();

    public void inflate(Context context, ViewGroup parent) {
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
    }
}
