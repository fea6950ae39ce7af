package com.alibaba.android.search.utils.log;

import com.alibaba.android.search.SearchGroupType;

/** The values of the search's click and view logs. */
public final class SearchLogConsts {
    private SearchLogConsts() {
    }

    /** The tab a result was shown in: the code of the result group that the tab shows. */
    public enum SearchTabCode {
        ALL(SearchGroupType.ALL),
        CONTACT(SearchGroupType.CONTACT),
        MY_GROUP(SearchGroupType.MY_GROUP),
        DEPT(SearchGroupType.DEPT),
        FUNCTION(SearchGroupType.FUNCTION),
        MSG(SearchGroupType.MSG);

        private final SearchGroupType groupType;

        SearchTabCode(SearchGroupType groupType) {
            this.groupType = groupType;
        }

        public int getValue() {
            return groupType.getValue();
        }

        /** The tab of that code, or null. */
        public static SearchTabCode valueOf(int value) {
            for (SearchTabCode code : values()) {
                if (code.getValue() == value) {
                    return code;
                }
            }
            return null;
        }
    }

    /** Where the results of a query come from. */
    public enum SearchSource {
        SOURCE_LOCAL(0),
        SOURCE_SERVER(1),
        SOURCE_HYBRID(2);

        private final int value;

        SearchSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** The kind of the results a click was on. */
    public enum SearchTypeCode {
        OTHER("other"),
        MY_GROUP("group"),
        LIGHT_APP("app"),
        CONTACT("contact"),
        FUNCTION("function"),
        MSG("msg");

        private final String value;

        SearchTypeCode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** The place of the page a click was on. */
    public enum SearchPositionCode {
        HP_SEARCH_MORE("hp_search_more"),
        HP_SERACH_FEEDBACK("hp_search_feedback"),
        HP_MY_GROUP_MORE("hp_my_group_more"),
        HP_FUNCTION_MORE("hp_function_more");

        private final String value;

        SearchPositionCode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** The kind of place a click was on. */
    public enum SearchPositionType {
        ITEM("item"),
        MORE("more");

        private final String value;

        SearchPositionType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** The code of the tab that shows a result group; -1 for none. */
    public static int getTabCode(com.alibaba.android.search.SearchGroupType groupType) {
        return groupType == null ? -1 : groupType.getValue();
    }

    public static int getGroupTypeCode(com.alibaba.android.search.SearchGroupType groupType) {
        return groupType == null ? -1 : groupType.getValue();
    }

    public static SearchTypeCode getTypeCode(com.alibaba.android.search.SearchGroupType groupType) {
        return groupType == com.alibaba.android.search.SearchGroupType.MY_GROUP ? SearchTypeCode.MY_GROUP : SearchTypeCode.OTHER;
    }

    public static SearchTypeCode getSearchType(com.alibaba.android.search.SearchGroupType groupType) {
        return groupType == com.alibaba.android.search.SearchGroupType.LIGHT_APP ? SearchTypeCode.LIGHT_APP : getTypeCode(groupType);
    }

    /** The result group that a tab shows; null for no tab. */
    public static SearchGroupType toGroupType(SearchTabCode tabCode) {
        return tabCode == null ? null : tabCode.groupType;
    }
}
