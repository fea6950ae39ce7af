package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a title bar's left and right button areas equally wide (the wider one's width), so that
 * what lies between them stays centred; detach lets the areas size themselves again.
 */
public class ButtonAreaLayoutHelper implements View.OnLayoutChangeListener {
    private ViewGroup left;
    private ViewGroup right;

    public void attach(ViewGroup left, ViewGroup right) {
        detach();
        this.left = left;
        this.right = right;
        left.addOnLayoutChangeListener(this);
        right.addOnLayoutChangeListener(this);
    }

    public void detach() {
        if (left != null) {
            left.removeOnLayoutChangeListener(this);
            left.setMinimumWidth(0);
        }
        if (right != null) {
            right.removeOnLayoutChangeListener(this);
            right.setMinimumWidth(0);
        }
        left = null;
        right = null;
    }

    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        if (left == null || right == null) {
            return;
        }
        int width = Math.max(left.getWidth(), right.getWidth());
        if (left.getWidth() < width) {
            left.setMinimumWidth(width);
            left.post(left::requestLayout);
        }
        if (right.getWidth() < width) {
            right.setMinimumWidth(width);
            right.post(right::requestLayout);
        }
    }
}
