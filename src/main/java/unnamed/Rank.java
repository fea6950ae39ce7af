package unnamed;

import android.view.View;

/**
 * A ranked value, and the view it stands for.
 */
public class Rank {
    private final double value;
    private final View view;

    public Rank(double value, View view) {
        this.value = value;
        this.view = view;
    }

    public double getValue() {
        return value;
    }

    public View getRootView() {
        return view == null ? null : view.getRootView();
    }
}
