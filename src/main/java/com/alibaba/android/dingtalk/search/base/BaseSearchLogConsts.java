package com.alibaba.android.dingtalk.search.base;

/** The codes of the search logs shared by the search pages. */
public final class BaseSearchLogConsts {
    private BaseSearchLogConsts() {
    }

    /** Where a search was entered from. */
    public enum SearchEntryCode {
        NONE(0),
        HP(1);

        private final int value;

        SearchEntryCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The entry of that code; an unknown code is NONE. */
        public static SearchEntryCode valueOf(int value) {
            for (SearchEntryCode code : values()) {
                if (code.value == value) {
                    return code;
                }
            }
            return NONE;
        }
    }
}
