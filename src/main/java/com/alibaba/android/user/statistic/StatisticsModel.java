/*
 * String constants naming timed steps (Sub) and failure statuses (Status), held in nested classes
 * whose private constructors keep them from being instantiated.
 */
package com.alibaba.android.user.statistic;

/** The names under which the sign-in flows' steps are timed. */
public final class StatisticsModel {
    private StatisticsModel() {
    }

    public static final class Keys {
        private Keys() {
        }

        public static final class Sub {
            public static final String tokenSub = "token";
            public static final String loginSub = "login";

            private Sub() {
            }
        }

        /**
         * These values are plain strings, fitting the status argument of
         * StatisticsManager.commitFailed.
         */
        public static final class Status {
            public static final String failed = "failed";
            public static final String error = "error";

            private Status() {
            }
        }
    }
}
