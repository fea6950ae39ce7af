package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list header: its layout is inflated into the parent, bound once, and its taps go to
 * onHeaderClick. data is the item the header stands for, if any.
 */
public abstract class BaseHeaderHolder {
    public final Activity context;
    public final ViewGroup parent;
    public final BaseItemHolder data;
    public View itemView;

    public BaseHeaderHolder(Activity context, ViewGroup parent) {
        this(context, parent, null);
    }

    public BaseHeaderHolder(Activity context, ViewGroup parent, BaseItemHolder data) {
        this.context = context;
        this.parent = parent;
        this.data = data;
    }

    public abstract int getLayoutRes();

    /** Inflates the header (once), binds it and hands taps to onHeaderClick. */
    public View getView() {
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(getLayoutRes(), parent, false);
            onHeaderBind(itemView);
            itemView.setOnClickListener(this::onHeaderClick);
        }
        return itemView;
    }

    public void onHeaderBind(View itemView) {
    }

    public void onHeaderClick(View itemView) {
    }
}
