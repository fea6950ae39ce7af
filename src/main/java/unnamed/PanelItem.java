package unnamed;

import androidx.fragment.app.Fragment;

/** A panel of the video effect dialog: its tab title and its fragment. */
public class PanelItem {
    public final String title;
    public final Fragment fragment;

    public PanelItem(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }
}
