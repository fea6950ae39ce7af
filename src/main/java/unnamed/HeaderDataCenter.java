package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The days selected in the week view's header. */
public class HeaderDataCenter {
    private final List<Calendar> selected = new ArrayList<>();

    public List<Calendar> getSelectedList() {
        return new ArrayList<>(selected);
    }
}
