package cn.wps.moffice.open.sdk;

/**
 * Stand-in for the office document SDK's document kinds (the SDK itself is not in the build): each
 * kind and the file extensions that it opens.
 */
public enum Assembly {
    Writer(".doc", ".docx", ".dot", ".dotx", ".wps", ".wpt", ".rtf", ".txt"),
    Excel(".xls", ".xlsx", ".xlt", ".xltx", ".et", ".ett", ".csv"),
    PPT(".ppt", ".pptx", ".pot", ".potx", ".pps", ".ppsx", ".dps", ".dpt"),
    PDF(".pdf");

    private final String[] support;

    Assembly(String... support) {
        this.support = support;
    }

    public String[] getSupport() {
        return support.clone();
    }
}
