package unnamed;

/** The unread badge of an extension's settings row: a count, or a dot when the count is 0. */
public class MenuAdsInfo {
    public boolean show;
    public int count;
}
