package unnamed;

import android.text.method.LinkMovementMethod;

/** Lets the links of a text view be tapped. */
public class SpanMovementMethod extends LinkMovementMethod {
    private static SpanMovementMethod instance;

    public static SpanMovementMethod getInstance() {
        if (instance == null) {
            instance = new SpanMovementMethod();
        }
        return instance;
    }
}
