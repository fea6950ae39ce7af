package unnamed;

import android.widget.TextView;

/** A widget of the meeting's title bar that names what it does in a text label. */
public interface LabeledButton {
    TextView getLabelView();
}
