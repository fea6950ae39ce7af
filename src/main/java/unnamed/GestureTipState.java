package unnamed;

/** The tip that a player's gestures show (speed, brightness, volume, position) and the bubble showing it. */
public class GestureTipState {
    HintBubble bubble;
    String text;
    boolean shown;

    void show(String text) {
        this.text = text;
        shown = true;
        if (bubble != null) {
            bubble.show(text);
        }
    }

    void hide() {
        shown = false;
        if (bubble != null) {
            bubble.hide();
        }
    }
}
