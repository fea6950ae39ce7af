package unnamed;

/** A row of the older search list: its title and the line under it. */
public class SearchItem {
    public CharSequence title;
    public CharSequence subTitle;
}
