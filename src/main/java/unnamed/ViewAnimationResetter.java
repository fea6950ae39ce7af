package unnamed;

import android.view.View;

/** Puts a swiped or animated view back in place. */
public final class ViewAnimationResetter {
    private ViewAnimationResetter() {
    }

    public static void reset(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setAlpha(1f);
    }
}
