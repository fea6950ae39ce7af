package unnamed;

import android.app.Activity;

/** Hands a reaction tap to the screen that shows the message, when that screen takes them. */
public final class EmotionActionDispatcher {
    /** A screen that acts on reaction taps. */
    public interface Handler {
        void onEmotionClick(EmotionClickEvent event);
    }

    private EmotionActionDispatcher() {
    }

    public static void dispatch(Activity activity, EmotionClickEvent event) {
        if (activity instanceof Handler) {
            ((Handler) activity).onEmotionClick(event);
        }
    }
}
