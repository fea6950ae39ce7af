package unnamed;

/** The log of a result section: its code, place, tab, search and how many rows it shows. */
public class SectionLogInfo {
    private String sectionCode;
    private int sectionIndex = -1;
    private int tabIndex = -1;
    private SearchLogModel searchLogModel;
    private int itemCount;

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setSearchLogModel(SearchLogModel searchLogModel) {
        this.searchLogModel = searchLogModel;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
