package unnamed;

import android.text.method.LinkMovementMethod;

/** Lets the links of a text view be tapped. */
public class TextLinkMovement extends LinkMovementMethod {
    private static TextLinkMovement instance;

    public static TextLinkMovement getInstance() {
        if (instance == null) {
            instance = new TextLinkMovement();
        }
        return instance;
    }
}
