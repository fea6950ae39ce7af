package unnamed;

import android.widget.AbsListView;

/** Follows which rows of a list have been shown, to log their exposure. */
public class ParentTracker {
    private AbsListView listView;

    public void attach(AbsListView listView) {
        this.listView = listView;
    }
}
