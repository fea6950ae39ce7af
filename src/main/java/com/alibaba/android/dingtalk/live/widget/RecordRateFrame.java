/*
 * Offers six fixed replay speeds as Rate constants and an unmodifiable list of them.
 */
package com.alibaba.android.dingtalk.live.widget;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The play rates of a live's replay. */
public class RecordRateFrame {
    public static class Rate {
        public static final Rate rate_0_5 = new Rate(0.5f);
        public static final Rate rate_0_75 = new Rate(0.75f);
        public static com.alibaba.android.dingtalk.live.widget.RecordRateFrame.Rate rate_1_0 = new Rate(1.0f);
        public static final Rate rate_1_25 = new Rate(1.25f);
        public static final Rate rate_1_5 = new Rate(1.5f);
        public static final Rate rate_2_0 = new Rate(2.0f);

        /** Times the normal speed. */
        public final float rate;

        /**
         * Private, so the six constants are the only Rate instances and can be compared by
         * identity.
         */
        private Rate(float rate) {
            this.rate = rate;
        }
    }

    /** The rates offered, slowest first. */
    public static final List<Rate> RATES = Collections.unmodifiableList(Arrays.asList(Rate.rate_0_5, Rate.rate_0_75,
            Rate.rate_1_0, Rate.rate_1_25, Rate.rate_1_5, Rate.rate_2_0));
}
