package unnamed;

import java.io.Serializable;

/** An option of a survey: its text and the value it answers. */
public class FeedbackOptionItem implements Serializable {
    public final String text;
    public final Integer value;

    public FeedbackOptionItem(String text, Integer value) {
        this.text = text;
        this.value = value;
    }
}
