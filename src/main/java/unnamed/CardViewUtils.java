package unnamed;

import android.view.View;

/** Sets up a card row's card view: it takes long presses (the chat's message menu). */
public final class CardViewUtils {
    private CardViewUtils() {
    }

    public static void setUp(View cardView) {
        if (cardView != null) {
            cardView.setLongClickable(true);
        }
    }
}
