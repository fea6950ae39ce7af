package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What the live player's function bar shows and how its menu behaves: the bar's items, the simple
 * (portrait) mode with its compact menu, whether the video may fill the screen, and whether the
 * user is the live's anchor or its group's owner.
 */
public class FunctionsConfig {
    private final List<MenuItem> items = new ArrayList<>();
    private boolean simpleMode;
    private boolean fullFill;
    private boolean anchor;
    private boolean convOwner;

    public void setItems(List<? extends MenuItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public List<MenuItem> getItems() {
        return items;
    }

    public void setSimpleMode(boolean simpleMode) {
        this.simpleMode = simpleMode;
    }

    public boolean isCompactMenu() {
        return simpleMode;
    }

    public boolean isPortrait() {
        return simpleMode;
    }

    public void setFullFill(boolean fullFill) {
        this.fullFill = fullFill;
    }

    /** The video may fill the screen (the live's shape fits the orientation). */
    public void setLive(boolean fullFillEligible) {
        this.fullFill = fullFillEligible;
    }

    public boolean isFillScreenSupported() {
        return fullFill;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    public boolean isLiveOwner() {
        return anchor;
    }

    public void setConvOwner(boolean convOwner) {
        this.convOwner = convOwner;
    }

    public boolean isGroupOwner() {
        return convOwner;
    }

    private boolean featureEnabled;
    private boolean dismissible;

    /** The bar's functions are on (a forecast's bar has only "More"). */
    public void setFeatureEnabled(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }

    /** The menu closes after an item is picked. */
    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }
}
