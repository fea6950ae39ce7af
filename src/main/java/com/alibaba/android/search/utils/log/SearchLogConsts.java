package com.alibaba.android.search.utils.log;

/** The values of the search's click and view logs. */
public final class SearchLogConsts {
    private SearchLogConsts() {
    }

    /** The tab a result was shown in. */
    public enum SearchTabCode {
        ALL("all");

        private final String value;

        SearchTabCode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
