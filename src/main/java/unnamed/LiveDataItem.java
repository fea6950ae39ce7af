package unnamed;

/** A live of the slide feed: how it is entered, and the kind of page that shows it (0 the player). */
public class LiveDataItem implements SlideItemData {
    public final LiveEnterParams enterParams;
    public final int type;

    public LiveDataItem(LiveEnterParams enterParams, int type) {
        this.enterParams = enterParams;
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
